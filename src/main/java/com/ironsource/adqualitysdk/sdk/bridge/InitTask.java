/*
 * Initializes the SDK once from a captured config, app key, application and optional activity, and
 * writes each component it builds into the shared Settings2 instance. doWork applies logging and
 * test-mode settings, registers the activity or application with ActivityTracker, fills the
 * user-id store, then builds the device info provider, event reporter, executors, data handler,
 * network manager, session manager, mediation and segment handlers in a fixed order. Later steps
 * read earlier components back from settings, so that order must hold. A broadcast receiver is
 * registered last, and settings is marked loaded and initialized. Any Throwable is reported
 * through ErrorReporter and Settings2.reportInitError instead of escaping.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitTask extends Task2 {
    /**
     * Source array that decode reads from index offset to offset + length - 1; a call with length
     * 0 returns an empty string without touching it.
     */
    public static final char[] ENCODED_CHARS = {};
    /**
     * Shared state this task fills in; doWork stores each new component here and reads some back
     * through Settings2 accessors.
     */
    public final Settings2 settings;
    /**
     * The init inputs are captured at construction and read only in doWork, so the task can run
     * later on another thread.
     */
    public final ISAdQualityConfig capturedConfig;
    public final String capturedAppKey;
    public final Application capturedApplication;
    public final Activity capturedActivity;

    public InitTask(Settings2 settings, ISAdQualityConfig config, String appKey,
            Application application, Activity activity) {
        this.settings = settings;
        this.capturedConfig = config;
        this.capturedAppKey = appKey;
        this.capturedApplication = application;
        this.capturedActivity = activity;
    }

    // Decodes length chars of ENCODED_CHARS starting at offset with the given key
    public static String decode(int offset, char key, int length) {
        // The loop counter lives in the static DecodeState.index, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // index * the long constant is computed as a long and XORed as a long; the (int)
                // then (char) casts keep only its low 16 bits.
                chars[index] = (char) (int) (ENCODED_CHARS[offset + index] ^ index * -2292944109258934676L ^ key);
                index++;
                // The counter is written back on every step because the next pass re-reads it from
                // DecodeState.index, not from the local.
                DecodeState.index = index;
            }
        }
    }

    @Override
    public final void doWork() {
        String appKey = this.capturedAppKey;
        Application application = this.capturedApplication;
        ISAdQualityConfig config = this.capturedConfig;
        Settings2 settings = this.settings;
        try {
            // Read before any other step, but overwritten below when the config reports no user id
            // set.
            String userId = config.getUserId();
            // Applied before any Logger2 call in this method.
            Settings2.setLogLevel(settings, config.getLogLevel());
            char tagKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String tag = decode(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), tagKey,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12).intern();
            char messageKey = (char) View.MeasureSpec.getSize(0);
            Logger2.info(tag, decode(11 - ImageFormat.getBitsPerPixel(0), messageKey,
                    26 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + appKey);
            // Enabled with the application context rather than the activity, so the dispatcher is
            // not tied to one screen.
            IntentDispatcher.getInstance(application.getApplicationContext()).enable();
            // Test mode pauses settings, and the extra warning below is logged only in that case.
            Settings2.setPaused(settings, config.isTestMode());
            if (config.isTestMode()) {
                char testModeTagKey = (char) Color.blue(0);
                String testModeTag = decode(ViewConfiguration.getFadingEdgeLength() >> 16, testModeTagKey,
                        (byte) KeyEvent.getModifierMetaStateMask() + 13).intern();
                char testModeKey = (char) View.MeasureSpec.getMode(0);
                long testModeTimeout = ViewConfiguration.getZoomControlsTimeout();
                Logger2.warn(testModeTag,
                        decode(39 - (testModeTimeout < 0L ? -1 : testModeTimeout == 0L ? 0 : 1), testModeKey,
                        93 - TextUtils.indexOf("", '0')).intern());
            }
            try {
                // Only whether the class loads matters: the result is discarded, and any Throwable
                // is swallowed so a missing class never aborts init.
                char classKey = (char) (48 - AndroidCharacter.getMirror('0'));
                Class.forName(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 132, classKey,
                        20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
            } catch (Throwable ignored) {
            }
            // With an activity it is registered directly; otherwise the application is registered
            // instead.
            Activity activity = this.capturedActivity;
            if (activity != null) {
                ActivityTracker.registerActivity(activity);
            } else {
                ActivityTracker.registerApplication(application);
            }
            // The user-id store receives the app key through setUserId, and then the session name,
            // COPPA flag, device id type and metadata, all taken from the config.
            Settings2.getUserIdStore(settings).setUserId(appKey);
            Settings2.getUserIdStore(settings).setSessionName(config.getInitializationSource());
            Settings2.getUserIdStore(settings).setEnabled(config.getCoppa());
            Settings2.getUserIdStore(settings).setDeviceIdType(config.getDeviceIdType());
            Settings2.getUserIdStore(settings).setExtras(config.getMetaData());
            // All components built below get the application context, except applyUserId, which
            // gets the activity when there is one.
            Context appContext = application.getApplicationContext();
            // The guard counters drive the branch checks below
            int guard = Settings2.guardCounter + 53;
            int state = Settings2.guardIndex = guard % 128;
            int parity = guard % 2;
            settings.appContext = appContext;
            guard = state + 49;
            Settings2.guardCounter = guard % 128;
            if ((guard % 2 == 0 ? 93 : 8) != 8) {
                throw null;
            }
            // Stored into settings.deviceInfoProvider before executors.initialize and the
            // DataHandler read it back from that field, so it must be assigned first.
            DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(appContext);
            guard = Settings2.guardCounter + 93;
            Settings2.guardIndex = guard % 128;
            int flag = guard % 2 != 0 ? 0 : 1;
            settings.deviceInfoProvider = deviceInfoProvider;
            if (flag == 0) {
                int trap = 82 / 0;
            }
            Settings2.getLocalStore(settings);
            String defaultLabel = LabelStrings.getDefaultLabel();
            String emptyName = new String(new char[]{});
            // Stored into settings.eventReporter. It is built from the local store's default label
            // and the empty name.
            CacheRequest eventReporter = new CacheRequest(appContext, defaultLabel, emptyName);
            state = Settings2.guardIndex;
            guard = state + 89;
            Settings2.guardCounter = guard % 128;
            flag = guard % 2 == 0 ? 0 : 1;
            settings.eventReporter = eventReporter;
            if (flag == 1) {
                guard = state + 15;
                Settings2.guardCounter = guard % 128;
                if ((guard % 2 == 0 ? 10 : 16) == 16) {
                    AppExecutors executors = AppExecutors.getInstance();
                    state = Settings2.guardIndex;
                    guard = state + 105;
                    Settings2.guardCounter = guard % 128;
                    parity = guard % 2;
                    DeviceInfoProvider provider = settings.deviceInfoProvider;
                    guard = state + 95;
                    Settings2.guardCounter = guard % 128;
                    parity = guard % 2;
                    // The executors receive a ReportingInitCallback bound to this task together
                    // with the init listener held by settings.
                    executors.initialize(appContext, provider, Settings2.getLocalStore(settings),
                            new ReportingInitCallback(this), Settings2.getInitListener(settings));
                    int dataHandlerMode = DataHandler.mode;
                    state = Settings2.guardIndex;
                    guard = state + 105;
                    Settings2.guardCounter = guard % 128;
                    parity = guard % 2;
                    provider = settings.deviceInfoProvider;
                    guard = state + 95;
                    Settings2.guardCounter = guard % 128;
                    parity = guard % 2;
                    String label = Settings2.getLocalStore(settings).getLabel();
                    // The data handler is built from the device info provider and the label read
                    // from the local store.
                    DataHandler dataHandler = new DataHandler(appContext, provider, label);
                    guard = Settings2.guardCounter + 55;
                    Settings2.guardIndex = guard % 128;
                    flag = guard % 2 != 0 ? 15 : 89;
                    settings.dataHandler = dataHandler;
                    if (flag != 89) {
                        throw null;
                    }
                    String appVersion = AppInfoUtils.getAppVersion(appContext);
                    // The app version is read once and both posted to the executors and passed to
                    // the network manager and session manager below.
                    AppExecutors.getInstance().post(new AppVersionCallback(this, appVersion));
                    // Reads the data handler back through the Settings2 getter, so this must
                    // follow the assignment to settings.dataHandler.
                    AppExecutors.getInstance().setClickTracker(Settings2.getDataHandler(settings));
                    Settings2.sendStartupReport(settings, appContext);
                    DeviceState deviceState = Settings2.getUserIdStore(settings);
                    LabelStrings localStore = Settings2.getLocalStore(settings);
                    boolean hasActivity = activity != null;
                    NetworkManagerCallback networkCallback = new NetworkManagerCallback(this);
                    // hasActivity tells the network manager whether an activity was captured; the
                    // callback is bound to this task.
                    EventReporter networkReporter = new EventReporter(appContext, deviceState, localStore,
                            hasActivity, appVersion, networkCallback);
                    guard = Settings2.guardCounter + 9;
                    state = guard % 128;
                    Settings2.guardIndex = state;
                    flag = guard % 2 != 0 ? 44 : 43;
                    settings.networkManager = networkReporter;
                    if (flag != 43) {
                        int trap = 7 / 0;
                    }
                    state += 125;
                    Settings2.guardCounter = state % 128;
                    if ((state % 2 == 0 ? 31 : 83) == 31) {
                        throw null;
                    }
                    // With no user id in the config, the store is marked ready first and then the
                    // network manager supplies the id that applyUserId uses below.
                    if (!config.isUserIdSet()) {
                        Settings2.getUserIdStore(settings).markReady();
                        userId = Settings2.getNetworkManager(settings).fetchUserId();
                    }
                    // The started listener is set only when settings already reports started; the
                    // network-state listener below is added in every case.
                    if (settings.isStarted()) {
                        Settings2.getNetworkManager(settings).setListener(new StartedListener(this));
                    }
                    Settings2.getNetworkManager(settings).addListener(new NetworkStateListener(this));
                    SessionManager sessionState = new SessionManager();
                    DataHandler handler = Settings2.getDataHandler(settings);
                    EventReporter networkManager = Settings2.getNetworkManager(settings);
                    SessionCallback sessionCallback = new SessionCallback(this);
                    // Combines the data handler, network manager, app version, a new
                    // SessionManager and a callback bound to this task; it is stored as
                    // settings.sessionManager before setAdListener reads it back.
                    InitManager sessionManager = new InitManager(handler, networkManager, appVersion, sessionState,
                            sessionCallback);
                    state = Settings2.guardCounter;
                    guard = state + 121;
                    Settings2.guardIndex = guard % 128;
                    flag = guard % 2 != 0 ? 28 : 15;
                    settings.sessionManager = sessionManager;
                    if (flag != 15) {
                        int trap = 81 / 0;
                    }
                    state += 21;
                    Settings2.guardIndex = state % 128;
                    parity = state % 2;
                    Settings2.getSessionManager(settings).setAdListener(new AdEventListener(this));
                    InitManager revenueSource = Settings2.getSessionManager(settings);
                    // The mediation handler wraps the session manager, and the segment handler
                    // below wraps the network manager, so both must come after those are stored.
                    MediationRevenueReporter mediationHandler = new MediationRevenueReporter(revenueSource);
                    guard = Settings2.guardCounter + 115;
                    Settings2.guardIndex = guard % 128;
                    flag = guard % 2 != 0 ? 57 : 55;
                    settings.mediationHandler = mediationHandler;
                    if (flag != 55) {
                        throw null;
                    }
                    EventReporter segmentSource = Settings2.getNetworkManager(settings);
                    SegmentHandler segmentHandler = new SegmentHandler(segmentSource);
                    guard = Settings2.guardCounter + 83;
                    state = Settings2.guardIndex = guard % 128;
                    flag = guard % 2 != 0 ? 0 : 1;
                    settings.segmentHandler = segmentHandler;
                    if (flag != 1) {
                        throw null;
                    }
                    guard = state + 1;
                    Settings2.guardCounter = guard % 128;
                    if ((guard % 2 == 0 ? 0 : 1) != 1) {
                        int trap = 55 / 0;
                    }
                    char debugTagKey = (char) Color.green(0);
                    String debugTag = decode(ViewConfiguration.getKeyRepeatTimeout() >> 16, debugTagKey,
                            12 - KeyEvent.normalizeMetaState(0)).intern();
                    char prefixKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long prefixTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Debug output that ends with the local store's prefix.
                    Logger2.debug(debugTag,
                            decode((prefixTimeout < 0L ? -1 : prefixTimeout == 0L ? 0 : 1) + 151, prefixKey,
                            33 - TextUtils.getOffsetBefore("", 0)).intern()
                            + Settings2.getLocalStore(settings).getPrefix());
                    Context context;
                    // The activity is preferred as the context for applying the user id; the
                    // application context is used when none was captured.
                    if (activity != null) {
                        context = activity;
                    } else {
                        context = appContext;
                    }
                    guard = Settings2.guardIndex + 7;
                    Settings2.guardCounter = guard % 128;
                    // The parity of the updated counter picks which of the two boolean
                    // combinations goes to applyUserId; both pass the same context and userId.
                    if ((guard % 2 == 0 ? 18 : 19) != 19) {
                        this.settings.applyUserId(context, userId, false, true, false);
                    } else {
                        this.settings.applyUserId(context, userId, true, false, true);
                    }
                    guard = Settings2.guardCounter + 11;
                    state = Settings2.guardIndex = guard % 128;
                    parity = guard % 2;
                    guard = state + 7;
                    Settings2.guardCounter = guard % 128;
                    int receiverFlag = guard % 2 == 0 ? 9 : 44;
                    // A failure to register the receiver is logged with its Throwable and breaks
                    // out of this block, so init still goes on to mark settings loaded.
                    registration: {
                        try {
                            ActionReceiver receiver = new ActionReceiver();
                            char actionKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int actionOffset = 1107 - ExpandableListView.getPackedPositionGroup(0L);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            String action = Settings2.decode(actionOffset, actionKey,
                                    37 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)).intern();
                            // The null permission argument sets no broadcast permission, and the
                            // executor from TaskExecutor is passed as the Handler, so onReceive
                            // runs on that handler's thread.
                            appContext.registerReceiver(receiver, new IntentFilter(action), null,
                                    TaskExecutor.getExecutor());
                        } catch (Throwable registrationError) {
                            char errorTagKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            String errorTag = Settings2.decode(73 - TextUtils.lastIndexOf("", '0'), errorTagKey,
                                    12 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
                            char errorMessageKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36527);
                            int errorMessageOffset = 1144 - Color.alpha(0);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Logger2.errorWithThrowable(errorTag,
                                    Settings2.decode(errorMessageOffset, errorMessageKey,
                                    35 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)).intern(),
                                    registrationError);
                            break registration;
                        }
                        guard = Settings2.guardIndex + 71;
                        Settings2.guardCounter = guard % 128;
                        if ((guard % 2 == 0 ? 1 : 0) == 1) {
                            throw null;
                        }
                    }
                    if (receiverFlag != 44) {
                        throw null;
                    }
                    guard = Settings2.guardCounter + 113;
                    Settings2.guardIndex = guard % 128;
                    if ((guard % 2 != 0 ? 37 : 21) == 37) {
                        int trap = 97 / 0;
                    }
                    guard = Settings2.guardCounter + 115;
                    Settings2.guardIndex = guard % 128;
                    if (guard % 2 != 0) {
                    }
                    // Reached only after every component above is stored; an exception anywhere
                    // earlier skips both markLoaded and setInitialized and goes to the catch.
                    settings.markLoaded();
                    guard = Settings2.guardIndex + 65;
                    state = guard % 128;
                    Settings2.guardCounter = state;
                    if ((guard % 2 == 0 ? 0 : 1) == 0) {
                        int trap = 33 / 0;
                    }
                    state += 85;
                    Settings2.guardIndex = state % 128;
                    if ((state % 2 != 0 ? 1 : 0) != 0) {
                        // Both branches set initialized to true, so a run that gets this far
                        // always ends marked initialized.
                        settings.setInitialized(true);
                    } else {
                        settings.setInitialized(true);
                    }
                    return;
                }
            }
            // Reached only when one of the two parity checks above fails; the NullPointerException
            // from throw null is caught below and reported as an init error.
            throw null;
        } catch (Throwable error) {
            // Any failure during init ends here; the same decoded message goes to ErrorReporter
            // along with the Throwable and three flags.
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char messageKey = (char) (-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
            String message = decode(Color.rgb(0, 0, 0) + 16777401, messageKey,
                    34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char tagKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            ErrorReporter.report(decode(ViewConfiguration.getPressedStateDuration() >> 16, tagKey,
                    12 - Color.green(0)).intern(), message, error, true, false, true);
            // Reports EXCEPTION_ON_INIT through settings with the same message, so a failed init
            // is surfaced as an init error rather than thrown to the caller.
            Settings2.reportInitError(settings, ISAdQualityInitError.EXCEPTION_ON_INIT, message);
        }
    }
}
