/*
 * A singleton facade for the SDK that keeps its lifecycle state: whether it is initializing,
 * initialized or shut down, a pre-init flag, the log level, device state, and references to
 * collaborator objects such as reporters and managers. A client obtains the object with
 * getInstance and calls initialize first. initWithActivity runs its checks in a fixed order,
 * registers the lifecycle, session and event monitors, and hands the remaining setup to a
 * background task through TaskRunner. Later public calls (user id, segment, revenue, ad listener,
 * shutdown) check isShutdown and isInitialized before they touch a collaborator. Failures reach
 * init listeners through tasks posted to TaskRunner. Log text comes from decode, which reads a
 * shared character table. Most methods also advance the two static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Only getInstance creates an instance, because the constructor is private. The synchronized
 * instance methods lock on this object, and the static helpers take the same monitor with
 * synchronized (sdk), so both kinds of access share one lock.
 */
public class Settings2 extends IronSourceAdQuality {
    // Branch counters updated on every call.
    public static int primaryCounter = 1;
    /**
     * decode reads this table, indexing it by offset plus position. The static initializer fills
     * it once.
     */
    public static char[] encodedChars;
    /**
     * decode multiplies the index by this value and mixes the product into each character. The
     * product is a long, but the result is narrowed to char, so only the low 16 bits of the XOR
     * reach the output.
     */
    public static long decodeKey;
    /**
     * Created lazily by getInstance under the Settings2 class lock.
     */
    public static Settings2 instance;
    public static int secondaryCounter;
    /**
     * sendCustomMediationRevenue reads this only after isInitialized returns true. This class does
     * not assign it.
     */
    public MediationRevenueReporter revenueReporter;
    public SegmentHandler segmentHandler;
    public ClickTracker clickTracker;
    /**
     * The non-Activity error path in initialize and the accepted path in initWithActivity set
     * this. notifyInitError's task reads it through getInitListener and clears it after the
     * callback, so a failure delivered by that route reaches it at most once.
     */
    public ISAdQualityInitListener initListener;
    /**
     * performShutdown stops it, and applyUserId refreshes it when the user id changes. Both static
     * and synchronized accessors return it.
     */
    public InitManager initManager;
    public CacheRequest cacheRequest;
    /**
     * changeUserId flushes it when the id changes while the app is active, and performShutdown
     * stops it.
     */
    public EventReporter eventReporter;
    public ISAdQualityAdListener adListener;
    public RequestManager requestManager;
    /**
     * changeUserId passes this to applyUserId, and performShutdown passes it to
     * IntentDispatcher.getInstance. This class reads it but does not assign it.
     */
    public Context appContext;
    /**
     * Created with the instance and never replaced. It holds the user token that applyUserId swaps
     * and the consent that setUserConsent writes.
     */
    public final DeviceState deviceState = new DeviceState();
    /**
     * markInitialized is the only place in this class that sets this, and nothing here resets it
     * to false.
     */
    public boolean initialized = false;
    public boolean initializing = false;
    /**
     * performShutdown sets this to true after a successful local or remote shutdown, and nothing
     * in this class clears it. From then on, most public methods log and return early.
     */
    public boolean wasShutdown = false;
    public boolean initFlag = false;
    /**
     * markPreInitFlag sets this only while the SDK is neither shut down nor initialized.
     * hasPreInitFlag reads it.
     */
    public boolean preInitFlag = false;
    /**
     * Starts at INFO. updateLogLevel changes it under the instance lock, which getLogLevel also
     * takes.
     */
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public final LabelStrings labelStrings = new LabelStrings();

