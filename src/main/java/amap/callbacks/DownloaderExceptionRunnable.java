/*
 * Holds one downloader error pair on the main-thread queue. When run, it sends the pair through
 * the ExceptionLoggerCallback's channel under a fixed method name, reading that non-final channel
 * field at run time.
 */
package amap.callbacks;

class DownloaderExceptionRunnable implements Runnable {

    DownloaderExceptionRunnable(ExceptionLoggerCallback callback, int code, int subCode) {
        this.callback = callback;
        this.code = code;
        this.subCode = subCode;
    }

    final int code;

    final int subCode;

    final ExceptionLoggerCallback callback;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.ExceptionLogger::onDownloaderException", new DownloaderExceptionArgsMap(this));
    }
}
