/*
 * Lazily creates one shared holder of a FieldFinder and a ConfigRepository, with creation and
 * reset synchronized on the class. After reset the next getInstance builds fresh finders, while
 * callers still holding the old instance keep using its finders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReflectionHelper {
    public static ReflectionHelper instance;
    public final FieldFinder fieldFinder = new FieldFinder();
    public final ConfigRepository methodFinder = new ConfigRepository();

    private ReflectionHelper() {
    }

    synchronized public static ReflectionHelper getInstance() {
        if (instance == null) {
            instance = new ReflectionHelper();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public final FieldFinder getFieldFinder() {
        return fieldFinder;
    }

    public final ConfigRepository getMethodFinder() {
        return methodFinder;
    }
}
