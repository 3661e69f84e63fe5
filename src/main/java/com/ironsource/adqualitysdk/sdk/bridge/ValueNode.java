/*
 * Holds a literal value: evaluation wraps that value in an EvalResult. Equality and hashing follow
 * the value, so nodes of the same class that hold equal values are interchangeable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueNode<T> extends Expression {
  public final T value;

  public ValueNode(T value, Environment environment) {
    super(environment);
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // getClass must match exactly, so a subclass holding an equal value is never equal to this
    // node.
    if (other != null && getClass() == other.getClass()) {
      Object otherValue = ((ValueNode) other).value;
      T ownValue = value;
      if (ownValue != null) {
        return ownValue.equals(otherValue);
      }
      // Two nodes that both hold null are equal.
      if (otherValue == null) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    T ownValue = value;
    if (ownValue != null) {
      return ownValue.hashCode();
    }
    // A null value hashes to 0, which agrees with the rule that two null-holding nodes are equal.
    return 0;
  }

  @Override
  public String toString() {
    // A null value is printed as "null".
    return new StringBuilder().append(value).toString();
  }

  @Override
  public final EvalResult evaluate(VariableStore variables, Resolver resolver) {
    return new EvalResult(value);
  }
}
