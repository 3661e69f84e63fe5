/*
 * Reacts to a layout change by gathering the views that AdBridge associates with the stored
 * payload, and stops early when there are none. Otherwise it looks up a target view and detaches
 * itself from that view unless the bridge options ask to keep it. It then has the bridge prepare
 * the gathered views and process the first one. decryptString is a static helper used here to
 * build the two labels handed to ErrorReporter when any step throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import org.json.JSONObject;

final class AdBridgeLayoutListener implements View.OnLayoutChangeListener {
    // Counters driving the opaque branch checks below.
    public static int rotation = 1;
    /**
     * Both counters are kept in 0..127 by taking each sum modulo 128.
     */
    public static int rotationIndex;
    public final AdBridge outer;
    /**
     * Key handed unchanged to every AdBridge call in onLayoutChange.
     */
    public final Object payload;

    public AdBridgeLayoutListener(AdBridge adBridge, Object obj) {
        outer = adBridge;
        payload = obj;
    }

    // Decodes char pairs with 16 TEA-style rounds and returns the first length chars.
    public static String decryptString(int length, String data) {
        char[] input = data.toCharArray();
        // The decoding cursor lives in a shared static field, so the whole decode holds
        // DecodeState6.lock to keep concurrent callers from moving each other's index.
        synchronized (DecodeState6.lock) {
            char[] output = new char[input.length];
            DecodeState6.index = 0;
            char[] pair = new char[2];
            while (true) {
                int position = DecodeState6.index;
                if (position >= input.length) {
                    return new String(output, 0, length);
                }
                pair[0] = input[position];
                position++;
                // Each step consumes two chars, so data must have an even length; output is as
                // long as the input, and length must not exceed it.
                pair[1] = input[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + 40901 ^ (first >>> 5) + 14575));
                    pair[1] = newSecond;
                    pair[0] = (char) (first - ((newSecond >>> 5) + 3586 ^ (newSecond + sum ^ (newSecond << 4) + 8496)));
                    // The round sum drops by 40503 after each of the 16 rounds, so every round
                    // mixes the pair with a different value.
                    sum -= 40503;
                }
                int current = DecodeState6.index;
                output[current] = pair[0];
                output[current + 1] = pair[1];
                DecodeState6.index = current + 2;
            }
        }
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object key = payload;
        AdBridge adBridge = outer;
        try {
            ArrayList list = new ArrayList();
            adBridge.collectViews(list, key);
            // No views for this payload means there is nothing to process, and the listener stays
            // attached.
            if (list.isEmpty()) {
                return;
            }
            int step = rotation + 101;
            rotationIndex = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                adBridge.findView(key);
                throw null;
            }
            View target = adBridge.findView(key);
            if (target != null) {
                int next = rotationIndex + 17;
                rotation = next % 128;
                int nextParity = next % 2;
                // Unless keepLayoutListener is set, the listener detaches from the target after
                // its first pass, so later layouts no longer trigger it; a null target skips this
                // and the listener remains where it was.
                if (!adBridge.options.keepLayoutListener) {
                    target.removeOnLayoutChangeListener(this);
                }
            }
            adBridge.prepareViews(list, key);
            // Only the first collected view is processed, with a fresh empty JSONObject.
            adBridge.processView(new JSONObject(), list.get(0), key);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString(19 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern(), decryptString(23 - ExpandableListView.getPackedPositionGroup(0L), "").intern(), e, false);
        }
    }
}
