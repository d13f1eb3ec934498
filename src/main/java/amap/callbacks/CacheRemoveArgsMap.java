/*
 * Packs one cache-removal result from its runnable into this map, boxed under key var1, for the
 * channel call.
 */
package amap.callbacks;

import java.util.HashMap;

class CacheRemoveArgsMap extends HashMap<String, Object> {

    CacheRemoveArgsMap(CacheRemoveRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.success);
    }

    final CacheRemoveRunnable runnable;

}
