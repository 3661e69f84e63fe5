/*
 * Helpers for org.json trees: merging one object into another, deep-copying by serializing and
 * reparsing, turning arrays and objects into Java lists and maps through small reader callbacks,
 * and shortening every string in a nested object or array to a maximum length. Truncation is
 * mutually recursive: truncateStrings and truncateArrayStrings hand each value to truncateValue,
 * which calls back into them for nested containers and returns a replacement only for strings.
 * List and map conversion pass a reader to toList or toMap, which decides what is stored per index
 * or key. Log tags, messages, JSON keys and the truncation suffix are produced at run time by
 * decryptString, and most methods also update the shared static counters.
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
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    // Counters that steer the control flow; they carry no data.
    public static int rotIndex = 1;
    public static int rotCount;
    // Character table that decryptString reads from.
    public static final char[] emptyChars = {};

    /**
     * Supplies the map value for one key; toMap stores whatever it returns, null included.
     */
    public interface ObjectReader<T> {
        T extract(JSONObject object, java.lang.String key);
    }

    /**
     * Supplies the list element at one index; toList drops any index for which it returns null.
     */
    public interface ArrayReader<T> {
        T extract(JSONArray array, int index);
    }

    /**
     * Merges every key of source into target, overwriting same-named keys, and keeps the excluded
     * key because removeExcluded is passed as false.
     */
    public static void putAll(JSONObject target, JSONObject source) {
        int step = rotCount + 113;
        rotIndex = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        putAllOmitting(target, source, false);
        int endStep = rotIndex + 15;
        rotCount = endStep % 128;
        if (endStep % 2 == 0) {
            return;
        }
        int junk = 11 / 0;
    }

    /**
     * A null array gives null rather than an empty list. Elements come straight from JSONArray.opt
     * through toObjectList, with no conversion to String.
     */
    public static List<java.lang.String> toStringList(JSONArray array) {
        if (array != null) {
            List<java.lang.String> objectList = toObjectList(array);
            int step = rotCount + 125;
            rotIndex = step % 128;
            int parity = step % 2;
            return objectList;
        }
        int start = rotIndex;
        int step = start + 39;
        rotCount = step % 128;
        int parity = step % 2;
        int endStep = start + 55;
        rotCount = endStep % 128;
        int endParity = endStep % 2;
        return null;
    }

    /**
     * optJSONArray yields null both when the key is absent and when its value is not an array, so
     * {"a":"x"} with key "a" returns fallback.
     */
    public static List<java.lang.String> optStringList(JSONObject object, java.lang.String key, List<java.lang.String> fallback) {
        int step = rotIndex + 85;
        rotCount = step % 128;
        JSONArray optJSONArray = object.optJSONArray(key);
        if (step % 2 != 0) {
            int junk = 10 / 0;
        }
        if (optJSONArray != null) {
            return toStringList(optJSONArray);
        }
        int endStep = rotCount + 51;
        int next = rotIndex = endStep % 128;
        int lastStep = next + 87;
        rotCount = lastStep % 128;
        return fallback;
    }

    /**
     * Shortens, in place, every string reachable from object to maxLength plus a suffix,
     * descending into nested objects and arrays. Top-level keys listed in skippedKeys are left
     * untouched, but nested objects are always processed with no skip list.
     */
    public static void truncateStrings(JSONObject object, int maxLength, List<java.lang.String> skippedKeys) {
        int step = rotCount + 27;
        rotIndex = step % 128;
        int parity = step % 2;
        try {
            JSONArray names = object.names();
            // names() is null when the object has no keys, so an empty object needs no work.
            if (names == null) {
                return;
            }
            for (int index = 0; index < names.length(); index++) {
                int loopStep = rotIndex + 29;
                rotCount = loopStep % 128;
                java.lang.String name = names.optString(index);
                java.lang.String value = null;
                if (skippedKeys != null) {
                    int checkStep = rotIndex + 115;
                    rotCount = checkStep % 128;
                    if (checkStep % 2 != 0) {
                        skippedKeys.contains(name);
                        throw null;
                    }
                    if (skippedKeys.contains(name)) {
                        continue;
                    }
                }
                // For a nested object or array the value is shortened in place and null comes
                // back, so nothing is written; numbers, booleans and other types also give null
                // and stay as they are.
                java.lang.String truncateValue = truncateValue(maxLength, object.opt(name));
                if (truncateValue != null) {
                    // An empty string leaves value null, and putting null under a name makes
                    // org.json drop that key instead of storing an empty string.
                    if (!truncateValue.equals("")) {
                        value = truncateValue;
                    } else {
                        int emptyStep = rotIndex + 69;
                        rotCount = emptyStep % 128;
                    }
                    object.put(name, value);
                }
                int endStep = rotCount + 65;
                rotIndex = endStep % 128;
            }
        } catch (JSONException e) {
            char c = (char) (4731 - (android.os.Process.myTid() >> 22));
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            java.lang.String tag = decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9, c,
                    -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
            char c1 = (char) (21038 - TextUtils.getOffsetBefore("", 0));
            Logger2.logError(tag, decryptString((ViewConfiguration.getLongPressTimeout() >> 16) + 21, c1,
                    (byte) KeyEvent.getModifierMetaStateMask() + 10).intern(), e);
        }
    }

    /**
     * Deep copy that keeps the excluded key; see copyOmitting for null and parse-failure
     * behaviour.
     */
    public static JSONObject copy(JSONObject source) {
        int step = rotIndex + 67;
        rotCount = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        JSONObject copyOmitting = copyOmitting(source, false);
        int endStep = rotIndex + 13;
        rotCount = endStep % 128;
        int endParity = endStep % 2;
        return copyOmitting;
    }

    /**
     * Copies each element as returned by JSONArray.opt, with the element type left unchecked
     * against T.
     */
    public static <T> List<T> toObjectList(JSONArray array) {
        List list = toList(array, new OptValueReader());
        int step = rotCount + 17;
        rotIndex = step % 128;
        int parity = step % 2;
        if (!(parity == 0)) {
            return list;
        }
        throw null;
    }

    /**
     * Returns null for a null array; otherwise a new list in array order holding every non-null
     * reader result, so it can be shorter than the array.
     */
    public static <T> List<T> toList(JSONArray array, ArrayReader<T> reader) {
        int step = rotIndex + 81;
        rotCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (array != null) {
            ArrayList arrayList = new ArrayList();
            for (int index = 0; index < array.length(); index++) {
                Object extract = reader.extract(array, index);
                if (!(extract == null)) {
                    arrayList.add(extract);
                    int addStep = rotIndex + 59;
                    rotCount = addStep % 128;
                    int addParity = addStep % 2;
                }
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Deep copy made by writing source to JSON text and parsing it back, so the result shares no
     * nested objects with source. A null source or a parse failure yields a new empty object,
     * never null.
     */
    public static JSONObject copyOmitting(JSONObject source, boolean removeExcluded) {
        int step = rotIndex + 31;
        rotCount = step % 128;
        int parity = step % 2;
        if (!(parity == 0)) {
            throw null;
        }
        if (!(source != null)) {
            return new JSONObject();
        }
        try {
            JSONObject result = new JSONObject(source.toString());
            // The excluded key is removed from the copy only; source keeps it.
            if (removeExcluded) {
                result.remove(JsonKeys.EXCLUDED_KEY);
            }
            int endStep = rotCount + 31;
            rotIndex = endStep % 128;
            if (!(endStep % 2 == 0)) {
                return result;
            }
            throw null;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Truncates each element of array in index order via truncateArrayElement; nested containers
     * are changed in place and strings are replaced in their slots.
     */
    public static void truncateArrayStrings(JSONArray array, int maxLength) throws JSONException {
        int step = rotIndex + 13;
        int next = rotCount = step % 128;
        int secondStep = next + 21;
        rotIndex = secondStep % 128;
        int index = 0;
        while (index < array.length()) {
            int loopStep = rotIndex + 27;
            rotCount = loopStep % 128;
            if (loopStep % 2 != 0) {
                truncateArrayElement(index, maxLength, array);
                index += 36;
                continue;
            }
            truncateArrayElement(index, maxLength, array);
            index++;
        }
    }

    /**
     * Builds a map from every key to its optString form, using OptStringReader; a null object
     * gives null.
     */
    public static Map<java.lang.String, java.lang.String> toStringMap(JSONObject object) {
        Map<java.lang.String, java.lang.String> map = toMap(object, new OptStringReader());
        int step = rotCount + 23;
        rotIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Only a string element is written back; for objects and arrays truncateValue has already
     * changed them in place and returned null, and other types are left alone.
     */
    public static void truncateArrayElement(int index, int maxLength, JSONArray array) throws JSONException {
        java.lang.String truncateValue = truncateValue(maxLength, array.opt(index));
        if (truncateValue != null) {
            int putStep = rotIndex + 13;
            rotCount = putStep % 128;
            array.put(index, truncateValue);
        }
        int endStep = rotIndex + 91;
        rotCount = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Copies each key of source into target, overwriting existing entries, and silently skips
     * values that put rejects with a JSONException. Nothing happens when either object is null.
     */
    public static void putAllOmitting(JSONObject target, JSONObject source, boolean removeExcluded) {
        int step = rotIndex + 117;
        rotCount = step % 128;
        if (step % 2 != 0) {
            int junk = 37 / 0;
            if (target == null) {
                return;
            }
        } else if (target == null) {
            return;
        }
        if (source != null) {
            Iterator<java.lang.String> keys = source.keys();
            while (keys.hasNext()) {
                int loopStep = rotCount + 17;
                rotIndex = loopStep % 128;
                int branch = loopStep % 2 == 0 ? 8 : 13;
                java.lang.String next = keys.next();
                if (branch == 8) {
                    try {
                        target.put(next, source.opt(next));
                    } catch (JSONException e) {
                        continue;
                    }
                    throw null;
                }
                try {
                    target.put(next, source.opt(next));
                } catch (JSONException e) {
                    // values that cannot be stored are skipped
                }
            }
            // Removal happens after the merge, so the excluded key is dropped from target even if
            // target held it before the call.
            if (removeExcluded) {
                int removeStep = rotCount + 61;
                rotIndex = removeStep % 128;
                int removeParity = removeStep % 2 == 0 ? 0 : 1;
                target.remove(JsonKeys.EXCLUDED_KEY);
                if (removeParity != 1) {
                    int junk = 73 / 0;
                }
                int endStep = rotIndex + 91;
                rotCount = endStep % 128;
            }
        }
    }

    /**
     * Builds a four-entry object whose key names are decoded at run time. A firstLong of 0 or more
     * takes the first branch and stores the four arguments as given; -1 or below stores -1 under
     * each of the four keys written by the second branch.
     */
    public static JSONObject buildInfo(int firstInt, int secondInt, long firstLong, long secondLong) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (firstLong > -1L) {
                int step = rotCount + 3;
                rotIndex = step % 128;
                char c = (char) (-1 - android.os.Process.getGidForName(""));
                int length = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                jSONObject.put(decryptString(length, c,
                        45 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), firstInt);
                float complexToFloat = TypedValue.complexToFloat(0);
                char c1 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                jSONObject.put(decryptString(1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), c1,
                        45 - KeyEvent.normalizeMetaState(0)).intern(), secondInt);
                char c2 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43130);
                jSONObject.put(decryptString(1 - KeyEvent.normalizeMetaState(0), c2,
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 46).intern(), firstLong);
                char c3 = (char) ((android.os.Process.getThreadPriority(0) + 20) >> 6);
                jSONObject.put(decryptString(1 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), c3,
                        AndroidCharacter.getMirror('0') - 1).intern(), secondLong);
                int endStep = rotCount + 83;
                rotIndex = endStep % 128;
                return jSONObject;
            }
            char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
            jSONObject.put(decryptString(View.getDefaultSize(0, 0) + 1, c, 44 - KeyEvent.normalizeMetaState(0)).intern(), -1);
            char c1 = (char) View.combineMeasuredStates(0, 0);
            jSONObject.put(decryptString(((android.os.Process.getThreadPriority(0) + 20) >> 6) + 1, c1, Color.argb(0, 0, 0, 0) + 45)
                    .intern(), -1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char c2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43129);
            jSONObject.put(decryptString(1 - (ViewConfiguration.getScrollBarSize() >> 8), c2,
                    46 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), -1);
            char c3 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            jSONObject.put(decryptString(1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), c3,
                    View.resolveSizeAndState(0, 0, 0) + 47).intern(), -1);
            return jSONObject;
        } catch (JSONException e) {
            char c = (char) (4731 - Color.green(0));
            java.lang.String tag = decryptString(Color.alpha(0) + 9, c, TextUtils.indexOf("", "")).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            char c1 = (char) (61802 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            Logger2.logError(tag, decryptString((ViewConfiguration.getTapTimeout() >> 16) + 29, c1,
                    48 - KeyEvent.normalizeMetaState(0)).intern(), e);
        }
        return jSONObject;
    }

    /**
     * Returns the shortened string for a String value and null for anything else. For example,
     * with maxLength 3, "abcdef" becomes "abc" followed by the decoded suffix, while "abc" is
     * returned unchanged; nested objects and arrays are truncated in place by recursion and give
     * null. A negative maxLength makes substring throw for any string value.
     */
    public static java.lang.String truncateValue(int maxLength, java.lang.Object value) throws JSONException {
        int start = rotIndex;
        int step = start + 75;
        int next = step % 128;
        rotCount = next;
        if (step % 2 != 0) {
            boolean isObject = value instanceof JSONObject;
            throw null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            next += 123;
            rotIndex = next % 128;
            // Nested objects are walked with no skip list, so skippedKeys applies only to the
            // outermost object.
            truncateStrings(object, maxLength, null);
            int current = rotCount;
            int checkStep = current + 121;
            rotIndex = checkStep % 128;
            if (checkStep % 2 == 0) {
                throw null;
            }
            current += 3;
            rotIndex = current % 128;
        } else if (value instanceof JSONArray) {
            start += 91;
            rotCount = start % 128;
            truncateArrayStrings((JSONArray) value, maxLength);
        } else if (value instanceof java.lang.String) {
            start += 57;
            rotCount = start % 128;
            if (start % 2 != 0) {
                ((java.lang.String) value).length();
                throw null;
            }
            java.lang.String str = (java.lang.String) value;
            if (str.length() > maxLength) {
                StringBuilder builder = new StringBuilder().append(str.substring(0, maxLength));
                char c = (char) (54504 - TextUtils.getTrimmedLength(""));
                float complexToFloat = TypedValue.complexToFloat(0);
                java.lang.String truncated = builder.append(decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14, c,
                        30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()).toString();
                int endStep = rotIndex + 81;
                rotCount = endStep % 128;
                if (endStep % 2 != 0) {
                    throw null;
                }
                return truncated;
            }
            return str;
        }
        return null;
    }

    /**
     * Returns null for a null object; otherwise a new HashMap with one entry per key, including
     * keys whose reader result is null, in no particular order.
     */
    public static <T> Map<java.lang.String, T> toMap(JSONObject object, ObjectReader<T> reader) {
        int step = rotIndex + 17;
        rotCount = step % 128;
        int parity = step % 2;
        if ((object != null ? (char) 23 : '`') != 23) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<java.lang.String> keys = object.keys();
        while (keys.hasNext()) {
            java.lang.String next = keys.next();
            hashMap.put(next, reader.extract(object, next));
            int loopStep = rotCount + 81;
            rotIndex = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return hashMap;
    }

    // Decodes length characters of the table, starting at offset, with a position-dependent key.
    public static java.lang.String decryptString(int length, char key, int offset) {
        java.lang.String str;
        // The position counter lives in a static field of DecodeState2, so the shared lock keeps
        // concurrent calls from resetting or advancing each other's index.
        synchronized (DecodeState2.lock) {
            char[] chars = new char[length];
            DecodeState2.index = 0;
            while (DecodeState2.index < chars.length) {
                // Each character's mask depends on its position: index 0 uses key itself, later
                // positions mix in the index times a fixed constant.
                char mask = (char) (key ^ (DecodeState2.index * -5889227620079527275L));
                int pos = DecodeState2.index;
                chars[pos] = (char) (emptyChars[pos + offset] ^ mask);
                DecodeState2.index = pos + 1;
            }
            str = new java.lang.String(chars);
        }
        return str;
    }
}
