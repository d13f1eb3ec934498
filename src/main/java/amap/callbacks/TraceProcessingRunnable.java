/*
 * Carries one in-progress trace batch, with its index, total and points, to the main thread. When
 * run, it sends them through the TraceCallback's channel under the onTraceProcessing method name.
 */
package amap.callbacks;

import java.util.List;

class TraceProcessingRunnable implements Runnable {

    TraceProcessingRunnable(TraceCallback callback, int index, int total, List points) {
        this.callback = callback;
        this.index = index;
        this.total = total;
        this.points = points;
    }

    final TraceCallback callback;

    final int index;

    final int total;

    final List points;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.trace.TraceListener::onTraceProcessing", new TraceProcessingArgsMap(this));
    }
}
