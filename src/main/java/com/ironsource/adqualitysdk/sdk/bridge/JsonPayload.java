/*
 * Pairs a JSON object with a string label and writes both into a new JSONObject under two keys
 * produced by decodeString. decodeString decodes input chars in pairs against decodeTable and
 * keeps its working state in static CharDecoder fields under CharDecoder.lock. The static cursor
 * and lastCursor counters move modulo 128 on accessor calls, and their parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload {
	
    public static int cursor = 1;
    public static int lastCursor;
    public static final char[] decodeTable = {};

	public final JSONObject payload;

	public final String label;
	
	public JsonPayload(final JSONObject payload, final String label) {
		this.payload = payload;
		this.label = label;
	}
	
	/**
	 * Sets cursor to (lastCursor + 39) % 128 and returns the label when that sum is odd; for
	 * example, lastCursor 0 gives 39.
	 */
	public final String getLabel() {
		final int next = JsonPayload.lastCursor + 39;
		JsonPayload.cursor = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return this.label;
	}
	
	/**
	 * Same scheme as getLabel with a step of 125; for example, lastCursor 0 gives 125, which is
	 * odd, so the payload is returned.
	 */
	public final JSONObject getPayload() {
		final int next = JsonPayload.lastCursor + 125;
		JsonPayload.cursor = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return this.payload;
	}
	
	public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(decodeString("", 
        		7 - TextUtils.indexOf("", '0'), 
        		(byte)(28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), this.payload);
        // View.combineMeasuredStates(0, 0) is 0, so the shift is 19, and the key length is 4 for
        // any fade duration below 65536 ms.
        jsonObject.put(decodeString("", 
        		(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4, 
        		(byte)(View.combineMeasuredStates(0, 0) + 19)).intern(), this.label);
        // lastCursor advances only after both puts succeed; a JSONException from put skips this
        // step.
        final int next = cursor + 77;
        lastCursor = next % 128;

        return jsonObject;
    }

    // Decodes character pairs through a 3-column substitution table
    public static String decodeString(final String s, int i, final byte b) {
        final char[] charArray = s.toCharArray();
        synchronized (CharDecoder.lock) {
            final char[] array = new char[i];
            // With an odd length, the last char is decoded alone by subtracting b, and i drops by
            // one so pairing covers only the even prefix; for example, i = 5 decodes char 4 alone
            // and then pairs (0,1) and (2,3).
            if (i % 2 != 0) {
                array[--i] = (char)(charArray[i] - b);
            }
            if (i > 1) {
                CharDecoder.index = 0;
                while (CharDecoder.index < i) {
                    CharDecoder.ch1 = charArray[CharDecoder.index];
                    CharDecoder.ch2 = charArray[CharDecoder.index + 1];
                    // Two equal chars skip the table and are each lowered by b.
                    if (CharDecoder.ch1 == CharDecoder.ch2) {
                        array[CharDecoder.index] = (char)(CharDecoder.ch1 - b);
                        array[CharDecoder.index + 1] = (char)(CharDecoder.ch2 - b);
                    }
                    else {
                        // Otherwise each char is treated as a table position with row c / 3 and
                        // column c % 3; for example, c = 7 gives row 2, column 1.
                        CharDecoder.row1 = CharDecoder.ch1 / 3;
                        CharDecoder.col1 = CharDecoder.ch1 % 3;
                        CharDecoder.row2 = CharDecoder.ch2 / 3;
                        CharDecoder.col2 = CharDecoder.ch2 % 3;
                        if (CharDecoder.col1 == CharDecoder.col2) {
                            // When the columns match, both rows pass through the helper with
                            // arguments 3, 1, 3 before the lookup at row * 3 + col.
                            CharDecoder.row1 = j$$ExternalSyntheticOutline0.m(CharDecoder.row1, 3, 1, 3);
                            CharDecoder.row2 = j$$ExternalSyntheticOutline0.m(CharDecoder.row2, 3, 1, 3);
                            array[CharDecoder.index] = decodeTable[CharDecoder.row1 * 3 + CharDecoder.col1];
                            array[CharDecoder.index + 1] = decodeTable[CharDecoder.row2 * 3 + CharDecoder.col2];
                        }
                        else if (CharDecoder.row1 == CharDecoder.row2) {
                            // When the rows match, the columns pass through the same helper
                            // instead.
                            CharDecoder.col1 = j$$ExternalSyntheticOutline0.m(CharDecoder.col1, 3, 1, 3);
                            CharDecoder.col2 = j$$ExternalSyntheticOutline0.m(CharDecoder.col2, 3, 1, 3);
                            array[CharDecoder.index] = decodeTable[CharDecoder.row1 * 3 + CharDecoder.col1];
                            array[CharDecoder.index + 1] = decodeTable[CharDecoder.row2 * 3 + CharDecoder.col2];
                        }
                        else {
                            // When both row and column differ, the chars trade columns, so cells
                            // (r1,c1) and (r2,c2) read (r1,c2) and (r2,c1), as in a Playfair
                            // rectangle.
                            array[CharDecoder.index] = decodeTable[CharDecoder.row1 * 3 + CharDecoder.col2];
                            array[CharDecoder.index + 1] = decodeTable[CharDecoder.row2 * 3 + CharDecoder.col1];
                        }
                    }
                    CharDecoder.index += 2;
                }
            }
            return new String(array);
        }
    }
}
