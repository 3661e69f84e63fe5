// Stand-in for j$.util.function.Function$_CC of the desugaring runtime (desugar_jdk_libs, not on this
// build's path): the default-method helpers andThen and compose that the material colour utility
// classes call, doing the same as java.util.function.Function's own defaults.
package j$.util.function;

import java.util.Objects;
import java.util.function.Function;

public final class Function$_CC {
    private Function$_CC() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Function $default$andThen(Function function, Function after) {
        Objects.requireNonNull(after);
        return t -> after.apply(function.apply(t));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Function $default$compose(Function function, Function before) {
        Objects.requireNonNull(before);
        return v -> function.apply(before.apply(v));
    }
}
