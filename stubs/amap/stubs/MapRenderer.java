// Stand-in for the AMap SDK's native GL map renderer, which can't load here: it wraps a real AMap so
// that the marker-drag and screenshot listeners handed to the map are kept, and raises their events
// as the renderer would once a marker is dragged or a screenshot is finished.
package amap.stubs;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapRenderer {

    /** Takes a real map, such as one from new MapView(context).getMap(). */
    public MapRenderer(AMap real) throws ReflectiveOperationException {
        Field field = AMap.class.getDeclaredField("mapDelegate");
        field.setAccessible(true);
        IAMap delegate = (IAMap) field.get(real);
        IAMap kept = (IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(), new Class<?>[]{IAMap.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "addOnMarkerDragListener":
                            this.dragListeners.add((AMap.OnMarkerDragListener) args[0]);
                            break;
                        case "removeOnMarkerDragListener":
                            this.dragListeners.remove(args[0]);
                            break;
                        case "getMapScreenShot":
                            this.screenShotListeners.add((AMap.OnMapScreenShotListener) args[0]);
                            break;
                        default:
                    }
                    try {
                        return method.invoke(delegate, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        Constructor<AMap> constructor = AMap.class.getDeclaredConstructor(IAMap.class);
        constructor.setAccessible(true);
        this.map = constructor.newInstance(kept);
    }

    /** The map to use in place of the real one. */
    public final AMap map;

    final List<AMap.OnMarkerDragListener> dragListeners = new CopyOnWriteArrayList<>();

    final List<AMap.OnMapScreenShotListener> screenShotListeners = new CopyOnWriteArrayList<>();

    /** Drags marker to position: start, drag and end on each kept drag listener. */
    public void drag(Marker marker, LatLng position) {
        for (AMap.OnMarkerDragListener listener : this.dragListeners) {
            listener.onMarkerDragStart(marker);
        }
        marker.setPosition(position);
        for (AMap.OnMarkerDragListener listener : this.dragListeners) {
            listener.onMarkerDrag(marker);
        }
        for (AMap.OnMarkerDragListener listener : this.dragListeners) {
            listener.onMarkerDragEnd(marker);
        }
    }

    /** Finishes the screenshots asked for: each listener gets bitmap in both forms, then is dropped. */
    public void finishScreenShot(Bitmap bitmap, int index) {
        for (AMap.OnMapScreenShotListener listener : this.screenShotListeners) {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, index);
            this.screenShotListeners.remove(listener);
        }
    }
}
