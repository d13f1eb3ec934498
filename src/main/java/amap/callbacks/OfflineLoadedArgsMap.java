/*
 * Adds no entries because onVerifyComplete has no arguments, so the channel call gets an empty
 * map.
 */
package amap.callbacks;

class OfflineLoadedArgsMap extends java.util.HashMap<String, Object> {

    OfflineLoadedArgsMap(OfflineLoadedRunnable runnable) {
        this.runnable = runnable;
    }

    final OfflineLoadedRunnable runnable;

}
