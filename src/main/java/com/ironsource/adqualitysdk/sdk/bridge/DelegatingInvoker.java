/*
 * Adapts ExpressionParser.parseLogical to the TokenParser interface, so the parser's
 * logical-expression rule can be passed wherever a token-parser callback is expected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelegatingInvoker implements ExpressionParser.TokenParser
{
    public final ExpressionParser outer;

    public DelegatingInvoker(ExpressionParser p) {
        this.outer = p;
    }

    @Override
    public final Object parse(List toks) {
        final ExpressionParser self = this.outer;
        return self.parseLogical(toks);
    }
}
