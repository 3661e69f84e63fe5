/*
 * A Task2 that decodes an event name with a key-stream routine and passes it to the owning
 * Settings2's InitManager.notifyAdUnits. The ad unit goes along as a one-element list holding
 * adUnit. The routine keeps its position and current key in static StreamState fields and holds
 * StreamState.lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.Collections;

final class Settings2$5$3$5 extends Task2 {
    public final Settings2$5$3 this$2;
    public final String adUnit;

    public Settings2$5$3$5(Settings2$5$3 handler, String adUnit) {
        this$2 = handler;
        this.adUnit = adUnit;
    }

    @Override
    public final void doWork() {
        InitManager initManager = Settings2.getInitManager(this$2.this$1.this$0);
        // Color.green(0) is 0, so seed is fixed; only its low 16 bits count once it is added into
        // seedCopy[2] as a char.
        int seed = -1419974077 - Color.green(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so the sign is 1 and mask is 0, which
        // leaves maskCopy[0] unchanged after the XOR.
        char mask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        char[] seedChars = "".toCharArray();
        char[] maskChars = "".toCharArray();
        char[] encoded = ""
                .toCharArray();
        String decoded;
        // Generates a key stream from the seed and mask and XORs it with the encoded text
        synchronized (StreamState.lock) {
            // The copies are rewritten at every step, so each key depends on the keys before it.
            char[] maskCopy = (char[]) maskChars.clone();
            char[] seedCopy = (char[]) seedChars.clone();
            maskCopy[0] = (char) (mask ^ maskCopy[0]);
            seedCopy[2] += (char) seed;
            int length = encoded.length;
            char[] result = new char[length];
            StreamState.index = 0;
            while (true) {
                int index = StreamState.index;
                if (index >= length) {
                    break;
                }
                // The key is (mask[i%4] * 32718 + seed[(i+2)%4]) % 65535. After that, seed slot
                // (i+3)%4 is rewritten from the helper's result and mask slot (i+3)%4 takes the
                // new key.
                int secondSlot = (index + 2) % 4;
                int thirdSlot = (index + 3) % 4;
                int product = maskCopy[index % 4] * 32718;
                char seedChar = seedCopy[secondSlot];
                char keyChar = (char) ((product + seedChar) % 65535);
                StreamState.key = keyChar;
                seedCopy[thirdSlot] = (char) j$$ExternalSyntheticOutline0.m$1(maskCopy[thirdSlot], 32718, seedChar, 65535);
                maskCopy[thirdSlot] = keyChar;
                int position = StreamState.index;
                // The char cast keeps only 16 bits, so only the constant's low 16 bits affect each
                // output char; the XORs with zero change nothing.
                long mixed = keyChar ^ encoded[position] ^ 0x3f1a9ac5cdae1d07L;
                long zero = 0;
                result[position] = (char) (int) (mixed ^ zero ^ zero);
                StreamState.index = position + 1;
            }
            decoded = new String(result);
        }
        // The ad unit is wrapped in an immutable one-element list.
        initManager.notifyAdUnits(decoded.intern(), Collections.singletonList(adUnit));
    }
}
