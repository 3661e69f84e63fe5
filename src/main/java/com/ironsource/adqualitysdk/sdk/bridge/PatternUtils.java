/*
 * Regex and string helpers that apply single patterns or JSONArray pattern lists to text.
 * findAllGroups is the core: it compiles the pattern on every call and collects either each
 * capture group of each match or, when the pattern has no groups, the whole match. collectMatches,
 * findMatches, findFirstMatch and findFirstInArray build on it. compareVersions, isMatchingFormat,
 * removeSuffix and isLengthWithin are standalone checks. decryptString supplies the literal
 * patterns and delimiters, and most methods rewrite the shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class PatternUtils {
    // Counters driven by the obfuscated control flow.
    public static int offsetState;
    public static int toggleState = 1;

    /**
     * Example: pattern "(a)(b)" on "abab" gives [a, b, a, b], and "ab" with no groups gives [ab,
     * ab]. With onlyFirst true these become [a] and [ab]. A group that did not take part in a
     * match adds null.
     */
    public static ArrayList<String> findAllGroups(String text, String pattern, boolean onlyFirst) {
        ArrayList<String> arrayList = new ArrayList<>();
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException, which is not
        // caught here.
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() != 0) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    int i1 = toggleState + 51;
                    offsetState = i1 % 128;
                    arrayList.add(matcher.group(i));
                    if (i1 % 2 != 0) {
                        int i2 = 1 / 0;
                    }
                    if (!onlyFirst) {
                        continue;
                    }
                    int i3 = toggleState + 39;
                    offsetState = i3 % 128;
                    if (i3 % 2 != 0) {
                        throw null;
                    }
                    // With onlyFirst, returns right after the first group of the first match, so
                    // the remaining groups of that match are dropped.
                    return arrayList;
                }
                continue;
            }
            arrayList.add(matcher.group());
            if (onlyFirst) {
                int i1 = toggleState + 17;
                offsetState = i1 % 128;
                break;
            }
        }
        return arrayList;
    }

    /**
     * Concatenates the results of every pattern in array order, keeping duplicates. optString
     * turns a missing entry into an empty pattern and a non-string entry into its string form.
     */
    public static List<String> collectMatches(String input, JSONArray patterns) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            int i2 = offsetState + 33;
            toggleState = i2 % 128;
            arrayList.addAll(findAllGroups(input, patterns.optString(i), false));
        }
        int i3 = toggleState + 65;
        offsetState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return arrayList;
    }

    /**
     * onlyFirst is chosen by the parity of offsetState + 19, so only the first item is returned
     * when offsetState is odd.
     */
    public static List<String> findMatches(String text, String pattern) {
        int i = offsetState + 19;
        toggleState = i % 128;
        return findAllGroups(text, pattern, i % 2 == 0);
    }

    /**
     * With validate set and a non-empty pattern, a decoded prefix and suffix are added when the
     * pattern lacks them. The first collected item is returned, or null when nothing matches.
     */
    public static String findFirstMatch(String haystack, String pattern, boolean validate) {
        int i = offsetState + 121;
        int i1 = i % 128;
        toggleState = i1;
        if (validate) {
            i1 += 55;
            offsetState = i1 % 128;
            if (i1 % 2 != 0) {
                TextUtils.isEmpty(pattern);
                throw null;
            }
            if (!TextUtils.isEmpty(pattern)) {
                if (!pattern.startsWith(decryptString((char) (TextUtils.getOffsetAfter("", 0) + 20274), Color.rgb(0, 0, 0) + 991957522, "", "").intern())) {
                    pattern = new StringBuilder().append(decryptString((char) View.MeasureSpec.makeMeasureSpec(0, 0), 48 - AndroidCharacter.getMirror('0'), "", "").intern()).append(pattern).toString();
                    int i4 = offsetState + 5;
                    toggleState = i4 % 128;
                }
                float minVolume = AudioTrack.getMinVolume();
                if (!pattern.endsWith(decryptString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23326), (ViewConfiguration.getWindowTouchSlop() >> 8) - 1913163234, "", "").intern())) {
                    pattern = Fragment$5$$ExternalSyntheticOutline0.m(pattern).append(decryptString((char) (-16777216 - Color.rgb(0, 0, 0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1950465349, "", "").intern()).toString();
                }
            }
            int i4 = toggleState + 51;
            offsetState = i4 % 128;
        }
        // Uses onlyFirst, so the list holds at most one item: the first group or the whole first
        // match.
        ArrayList<String> findAllGroups = findAllGroups(haystack, pattern, true);
        if (findAllGroups.size() <= 0) {
            int i4 = offsetState + 95;
            toggleState = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 22 / 0;
            }
            return null;
        }
        return findAllGroups.get(0);
    }

    /**
     * Strips characters matched by a decoded regex from both strings, splits them on a decoded
     * delimiter and skips the equal leading components. Example: [1, 2, 10] against [1, 2, 9]
     * compares 10 with 9 numerically and returns 1. [1, 2] against [1, 2, 0] returns -1 by length,
     * so a trailing zero counts.
     */
    public static int compareVersions(String left, String right) {
        int i = toggleState + 15;
        offsetState = i % 128;
        String[] split = left.replaceAll(decryptString((char) (KeyEvent.getMaxKeyCode() >> 16), -1756165791 - (android.os.Process.myPid() >> 22), "", "").intern(), "")
                .split(decryptString((char) (24498 - TextUtils.indexOf("", '0', 0)), -1 - MotionEvent.axisFromString(""), "", "").intern());
        String[] split2 = right.replaceAll(decryptString((char) (TextUtils.indexOf("", '0', 0) + 1), MotionEvent.axisFromString("") - 1756165790, "", "").intern(), "")
                .split(decryptString((char) (24499 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "", "").intern());
        int i3;
        // Stops at the first index where the components differ or either array runs out.
        for (i3 = 0; i3 < split.length && i3 < split2.length && split[i3].equals(split2[i3]); i3++) {
        }
        if (i3 < split.length) {
            int i5 = toggleState + 71;
            offsetState = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 37 / 0;
            }
            if (i3 < split2.length) {
                // Components are parsed with Integer.valueOf, so a non-numeric component throws
                // NumberFormatException.
                return Integer.signum(Integer.valueOf(split[i3]).compareTo(Integer.valueOf(split2[i3])));
            }
        }
        // Reached when one array is a prefix of the other; equal lengths give 0.
        int signum = Integer.signum(split.length - split2.length);
        int i4 = offsetState + 71;
        toggleState = i4 % 128;
        return signum;
    }

    /**
     * Tries patterns in array order and returns the first non-null result from findFirstMatch, or
     * null if none match; strictCheck is passed on as validate.
     */
    public static String findFirstInArray(String haystack, JSONArray patterns, boolean strictCheck) {
        int i = offsetState + 119;
        toggleState = i % 128;
        int i2 = 0;
        while (i2 < patterns.length()) {
            String findFirstMatch = findFirstMatch(haystack, patterns.optString(i2), strictCheck);
            if (findFirstMatch != null) {
                int i4 = toggleState + 47;
                offsetState = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 25 / 0;
                }
                return findFirstMatch;
            }
            i2++;
            int i3 = toggleState + 99;
            offsetState = i3 % 128;
        }
        return null;
    }

    /**
     * Null or empty input gives false; otherwise String.matches requires the whole value to match
     * the decoded regex.
     */
    public static boolean isMatchingFormat(String value) {
        int i = offsetState + 119;
        toggleState = i % 128;
        if (TextUtils.isEmpty(value)) {
            int i3 = offsetState + 11;
            toggleState = i3 % 128;
            return false;
        }
        boolean matches = value.matches(decryptString((char) (29327 - TextUtils.indexOf("", "", 0)), KeyEvent.keyCodeFromString(""), "", "").intern());
        int i2 = toggleState + 15;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 62 / 0;
        }
        return matches;
    }

    /**
     * Cuts substring.length() chars off the end without checking that text actually ends with
     * substring. The caller must ensure substring is no longer than text, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(String text, String substring) {
        int i = offsetState + 65;
        toggleState = i % 128;
        String substring2 = text.substring(0, text.length() - substring.length());
        int i3 = toggleState + 63;
        offsetState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 64 / 0;
        }
        return substring2;
    }

    /**
     * True only for non-empty text whose length is at most maxLength; a maxLength below 1 always
     * gives false.
     */
    public static boolean isLengthWithin(String text, int maxLength) {
        int i = offsetState + 93;
        toggleState = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(text);
            throw null;
        }
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            int i2 = offsetState + 51;
            toggleState = i2 % 128;
            if (text.length() <= maxLength) {
                return true;
            }
        }
        return false;
    }

    // Decodes an obfuscated string literal.
    public static String decryptString(char c, int i, String s, String s2) {
        char[] charArray = s2.toCharArray();
        char[] charArray2 = "".toCharArray();
        char[] charArray3 = s.toCharArray();
        // CipherState's position and lastKey are shared statics, so the whole decode holds the
        // lock.
        synchronized (CipherState.lock) {
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            CipherState.position = 0;
            while (true) {
                int i2 = CipherState.position;
                if (i2 >= length) {
                    return new String(cArr3);
                }
                int i3 = (i2 + 2) % 4;
                int i4 = (i2 + 3) % 4;
                int i5 = cArr[i2 % 4] * 32718;
                char c1 = cArr2[i3];
                char c2 = (char) ((i5 + c1) % 65535);
                CipherState.lastKey = c2;
                cArr2[i4] = (char) j$$ExternalSyntheticOutline0.m$1(cArr[i4], 32718, c1, 65535);
                cArr[i4] = c2;
                int i6 = CipherState.position;
                cArr3[i6] = (char) (int) (c2 ^ charArray3[i6] ^ 0L ^ 0 ^ 59876);
                CipherState.position = i6 + 1;
            }
        }
    }
}
