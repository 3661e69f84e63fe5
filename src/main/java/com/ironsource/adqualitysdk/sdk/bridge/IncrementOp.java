/*
 * Postfix increment on a named variable: it reads the current value, stores that value plus one
 * back under the same name as an Integer, and returns the value read before the change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementOp extends Expression {
    public final NamedLookup inner;

    public IncrementOp(NamedLookup namedLookup, Environment environment) {
        super(environment);
        this.inner = namedLookup;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Expression
    public final EvalResult resolve(VariableStore variableStore, Resolver resolver) {
        EvalResult result = this.inner.evaluate(variableStore, resolver);
        Number number = result.asNumber();
        // intValue() truncates, so a Double of 2.5 is stored as Integer 3.
        variableStore.store(this.inner.getName(), Integer.valueOf(number.intValue() + 1));
        return result;
    }
}
