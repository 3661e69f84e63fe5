/*
 * Marks the `SessionController` busy, then performs its current action, every listed action and
 * every queued action, in that order. The action list is cleared after its actions run; the queue
 * is not cleared here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

final class ResetTask extends SafeRunnable {

    public final SessionController controller;

    public ResetTask(final SessionController controller) {
        this.controller = controller;
    }

    @Override
    public final void doWork() throws UnsupportedEncodingException {
        // The busy flag is set before any action runs; nothing in this task sets it back.
        controller.setBusy(true);

        if (SessionController.getCurrentAction(controller) != null) {
            SessionController.getCurrentAction(controller).perform();
        }

        // Iterating over a copy means that an action which changes the controller's list cannot
        // disturb the loop.
        List<Action> copyList = new ArrayList<>(SessionController.getActionList(controller));
        for (Action a : copyList) {
            a.perform();
        }

        SessionController.getActionList(controller).clear();

        // Queued actions also run from a copy and stay in the controller's queue afterwards.
        List<Action> copyQueue = new ArrayList<>(SessionController.getQueuedActions(controller));
        for (Action a : copyQueue) {
            a.perform();
        }
    }
}
