/*
 * Stores the screenshot bitmap reference under var1 for the single-argument screenshot call.
 */
package amap.callbacks;

class MapScreenShotArgsMap extends java.util.HashMap<String, Object> {

    MapScreenShotArgsMap(MapScreenShotRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.bitmap);
    }

    final MapScreenShotRunnable runnable;

}
