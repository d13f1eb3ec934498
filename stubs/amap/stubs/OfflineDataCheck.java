// Stand-in for the AMap SDK's check of its offline map data, which never finishes here: it raises
// onVerifyComplete on the loaded listener that an OfflineMapManager holds, as the SDK does once it
// has checked its data.
package amap.stubs;

import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.lang.reflect.Field;

public final class OfflineDataCheck {

    private OfflineDataCheck() {
    }

    public static void complete(OfflineMapManager manager) throws IllegalAccessException {
        for (Field field : OfflineMapManager.class.getDeclaredFields()) {
            if (field.getType() == OfflineMapManager.OfflineLoadedListener.class) {
                field.setAccessible(true);
                OfflineMapManager.OfflineLoadedListener listener = (OfflineMapManager.OfflineLoadedListener) field.get(manager);
                if (listener != null) {
                    listener.onVerifyComplete();
                }
            }
        }
    }
}
