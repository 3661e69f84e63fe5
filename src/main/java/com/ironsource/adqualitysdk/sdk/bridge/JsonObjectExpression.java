/*
 * Builds a JSONObject from named sub-expressions. The constructor copies the given map into
 * entries, passing each key through NameNormalizer.intern. evaluate executes every entry's
 * expression and puts its value into a fresh JSONObject under that key. toString prints each key
 * and value between strings decoded by the static decode helper. Equality and hashing delegate to
 * entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExpression extends Expression {
    // Counters driving the obfuscator's opaque branch predicates.
    public static int branchSeed = 1;
    public static int branchState;
    /**
     * Keys are the normalized names. Iteration follows HashMap order, not insertion order, and
     * that order decides both the printed order and the order in which expressions run in
     * evaluate.
     */
    public final HashMap entries = new HashMap<>();

    public JsonObjectExpression(Map<String, Expression> map, Environment env) {
        super(env);
        for (String s : map.keySet()) {
            // If two source keys normalize to the same name, the expression put later during this
            // loop replaces the earlier one.
            entries.put(NameNormalizer.intern(s), map.get(s));
        }
    }

    // Decodes an obfuscated string constant.
    public static String decode(int key, String s) {
        // Each char is XORed with key times its index and with a fixed 64-bit constant, keeping
        // the low 16 bits. The key and index live in KeyedDecodeState, so the loop holds its lock.
        char[] cs = s.toCharArray();
        synchronized (KeyedDecodeState.lock) {
            KeyedDecodeState.key = key;
            char[] cs1 = new char[cs.length];
            KeyedDecodeState.index = 0;
            while (true) {
                int i1 = KeyedDecodeState.index;
                if (i1 >= cs.length) {
                    return new String(cs1);
                }
                cs1[i1] = (char) (int) (cs[i1] ^ KeyedDecodeState.key * i1 ^ 0xab40f7ee06a59116L);
                KeyedDecodeState.index++;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        int i = branchState + 105;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class c = o.getClass();
            if ((JsonObjectExpression.class != c ? 4 : 0) != 4) {
                JsonObjectExpression other = (JsonObjectExpression) o;
                Map map = entries;
                HashMap map1 = other.entries;
                if (map != null) {
                    int i1 = branchSeed + 3;
                    branchState = i1 % 128;
                    int i2 = i1 % 2;
                    // Map.equals compares key/value pairs regardless of iteration order.
                    return map.equals(map1);
                }
                if (map1 == null) {
                    return true;
                }
                int i1 = branchSeed + 35;
                branchState = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Map map = entries;
        if ((map != null ? 99 : 76) != 76) {
            // A HashMap's hash is the sum of its entry hashes, so it does not depend on order,
            // which matches equals.
            int hashCode = map.hashCode();
            int i = branchState + 59;
            branchSeed = i % 128;
            if ((i % 2 == 0 ? 33 : 94) != 33) {
                return hashCode;
            }
            int i1 = 5 / 0;
            return hashCode;
        }
        int i = branchState + 7;
        branchSeed = i % 128;
        int i1 = i % 2;
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode(ExpandableListView.getPackedPositionGroup(0L) + 56687, "").intern());
        HashMap map = entries;
        Iterator iterator = map.keySet().iterator();
        // i is 1 only before the first entry. The separator in the next branch is therefore
        // written between entries, never before the first one.
        int i = 1;
        while (iterator.hasNext()) {
            int i1 = branchState + 79;
            branchSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 4 : 11) == 4) {
                String s = (String) iterator.next();
                throw null;
            }
            String s = (String) iterator.next();
            if ((i == 0 ? 36 : 47) == 36) {
                int i2 = branchState + 69;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                float length = PointF.length(0.0F, 0.0F);
                builder.append(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 26021, "").intern());
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // For each entry, the output is a decoded prefix, the key, a decoded separator, and
            // then the value expression's string form.
            builder.append(decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31222, "").intern());
            builder.append(s);
            builder.append(decode(TextUtils.lastIndexOf("", '0') + 56682, "").intern());
            builder.append(map.get(s));
            int i2 = branchSeed + 75;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            i = 0;
        }
        return builder.append(decode(61006 - TextUtils.indexOf("", '0', 0, 0), "").intern()).toString();
    }

    @Override
    public final EvalResult evaluate(VariableStore vars, Resolver resolver) {
        JSONObject object = new JSONObject();
        HashMap map = entries;
        Iterator iterator = map.keySet().iterator();
        while (!!iterator.hasNext()) {
            int i = branchSeed + 19;
            branchState = i % 128;
            int i1 = i % 2;
            String s = (String) iterator.next();
            // Each expression runs with the same store and resolver, in the HashMap's key order,
            // so side effects between entries occur in an unspecified order.
            EvalResult result = ((Expression) map.get(s)).execute(vars, resolver);
            try {
                // JSONObject.put throws JSONException for values it rejects, such as a non-finite
                // number. That entry is then logged through ErrorLogger under the resolver's tag,
                // with this expression's describe() text, and left out while the loop continues.
                object.put(s, result.getValue());
            } catch (JSONException e) {
                ErrorLogger.logError(resolver.getTag(),
                        new StringBuilder()
                        .append(decode(AndroidCharacter.getMirror('0') + 34409,
                        "")
                        .intern()).append(describe()).toString(), e);
            }
        }
        // The result wraps the JSONObject itself, so an entry that failed to put is simply absent.
        EvalResult result = new EvalResult(object);
        int i = branchSeed + 75;
        branchState = i % 128;
        int i1 = i % 2;
        return result;
    }
}
