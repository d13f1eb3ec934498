/*
 * Maps the downloader error's code to var1 and subCode to var2, both boxed as Integer, in the same
 * order as the listener parameters.
 */
package amap.callbacks;

class DownloaderExceptionArgsMap extends java.util.HashMap<String, Object> {

    DownloaderExceptionArgsMap(DownloaderExceptionRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.code);
        this.put("var2", this.runnable.subCode);
    }

    final DownloaderExceptionRunnable runnable;

}
