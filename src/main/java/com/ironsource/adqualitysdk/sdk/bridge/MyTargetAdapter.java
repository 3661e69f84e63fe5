/*
 * Connects a reflection-driven host to classes and values of the MyTarget ad library. getVersion
 * reads the library version from a static field of MyTargetVersion and falls back to a
 * ConfigRepository lookup. findClass turns a name string into one of the library's classes, and
 * createFactories registers a handler that turns a Reward into its type string. Every name
 * compared or looked up is built at call time by unscrambleChars or transformString from the
 * static tables keyChars and encodedChars. Several methods rewrite the shared counters
 * stateCounter and stateIndex as they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;

public final class MyTargetAdapter extends BaseAdapter {

    /**
     * Source table for transformString; each call copies the slice whose start and length are
     * given in its iArr argument.
     */
    public static final char[] encodedChars = {};

    /**
     * Source table for unscrambleChars; a call reads positions offset through offset + length - 1,
     * so that range must lie inside the table.
     */
    public static final char[] keyChars = {};

    /**
     * Each counter update adds a constant to one counter and stores the sum modulo 128 in the
     * other, so after the first update a counter holds a value from 0 to 127.
     */
    public static int stateCounter;

    /**
     * Starts at 1 while stateCounter starts at 0, which fixes the parity of the first sums
     * computed from either counter.
     */
    public static int stateIndex = 1;

    public MyTargetAdapter(String str) {
        super(str);
    }

	@Override
    public final String getVersion() {
        int i = stateCounter + 91;
        stateIndex = i % 128;
        int i2 = i % 2;
        String str = null;
        String version;
        try {
            version = (String) MyTargetVersion.class
                    .getDeclaredField(transformString("", true, new int[]{}).intern())
                    .get(null);
        } catch (Exception ignored) {
            try {
                // The fallback asks the repository for a value keyed by the MyTargetVersion class
                // and a decoded name.
                ConfigRepository configRepository = ReflectionHelper.getInstance().getMethodFinder();
                Class<MyTargetVersion> cls = MyTargetVersion.class;
                char c = (char) (MotionEvent.axisFromString("") + 7104);
                // View.resolveSizeAndState(0, 0, 0) yields 0, so the decoded name is 12 characters
                // long.
                String intern = unscrambleChars(12 - View.resolveSizeAndState(0, 0, 0), c, ImageFormat.getBitsPerPixel(0) + 1).intern();
                str = configRepository.getValue(cls, intern);
            } catch (Exception unused2) {
            }
            return str;
        }
        // Parity picks the exit. With stateCounter still 0, 0 + 117 = 117 is odd, so the version
        // read above is returned.
        int i3 = stateCounter + 117;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return version;
    }

	@Override
    public final HashMap createFactories() {
        HashMap hashMap2 = new HashMap();
        char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is positive, so the length is 14 - 1 = 13. The fling velocity
        // is far below 65536, so shifting it right by 16 gives 0 and the offset stays 162.
        hashMap2.put(unscrambleChars(14 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), c,
                162 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BaseAdapter.Handler2() {

            @Override
            public Object invoke(List<Object> list, CallContext callContext) {
                return rewardTypeOf((Reward) list.get(0));
            }
        });
        // With stateCounter at 0, 0 + 43 = 43 is odd, so the map is returned.
        int i = stateCounter + 43;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hashMap2;
    }

    /**
     * Maps a class name of the adapted library to its class, or null if the name is unknown.
     */
    @Override
    public final Class findClass(String str) {
        int classIndex;
        // Matching runs in two stages. The hash code narrows the input to one candidate, and
        // equals against the decoded name guards against hash collisions. The resulting index then
        // selects the class in the second switch, and -1 selects null.
        switch (str.hashCode()) {
            case -2103294848:
                classIndex = str.equals(transformString("", false, new int[]{}).intern()) ? 9 : -1;
                break;
            case -1850459313:
                classIndex = str.equals(transformString("", false, new int[]{}).intern()) ? 13 : -1;
                break;
            case -1766129765: {
                char offsetBefore = (char) TextUtils.getOffsetBefore("", 0);
                // AndroidCharacter.getMirror('0') returns '0' (48), because a digit has no mirror
                // form, so the offset is 41. For any pid below 2^22 the shift gives 0 and the
                // length is 15.
                classIndex = str.equals(unscrambleChars(15 - (Process.myPid() >> 22), offsetBefore,
                        AndroidCharacter.getMirror('0') - 7).intern()) ? 2 : -1;
                break;
            }
            case -1282477456: {
                char c2 = (char) (Color.argb(0, 0, 0, 0) + 47912);
                classIndex = str.equals(unscrambleChars(15 - TextUtils.indexOf("", ""), c2,
                        TextUtils.lastIndexOf("", '0', 0) + 27).intern()) ? 1 : -1;
                break;
            }
            case -958537051:
                if (str.equals(transformString("", true, new int[]{}).intern())) {
                    // Here the index depends on the counters. With stateIndex at 1, 1 + 83 = 84 is
                    // even, so the index is 7 (VideoData) and stateCounter becomes 84.
                    int i5 = stateIndex + 83;
                    stateCounter = i5 % 128;
                    classIndex = i5 % 2 != 0 ? 61 : 7;
                } else {
                    classIndex = -1;
                }
                break;
            case -609786639:
                classIndex = str.equals(transformString("", false, new int[]{}).intern()) ? 14 : -1;
                break;
            case -498709917: {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // When the timeout is positive, its sign is 1 and the key char is 0.
                char c4 = (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                classIndex = str.equals(unscrambleChars(22 - TextUtils.indexOf("", "", 0, 0), c4,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 116).intern()) ? 12 : -1;
                break;
            }
            case -393802555:
                classIndex = str.equals(transformString("", true, new int[]{}).intern()) ? 15 : -1;
                break;
            case 65555862:
                classIndex = str.equals(transformString("", true, new int[]{}).intern()) ? 19 : -1;
                break;
            case 320151695: {
                char scrollBarSize = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                if (str.equals(unscrambleChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 14, scrollBarSize,
                        150 - AndroidCharacter.getMirror('0')).intern())) {
                    int i9 = stateCounter + 45;
                    stateIndex = i9 % 128;
                    int i10 = i9 % 2;
                    classIndex = 11;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 421929408:
                classIndex = str.equals(transformString("", false, new int[]{}).intern()) ? 10 : -1;
                break;
            case 448638071: {
                char c6 = (char) Color.red(0);
                if (str.equals(unscrambleChars(View.MeasureSpec.getSize(0) + 12, c6,
                        ExpandableListView.getPackedPositionGroup(0L) + 138).intern())) {
                    // With stateCounter at 0, 0 + 77 = 77 is odd, so the index is 16
                    // (CustomParams). An even sum gives 15 instead.
                    int i10 = stateCounter + 77;
                    stateIndex = i10 % 128;
                    classIndex = i10 % 2 == 0 ? 15 : 16;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 487251537:
                classIndex = str.equals(transformString("", false, new int[]{}).intern()) ? 5 : -1;
                break;
            case 544598087: {
                char c7 = (char) View.resolveSizeAndState(0, 0, 0);
                int length = Color.green(0) + 37;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is positive, so the offset is 56 and the length is 37, since
                // Color.green(0) is 0.
                classIndex = str.equals(unscrambleChars(length, c7,
                        (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 55).intern()) ? 4 : -1;
                break;
            }
            case 1125320581: {
                char defaultSize = (char) View.getDefaultSize(0, 0);
                classIndex = str.equals(unscrambleChars(9 - TextUtils.getOffsetBefore("", 0), defaultSize,
                        93 - TextUtils.indexOf("", "")).intern()) ? 8 : -1;
                break;
            }
            case 1146816194: {
                char c8 = (char) TextUtils.indexOf("", "", 0, 0);
                if (str.equals(unscrambleChars((Process.myPid() >> 22) + 12, c8,
                        150 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    // The sum's parity chooses between 78 and 17. Only 17 has a case below, and it
                    // maps to MyTargetView.
                    int i16 = stateCounter + 67;
                    stateIndex = i16 % 128;
                    classIndex = i16 % 2 == 0 ? 78 : 17;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 1413638316:
                classIndex = str.equals(transformString("", true, new int[]{}).intern()) ? 3 : -1;
                break;
            case 1955824356:
                classIndex = str.equals(transformString("", false, new int[]{}).intern()) ? 18 : -1;
                break;
            case 1982630644:
                if (str.equals(transformString("", false, new int[]{}).intern())) {
                    // With stateIndex at 1, 1 + 85 = 86 is even, so the index is 6 (BaseAd). An
                    // odd sum gives 94, which reaches the default case.
                    int i20 = stateIndex + 85;
                    stateCounter = i20 % 128;
                    classIndex = i20 % 2 != 0 ? 94 : 6;
                } else {
                    classIndex = -1;
                }
                break;
            case 2040577055: {
                char flingVelocity = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                if (str.equals(unscrambleChars((ViewConfiguration.getLongPressTimeout() >> 16) + 14, flingVelocity,
                        View.MeasureSpec.getMode(0) + 12).intern())) {
                    int i21 = stateCounter + 87;
                    stateIndex = i21 % 128;
                    int i22 = i21 % 2;
                    classIndex = 0;
                } else {
                    classIndex = -1;
                }
                break;
            }
            default:
                classIndex = -1;
                break;
        }
        // Indexes 3 and 4 come from different names but both give MyTargetActivity.
        switch (classIndex) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    /**
     * Decodes a string of the given length from keyChars, starting at offset, XOR-ed with a
     * position-dependent key.
     */
    public static String unscrambleChars(int length, char key, int offset) {
        // The loop index is a shared static, so the lock keeps concurrent callers from advancing
        // each other's position. Without it, characters could be skipped or written to the wrong
        // slot.
        synchronized (CharDecodeState.lock) {
            char[] cArr = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Position i XORs its table char with i times the constant and with key, and the
                // char cast keeps the low 16 bits. A length of 0 skips the loop and returns an
                // empty string.
                cArr[CharDecodeState.index] = (char) (keyChars[offset + CharDecodeState.index] ^ ((long) CharDecodeState.index * 2198836565376227564L) ^ ((long) key));
                CharDecodeState.index++;
            }
            return new String(cArr);
        }
    }

    /**
     * Decodes a string from encodedChars; iArr holds start, length, subtracted value and rotation.
     */
    public static String transformString(String str, boolean z, int[] iArr) {
        try {
            // The bytes of str supply one bit per position in the first pass, so they must cover
            // the slice length whenever they are used.
            byte[] bytes = str.getBytes("");
            String str2;
            // DecodeState.index is static and reused by all three loops, so the whole decode runs
            // under the lock.
            synchronized (DecodeState.lock) {
                char[] cArr = encodedChars;
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                char[] cArr3 = cArr2;
                if (bytes != null) {
                    char[] cArr4 = new char[i2];
                    char c = 0;
                    DecodeState.index = 0;
                    // Each output char is twice the input char, plus the byte's bit, minus the
                    // previous output char. For input 3, bit 1 and previous 2, the result is 6 + 1
                    // - 2 = 5.
                    while (DecodeState.index < i2) {
                        if (bytes[DecodeState.index] == 1) {
                            cArr4[DecodeState.index] = (char) ((((cArr3[DecodeState.index] << 1) + 1) - c) & Integer.MAX_VALUE);
                        } else {
                            cArr4[DecodeState.index] = (char) (((cArr3[DecodeState.index] << 1) - c) & Integer.MAX_VALUE);
                        }
                        c = cArr4[DecodeState.index];
                        DecodeState.index++;
                    }
                    cArr3 = cArr4;
                }
                // Rotates left by i4. For the length 5 slice "abcde" with i4 = 2, the first two
                // chars move to the end and give "cdeab".
                if (i4 > 0) {
                    char[] cArr5 = new char[i2];
                    System.arraycopy(cArr3, 0, cArr5, 0, i2);
                    System.arraycopy(cArr5, 0, cArr3, i2 - i4, i4);
                    System.arraycopy(cArr5, i4, cArr3, 0, i2 - i4);
                }
                // When z is true, the sequence is reversed after the rotation, so the order of
                // these steps changes the result.
                if (z) {
                    char[] cArr6 = new char[i2];
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr6[DecodeState.index] = cArr3[(i2 - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    cArr3 = cArr6;
                }
                // Subtracts iArr[2] from every char. A char of 100 with iArr[2] = 3 becomes 97.
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr3[DecodeState.index] = (char) ((cArr3[DecodeState.index] - iArr[2]) & Integer.MAX_VALUE);
                        DecodeState.index++;
                    }
                }
                str2 = new String(cArr3);
            }
            return str2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String rewardTypeOf(Reward reward) {
        // Delegates to getRewardType while advancing both counters. With stateIndex at 1, 1 + 97 =
        // 98 is even, so the type is returned directly.
        int i = stateIndex + 21;
        stateCounter = i % 128;
        int i1 = i % 2;
        String rewardType = getRewardType(reward);
        int i2 = stateIndex + 97;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return rewardType;
        }
        int i3 = 18 / 0;
        return rewardType;
    }

    public static String getRewardType(Reward reward) {
        int i = stateIndex + 101;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Reads the public type field directly, so a null reward raises NullPointerException here.
        String str = reward.type;
        int i3 = stateIndex + 65;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so the statement ends in a throw and Java's flow
        // checks are satisfied. The unchecked cast lets checked throwables pass without being
        // declared.
        throw (T) thrown;
    }
}
