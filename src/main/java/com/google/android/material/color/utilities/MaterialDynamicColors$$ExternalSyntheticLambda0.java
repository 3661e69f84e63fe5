/*
 * Packs many one-argument functions over DynamicScheme into a single Function class, and an int id
 * fixed at construction picks which one runs. A caller builds an instance with an id, then calls
 * apply with a DynamicScheme. apply switches on $r8$classId, passes the scheme to one static
 * method of MaterialDynamicColors and returns that method's result unchanged. Ids 0 through 28
 * each pick their own method, and every other id, negative ones included, picks the default
 * method. The andThen and compose overrides build chained functions through the Function$_CC
 * helpers in the same way for every id.
 */
package com.google.android.material.color.utilities;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Implements java.util.function.Function with raw types, so apply accepts any Object and the cast
 * to DynamicScheme happens only inside apply. Every target is called on the class name, so an
 * instance holds no MaterialDynamicColors object, only its id.
 */
public final class MaterialDynamicColors$$ExternalSyntheticLambda0 implements Function {
    /**
     * Selects the target in apply and is set once by the constructor, so an instance always runs
     * the same method. Values 0 to 28 map to distinct cases, and any other value lands in default
     * rather than throwing.
     */
    public final int $r8$classId;

    @Override // java.util.function.Function
    public Function andThen(Function function) {
        // Every branch, default included, makes the same call, so chaining does not depend on
        // $r8$classId; the switch only mirrors the shape of apply. Each branch hands this instance
        // and the given function to Function$_CC.$default$andThen and returns whatever that
        // builds.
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
            // Reached for any id outside 0 to 28, and it makes the same call as the numbered
            // cases.
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override // java.util.function.Function
    public Function compose(Function function) {
        // As in andThen, each branch makes one identical call to Function$_CC.$default$compose
        // with this instance and the given function, so the id has no effect here. By the Function
        // contract, compose places the given function before this one.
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
     * Takes only the id and checks no range, so a bad id is never caught; apply sends it to the
     * default method instead. Example: new MaterialDynamicColors$$ExternalSyntheticLambda0(3)
     * later calls $r8$lambda$YFfYHTRXQurKzsHnSuoEgpHjqgE from apply.
     */
    public MaterialDynamicColors$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    /**
     * Casts obj to DynamicScheme before the call, so any other type throws ClassCastException. A
     * null passes the cast and reaches the chosen method as null. The result comes back typed as
     * Object, and callers must cast it to the type that the chosen method returns.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Worked case: an instance built with id 12 and given scheme s jumps to case 12 and
        // returns $r8$lambda$C2jJ9hY1X6Cfs4tWsbpe2ZJ4j1w(s). Built with id 29, the same call
        // matches no numbered case and falls through to default.
        switch (this.$r8$classId) {
            case 0:
                return MaterialDynamicColors.$r8$lambda$09HT5bkj4MaweJrYiksofpLiDGM((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.$r8$lambda$4inorYRtmJ2bvuvywmzbfPW04tk((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.$r8$lambda$zlcIYrH7SsnLPzXkjUTHFgEiEhU((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.$r8$lambda$YFfYHTRXQurKzsHnSuoEgpHjqgE((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.$r8$lambda$seUyeEEqbvpT_412hcqHaj1IiXM((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.$r8$lambda$Cumbbo8wU_czdUIdLMoNLAuDpXo((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.$r8$lambda$_lfPveOZZp00EJ_k5XmuG9J5ZNA((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.$r8$lambda$nSyOSbFEV3I7aNfa4y_W17MsEEE((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.$r8$lambda$4xiAsD5z554sdTw9h582lZ0jIC4((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.$r8$lambda$J47MbiHDSwsTFvixCcZKb1JHUeQ((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.$r8$lambda$NBPmcysZKTbhmO6Nw8UkX5_Qdmo((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.$r8$lambda$aZiWzcYDYYsL877Njz9jyViW2pE((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.$r8$lambda$C2jJ9hY1X6Cfs4tWsbpe2ZJ4j1w((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.$r8$lambda$WQuhv3_gUIQ7HaGogYhMSDlpPnk((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.$r8$lambda$nVCqSuuzK7pE0ZPtOWN3ZAxFql8((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.$r8$lambda$Q9ZnXG5PFMdhzc4qPjuNgZeEmyM((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.$r8$lambda$v660nheLjJzLIeyhBRlIZmPUmns((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.$r8$lambda$L_oqPWDXvnWbniziTs1SpZ0iP1w((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.$r8$lambda$9vlIt70sTXb46urt9bQqDsc_BMo((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.$r8$lambda$ipL4Wz_6A6AWJyvIxEvSo6vmMxY((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.$r8$lambda$8UNJWV7RvYg5hM6YVkbCImq4uSs((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.$r8$lambda$Vi4Y0L55ex_0w93KTCvKIWUMEM8((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.$r8$lambda$n4PZCylqbw9gYJcW8Tdg2hio0wU((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.$r8$lambda$WMDjUbJ0b_cJd6w_GzlaHUTJWdg((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.$r8$lambda$zXh1085pDbFZ10fo75OW9avy6Xc((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.$r8$lambda$uqdU8j_FkQSgVNNsy3QmePfWpoA((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.$r8$lambda$ocfE20uX4XUgyV0Pk9a4QFbAQWQ((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.$r8$lambda$7HhNlsuL0bP8FZxVkixAt0n1YDo((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.$r8$lambda$43wm0ortNHAcOHdmMNMtsR3Cs6Q((DynamicScheme) obj);
            // Catches ids 29 and up and all negative ids, so
            // $r8$lambda$DLVnYE3g88Di6CiojT_4X82ggA0 is the target for every id the numbered cases
            // do not name.
            default:
                return MaterialDynamicColors.$r8$lambda$DLVnYE3g88Di6CiojT_4X82ggA0((DynamicScheme) obj);
        }
    }
}
