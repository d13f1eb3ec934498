/*
 * Carries one cache-removal result to the main thread. When run, it passes a fixed method name and
 * a one-entry args map to the owning callback's channel.
 */
package amap.callbacks;

class CacheRemoveRunnable implements Runnable {

    CacheRemoveRunnable(CacheRemoveCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    final CacheRemoveCallback callback;

    final boolean success;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.AMap.OnCacheRemoveListener::onRemoveCacheFinish", new CacheRemoveArgsMap(this));
    }
}
