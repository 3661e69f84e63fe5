/*
 * Describes the Google Mobile Ads SDK to the caller through the DataProvider interface. It gives
 * an adapter, a name, a version, a pair of strings and the MobileAds class. getAdapter picks
 * between AdViewHelper.Simple and a plain AdViewHelper depending on Prode.isEnabled and on whether
 * a class named by a decoded string can be loaded. All text comes from decryptString, which keeps
 * its working index in the static fields of PairCipherState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class AdMobInfo implements DataProvider {

   // Counters that drive the opaque branch checks below.
   public static int stepState = 1;
   public static int stepIndex;

   @Override
   public final Dispatcher getAdapter() {
      int current = stepIndex;
      int step = current + 87;
      stepState = step % 128;
      int parity = step % 2;
      int nextStep = current + 33;
      stepState = nextStep % 128;
      int nextParity = nextStep % 2;
      // available starts at 1 and only the catch clause clears it, so the plain AdViewHelper is
      // built only when something inside the try block throws.
      int available = 1;
      int checkProbe = nextParity == 0 ? 1 : 0;
      probe: {
         try {
            if (checkProbe != 1) {
               // When Prode reports enabled, the class probe is skipped and available stays 1, so
               // the Simple helper is returned.
               if (Prode.isEnabled()) {
                  break probe;
               }
            } else {
               boolean enabled = Prode.isEnabled();
               int unused = 89 / 0;
               if ((enabled ? 87 : 62) == 87) {
                  break probe;
               }
            }
            // Probe for the SDK class; a failure marks the SDK as unavailable.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Class.forName throws if the class is not on the classpath, which lands in the catch
            // below.
            Class.forName(decryptString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37,
                  "")
                  .intern());
         } catch (Throwable e) {
            available = 0;
            break probe;
         }
         int lastStep = stepState + 9;
         stepIndex = lastStep % 128;
         if (lastStep % 2 != 0) {
            throw null;
         }
      }
      if (available != 0) {
         return new AdViewHelper.Simple(decryptString(Drawable.resolveOpacity(0, 0) + 5, "").intern());
      }
      AdViewHelper helper = new AdViewHelper(decryptString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5, "")
            .intern());
      int finalStep = stepIndex + 105;
      stepState = finalStep % 128;
      int finalParity = finalStep % 2;
      return helper;
   }

   @Override
   public final String getAdapterName() {
      int step = stepIndex + 57;
      stepState = step % 128;
      // On the odd-step branch the length is 36, because (priority + 20) >> 6 is 0 for priorities
      // in -20..19.
      String name = decryptString((step % 2 == 0 ? 89 : 93) != 89 ? (android.os.Process.getThreadPriority(0) + 20 >> 6) + 36
            : 82 - (android.os.Process.getThreadPriority(0) - 85 << 93),
            "")
            .intern();
      int nextStep = stepIndex + 111;
      stepState = nextStep % 128;
      int parity = nextStep % 2;
      return name;
   }

   @Override
   public final String getVersion() {
      int step = stepState + 67;
      stepIndex = step % 128;
      int parity = step % 2;
      String version = decryptString(5 - (ViewConfiguration.getFadingEdgeLength() >> 16), "")
            .intern();
      int nextStep = stepIndex + 107;
      stepState = nextStep % 128;
      int nextParity = nextStep % 2;
      return version;
   }

   @Override
   public final SdkInfo.Pair getPair() {
      // getDeadChar(0, 0) returns 0, giving length 16, and getPackedPositionType(0L) is the group
      // type 0, giving length 3.
      SdkInfo.Pair pair = new SdkInfo.Pair(decryptString(16 - KeyEvent.getDeadChar(0, 0),
            "")
            .intern(), decryptString(3 - ExpandableListView.getPackedPositionType(0L), "").intern());
      int step = stepIndex + 55;
      stepState = step % 128;
      if ((step % 2 == 0 ? 58 : 79) == 58) {
         throw null;
      }
      return pair;
   }

   @Override
   public final Class getSdkClass() {
      int step = stepState + 19;
      int current = stepIndex = step % 128;
      int parity = step % 2;
      int nextStep = current + 17;
      stepState = nextStep % 128;
      if ((nextStep % 2 == 0 ? 49 : 13) != 13) {
         throw null;
      }
      // The class is referenced directly, so the ads library must be on the classpath when this
      // method's class is linked.
      return MobileAds.class;
   }

   // Decodes a string by running 16 TEA-style rounds over each pair of chars.
   public static String decryptString(int length, String data) {
      // The input is consumed two chars at a time, so an odd length would read past the end of the
      // array.
      char[] input = data.toCharArray();
      synchronized (PairCipherState.lock) {
         char[] output = new char[input.length];
         PairCipherState.index = 0;
         char[] pair = new char[2];
         while (true) {
            int index = PairCipherState.index;
            if (index >= input.length) {
               return new String(output, 0, length);
            }
            pair[0] = input[index];
            index++;
            pair[1] = input[index];
            int sum = 58224;
            // Each round first rebuilds pair[1] from pair[0], then rebuilds pair[0] from the new
            // pair[1]; the (char) casts keep every value to 16 bits.
            for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
               char high = pair[1];
               char low = pair[0];
               char decoded = (char) (high - (low + sum ^ (low << 4) + 38624 ^ (low >>> 5) + 36541));
               pair[1] = decoded;
               pair[0] = (char) (low - ((decoded >>> 5) + 56577 ^ (decoded + sum ^ (decoded << 4) + 44819)));
               // The running sum falls by a fixed step every round, so each of the 16 rounds mixes
               // in a different value.
               sum -= 40503;
            }
            int position = PairCipherState.index;
            output[position] = pair[0];
            output[position + 1] = pair[1];
            PairCipherState.index = position + 2;
         }
      }
   }
}
