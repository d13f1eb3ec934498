/*
 * Stores the changed Location under var1; it is the only argument the location listener supplies.
 */
package amap.callbacks;

class MyLocationArgsMap extends java.util.HashMap<String, Object> {

    MyLocationArgsMap(MyLocationRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.location);
    }

    final MyLocationRunnable runnable;

}
