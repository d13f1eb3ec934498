/*
 * Relays the three trace listener events from an LBSTraceClient to one channel. The channel is
 * named from a fixed prefix plus the client's identity hash, which binds the name to that client
 * instance. Each event method logs when logging is enabled and posts a matching runnable to the
 * main looper. onFinished, onRequestFailed and onTraceProcessing become TraceFinishedRunnable,
 * RequestFailedRunnable and TraceProcessingRunnable, and each sends under its own method name. All
 * three share one handler, so the sends run in the order they were posted.
 */
package amap.callbacks;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

import java.util.List;

class TraceCallback implements com.amap.api.trace.TraceListener {

    TraceCallback(MarkerRemoveContext context, b messenger,
                  LBSTraceClient client) {
        this.messenger = messenger;
        this.client = client;
        String internalCallbackChannelName = "com.amap.api.trace.LBSTraceClient::queryProcessedTrace::Callback@com.amap.api.trace.LBSTraceClient:"
                + System.identityHashCode(this.client);
        this.channel = new j_2(this.messenger, internalCallbackChannelName, new n_2(new app.plugins.foundation.codec.CallbackCodec()));
        this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    final b messenger;

    final LBSTraceClient client;

    android.os.Handler mainHandler;
    j_2 channel;

    @Override
    public void onFinished(int code, List<LatLng> points, int count, int total) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            // The four values are joined with no separator between them, so adjacent numbers run
            // together in the log.
            android.util.Log.d("java-callback", "fluttify-java-callback: onFinished(" + code + points + count + total + ")");
        }

        this.mainHandler.post(new TraceFinishedRunnable(this, code, points, count, total));
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            // Code and message are printed joined, so code 404 with message "x" logs as "(404x)".
            android.util.Log.d("java-callback", "fluttify-java-callback: onRequestFailed(" + code + message + ")");
        }

        this.mainHandler.post(new RequestFailedRunnable(this, code, message));
    }

    @Override
    public void onTraceProcessing(int index, int total, List<LatLng> points) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onTraceProcessing(" + index + total + points + ")");
        }

        // Index, total and points all go to the runnable in that order, which
        // TraceProcessingArgsMap keeps as var1 to var3.
        this.mainHandler.post(new TraceProcessingRunnable(this, index, total, points));
    }
}
