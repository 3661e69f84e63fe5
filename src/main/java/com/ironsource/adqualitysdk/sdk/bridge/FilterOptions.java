/*
 * Base holding the include and exclude flag masks, the recursion switch and maxDepth, with
 * read-only getters. ClassFilter and its builder write these public fields directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FilterOptions extends ArgumentExtractor {
    public abstract static class Builder extends ArgumentExtractor {
    }
    public int includeFlags;
    public int excludeFlags;
    public boolean recursive;
    public int maxDepth;
    public final int getIncludeFlags() {
        return this.includeFlags;
    }
    public final boolean isRecursive() {
        return this.recursive;
    }
    public final int getMaxDepth() {
        return this.maxDepth;
    }
    public final int getExcludeFlags() {
        return this.excludeFlags;
    }
}
