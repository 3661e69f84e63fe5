/*
 * Keeps a list of levels that starts with one empty level at index 0, and a depth counter starting
 * at 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class LevelStack {
    public final ArrayList levels = new ArrayList();
    public int depth = 0;

    public LevelStack() {
        this.levels.add(0, new ArrayList());
    }
}
