/*
 * Defers the verification-complete signal to the main thread. When run, it sends the
 * onVerifyComplete method name with an empty OfflineLoadedArgsMap.
 */
package amap.callbacks;

class OfflineLoadedRunnable implements Runnable {

    OfflineLoadedRunnable(OfflineLoadedCallback callback) {
        this.callback = callback;
    }

    final OfflineLoadedCallback callback;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.offlinemap.OfflineMapManager.OfflineLoadedListener::onVerifyComplete", new OfflineLoadedArgsMap(this));
    }
}
