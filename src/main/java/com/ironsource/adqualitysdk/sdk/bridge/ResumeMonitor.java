/*
 * Reports a pause only when an activity pauses and no other lifecycle event follows within 500 ms,
 * and reports a resume only after such a pause. Every other lifecycle event cancels the pending
 * pause report. As a result, a quick switch between two activities (one pauses, the next is
 * created, started and resumed within 500 ms) produces no callbacks. The callbacks are registered
 * when the object is constructed and removed by unregister.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ResumeMonitor {
    public final Handler handler;
    /**
     * Set only by the delayed pause task, so onResumed can fire only after onPaused has fired.
     */
    public boolean resumePending = false;
    public final ActivityCallback listener;
    public ActivityCallbacks lifecycleCallbacks;

    public ResumeMonitor(final ActivityCallback listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        lifecycleCallbacks = new ActivityCallbacks2() {
            /**
             * Activity创建后调用此方法
             * @param activity The Activity whose state is being observed by the receiver.
             * @param savedInstanceState The saved state that will be used to recreate the Activity.
             */
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Cancels a pause report still waiting, for example when a new activity is created
                // right after the previous one paused.
                handler.removeCallbacksAndMessages(null);
            }
            @Override
            public final void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            /**
             * Activity被重新唤起
             * @param activity the Activity whose state is being observed by the receiver.
             */
            @Override
            public final void onActivityResumed(final Activity activity) {
                // Only the first resume after a reported pause is passed on, and the flag is
                // cleared so later resumes are ignored.
                if (resumePending) {
                    resumePending = false;
                    if (listener != null) {
                        listener.onResumed(activity);
                    }
                }
                // Also drops any pause task still pending, so a resume within 500 ms of a pause
                // reports neither a pause nor a resume.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                // If an activity pauses at time 0 and no lifecycle event arrives before 500 ms,
                // onPaused fires and resumePending becomes true. The next onActivityResumed then
                // reports onResumed.
                handler.postDelayed(new SafeRunnable() {
                    @Override
                    public void doWork() {
                        resumePending = true;
                        if (listener != null) {
                            listener.onPaused(activity);
                        }
                    }
                }, 500L);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        // Monitoring begins as soon as the object is constructed.
        ActivityLifecycleRegistry.getInstance().registerCallbacks(lifecycleCallbacks);
    }
    /**
     * Drops any pending pause report and unregisters the callbacks. A second call only clears the
     * handler, because the callbacks are already null.
     */
    public final void unregister() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            ActivityLifecycleRegistry.getInstance().unregisterCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
