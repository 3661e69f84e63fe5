/*
 * Exposes a set of fields to callers that name an operation by string. invoke matches the name,
 * then reads or writes name, amount, text, extra, active or enabled, or returns a derived string
 * or JSON object. Most setter operations return null, but one sets active and returns it. toJson
 * packs name, amount and text into a nested object under a payload key, adding active only when
 * something else was written. decodeString and decryptString build operation names and string
 * pieces at runtime, each under its own state lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge extends Args implements Invoker {
    public String name;
    /**
     * -1.0 marks the amount as unset: toJson writes amount only when it is above -1.0, so any
     * value at or below -1.0 is left out.
     */
    public double amount = -1.0;
    public String text;
    public String extra = "";
    public boolean active = false;
    public boolean enabled;

    /**
     * Any name that matches no case, or whose hash matches but whose text differs, reaches break
     * and returns null. A null method throws NullPointerException at hashCode.
     */
    @Override
    public final Object invoke(String method, List<Object> args, CallContext context) {
        // Method names are decoded at runtime; the hash selects the single candidate to compare against.
        switch (method.hashCode()) {
            case -2010356102:
                if (method.equals(decodeString("", false, new int[]{}).intern())) {
                    String suffix;
                    // enabled picks which of two keyed strings becomes the suffix.
                    if (!enabled) {
                        suffix = decryptString(23827 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
                    } else {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        suffix = decryptString(20730 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                "").intern();
                    }
                    // Joins two decoded pieces with extra and the chosen suffix. If extra was set
                    // to null, StringBuilder appends the four letters null in its place.
                    return new StringBuilder()
                            .append(decodeString("", false, new int[]{}).intern())
                            .append(extra)
                            .append(decodeString("", false, new int[]{}).intern())
                            .append(suffix)
                            .toString();
                }
                break;
            case -1679773410:
                if (method.equals(decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14503, "").intern())) {
                    // Setter cases return nothing themselves; control reaches break and then the
                    // final return null.
                    setText(get(args, 0, String.class));
                }
                break;
            case -1457409854:
                if (method.equals(decryptString((android.os.Process.myPid() >> 22) + 59879, "").intern())) {
                    return name;
                }
                break;
            case -1033133001:
                if (method.equals(decodeString("", false, new int[]{}).intern())) {
                    setAmount(get(args, 0, Double.class));
                }
                break;
            case -869156349: {
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the sign term adds nothing and the key stays 45439.
                if (method.equals(decryptString(45439 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "").intern())) {
                    return toJson();
                }
                break;
            }
            case -303276684:
                if (method.equals(decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 60589, "").intern())) {
                    return extra;
                }
                break;
            case 91962794: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (method.equals(decryptString(21893 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "").intern())) {
                    return text;
                }
                break;
            }
            case 701278346:
                if (method.equals(decodeString("", true, new int[]{}).intern())) {
                    // Assigning the Boolean to a primitive unboxes it, so a null argument throws
                    // NullPointerException.
                    enabled = get(args, 0, Boolean.class);
                }
                break;
            case 1006114614:
                if (method.equals(decodeString("", false, new int[]{}).intern())) {
                    setName(get(args, 0, String.class));
                }
                break;
            case 1009851624:
                if (method.equals(decryptString(View.combineMeasuredStates(0, 0) + 61961, "").intern())) {
                    // The value is stored as given, so a null here flows into the builder used by
                    // the first case.
                    extra = get(args, 0, String.class);
                }
                break;
            case 1314266045:
                if (method.equals(decryptString(TextUtils.indexOf("", '0', 0) + 34820, "").intern())) {
                    // Unlike the other setters, this case returns the new active value instead of
                    // null.
                    setActive(get(args, 0, Boolean.class));
                    return active;
                }
                break;
            case 1402845873:
                if (method.equals(decodeString("", false, new int[]{}).intern())) {
                    return active;
                }
                break;
            case 1641431166:
                if (method.equals(decodeString("", false, new int[]{}).intern())) {
                    return enabled;
                }
                break;
            case 1712841667:
                // The mask is cast to byte before the subtraction, so only its low 8 bits, read as
                // a signed value, change the key.
                if (method.equals(decryptString(2178 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern())) {
                    return amount;
                }
                break;
            default:
                break;
        }
        return null;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * A null argument throws NullPointerException at doubleValue.
     */
    public final void setAmount(Double amount) {
        this.amount = amount.doubleValue();
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Example: name set, text null, amount 2.5 and active true give a payload holding name, amount
     * and active. With name and text null and amount -1.0 the map stays empty, active is ignored,
     * and the returned container has no entries.
     */
    public final JSONObject toJson() {
        JSONObject container = new JSONObject();
        JSONObject map = new JSONObject();
        try {
            // org.json put removes the key when the value is null, so a null name or text leaves
            // no entry.
            map.put(StringTable.KEY_NAME, name);
            if (amount > -1.0) {
                map.put(StringTable.KEY_AMOUNT, amount);
            }
            map.put(StringTable.KEY_TEXT, text);
        } catch (JSONException exception) {
            // ignored: the remaining entries are still written below
        }
        try {
            // active alone never creates a payload; it is added only to a map that already holds
            // an entry.
            if (map.length() > 0) {
                if (active) {
                    map.put(StringTable.KEY_ACTIVE, true);
                }
                container.put(StringTable.KEY_PAYLOAD, map);
            }
        } catch (JSONException exception) {
            // ignored: an empty container is returned
        }
        return container;
    }

    /**
     * Source table for decodeString: each call copies the slice chosen by flags[0] and flags[1].
     */
    public static final char[] encodedChars = {};

    /**
     * flags holds offset, length, shift and rotation, in that order. offset plus length must fit
     * in encodedChars, and rotation must not exceed length. The steps run in a fixed order:
     * bit-guided unfolding, left rotation, optional reversal, then subtraction of the shift.
     */
    public static String decodeString(String input, boolean reverse, int[] flags) {
        byte[] bytes;
        try {
            bytes = input.getBytes("");
        } catch (UnsupportedEncodingException exception) {
            // The throw keyword before the call lets the compiler see that this path ends, so
            // bytes counts as assigned below.
            throw sneakyThrow(exception);
        }
        // DecoderState.index is shared static state, so the whole decode runs under its lock.
        synchronized (DecoderState.lock) {
            int offset = flags[0];
            int length = flags[1];
            int shift = flags[2];
            int rotation = flags[3];
            char[] charStore = new char[length];
            System.arraycopy(encodedChars, offset, charStore, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecoderState.index = 0;
                char previous = '\0';
                while (DecoderState.index < length) {
                    int position = DecoderState.index;
                    // Each char is twice its stored value, plus one when the byte is 1, minus the
                    // previous decoded char. Stored 50 with byte 1 at the start gives 101, then
                    // stored 60 with byte 0 gives 120 - 101 = 19. bytes needs at least length
                    // entries.
                    if (bytes[position] == 1) {
                        decoded[position] = (char) ((charStore[position] << 1) + 1 - previous);
                    } else {
                        decoded[position] = (char) ((charStore[position] << 1) - previous);
                    }
                    previous = decoded[position];
                    DecoderState.index = position + 1;
                }
                charStore = decoded;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(charStore, 0, copy, 0, length);
                System.arraycopy(copy, 0, charStore, length - rotation, rotation);
                System.arraycopy(copy, rotation, charStore, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    int position = DecoderState.index;
                    reversed[position] = charStore[length - position - 1];
                    DecoderState.index = position + 1;
                }
                charStore = reversed;
            }
            // Subtracts flags[2] from every char, so with shift 3 a 'd' becomes 'a'.
            if (shift > 0) {
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    int position = DecoderState.index;
                    charStore[position] -= flags[2];
                    DecoderState.index = position + 1;
                }
            }
            return new String(charStore);
        }
    }

    /**
     * Same scheme as the ConfigPayload version but with its own 64-bit constant. Both use the same
     * KeyState lock and fields, so calls from either class are serialized against each other.
     */
    public static String decryptString(int key, String input) {
        char[] data = input.toCharArray();
        synchronized (KeyState.lock) {
            KeyState.key = key;
            char[] buffer = new char[data.length];
            KeyState.index = 0;
            while (KeyState.index < data.length) {
                int position = KeyState.index;
                buffer[position] = (char) (int) (data[position] ^ KeyState.key * position ^ 0x1e71656b4e35341L);
                KeyState.index++;
            }
            return new String(buffer);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the checked exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
