/*
 * Checks the controller's session state: an active session with no pending state restarts the
 * handler, and an inactive one runs the handler's `doWork` directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StateCheckTask extends SafeRunnable {

    public final SessionController controller;

    public StateCheckTask(final SessionController controller) {
        this.controller = controller;
    }

    @Override
    public final void doWork() {
        if (controller.getSession().getState().isActive()) {
            // When the session is active but a state is already pending, the task does nothing.
            if (!controller.hasPendingState()) {
                SessionController.getHandler(controller).restart();
            }
        } else {
            SessionController.getHandler(controller).doWork();
        }
    }
}
