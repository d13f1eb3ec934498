/*
 * Relays SDK exception reports to a channel with a fixed name. Unlike the map callbacks, the name
 * has no identity-hash suffix, so every instance built with the same messenger uses the same
 * channel name. Each of the two listener methods logs only when logging is enabled. It then posts
 * a runnable holding its arguments to the main looper, and that runnable makes the channel call.
 */
package amap.callbacks;

import android.os.Handler;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

class ExceptionLoggerCallback implements com.amap.api.maps.ExceptionLogger {

    ExceptionLoggerCallback(MapsContext context, b messenger) {
        this.messenger = messenger;

        this.channel = new j_2(this.messenger, "com.amap.api.maps.MapsInitializer::setExceptionLogger::Callback", new n_2(new app.plugins.foundation.codec.CallbackCodec()));
        this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    final b messenger;
    Handler mainHandler;
    j_2 channel;

    @Override
    public void onDownloaderException(int code, int subCode) {
        // Logs only when logging is on; code 1 and subCode 23 print as "(123)" because
        // no separator is added.
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onDownloaderException(" + code + subCode + ")");
        }

        this.mainHandler.post(new DownloaderExceptionRunnable(this, code, subCode));
    }

    @Override
    public void onException(Throwable throwable) {
        if (app.plugins.foundation.DebugFlags.isLogEnabled()) {
            android.util.Log.d("java-callback", "fluttify-java-callback: onException(" + throwable + ")");
        }

        this.mainHandler.post(new ExceptionRunnable(this, throwable));
    }
}
