// Stand-in for AMap's cloud trace service, which can't be reached here: a trace client that answers
// a query of two or more points from its input, as the service does on success. With fewer points
// it hands on to the real client, which answers the failure itself.
package amap.stubs;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

public class TraceService extends LBSTraceClient {

    public TraceService(Context context) {
        super(context);
    }

    @Override
    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int type, TraceListener listener) {
        if (locations.size() < 2) {
            super.queryProcessedTrace(lineID, locations, type, listener);
            return;
        }
        List<LatLng> points = new ArrayList<>();
        float distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!points.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
            }
            points.add(point);
        }
        listener.onTraceProcessing(lineID, 0, points);
        listener.onFinished(lineID, points, Math.round(distance), 0);
    }
}
