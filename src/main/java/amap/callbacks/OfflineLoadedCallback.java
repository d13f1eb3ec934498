/*
 * Reports that the offline map manager has finished verification. The report goes to a channel
 * named from a fixed prefix plus the manager's identity hash, which binds the name to that manager
 * instance. onVerifyComplete carries no data. It logs when logging is enabled and posts an
 * OfflineLoadedRunnable to the main looper, which sends an empty argument map.
 */
package amap.callbacks;

import android.os.Handler;

import com.amap.api.maps.offlinemap.OfflineMapManager;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

class OfflineLoadedCallback implements com.amap.api.maps.offlinemap.OfflineMapManager.OfflineLoadedListener {

    OfflineLoadedCallback(MapsContext context, b messenger,
                          OfflineMapManager manager) {
        this.messenger = messenger;
        this.manager = manager;

        String internalCallbackChannelName = "com.amap.api.maps.offlinemap.OfflineMapManager::setOnOfflineLoadedListener::Callback@com.amap.api.maps.offlinemap.OfflineMapManager:"
                + System.identityHashCode(this.manager);
        this.channel = new j_2(this.messenger, internalCallbackChannelName, new n_2(new app.plugins.foundation.codec.CallbackCodec()));
        this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    final b messenger;

    final com.amap.api.maps.offlinemap.OfflineMapManager manager;

    Handler mainHandler;
    j_2 channel;

    @Override
    public void onVerifyComplete() {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onVerifyComplete()");
        }
        this.mainHandler.post(new OfflineLoadedRunnable(this));
    }
}
