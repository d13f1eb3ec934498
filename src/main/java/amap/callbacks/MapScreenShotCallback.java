/*
 * Forwards AMap screenshot results to a channel named from a fixed prefix plus the map's identity
 * hash, which binds the name to one map instance. The listener has two overloads. Each overload
 * logs when logging is enabled and posts its own runnable type to the main looper. The two
 * runnables send under different method names: one ends in the Bitmap type and the other in Bitmap
 * plus int. This lets the receiver tell which overload fired.
 */
package amap.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;

import com.amap.api.maps.AMap;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

class MapScreenShotCallback implements com.amap.api.maps.AMap.OnMapScreenShotListener {

    MapScreenShotCallback(MarkerAddContext context, b messenger,
                          AMap map) {
        this.messenger = messenger;
        this.map = map;

        String internalCallbackChannelName = "com.amap.api.maps.AMap::getMapScreenShot::Callback@com.amap.api.maps.AMap:"
                + System.identityHashCode(this.map);
        this.channel = new j_2(this.messenger, internalCallbackChannelName, new n_2(new app.plugins.foundation.codec.CallbackCodec()));
        this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    final b messenger;

    final com.amap.api.maps.AMap map;

    Handler mainHandler;
    j_2 channel;

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onMapScreenShot(" + bitmap + ")");
        }
        this.mainHandler.post(new MapScreenShotRunnable(this, bitmap));
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int index) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onMapScreenShot(" + bitmap + index + ")");
        }
        this.mainHandler.post(new MapScreenShotWithIndexRunnable(this, bitmap, index));
    }
}
