/*
 * Defers a single-bitmap screenshot to the main thread. When run, it sends the bitmap in a
 * MapScreenShotArgsMap under the method name for the Bitmap-only overload.
 */
package amap.callbacks;

import android.graphics.Bitmap;

class MapScreenShotRunnable implements Runnable {

    MapScreenShotRunnable(MapScreenShotCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    final MapScreenShotCallback callback;

    final Bitmap bitmap;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.AMap.OnMapScreenShotListener::onMapScreenShot__android_graphics_Bitmap", new MapScreenShotArgsMap(this));
    }
}
