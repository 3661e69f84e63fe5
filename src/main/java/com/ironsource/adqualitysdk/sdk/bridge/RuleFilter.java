/*
 * Decides whether a field, wrapped in a FieldHolder, passes a rule, in two optional stages: a type
 * matcher, then a RemoteCall evaluator whose boolean result is final. The instance-of matcher
 * tests the field's current value, while the assignable and exact matchers test its declared type.
 * Builder changes a single RuleFilter in place and returns it from build, with one matcher slot
 * that each matcher call overwrites.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class RuleFilter {

    public static abstract class TypeMatcher {
        public final Class type;

        public TypeMatcher(final Class type) {
            this.type = type;
        }

        /**
         * Implementations read either the holder's value or its declared field type, depending on
         * the kind of matcher.
         */
        public abstract boolean matches(final FieldHolder context);
    }

    public static final class InstanceOfMatcher extends TypeMatcher {

        protected InstanceOfMatcher(final Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final FieldHolder context) {
            final Object value = context.getValue();
            // A null value never matches, because Class.isInstance returns false for null.
            return type.isInstance(value);
        }
    }

    public static final class AssignableTypeMatcher extends TypeMatcher {

        protected AssignableTypeMatcher(final Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final FieldHolder context) {
            final Class type = context.getField().getType();
            // Accepts subtypes of the configured class: configured Number and a field declared
            // Integer gives true.
            return this.type.isAssignableFrom(type);
        }

    }

    public static final class ExactTypeMatcher extends TypeMatcher {

        protected ExactTypeMatcher(final Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final FieldHolder context) {
            final Class type = context.getField().getType();
            // Only the identical class matches: configured Number and a field declared Integer
            // gives false, and so do an int field and Integer.class.
            return this.type.equals(type);
        }

    }

    /**
     * Null evaluator or typeMatcher means that stage is skipped during evaluate.
     */
    public RemoteCall evaluator;
    public TypeMatcher typeMatcher;

    public final boolean evaluate(final FieldHolder context, final ScopeRegistry scopeRegistry,
            final Context2 bindingContext, final List<Object> parameters) {
        // A failed type match returns before the evaluator runs, so a remote call happens only for
        // fields of the right type.
        if (typeMatcher != null && !typeMatcher.matches(context)) {
            return false;
        }
        if (evaluator != null) {
            // Copies the parameters so the caller's list stays unchanged, and puts the holder at
            // index 0, so the evaluator receives the holder first and then the parameters.
            final List<Object> withContext = new ArrayList<>(parameters);
            withContext.add(0, context);
            return evaluator.invoke(scopeRegistry, bindingContext, withContext).asBoolean();
        }
        // With neither a matcher nor an evaluator set, every field passes.
        return true;
    }

    public final static class Builder {
        public final RuleFilter rule;

        public Builder() {
            rule = new RuleFilter();
        }

        public final Builder exactType(final Class type) {
            final ExactTypeMatcher typeMatcher = new ExactTypeMatcher(type);
            rule.typeMatcher = typeMatcher;
            return this;
        }

        public final Builder assignableFrom(final Class type) {
            final AssignableTypeMatcher typeMatcher = new AssignableTypeMatcher(type);
            rule.typeMatcher = typeMatcher;
            return this;
        }

        public final Builder instanceOf(final Class type) {
            final InstanceOfMatcher typeMatcher = new InstanceOfMatcher(type);
            rule.typeMatcher = typeMatcher;
            return this;
        }

        public final Builder withEvaluator(final RemoteCall evaluator) {
            rule.evaluator = evaluator;
            return this;
        }

        public final RuleFilter build() {
            return rule;
        }
    }
}
