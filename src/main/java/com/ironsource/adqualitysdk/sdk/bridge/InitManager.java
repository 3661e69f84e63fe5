/*
 * Coordinates SDK start-up and holds the state of all ad units. The first init posts
 * DefaultSourceTask, whose onReady continuation arms InitTimeoutTask and posts SourceConfigTask.
 * SourceConfigTask stores the configured source map and feeds the registry's provider keys to
 * loadSourceList, which starts one SourceLoadTask per provider, either in turn or all at once
 * depending on isSequentialLoad. loadSource fetches an id through the ClickTracker and sends a new
 * ResponseData to AdUnitStartTask from both the id callback and a delayed task. Per-source records
 * collect in pendingResults, which the event processor serves as JSON; finishInit reports success
 * or a timeout failure, and destroy closes and drops every unit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitManager {
    // Step counters that drive the parity checks spread through this class
    public static int opCounter = 0;
    public static int opIndex = 1;
    // Key template for the block decoder
    public static final int[] EMPTY_INTS = new int[0];
    // Lookup table for the pair decoder used by the event processor
    private static final char[] PAIR_TABLE = {};
    /**
     * Passed to each source's isEnabled check and read by SourceLoadTask for
     * AppConfig.isSourceAllowed.
     */
    public final String appKey;
    /**
     * Session reporter; destroy hands it to SessionShutdownTask and then sets the field to null.
     */
    public SessionManager reporter;
    /**
     * Set by the first init; any later init call only posts its runnable.
     */
    public boolean initStarted;
    /**
     * Dispatcher built on the task runner's executor. It holds the event processor and the ad
     * listener, and every ResponseData receives it.
     */
    public final AdEventDispatcher connector;
    /**
     * Source of ad-unit ids through fetchId.
     */
    public final ClickTracker host;
    /**
     * Live list of ad units, read through the synchronized getAdUnits; destroy clears it and then
     * sets it to null.
     */
    public List<ResponseData> adUnits;
    public final ISAdQualityInitListener initListener;
    /**
     * Entries that AdUnitStartTask found with a source failing the enabled check; getCachedList
     * reads the field under this object's monitor.
     */
    public final ArrayList cachedList;
    /**
     * Maps a source name to its JSON record. loadSource stores the adapter name here,
     * SourceLoadTask stores skipped records, and buildResultsJson serves the map.
     */
    public final HashMap pendingResults;
    /**
     * Maps a source name to a status string; buildStatusJson casts every value to String.
     */
    public final HashMap results;
    public final FunctionRouter eventLog;
    /**
     * Defaults built at construction, passed into every DataConfig, and set to null by destroy.
     */
    public ScopeRegistry config;
    /**
     * Set only by InitTimeoutTask in sequential mode. A later finishInit then reports a timeout
     * failure unless the reporter is idle.
     */
    public boolean sdkReady;
    /**
     * Replaced as a whole by setSources from the app config; isAdLoaded reads it.
     */
    public Map<String, ProviderSource> sources;

    /**
     * Registers the dispatcher with ErrorReporter and adds the event processor before the key,
     * reporter and listener fields are assigned. The processor answers only events whose name
     * equals its decoded string, replying with buildResultsJson.
     */
    public InitManager(ClickTracker host,
                       EventReporter reportEvent,
                       String appKey,
                       SessionManager reporter,
                       ISAdQualityInitListener initListener) {
        this.initStarted = false;
        this.adUnits = new ArrayList<>();
        this.cachedList = new ArrayList();
        this.pendingResults = new HashMap<>();
        this.results = new HashMap<>();
        this.eventLog = new FunctionRouter();
        this.config = ScopeRegistry.createDefaults();
        this.sources = new HashMap<>();
        this.sdkReady = false;
        this.host = host;
        this.connector = new AdEventDispatcher(TaskRunner.getExecutor(), reportEvent);
        ErrorReporter.register(connector);
        this.connector.addProcessor(new AdEventProcessor() {
            @Override
            public JSONObject process(String eventName, final JSONObject eventData) {
                // The expected name is decoded again on each call. The decoder keeps its position
                // and pair state in PairDecodeState statics, so all of it happens under
                // PairDecodeState.mutex.
                int length = Drawable.resolveOpacity(0, 0) + 8;
                byte shift = (byte) (11 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                char[] encoded = "".toCharArray();
                String expected;
                synchronized (PairDecodeState.mutex) {
                    char[] table = PAIR_TABLE;
                    char[] decoded = new char[length];
                    // With an odd length, the last char is shifted on its own and left out of pair
                    // processing; for example, length 9 decodes pairs 0..7 and shifts char 8.
                    if (length % 2 != 0) {
                        length--;
                        decoded[length] = (char) (encoded[length] - shift);
                    }
                    if (length > 1) {
                        PairDecodeState.index = 0;
                        while (PairDecodeState.index < length) {
                            PairDecodeState.line1 = encoded[PairDecodeState.index];
                            PairDecodeState.line2 = encoded[PairDecodeState.index + 1];
                            // Equal chars in a pair are only shifted. Otherwise each char is
                            // placed on a grid with 3 columns at row value / 3 and column value %
                            // 3.
                            if (PairDecodeState.line1 == PairDecodeState.line2) {
                                decoded[PairDecodeState.index] = (char) (PairDecodeState.line1 - shift);
                                decoded[PairDecodeState.index + 1] = (char) (PairDecodeState.line2 - shift);
                            } else {
                                PairDecodeState.row1 = PairDecodeState.line1 / 3;
                                PairDecodeState.col1 = PairDecodeState.line1 % 3;
                                PairDecodeState.row2 = PairDecodeState.line2 / 3;
                                PairDecodeState.col2 = PairDecodeState.line2 % 3;
                                // Same column: both rows go through the helper with (row, 3, 1, 3)
                                // before the table lookup.
                                if (PairDecodeState.col1 == PairDecodeState.col2) {
                                    PairDecodeState.row1 = j$$ExternalSyntheticOutline0.m(PairDecodeState.row1, 3, 1, 3);
                                    PairDecodeState.row2 = j$$ExternalSyntheticOutline0.m(PairDecodeState.row2, 3, 1, 3);
                                    int first = PairDecodeState.row1 * 3 + PairDecodeState.col1;
                                    int second = PairDecodeState.row2 * 3 + PairDecodeState.col2;
                                    int position = PairDecodeState.index;
                                    decoded[position] = table[first];
                                    decoded[position + 1] = table[second];
                                } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                                    PairDecodeState.col1 = j$$ExternalSyntheticOutline0.m(PairDecodeState.col1, 3, 1, 3);
                                    PairDecodeState.col2 = j$$ExternalSyntheticOutline0.m(PairDecodeState.col2, 3, 1, 3);
                                    int first = PairDecodeState.row1 * 3 + PairDecodeState.col1;
                                    int second = PairDecodeState.row2 * 3 + PairDecodeState.col2;
                                    int position = PairDecodeState.index;
                                    decoded[position] = table[first];
                                    decoded[position + 1] = table[second];
                                } else {
                                    int first = PairDecodeState.row1 * 3 + PairDecodeState.col2;
                                    int second = PairDecodeState.row2 * 3 + PairDecodeState.col1;
                                    int position = PairDecodeState.index;
                                    decoded[position] = table[first];
                                    decoded[position + 1] = table[second];
                                }
                            }
                            PairDecodeState.index += 2;
                        }
                    }
                    expected = new String(decoded);
                }
                // Every other event name gets null from this processor.
                if (!eventName.equals(expected.intern())) {
                    return null;
                }
                return buildResultsJson();
            }
        });
        this.appKey = appKey;
        this.reporter = reporter;
        this.initListener = initListener;
    }

    /**
     * Reads the field under the manager's monitor, the same lock the synchronized methods use, so
     * static callers such as AdUnitStartTask can reach it.
     */
    public static ArrayList getCachedList(InitManager manager) {
        int next = opCounter + 107;
        opIndex = next % 128;
        int parity = next % 2;
        int index;
        ArrayList list;
        synchronized (manager) {
            index = opIndex;
            int next2 = index + 91;
            opCounter = next2 % 128;
            int parity2 = next2 % 2;
            list = manager.cachedList;
            int next3 = index + 27;
            opCounter = next3 % 128;
            int parity3 = next3 % 2;
        }
        int next4 = index + 97;
        opCounter = next4 % 128;
        if (next4 % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Static access for tasks; it delegates to the synchronized getPendingResults.
     */
    public static HashMap pendingResultsOf(InitManager manager) {
        int next = opIndex + 17;
        opCounter = next % 128;
        int parity = next % 2;
        HashMap map = manager.getPendingResults();
        int next2 = opCounter + 95;
        opIndex = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Forwards to submitAdUnit; both branches make the same call with the same arguments.
     */
    public static void dispatchAdUnit(Context context, InitManager manager, AdUnitAdapter adapter, ResponseData adUnit,
                                      SourceEntry entry, SafeRunnable callback, String providerKey, String sourceName,
                                      boolean cached) {
        int next = opIndex + 55;
        opCounter = next % 128;
        if (next % 2 == 0) {
            manager.submitAdUnit(context, providerKey, sourceName, entry, adUnit, cached, adapter, callback);
        } else {
            manager.submitAdUnit(context, providerKey, sourceName, entry, adUnit, cached, adapter, callback);
            int fault = 70 / 0;
        }
        int next2 = opIndex + 125;
        opCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * A null id gives a null unit, which AdUnitStartTask treats as nothing to start. Otherwise the
     * unit gets a DataConfig built from the id and the current config, plus the connector and
     * event log that all units share.
     */
    public static ResponseData createAdUnit(InitManager manager, Context context, String id, AdUnitAdapter adapter) {
        int next = opIndex + 33;
        opCounter = next % 128;
        int parity = next % 2;
        int counter = opCounter;
        int next2 = counter + 69;
        opIndex = next2 % 128;
        int parity2 = next2 % 2;
        ResponseData responseData;
        if (id != null) {
            DataConfig dataConfig = new DataConfig(id, manager.config);
            responseData = new ResponseData(context, dataConfig, manager.connector, manager.eventLog, adapter);
        } else {
            counter += 57;
            opIndex = counter % 128;
            int parity3 = counter % 2;
            responseData = null;
        }
        int next3 = opCounter + 3;
        opIndex = next3 % 128;
        int parity4 = next3 % 2;
        return responseData;
    }

    /**
     * Static read of the reporter, which is null once destroy has run.
     */
    public static SessionManager reporterOf(InitManager manager) {
        int next = opIndex + 51;
        int counter = opCounter = next % 128;
        int parity = next % 2;
        SessionManager sessionManager = manager.reporter;
        int next2 = counter + 117;
        opIndex = next2 % 128;
        int parity2 = next2 % 2;
        return sessionManager;
    }

    public static HashMap resultsOf(InitManager manager) {
        int next = opIndex + 61;
        opCounter = next % 128;
        int parity = next % 2;
        HashMap map = manager.getResults();
        int next2 = opCounter + 97;
        opIndex = next2 % 128;
        int parity2 = next2 % 2;
        return map;
    }

    /**
     * Snapshot of the unit list; broadcast, destroy and the config listener iterate copies, so
     * removals from the live list during their loops do not affect the pass.
     */
    public final ArrayList<ResponseData> copyAdUnits() {
        ArrayList<ResponseData> list = new ArrayList<>(getAdUnits());
        int next = opCounter + 75;
        opIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Callers are InitTimeoutTask in parallel mode and SourceConfigTask's completion in sequential
     * mode. For example, in sequential mode the timeout fires first and sets sdkReady; when the
     * last provider finishes, this reports CONNECTOR_LOAD_TIMEOUT if the reporter is still busy
     * and success otherwise. In parallel mode sdkReady stays false, so the timeout call reports
     * success.
     */
    public final synchronized void finishInit() {
        int next = opCounter + 117;
        int counter = next % 128;
        opIndex = counter;
        int parity = next % 2;
        if (sdkReady) {
            counter += 57;
            opCounter = counter % 128;
            int parity2 = counter % 2;
            if (!reporter.isIdle()) {
                getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                        decodeString(29682 - ExpandableListView.getPackedPositionChild(0L), "").intern());
                return;
            }
        }
        getInitListener().adQualitySdkInitSuccess();
        int next2 = opIndex + 97;
        opCounter = next2 % 128;
        if (next2 % 2 == 0) {
            return;
        }
        int fault = 66 / 0;
    }

    /**
     * Synchronized read of the live map; callers write into the returned map directly.
     */
    public final synchronized HashMap getPendingResults() {
        int next = opCounter + 89;
        int counter = next % 128;
        opIndex = counter;
        if (next % 2 != 0) {
            HashMap map = pendingResults;
            counter += 43;
            opCounter = counter % 128;
            if (counter % 2 != 0) {
                int fault = 61 / 0;
            }
            return map;
        }
        throw null;
    }

    /**
     * Returns the live list, not a copy; after destroy's task runs it returns null.
     */
    public final synchronized List<ResponseData> getAdUnits() {
        int next = opCounter + 25;
        int counter = opIndex = next % 128;
        int parity = next % 2;
        List<ResponseData> list = this.adUnits;
        int next2 = counter + 35;
        opCounter = next2 % 128;
        if (next2 % 2 == 0) {
            return list;
        }
        throw null;
    }

    /**
     * True only when name is a key in sources and that source reports itself enabled for the app
     * key. Any other name gives false, including names missing because setSources has not run yet.
     */
    public final boolean isAdLoaded(String name) {
        int next = opIndex + 59;
        opCounter = next % 128;
        int parity = next % 2;
        if (!sources.containsKey(name) || !sources.get(name).isEnabled(appKey)) {
            int next2 = opIndex + 29;
            opCounter = next2 % 128;
            int parity2 = next2 % 2;
            return false;
        }
        int next2 = opIndex + 23;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
        return true;
    }

    /**
     * Static access for tasks; it returns isAdLoaded's result.
     */
    public static boolean hasAd(InitManager manager, String name) {
        int next = opCounter + 125;
        opIndex = next % 128;
        if (next % 2 == 0) {
            manager.isAdLoaded(name);
            throw null;
        }
        boolean adLoaded = manager.isAdLoaded(name);
        int next2 = opCounter + 85;
        opIndex = next2 % 128;
        int parity = next2 % 2;
        return adLoaded;
    }

    /**
     * Copies the key set before iterating and lower-cases each key. Two keys that differ only in
     * case, such as "Src" and "src", leave one "src" entry, and whichever is iterated last wins.
     * The entries are nested under one decoded key.
     */
    public static JSONObject buildJson(HashMap map) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject entries = new JSONObject();
        Iterator iterator = new HashSet<>(map.keySet()).iterator();
        while (iterator.hasNext()) {
            int next = opCounter + 53;
            opIndex = next % 128;
            int parity = next % 2;
            String key = (String) iterator.next();
            JSONObject value = (JSONObject) map.get(key);
            entries.put(key.toLowerCase(), value);
        }
        int[] encoded = {205688489, -156803058};
        result.put(decodeInts(4 - (ViewConfiguration.getEdgeSlop() >> 16), encoded).intern(), entries);
        int next = opCounter + 91;
        opIndex = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Static entry point that the continuation tasks use to resume the provider queue.
     */
    public static void loadPendingSources(InitManager manager, Context context, List list, Runnable runnable) {
        int next = opCounter + 81;
        opIndex = next % 128;
        boolean even = next % 2 == 0;
        manager.loadSourceList(context, list, runnable);
        if (even) {
            throw null;
        }
    }

    /**
     * Builds {value: description} and adds the unit's data under KEY_DATA. If that put fails, the
     * failure is logged and the object is returned without the data.
     */
    public static JSONObject adUnitJson(ResponseData adUnit) {
        int next = opIndex + 25;
        opCounter = next % 128;
        int parity = next % 2;
        JSONObject object = toValueJson(adUnit.getDescription());
        try {
            object.put(ConstantsUtil.KEY_DATA, adUnit.getData());
            int next2 = opCounter + 5;
            opIndex = next2 % 128;
            int parity2 = next2 % 2;
        } catch (JSONException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            AdQualityLogger.error(decodeString(28289 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    "").intern(),
                    decodeString(6569 - View.getDefaultSize(0, 0), "").intern(), e);
        }
        int counter = opCounter;
        int next3 = counter + 121;
        opIndex = next3 % 128;
        int parity3 = next3 % 2;
        int next4 = counter + 21;
        opIndex = next4 % 128;
        if (next4 % 2 == 0) {
            throw null;
        }
        return object;
    }

    /**
     * Synchronized read of the live status map.
     */
    public final synchronized HashMap getResults() {
        int counter = opIndex;
        int next = counter + 17;
        opCounter = next % 128;
        int parity = next % 2;
        HashMap map = results;
        int next2 = counter + 65;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
        return map;
    }

    /**
     * Serializes pendingResults for the event processor; a JSON failure is logged and an empty
     * object is returned.
     */
    public final JSONObject buildResultsJson() {
        int next = opIndex + 5;
        opCounter = next % 128;
        int parity = next % 2;
        JSONObject object;
        try {
            object = buildJson(getPendingResults());
        } catch (JSONException e) {
            AdQualityLogger.error(decodeString(28288 - ImageFormat.getBitsPerPixel(0), "").intern(),
                    decodeInts(Gravity.getAbsoluteGravity(0, 0) + 31, new int[]{}).intern(), e);
            return new JSONObject();
        }
        int next2 = opIndex + 37;
        opCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return object;
    }

    /**
     * Synchronized, so concurrent calls are serialized and only the first sees initStarted false.
     * That call posts DefaultSourceTask with onReady; every later call only posts its runnable
     * through RunCallbackTask.
     */
    public final synchronized void init(Context context, Runnable runnable) {
        int next = opCounter + 87;
        opIndex = next % 128;
        boolean started;
        if (next % 2 != 0) {
            started = this.initStarted;
        } else {
            started = this.initStarted;
            int fault = 5 / 0;
        }
        if (!started) {
            // Runs once the default source stage finishes. It posts the caller's runnable, logs
            // the SDK version, arms InitTimeoutTask with AppConfig's init timeout and posts
            // SourceConfigTask. The timeout therefore counts from this point, not from the init
            // call.
            SafeRunnable onReady = new SafeRunnable() {
                @Override
                public final void doWork() {
                    TaskRunner.post(new SafeRunnable() {
                        @Override
                        public final void doWork() {
                            runnable.run();
                        }
                    });
                    int step = opIndex + 71;
                    opCounter = step % 128;
                    int stepParity = step % 2;
                    InitManager manager = InitManager.this;
                    AdQualityLogger.info(decodeString((Process.myPid() >> 22) + 38629, "").intern(),
                            new StringBuilder()
                            .append(decodeInts((Process.getThreadPriority(0) + 20 >> 6) + 36, new int[]{}).intern())
                            .append(IronSourceAdQuality.getSDKVersion())
                            .append(decodeInts(TextUtils.indexOf("", "", 0) + 15, new int[]{}).intern())
                            .toString());
                    TaskRunner.scheduleDelayed(new InitTimeoutTask(manager), AppConfig.getInstance().getInitTimeoutMs());
                    TaskRunner.post(new SourceConfigTask(manager, context));
                    int step2 = opCounter + 65;
                    int stepCounter = opIndex = step2 % 128;
                    int stepParity2 = step2 % 2;
                    int step3 = stepCounter + 77;
                    opCounter = step3 % 128;
                    if (step3 % 2 != 0) {
                        int fault = 82 / 0;
                    }
                }
            };
            TaskRunner.post(new DefaultSourceTask(this, context, onReady));
            int next2 = opIndex + 125;
            int counter = next2 % 128;
            opCounter = counter;
            if (next2 % 2 != 0) {
                int fault = 52 / 0;
            }
            // Set after DefaultSourceTask is posted; since the method holds the monitor, no other
            // init can run in between.
            this.initStarted = true;
            counter += 103;
            opIndex = counter % 128;
            if (counter % 2 != 0) {
                return;
            }
            throw null;
        }
        TaskRunner.post(new RunCallbackTask(runnable));
    }

    /**
     * Reads AppConfig on every call, so a change there affects the next decision point.
     */
    public final synchronized boolean isSequentialLoad() {
        int next = opCounter + 113;
        opIndex = next % 128;
        if (next % 2 != 0) {
            boolean sequential = AppConfig.getInstance().isSequentialLoad();
            int next2 = opIndex + 125;
            opCounter = next2 % 128;
            if (next2 % 2 != 0) {
                int fault = 32 / 0;
            }
            return sequential;
        }
        AppConfig.getInstance().isSequentialLoad();
        throw null;
    }

    /**
     * Static access for tasks; it returns isSequentialLoad's result.
     */
    public static boolean isSequentialLoadOf(InitManager manager) {
        int next = opIndex + 93;
        opCounter = next % 128;
        boolean odd = next % 2 != 0;
        boolean sequential = manager.isSequentialLoad();
        if (odd) {
            int fault = 15 / 0;
        }
        int next2 = opCounter + 19;
        opIndex = next2 % 128;
        int parity = next2 % 2;
        return sequential;
    }

    /**
     * Loads every entry of one provider in list order, each with the same provider key, source
     * name and callback.
     */
    public final void loadSources(Context context, String providerKey, String sourceName, List<SourceEntry> list,
                                  SafeRunnable callback) {
        int next = opIndex + 55;
        opCounter = next % 128;
        int parity = next % 2;
        Iterator<SourceEntry> iterator = list.iterator();
        while (iterator.hasNext()) {
            int next2 = opCounter + 81;
            opIndex = next2 % 128;
            int parity2 = next2 % 2;
            loadSource(context, providerKey, sourceName, iterator.next(), callback);
        }
    }

    /**
     * Runs in three steps. A scheduled task closes every unit from a snapshot, clears the live
     * list and sets it to null. The reporter is passed to SessionShutdownTask and cleared at once.
     * Another scheduled task sets config to null. Only the reporter is cleared before this method
     * returns; units and config go later on the runner.
     */
    public final synchronized void destroy() {
        TaskRunner.schedule(new SafeRunnable() {
            @Override
            public final void doWork() {
                int step = opIndex + 35;
                opCounter = step % 128;
                boolean odd = step % 2 != 0;
                InitManager manager = InitManager.this;
                if (odd) {
                    manager.copyAdUnits();
                    throw null;
                }
                ArrayList<ResponseData> list = manager.copyAdUnits();
                int step2 = opCounter + 37;
                opIndex = step2 % 128;
                int stepParity2 = step2 % 2;
                for (ResponseData adUnit : list) {
                    adUnit.close();
                }
                int step3 = opCounter + 115;
                opIndex = step3 % 128;
                int stepParity3 = step3 % 2;
                List<ResponseData> currentAdUnits = manager.getAdUnits();
                int step4 = opCounter + 81;
                opIndex = step4 % 128;
                int stepParity4 = step4 % 2;
                currentAdUnits.clear();
                int stepCounter = opCounter;
                int step5 = stepCounter + 43;
                opIndex = step5 % 128;
                int stepParity5 = step5 % 2;
                // From here getAdUnits returns null.
                manager.adUnits = null;
                int step6 = stepCounter + 83;
                opIndex = step6 % 128;
                int stepParity6 = step6 % 2;
            }
        });
        SessionManager currentReporter = reporter;
        TaskRunner.post(new SessionShutdownTask(currentReporter));
        reporter = null;
        TaskRunner.schedule(new SafeRunnable() {
            @Override
            public final void doWork() throws Exception {
                int step = opIndex + 21;
                opCounter = step % 128;
                boolean odd = step % 2 != 0;
                InitManager.this.config = null;
                if (odd) {
                    throw null;
                }
            }
        });
        int next = opIndex + 91;
        opCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Replaces the whole map rather than merging, so a source missing from the new map fails
     * isAdLoaded from then on.
     */
    public static void setSources(InitManager manager, Map<String, ProviderSource> map) {
        int next = opIndex + 83;
        int counter = next % 128;
        opCounter = counter;
        boolean odd = next % 2 != 0;
        manager.sources = map;
        if (odd) {
            throw null;
        }
        counter += 83;
        opIndex = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Synchronized read of the listener given at construction.
     */
    public final synchronized ISAdQualityInitListener getInitListener() {
        int next = opCounter + 73;
        int counter = opIndex = next % 128;
        int parity = next % 2;
        ISAdQualityInitListener listener = initListener;
        int next2 = counter + 19;
        opCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int fault = 31 / 0;
        }
        return listener;
    }

    /**
     * Consumes the given list from its head; the same list object is passed on to each
     * SourceLoadTask as its remaining keys. A null list, or one that runs empty, ends the loop and
     * runs the runnable. For example, with keys [a, b, c] in parallel mode, a's task gets the list
     * [b, c], the method recurses for b and then c, and finally runs the runnable. In sequential
     * mode it returns after a's task, and that task's continuation resumes the queue with [b, c].
     */
    public final void loadSourceList(Context context, List<String> list, Runnable runnable) {
        while (list != null) {
            int next = opCounter + 55;
            opIndex = next % 128;
            if (next % 2 == 0) {
                list.size();
                throw null;
            }
            if (list.size() <= 0) {
                break;
            }
            int next2 = opCounter + 71;
            opIndex = next2 % 128;
            int parity = next2 % 2;
            String providerKey = list.remove(0);
            Map providers = SourceRegistry.providers;
            // A key with no registry entries, or with no enabled entry, is dropped and the loop
            // moves to the next key.
            List entries = (List) providers.get(providerKey);
            boolean hasEnabled;
            if (entries == null) {
                hasEnabled = false;
            } else {
                int next3 = SourceRegistry.opIndex + 109;
                SourceRegistry.opCounter = next3 % 128;
                if (next3 % 2 != 0) {
                    SourceRegistry.hasEnabled(entries);
                    throw null;
                }
                hasEnabled = SourceRegistry.hasEnabled(entries);
                int next4 = SourceRegistry.opIndex + 109;
                SourceRegistry.opCounter = next4 % 128;
                if (next4 % 2 != 0) {
                    throw null;
                }
            }
            if (hasEnabled) {
                // Only the entries that pass SourceRegistry.isEnabled are handed to the load task.
                ArrayList enabledEntries = new ArrayList<>();
                Iterator iterator = ((List) providers.get(providerKey)).iterator();
                int next3 = SourceRegistry.opCounter + 99;
                SourceRegistry.opIndex = next3 % 128;
                int parity2 = next3 % 2;
                while (iterator.hasNext()) {
                    int next4 = SourceRegistry.opCounter + 123;
                    SourceRegistry.opIndex = next4 % 128;
                    int parity3 = next4 % 2;
                    SourceEntry entry = (SourceEntry) iterator.next();
                    if (SourceRegistry.isEnabled(entry)) {
                        int next5 = SourceRegistry.opCounter + 1;
                        SourceRegistry.opIndex = next5 % 128;
                        int parity4 = next5 % 2;
                        enabledEntries.add(entry);
                    }
                }
                int next6 = opCounter + 95;
                int counter = opIndex = next6 % 128;
                int parity5 = next6 % 2;
                int next7 = counter + 43;
                opCounter = next7 % 128;
                int parity6 = next7 % 2;
                String sourceName;
                if (!enabledEntries.isEmpty()) {
                    int next8 = opCounter + 45;
                    opIndex = next8 % 128;
                    if (next8 % 2 != 0 ? enabledEntries.get(0) != null : enabledEntries.get(1) != null) {
                        sourceName = ((SourceEntry) enabledEntries.get(0)).getSourceName();
                    } else {
                        sourceName = null;
                    }
                } else {
                    sourceName = null;
                }
                // When the first enabled entry has no source name, no task is started and the
                // queue moves on.
                if (sourceName != null) {
                    // The status is registered under the source name before the load task is
                    // queued.
                    reporter.statuses.put(sourceName, new AdUnitStatus(sourceName));
                    TaskRunner.execute(new SourceLoadTask(this, sourceName, context, providerKey, enabledEntries, list, runnable));
                    // In sequential mode the next provider is started once this one finishes
                    if (isSequentialLoad()) {
                        return;
                    }
                }
                loadSourceList(context, list, runnable);
                return;
            }
        }
        runnable.run();
    }

    /**
     * Each pair of ints forms one 64-bit block, split into 16-bit chars and rejoined into two
     * 32-bit halves. The halves go through 16 rounds: the left half is mixed with a round key, run
     * through BlockCipherState.round and XORed into the right half, and then the halves swap. A
     * last swap and XORs with keys[16] and keys[17] finish the block. shuffle is applied to the
     * key copy before and after each block. Each int yields two chars, and the first length chars
     * are returned; state sits in BlockCipherState under its lock.
     */
    public static String decodeInts(int length, int[] encoded) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            int[] keys = EMPTY_INTS.clone();
            BlockCipherState.position = 0;
            while (true) {
                int position = BlockCipherState.position;
                if (position >= encoded.length) {
                    return new String(decoded, 0, length);
                }
                int first = encoded[position];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                position++;
                int second = encoded[position];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                BlockCipherState.left = (c0 << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;
                BlockCipherState.shuffle(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int left = BlockCipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipherState.shuffle(keys);
                int current = BlockCipherState.position;
                // The position counts ints, so doubling it gives the char offset; for example, the
                // second block (ints 2 and 3) is written at chars 4..7.
                int offset = current << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                BlockCipherState.position = current + 2;
            }
        }
    }

    /**
     * Forwarded to the connector, which holds the listener for ad events.
     */
    public final void setAdListener(ISAdQualityAdListener listener) {
        int next = opCounter + 119;
        opIndex = next % 128;
        int parity = next % 2;
        connector.setAdListener(listener);
        int next2 = opIndex + 89;
        opCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds {KEY_VALUE: value}. With org.json a null value removes the key, so a null value gives
     * an empty object. If the put fails, the failure is logged and the empty object is returned.
     */
    public static JSONObject toValueJson(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(ConstantsUtil.KEY_VALUE, value);
        } catch (JSONException e) {
            float minVolume = AudioTrack.getMinVolume();
            AdQualityLogger.error(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28289, "").intern(),
                    decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 6570, "").intern(), e);
            return object;
        }
        int next = opIndex + 111;
        opCounter = next % 128;
        int parity = next % 2;
        return object;
    }

    /**
     * Schedules AdUnitStartTask with every argument, so the start runs later on the task runner.
     */
    public final void submitAdUnit(Context context, String providerKey, String sourceName, SourceEntry entry,
                                   ResponseData adUnit, boolean cached, AdUnitAdapter adapter, SafeRunnable callback) {
        TaskRunner.schedule(new AdUnitStartTask(context, this, adapter, adUnit, entry, callback, sourceName, providerKey, cached));
        int next = opIndex + 49;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Copies the status keys and reads each value through getResults, which takes the lock on each
     * call. The entries are nested under one decoded key. If a put fails, the failure is logged
     * and the partly built object is returned.
     */
    public final JSONObject buildStatusJson() {
        JSONObject object = new JSONObject();
        JSONObject statuses = new JSONObject();
        try {
            Iterator iterator = new HashSet<>(getResults().keySet()).iterator();
            while (iterator.hasNext()) {
                int next = opCounter + 109;
                opIndex = next % 128;
                int parity = next % 2;
                String key = (String) iterator.next();
                statuses.put(key, (String) getResults().get(key));
                if (parity == 0) {
                    throw null;
                }
                int next2 = opCounter + 71;
                opIndex = next2 % 128;
                int parity2 = next2 % 2;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            object.put(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 57990, "").intern(), statuses);
        } catch (JSONException e) {
            String tag = decodeString(28289 - KeyEvent.normalizeMetaState(0), "").intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.error(tag, decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30059,
                    "").intern(), e);
        }
        int next = opCounter + 99;
        opIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 37 / 0;
        }
        return object;
    }

    /**
     * Delivers the event and its arguments to each unit in a snapshot of the unit list.
     */
    public final void broadcast(String event, List<Object> list) {
        int next = opIndex + 53;
        opCounter = next % 128;
        if (next % 2 != 0) {
            copyAdUnits().iterator();
            throw null;
        }
        Iterator iterator = copyAdUnits().iterator();
        while (iterator.hasNext()) {
            int next2 = opIndex + 57;
            opCounter = next2 % 128;
            if (next2 % 2 != 0) {
                ((ResponseData) iterator.next()).handleEvent(event, list);
                throw null;
            }
            ((ResponseData) iterator.next()).handleEvent(event, list);
        }
    }

    /**
     * Posts a DISABLED status for the source. When a record is given, it writes a boolean into it
     * under a decoded key. SourceLoadTask passes a fresh record and stores it afterwards; the
     * config listener passes the stored record, which may be null.
     */
    public final void markSourceSkipped(String sourceName, JSONObject object) {
        SessionManager currentReporter = reporter;
        AdUnitStatus.State state = AdUnitStatus.State.DISABLED;
        TaskRunner.post(new SessionStatusTask(currentReporter, sourceName, state));
        if (object != null) {
            int next = opCounter + 13;
            opIndex = next % 128;
            boolean odd = next % 2 != 0;
            try {
                if (odd) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    object.put(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 49031,
                            "").intern(), true);
                    return;
                }
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                object.put(decodeString(49031 >> (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1),
                        "").intern(), false);
                return;
            } catch (JSONException e) {
                // the flag is optional; a failed put is ignored
            }
        }
        int next = opIndex + 49;
        opCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores the adapter name in pendingResults, posts STARTED and asks the host for an id. There
     * are two start paths: the id callback starts with cached false, and a delayed task starts
     * with cached true using the id that fetchId returned directly. That delay is 2000 ms when
     * AppConfig.shouldDelayLoad is true and 0 otherwise. A null id on either path creates no unit,
     * so that start does nothing.
     */
    public final void loadSource(Context context, String providerKey, String sourceName, SourceEntry entry,
                                 SafeRunnable callback) {
        ProviderRequest.Descriptor descriptor = entry.getDescriptor();
        AdUnitAdapter adapter = entry.getAdapter();
        int next = opIndex + 87;
        opCounter = next % 128;
        int parity = next % 2;
        // Without an adapter, no pending record is stored for this source.
        if (adapter != null) {
            String adapterName = adapter.getName();
            getPendingResults().put(sourceName, toValueJson(adapterName));
        }
        int next2 = opCounter + 111;
        opIndex = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        SessionManager currentReporter = this.reporter;
        AdUnitStatus.State state = AdUnitStatus.State.STARTED;
        TaskRunner.post(new SessionStatusTask(currentReporter, sourceName, state));
        IdCallback idCallback = new IdCallback() {
            @Override
            public final void onReceived(String id) {
                ResponseData adUnit = createAdUnit(InitManager.this, context, id, adapter);
                dispatchAdUnit(context, InitManager.this, adapter, adUnit, entry, callback, providerKey, sourceName, false);
            }
        };
        // fetchId receives the callback and also returns an id directly; the delayed task uses the
        // returned one.
        String id = host.fetchId(descriptor, idCallback);
        SafeRunnable delayedStart = new SafeRunnable() {
            @Override
            public final void doWork() {
                ResponseData adUnit = createAdUnit(InitManager.this, context, id, adapter);
                dispatchAdUnit(context, InitManager.this, adapter, adUnit, entry, callback, providerKey, sourceName, true);
            }
        };
        int next3 = opCounter + 63;
        opIndex = next3 % 128;
        boolean even = next3 % 2 == 0;
        AppConfig appConfig = AppConfig.getInstance();
        if (even) {
            appConfig.shouldDelayLoad();
            throw null;
        }
        long delay;
        if (appConfig.shouldDelayLoad()) {
            int next4 = opIndex + 69;
            opCounter = next4 % 128;
            if (next4 % 2 != 0) {
                int fault = 31 / 0;
            }
            delay = 2000L;
        } else {
            delay = 0L;
        }
        TaskRunner.scheduleDelayed(delayedStart, delay);
        int next5 = opIndex + 7;
        opCounter = next5 % 128;
        int parity2 = next5 % 2;
    }

    /**
     * Broadcasts with an empty argument list.
     */
    public final void broadcastEmpty(String event) {
        broadcast(event, new ArrayList());
        int next = opCounter + 93;
        opIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each output char is the input char XORed with key * index and a fixed 64-bit value, then cut
     * to 16 bits, so only the low 16 bits of that mix count. At index 0 the key term is 0. The
     * output has the same length as the input; state sits in XorCipherState under its lock.
     */
    public static String decodeString(int key, String encoded) {
        char[] chars = encoded.toCharArray();
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (true) {
                int index = XorCipherState.index;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                decoded[index] = (char) (int) (chars[index] ^ XorCipherState.key * index ^ 0xbc854a708a6eb12cL);
                XorCipherState.index++;
            }
        }
    }
}
