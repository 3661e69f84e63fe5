/*
 * Bundles one-argument functions over DynamicScheme that each need a particular
 * MaterialDynamicColors object, and an int id fixed at construction chooses among them. The
 * constructor stores the id and the MaterialDynamicColors instance. apply then switches on the id
 * and either calls highestSurface on that instance or passes the instance and the scheme to a
 * static method of MaterialDynamicColors. Eleven ids (0, 2, 4, 9, 11, 13, 16, 17, 19, 24 and 26)
 * all go to highestSurface, so those ids behave the same. andThen and compose build chained
 * functions through the Function$_CC helpers in the same way for every id.
 */
package com.google.android.material.color.utilities;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Unlike the sibling class, which calls only static methods, each instance here carries a
 * MaterialDynamicColors object, because every branch of apply needs one.
 */
public final class MaterialDynamicColors$$ExternalSyntheticLambda1 implements Function {
    /**
     * Chooses the branch in apply and is set once in the constructor. Ids 0 to 28 have their own
     * case, and any other value takes the default branch.
     */
    public final int $r8$classId;
    /**
     * The MaterialDynamicColors instance that every branch works with: the receiver of
     * highestSurface and the first argument of each static call. Because it is final, one instance
     * always answers against the same object. If it is null, the highestSurface branches throw
     * NullPointerException.
     */
    public final MaterialDynamicColors f$0;

