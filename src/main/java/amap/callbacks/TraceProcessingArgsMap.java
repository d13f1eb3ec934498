/*
 * Maps the onTraceProcessing arguments in listener order: index to var1, total to var2 and points
 * to var3, with the ints boxed to Integer.
 */
package amap.callbacks;

class TraceProcessingArgsMap extends java.util.HashMap<String, Object> {

    TraceProcessingArgsMap(TraceProcessingRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.index);
        this.put("var2", this.runnable.total);
        this.put("var3", this.runnable.points);
    }

    final TraceProcessingRunnable runnable;

}
