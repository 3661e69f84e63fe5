/*
 * Tracks lifecycle callbacks for activities whose class matches a target class, forwards each one
 * to a delegate, and keeps session flags that decide when web views are notified and when an
 * activity is released. Every callback is wrapped in a SafeRunnable and dispatched through
 * postTask, so a config flag decides whether the work runs at once or delayed. The flags are
 * shared across callbacks: create restores sessionStarted from the Bundle, resume sets it and
 * calls notifyWebViews, save-instance-state writes it back, and stop or destroy release a
 * finishing activity. The inner AdConfig2 parses settings from JSON, using keys decoded at
 * runtime.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker2 extends AdBridge implements ActivityCallbacks {

    /**
     * Read by decodeWithXOR as a grid six columns wide, indexed as row * 6 + column.
     */
    public static char[] lookupTable;
    /**
     * Bundle key under which sessionStarted is saved and restored across activity recreation; it
     * is computed once at class load.
     */
    public static final String stateKey;
    /**
     * decodeWithXOR consumes its input two characters at a time; with an odd length, the last
     * character is handled on its own.
     */
    private static final int CHUNK_SIZE = 2;
    /**
     * Receives each forwarded lifecycle call for tracked activities.
     */
    public ActivityCallbacks delegate;
    /**
     * isTrackedActivity compares activities against this class; while it is null, no activity is
     * tracked and every callback body is skipped.
     */
    public Class<?> targetClass;
    /**
     * Set on the first tracked resume, saved in the Bundle under stateKey, and cleared by
     * handleFinishing or by a create without saved state.
     */
    public boolean sessionStarted = false;
    public boolean foreground = false;
    /**
     * True from onActivitySaveInstanceState until the next tracked resume; while it is set,
     * onActivityStopped does not release the activity.
     */
    public boolean savedState = false;
    /**
     * Set when an activity is recreated from a Bundle, so that the next resume still notifies web
     * views even though sessionStarted came back true; each tracked resume clears it.
     */
    public boolean resumedFlag = false;
    public AdConfig2 config;

    static {
        lookupTable = new char[]{};
        byte shift = (byte) (AndroidCharacter.getMirror('0') + 49);
        stateKey = decodeWithXOR("", KeyEvent.normalizeMetaState(0) + 39, shift).intern();
    }

    /**
     * The JSON is parsed into AdConfig2 before this returns; the object is stored both as the base
     * settings and as the typed config, and a DeferredStart for this tracker is then scheduled.
     */
    public ActivityTracker2(JSONObject src, ReportListener reportListener) {
        super(reportListener);
        AdConfig2 adConfig = new AdConfig2(src);
        settings = adConfig;
        config = adConfig;
        TaskExecutor.schedule(new DeferredStart(this));
    }

    @Override
    public final ViewProvider<WebView, Activity> asPair() {
        return this;
    }

    @Override
    public final ViewResolver createBridge() {
        return new ActivityViewResolver();
    }

    /**
     * Static accessors that the anonymous SafeRunnable callbacks below use to read and write
     * tracker state.
     */
    public static ActivityCallbacks getDelegate(ActivityTracker2 tracker) {
        return tracker.delegate;
    }

    public static boolean isSessionStarted(ActivityTracker2 tracker) {
        return tracker.sessionStarted;
    }

    public static boolean isForeground(ActivityTracker2 tracker) {
        return tracker.foreground;
    }

    public static AdConfig2 getConfig(ActivityTracker2 tracker) {
        return tracker.config;
    }

    public static boolean isTracked(ActivityTracker2 tracker, Activity activity) {
        return tracker.isTrackedActivity(activity);
    }

    public final void setDelegate(ActivityCallbacks delegate) {
        this.delegate = delegate;
    }

    public static void setForeground(ActivityTracker2 tracker, boolean value) {
        tracker.foreground = value;
    }

    @Override
    public final View getView(Object pair) {
        Activity activity = (Activity) pair;
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Hex form of the activity's hashCode, used as its id in notifyWebViews; for example, a hash
     * of 255 gives "ff". Two activities can share an id if their hashes match.
     */
    public static String activityId(Activity activity) {
        return Integer.toHexString(activity.hashCode());
    }

    /**
     * Clears the delegate and adds this tracker to the shared lifecycle registry so it starts
     * receiving callbacks; unregister removes it.
     */
    public final void register() {
        postTask(null);
        setDelegate(null);
        ActivityLifecycleRegistry.getInstance().add(this);
    }

    public final void unregister() {
        ActivityLifecycleRegistry.getInstance().remove(this);
    }

    /**
     * Every callback goes through here: when enabledFlag is false, tasks go to
     * TaskExecutor.execute, and otherwise to executeDelayed.
     */
    public final void postTask(final SafeRunnable task) {
        if (!config.enabledFlag) {
            TaskExecutor.execute(task);
        } else {
            TaskExecutor.executeDelayed(task);
        }
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityCreated(activity, savedInstanceState);
                    setForeground(ActivityTracker2.this, false);
                    if (savedInstanceState != null) {
                        sessionStarted = savedInstanceState.getBoolean(stateKey);
                        if (isSessionStarted(ActivityTracker2.this)) {
                            setForeground(ActivityTracker2.this, true);
                        }
                        resumedFlag = true;
                    } else {
                        sessionStarted = false;
                    }
                }
            }
        });
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityStarted(activity);
                }
            }
        });
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityResumed(activity);
                    savedState = false;
                    setForeground(ActivityTracker2.this, true);
                    if ((!isSessionStarted(ActivityTracker2.this) || resumedFlag) && !activity.isFinishing()) {
                        String activityId = activityId(activity);
                        JSONObject jsonObject = new JSONObject();

                        if (!sessionStarted) {
                            sessionStarted = true;
                        } else {
                            try {
                                jsonObject.put(StringTable.constant51, true);
                            } catch (JSONException exception) {
                                byte tagShift = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 68);
                                String tag = decodeWithXOR("", TextUtils.lastIndexOf("", '0') + 18, tagShift).intern();
                                StringBuilder builder = new StringBuilder();
                                byte messageShift = (byte) (Color.blue(0) + 94);
                                AdQualityLogger.error(tag,
                                        builder.append(decodeWithXOR("", View.getDefaultSize(0, 0) + 32, messageShift).intern())
                                                .append(exception.getLocalizedMessage()).toString());
                            }
                        }
                        notifyWebViews(jsonObject, activityId, activity);
                    }
                    // Cleared even when no notification was sent, so only the first resume after a
                    // restore counts as one.
                    resumedFlag = false;
                }
            }
        });
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityPaused(activity);
                }
            }
        });
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivitySaveInstanceState(activity, outState);
                    if (outState != null) {
                        outState.putBoolean(stateKey, isSessionStarted(ActivityTracker2.this));
                    }
                    savedState = true;
                }
            }
        });
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityStopped(activity);
                    if (isForeground(ActivityTracker2.this) && !savedState && activity.isFinishing()) {
                        handleFinishing(activity);
                    }
                }
            }
        });
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityDestroyed(activity);
                    if (isForeground(ActivityTracker2.this) && isSessionStarted(ActivityTracker2.this) && activity.isFinishing()) {
                        handleFinishing(activity);
                    }
                }
            }
        });
    }

    /**
     * Releases the activity first, then resets sessionStarted so that the next tracked resume
     * starts a new session.
     */
    public final void handleFinishing(Activity activity) {
        releaseActivity(activity);
        sessionStarted = false;
    }

    /**
     * When config.enabled is true, only the exact class matches; otherwise targetClass or any
     * subclass matches. For example, with targetClass BaseActivity and an activity of a subclass
     * of it, the activity is tracked only when enabled is false.
     */
    public final boolean isTrackedActivity(Activity activity) {
        Class<?> cls = activity.getClass();
        if (targetClass == null) {
            return false;
        } else {
            return config.enabled ? targetClass.equals(cls) : targetClass.isAssignableFrom(cls);
        }
    }

    @Override
    public final void collectViews(ArrayList list, Object pair) {
        collectWebViews((Activity) pair, list);
    }

    /**
     * Searches the activity for WebView instances using the configured priority, name and view
     * filter, and appends the matches to the list.
     */
    public final void collectWebViews(Activity activity, ArrayList list) {
        AdConfig2 adConfig = config;
        ViewFinder.findViews(activity, WebView.class, adConfig.priority, adConfig.name, false, false, null, adConfig.viewFilter, list);
    }

    @Override
    public final void onActivityAttached(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityAttached(activity);
                }
            }
        });
    }

    @Override
    public final void onActivityDetached(final Activity activity) {
        postTask(new SafeRunnable() {
            @Override
            public final void doWork() {
                if (isTracked(ActivityTracker2.this, activity)) {
                    getDelegate(ActivityTracker2.this).onActivityDetached(activity);
                }
            }
        });
    }

    // Decodes a string pairwise against a 6x6 character table.
    public static String decodeWithXOR(String data, int length, byte shift) {
        // The output has exactly length characters, and source is read at indexes below length. An
        // odd length first maps the last character to source minus shift; the pairs before it are
        // then decoded.
        char[] source = data.toCharArray();
        String decoded;
        // The loop state lives in shared static PairDecodeState fields, so the whole decode holds
        // its lock to keep concurrent calls from overwriting one another.
        synchronized (PairDecodeState.lock) {
            char[] local = lookupTable;
            char[] result = new char[length];
            final int STRIDE = 6;
            if (length % CHUNK_SIZE != 0) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < length) {
                    PairDecodeState.first = source[PairDecodeState.index];
                    PairDecodeState.second = source[PairDecodeState.index + 1];
                    // A pair of equal characters is not looked up in the grid; each character is
                    // simply reduced by shift.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        result[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                        result[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                    } else {
                        // Each character is split into a grid row (value / 6) and column (value %
                        // 6); for example, 8 becomes row 1, column 2.
                        PairDecodeState.rowA = PairDecodeState.first / STRIDE;
                        PairDecodeState.colA = PairDecodeState.first % STRIDE;
                        PairDecodeState.rowB = PairDecodeState.second / STRIDE;
                        PairDecodeState.colB = PairDecodeState.second % STRIDE;
                        // When both characters share a column, their rows are remapped through
                        // j$$ExternalSyntheticOutline0.m with the stride and 1, and the table
                        // entries at the new positions are emitted.
                        if (PairDecodeState.colA == PairDecodeState.colB) {
                            PairDecodeState.rowA = j$$ExternalSyntheticOutline0.m(PairDecodeState.rowA, STRIDE, 1, STRIDE);
                            PairDecodeState.rowB = j$$ExternalSyntheticOutline0.m(PairDecodeState.rowB, STRIDE, 1, STRIDE);
                            int idxA = PairDecodeState.rowA * STRIDE + PairDecodeState.colA;
                            int idxB = PairDecodeState.rowB * STRIDE + PairDecodeState.colB;
                            result[PairDecodeState.index] = local[idxA];
                            result[PairDecodeState.index + 1] = local[idxB];
                        } else if (PairDecodeState.rowA == PairDecodeState.rowB) {
                            PairDecodeState.colA = j$$ExternalSyntheticOutline0.m(PairDecodeState.colA, STRIDE, 1, STRIDE);
                            PairDecodeState.colB = j$$ExternalSyntheticOutline0.m(PairDecodeState.colB, STRIDE, 1, STRIDE);
                            int newIndex1 = PairDecodeState.rowA * STRIDE + PairDecodeState.colA;
                            int newIndex2 = PairDecodeState.rowB * STRIDE + PairDecodeState.colB;
                            result[PairDecodeState.index] = local[newIndex1];
                            result[PairDecodeState.index + 1] = local[newIndex2];
                        } else {
                            int crossIndex1 = PairDecodeState.rowA * STRIDE + PairDecodeState.colB;
                            int crossIndex2 = PairDecodeState.rowB * STRIDE + PairDecodeState.colA;
                            result[PairDecodeState.index] = local[crossIndex1];
                            result[PairDecodeState.index + 1] = local[crossIndex2];
                        }
                    }
                    PairDecodeState.index += CHUNK_SIZE;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Every setting is read with optString, optInt or optBoolean, so a missing key gives a
     * default: an empty string, -1 for priority, false for most booleans, and true for active.
     */
    public final class AdConfig2 extends AdBridge.BaseConfig {

        public int priority;
        public String url;
        public String name;
        public boolean enabled;
        public boolean enabledFlag = false;

        public AdConfig2(JSONObject src) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            url = src.optString(decodeKey((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 62742, "").intern());
            name = src.optString(decryptKey((char) (-1 - MotionEvent.axisFromString("")), ViewConfiguration.getWindowTouchSlop() >> 8, "", "").intern());
            priority = src.optInt(decodeKey(TextUtils.lastIndexOf("", '0') + 11352, "").intern(), -1);
            // Decides in isTrackedActivity whether a match needs the exact class or also allows
            // subclasses.
            enabled = src.optBoolean(decodeKey(MotionEvent.axisFromString("") + 61910, "").intern());
            // Decides in postTask whether callbacks run at once or delayed.
            enabledFlag = src.optBoolean(decodeKey(-16764275 - Color.rgb(0, 0, 0), "").intern());
            setViewTag(src.optString(decryptKey((char) View.combineMeasuredStates(0, 0), TextUtils.getTrimmedLength(""), "", "").intern()));
            // A non-empty value is split with a decoded separator, which String.split treats as a
            // regex, into the tag list; an empty or missing value gives null.
            setViewTags(!TextUtils.isEmpty(src.optString(decodeKey(64781 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern()))
                    ? Arrays.asList(src.optString(decodeKey(64781 - Color.alpha(0), "").intern())
                    .split(decryptKey((char) (39141 - (ViewConfiguration.getTouchSlop() >> 8)), TextUtils.indexOf("", '0', 0, 0) - 1949130365, "", "").intern()))
                    : null);
            setObserveClicks(src.optBoolean(decryptKey((char) (24844 - TextUtils.indexOf("", '0', 0)), android.os.Process.myTid() >> 22, "", "").intern()));
            setActive(src.optBoolean(decodeKey(TextUtils.indexOf("", '0', 0, 0) + 47700, "").intern(), true));
            // Custom targeting is on if any of three keys is set: a non-empty string or either of
            // two booleans.
            setCustomTarget(!TextUtils.isEmpty(src.optString(decryptKey((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1 - TextUtils.indexOf("", '0', 0), "", "").intern()))
                    || src.optBoolean(decryptKey((char) (TextUtils.getOffsetBefore("", 0) + 47887), AndroidCharacter.getMirror('0') - 48, "", "").intern())
                    || src.optBoolean(decodeKey((ViewConfiguration.getJumpTapTimeout() >> 16) + 35729, "").intern()));
            setExactMatch(src.optBoolean(decryptKey((char) (47887 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), View.resolveSize(0, 0), "", "").intern()));
            setDebugMode(src.optBoolean(decryptKey((char) TextUtils.getTrimmedLength(""), ViewConfiguration.getScrollBarSize() >> 8, "", "").intern()));
            setSkipVisibilityCheck(src.optBoolean(decryptKey((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56960), 1691987026 - (KeyEvent.getMaxKeyCode() >> 16), "", "").intern()));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            setCollectTouches(src.optBoolean(decryptKey((char) (13653 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), 718678560 - (KeyEvent.getMaxKeyCode() >> 16), "", "").intern()));
            setCollectScreenshots(src.optBoolean(decryptKey((char) (ViewConfiguration.getScrollBarSize() >> 8), -195699662 - (ViewConfiguration.getEdgeSlop() >> 16), "", "").intern()));
            // optJSONArray returns null when the key is missing or is not an array.
            setRules(JsonHelper.toObjectList(src.optJSONArray(decodeKey((ViewConfiguration.getScrollBarSize() >> 8) + 57943, "").intern())));
        }

        /**
         * Each character is XORed with seed * index and with a fixed 64-bit constant, then cut
         * down to a char. At index 0 the seed term is zero, so only the constant's low 16 bits
         * apply. The loop state lives in shared KeyState fields, guarded by its lock.
         */
        public static String decodeKey(int seed, String data) {
            char[] chars = data.toCharArray();
            synchronized (KeyState.lock) {
                KeyState.key = seed;
                char[] out = new char[chars.length];
                KeyState.index = 0;
                while (KeyState.index < chars.length) {
                    out[KeyState.index] = (char) (int) (chars[KeyState.index] ^ KeyState.key * KeyState.index ^ 0x32ab5042d44e9e97L);
                    KeyState.index++;
                }
                return new String(out);
            }
        }

        public static String getUrl(AdConfig2 config) {
            String url = config.url;
            return url;
        }

        /**
         * A four-slot keystream runs over data. At each step, current = (nums4[i % 4] * 32718 +
         * nums5[(i + 2) % 4]) % 65535; slot (i + 3) % 4 of both arrays is then updated, and the
         * output char is current ^ data[i] ^ 53706. The seed is XORed into the first key character
         * and the offset is added to the third state slot before the loop starts.
         */
        public static String decryptKey(char seed, int offset, String data, String key) {
            char[] state = "".toCharArray();
            char[] keyChars = key.toCharArray();
            char[] dataChars = data.toCharArray();
            synchronized (DecodeState4.lock) {
                char[] nums4 = keyChars.clone();
                char[] nums5 = state.clone();
                nums4[0] = (char) (seed ^ nums4[0]);
                nums5[2] += (char) offset;
                int length = dataChars.length;
                char[] out = new char[length];
                DecodeState4.index = 0;
                while (DecodeState4.index < length) {
                    int position = DecodeState4.index;
                    int prevSlot = (position + 2) % 4;
                    int nextSlot = (position + 3) % 4;
                    int product = nums4[position % 4] * 32718;
                    char carry = nums5[prevSlot];
                    char current = (char) ((product + carry) % 65535);
                    DecodeState4.current = current;
                    nums5[nextSlot] = (char) j$$ExternalSyntheticOutline0.m$1(nums4[nextSlot], 32718, carry, 65535);
                    nums4[nextSlot] = current;
                    int outIndex = DecodeState4.index;
                    out[outIndex] = (char) (int) (current ^ dataChars[outIndex] ^ 0L ^ 0 ^ 53706);
                    DecodeState4.index = outIndex + 1;
                }
                return new String(out);
            }
        }
    }
}
