/*
 * Runs a primary block and, if it throws, runs a fallback block with the caught Throwable bound
 * under the trigger's name, much like a try/catch statement. Each block runs in a new
 * VariableStore built from the caller's store. equals and hashCode compare all three fields by
 * value and treat nulls as equal only to nulls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

public final class ConditionalAction extends Node {

   public final CompositeNode primary;
   public final CompositeNode fallback;
   public final NamedLookup trigger;

   public ConditionalAction(CompositeNode primary, CompositeNode fallback, NamedLookup trigger) {
      this.primary = primary;
      this.fallback = fallback;
      this.trigger = trigger;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o != null) {
         Class otherClass = o.getClass();
         // Classes are compared exactly rather than with instanceof, so only another
         // ConditionalAction can match.
         if (ConditionalAction.class == otherClass) {
            ConditionalAction other = (ConditionalAction) o;
            CompositeNode otherPrimary = other.primary;
            CompositeNode ownPrimary = primary;
            if (ownPrimary != null ? !ownPrimary.equals(otherPrimary) : otherPrimary != null) {
               return false;
            }
            CompositeNode otherFallback = other.fallback;
            CompositeNode ownFallback = fallback;
            if (ownFallback != null ? !ownFallback.equals(otherFallback) : otherFallback != null) {
               return false;
            }
            NamedLookup otherTrigger = other.trigger;
            NamedLookup ownTrigger = this.trigger;
            // Once primary and fallback match, the result depends only on the triggers.
            if (ownTrigger != null) {
               return ownTrigger.equals(otherTrigger);
            }
            if (otherTrigger == null) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      CompositeNode ownPrimary = primary;
      // The fields are combined with the usual multiplier of 31. For example, hashes 2, 3 and 0
      // give (2 * 31 + 3) * 31 + 0 = 2015.
      int result = (ownPrimary != null ? ownPrimary.hashCode() : 0) * 31;
      CompositeNode ownFallback = fallback;
      int combined = (result + (ownFallback != null ? ownFallback.hashCode() : 0)) * 31;
      NamedLookup ownTrigger = this.trigger;
      return combined + (ownTrigger != null ? ownTrigger.hashCode() : 0);
   }

   @Override
   public final EvalResult execute(VariableStore store, Resolver resolver) {
      try {
         CompositeNode node = primary;
         if (node != null) {
            // When primary is null, the try block ends normally and the fallback does not run.
            return node.execute(new VariableStore(store), resolver);
         }
      } catch (Throwable e) {
         // On failure run the fallback, exposing the error under the trigger's name.
         CompositeNode node = fallback;
         // When fallback is null, the Throwable is swallowed and the method returns the empty
         // result. An exception thrown by the fallback itself is not caught here.
         if (node != null) {
            HashMap<String, Object> map = new HashMap<>();
            NamedLookup ownTrigger = this.trigger;
            if (ownTrigger != null) {
               // The name passes through NameNormalizer.intern, and with no trigger the fallback
               // gets an empty map, so the error is not exposed to it.
               map.put(NameNormalizer.intern(ownTrigger.getName()), e);
            }
            return node.execute(new VariableStore(map, store), resolver);
         }
      }
      // This line is reached when primary is null, or when primary threw and there is no fallback.
      return new EvalResult(null);
   }
}
