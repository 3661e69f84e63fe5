/*
 * Runs registered frame listeners once per display frame, on the main thread, for as long as the
 * loop is scheduled. addListener and removeListener change the listener map inside TaskRunner
 * tasks. postFrame starts a self-repeating task when the loop is idle and the map is non-empty.
 * Each pass of that task posts every listener's runnable to the main handler and queues itself
 * again through a Choreographer frame callback. startMonitoring hooks app background and
 * foreground events, so the loop is paused while the app is in the background and restarted when
 * it returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.HashMap;

/**
 * 支持任务：
 * 帧监听
 * 缺陷：
 * 不支持分组监听
 */
public final class FrameDispatcher {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static FrameDispatcher instance;
    /**
     * Maps each listener to the runnable that calls its onFrame. Because it is a HashMap, adding
     * the same listener again replaces its runnable, so that listener still runs only once per
     * frame.
     */
    public final HashMap<FrameListener, SafeRunnable> listeners = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built on the first pass of a loop and reused by later passes. It is set back to null when
     * the loop stops, so the next postFrame builds a callback around its own task.
     */
    public Choreographer.FrameCallback frameCallback;
    /**
     * True while the frame loop is running. postFrame checks it so that a second loop is never
     * started alongside the first.
     */
    public boolean scheduled;
    public ActivityCallbacks2 activityCallbacks;

    private FrameDispatcher() {
    }

