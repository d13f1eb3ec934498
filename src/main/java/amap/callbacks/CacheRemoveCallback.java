/*
 * Receives the AMap cache-removal result and passes it on through a channel tied to one map. The
 * constructor builds the channel name from a fixed prefix plus the map's identity hash, so the
 * name is bound to that map instance. onRemoveCacheFinish logs when logging is enabled, then posts
 * a CacheRemoveRunnable to the main looper; that runnable makes the channel call.
 */
package amap.callbacks;

import android.os.Handler;

import com.amap.api.maps.AMap;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

class CacheRemoveCallback implements com.amap.api.maps.AMap.OnCacheRemoveListener {

    CacheRemoveCallback(MarkerAddContext context, b messenger, AMap map) {
        this.messenger = messenger;
        this.map = map;
        String internalCallbackChannelName = "com.amap.api.maps.AMap::removecache__com_amap_api_maps_AMap_OnCacheRemoveListener::Callback@com.amap.api.maps.AMap:"
                + System.identityHashCode(this.map);
        this.channel = new j_2(this.messenger, internalCallbackChannelName, new n_2(new app.plugins.foundation.codec.CallbackCodec()));
        this.mainHandler = new Handler(android.os.Looper.getMainLooper());
    }

    final b messenger;

    final AMap map;

    Handler mainHandler;
    j_2 channel;

    @Override
    public void onRemoveCacheFinish(boolean success) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onRemoveCacheFinish(" + success + ")");
        }
        // Posting moves the send onto the main thread; success is captured now, by value, in the
        // runnable.
        this.mainHandler.post(new CacheRemoveRunnable(this, success));
    }

}
