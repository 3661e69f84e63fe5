/*
 * Handles each broadcast off the receiver thread. It compares the intent action with a decoded
 * value, logs, and schedules exactly one follow-up task on TaskRunner, chosen by a boolean extra
 * and then by isNetworkAvailable. ResetLateTask, ConnectTask and ResetTask each reach the shared
 * NetworkReceiver through this task's receiver field. The decode helper rebuilds string constants
 * with a 16-round Feistel-style pass keyed from KEY, keeping its working state in the static
 * CipherState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * Task to handle received broadcasts
 */
final class ReceiveTask extends SafeRunnable {
    public static final int[] KEY = {};
    public final NetworkReceiver receiver;
    public final Intent intent;
    public final Context context;

    /**
     * Create a task for a received broadcast
     *
     * @param receiver NetworkReceiver
     * @param intent   Intent
     * @param context  Context
     */
    public ReceiveTask(NetworkReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void doWork() {
        try {
            // getPackedPositionGroup(0L) is 0, so the requested length is 36. A broadcast with any
            // other action is ignored, and a null action throws here and is caught below.
            if (intent.getAction().equals(decode(ExpandableListView.getPackedPositionGroup(0L) + 36, new int[]{}).intern())) {
                AdQualityLogger.debug(NetworkReceiver.getTag(), decode(26 - TextUtils.lastIndexOf("", '0', 0, 0), new int[]{}).intern());
                // When the extra is true, a late reset runs without checking the network.
                // Otherwise, network availability picks between ConnectTask and ResetTask.
                if (intent.getBooleanExtra(decode(13 - MotionEvent.axisFromString(""), new int[]{}).intern(), false)) {
                    AdQualityLogger.debug(NetworkReceiver.getTag(), decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 31, new int[]{}).intern());
                    TaskRunner.schedule(new ResetLateTask(this));
                } else if (NetworkReceiver.isNetworkAvailable(this.context)) {
                    TaskRunner.schedule(new ConnectTask(this));
                } else {
                    TaskRunner.schedule(new ResetTask(this));
                }
            }
        } catch (Exception e) {
            // Exceptions are reported with the flag false and not rethrown from doWork.
            ErrorReporter.report(NetworkReceiver.getTag(), decode(Color.red(0) + 18, new int[]{}).intern(), e, false);
        }
    }

    /**
     * Decodes an obfuscated string constant with a 16-round block cipher.
     */
    public static String decode(int length, int[] data) {
        // The lock serializes calls because index, left and right in CipherState are static.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so the buffer holds twice data.length chars and
            // only the first length are returned. data must have an even number of entries.
            char[] output = new char[data.length << 1];
            // Works on a clone, so CipherState.schedule can change the key words without altering
            // KEY for later calls.
            int[] schedule = (int[]) KEY.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= data.length) {
                    return new String(output, 0, length);
                }
                int first = data[index];
                // Each int is split into its high and low 16-bit chars, and two ints form the left
                // and right 32-bit halves.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                index++;
                int second = data[index];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                CipherState.schedule(schedule);
                // Each round XORs the round key into left, XORs round(left) into right, and then
                // swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.round(CipherState.left ^= schedule[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the final swap, then XORs schedule[16] into right and schedule[17] into
                // left.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ schedule[16];
                CipherState.left ^= schedule[17];
                int leftHalf = CipherState.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = CipherState.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                CipherState.schedule(schedule);
                int position = CipherState.index;
                // index counts the ints consumed, so the output offset is twice that; for example,
                // index 2 writes chars 4 to 7.
                int offset = position << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                CipherState.index = position + 2;
            }
        }
    }
}
