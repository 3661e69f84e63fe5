/*
 * Second init stage, posted from init's onReady continuation. doWork copies AppConfig's source map
 * into the manager and starts loading every provider key in SourceRegistry. Its completion task
 * calls finishInit only in sequential mode. It also adds a config listener: on each update, the
 * listener replaces the source map and stops, marks skipped and drops every current unit whose
 * source passes isAdLoaded under the new map. decodeShifted builds that listener's log strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class SourceConfigTask extends SafeRunnable {
    /**
     * Static step counters touched only by the config listener, kept in 0..127 through % 128.
     */
    public static int listenerIndex = 1;
    public static int listenerCounter;
    // Lookup table for the shift decoder used by the config listener
    public static final char[] SHIFT_TABLE = {};
    public final InitManager manager;
    public final Context context;

    public SourceConfigTask(InitManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * params are [offset, length, shift, rotation]; length chars are copied from SHIFT_TABLE
     * starting at offset. With key bytes, each char becomes 2 * char + bit - previous output,
     * where bit is 1 only for a key byte equal to 1. For example, 'A' (65) with bit 0 and previous
     * 0 gives 130. The key then needs at least length bytes. Then the chars are rotated,
     * optionally reversed, and shift is subtracted from each.
     */
    public static String decodeShifted(String key, boolean reverse, int[] params) throws UnsupportedEncodingException {
        byte[] bytes = key != null ? key.getBytes("") : null;
        String result;
        synchronized (ShiftCipherState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = SHIFT_TABLE;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bytes != null) {
                char[] mixed = new char[length];
                ShiftCipherState.index = 0;
                char previous = '\0';
                while (ShiftCipherState.index < length) {
                    int index = ShiftCipherState.index;
                    if (bytes[index] == 1) {
                        mixed[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        mixed[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = mixed[index];
                    ShiftCipherState.index = index + 1;
                }
                chars = mixed;
            }
            // Moves the first rotation chars to the end. For example, "abcde" with rotation 2 has
            // split 3 and becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    int index = ShiftCipherState.index;
                    reversed[index] = chars[length - index - 1];
                    ShiftCipherState.index = index + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    int index = ShiftCipherState.index;
                    chars[index] -= params[2];
                    ShiftCipherState.index = index + 1;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public final void doWork() {
        // The sources are stored before loading starts, so AdUnitStartTask's enabled check sees
        // them.
        Map<String, ProviderSource> sources = AppConfig.getInstance().getSources();
        InitManager currentManager = manager;
        InitManager.setSources(currentManager, sources);
        Map providers = SourceRegistry.providers;
        // The keys are copied because loadSourceList removes from the list it is given; the
        // registry's own key set stays intact.
        ArrayList keys = new ArrayList<>(SourceRegistry.providers.keySet());
        int next = SourceRegistry.opIndex + 85;
        SourceRegistry.opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Completion task for the provider queue. In parallel mode InitTimeoutTask finishes init
        // instead, so this task does nothing then.
        SafeRunnable onLoaded = new SafeRunnable() {
            @Override
            public final void doWork() {
                SourceConfigTask task = SourceConfigTask.this;
                if (InitManager.isSequentialLoadOf(task.manager)) {
                    int step = InitManager.opCounter + 5;
                    InitManager.opIndex = step % 128;
                    boolean even = step % 2 == 0;
                    task.manager.finishInit();
                    if (even) {
                        throw null;
                    }
                }
            }
        };
        InitManager.loadPendingSources(currentManager, context, keys, onLoaded);
        // Registered after loading has started and runs on every config update, not only the
        // first.
        AppConfig.getInstance().addListener(new ConfigListener() {
            @Override
            public final void onConfigUpdated() throws UnsupportedEncodingException {
                int step = listenerCounter + 55;
                listenerIndex = step % 128;
                int stepParity = step % 2;
                SourceConfigTask task = SourceConfigTask.this;
                InitManager.setSources(task.manager, AppConfig.getInstance().getSources());
                AdQualityLogger.debug(decodeShifted(null, true, new int[]{}).intern(),
                        decodeShifted("", false, new int[]{}).intern());
                int step2 = InitManager.opCounter + 23;
                InitManager.opIndex = step2 % 128;
                int stepParity2 = step2 % 2;
                InitManager owner = task.manager;
                // Units are collected during the scan and removed afterwards, so the live list is
                // changed only after the scan ends.
                ArrayList toRemove = new ArrayList<>();
                Iterator iterator = owner.copyAdUnits().iterator();
                int step3 = InitManager.opCounter + 39;
                InitManager.opIndex = step3 % 128;
                int stepParity3 = step3 % 2;
                while (iterator.hasNext()) {
                    int step4 = InitManager.opIndex + 33;
                    InitManager.opCounter = step4 % 128;
                    int stepParity4 = step4 % 2;
                    ResponseData adUnit = (ResponseData) iterator.next();
                    // Units whose source fails isAdLoaded under the new map stay in place.
                    if (!owner.isAdLoaded(adUnit.getSourceName())) {
                        continue;
                    }
                    int step5 = InitManager.opCounter + 15;
                    InitManager.opIndex = step5 % 128;
                    int stepParity5 = step5 % 2;
                    toRemove.add(adUnit);
                }
                for (ResponseData adUnit : (ArrayList<ResponseData>) toRemove) {
                    AdQualityLogger.info(InitManager.decodeString(28289 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            "").intern(),
                            new StringBuilder()
                            .append(InitManager.decodeString(36821 - Color.green(0), "").intern())
                            .append(adUnit.getName())
                            .append(InitManager.decodeInts(9 - TextUtils.lastIndexOf("", '0', 0), new int[]{}).intern())
                            .toString());
                    String sourceName = adUnit.getSourceName();
                    // The stored record may be null when loadSource never stored one for that
                    // source; markSourceSkipped then only posts the status.
                    owner.markSourceSkipped(sourceName, (JSONObject) owner.getPendingResults().get(sourceName));
                    // Closing is scheduled for later, while the unit leaves the live list right
                    // away.
                    TaskRunner.schedule(new AdUnitStopTask(adUnit));
                    owner.getAdUnits().remove(adUnit);
                }
                int step6 = InitManager.opIndex + 47;
                InitManager.opCounter = step6 % 128;
                int stepParity6 = step6 % 2;
                int step7 = listenerIndex + 99;
                listenerCounter = step7 % 128;
                int stepParity7 = step7 % 2;
            }
        });
    }
}
