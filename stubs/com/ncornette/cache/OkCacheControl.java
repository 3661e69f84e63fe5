// Stand-in for com.ncornette.cache.OkCacheControl (ok-cache-control, not served): a small working
// replacement built on OkHttp 4 interceptors. overrideServerCachePolicy rewrites the Cache-Control
// of every network response to max-age of the given time (a network interceptor, so the OkHttp
// cache stores it for that long); forceCacheWhenOffline makes requests cache-only
// (CacheControl.FORCE_CACHE) while the monitor says offline (an application interceptor).
package com.ncornette.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkCacheControl {
    public interface NetworkMonitor {
        boolean isOnline();
    }

    private final OkHttpClient.Builder builder;
    private long maxAgeValue;
    private TimeUnit maxAgeUnit;
    private NetworkMonitor networkMonitor;

    private OkCacheControl(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    public static OkCacheControl on(OkHttpClient.Builder builder) {
        return new OkCacheControl(builder);
    }

    public OkCacheControl overrideServerCachePolicy(long timeValue, TimeUnit unit) {
        this.maxAgeValue = timeValue;
        this.maxAgeUnit = unit;
        return this;
    }

    public OkCacheControl forceCacheWhenOffline(NetworkMonitor monitor) {
        this.networkMonitor = monitor;
        return this;
    }

    public OkHttpClient.Builder apply() {
        if (networkMonitor != null) {
            final NetworkMonitor monitor = networkMonitor;
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    if (!monitor.isOnline()) {
                        request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                    }
                    return chain.proceed(request);
                }
            });
        }
        if (maxAgeUnit != null) {
            final String cacheControl = new CacheControl.Builder()
                    .maxAge((int) Math.min(Integer.MAX_VALUE, maxAgeUnit.toSeconds(maxAgeValue)), TimeUnit.SECONDS)
                    .build()
                    .toString();
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", cacheControl)
                            .build();
                }
            });
        }
        return builder;
    }
}
