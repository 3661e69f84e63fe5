/*
 * Holds one mutable Settings2 record together with a handler Config2 and an optional Listener.
 * Builder fills the settings through chained setters, and build attaches handler, listener, tags
 * and mode, recording the runtime classes of handler and listener. The query methods compare an
 * int against one settings field, inclusive of the bound. Builder returns the same instance it
 * mutates, so setter calls made after build still change a config already handed out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class RequestConfig {

    public final Settings2 mSettings;
    public Config2 mHandler;
    public Listener mListener;

    // The argument only distinguishes this constructor from the private one.
    public RequestConfig(int unused) {
        this();
    }

    private RequestConfig() {
        this.mSettings = new Settings2();
    }

    /**
     * Returns the Settings2 object rather than the config, so any chained calls after this act on
     * the shared settings.
     */
    public final Settings2 setClassType(Class cls) {
        Settings2 settings2 = this.mSettings;
        settings2.requestType = cls;
        return settings2;
    }

    public final Config2 getHandler() {
        return this.mHandler;
    }

    public final Listener getListener() {
        return this.mListener;
    }

    public final int getMode() {
        // Returns the mode passed to build, stored in flags; it is 0 until build runs.
        return this.mSettings.flags;
    }

    public final List<String> getTags() {
        return this.mSettings.tags;
    }

    public final boolean isEnabled() {
        return this.mSettings.enabled;
    }

    /**
     * Returns limit when value is at least minValue, else 0. With the defaults (minValue -1, limit
     * -1), value 3 gives -1 and value -5 gives 0.
     */
    public final int getValueFor(int value) {
        Settings2 settings2 = this.mSettings;
        return value >= settings2.minValue ? settings2.limit : 0;
    }

    /**
     * The comparison includes the bound: with depth 3, value 3 passes and 2 fails. The default of
     * -1 lets every value from -1 upward pass.
     */
    public final boolean isAboveDepth(int value) {
        return value >= this.mSettings.depth;
    }

    public final boolean isAboveCount(int value) {
        return value >= this.mSettings.count;
    }

    /**
     * threshold defaults to Integer.MAX_VALUE, so until it is set only Integer.MAX_VALUE itself
     * passes; isAboveLimit with maxSize works the same way.
     */
    public final boolean isAboveThreshold(int value) {
        return value >= this.mSettings.threshold;
    }

    public final boolean isAboveLimit(int value) {
        return value >= this.mSettings.maxSize;
    }

    /**
     * A plain mutable record. Builder, setClassType and build write its fields directly, and
     * equals and hashCode read every field, including payload.
     */
    public static final class Settings2 {
        public int depth;
        public boolean enabled;
        public int flags;
        public int count;
        public Class handlerType;
        public Class listenerType;
        public int limit;
        public int minValue;
        public int maxSize;
        public Object payload;
        public Class requestType;
        public int threshold;
        public List<String> tags;

        /**
         * depth, minValue, limit and count default to -1, so checks on them pass for any value
         * from -1 up. threshold and maxSize default to Integer.MAX_VALUE, so their checks pass
         * only at that value.
         */
        public Settings2() {
            this.depth = -1;
            this.minValue = -1;
            this.limit = -1;
            this.count = -1;
            this.threshold = Integer.MAX_VALUE;
            this.maxSize = Integer.MAX_VALUE;
            this.enabled = true;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    Settings2 settings2 = (Settings2) o;
                    if (this.flags != settings2.flags) {
                        return false;
                    }
                    if (this.depth != settings2.depth) {
                        return false;
                    }
                    if (this.minValue != settings2.minValue) {
                        return false;
                    }
                    if (this.limit != settings2.limit) {
                        return false;
                    }
                    if (this.count != settings2.count) {
                        return false;
                    }
                    if (this.threshold != settings2.threshold) {
                        return false;
                    }
                    if (this.maxSize != settings2.maxSize) {
                        return false;
                    }
                    if (this.enabled != settings2.enabled) {
                        return false;
                    }
                    Class cls = this.requestType;
                    if (cls != null ? !cls.equals(settings2.requestType) : settings2.requestType != null) {
                        return false;
                    }
                    Class cls2 = this.handlerType;
                    if (cls2 != null ? !cls2.equals(settings2.handlerType) : settings2.handlerType != null) {
                        return false;
                    }
                    Class cls3 = this.listenerType;
                    if (cls3 != null ? !cls3.equals(settings2.listenerType) : settings2.listenerType != null) {
                        return false;
                    }
                    List<String> list = this.tags;
                    if (list != null ? !list.equals(settings2.tags) : settings2.tags != null) {
                        return false;
                    }
                    Object obj = this.payload;
                    Object other = settings2.payload;
                    if (obj != null) {
                        return obj.equals(other);
                    }
                    if (other == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            Class cls = this.requestType;
            int result = (cls != null ? cls.hashCode() : 0) * 31;
            Class cls2 = this.handlerType;
            result = (result + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class cls3 = this.listenerType;
            result = (result + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> list = this.tags;
            result = (((((((((result + (list != null ? list.hashCode() : 0)) * 31 + this.flags) * 31 + this.depth)
                    * 31 + this.minValue) * 31 + this.limit) * 31 + this.count) * 31 + this.threshold) * 31
                    + this.maxSize) * 31 + (this.enabled ? 1 : 0)) * 31;
            Object obj = this.payload;
            return result + (obj != null ? obj.hashCode() : 0);
        }
    }

    public static final class Builder {
        public final RequestConfig result;

        public Builder() {
            this.result = new RequestConfig(0);
        }

        public final Builder setThreshold(int value) {
            this.result.mSettings.threshold = value;
            return this;
        }

        public final Builder setDepth(int value) {
            this.result.mSettings.depth = value;
            return this;
        }

        public final Builder setCount(int value) {
            this.result.mSettings.count = value;
            return this;
        }

        public final Builder setLimit(int value) {
            this.result.mSettings.limit = value;
            return this;
        }

        public final Builder setMinValue(int value) {
            this.result.mSettings.minValue = value;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            this.result.mSettings.enabled = enabled;
            return this;
        }

        public final Builder setMaxSize(int value) {
            this.result.mSettings.maxSize = value;
            return this;
        }

        /**
         * true stores -1, so isAboveCount passes for any value from -1 up. false stores
         * Integer.MAX_VALUE, so it passes only at that value. The other three setUnlimited setters
         * follow the same pattern.
         */
        public final Builder setUnlimitedCount(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            this.result.mSettings.count = value;
            return this;
        }

        public final Builder setUnlimitedThreshold(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            this.result.mSettings.threshold = value;
            return this;
        }

        /**
         * With minValue at -1, getValueFor returns limit for every value from -1 up; at
         * Integer.MAX_VALUE it returns 0 for everything below that.
         */
        public final Builder setUnlimitedMinValue(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            this.result.mSettings.minValue = value;
            return this;
        }

        public final Builder setUnlimitedSize(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            this.result.mSettings.maxSize = value;
            return this;
        }

        public final Builder setPayload(Object payload) {
            this.result.mSettings.payload = payload;
            return this;
        }

        public final RequestConfig build(Config2 config, List<String> list, int mode) {
            // Builds with no listener, so listenerType is recorded as null.
            return build(config, null, list, mode);
        }

        /**
         * config must be non-null, because config.getClass() is called on it, but listener may be
         * null. Calling build again on the same Builder overwrites handler, listener, tags, mode
         * and the recorded types on the config it already returned.
         */
        public final RequestConfig build(Config2 config, Listener listener, List<String> list, int mode) {
            RequestConfig requestConfig = this.result;
            requestConfig.mHandler = config;
            requestConfig.mListener = listener;
            Settings2 settings2 = requestConfig.mSettings;
            settings2.tags = list;
            settings2.flags = mode;
            settings2.handlerType = config.getClass();
            this.result.mSettings.listenerType = listener != null ? listener.getClass() : null;
            return this.result;
        }
    }
}
