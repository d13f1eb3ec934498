/*
 * Carries one failed trace request's code and message to the main thread. When run, it sends them
 * through the TraceCallback's channel under the onRequestFailed method name.
 */
package amap.callbacks;

class RequestFailedRunnable implements Runnable {

    RequestFailedRunnable(TraceCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    final int code;

    final String message;

    final TraceCallback callback;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.trace.TraceListener::onRequestFailed", new RequestFailedArgsMap(this));
    }
}
