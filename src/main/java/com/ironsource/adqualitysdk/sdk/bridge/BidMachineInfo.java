/*
 * Describes the BidMachine SDK through the DataProvider interface. It supplies a LabelDispatcher
 * adapter, an adapter name, a version, a pair of strings and the BidMachine class. Every string is
 * produced by decryptString, which XORs a slice of decodeTable starting at an offset with a mask
 * built from each char's position and a key char. Its loop index lives in the static
 * XorCipherState fields under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineInfo implements DataProvider {

   // Counters that drive the opaque branch checks below.
   public static int stepState = 1;
   public static int stepIndex;
   public static final char[] decodeTable = {};

   @Override
   public final Dispatcher getAdapter() {
      int labelState = LabelDispatcher.stepState;
      // getMirror('0') returns '0' because digits have no mirrored form, so the key is 0.
      char seed = (char) (48 - AndroidCharacter.getMirror('0'));
      // normalizeMetaState(0) and combineMeasuredStates(0, 0) are both 0, giving length 10 at
      // offset 48.
      String name = decryptString(10 - KeyEvent.normalizeMetaState(0), seed, View.combineMeasuredStates(0, 0) + 48).intern();
      LabelDispatcher dispatcher = new LabelDispatcher(name);
      int step = stepIndex + 93;
      stepState = step % 128;
      int parity = step % 2;
      return dispatcher;
   }

   @Override
   public final String getAdapterName() {
      int step = stepIndex + 69;
      stepState = step % 128;
      int parity = step % 2;
      int zero = 0;
      int branch = parity == 0 ? 0 : 1;
      long threadTime = SystemClock.currentThreadTimeMillis();
      char seed;
      int length;
      int offset;
      if (branch != 1) {
         seed = (char) (0 % (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
         length = 16 << (ViewConfiguration.getTouchSlop() >>> 44);
         offset = android.os.Process.myTid() / 15;
      } else {
         // Thread CPU time is never below -1, so the sign term is 1 and the key becomes 0. Length
         // is 24 for touch slops below 256, and offset is 0 for thread ids below 2^22.
         seed = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
         length = (ViewConfiguration.getTouchSlop() >> 8) + 24;
         offset = android.os.Process.myTid() >> 22;
      }
      String name = decryptString(length, seed, offset).intern();
      int nextStep = stepIndex + 119;
      stepState = nextStep % 128;
      if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
         throw null;
      }
      return name;
   }

   @Override
   public final String getVersion() {
      int step = stepIndex + 91;
      stepState = step % 128;
      String version;
      if ((step % 2 == 0 ? 98 : 51) != 51) {
         char seed = (char) Color.argb(1, 0, 0, 0);
         version = decryptString(108 >>> Color.blue(0), seed, 5 / Color.green(0));
      } else {
         // On this branch argb(0, 0, 0, 0) and the blue and green channels of 0 are all 0, giving
         // key 0, length 8 and offset 58.
         char seed = (char) Color.argb(0, 0, 0, 0);
         version = decryptString(Color.blue(0) + 8, seed, Color.green(0) + 58);
      }
      return version.intern();
   }

   @Override
   public final SdkInfo.Pair getPair() {
      // lastIndexOf on an empty string finds nothing and returns -1, so the key is 22931.
      char seed = (char) (22930 - TextUtils.lastIndexOf("", '0', 0));
      float complexValue = TypedValue.complexToFloat(0);
      // complexToFloat(0) is 0, so the length is 21 and the offset is 24.
      String first = decryptString((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 21, seed,
            KeyEvent.normalizeMetaState(0) + 24).intern();
      // getMaxKeyCode() >> 16 and getKeyRepeatDelay() >> 16 are 0 for values below 65536, so the
      // key is 0 and the length is 3.
      char secondSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
      String second = decryptString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, secondSeed, 45 - TextUtils.indexOf("", "")).intern();
      SdkInfo.Pair pair = new SdkInfo.Pair(first, second);
      int step = stepState + 111;
      stepIndex = step % 128;
      int parity = step % 2;
      return pair;
   }

   @Override
   public final Class getSdkClass() {
      int current = stepIndex;
      int step = current + 125;
      stepState = step % 128;
      int parity = step % 2;
      Class<BidMachine> sdkClass = BidMachine.class;
      int nextStep = current + 33;
      stepState = nextStep % 128;
      int nextParity = nextStep % 2;
      return sdkClass;
   }

   // Decodes a string by XOR-ing a slice of the table with a position-dependent mask.
   public static String decryptString(int length, char xorKey, int offset) {
      // The lock is needed because the loop index lives in a static XorCipherState field shared
      // across callers.
      synchronized (XorCipherState.lock) {
         char[] output = new char[length];
         XorCipherState.index = 0;
         while (true) {
            int index = XorCipherState.index;
            if (index >= length) {
               return new String(output);
            }
            // Entries offset through offset + length - 1 must exist in decodeTable. At index 0 the
            // position mask is 0, so the first char is just decodeTable[offset] ^ xorKey.
            output[index] = (char) (decodeTable[offset + index] ^ index * -119322032621105971L ^ xorKey);
            index++;
            XorCipherState.index = index;
         }
      }
   }
}
