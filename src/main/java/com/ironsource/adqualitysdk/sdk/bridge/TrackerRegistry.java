/*
 * Keeps three maps of per-key tracking objects, each keyed by a string built from fields of the
 * registering JSON. Every register, submit and release step is scheduled through
 * TaskRunner.execute, so callers return before the maps change. Registering with a key already
 * present updates the existing object instead of adding a second one. The release methods snapshot
 * a map's values, clear the map and then tear down each object. decode is a static helper that
 * turns packed int arrays into the strings used as JSON field names and separators.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class TrackerRegistry {
    // Counters driving the opaque branch checks below.
    public static int rotation = 1;
    /**
     * Both counters are kept in 0..127 by taking each sum modulo 128.
     */
    public static int rotationIndex;
    /**
     * Shared key schedule for decode, which reorders only its own clone of this array.
     */
    public static final int[] DECODE_KEYS = {};
    /**
     * Values are cast to ActivityTracker2 when released.
     */
    public final HashMap yEntries = new HashMap();
    /**
     * Key to TrackerEntry, filled by registerZ.
     */
    public final HashMap zEntries = new HashMap();
    /**
     * Key to AdUnitTracker, filled by registerAbWithCallback.
     */
    public final HashMap abEntries = new HashMap();

    /**
     * Joins one field, a decoded separator and three more fields of json into a key, in that fixed
     * order; optString falls back to its default for a missing field, so configs that differ only
     * in missing fields map to the same key and share one entry.
     */
    public static String buildKey(JSONObject json) {
        int step = rotationIndex + 31;
        rotation = step % 128;
        int parity = step % 2;
        String concat = json.optString(decode(14 - View.MeasureSpec.makeMeasureSpec(0, 0), new int[]{}).intern()).concat(decode(1 - (ViewConfiguration.getWindowTouchSlop() >> 8), new int[]{-771531669, 1131744279}).intern()).concat(json.optString(decode(TextUtils.indexOf("", '0', 0, 0) + 15, new int[]{}).intern())).concat(json.optString(decode(Color.rgb(0, 0, 0) + 16777229, new int[]{}).intern())).concat(json.optString(decode(KeyEvent.normalizeMetaState(0) + 15, new int[]{}).intern()));
        int next = rotation + 23;
        int index = rotationIndex = next % 128;
        int nextParity = next % 2;
        int last = index + 103;
        rotation = last % 128;
        if ((last % 2 == 0 ? 79 : 46) != 46) {
            throw null;
        }
        return concat;
    }

    public TrackerRegistry() {
    }

    /**
     * Registers an ad-unit config with no unit callback, so an existing tracker for the same key
     * has its unitCallback reset to null.
     */
    public final void registerAb(JSONObject json, AdCallback adCallback) {
        int step = rotation + 17;
        rotationIndex = step % 128;
        int parity = step % 2;
        registerAbWithCallback(json, adCallback, null);
        int next = rotationIndex + 67;
        rotation = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Only the scheduling happens on the caller's thread; the lookup, the creation or update and
     * the binding all run later inside the TaskRunner task.
     */
    public final void registerAbWithCallback(final JSONObject json, final AdCallback adCallback, final UnitCallback unitCallback) {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void doWork() {
                String key = TrackerRegistry.buildKey(json);
                TrackerRegistry trackerRegistry = TrackerRegistry.this;
                AdUnitTracker adUnitTracker = (AdUnitTracker) TrackerRegistry.getAbEntries(trackerRegistry).get(key);
                // A first registration for this key creates a tracker from the config and the unit
                // callback.
                if (adUnitTracker == null) {
                    adUnitTracker = new AdUnitTracker(json, unitCallback);
                    TrackerRegistry.getAbEntries(trackerRegistry).put(key, adUnitTracker);
                } else {
                    // A repeat registration replaces config and unitCallback on the existing
                    // tracker object, so its other state persists.
                    adUnitTracker.config = new AdUnitTracker.Config(json);
                    adUnitTracker.unitCallback = unitCallback;
                    int step = AdUnitTracker.rotationIndex + 117;
                    AdUnitTracker.rotation = step % 128;
                    int parity = step % 2;
                }
                // Binding happens on both paths, so the newest adCallback is attached whether the
                // tracker is new or reused.
                adUnitTracker.bind(adCallback);
            }
        });
        int step = rotationIndex + 9;
        rotation = step % 128;
        if ((step % 2 == 0 ? 44 : 50) == 44) {
            throw null;
        }
    }

    /**
     * Same create-or-update pattern as registerAbWithCallback, but an existing TrackerEntry
     * absorbs the new json through update instead of getting a fresh config object.
     */
    public final void registerZ(final JSONObject json, final TrackerCallback trackerCallback) {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void doWork() {
                String key = TrackerRegistry.buildKey(json);
                TrackerRegistry trackerRegistry = TrackerRegistry.this;
                TrackerEntry trackerEntry = (TrackerEntry) TrackerRegistry.getZEntries(trackerRegistry).get(key);
                if (trackerEntry == null) {
                    trackerEntry = new TrackerEntry(json);
                    TrackerRegistry.getZEntries(trackerRegistry).put(key, trackerEntry);
                } else {
                    trackerEntry.update(json);
                }
                // The callback is bound on both the create and the update path.
                trackerEntry.bind(trackerCallback);
            }
        });
        int step = rotationIndex + 15;
        rotation = step % 128;
        int parity = step % 2;
    }

    /**
     * Packs the registration inputs into a SubmitTask and runs it through TaskRunner; the work
     * itself is done in SubmitTask.
     */
    public final void submitRegistration(JSONObject json, AdRequest2 adRequest, ActivityCallbacks2 activityCallbacks, ReportListener reportListener) {
        TaskRunner.execute(new SubmitTask(this, json, reportListener, adRequest, activityCallbacks));
        int step = rotationIndex + 41;
        rotation = step % 128;
        int parity = step % 2;
    }

    public final void releaseYEntries() {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void doWork() {
                TrackerRegistry trackerRegistry = TrackerRegistry.this;
                // Values are copied before clearing, so register runs on a snapshot and any change
                // it makes to the map cannot disturb this loop; entries leave the map before each
                // is registered.
                ArrayList arrayList = new ArrayList(TrackerRegistry.getYEntries(trackerRegistry).values());
                TrackerRegistry.getYEntries(trackerRegistry).clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((ActivityTracker2) it.next()).register();
                }
            }
        });
        int step = rotationIndex + 53;
        rotation = step % 128;
        if ((step % 2 == 0 ? 21 : 67) != 67) {
            throw null;
        }
    }

    /**
     * Tears down each ad-unit tracker: unbinds its callback, removes its observer listener from
     * ViewObserverRegistry and detaches its layout listener from every view it recorded.
     */
    public final void releaseAbEntries() {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void doWork() {
                TrackerRegistry trackerRegistry = TrackerRegistry.this;
                ArrayList arrayList = new ArrayList(TrackerRegistry.getAbEntries(trackerRegistry).values());
                TrackerRegistry.getAbEntries(trackerRegistry).clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AdUnitTracker adUnitTracker = (AdUnitTracker) it.next();
                    adUnitTracker.bind(null);
                    ViewObserverRegistry.getInstance().removeListener(adUnitTracker.listener);
                    WeakHashMap weakHashMap = adUnitTracker.viewMap;
                    // The weak map's keys are copied into a strong set before clearing, so the
                    // views stay reachable while the layout listener is removed from each one.
                    HashSet hashSet = new HashSet(weakHashMap.keySet());
                    weakHashMap.clear();
                    Iterator viewIterator = hashSet.iterator();
                    while (viewIterator.hasNext()) {
                        int step = AdUnitTracker.rotation + 3;
                        AdUnitTracker.rotationIndex = step % 128;
                        int parity = step % 2;
                        ((View) viewIterator.next()).removeOnLayoutChangeListener(adUnitTracker.layoutListener);
                    }
                    int next = AdUnitTracker.rotationIndex + 61;
                    AdUnitTracker.rotation = next % 128;
                    if ((next % 2 != 0 ? 42 : 32) == 42) {
                        int failure = 49 / 0;
                    }
                }
            }
        });
        int step = rotationIndex + 115;
        rotation = step % 128;
        if ((step % 2 == 0 ? 98 : 37) == 98) {
            throw null;
        }
    }

    /**
     * Snapshots the TrackerEntry values, clears the map, then calls release on each, in the same
     * order as the other release methods.
     */
    public final void releaseZEntries() {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void doWork() {
                TrackerRegistry trackerRegistry = TrackerRegistry.this;
                ArrayList arrayList = new ArrayList(TrackerRegistry.getZEntries(trackerRegistry).values());
                TrackerRegistry.getZEntries(trackerRegistry).clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((TrackerEntry) it.next()).release();
                }
            }
        });
        int step = rotationIndex + 29;
        rotation = step % 128;
        int parity = step % 2;
    }

    /**
     * These static accessors give the anonymous tasks access to the map fields, and each call also
     * advances the rotation counters.
     */
    public static HashMap getYEntries(TrackerRegistry trackerRegistry) {
        int step = rotation + 77;
        int index = step % 128;
        rotationIndex = index;
        int marker = step % 2 != 0 ? 41 : 68;
        HashMap hashMap = trackerRegistry.yEntries;
        if (marker != 68) {
            throw null;
        }
        index += 85;
        rotation = index % 128;
        int parity = index % 2;
        return hashMap;
    }

    public static HashMap getZEntries(TrackerRegistry trackerRegistry) {
        int step = rotationIndex + 33;
        rotation = step % 128;
        int marker = step % 2 == 0 ? 4 : 61;
        HashMap hashMap = trackerRegistry.zEntries;
        if (marker == 4) {
            int failure = 0 / 0;
        }
        return hashMap;
    }

    public static HashMap getAbEntries(TrackerRegistry trackerRegistry) {
        int step = rotationIndex + 113;
        int index = step % 128;
        rotation = index;
        int marker = step % 2 == 0 ? 43 : 7;
        HashMap hashMap = trackerRegistry.abEntries;
        if (marker == 43) {
            throw null;
        }
        index += 31;
        rotationIndex = index % 128;
        if ((index % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return hashMap;
    }

    // Block-decodes packed 32-bit words and returns the first length chars.
    public static String decode(int length, int[] data) {
        // The block cursor and the left and right halves are static fields of BlockDecodeState, so
        // the lock keeps concurrent decodes from sharing one half-finished state.
        synchronized (BlockDecodeState.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so output holds twice as many chars as data has
            // ints; for example four ints give two blocks and eight chars, trimmed to length on
            // return, and data must have an even length.
            char[] output = new char[data.length << 1];
            int[] keys = (int[]) DECODE_KEYS.clone();
            BlockDecodeState.index = 0;
            while (true) {
                int position = BlockDecodeState.index;
                if (position >= data.length) {
                    return new String(output, 0, length);
                }
                int high = data[position];
                char c0 = block[0] = (char) (high >> 16);
                char c1 = block[1] = (char) high;
                position++;
                int low = data[position];
                char c2 = block[2] = (char) (low >> 16);
                char c3 = block[3] = (char) low;
                BlockDecodeState.left = (c0 << 16) + c1;
                BlockDecodeState.right = (c2 << 16) + c3;
                // The keys are reversed before the rounds and reversed back after them, so every
                // block starts from the same key order.
                BlockDecodeState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round mixes a key into left, xors its round function into right, then
                    // swaps the halves.
                    BlockDecodeState.right = BlockDecodeState.roundFunction(BlockDecodeState.left ^= keys[round]) ^ BlockDecodeState.right;
                    int swap = BlockDecodeState.left;
                    BlockDecodeState.left = BlockDecodeState.right;
                    BlockDecodeState.right = swap;
                }
                // This swap undoes the last round's swap before the two closing keys are applied
                // to the halves.
                int swap = BlockDecodeState.left;
                BlockDecodeState.left = BlockDecodeState.right;
                BlockDecodeState.right = swap;
                BlockDecodeState.right = swap ^ keys[16];
                BlockDecodeState.left ^= keys[17];
                // Each 32-bit half is split back into a high char and a low char.
                int leftWord = BlockDecodeState.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = BlockDecodeState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                BlockDecodeState.reverseKeys(keys);
                int current = BlockDecodeState.index;
                int offset = current << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                // The cursor advances two ints per block.
                BlockDecodeState.index = current + 2;
            }
        }
    }
}
