/*
 * Carries one finished trace result to the main thread. When run, it sends code, points, count and
 * total through the TraceCallback's channel under the onFinished name. Points is held as a raw
 * List.
 */
package amap.callbacks;

import java.util.List;

class TraceFinishedRunnable implements Runnable {

    TraceFinishedRunnable(TraceCallback callback, int code, List points, int count, int total) {
        this.callback = callback;
        this.code = code;
        this.points = points;
        this.count = count;
        this.total = total;
    }

    final int count;

    final int code;

    final int total;

    final TraceCallback callback;

    final List points;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.trace.TraceListener::onFinished", new TraceFinishedArgsMap(this));
    }
}
