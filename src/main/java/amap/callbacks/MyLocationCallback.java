/*
 * Relays each AMap location change to a channel whose name joins a fixed prefix with the map's
 * identity hash, which binds the name to one map. onMyLocationChange logs when logging is enabled,
 * then posts a MyLocationRunnable to the main looper. Every change becomes one queued send, run in
 * the order the handler received the posts.
 */
package amap.callbacks;

import android.location.Location;
import android.os.Handler;

import com.amap.api.maps.AMap;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

class MyLocationCallback implements com.amap.api.maps.AMap.OnMyLocationChangeListener {

    MyLocationCallback(MarkerRemoveContext context, b messenger, AMap map) {
        this.messenger = messenger;
        this.map = map;
        String internalCallbackChannelName = "com.amap.api.maps.AMap::removeOnMyLocationChangeListener::Callback@com.amap.api.maps.AMap:"
                + System.identityHashCode(this.map);
        this.channel = new j_2(this.messenger, internalCallbackChannelName, new n_2(new app.plugins.foundation.codec.CallbackCodec()));
        this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    final b messenger;

    final AMap map;

    Handler mainHandler;
    j_2 channel;

    @Override
    public void onMyLocationChange(Location location) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onMyLocationChange(" + location + ")");
        }
        this.mainHandler.post(new MyLocationRunnable(this, location));
    }
}
