/*
 * Wraps one JsonPayload and reads or writes fields of its JSON object through keys that
 * decodeString rebuilds from encodedKeys. Each key's length, XOR seed and start offset come from
 * platform calls made at the time of the read. Records sort by update time and then by creation
 * time, while equals and hashCode depend on the payload's label. sendEvent shortens string values
 * in the payload in place through JsonHelper. Like DeviceState, each method advances the shared
 * static counters sIndex and sOffset modulo 128 and branches on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedRecord implements Comparable {
    public static int sIndex = 1;
    /**
     * The only instance state; getData, sendEvent, equals, hashCode and getSource all read it and
     * the field is never reassigned.
     */
    public final JsonPayload source;
    public static int sOffset;

    public TimedRecord(JsonPayload value) {
        this.source = value;
    }

    // Decodes a key from encodedKeys with a position-dependent XOR.
    public static String decodeString(int length, char y, int offset) {
        // CharDecodeState.index is a static cursor, so the lock serializes decodes. The caller
        // must keep offset + length within the 11 chars of encodedKeys. A length of 0 returns an
        // empty string.
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                int index = CharDecodeState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // The long product of index and the constant is XORed with the stored char and y,
                // and the char cast keeps only the low 16 bits of the result.
                chars[index] = (char) (int) (encodedKeys[offset + index] ^ index * 4929913065898036400L ^ y);
                index++;
                CharDecodeState.index = index;
            }
        }
    }
    /**
     * Shared source that decodeString reads from; each accessor chooses a start offset and a
     * length inside this array.
     */
    public static final char[] encodedKeys = {'t', '\uccc3', '\u5c56', '\u90ed', '\u5335', '\u9f99', '\uca42',
            '\u353b', '\u1d27', '\ud18b', '\u8456'};

    /**
     * Returns a fixed-size one-element list holding JsonKeys.RECORD_KEY, which sendEvent passes to
     * JsonHelper.truncateStrings.
     */
    public static List<String> getKeys() {
        int step = sOffset + 71;
        sIndex = step % 128;
        List<String> keys;
        if (step % 2 != 0) {
            keys = Arrays.asList(new String[]{JsonKeys.RECORD_KEY});
        } else {
            String[] array = new String[1];
            array[1] = JsonKeys.RECORD_KEY;
            keys = Arrays.asList(array);
        }
        step = sIndex + 69;
        sOffset = step % 128;
        return keys;
    }

    /**
     * Ascending order: the earlier update time sorts first, and creation time breaks ties, so
     * update 5 against 7 gives -1 and equal update and creation times give 0.
     */
    @Override
    public final int compareTo(Object other) {
        int step = sOffset + 95;
        sIndex = step % 128;
        TimedRecord record = (TimedRecord) other;
        // Both times are read through the decoded keys, so a record missing a time field compares
        // as if that time were 0.
        long updateTime = this.getUpdateTime();
        long otherUpdateTime = record.getUpdateTime();
        int result = -1;
        // result keeps its starting value of -1 on this path; the branch only moves the counters.
        if (updateTime < otherUpdateTime) {
            step = sIndex + 45;
            sOffset = step % 128;
        } else if (updateTime == otherUpdateTime) {
            // Reached only when the update times are equal; creation time then decides, and an
            // earlier creation time keeps -1.
            long createTime = this.getCreateTime();
            long otherCreateTime = record.getCreateTime();
            if (createTime < otherCreateTime) {
                step = sIndex + 21;
                sOffset = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            } else if (createTime == otherCreateTime) {
                step = sOffset + 11;
                sIndex = step % 128;
                result = 0;
            } else {
                result = 1;
            }
            step = sOffset + 55;
            sIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } else {
            result = 1;
        }
        step = sIndex + 117;
        sOffset = step % 128;
        return result;
    }

    /**
     * Equal means the same instance, or another TimedRecord whose wrapped payload returns an equal
     * label.
     */
    @Override
    public final boolean equals(Object other) {
        int step = sOffset + 29;
        int counter = step % 128;
        sIndex = counter;
        if (this == other) {
            return true;
        }
        if (other != null) {
            counter += 125;
            sOffset = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            // Compares exact runtime classes; the class is final, so no subclass can match here.
            if (TimedRecord.class == other.getClass()) {
                TimedRecord record = (TimedRecord) other;
                step = sOffset + 33;
                sIndex = step % 128;
                String label = this.source.getLabel();
                int base = sOffset;
                step = base + 37;
                sIndex = step % 128;
                step = base + 33;
                sIndex = step % 128;
                String otherLabel = record.source.getLabel();
                step = sOffset + 37;
                sIndex = step % 128;
                // Calls equals on this record's label, which comes from source.getLabel() and not
                // from the JSON-backed getLabel of this class.
                boolean equal = label.equals(otherLabel);
                step = sIndex + 61;
                sOffset = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return equal;
            }
        }
        return false;
    }

    /**
     * Gives 0 when getData returns null; otherwise hashes the source label, so records that equals
     * treats as equal get the same hash whenever both have data.
     */
    @Override
    public final int hashCode() {
        int step = sIndex + 91;
        sOffset = step % 128;
        if (step % 2 == 0) {
            if (this.getData() == null) {
                return 0;
            }
        } else {
            JSONObject data = this.getData();
            int trap = 29 / 0;
            if (data == null) {
                return 0;
            }
        }
        String label = this.source.getLabel();
        // A null label hashes to 0 instead of throwing.
        int hash = label == null ? 0 : label.hashCode();
        step = sOffset + 61;
        sIndex = step % 128;
        return hash;
    }

    /**
     * Returns the wrapped JSON object as a string via getData.
     */
    @Override
    public final String toString() {
        int step = sIndex + 59;
        sOffset = step % 128;
        if (step % 2 != 0) {
            this.getData().toString();
            throw null;
        }
        String text = this.getData().toString();
        step = sIndex + 55;
        sOffset = step % 128;
        return text;
    }

    /**
     * optInt returns 0 when the field is missing or not numeric, and the int is then widened to
     * long.
     */
    public final long getCreateTime() {
        int step = sIndex + 5;
        sOffset = step % 128;
        JSONObject data = this.getData();
        char seed = (char) (23602 - (byte) KeyEvent.getModifierMetaStateMask());
        float maxVolume = AudioTrack.getMaxVolume();
        long value = data.optInt(decodeString(3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), seed,
                ExpandableListView.getPackedPositionGroup(0L) + 2).intern());
        step = sIndex + 45;
        sOffset = step % 128;
        return value;
    }
    /**
     * The key length, seed and offset depend on the parity branch and on platform values; optLong
     * returns 0 when the field is absent.
     */
    public final long getUpdateTime() {
        int step = sOffset + 25;
        sIndex = step % 128;
        JSONObject data;
        String key;
        if (step % 2 == 0) {
            data = this.getData();
            char seed = (char) Color.blue(1);
            int length = 4 >>> ExpandableListView.getPackedPositionChild(1L);
            float maxVolume = AudioTrack.getMaxVolume();
            key = decodeString(length, seed, -1 >> (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1));
        } else {
            data = this.getData();
            char seed = (char) Color.blue(0);
            int length = ExpandableListView.getPackedPositionChild(0L) + 3;
            float maxVolume = AudioTrack.getMaxVolume();
            key = decodeString(length, seed, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        }
        return data.optLong(key.intern());
    }
    /**
     * Synchronized on the instance, like sendEvent, so reading the payload does not overlap a
     * truncation.
     */
    public final synchronized JSONObject getData() {
        int step = sOffset + 9;
        sIndex = step % 128;
        if (step % 2 != 0) {
            return this.source.getPayload();
        }
        this.source.getPayload();
        throw null;
    }

    /**
     * Uses null as the fallback, so a missing field returns null rather than an empty string.
     */
    public final String getLabel() {
        int step = sIndex + 113;
        sOffset = step % 128;
        JSONObject data;
        String key;
        if (step % 2 != 0) {
            data = this.getData();
            char seed = (char) (16366 >>> TextUtils.indexOf("", "", 0, 1));
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            key = decodeString(4 - (timeout < 1L ? -1 : timeout == 1L ? 0 : 1), seed,
                    66 << (ViewConfiguration.getMinimumFlingVelocity() >> 6));
        } else {
            data = this.getData();
            char seed = (char) (TextUtils.indexOf("", "", 0, 0) + 7506);
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            key = decodeString((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 2, seed,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
        }
        return data.optString(key.intern(), null);
    }
    /**
     * Uses optString with no fallback, so a missing field returns an empty string.
     */
    public final String getExtra() {
        int step = sIndex + 117;
        sOffset = step % 128;
        JSONObject data = this.getData();
        float distance = PointF.length(0.0F, 0.0F);
        char seed = (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 21317);
        String value = data.optString(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 4, seed,
                (android.os.Process.myTid() >> 22) + 4).intern());
        step = sIndex + 97;
        sOffset = step % 128;
        return value;
    }
    /**
     * Does nothing when the payload is null; otherwise JsonHelper shortens string values in the
     * payload itself, with maxLength as the limit and the getKeys list as its third argument.
     */
    public final synchronized void sendEvent(int maxLength) {
        int step = sOffset + 41;
        sIndex = step % 128;
        JSONObject payload = this.source.getPayload();
        if (payload != null) {
            step = sOffset + 67;
            sIndex = step % 128;
            if (step % 2 == 0) {
                JsonHelper.truncateStrings(this.source.getPayload(), maxLength, getKeys());
                throw null;
            }
            JsonHelper.truncateStrings(this.source.getPayload(), maxLength, getKeys());
        }
    }
    /**
     * Both branches build a key from different inputs and store value under it in the same JSON
     * object that getData returns.
     */
    public final void putValue(String value) {
        int step = sOffset + 43;
        sIndex = step % 128;
        boolean odd = step % 2 != 0;
        try {
            JSONObject data;
            String key;
            if (odd) {
                data = this.getData();
                char seed = (char) (7505 - MotionEvent.axisFromString(""));
                key = decodeString(2 - TextUtils.lastIndexOf("", '0', 0, 0), seed,
                        8 - (ViewConfiguration.getScrollBarSize() >> 8));
            } else {
                data = this.getData();
                char seed = (char) (22875 >>> MotionEvent.axisFromString(""));
                key = decodeString(2 - TextUtils.lastIndexOf("", 'U', 1, 0), seed,
                        74 >>> (ViewConfiguration.getScrollBarSize() << 55));
            }
            data.put(key.intern(), value);
        } catch (JSONException ignored) {
            // a failed put leaves the payload unchanged
        }
    }
    /**
     * Returns the same JsonPayload passed to the constructor, not a copy.
     */
    public final JsonPayload getSource() {
        int step = sIndex + 23;
        sOffset = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.source;
    }
}
