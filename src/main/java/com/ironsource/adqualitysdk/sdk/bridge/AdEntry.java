/*
 * Parses one ad description from JSON: a title, an ad type, an extras object, a URL list, a single
 * URL and a description. Each value is looked up under a key produced by the shift decoder below.
 * The ad type arrives as a numeric string and is mapped through ISAdQualityAdType.fromInt. Strings
 * are pooled through StringPool.intern. The URL list comes from JsonHelper.optStringList, which
 * gets a new ArrayList as its default. Decoding keeps its position in shared ShiftDecodeState
 * fields, so calls hold its lock and run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdEntry {
    /**
     * Starts as UNKNOWN and is overwritten only when the type string is non-empty; unlike the
     * other fields it is not final.
     */
    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    public final String title;
    public final JSONObject extras;
    public final List<String> urls;
    public final String url;
    public final String description;

    public AdEntry(JSONObject jsonObject) {
        title = StringPool.intern(jsonObject.optString(decode(4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", 2 - (KeyEvent.getMaxKeyCode() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 308, true).intern()));
        int typeKeyLength = ExpandableListView.getPackedPositionChild(0L) + 7;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String string = StringPool.intern(jsonObject.optString(decode(typeKeyLength, "", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 297, true).intern()));
        // optString gives an empty string for a missing key, which leaves adType at UNKNOWN; a
        // non-numeric string makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        if (!TextUtils.isEmpty(string)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(string));
        }
        // optJSONObject gives null when the key is missing or not an object, so extras may be
        // null.
        extras = jsonObject.optJSONObject(decode(6 - TextUtils.indexOf("", "", 0), "", 5 + View.getDefaultSize(0, 0), 302 - ExpandableListView.getPackedPositionChild(0L), false).intern());
        int urlsKeyLength = (KeyEvent.getMaxKeyCode() >> 16) + 10;
        float maxVolume = AudioTrack.getMaxVolume();
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        urls = JsonHelper.optStringList(jsonObject, decode(urlsKeyLength, "", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 303, true).intern(), new ArrayList());
        url = StringPool.intern(jsonObject.optString(decode(10 - Color.green(0), "", -16777209 - Color.rgb(0, 0, 0), 301 + (ViewConfiguration.getScrollDefaultDelay() >> 16), false).intern()));
        float minVolume = AudioTrack.getMinVolume();
        description = StringPool.intern(jsonObject.optString(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14, "", 4 + TextUtils.indexOf("", ""), 300 - ExpandableListView.getPackedPositionType(0L), false).intern()));
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final List<String> getUrls() {
        return urls;
    }

    public final String getUrl() {
        return url;
    }

    // Shifts each char by offset - 196, rotates the result left by rotation and optionally reverses it.
    public static String decode(int length, String encoded, int rotation, int offset, boolean reverse) {
        char[] cs = encoded.toCharArray();
        synchronized (ShiftDecodeState.lock) {
            // The output is sized by length rather than the input, so only the first length input
            // chars are read, and the input must hold at least that many.
            char[] out = new char[length];
            ShiftDecodeState.index = 0;
            while (true) {
                int pos = ShiftDecodeState.index;
                if (pos >= length) {
                    break;
                }
                ShiftDecodeState.current = cs[pos];
                // The offset is added here and 196 is subtracted on the next step, so each char
                // becomes char + offset - 196 with 16-bit wrap. For example, 'A' (65) with offset
                // 300 gives 65 + 300 - 196 = 169.
                out[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + offset);
                int pos1 = ShiftDecodeState.index;
                out[pos1] -= 196;
                ShiftDecodeState.index = pos1 + 1;
            }
            // This rotates left: copy from index rotation onward moves to the front and the first
            // rotation chars move to the end, so "abcde" with rotation 2 becomes "cdeab". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                int shift = ShiftDecodeState.rotation;
                System.arraycopy(copy, 0, out, length - shift, shift);
                int shift1 = ShiftDecodeState.rotation;
                System.arraycopy(copy, shift1, out, 0, length - shift1);
            }
            // Reversal runs after rotation, so the rotated "cdeab" comes out as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (true) {
                    int pos = ShiftDecodeState.index;
                    if (pos >= length) {
                        break;
                    }
                    reversed[pos] = out[length - pos - 1];
                    pos++;
                    ShiftDecodeState.index = pos;
                }
                out = reversed;
            }
            return new String(out);
        }
    }
}
