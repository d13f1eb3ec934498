/*
 * Holds one static switch for callback logging, false until set.
 */
package app.plugins.foundation;

/**
 * The process-wide logging switch of the plug-in's callbacks; off until the host turns it on.
 */
public final class DebugFlags {

    private DebugFlags() {
    }

    /**
     * Volatile, so callbacks on other threads see a change.
     */
    private static volatile boolean logEnabled;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
