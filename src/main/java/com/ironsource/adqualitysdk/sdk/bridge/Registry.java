/*
 * Groups one RequestConfig with a fresh LevelStack, three HashSets and a completion flag. The
 * getters return the live sets rather than copies, so callers that change them change the registry
 * directly. markComplete returns the registry, so it can be chained.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class Registry<T> {
    public final RequestConfig settings;
    public final LevelStack tracker;
    public final HashSet<Object> objects;
    public final HashSet<T> values;
    /**
     * A HashSet, so adding a holder already present (by its equals) leaves the set unchanged.
     */
    public final HashSet<FieldHolder> listeners;
    public boolean complete;

    public Registry(RequestConfig requestConfig) {
        this.settings = requestConfig;
        this.tracker = new LevelStack();
        this.objects = new HashSet<>();
        this.values = new HashSet<>();
        this.listeners = new HashSet<>();
    }

    public final RequestConfig getSettings() {
        return this.settings;
    }

    public final LevelStack getTracker() {
        return this.tracker;
    }

    public final Set<Object> getObjects() {
        return this.objects;
    }

    public final Set<T> getValues() {
        return this.values;
    }

    public final Set<FieldHolder> getListeners() {
        return this.listeners;
    }

    public final void addValue(T t) {
        this.values.add(t);
    }

    public final boolean isComplete() {
        return this.complete;
    }

    /**
     * Sets complete to true. No method here clears it, but the field is public.
     */
    public final Registry markComplete() {
        this.complete = true;
        return this;
    }

    public final void addListener(FieldHolder fieldHolder) {
        this.listeners.add(fieldHolder);
    }
}
