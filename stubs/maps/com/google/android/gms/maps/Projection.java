// Stand-in for Google Maps' Projection (play-services-maps, served only built on androidx): Web
// Mercator between the map and the screen, for the camera and view size at the time it is made.
// The camera target sits at the centre of the view less its padding.
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    /** Size in pixels of the world at zoom 0 and density 1. */
    static final double TILE_SIZE = 256;

    private final double targetX;
    private final double targetY;
    /** Size in pixels of the whole world. */
    private final double worldSize;
    private final float left, top, right, bottom;

    Projection(LatLng target, double worldSize, float left, float top, float right, float bottom) {
        this.targetX = worldX(target);
        this.targetY = worldY(target);
        this.worldSize = worldSize;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreenLocation(left, top), fromScreenLocation(right, bottom));
    }

    PointF toScreenLocation(LatLng point) {
        return new PointF((float) ((worldX(point) - targetX) * worldSize + (left + right) / 2),
                (float) ((worldY(point) - targetY) * worldSize + (top + bottom) / 2));
    }

    LatLng fromScreenLocation(float x, float y) {
        return fromWorld(targetX + (x - (left + right) / 2) / worldSize, targetY + (y - (top + bottom) / 2) / worldSize);
    }

    /** From 0 at longitude -180 to 1 at 180. */
    static double worldX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    /** From 0 at the north edge of the map to 1 at the south. */
    static double worldY(LatLng point) {
        final double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