    @Override // java.util.function.Function
    public Function andThen(Function function) {
        // All branches make the identical call, so chaining never depends on $r8$classId or f$0.
        // Each branch passes this instance and the given function to Function$_CC.$default$andThen
        // and returns what that builds.
        switch (this.$r8$classId) {
            case 0:
                return Function$_CC.$default$andThen(this, function);
            case 1:
                return Function$_CC.$default$andThen(this, function);
            case 2:
                return Function$_CC.$default$andThen(this, function);
            case 3:
                return Function$_CC.$default$andThen(this, function);
            case 4:
                return Function$_CC.$default$andThen(this, function);
            case 5:
                return Function$_CC.$default$andThen(this, function);
            case 6:
                return Function$_CC.$default$andThen(this, function);
            case 7:
                return Function$_CC.$default$andThen(this, function);
            case 8:
                return Function$_CC.$default$andThen(this, function);
            case 9:
                return Function$_CC.$default$andThen(this, function);
            case 10:
                return Function$_CC.$default$andThen(this, function);
            case 11:
                return Function$_CC.$default$andThen(this, function);
            case 12:
                return Function$_CC.$default$andThen(this, function);
            case 13:
                return Function$_CC.$default$andThen(this, function);
            case 14:
                return Function$_CC.$default$andThen(this, function);
            case 15:
                return Function$_CC.$default$andThen(this, function);
            case 16:
                return Function$_CC.$default$andThen(this, function);
            case 17:
                return Function$_CC.$default$andThen(this, function);
            case 18:
                return Function$_CC.$default$andThen(this, function);
            case 19:
                return Function$_CC.$default$andThen(this, function);
            case 20:
                return Function$_CC.$default$andThen(this, function);
            case 21:
                return Function$_CC.$default$andThen(this, function);
            case 22:
                return Function$_CC.$default$andThen(this, function);
            case 23:
                return Function$_CC.$default$andThen(this, function);
            case 24:
                return Function$_CC.$default$andThen(this, function);
            case 25:
                return Function$_CC.$default$andThen(this, function);
            case 26:
                return Function$_CC.$default$andThen(this, function);
            case 27:
                return Function$_CC.$default$andThen(this, function);
            case 28:
                return Function$_CC.$default$andThen(this, function);
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override // java.util.function.Function
    public Function compose(Function function) {
        // Follows the same pattern as andThen: one identical call per branch to
        // Function$_CC.$default$compose, which by the Function contract places the given function
        // before this one.
        switch (this.$r8$classId) {
            case 0:
                return Function$_CC.$default$compose(this, function);
            case 1:
                return Function$_CC.$default$compose(this, function);
            case 2:
                return Function$_CC.$default$compose(this, function);
            case 3:
                return Function$_CC.$default$compose(this, function);
            case 4:
                return Function$_CC.$default$compose(this, function);
            case 5:
                return Function$_CC.$default$compose(this, function);
            case 6:
                return Function$_CC.$default$compose(this, function);
            case 7:
                return Function$_CC.$default$compose(this, function);
            case 8:
                return Function$_CC.$default$compose(this, function);
            case 9:
                return Function$_CC.$default$compose(this, function);
            case 10:
                return Function$_CC.$default$compose(this, function);
            case 11:
                return Function$_CC.$default$compose(this, function);
            case 12:
                return Function$_CC.$default$compose(this, function);
            case 13:
                return Function$_CC.$default$compose(this, function);
            case 14:
                return Function$_CC.$default$compose(this, function);
            case 15:
                return Function$_CC.$default$compose(this, function);
            case 16:
                return Function$_CC.$default$compose(this, function);
            case 17:
                return Function$_CC.$default$compose(this, function);
            case 18:
                return Function$_CC.$default$compose(this, function);
            case 19:
                return Function$_CC.$default$compose(this, function);
            case 20:
                return Function$_CC.$default$compose(this, function);
            case 21:
                return Function$_CC.$default$compose(this, function);
            case 22:
                return Function$_CC.$default$compose(this, function);
            case 23:
                return Function$_CC.$default$compose(this, function);
            case 24:
                return Function$_CC.$default$compose(this, function);
            case 25:
                return Function$_CC.$default$compose(this, function);
            case 26:
                return Function$_CC.$default$compose(this, function);
            case 27:
                return Function$_CC.$default$compose(this, function);
            case 28:
                return Function$_CC.$default$compose(this, function);
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }

    /**
     * Takes the object first and then the id, and checks neither. An id of 40 is kept and later
     * runs the default branch, and a null object is kept and fails only once a branch uses it.
     * Example: new MaterialDynamicColors$$ExternalSyntheticLambda1(colors, 9) makes apply return
     * colors.highestSurface(scheme).
     */
    public MaterialDynamicColors$$ExternalSyntheticLambda1(MaterialDynamicColors materialDynamicColors, int i) {
        this.$r8$classId = i;
        this.f$0 = materialDynamicColors;
    }

    /**
     * Casts obj to DynamicScheme, so an argument of any other type throws ClassCastException
     * before any MaterialDynamicColors code runs. The result comes back as Object and is whatever
     * the chosen method returns.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Trace with scheme s: id 1 returns $r8$lambda$I_aJUvGLjfWpsDALfOq12k0NCJA(f$0, s), and id
        // 2 returns f$0.highestSurface(s), the same call that ids 0 and 4 make.
        switch (this.$r8$classId) {
            case 0:
                // highestSurface is called directly on f$0, so these branches use an instance
                // method of MaterialDynamicColors rather than a static one.
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 1:
                // The static targets take f$0 explicitly as their first argument, so they reach
                // the same object that the highestSurface branches use.
                return MaterialDynamicColors.$r8$lambda$I_aJUvGLjfWpsDALfOq12k0NCJA(this.f$0, (DynamicScheme) obj);
            case 2:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.$r8$lambda$1yLvcDKExnz02CsBuRFQkwJgEfM(this.f$0, (DynamicScheme) obj);
            case 4:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.$r8$lambda$GtJFz9KMUU8oIUdbjJTOYLtevjo(this.f$0, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.$r8$lambda$qVls9gcWQmUqCOOW4oOJ6z4C_ms(this.f$0, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.$r8$lambda$SnLbigOP4oRqf5lUhYsCESdH_68(this.f$0, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.$r8$lambda$h0ViLMiYTPVu2SQSSmggmw_fDjI(this.f$0, (DynamicScheme) obj);
            case 9:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.$r8$lambda$bwvk2lCVZ7IES5hS8I2olBLEkNE(this.f$0, (DynamicScheme) obj);
            case 11:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.$r8$lambda$xQ4REEeX1auCjCkgBGREuInZBiI(this.f$0, (DynamicScheme) obj);
            case 13:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.$r8$lambda$W6CZoBNIE8Xz6DI3xXxebVqrblY(this.f$0, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.$r8$lambda$2JMGXQbvZnNPT4_6ZxXJl5Z9pFQ(this.f$0, (DynamicScheme) obj);
            case 16:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 17:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.$r8$lambda$ChqTPa4HcSaLZLli8aBis9o_Sg8(this.f$0, (DynamicScheme) obj);
            case 19:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.$r8$lambda$h2M4yIg5jm2Ap3sKOOIvg1Kco7U(this.f$0, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.$r8$lambda$hBCx7okXbF2826jeoi7RL5kbhDI(this.f$0, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.$r8$lambda$MYL6JET78Ejhe3ovyGoNRJgfQPE(this.f$0, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.$r8$lambda$RlFeytiNJV_IqexvtNFLEBInZPU(this.f$0, (DynamicScheme) obj);
            case 24:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.$r8$lambda$4ySTaUczhStElqSdznnjDnilS6Q(this.f$0, (DynamicScheme) obj);
            case 26:
                return this.f$0.highestSurface((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.$r8$lambda$et6Hc0hyb6iDw7jAd0it16jNkwA(this.f$0, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.$r8$lambda$VdsATv2kVKaOWvmVFZqffGwHYXw(this.f$0, (DynamicScheme) obj);
            // Taken for ids above 28 and all negative ids. It calls
            // $r8$lambda$9_WxbHnKLE26cj_6T8wPFUxwczU with f$0 and the scheme, and never
            // highestSurface.
            default:
                return MaterialDynamicColors.$r8$lambda$9_WxbHnKLE26cj_6T8wPFUxwczU(this.f$0, (DynamicScheme) obj);
        }
    }
}
