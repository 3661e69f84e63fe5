/*
 * Holds an ordered list of expressions and runs them as one block, and can render them as text.
 * execute walks the entries in order against a shared VariableStore. For each entry it first
 * registers the name that entry defines, then evaluates the entry, and finally returns an
 * EvalResult wrapping null. toString joins the entries between a decoded prefix and suffix.
 * decryptString uses the static fields of CipherState as working state, so all of its work runs
 * while holding CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ActionChain extends Node {

   // Counters that drive the opaque branch checks below.
   public static int stepState = 1;
   public static int stepIndex;
   public static final int[] emptyKeys = {};
   /**
    * Entries run in list order; execute dereferences this without a null check, while toString
    * handles null by returning a separate decoded string.
    */
   public final List<Expression> entries;

   public ActionChain(List<Expression> entries) {
      this.entries = entries;
   }

   // Decodes a string packed as pairs of 32-bit blocks with a 16-round Feistel cipher.
   public static String decryptString(int length, int[] data) {
      // The lock is needed because index, left and right live in static CipherState fields shared
      // by every caller.
      synchronized (CipherState.lock) {
         char[] block = new char[4];
         char[] output = new char[data.length << 1];
         int[] keys = emptyKeys.clone();
         // The shared index must be reset, since a previous call leaves it at data.length.
         CipherState.index = 0;
         while (true) {
            int index = CipherState.index;
            if (index >= data.length) {
               // Each input int yields two chars, so output has twice data.length chars and length
               // must not exceed that.
               return new String(output, 0, length);
            }
            int first = data[index];
            // Each int is split into its high and low 16-bit halves, and the two halves are
            // rejoined into the left and right 32-bit words.
            char firstHigh = block[0] = (char) (first >> 16);
            char firstLow = block[1] = (char) first;
            index++;
            int second = data[index];
            char secondHigh = block[2] = (char) (second >> 16);
            char secondLow = block[3] = (char) second;
            CipherState.left = (firstHigh << 16) + firstLow;
            CipherState.right = (secondHigh << 16) + secondLow;
            CipherState.setKeys(keys);
            // In each round, left is XORed with that round's key and passed through round(). The
            // result is mixed into right and the halves are swapped.
            for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
               CipherState.right = CipherState.round(CipherState.left ^= keys[roundIndex]) ^ CipherState.right;
               int swap = CipherState.left;
               CipherState.left = CipherState.right;
               CipherState.right = swap;
            }
            // This swap undoes the last round's swap before the final XOR with keys 16 and 17.
            int swap = CipherState.left;
            CipherState.left = CipherState.right;
            CipherState.right = swap;
            CipherState.right = swap ^ keys[16];
            CipherState.left ^= keys[17];
            int left = CipherState.left;
            block[0] = (char) (left >>> 16);
            block[1] = (char) left;
            int right = CipherState.right;
            block[2] = (char) (right >>> 16);
            block[3] = (char) right;
            CipherState.setKeys(keys);
            int position = CipherState.index;
            // A pair of ints starting at position writes chars position*2 to position*2+3; for
            // example, position 2 fills chars 4 to 7.
            int offset = position << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            // The index advances by two ints, one 64-bit block per loop.
            CipherState.index = position + 2;
         }
      }
   }

   @Override
   public final String toString() {
      int step = stepIndex + 115;
      stepState = step % 128;
      if ((step % 2 == 0 ? 71 : 8) == 71) {
         throw null;
      }
      List<Expression> list = entries;
      if (list != null) {
         StringBuilder builder = new StringBuilder();
         int[] prefix = {-954538325, -1440183372};
         float scrollFriction = ViewConfiguration.getScrollFriction();
         // The length is 5 minus the sign of the scroll friction, so a positive friction gives 4
         // and a zero friction gives 5.
         StringBuilder withPrefix = builder.append(decryptString(5
               - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), prefix).intern());
         int[] separator = {2070084792, -1961363239};
         // getMinimumFlingVelocity() >> 16 is 0 for any velocity below 65536, which gives length
         // 2.
         StringBuilder withEntries = withPrefix.append(TextUtils.join(decryptString(2
               - (ViewConfiguration.getMinimumFlingVelocity() >> 16), separator).intern(), list));
         int[] suffix = {93908115, 1796968511};
         // Thread priority lies in -20..19, so priority + 20 is 0..39 and the shift by 6 yields 0,
         // giving length 1.
         String result = withEntries.append(decryptString(1 - (android.os.Process.getThreadPriority(0) + 20 >> 6), suffix).intern())
               .toString();
         int nextStep = stepState + 29;
         stepIndex = nextStep % 128;
         if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            throw null;
         }
         return result;
      }
      int[] empty = {};
      return decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, empty).intern();
   }

   @Override
   public final EvalResult execute(VariableStore store, Resolver resolver) {
      int step = stepState + 61;
      stepIndex = step % 128;
      int parity = step % 2;
      Iterator<Expression> iterator = entries.iterator();
      while (true) {
         // When no entries remain, the method returns an empty result, so the values the entries
         // produced are never returned.
         int marker = iterator.hasNext() ? 12 : 90;
         NamedLookup lookup = null;
         if (marker == 90) {
            return new EvalResult(null);
         }
         int loopStep = stepIndex + 95;
         stepState = loopStep % 128;
         if ((loopStep % 2 == 0 ? 0 : 1) != 1) {
            break;
         }
         Expression entry = iterator.next();
         // A bare NamedLookup is itself the declared name, while an AssignExpression contributes
         // its target key.
         if (entry instanceof NamedLookup) {
            lookup = (NamedLookup) entry;
         } else if (entry instanceof AssignExpression) {
            int assignStep = stepIndex + 65;
            stepState = assignStep % 128;
            int assignParity = assignStep % 2;
            lookup = ((AssignExpression) entry).getKey();
            int keyStep = stepIndex + 73;
            stepState = keyStep % 128;
            int keyParity = keyStep % 2;
         }
         // Declare the assigned name in the store before evaluating the entry.
         if (lookup != null) {
            store.registerKeys(Arrays.asList(new String[]{lookup.getName()}));
         }
         // The evaluation result is discarded, and each later entry sees whatever earlier entries
         // stored.
         entry.evaluate(store, resolver);
      }
      boolean isLookup = iterator.next() instanceof NamedLookup;
      throw null;
   }
}
