/*
 * Turns a DynamicScheme into a result by choosing one computation on the stored
 * MaterialDynamicColors instance, picked by the integer classId fixed at construction. apply casts
 * its argument to DynamicScheme. It then either calls colors.highestSurface or passes colors and
 * the scheme to one of the static MaterialDynamicColors helpers named in its switch. Ids 0 to 26
 * are matched and any other int falls to a last helper. andThen and compose do not depend on
 * classId and wrap this object, so the chosen computation still runs through apply when the
 * composed function is used. Both fields are final, so an instance keeps the same choice for its
 * whole life.
 */
package com.google.android.material.color.utilities;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Implements the raw java.util.function.Function, so apply takes and returns Object and callers
 * get no compile-time check that the input is a DynamicScheme or of what type the result is.
 */
public final class MaterialDynamicColorsFunction implements Function {
    /**
     * Selects the branch in apply; the constructor accepts any int, and values outside 0 to 26 are
     * not rejected but routed to the default branch.
     */
    public final int classId;
    /**
     * Receiver for highestSurface and first argument to every helper in apply, so each branch of
     * apply reads it; it is assigned once in the constructor.
     */
    public final MaterialDynamicColors colors;

    /**
     * Parameters come as colors then classId; because the types differ, swapping them at a call
     * site fails to compile rather than silently storing the wrong selector.
     */
    public MaterialDynamicColorsFunction(MaterialDynamicColors colors, int classId) {
        this.classId = classId;
        this.colors = colors;
    }

    /**
     * Every case, including default, makes the identical call with this object as the first
     * function, so the returned function runs this object's apply and then feeds its output to
     * after, whatever classId holds.
     */
    @Override // java.util.function.Function
    public final Function andThen(Function after) {
        // The switch has 28 arms that all return the same thing, so classId has no effect on the
        // result of andThen.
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
            default:
                return Function$_CC.$default$andThen(this, after);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Worked cases: with classId 3, apply(scheme) returns colors.highestSurface(scheme); with
        // classId 27 or -1 no case matches and the default helper Xjpf1foSy8pqpcSChKPRS0j8h1Q
        // receives colors and scheme.
        switch (this.classId) {
            case 0:
                // Each branch casts obj to DynamicScheme before the call, so an argument of any
                // other type raises ClassCastException here no matter which classId is set.
                return MaterialDynamicColors.$r8$lambda$sfAhEQ5wsUr7vTX8p1APr7Cvil4(this.colors, (DynamicScheme) obj);
            case 1:
                // Cases 1, 3, 7, 11, 13, 15 and 19 all make this same highestSurface call on the
                // stored colors, so those seven ids select identical work.
                return this.colors.highestSurface((DynamicScheme) obj);
            case 2:
                // The remaining explicit ids each hand both the stored colors and the cast scheme
                // to a static helper, so that helper gets the instance even though it is called
                // statically.
                return MaterialDynamicColors.$r8$lambda$SaAte_BNndn7ZeUnYa92y5AQWoU(this.colors, (DynamicScheme) obj);
            case 3:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.$r8$lambda$bYwrK26Scon7szV1mxevU2Hsd94(this.colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.$r8$lambda$y8ZOLT_OOpiHWChLKkwCxH3lBl0(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.$r8$lambda$3zFi7n70U0MANUvcm_5jTqCuOOo(this.colors, (DynamicScheme) obj);
            case 7:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.$r8$lambda$ezKNMwJKyvEsPqG9x_GkYHQDvAU(this.colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.$r8$lambda$85AJMaR2WXBCpOo12QO3BKvNzT0(this.colors, (DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.$r8$lambda$HSVzPIuNhmmicpDbGq9lsbHF2O0(this.colors, (DynamicScheme) obj);
            case 11:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.$r8$lambda$ITliDFnYIEuN_25BQlakaqSfw1E(this.colors, (DynamicScheme) obj);
            case 13:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.$r8$lambda$QzV_MC2xubNzjHMkRGYoazmNLMA(this.colors, (DynamicScheme) obj);
            case 15:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.$r8$lambda$lIMtgzCDEAYvsyhEs6zAJoLEjqM(this.colors, (DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.$r8$lambda$vmirFVSggpSdYnrpNbcyqn8DwP0(this.colors, (DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.$r8$lambda$qmOw755FIA_O1Jzr4oVwHh7FZBA(this.colors, (DynamicScheme) obj);
            case 19:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.$r8$lambda$PloxI_fjvy3eRFKla_ClXE633Zg(this.colors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.$r8$lambda$u1_o9NZpPy_VeIKocIheBCDKZIA(this.colors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.$r8$lambda$NEuZQ3bP_b7CgQnocN7m_T8TtcA(this.colors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.$r8$lambda$bO6P3Jh2O4FCaq55vPvXGZd7dvw(this.colors, (DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.$r8$lambda$hHHxlyW4gYHWvk0MwlxmuXOPxzo(this.colors, (DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.$r8$lambda$J4fUIGXnZf8gnt4QoK1N84oTDNA(this.colors, (DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.$r8$lambda$ghHACLfvzNo1_gDfodxgH8KIBWQ(this.colors, (DynamicScheme) obj);
            default:
                // Catch-all for every classId other than 0 to 26, negative values included, so
                // apply never falls through without returning.
                return MaterialDynamicColors.$r8$lambda$Xjpf1foSy8pqpcSChKPRS0j8h1Q(this.colors, (DynamicScheme) obj);
        }
    }

    /**
     * Mirrors andThen: all 28 arms make the same call, and the returned function runs before on
     * its input and passes that output into this object's apply, where it is cast to
     * DynamicScheme, so before must produce a DynamicScheme or the composed call throws
     * ClassCastException.
     */
    @Override // java.util.function.Function
    public final Function compose(Function before) {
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
            default:
                return Function$_CC.$default$compose(this, before);
        }
    }
}
