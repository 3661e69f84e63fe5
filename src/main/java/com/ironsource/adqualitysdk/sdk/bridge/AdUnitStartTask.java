/*
 * Starts one ad unit that loadSource created, as a task on the task runner. doWork does nothing
 * when no unit was created or when the entry is already in the manager's cached list. Otherwise it
 * posts a session record and releases the callback early for non-blocking units. It then compares
 * the running SDK version with the unit's minimum: a supported unit is logged, its adapter is
 * prepared and it is registered, while an unsupported one goes to VersionMismatchTask. An entry
 * whose source fails the manager's enabled check at the end is added to the cached list, so later
 * starts of that entry stop at the first check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;

final class AdUnitStartTask extends SafeRunnable {
    /**
     * Static step counters shared by all instances; every update keeps them in 0..127 through %
     * 128.
     */
    public static int opCounter;
    public static int opIndex = 1;
    /**
     * Owner whose cached list, session reporter and source map the task reads, and which is handed
     * on to the registration task.
     */
    public final InitManager manager;
    /**
     * Null when the id fetch gave no id, because createAdUnit returns null for a null id; doWork
     * then does nothing.
     */
    public final ResponseData adUnit;
    /**
     * Registry entry used as the key in the owner's cached list.
     */
    public final SourceEntry entry;
    public final String sourceName;
    /**
     * True when the start came from loadSource's delayed path and false when it came from the id
     * callback; it only selects the log suffix.
     */
    public final boolean cached;
    /**
     * Callback from the caller; it may be null, and every use checks for that first.
     */
    public final SafeRunnable callback;
    /**
     * Provider key written into the log message and passed to AdUnitRegisterTask.
     */
    public final String providerKey;
    public final AdUnitAdapter adapter;
    public final Context context;

    public AdUnitStartTask(Context context, InitManager manager, AdUnitAdapter adapter, ResponseData adUnit,
                           SourceEntry entry, SafeRunnable callback, String sourceName, String providerKey,
                           boolean cached) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.entry = entry;
        this.sourceName = sourceName;
        this.cached = cached;
        this.callback = callback;
        this.providerKey = providerKey;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void doWork() {
        // A null unit skips the whole start, including the session record and the callback.
        ResponseData current = adUnit;
        if (current != null) {
            int next = opIndex + 29;
            opCounter = next % 128;
            int parity = next % 2;
            InitManager owner = manager;
            ArrayList cachedList = InitManager.getCachedList(owner);
            SourceEntry currentEntry = entry;
            // An entry already listed here was earlier seen with a source that failed the enabled
            // check, so it is not started again.
            if (!cachedList.contains(currentEntry)) {
                SessionManager sessionManager = InitManager.reporterOf(owner);
                // The session record is posted before the version check, so units that end in a
                // version mismatch also get one.
                TaskRunner.post(new SessionAdUnitTask(sessionManager, sourceName, current));
                boolean blocking = current.isBlocking();
                SafeRunnable onStarted = callback;
                // Non-blocking units release the callback at once, before prepare(); blocking
                // units release it only after prepare() returns, further down.
                if (!blocking && onStarted != null) {
                    int next2 = opCounter + 101;
                    opIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    TaskRunner.schedule(onStarted);
                }
                int counter = InitManager.opIndex;
                int next3 = counter + 61;
                InitManager.opCounter = next3 % 128;
                int parity3 = next3 % 2;
                int next4 = counter + 21;
                InitManager.opCounter = next4 % 128;
                int parity4 = next4 % 2;
                String minVersion = current.getMinSdkVersion();
                boolean supported;
                // A null minimum means no requirement. A negative compare result marks the running
                // SDK version as below the unit's minimum, which clears supported.
                if (minVersion != null && VersionUtils.compare(IronSourceAdQuality.getSDKVersion(), minVersion) < 0) {
                    int next5 = InitManager.opCounter + 117;
                    InitManager.opIndex = next5 % 128;
                    int parity5 = next5 % 2;
                    supported = false;
                } else {
                    supported = true;
                }
                int next6 = InitManager.opCounter + 49;
                InitManager.opIndex = next6 % 128;
                if (next6 % 2 == 0) {
                    throw null;
                }
                if (supported) {
                    float length = PointF.length(0.0F, 0.0F);
                    String tag = decodeTea((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16, "").intern();
                    // The log message is a prefix, then the provider key, then a middle piece,
                    // then a suffix chosen by the cached flag.
                    StringBuilder builder = new StringBuilder()
                            .append(decodeTea((ViewConfiguration.getDoubleTapTimeout() >> 16) + 13, "").intern());
                    String key = providerKey;
                    StringBuilder message = builder.append(key)
                            .append(decodeTea(ExpandableListView.getPackedPositionGroup(0L) + 18, "").intern());
                    String suffix;
                    // Cached starts and fresh starts write different suffixes, so the log shows
                    // which path started the unit.
                    if (cached) {
                        int next7 = opIndex + 85;
                        opCounter = next7 % 128;
                        if (next7 % 2 != 0) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            suffix = decodeTea(108 % (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1),
                                    "").intern();
                        } else {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            suffix = decodeTea((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                                    "").intern();
                        }
                    } else {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        suffix = decodeTea(10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                "").intern();
                    }
                    // Logging happens before prepare(), so the line appears even if preparing the
                    // adapter fails.
                    PublicLogger.log(tag, message.append(suffix).toString());
                    // The adapter is prepared only for units whose minimum version is met.
                    adapter.prepare();
                    // Blocking units release the callback here, after preparation. Because the
                    // early branch required non-blocking units, the callback runs at most once per
                    // doWork.
                    if (current.isBlocking() && onStarted != null) {
                        TaskRunner.schedule(onStarted);
                        int next8 = opCounter + 17;
                        opIndex = next8 % 128;
                        int parity8 = next8 % 2;
                    }
                    // After the SDK state is disposed, no status update or registration is posted
                    // for the unit.
                    if (!SdkState.getInstance().isDisposed()) {
                        int next9 = opIndex + 67;
                        opCounter = next9 % 128;
                        int parity9 = next9 % 2;
                        int next10 = InitManager.opIndex + 49;
                        InitManager.opCounter = next10 % 128;
                        boolean odd = next10 % 2 != 0;
                        // The status and the registration use the unit's own source name, not the
                        // sourceName field of this task.
                        String unitSource = current.getSourceName();
                        SessionManager statusReporter = owner.reporter;
                        AdUnitStatus.State state = AdUnitStatus.State.INITIALIZED;
                        // The INITIALIZED status is posted before the registration task, so the
                        // two reach the runner in that order.
                        TaskRunner.post(new SessionStatusTask(statusReporter, unitSource, state));
                        TaskRunner.post(new AdUnitRegisterTask(owner, current, unitSource, key));
                        int next11 = InitManager.opIndex + 79;
                        int counter2 = InitManager.opCounter = next11 % 128;
                        if (next11 % 2 != 0) {
                            int fault = 87 / 0;
                        }
                        if (odd) {
                            throw null;
                        }
                        int next12 = counter2 + 65;
                        InitManager.opIndex = next12 % 128;
                        if (next12 % 2 == 0) {
                            int fault = 34 / 0;
                        }
                        // Registration has already been posted at this point; this check only
                        // decides whether the entry is remembered in the cached list.
                        if (!InitManager.hasAd(owner, current.getSourceName())) {
                            int next13 = opCounter + 115;
                            opIndex = next13 % 128;
                            int parity13 = next13 % 2;
                            // The list is fetched again through getCachedList, which reads the
                            // field under the owner's monitor.
                            InitManager.getCachedList(owner).add(currentEntry);
                            return;
                        }
                    }
                } else {
                    // The whole task is passed on, so VersionMismatchTask can read its fields.
                    TaskRunner.post(new VersionMismatchTask(this));
                }
            }
        }
    }

    /**
     * Decodes the input two chars at a time. Each pair goes through 16 rounds in which each half
     * is reduced by a mix of the other half, a running sum and fixed constants; the sum starts at
     * 58224 and drops by 40503 after each round. All arithmetic is on 16-bit chars, so it wraps.
     * The position lives in the shared TeaCipherState.index, which is why the work holds
     * TeaCipherState.lock. Only the first length decoded chars are returned, so length must not
     * exceed the input length.
     */
    public static String decodeTea(int length, String encoded) {
        char[] chars = encoded.toCharArray();
        synchronized (TeaCipherState.lock) {
            char[] decoded = new char[chars.length];
            TeaCipherState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = TeaCipherState.index;
                if (index >= chars.length) {
                    // The position reaches the end only after whole pairs have been written,
                    // because it advances by 2 per pass.
                    return new String(decoded, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                int sum = 58224;
                // The running sum for round r is 58224 - 40503 * r, wrapped to an int.
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char value = (char) (second - (first + sum ^ (first << 4) + 38834 ^ (first >>> 5) + 8251));
                    pair[1] = value;
                    pair[0] = (char) (first - ((value >>> 5) + 17010 ^ (value + sum ^ (value << 4) + 4534)));
                    sum -= 40503;
                }
                int position = TeaCipherState.index;
                decoded[position] = pair[0];
                decoded[position + 1] = pair[1];
                TeaCipherState.index = position + 2;
            }
        }
    }
}
