/*
 * Turns a DynamicScheme into a result by calling one static MaterialDynamicColors helper that
 * takes only the scheme, picked by the integer classId fixed at construction. Unlike
 * MaterialDynamicColorsFunction, it holds no MaterialDynamicColors instance, so classId is its
 * only state and nothing beyond the cast scheme is passed on. apply matches ids 0 to 28 and sends
 * any other int to a final helper. andThen and compose build composed functions around this object
 * without consulting classId, so the selected helper still runs through apply.
 */
package com.google.android.material.color.utilities;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Implements the raw java.util.function.Function, so apply accepts and returns Object; the
 * DynamicScheme requirement is enforced only by the cast inside apply at run time.
 */
public final class MaterialDynamicColorsStaticFunction implements Function {
    /**
     * Selects the helper in apply; ids 0 to 28 have their own case, and any other value, including
     * negatives, is accepted and routed to the default helper.
     */
    public final int classId;

    /**
     * Performs no validation: any int is stored, and because the field is final the helper an
     * instance calls cannot change after construction.
     */
    public MaterialDynamicColorsStaticFunction(int classId) {
        this.classId = classId;
    }

    /**
     * Every case, including default, returns the same call with this object as the first function,
     * so the composed function runs this object's apply and then gives its output to after,
     * independent of classId.
     */
    @Override // java.util.function.Function
    public final Function andThen(Function after) {
        // The switch has 30 arms, ids 0 to 28 plus default, and all of them are identical, so
        // classId has no effect on the result of andThen.
        switch (this.classId) {
            case 0:
                return Function$_CC.$default$andThen(this, after);
            case 1:
                return Function$_CC.$default$andThen(this, after);
            case 2:
                return Function$_CC.$default$andThen(this, after);
            case 3:
                return Function$_CC.$default$andThen(this, after);
            case 4:
                return Function$_CC.$default$andThen(this, after);
            case 5:
                return Function$_CC.$default$andThen(this, after);
            case 6:
                return Function$_CC.$default$andThen(this, after);
            case 7:
                return Function$_CC.$default$andThen(this, after);
            case 8:
                return Function$_CC.$default$andThen(this, after);
            case 9:
                return Function$_CC.$default$andThen(this, after);
            case 10:
                return Function$_CC.$default$andThen(this, after);
            case 11:
                return Function$_CC.$default$andThen(this, after);
            case 12:
                return Function$_CC.$default$andThen(this, after);
            case 13:
                return Function$_CC.$default$andThen(this, after);
            case 14:
                return Function$_CC.$default$andThen(this, after);
            case 15:
                return Function$_CC.$default$andThen(this, after);
            case 16:
                return Function$_CC.$default$andThen(this, after);
            case 17:
                return Function$_CC.$default$andThen(this, after);
            case 18:
                return Function$_CC.$default$andThen(this, after);
            case 19:
                return Function$_CC.$default$andThen(this, after);
            case 20:
                return Function$_CC.$default$andThen(this, after);
            case 21:
                return Function$_CC.$default$andThen(this, after);
            case 22:
                return Function$_CC.$default$andThen(this, after);
            case 23:
                return Function$_CC.$default$andThen(this, after);
            case 24:
                return Function$_CC.$default$andThen(this, after);
            case 25:
                return Function$_CC.$default$andThen(this, after);
            case 26:
                return Function$_CC.$default$andThen(this, after);
            case 27:
                return Function$_CC.$default$andThen(this, after);
            case 28:
                return Function$_CC.$default$andThen(this, after);
            default:
                return Function$_CC.$default$andThen(this, after);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Worked cases: with classId 5, apply(scheme) returns the result of
        // ffHVErKwRa2Y8NS_vTDHF37sySg(scheme); with classId 29 or -1 no case matches, so
        // ibxW44EFS3tiUNkvYOtuXYjQ_CY(scheme) is called instead.
        switch (this.classId) {
            case 0:
                // Each branch casts obj to DynamicScheme before calling, so passing any other type
                // throws ClassCastException here, whatever classId is set.
                return MaterialDynamicColors.$r8$lambda$RCgAU0hucrrtamsBvDxs1gK2QPU((DynamicScheme) obj);
            case 1:
                // Each id from 0 to 28 maps to a different helper name, so unlike the
                // instance-bound variant, no two explicit ids here share a target.
                return MaterialDynamicColors.$r8$lambda$wzeeatbsNYQIOoATnBSLNdnNIek((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.$r8$lambda$Fwkflce7bRxa8b6fP6I8S4RnhbI((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.$r8$lambda$lWkrLkWQgLfjSteuoJ7zw16YN2c((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.$r8$lambda$_Q4gLu_XbbloiEnN33jg14NdZxw((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.$r8$lambda$ffHVErKwRa2Y8NS_vTDHF37sySg((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.$r8$lambda$IX6fqaVWUeXn6F3cMLSB0n8m9dE((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.$r8$lambda$1z0pbMHaPA4wtdw2K3EbzgABDwI((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.$r8$lambda$i8EdW8Y5A3hYmPMpN5P0nOXKwy8((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.$r8$lambda$3qfqWZ2Qdd4eq8PtTtMcJWYljJ8((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.$r8$lambda$aGA3_EnvBXofesbgFzNCno60_ss((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.$r8$lambda$LZopjWWrpm2vhxRjM8AlWP5Vj3Q((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.$r8$lambda$5_kJY_5E8gCCcrlvtC_y5k2Ej5E((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.$r8$lambda$DVHvUovRbSFeGAZypTexyZtIH_w((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.$r8$lambda$HflX_uFl6_GlVjVjUHOdYDh51z4((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.$r8$lambda$ZdkLpXjwCWUFwOkDTT22fixwQvc((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.$r8$lambda$TJYRn0zM3SoMAN1xk1_7oLZW5Cg((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.$r8$lambda$RX_g5DHA6q_cEzRoUSk4UDtt3Ac((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.$r8$lambda$v8G268UaNOe8vcWojkDKlvNBFD8((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.$r8$lambda$wlxf7JfrW8nTcLyF8uls3JuCfcs((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.$r8$lambda$QybHU8d98X45LOHhm3Gcjd5xk1c((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.$r8$lambda$FV5Hc_5Ccyil2ZWAbrL_ASXSxpc((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.$r8$lambda$tGqZlNAqvju2han9sQoi_XcLMHY((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.$r8$lambda$iLw_QMtMlkKp7cu_pllGCD1Son0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.$r8$lambda$D2pBfELjdevi3FdvsHsyq8fVlSM((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.$r8$lambda$7adyRPC1JjWTtcems7A00BUMog4((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.$r8$lambda$3wgkWuhuH1B9g0c2nZ1Fnv8tU_c((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.$r8$lambda$O1Mx862eNXAOm1hAbTuJMyBZxWY((DynamicScheme) obj);
            case 28:
                // Highest explicitly matched id; any larger value is handled by the default branch
                // below rather than failing.
                return MaterialDynamicColors.$r8$lambda$v0tiSCQiHlO4J9CP_TK0lCJu_vI((DynamicScheme) obj);
            default:
                // Catch-all for every classId outside 0 to 28, so apply always returns a helper's
                // result or propagates whatever the helper or the cast throws.
                return MaterialDynamicColors.$r8$lambda$ibxW44EFS3tiUNkvYOtuXYjQ_CY((DynamicScheme) obj);
        }
    }

    /**
     * Mirrors andThen: all 30 arms make the same call, and the returned function runs before first
     * and passes its output into this object's apply.
     */
    @Override // java.util.function.Function
    public final Function compose(Function before) {
        // Because apply casts its input, the before function given here must yield a
        // DynamicScheme, otherwise the composed call fails with ClassCastException once it reaches
        // apply.
        switch (this.classId) {
            case 0:
                return Function$_CC.$default$compose(this, before);
            case 1:
                return Function$_CC.$default$compose(this, before);
            case 2:
                return Function$_CC.$default$compose(this, before);
            case 3:
                return Function$_CC.$default$compose(this, before);
            case 4:
                return Function$_CC.$default$compose(this, before);
            case 5:
                return Function$_CC.$default$compose(this, before);
            case 6:
                return Function$_CC.$default$compose(this, before);
            case 7:
                return Function$_CC.$default$compose(this, before);
            case 8:
                return Function$_CC.$default$compose(this, before);
            case 9:
                return Function$_CC.$default$compose(this, before);
            case 10:
                return Function$_CC.$default$compose(this, before);
            case 11:
                return Function$_CC.$default$compose(this, before);
            case 12:
                return Function$_CC.$default$compose(this, before);
            case 13:
                return Function$_CC.$default$compose(this, before);
            case 14:
                return Function$_CC.$default$compose(this, before);
            case 15:
                return Function$_CC.$default$compose(this, before);
            case 16:
                return Function$_CC.$default$compose(this, before);
            case 17:
                return Function$_CC.$default$compose(this, before);
            case 18:
                return Function$_CC.$default$compose(this, before);
            case 19:
                return Function$_CC.$default$compose(this, before);
            case 20:
                return Function$_CC.$default$compose(this, before);
            case 21:
                return Function$_CC.$default$compose(this, before);
            case 22:
                return Function$_CC.$default$compose(this, before);
            case 23:
                return Function$_CC.$default$compose(this, before);
            case 24:
                return Function$_CC.$default$compose(this, before);
            case 25:
                return Function$_CC.$default$compose(this, before);
            case 26:
                return Function$_CC.$default$compose(this, before);
            case 27:
                return Function$_CC.$default$compose(this, before);
            case 28:
                return Function$_CC.$default$compose(this, before);
            default:
                return Function$_CC.$default$compose(this, before);
        }
    }
}