    // 混淆字符串的解码例程
    public static String decrypt(char seed, int shift, String input, String keyText) {
        char[] keyChars = keyText.toCharArray();
        char[] stateChars = "".toCharArray();
        char[] inputChars = input.toCharArray();
        // The loop counter and the last generated value live in static DecryptState fields, so
        // concurrent calls must hold the shared lock.
        synchronized (DecryptState.LOCK) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) shift;
            int length = inputChars.length;
            char[] output = new char[length];
            DecryptState.index = 0;
            while (true) {
                int index = DecryptState.index;
                if (index >= length) {
                    return new String(output);
                }
                // Key and state slots are used in rotation modulo 4; for index 5, next is 3 and
                // last is 0.
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                int product = key[index % 4] * 32718;
                char carry = state[next];
                char value = (char) ((product + carry) % 65535);
                DecryptState.current = value;
                state[last] = (char) j$$ExternalSyntheticOutline0.m$1(key[last], 32718, carry, 65535);
                key[last] = value;
                int position = DecryptState.index;
                output[position] = (char) (value ^ inputChars[position] ^ 4445);
                DecryptState.index = position + 1;
            }
        }
    }

    /**
     * 单例工具方法，用于获取FrameDispatcher类的单例实例
     * 该方法被标记为同步方法，以确保在多线程环境下安全地创建和获取FrameDispatcher实例
     *
     * @return 返回FrameDispatcher类的单例实例
     */
    public static synchronized FrameDispatcher getInstance() {
        // The method is synchronized, so two threads calling it at once cannot create two
        // instances.
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    /**
     * 启动帧调用
     */
    public static void postFrame(final FrameDispatcher dispatcher) {
        // Checks a copy of the map for emptiness. If two listeners are added back to back, the
        // first call sets scheduled and the second call returns at once.
        if (!dispatcher.scheduled && !new HashMap<>(dispatcher.listeners).isEmpty()) {
            dispatcher.scheduled = true;
            TaskRunner.schedule(new SafeRunnable() {
                @Override
                public void doWork() {
                    // A pass that finds scheduled cleared (for example after the app went to the
                    // background) posts nothing and drops the frame callback, which ends the loop.
                    if (dispatcher.scheduled) {
                        // Works on a snapshot, so adds and removes made during this pass take
                        // effect only on the next frame.
                        final HashMap<FrameListener, SafeRunnable> listeners = new HashMap<>(dispatcher.listeners);
                        for (FrameListener x : listeners.keySet()) {
                            // Posting through the main-looper handler makes every onFrame run on
                            // the main thread.
                            dispatcher.handler.post(listeners.get(x));
                        }
                        if (dispatcher.frameCallback == null) {
                            // Keeps a reference to this same task, so each frame callback runs
                            // this doWork again; that is what makes the loop repeat.
                            final SafeRunnable task = this;
                            dispatcher.frameCallback = new Choreographer.FrameCallback() {
                                @Override
                                public final void doFrame(long frameTimeNanos) {
                                    try {
                                        TaskRunner.runSafely(task);
                                    } catch (Throwable throwable) {
                                        AdQualityLogger.errorWithThrowableFlag(decrypt((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1), Gravity.getAbsoluteGravity(0, 0), "", "").intern(), decrypt((char) (Color.green(0) + 51417), View.resolveSizeAndState(0, 0, 0), "", "").intern(), throwable, false);
                                    }
                                }
                            };
                        }
                        // Choreographer.getInstance belongs to the calling thread's looper, so
                        // frames are timed on the thread that runs this task.
                        Choreographer.getInstance().postFrameCallback(dispatcher.frameCallback);
                    } else {
                        dispatcher.frameCallback = null;
                    }
                }
            });
        }
    }

    /**
     * 添加帧监听器
     */
    public final void addListener(final FrameListener listener) {
        // The map is changed inside a TaskRunner task, the same way loop passes read it through
        // TaskRunner.
        TaskRunner.schedule(new SafeRunnable() {
            @Override
            public void doWork() {
                SafeRunnable runnable = new SafeRunnable() {
                    @Override
                    public void doWork() {
                        listener.onFrame();
                    }
                };
                // Replacing the entry for an existing listener keeps it from being called twice
                // per frame.
                listeners.put(listener, runnable);
                // Starts the loop if it is idle. If it is already running, the new listener is
                // picked up on the next pass.
                postFrame(FrameDispatcher.this);
            }
        });
    }

    /**
     * 移除帧监听器
     */
    public final void removeListener(final FrameListener listener) {
        TaskRunner.schedule(new SafeRunnable() {
            @Override
            public void doWork() {
                // Removing a listener does not stop the loop; later passes simply post nothing for
                // it.
                listeners.remove(listener);
            }
        });
    }

    /**
     * 开始对所有Activity生命周期的监测
     */
    public final synchronized void startMonitoring() { // 该方法被标记为同步方法，以确保在多线程环境下安全地执行
        TaskRunner.schedule(new SafeRunnable() {
            @Override
            public void doWork() {
                // 若 activityCallbacks 为空，则创建回调
                if (activityCallbacks == null) {
                    // 创建回调，在onAppBackground和onAppForeground中执行操作
                    activityCallbacks = new ActivityCallbacks2() {
                        /**
                         * 当onAppBackground方法被调用时，通过TaskRunner.schedule提交一个任务，
                         * 由其再提交一个将 scheduled 字段设置为 false 的任务
                         * @param activity the Activity whose state is being observed by the receiver.
                         */
                        @Override
                        public final void onAppBackground(Activity activity) {
                            TaskRunner.schedule(new SafeRunnable() {
                                @Override
                                public void doWork() {
                                    // The flag is cleared by a task that another queued task
                                    // submits. The loop then stops at its next pass instead of
                                    // mid-pass.
                                    TaskRunner.schedule(new SafeRunnable() {
                                        @Override
                                        public void doWork() {
                                            scheduled = false;
                                        }
                                    });
                                }
                            });
                        }

                        /**
                         * 当 onAppForeground 方法被调用时，同样通过 TaskRunner.schedule 提交一个任务，在该任务中调用 postFrame(FrameDispatcher.this）
                         * @param activity the Activity whose state is being observed by the receiver.
                         */
                        @Override
                        public final void onAppForeground(Activity activity) {
                            TaskRunner.schedule(new SafeRunnable() {
                                @Override
                                public void doWork() {
                                    // Restarts the loop after the app returns to the foreground.
                                    // This does nothing if the loop is still scheduled or no
                                    // listeners are registered.
                                    postFrame(FrameDispatcher.this);
                                }
                            });
                        }
                    };
                    // 提交主线程执行以下任务
                    handler.post(new SafeRunnable() {
                        @Override
                        public void doWork() {
                            ActivityLifecycleRegistry.getInstance().registerCallbacks(activityCallbacks);
                            // 提交任务到TaskRunner，调用postFrame(FrameDispatcher.this)
                            TaskRunner.schedule(new SafeRunnable() {
                                @Override
                                public void doWork() {
                                    postFrame(FrameDispatcher.this);
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