    static {
        // Builds the table by reading the ISO-8859-1 bytes two at a time as 16-bit chars,
        // big-endian by ByteBuffer default, into 1421 slots, and then sets the decode key.
        // sneakyThrow rethrows any Throwable unchanged, so a failure here fails class
        // initialization.
        try {
            char[] chars = new char[1421];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1421);
            encodedChars = chars;
            decodeKey = -7239987397472299408L;
            instance = null;
            int step = primaryCounter + 3;
            secondaryCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) == 1) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Private so that the singleton in getInstance is the only instance.
     */
    private Settings2() {}

    /**
     * Static accessors like this one let helper classes reach private state without locking.
     * Worked example: with secondaryCounter at 20, step is 135 and primaryCounter becomes 7. step2
     * is then 26, so secondaryCounter ends at 26.
     */
    public static ISAdQualityInitListener getInitListener(Settings2 sdk) {
        int step = secondaryCounter + 115;
        int state = primaryCounter = step % 128;
        int parity = step % 2;
        ISAdQualityInitListener listener = sdk.initListener;
        int step2 = state + 19;
        secondaryCounter = step2 % 128;
        int parity2 = step2 % 2;
        return listener;
    }

    /**
     * Both counter steps start from the same secondaryCounter snapshot and both write
     * primaryCounter. With secondaryCounter at 10, primaryCounter becomes 105 and then 131 % 128 =
     * 3, while secondaryCounter stays 10.
     */
    public static ISAdQualityAdListener getAdListener(Settings2 sdk) {
        int state = secondaryCounter;
        int step = state + 95;
        primaryCounter = step % 128;
        int parity = step % 2;
        ISAdQualityAdListener listener = sdk.adListener;
        int step2 = state + 121;
        primaryCounter = step2 % 128;
        int parity2 = step2 % 2;
        return listener;
    }

    /**
     * Reads the field directly without taking the instance lock, unlike the synchronized instance
     * method of the same name.
     */
    public static InitManager getInitManager(Settings2 sdk) {
        int step = secondaryCounter + 19;
        int state = step % 128;
        primaryCounter = state;
        int marker = step % 2 == 0 ? 55 : 13;
        InitManager manager = sdk.initManager;
        if (marker != 13) {
            throw null;
        }
        state += 37;
        secondaryCounter = state % 128;
        int parity = state % 2;
        return manager;
    }

    /**
     * Returns appContext unsynchronized. The field is never written in this class, so the caller
     * gets whatever was assigned elsewhere.
     */
    public static Context getContext(Settings2 sdk) {
        int step = secondaryCounter + 75;
        int state = primaryCounter = step % 128;
        int parity = step % 2;
        Context context = sdk.appContext;
        int step2 = state + 11;
        secondaryCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            int crash = 56 / 0;
        }
        return context;
    }

    /**
     * Unsynchronized read of clickTracker for helper classes.
     */
    public static ClickTracker getClickTracker(Settings2 sdk) {
        int state = secondaryCounter;
        int step = state + 87;
        primaryCounter = step % 128;
        int parity = step % 2;
        ClickTracker tracker = sdk.clickTracker;
        int step2 = state + 17;
        primaryCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            int crash = 66 / 0;
        }
        return tracker;
    }

    /**
     * Unsynchronized read of eventReporter for helper classes.
     */
    public static EventReporter getEventReporter(Settings2 sdk) {
        int step = secondaryCounter + 21;
        int state = primaryCounter = step % 128;
        int parity = step % 2;
        EventReporter reporter = sdk.eventReporter;
        int step2 = state + 49;
        secondaryCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 35 : 91) != 35) {
            return reporter;
        }
        int crash = 60 / 0;
        return reporter;
    }

    /**
     * Reads initFlag inside synchronized (sdk), the same monitor setInitFlag writes under, so it
     * sees the latest write.
     */
    public static boolean getInitFlag(Settings2 sdk) {
        int step = primaryCounter + 119;
        secondaryCounter = step % 128;
        int parity = step % 2;
        int state;
        boolean flag;
        synchronized (sdk) {
            state = secondaryCounter;
            int step2 = state + 5;
            primaryCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 53 : 98) == 53) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            flag = sdk.initFlag;
        }
        state += 69;
        primaryCounter = state % 128;
        int parity2 = state % 2;
        return flag;
    }

    /**
     * The remote variant. Passing true makes performShutdown append an extra decoded suffix to the
     * shutdown message it logs and reports.
     */
    public static void performShutdown(Settings2 sdk) {
        int step = secondaryCounter + 105;
        primaryCounter = step % 128;
        int parity = step % 2;
        sdk.performShutdown(true);
        int step2 = secondaryCounter + 115;
        primaryCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Moves one stored value from the current cacheRequest to a newly opened CacheRequest. It
     * reads the value under a decoded key, writes it to the new store, and then removes it from
     * the old one. The write comes before the remove, so if the write throws, the value stays in
     * the old store. sdk.cacheRequest still refers to the old store afterwards.
     */
    public static void migrateStoredValue(Settings2 sdk, Context context) {
        int step = primaryCounter + 27;
        secondaryCounter = step % 128;
        int parity = step % 2;
        int step2 = secondaryCounter + 39;
        primaryCounter = step2 % 128;
        int parity2 = step2 % 2;
        CacheRequest oldStore = sdk.cacheRequest;
        // The read key, offset and length are each built from an Android call combined with a
        // constant, and together they select a slice of the shared table for decode.
        char readKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 53628);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String value = oldStore.read(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 941, readKey,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 9).intern());
        // TextUtils.isEmpty is true for both null and "", so a missing entry leaves both stores
        // untouched.
        if (!TextUtils.isEmpty(value)) {
            char nameKey = (char) (53787 - TextUtils.getTrimmedLength(""));
            int nameOffset = 950 - TextUtils.indexOf("", "");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String storeName = decode(nameOffset, nameKey, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24).intern();
            char storeKeyKey = (char) TextUtils.getOffsetAfter("", 0);
            String storeKey = decode(TextUtils.indexOf("", '0', 0, 0) + 976, storeKeyKey,
                    24 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
            // The new store is opened with the context argument, not appContext, and with a
            // decoded name and key.
            CacheRequest newStore = new CacheRequest(context, storeName, storeKey);
            char writeKey = (char) (53628 - View.MeasureSpec.makeMeasureSpec(0, 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            newStore.write(decode(941 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), writeKey,
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10).intern(), value);
            // The remove runs only after the write has returned.
            CacheRequest currentStore = sdk.cacheRequest;
            char removeKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53628);
            currentStore.remove(decode(940 - Color.argb(0, 0, 0, 0), removeKey, 10 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        }
        int step3 = primaryCounter + 29;
        int state = step3 % 128;
        secondaryCounter = state;
        if ((step3 % 2 != 0 ? 46 : 73) != 73) {
            throw null;
        }
        state += 91;
        primaryCounter = state % 128;
        int parity3 = state % 2;
    }

    /**
     * Unsynchronized read of the final labelStrings field, which always refers to the object
     * created with the instance.
     */
    public static LabelStrings getLabelStrings(Settings2 sdk) {
        int step = primaryCounter + 101;
        int state = step % 128;
        secondaryCounter = state;
        int marker = step % 2 != 0 ? 0 : 1;
        LabelStrings strings = sdk.labelStrings;
        if (marker == 0) {
            throw null;
        }
        state += 83;
        primaryCounter = state % 128;
        int parity = state % 2;
        return strings;
    }

    /**
     * Unlike the other static accessors, this goes through the synchronized instance getter, so it
     * takes the instance lock.
     */
    public static DeviceState getDeviceState(Settings2 sdk) {
        int step = primaryCounter + 77;
        secondaryCounter = step % 128;
        int parity = step % 2;
        DeviceState current = sdk.getDeviceState();
        int step2 = primaryCounter + 49;
        secondaryCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 51 : 78) != 78) {
            throw null;
        }
        return current;
    }

    /**
     * Changes the user id in three steps. validateUserId rejects the call if the SDK is shut down,
     * not initialized, or the id is empty, and the method then returns silently. Otherwise it
     * compares the id with the stored token, flushes eventReporter when the id changed and the app
     * is active, and calls applyUserId. Any Exception raised in these steps goes to ErrorReporter
     * with the id appended.
     */
    @Override
    public void changeUserId(String userId) {
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        int parity = step % 2;
        Exception error;
        // failed collects an exception for the report at the end, proceed is taken when the id is
        // valid, and skip leads to the silent return.
        failed: {
            proceed: {
                skip: {
                    boolean valid;
                    try {
                        if ((parity != 0 ? 37 : 70) == 70) {
                            if (!validateUserId(userId)) {
                                break skip;
                            }
                            break proceed;
                        }
                        valid = validateUserId(userId);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    try {
                        try {
                            int crash = 88 / 0;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    try {
                        if (valid) {
                            break proceed;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    return;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            boolean changed;
            boolean active;
            apply: {
                try {
                    // Safe to dereference because validateUserId has already rejected null and
                    // empty ids. changed is true whenever the new id differs from the stored
                    // token.
                    boolean equals = userId.equals(getDeviceState().getToken());
                    int one = 1;
                    if (!equals) {
                        changed = true;
                    } else {
                        changed = false;
                    }
                    // Read from AppLifecycleMonitor before the token changes. It is passed on to
                    // applyUserId and on to the refresh callback.
                    active = AppLifecycleMonitor.getInstance().isActive();
                    // An unchanged id skips the flush but still reaches applyUserId with changed
                    // false. That call reconfigures AppConfig but does not refresh initManager.
                    if ((changed ? 0 : one) != 0) {
                        break apply;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int step2 = secondaryCounter + 19;
                int state = step2 % 128;
                primaryCounter = state;
                if (step2 % 2 == 0) {
                    int marker;
                    try {
                        try {
                            int crash = 14 / 0;
                            marker = active ? 8 : 4;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 4) {
                        break apply;
                    }
                } else if (!active) {
                    break apply;
                }
                state += 77;
                secondaryCounter = state % 128;
                int marker2 = state % 2;
                try {
                    if ((marker2 != 0 ? 97 : 67) != 97) {
                        // The flush happens before applyUserId replaces the token in deviceState.
                        eventReporter.flush();
                        break apply;
                    }
                    eventReporter.flush();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                // notifyChange is always true from this public entry point.
                applyUserId(appContext, userId, changed, true, active);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // The report's tag and message are decoded from the table, and the rejected or failing
        // userId is appended to the message.
        char tagKey = (char) TextUtils.getOffsetAfter("", 0);
        int tagOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 74;
        float complexToFloat = TypedValue.complexToFloat(0);
        String tag = decode(tagOffset, tagKey, 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 64702);
        float minVolume = AudioTrack.getMinVolume();
        ErrorReporter.report(tag,
                builder.append(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 508, messageKey,
                20 - (byte) KeyEvent.getModifierMetaStateMask()).intern()).append(userId).toString(), error, true, false, true);
    }

    /**
     * Delegates with a null config, which initWithActivity replaces with a default built config.
     */
    @Override
    public void initialize(Context context, String appKey) {
        int step = secondaryCounter + 69;
        primaryCounter = step % 128;
        int parity = step % 2;
        initialize(context, appKey, null);
        int step2 = secondaryCounter + 119;
        primaryCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            int crash = 13 / 0;
        }
    }

    /**
     * Revenue is forwarded only while the SDK is initialized and not shut down. In the other two
     * cases the method logs a decoded message and does not keep the revenue object.
     */
    @Override
    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if ((isShutdown() ? 50 : 60) != 60) {
            char tagKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            String tag = decode(74 - (ViewConfiguration.getDoubleTapTimeout() >> 16), tagKey, 12 - Color.blue(0)).intern();
            char messageKey = (char) Color.argb(0, 0, 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            AdQualityLogger.log(tag, decode(1233 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), messageKey,
                    TextUtils.indexOf("", "") + 67).intern());
            return;
        }
        if ((!isInitialized() ? 79 : 45) != 79) {
            revenueReporter.reportRevenue(revenue);
            int step = secondaryCounter + 29;
            primaryCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return;
        }
        int step = primaryCounter + 7;
        secondaryCounter = step % 128;
        int parity = step % 2;
        char tagKey = (char) (-1 - MotionEvent.axisFromString(""));
        String tag = decode(74 - View.resolveSizeAndState(0, 0, 0), tagKey,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 12).intern();
        char messageKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 33295);
        AdQualityLogger.log(tag, decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1299, messageKey,
                TextUtils.lastIndexOf("", '0', 0, 0) + 74).intern());
    }

    /**
     * After shutdown the listener is ignored, with a log message. Otherwise the new value,
     * including null, replaces the previous one. Initialization is not required.
     */
    @Override
    public void setAdListener(ISAdQualityAdListener listener) {
        int step = secondaryCounter + 15;
        primaryCounter = step % 128;
        int parity = step % 2;
        boolean shutdown = isShutdown();
        int one = 1;
        if ((shutdown ? 1 : 0) != 0) {
            char tagKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            String tag = decode(AndroidCharacter.getMirror('0') + 26, tagKey, (android.os.Process.myTid() >> 22) + 12).intern();
            char messageKey = (char) (KeyEvent.keyCodeFromString("") + 18160);
            AdQualityLogger.log(tag, decode(View.getDefaultSize(0, 0) + 1179, messageKey, 53 - View.getDefaultSize(0, 0)).intern());
            int step2 = secondaryCounter + 69;
            primaryCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : one) != 0) {
                throw null;
            }
            return;
        }
        adListener = listener;
    }

    /**
     * After shutdown the method logs and returns. Otherwise the segment goes to a task on
     * TaskRunner. That task checks isInitialized when it runs, not when setSegment is called.
     */
    @Override
    public void setSegment(ISAdQualitySegment segment) {
        int step = primaryCounter + 81;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 0) {
            isShutdown();
            throw null;
        }
        if ((isShutdown() ? 24 : 38) != 38) {
            char tagKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            String tag = decode(TextUtils.getOffsetBefore("", 0) + 74, tagKey, TextUtils.getOffsetAfter("", 0) + 12).intern();
            char messageKey = (char) View.combineMeasuredStates(0, 0);
            AdQualityLogger.log(tag, decode(1372 - (ViewConfiguration.getScrollDefaultDelay() >> 16), messageKey, View.MeasureSpec.getSize(0) + 49)
                    .intern());
            return;
        }
        // A final copy so the anonymous task can capture it.
        final ISAdQualitySegment pendingSegment = segment;
        TaskRunner.submit(new SafeRunnable() {
            public static final char[] encoded = {};

            // Decodes a slice of this class's own table. params holds offset, length, shift and
            // rotation, and mask must have at least length bytes. The slice is chained: each char
            // becomes (c << 1) plus the mask bit minus the previous result. Example: chars {5, 9}
            // with mask {1, 0} give 11, then 18 - 11 = 7. The slice is then rotated left by
            // rotation, optionally reversed, and has shift subtracted from every char.
            public static String decodeString(String mask, boolean reverse, int[] params) {
                byte[] bytes = mask.getBytes(StandardCharsets.ISO_8859_1);
                String result;
                // DecodeState2.index is shared static state, so the lock keeps two decodes from
                // moving the same index at once.
                synchronized (DecodeState2.lock) {
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = encoded;
                    char[] chars = new char[length];
                    System.arraycopy(source, offset, chars, 0, length);
                    if (bytes != null) {
                        char[] decoded = new char[length];
                        DecodeState2.index = 0;
                        char previous = '\0';
                        while (true) {
                            int index = DecodeState2.index;
                            if (index >= length) {
                                break;
                            }
                            if (bytes[index] == 1) {
                                decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                decoded[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = decoded[index];
                            index++;
                            DecodeState2.index = index;
                        }
                        chars = decoded;
                    }
                    // A left rotation: with length 4 and rotation 1, "abcd" becomes "bcda",
                    // because the first rotation chars are moved to the end.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecodeState2.index = 0;
                        while (true) {
                            int index = DecodeState2.index;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            DecodeState2.index = index;
                        }
                        chars = reversed;
                    }
                    // Subtracts params[2] from every char. char arithmetic wraps, so a value below
                    // the shift wraps to a high code unit.
                    if (shift > 0) {
                        DecodeState2.index = 0;
                        while (true) {
                            int index = DecodeState2.index;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                            DecodeState2.index = index;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }

            @Override
            public final void doWork() {
                int step3 = Settings2.primaryCounter + 113;
                Settings2.secondaryCounter = step3 % 128;
                int marker = step3 % 2 != 0 ? 14 : 76;
                Settings2 sdk = Settings2.this;
                if (marker == 14) {
                    sdk.isInitialized();
                    throw null;
                }
                // Initialization is checked on the task's thread. A task that runs before init
                // completes only logs and drops the segment.
                boolean ready = sdk.isInitialized();
                int step4 = Settings2.secondaryCounter + 105;
                int state = step4 % 128;
                Settings2.primaryCounter = state;
                if ((step4 % 2 == 0 ? 98 : 55) != 55) {
                    throw null;
                }
                int zero = 0;
                if (!ready) {
                    AdQualityLogger.log(decodeString("", true,
                            new int[]{}).intern(),
                            decodeString("",
                            false, new int[]{}).intern());
                    return;
                }
                state += 91;
                Settings2.secondaryCounter = state % 128;
                int marker2 = state % 2 != 0 ? 0 : 1;
                SegmentHandler handler = sdk.segmentHandler;
                if (marker2 == 0) {
                    throw null;
                }
                // A null handler means the segment is dropped without a log.
                if (handler != null) {
                    int step5 = Settings2.primaryCounter + 91;
                    Settings2.secondaryCounter = step5 % 128;
                    if ((step5 % 2 == 0 ? 1 : zero) == 0) {
                        throw null;
                    }
                    handler.applySegment(pendingSegment);
                }
            }
        });
        int step2 = secondaryCounter + 83;
        primaryCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            int crash = 64 / 0;
        }
    }

    /**
     * Writes consent straight into deviceState, with no shutdown or initialization check.
     */
    @Override
    @Deprecated
    public void setUserConsent(boolean consent) {
        int step = primaryCounter + 123;
        secondaryCounter = step % 128;
        int parity = step % 2;
        getDeviceState().setUserConsent(consent);
        int step2 = secondaryCounter + 93;
        primaryCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Runs the local variant under the instance lock. performShutdown is synchronized on the same
     * monitor, and Java monitors are reentrant, so the nested lock does not block.
     */
    @Override
    public synchronized void shutdown() {
        int step = primaryCounter + 77;
        secondaryCounter = step % 128;
        int parity = step % 2;
        performShutdown(false);
        int step2 = primaryCounter + 95;
        secondaryCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 83 : 15) != 83) {
            return;
        }
        try {
            int crash = 10 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Synchronized read of initialized.
     */
    public final synchronized boolean isInitialized() {
        int step = secondaryCounter + 5;
        int state = step % 128;
        primaryCounter = state;
        boolean result;
        if ((step % 2 == 0 ? 96 : 8) != 8) {
            result = initialized;
            try {
                int crash = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = initialized;
        }
        state += 19;
        secondaryCounter = state % 128;
        int parity = state % 2;
        return result;
    }

    /**
     * The only place in this class that sets initialized to true.
     */
    public final synchronized void markInitialized() {
        int step = primaryCounter + 69;
        int state = secondaryCounter = step % 128;
        int parity = step % 2;
        initialized = true;
        int step2 = state + 43;
        primaryCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes initFlag inside synchronized (sdk), the monitor getInitFlag reads under.
     */
    public static void setInitFlag(Settings2 sdk, boolean value) {
        int step = secondaryCounter + 107;
        primaryCounter = step % 128;
        int parity = step % 2;
        int state;
        synchronized (sdk) {
            int step2 = secondaryCounter + 27;
            state = step2 % 128;
            primaryCounter = state;
            int parity2 = step2 % 2;
            sdk.initFlag = value;
            int step3 = state + 1;
            secondaryCounter = step3 % 128;
            if ((step3 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int crash = 54 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        state += 41;
        secondaryCounter = state % 128;
        if ((state % 2 != 0 ? 50 : 70) != 70) {
            int crash = 73 / 0;
        }
    }

    /**
     * Called by notifyInitError's task right after the failure callback, so the same listener is
     * not told about a second failure.
     */
    public static void clearInitListener(Settings2 sdk) {
        int step = primaryCounter + 53;
        int state = secondaryCounter = step % 128;
        int parity = step % 2;
        sdk.initListener = null;
        int step2 = state + 39;
        primaryCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 60 : 46) != 46) {
            throw null;
        }
    }

    /**
     * Finds an Application to pass on. It uses the context itself if it is one, and otherwise uses
     * getApplicationContext() if that is one. An Activity reaches the Activity branch only when
     * its application context is not an Application, so usually the activity is not passed. A null
     * context, or any other context, ends in EXCEPTION_ON_INIT.
     */
    @Override
    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        boolean isApplication = context instanceof Application;
        int one = 1;
        if ((isApplication ? 0 : 1) != 0) {
            if ((context != null ? 1 : 68) != 68
                    && (context.getApplicationContext() instanceof Application ? 0 : 1) == 0) {
                int step = primaryCounter + 81;
                secondaryCounter = step % 128;
                if ((step % 2 != 0 ? 61 : 35) != 35) {
                    initWithApplication((Application) context.getApplicationContext(), appKey, config);
                    throw null;
                }
                initWithApplication((Application) context.getApplicationContext(), appKey, config);
                return;
            }
            if ((context instanceof Activity ? 0 : 1) != 1) {
                Activity activity = (Activity) context;
                int step = secondaryCounter + 71;
                primaryCounter = step % 128;
                int parity = step % 2;
                initWithActivity(activity.getApplication(), activity, appKey, config);
                int step2 = primaryCounter + 49;
                secondaryCounter = step2 % 128;
                if ((step2 % 2 == 0 ? 0 : one) != 0) {
                    int crash = 58 / 0;
                }
                return;
            }
            char messageKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            String message = decode(AndroidCharacter.getMirror('0') - 48, messageKey, 74 - View.MeasureSpec.makeMeasureSpec(0, 0))
                    .intern();
            char tagKey = (char) TextUtils.indexOf("", "", 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float length = PointF.length(0.0F, 0.0F);
            AdQualityLogger.log(decode(75 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), tagKey,
                    12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), message);
            // The config's listener is stored before notifyInitError posts its task, so the task
            // can find it, call it, and then clear it.
            initListener = config != null ? config.getAdQualityInitListener() : null;
            notifyInitError(ISAdQualityInitError.EXCEPTION_ON_INIT, message);
            return;
        }
        int step = secondaryCounter + 107;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            initWithApplication((Application) context, appKey, config);
            throw null;
        }
        initWithApplication((Application) context, appKey, config);
    }

    /**
     * Synchronized read of initManager.
     */
    public final synchronized InitManager getInitManager() {
        int step = primaryCounter + 87;
        int state = step % 128;
        secondaryCounter = state;
        if ((step % 2 != 0 ? 52 : 67) != 52) {
            InitManager manager = initManager;
            state += 15;
            primaryCounter = state % 128;
            if ((state % 2 == 0 ? 1 : 0) == 0) {
                return manager;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the final deviceState under the instance lock.
     */
    public final synchronized DeviceState getDeviceState() {
        int step = primaryCounter + 15;
        int state = secondaryCounter = step % 128;
        int parity = step % 2;
        DeviceState current = this.deviceState;
        int step2 = state + 11;
        primaryCounter = step2 % 128;
        int parity2 = step2 % 2;
        return current;
    }

    /**
     * Synchronized read of logLevel, which updateLogLevel writes under the same monitor.
     */
    public final synchronized ISAdQualityLogLevel getLogLevel() {
        int step = secondaryCounter + 29;
        int state = step % 128;
        primaryCounter = state;
        if ((step % 2 == 0 ? 98 : 78) == 78) {
            ISAdQualityLogLevel level = logLevel;
            state += 105;
            secondaryCounter = state % 128;
            if ((state % 2 != 0 ? 1 : 0) == 0) {
                return level;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Synchronized read of wasShutdown, which most public methods check first.
     */
    public final synchronized boolean isShutdown() {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return wasShutdown;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * There are three cases. If the SDK is shut down, it logs and returns. If it is not yet
     * initialized, preInitFlag is set to true. If it is already initialized, it logs and leaves
     * the flag unchanged.
     */
    public final synchronized void markPreInitFlag() {
        if ((isShutdown() ? 0 : 1) != 1) {
            int step = secondaryCounter + 107;
            primaryCounter = step % 128;
            int parity = step % 2;
            char tagKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            String tag = decode(74 - (android.os.Process.getThreadPriority(0) + 20 >> 6), tagKey,
                    12 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            char messageKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            AdQualityLogger.log(tag, decode(999 - (ViewConfiguration.getEdgeSlop() >> 16), messageKey,
                    (byte) KeyEvent.getModifierMetaStateMask() + 61).intern());
            return;
        }
        if ((isInitialized() ? 74 : 29) != 74) {
            preInitFlag = true;
            int step = secondaryCounter + 83;
            primaryCounter = step % 128;
            int parity = step % 2;
            return;
        }
        int step = primaryCounter + 19;
        secondaryCounter = step % 128;
        int parity = step % 2;
        char tagKey = (char) KeyEvent.keyCodeFromString("");
        int tagOffset = KeyEvent.normalizeMetaState(0) + 74;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String tag = decode(tagOffset, tagKey, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12).intern();
        char messageKey = (char) Color.red(0);
        AdQualityLogger.log(tag, decode(TextUtils.lastIndexOf("", '0', 0, 0) + 1060, messageKey, KeyEvent.getDeadChar(0, 0) + 48).intern());
    }

    /**
     * The instance is created on the first call under the class lock, and later calls return that
     * same object.
     */
    public static Settings2 getInstance() {
        synchronized (Settings2.class) {
            if (instance == null) {
                instance = new Settings2();
            }
        }
        return instance;
    }

    /**
     * Static bridge for helper classes to the instance's notifyInitError.
     */
    public static void notifyInitError(Settings2 sdk, ISAdQualityInitError error, String message) {
        int step = secondaryCounter + 9;
        primaryCounter = step % 128;
        int marker = step % 2 == 0 ? 41 : 9;
        sdk.notifyInitError(error, message);
        if (marker != 9) {
            int crash = 99 / 0;
        }
        int step2 = primaryCounter + 75;
        secondaryCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 93 : 96) == 93) {
            throw null;
        }
    }

    /**
     * Writes logLevel inside synchronized (sdk), the same monitor getLogLevel uses.
     */
    public static void updateLogLevel(Settings2 sdk, ISAdQualityLogLevel level) {
        int step = secondaryCounter + 115;
        primaryCounter = step % 128;
        int parity = step % 2;
        int state;
        synchronized (sdk) {
            int step2 = secondaryCounter + 25;
            int state2 = primaryCounter = step2 % 128;
            int parity2 = step2 % 2;
            sdk.logLevel = level;
            int step3 = state2 + 63;
            state = secondaryCounter = step3 % 128;
            int parity3 = step3 % 2;
        }
        int step4 = state + 37;
        primaryCounter = step4 % 128;
        int parity4 = step4 % 2;
    }

    // Decodes a string from the packed character table.
    public static String decode(int offset, char key, int length) {
        // DecodeState3.index is shared static state, so this lock serializes concurrent decodes.
        // Each output char is the table char at offset plus index, XORed with index * decodeKey
        // and with key, keeping the low 16 bits. At index 0 the product is 0, so the first char is
        // just the table char XOR key. offset plus length must stay within the 1421-char table,
        // and a length of 0 yields an empty String.
        synchronized (DecodeState3.lock) {
            char[] chars = new char[length];
            DecodeState3.index = 0;
            while (true) {
                int index = DecodeState3.index;
                if (index >= length) {
                    return new String(chars);
                }
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                index++;
                DecodeState3.index = index;
            }
        }
    }

    /**
     * Passes a null activity to initWithActivity.
     */
    public final void initWithApplication(Application application, String appKey, ISAdQualityConfig config) {
        int step = secondaryCounter + 41;
        primaryCounter = step % 128;
        int marker = step % 2 == 0 ? 1 : 0;
        initWithActivity(application, null, appKey, config);
        if (marker != 0) {
            int crash = 60 / 0;
        }
        int step2 = primaryCounter + 125;
        secondaryCounter = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * The checks run in order. A second call while initializing or after initialization gets
     * AD_QUALITY_ALREADY_INITIALIZED, and a call after shutdown gets AD_QUALITY_SDK_WAS_SHUTDOWN.
     * A user id that was set but is empty gets ILLEGAL_USER_ID, and an empty app key gets
     * ILLEGAL_APP_KEY. Each rejection goes through notifyInitListener to the config's own
     * listener, so it does not touch the stored initListener of an initialization already in
     * progress.
     */
    public final void initWithActivity(Application application, Activity activity, String appKey, ISAdQualityConfig config) {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char tagKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String tag = decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 73, tagKey,
                12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        // A null config is replaced by a default built config, so the later calls on actualConfig
        // never dereference null.
        ISAdQualityConfig actualConfig = config == null ? new ISAdQualityConfig.Builder().build() : config;
        int state;
        boolean alreadyInitializing;
        synchronized (this) {
            state = primaryCounter;
            int step = state + 91;
            secondaryCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) == 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            alreadyInitializing = initializing;
        }
        if (alreadyInitializing) {
            state += 103;
            secondaryCounter = state % 128;
            int parity = state % 2;
            char messageKey = (char) View.getDefaultSize(0, 0);
            String message = decode(86 - Color.blue(0), messageKey, 40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
            AdQualityLogger.info(tag, message);
            notifyInitListener(actualConfig.getAdQualityInitListener(), ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED, message);
            return;
        }
        if (isInitialized()) {
            int step = secondaryCounter + 95;
            primaryCounter = step % 128;
            int parity = step % 2;
            char messageKey = (char) (62366 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            String message = decode(126 - (ViewConfiguration.getLongPressTimeout() >> 16), messageKey, 59 - KeyEvent.getDeadChar(0, 0))
                    .intern();
            AdQualityLogger.info(tag, message);
            notifyInitListener(actualConfig.getAdQualityInitListener(), ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED, message);
            return;
        }
        if (isShutdown()) {
            int step = primaryCounter + 81;
            secondaryCounter = step % 128;
            int parity = step % 2;
            char messageKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            String message = decode(185 - View.resolveSizeAndState(0, 0, 0), messageKey,
                    47 - ExpandableListView.getPackedPositionChild(0L)).intern();
            AdQualityLogger.log(tag, message);
            notifyInitListener(actualConfig.getAdQualityInitListener(), ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN, message);
            return;
        }
        // The id is rejected only when it is empty and was explicitly set. A config that never set
        // a user id passes this check.
        if (TextUtils.isEmpty(actualConfig.getUserId()) && (actualConfig.isUserIdSet() ? 44 : 58) == 44) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char messageKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 42826);
            int messageOffset = 232 - ExpandableListView.getPackedPositionChild(0L);
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            String message = decode(messageOffset, messageKey, (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 59).intern();
            AdQualityLogger.log(tag, message);
            notifyInitListener(actualConfig.getAdQualityInitListener(), ISAdQualityInitError.ILLEGAL_USER_ID, message);
            return;
        }
        // The accepted path. It stores the listener and sets initializing first, then registers
        // the lifecycle, session and event monitors, and finally submits the setup task with the
        // config, app key, application and activity.
        if ((TextUtils.isEmpty(appKey) ? 49 : 8) != 49) {
            initListener = actualConfig.getAdQualityInitListener();
            setInitializing(true);
            AppLifecycleMonitor.getInstance().register(application, activity);
            SessionMonitor.getInstance().startMonitoring();
            EventHookManager.getInstance().installListener();
            TaskRunner.submit(new Settings2$5(this, actualConfig, appKey, application, activity));
            return;
        }
        char messageKey = (char) (-1 - TextUtils.indexOf("", '0'));
        String message = decode(292 - TextUtils.indexOf("", '0', 0), messageKey, ExpandableListView.getPackedPositionGroup(0L) + 49)
                .intern();
        AdQualityLogger.log(tag, message);
        notifyInitListener(actualConfig.getAdQualityInitListener(), ISAdQualityInitError.ILLEGAL_APP_KEY, message);
    }

    /**
     * If the SDK is already shut down, it logs and returns. If it is not initialized, it logs and
     * changes nothing, so initialize can still succeed later. Otherwise it logs, notifies the init
     * listener, sets wasShutdown, and stops the collaborators in a fixed order. An Exception at
     * any step is reported and ends the method.
     */
    public final synchronized void performShutdown(boolean remote) {
        int step = secondaryCounter + 27;
        primaryCounter = step % 128;
        int parity = step % 2;
        done: {
            try {
                if ((isShutdown() ? 28 : 7) == 28) {
                    char tagKey = (char) TextUtils.getOffsetBefore("", 0);
                    int tagOffset = ExpandableListView.getPackedPositionType(0L) + 74;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    String tag = decode(tagOffset, tagKey, 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
                    char messageKey = (char) (-1 - MotionEvent.axisFromString(""));
                    AdQualityLogger.log(tag, decode(341 - TextUtils.lastIndexOf("", '0', 0), messageKey, 36 - Gravity.getAbsoluteGravity(0, 0))
                            .intern());
                    return;
                }
                if ((!isInitialized() ? 0 : 1) != 1) {
                    char tagKey = (char) KeyEvent.getDeadChar(0, 0);
                    String tag = decode(74 - Drawable.resolveOpacity(0, 0), tagKey,
                            12 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char messageKey = (char) (48995 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    AdQualityLogger.log(tag, decode(377 - TextUtils.indexOf("", '0', 0), messageKey, 59 - (android.os.Process.myTid() >> 22))
                            .intern());
                    break done;
                }
                char messageKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                String message = decode(437 - (ViewConfiguration.getScrollBarSize() >> 8), messageKey, TextUtils.indexOf("", "") + 28)
                        .intern();
                // Only the remote variant appends the second decoded part to the message.
                if (remote) {
                    StringBuilder builder = new StringBuilder().append(message);
                    char suffixKey = (char) Drawable.resolveOpacity(0, 0);
                    int suffixOffset = 465 - Color.red(0);
                    float minVolume = AudioTrack.getMinVolume();
                    message = builder.append(decode(suffixOffset, suffixKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24).intern())
                            .toString();
                }
                char tagKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                AdQualityLogger.info(decode(74 - (ViewConfiguration.getKeyRepeatDelay() >> 16), tagKey,
                        12 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), message);
                // The task posted here reaches initListener only if it is still set when the task
                // runs.
                notifyInitError(ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN, message);
                // Set before the stop calls, so if one of them throws, the SDK is still marked
                // shut down even though the later stops are skipped.
                wasShutdown = true;
                AppConfig.getInstance().shutdown();
                IntentDispatcher.getInstance(appContext).disable();
                initManager.stop();
                requestManager.stop();
                eventReporter.stop();
                ComponentRegistry.shutdownAll();
            } catch (Exception e) {
                char tagKey = (char) TextUtils.getOffsetAfter("", 0);
                int tagOffset = TextUtils.indexOf("", '0') + 75;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                String tag = decode(tagOffset, tagKey, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11).intern();
                char messageKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                ErrorReporter.report(tag, decode(ImageFormat.getBitsPerPixel(0) + 490, messageKey, TextUtils.indexOf("", "", 0, 0) + 19).intern(),
                        e, true, false, true);
                return;
            }
            int step2 = primaryCounter + 59;
            secondaryCounter = step2 % 128;
            int parity2 = step2 % 2;
            return;
        }
        int step2 = secondaryCounter + 17;
        primaryCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Returns false after logging when the SDK is shut down, when it is not initialized, or when
     * the id is null or empty, checked in that order. Only a non-empty id on a live, initialized
     * SDK returns true.
     */
    public final boolean validateUserId(String userId) {
        if ((isShutdown() ? 1 : 0) != 0) {
            char tagKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            int tagOffset = 74 - TextUtils.indexOf("", "");
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String tag = decode(tagOffset, tagKey, 13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                    .intern();
            char messageKey = (char) ExpandableListView.getPackedPositionGroup(0L);
            AdQualityLogger.log(tag, decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 529, messageKey, 52 - Color.green(0)).intern());
            return false;
        }
        if (!isInitialized()) {
            int step = secondaryCounter + 35;
            primaryCounter = step % 128;
            int parity = step % 2;
            char tagKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            String tag = decode(View.getDefaultSize(0, 0) + 74, tagKey, TextUtils.getOffsetAfter("", 0) + 12).intern();
            char messageKey = (char) KeyEvent.normalizeMetaState(0);
            AdQualityLogger.log(tag,
                    decode(-16776635 - Color.rgb(0, 0, 0), messageKey, 65 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                    .intern());
            return false;
        }
        if ((TextUtils.isEmpty(userId) ? 0 : 1) != 1) {
            int step = secondaryCounter + 23;
            primaryCounter = step % 128;
            int parity = step % 2;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tagKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            String tag = decode(74 - View.MeasureSpec.getSize(0), tagKey, Color.blue(0) + 12).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char messageKey = (char) (2426 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int messageOffset = 645 - android.os.Process.getGidForName("");
            long uptimeMillis = SystemClock.uptimeMillis();
            AdQualityLogger.log(tag, decode(messageOffset, messageKey, 35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());
            return false;
        }
        return true;
    }

    /**
     * Saves the previous token and stores the new one, including null, then logs according to the
     * id. It always reconfigures AppConfig with the updated deviceState. Only when changed is true
     * does it refresh initManager, with a callback that carries notifyChange, the previous id and
     * the active flag. For example, changed false means no refresh.
     */
    public final void applyUserId(Context context, String userId, boolean changed, boolean notifyChange, boolean active) {
        int step = secondaryCounter + 57;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            getDeviceState().getToken();
            getDeviceState().setToken(userId);
            throw null;
        }
        // Read before setToken so the refresh callback can be given the id being replaced.
        String previousUserId = getDeviceState().getToken();
        getDeviceState().setToken(userId);
        if ((userId == null ? 96 : 73) != 73) {
            char tagKey = (char) TextUtils.getOffsetBefore("", 0);
            String tag = decode(74 - TextUtils.getCapsMode("", 0, 0), tagKey,
                    12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
            char messageKey = (char) TextUtils.getCapsMode("", 0, 0);
            AdQualityLogger.log(tag,
                    decode((KeyEvent.getMaxKeyCode() >> 16) + 680, messageKey,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 93).intern());
        } else {
            char compareKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int compareOffset = ExpandableListView.getPackedPositionChild(0L) + 774;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // An id equal to one decoded value gets its own log line, with the id placed between
            // two decoded parts. Every other non-null id gets a debug line.
            if (userId.equals(decode(compareOffset, compareKey, 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                float length = PointF.length(0.0F, 0.0F);
                char tagKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                String tag = decode((ViewConfiguration.getPressedStateDuration() >> 16) + 74, tagKey,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12).intern();
                StringBuilder builder = new StringBuilder();
                float length1 = PointF.length(0.0F, 0.0F);
                char prefixKey = (char) (50627 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                StringBuilder message = builder.append(decode(791
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), prefixKey,
                        40 - KeyEvent.keyCodeFromString("")).intern()).append(userId);
                char suffixKey = (char) (TextUtils.getCapsMode("", 0, 0) + 11740);
                AdQualityLogger.log(tag,
                        message.append(decode(830 - (android.os.Process.myTid() >> 22), suffixKey,
                        77 - View.getDefaultSize(0, 0)).intern()).toString());
            } else {
                float minVolume = AudioTrack.getMinVolume();
                char tagKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int tagOffset = 74 - Gravity.getAbsoluteGravity(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String tag = decode(tagOffset, tagKey, 13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
                StringBuilder builder = new StringBuilder();
                float minVolume1 = AudioTrack.getMinVolume();
                char messageKey = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                float maxVolume = AudioTrack.getMaxVolume();
                AdQualityLogger.debug(tag,
                        builder.append(decode(908 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), messageKey,
                        33 - ExpandableListView.getPackedPositionGroup(0L)).intern()).append(userId).toString());
                int step2 = primaryCounter + 55;
                secondaryCounter = step2 % 128;
                int parity = step2 % 2;
            }
        }
        // Runs on every path, whether or not the id changed.
        AppConfig.getInstance().configure(context, getDeviceState(), true);
        if (changed) {
            initManager.refresh(context, new Settings2$1(this, notifyChange, previousUserId, active));
            int step2 = secondaryCounter + 29;
            primaryCounter = step2 % 128;
            int parity = step2 % 2;
        }
    }

    /**
     * Synchronized write of initializing, which initWithActivity reads under the same monitor.
     */
    public final synchronized void setInitializing(boolean value) {
        int step = primaryCounter + 123;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 59 : 39) != 39) {
            initializing = value;
            try {
                int crash = 60 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            initializing = value;
        }
    }

    /**
     * Posts the callback instead of calling it. The listener is read when the task runs and then
     * cleared. If two failures are posted, the second task finds null and does nothing.
     */
    public final void notifyInitError(ISAdQualityInitError error, String message) {
        final ISAdQualityInitError initError = error;
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void doWork() {
                Settings2 sdk = Settings2.this;
                if (Settings2.getInitListener(sdk) != null) {
                    Settings2.getInitListener(sdk).adQualitySdkInitFailed(initError, message);
                    Settings2.clearInitListener(sdk);
                }
            }
        });
        int step = primaryCounter + 53;
        secondaryCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Delivers a failure to the given listener on a posted task. A null listener is skipped, and
     * no stored field is read or cleared.
     */
    public static void notifyInitListener(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        final String failureMessage = message;
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void doWork() {
                ISAdQualityInitListener target = listener;
                if (target != null) {
                    target.adQualitySdkInitFailed(error, failureMessage);
                }
            }
        });
        int step = primaryCounter + 75;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    /**
     * Synchronized read of preInitFlag, which markPreInitFlag sets.
     */
    public final synchronized boolean hasPreInitFlag() {
        int step = primaryCounter + 119;
        int state = step % 128;
        secondaryCounter = state;
        boolean result;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            result = preInitFlag;
            try {
                int crash = 88 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = preInitFlag;
        }
        state += 119;
        primaryCounter = state % 128;
        int parity = state % 2;
        return result;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, including a checked one, propagates
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(thrown) so that the compiler sees the statement always throwing.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
