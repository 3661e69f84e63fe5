/*
 * Tracks ad clicks by building a request URL from the app key and an EncodedValue request,
 * fetching it in the background, and caching each successful response body under the request's key
 * so later calls can return it. resolveClickRequest is the entry point: it runs trackClick at
 * once, or queues it in pendingTasks while AppConfig reports a paused state, and it then returns
 * whatever urlCache holds for the key. A state listener registered in the constructor drains that
 * queue. trackClick retries through a one-shot network listener when the device is offline, and
 * retries through resolveClickRequest on some 403 or 404 replies. decodeString and decodeMessage
 * rebuild the constant strings used here from the two char tables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickTracker {
    /**
     * Source characters for decodeString, read only inside the DecodeState3 lock.
     */
    public static char[] sDecodeTable = null;
    public static final char[] sMessageTable = {};
    static {
        // The table must be assigned before sKeySeparator is computed, because decodeString reads
        // it while the static initializer is still running.
        sDecodeTable = new char[] {};
        // Computed once at class load and used by parseResponse as the key for decryptAes.
        sKeySeparator = decodeString("", false, new int[] {}).intern();
    }

    public final DeviceInfoProvider settings;
    public final String appKey;
    /**
     * Holds the last successful response body for each request key, written by trackClick and read
     * by resolveClickRequest.
     */
    public final CacheRequest urlCache;
    /**
     * Clicks deferred while AppConfig is paused; guarded by the ClickTracker monitor, the same
     * lock resolveClickRequest uses to add to it.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public final static String sKeySeparator;

    public ClickTracker(
            Context context,
            DeviceInfoProvider settings,
            String appKey)
    {
        urlCache = new CacheRequest(context, decodeString("", true, new int[] {}).intern(), decodeString("", false, new int[] {}).intern());
        this.settings = settings;
        this.appKey = appKey;

        // On each state change, every task queued so far is run.
        AppConfig.getInstance().addStateListener(new Action() {
            @Override
            public void run() {
                final ArrayList<Runnable> pendingTasksCopy;

                // The list is copied and cleared under the lock, then run outside it. A task that
                // calls back into resolveClickRequest can then take the lock and queue again
                // without changing the list being iterated.
                synchronized (ClickTracker.this) {
                    pendingTasksCopy = new ArrayList<>(pendingTasks);
                    pendingTasks.clear();
                }

                for (Runnable task : pendingTasksCopy) {
                    task.run();
                }
            }
        });
    }

    /**
     * Static accessor for the settings field, usable from code that holds a tracker reference but
     * not the field itself.
     */
    public static DeviceInfoProvider getSettings(ClickTracker tracker) {
        return tracker.settings;
    }

    /**
     * Wraps url and path in an IntKeyedValue and follows the same path as resolveClickRequest.
     */
    public final String resolveClickUrl(
            final String url,
            final String path,
            final ResponseCallback callback)
    {
        final EncodedValue request = new EncodedValue.IntKeyedValue(url, path);
        return resolveClickRequest(request, callback);
    }

    public final String resolveClickRequest(
            final EncodedValue request,
            final ResponseCallback callback)
    {
        // A request missing either part is rejected with null before anything is queued or sent.
        if (TextUtils.isEmpty(request.getHead()) || TextUtils.isEmpty(request.getTail())) {
            return null;
        };
        final String cacheKey = request.resolveKey();

        boolean trackImmediately = false;
        // The paused check and the queue insert share one lock with the listener's drain, so a
        // click seen as paused is run by the next state change.
        synchronized (this) {
            if (AppConfig.getInstance().isPaused()) {
                pendingTasks.add(new SafeRunnable() {
                    @Override
                    public final void doWork() {
                        trackClick(request,
                                callback);
                    }
                });
            } else {
                trackImmediately = true;
            }
        }
        if (trackImmediately) {
            trackClick(request, callback);
        }
        // The lookup comes after trackClick was called or queued. It returns whatever the cache
        // held for the key at that moment, which may be null for a key not yet answered.
        final String cached = urlCache.get(cacheKey);
        return cached;
    }

    /**
     * Sends a request only while AppConfig reports the app as visible and the network as ready.
     * Otherwise the call returns without sending or queueing anything.
     */
    public final void trackClick(final EncodedValue request,
                                    final ResponseCallback callback)
    {
        final String body = request.buildFullValue();
        final String baseUrl;
        // appKey is read under the same lock used for pendingTasks.
        synchronized (this) {
            baseUrl = appKey;
        }
        final String fullUrl = new StringBuilder().append(baseUrl).append(
                        decodeString("", true, new int[] {}).intern())
                        .append(body).toString();
        // The same key resolveClickRequest uses, so a cached body is visible to later lookups for
        // this request.
        final String cacheKey = request.resolveKey();

        if (AppConfig.getInstance().isAppVisible() && AppConfig.getInstance().isNetworkReady()) {
            CryptoUtils.executeAsync(new SafeRunnable() {
                @Override
                public final void doWork() {
                    String url = fullUrl;
                    // When there is no connection, no request is made and the click waits for one
                    // instead.
                    if (settings.getNetwork().isConnected()) {
                        try {
                            ResponseData response = HttpClient.request(url);
                            if (response != null
                                    && response.getInfo().getStatusCode()
                                        == HttpURLConnection.HTTP_OK)
                            {
                                // The body may be a JSON object carrying encrypted data, which
                                // parseResponse decrypts. Otherwise the raw body comes back
                                // unchanged.
                                String json = parseResponse(HttpClient.readBody(response));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // A body that the named charset's encoder cannot encode is
                                // reported and dropped: nothing is cached and the callback is not
                                // called.
                                if (!Charset.forName(decodeMessage((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, "").intern()).newEncoder().canEncode(json)) {
                                    ErrorReporter.report(decodeMessage((android.os.Process.myTid() >> 22) + 127, "").intern(),
                                            new StringBuilder(decodeMessage(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern()).append(url)
                                                    .append(decodeMessage(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern()).toString(), null, false);
                                } else if (!TextUtils.isEmpty(json)) {
                                    // The callback runs through TaskRunner after the cache is
                                    // updated, so a lookup made from the callback sees the new
                                    // body.
                                    urlCache.put(cacheKey, json);
                                    TaskRunner.execute(new SafeRunnable() {
                                        @Override
                                        public final void doWork() {
                                            callback.onSuccess(json);
                                        }
                                    });
                                }
                                // Any 200 reply ends here, whether it was cached, reported or
                                // empty.
                                return;
                            }
                            if (settings.getNetwork().isConnected()) {
                                // Only a 403 or 404 on a URL containing the decoded marker leads
                                // to a retry. Disabling the request first changes what it builds,
                                // so the retry sends a different URL.
                                if (response.getInfo().getStatusCode()
                                        == HttpURLConnection.HTTP_FORBIDDEN
                                        || response.getInfo().getStatusCode()
                                            == HttpURLConnection.HTTP_NOT_FOUND) {
                                    if (url.contains(decodeMessage((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern())) {
                                        request.disable();
                                        resolveClickRequest(
                                                request,
                                                callback);
                                    }
                                }
                            } else {
                                // A failed reply while offline waits for a connection and then
                                // tries again.
                                waitForConnection(request, callback);
                            }
                        } catch (Exception ex) {
                            // Exceptions also cover JSON parsing and decryption failures. These
                            // are reported while online and retried once the device is back
                            // online.
                            if (!settings.getNetwork().isConnected())
                                waitForConnection(request, callback);
                            else {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                ErrorReporter.report(
                                        decodeMessage((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, "").intern(),
                                        new StringBuilder(decodeMessage((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, "").intern()).append(url).toString(),
                                        ex, false);
                            }
                        }
                    } else {
                        waitForConnection(request, callback);
                    }
                }

                // Registers a listener that removes itself before retrying, so each connection
                // event triggers at most one new trackClick for this request.
                public final void waitForConnection(final EncodedValue request,
                                              final ResponseCallback callback) {
                    settings.getNetwork().addListener(new ConnectionListener() {
                        @Override
                        public void onConnected() {
                            settings.getNetwork().removeListener(this);
                            trackClick(request, callback);
                        }
                    });
                }

                // Returns the body unchanged when the encrypted field is missing or empty.
                // Otherwise the encrypted, iv and tag fields go to decryptAes with sKeySeparator
                // as the key.
                public String parseResponse(String response) throws JSONException {
                    JSONObject json = new JSONObject(response);
                    String encrypted = json.optString(decodeMessage(ExpandableListView.getPackedPositionChild(0L) + 128, "").intern());
                    if (TextUtils.isEmpty(encrypted)) {
                        return response;
                    }
                    final String iv = json.optString(decodeMessage(127 - Color.red(0), "").intern());
                    final String tag = json.optString(decodeMessage(TextUtils.lastIndexOf("", '0', 0, 0) + 128, "").intern());
                    return CryptoUtils.decryptAes(encrypted, sKeySeparator, iv, tag);
                }
            });
        }
	}

    // Decodes an obfuscated string constant from sDecodeTable.
    public static String decodeString(String str, boolean mixedCase, int[] mask) {
        // mask holds the table offset, length, value to subtract and rotation amount. The input
        // bytes act as one bit per output character.
        try {
            byte[] buffer = str.getBytes("");
            synchronized (DecodeState3.lock) {
                int maskOffset = mask[0];
                int maskLength = mask[1];
                int offsetDelta = mask[2];
                int shiftAmount = mask[3];
                char[] maskChars = sDecodeTable;
                char[] maskSlice = new char[maskLength];
                System.arraycopy(maskChars, maskOffset, maskSlice, 0, maskLength);
                char[] result;
                if (buffer != null) {
                    result = new char[maskLength];
                    DecodeState3.index = 0;
                    char prev = 0;
                    // Each character is twice its table entry, plus the bit, minus the previous
                    // result. Entries 3 and 5 with bits 1 and 0 give 6+1-0=7, then 10-7=3.
                    while (DecodeState3.index < maskLength) {
                        if (buffer[DecodeState3.index] == 1) {
                            result[DecodeState3.index] = (char)((maskSlice[DecodeState3.index] << 1) + 1 - prev);
                        } else {
                            result[DecodeState3.index] = (char)((maskSlice[DecodeState3.index] << 1) - prev);
                        }
                        prev = result[DecodeState3.index];
                        DecodeState3.index++;
                    }
                } else {
                    result = maskSlice;
                }
                char[] swapped;
                // Rotates left by shiftAmount. With length 5 and shift 2, "abcde" becomes "cdeab".
                if (shiftAmount > 0) {
                    swapped = new char[maskLength];
                    System.arraycopy(result, 0, swapped, 0, maskLength);
                    System.arraycopy(swapped, 0, result, maskLength - shiftAmount, shiftAmount);
                    System.arraycopy(swapped, shiftAmount, result, 0, maskLength - shiftAmount);
                }
                char[] reversed;
                // The reversal runs after the rotation, so the order of these two steps decides
                // the output.
                if (mixedCase) {
                    reversed = new char[maskLength];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < maskLength) {
                        reversed[DecodeState3.index] = result[maskLength - DecodeState3.index - 1];
                        DecodeState3.index++;
                    }
                } else {
                    reversed = result;
                }
                // The test reads offsetDelta, but the subtraction reads mask[2]. Both hold the
                // same value.
                if (offsetDelta > 0) {
                    DecodeState3.index = 0;
                    while (DecodeState3.index < maskLength) {
                        reversed[DecodeState3.index] = (char)(reversed[DecodeState3.index] - mask[2]);
                        DecodeState3.index++;
                    }
                }
                return new String(reversed);
            }
        } catch (Throwable ex) {
            // Rethrows any failure unwrapped, including checked exceptions from getBytes.
            throw rethrow(ex);
        }
    }

    // Decodes an obfuscated string constant from sMessageTable, reading the bytes back to front.
    public static String decodeMessage(int offset, String str) {
        try {
            byte[] bytes = str.getBytes("");
            // The shared ReverseDecodeState index and length are used only under its lock, so
            // concurrent calls do not clash.
            synchronized (ReverseDecodeState.lock) {
                char[] table = sMessageTable;
                char[] result = new char[ReverseDecodeState.length = bytes.length];
                ReverseDecodeState.index = 0;
                while (ReverseDecodeState.index < ReverseDecodeState.length) {
                    int index = ReverseDecodeState.index;
                    // Output position i reads input byte length-1-i, so with three bytes the first
                    // character comes from the last byte. That byte plus offset selects the table
                    // entry, and 97 is subtracted from it.
                    result[index] = (char) (table[bytes[ReverseDecodeState.length - 1 - index] + offset] - 97);
                    ReverseDecodeState.index = index + 1;
                }
                return new String(result);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Static entry to trackClick that skips resolveClickRequest's empty check and pause queue.
     */
    public static void dispatchClick(ClickTracker tracker, EncodedValue request, ResponseCallback callback) {
        tracker.trackClick(request, callback);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
