/*
 * Forwards the three marker drag events of one AMap to the object built in the constructor, moving
 * each one to the Android main thread first. The constructor builds callbackChannel from the
 * messenger, a name ending in the map's identity hash, and a CallbackCodec wrapped in n_2. Each
 * listener method may log, then posts a Runnable. When that Runnable runs on the main looper, it
 * passes a fixed method-name string and a one-entry map keyed "var1" holding the marker to
 * callbackChannel.a. All tasks go through one Handler, so tasks posted from one thread run in the
 * order posted.
 */
package amap.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.HashMap;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;
import app.plugins.foundation.DebugFlags;
import app.plugins.foundation.codec.CallbackCodec;

// Relays marker drag events to the channel on the main thread.
class MarkerDragAddCallback implements AMap.OnMarkerDragListener {
    final AMap map;
    final b messenger;

    j_2 callbackChannel;
    Handler mainHandler;

    MarkerDragAddCallback(
            MarkerAddContext context,
            b messenger,
            AMap map) {
        this.messenger = messenger;
        this.map = map;
        // The name is a fixed prefix plus System.identityHashCode(map), which ties it to this map
        // instance; for example, a map whose identity hash is 12345 gives a name ending in
        // "AMap:12345".
        this.callbackChannel = new j_2(
                messenger,
                "com.amap.api.maps.AMap::addOnMarkerDragListener::Callback@com.amap.api.maps.AMap:"
                        + System.identityHashCode(map),
                new n_2(
                        new CallbackCodec()));
        // The Handler is bound to the main looper, not the caller's, so each run() below executes
        // on the main thread whichever thread the map calls the listener from.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        // Logging is gated by DebugFlags, so the marker's toString is built only when logging is
        // on.
        if (DebugFlags.isLogEnabled()) {
            Log.d("java-callback",
                    "fluttify-java-callback: onMarkerDrag("
                            + marker
                            + ")");
        }
        // Only the Marker reference is captured now; the task reads it later, so the map entry
        // holds the same Marker object in whatever state it has when the task runs.
        this.mainHandler.post(new MarkerDragTask(this, marker));
    }

    /**
     * Carries one drag event to the main thread; outer is passed in explicitly and gives run()
     * access to callbackChannel.
     */
    class MarkerDragTask implements Runnable {
        final MarkerDragAddCallback outer;
        final Marker marker;

        MarkerDragTask(MarkerDragAddCallback outer, Marker marker) {
            this.outer = outer;
            this.marker = marker;
        }

        @Override
        public void run() {
            // The string tells the receiving side which listener method fired; it differs between
            // the three task classes and must stay in step with them.
            this.outer.callbackChannel.a(
                    "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::onMarkerDrag",
                    new MarkerDragArgs(this));
        }

        /**
         * This is the argument map sent with each drag call: one entry, key "var1", value the
         * dragged marker, filled in the constructor.
         */
        class MarkerDragArgs extends HashMap<String, Object> {
            final MarkerDragTask task;

            MarkerDragArgs(MarkerDragTask task) {
                this.task = task;
                this.put("var1", task.marker);
            }

        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (DebugFlags.isLogEnabled()) {
            Log.d("java-callback",
                    "fluttify-java-callback: onMarkerDragEnd("
                            + marker
                            + ")");
        }
        // Same hand-off as onMarkerDrag, with a task that sends the onMarkerDragEnd method name.
        this.mainHandler.post(new MarkerDragEndTask(this, marker));
    }

    class MarkerDragEndTask implements Runnable {
        final MarkerDragAddCallback outer;
        final Marker marker;

        MarkerDragEndTask(MarkerDragAddCallback outer, Marker marker) {
            this.outer = outer;
            this.marker = marker;
        }

        @Override
        public void run() {
            this.outer.callbackChannel.a(
                    "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::onMarkerDragEnd",
                    new MarkerDragEndArgs(this));
        }

        class MarkerDragEndArgs extends HashMap<String, Object> {
            final MarkerDragEndTask task;

            MarkerDragEndArgs(MarkerDragEndTask task) {
                this.task = task;
                this.put("var1", task.marker);
            }

        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        if (DebugFlags.isLogEnabled()) {
            Log.d("java-callback",
                    "fluttify-java-callback: onMarkerDragStart("
                            + marker
                            + ")");
        }
        // Same hand-off again, with a task that sends the onMarkerDragStart method name.
        this.mainHandler.post(new MarkerDragStartTask(this, marker));
    }

    class MarkerDragStartTask implements Runnable {
        final MarkerDragAddCallback outer;
        final Marker marker;

        MarkerDragStartTask(MarkerDragAddCallback outer, Marker marker) {
            this.outer = outer;
            this.marker = marker;
        }

        @Override
        public void run() {
            this.outer.callbackChannel.a(
                    "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::onMarkerDragStart",
                    new MarkerDragStartArgs(this));
        }

        class MarkerDragStartArgs extends HashMap<String, Object> {
            final MarkerDragStartTask task;

            MarkerDragStartArgs(MarkerDragStartTask task) {
                this.task = task;
                this.put("var1", task.marker);
            }

        }
    }

}
