/*
 * Base for binary comparisons: evaluate runs both operands, compares them as BigDecimal when both
 * values' text parses, and otherwise hands them to compareStrings or compareObjects; subclasses
 * map the compareTo sign to a boolean through isMatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class CompareExpression extends BinaryExpression {
    public CompareExpression(Expression left, Expression right, KeyIndex keyIndex) {
        super(left, right, keyIndex);
    }

    public abstract boolean compareObjects(Object left, Object right);

    public abstract boolean compareStrings(String left, String right);

    /**
     * Gets BigDecimal.compareTo's sign; e.g. "2.0" against "2" gives 0 because compareTo ignores
     * scale.
     */
    public abstract boolean isMatch(int comparison);

    // Compares numerically when both sides parse as numbers, otherwise falls back to string or object comparison.
    @Override
    public final Result evaluate(ScopeRegistry scopes, Context2 context) {
        Object leftValue = this.getLeft().execute(scopes, context).getValue();
        Object rightValue = this.getRight().execute(scopes, context).getValue();

        Result result;
        BigDecimal leftNumber;
        // A null operand makes toString throw, which is caught like a parse failure and sends the
        // pair to compareObjects.
        try {
            leftNumber = new BigDecimal(leftValue.toString());
            BigDecimal rightNumber = new BigDecimal(rightValue.toString());
            result = new Result(this.isMatch(leftNumber.compareTo(rightNumber)));
            return result;
        } catch (Exception e) {
            if ((leftValue instanceof String) && (rightValue instanceof String)) {
                result = new Result(this.compareStrings((String) leftValue, (String) rightValue));
                return result;
            }

            result = new Result(this.compareObjects(leftValue, rightValue));
            return result;
        }
    }
}
