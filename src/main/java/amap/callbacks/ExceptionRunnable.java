/*
 * Defers one exception report to the main thread. When run, it sends the throwable, wrapped in an
 * ExceptionArgsMap, under the onException method name.
 */
package amap.callbacks;

class ExceptionRunnable implements Runnable {

    ExceptionRunnable(ExceptionLoggerCallback callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    final ExceptionLoggerCallback callback;

    final Throwable throwable;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.ExceptionLogger::onException", new ExceptionArgsMap(this));
    }
}
