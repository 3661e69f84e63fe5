/*
 * Tracks the device's connectivity state for the SDK. The constructor registers this object as a
 * broadcast receiver on the application context for one decoded action. Each broadcast goes to a
 * ReceiveTask on TaskRunner, which schedules follow-up tasks that change the mConnected flag and
 * notify or walk the listener set. Both the flag and the listener set are guarded by this
 * instance's monitor, and notification iterates a copy of the set. The static decode helper builds
 * the log tag and other string constants from charTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;

/**
 * BroadcastReceiver to check for connection state changes
 */
public final class NetworkReceiver extends BroadcastReceiver {
    /**
     * Source characters for decode; each call copies params[1] chars starting at index params[0].
     */
    public static char[] charTable = new char[]{};
    /**
     * Log tag, built once at class load through decode and then interned.
     */
    public static final String TAG = decode("", true, new int[]{}).intern();
    /**
     * The application context, not the caller's context, is kept so that registerReceiver and
     * unregisterReceiver always act on the same context.
     */
    public final Context mAppContext;

    /**
     * In the shown code this is written only through setConnected and read through getConnected,
     * and both lock this instance.
     */
    public boolean mConnected = false;

    /**
     * Guarded by this instance's monitor. Because it is a HashSet, adding the same listener twice
     * keeps one entry, so that listener is notified once per change.
     */
    public final HashSet<ConnectionListener> mListeners = new HashSet();

    public NetworkReceiver(Context context) {
        // getApplicationContext is called on the argument, so a null context throws here before
        // any registration happens.
        this.mAppContext = context.getApplicationContext();
        AdQualityLogger.debugTagged(TAG, decode("", false, new int[]{}).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decode("", true, new int[]{}).intern());
        // After this call onReceive can fire, so broadcasts may arrive before the constructor
        // returns.
        this.mAppContext.registerReceiver(this, filter);
    }

    /**
     * Handle broadcast receive.
     *
     * @param context Context
     * @param intent  Intent
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        /* execute task */
        TaskRunner.execute(new ReceiveTask(this, intent, context));
    }

    /**
     * Check if the receiver is connected
     *
     * @return boolean
     */
    public final synchronized boolean getConnected() {
        return this.mConnected;
    }

    /**
     * Set if connection received
     *
     * @param receiver NetworkReceiver
     * @param connected boolean
     */
    public static void setConnected(NetworkReceiver receiver, boolean connected) {
        // Locks the same monitor as the synchronized instance methods, so this write cannot
        // interleave with a getConnected read.
        synchronized (receiver) {
            receiver.mConnected = connected;
        }
    }

    /**
     * Get the log tag
     *
     * @return TAG
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Copy of the receiver listeners
     */
    public final synchronized HashSet<ConnectionListener> getListeners() {
        // Copies the set while holding the lock. Callers can iterate the copy while other threads
        // add or remove listeners without a ConcurrentModificationException.
        return new HashSet(this.mListeners);
    }

    /**
     * Add receiver listener
     *
     * @param listener ConnectionListener
     */
    public final synchronized void addListener(ConnectionListener listener) {
        this.mListeners.add(listener);
    }

    /**
     * Remove from receiver listeners
     *
     * @param listener ConnectionListener
     */
    public final synchronized void removeListener(ConnectionListener listener) {
        this.mListeners.remove(listener);
    }

    /**
     * Walks a copy of the listeners without notifying them
     */
    public final void pruneListeners() {
        // Only the copy's iterator is advanced, so mListeners keeps all its entries and no
        // callback runs.
        Iterator it = getListeners().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Unregister the broadcast receiver
     */
    public final void unregister() {
        // Android throws IllegalArgumentException if this receiver is not currently registered,
        // for example on a second call.
        this.mAppContext.unregisterReceiver(this);
    }

    /**
     * Method to notify listeners when connection state changes
     */
    public final void notifyListeners() {
        // Iterates a snapshot outside the lock, so onConnectionChanged may call addListener or
        // removeListener without concurrent modification. Such changes take effect at the next
        // notification.
        Iterator it = getListeners().iterator();
        while (it.hasNext()) {
            ((ConnectionListener) it.next()).onConnectionChanged();
        }
    }

    /**
     * Check if network is available
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean connected = false;
        NetworkInfo netInfo = null;
        // With a null context, netInfo stays null and the method returns false.
        if (context != null) {
            // Looks up a system service by a decoded name and casts it to ConnectivityManager.
            // getActiveNetworkInfo can return null when no network is active, and the next check
            // handles that.
            netInfo = ((ConnectivityManager) context.getSystemService(decode("", false, new int[]{}).intern())).getActiveNetworkInfo();
        }
        // The result is true only when an active network exists and reports isConnected; a network
        // that is still connecting gives false.
        if (netInfo != null && netInfo.isConnected()) {
            connected = true;
            // The debug line is a decoded prefix, then the network type name, then a decoded
            // suffix.
            StringBuilder stringBuilder = new StringBuilder(decode("", true, new int[]{}).intern());
            stringBuilder.append(netInfo.getTypeName());
            stringBuilder.append(decode("", false, new int[]{}).intern());
            AdQualityLogger.debug(TAG, stringBuilder.toString());
        }
        return connected;
    }

    /**
     * Decodes an obfuscated string constant from the character table.
     */
    public static String decode(String data, boolean reverse, int[] params) {
        try {
            // The bytes of data decide, position by position, whether the first pass adds an extra
            // 1. Any exception thrown here or below is rethrown unchanged through sneakyThrow.
            byte[] bytes = data.getBytes("");
            String result;
            // One shared lock serializes all calls, because the loop index DecodeState.x is a
            // static field.
            synchronized (DecodeState.lock) {
                // params holds offset, length, shift and rotation, in that order. offset plus
                // length must lie inside charTable, or arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.x = 0;
                    char previous = '\0';
                    // First pass: each char is doubled, plus one where the matching byte is 1,
                    // minus the previous result. For example, chars 5 and 7 with bytes 1 and 0
                    // give 11, then 14 minus 11, which is 3.
                    while (true) {
                        int i = DecodeState.x;
                        if (i >= length) {
                            break;
                        }
                        if (bytes[i] == 1) {
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                        i++;
                        DecodeState.x = i;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end, so length 5 with rotation 2 turns
                // abcde into cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so swapping these two steps would change the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.x = 0;
                    while (true) {
                        int i = DecodeState.x;
                        if (i >= length) {
                            break;
                        }
                        reversed[i] = chars[length - i - 1];
                        i++;
                        DecodeState.x = i;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char as the last step. A char smaller than shift
                // wraps around within 16 bits.
                if (shift > 0) {
                    DecodeState.x = 0;
                    while (true) {
                        int i = DecodeState.x;
                        if (i >= length) {
                            break;
                        }
                        chars[i] -= params[2];
                        i++;
                        DecodeState.x = i;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this statement never completes normally; it only marks
            // that the path ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged without being declared.
        throw (T) thrown;
    }
}
