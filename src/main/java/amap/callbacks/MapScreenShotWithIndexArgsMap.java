/*
 * Puts the bitmap under var1 and the index, boxed to Integer, under var2, in the same order as the
 * overload's parameters.
 */
package amap.callbacks;

class MapScreenShotWithIndexArgsMap extends java.util.HashMap<String, Object> {

    MapScreenShotWithIndexArgsMap(MapScreenShotWithIndexRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.bitmap);
        this.put("var2", this.runnable.index);
    }

    final MapScreenShotWithIndexRunnable runnable;

}
