/** Replacement for AMap's ride path (AMap's servers can't be reached): length in metres, duration in seconds. */
package com.amap.api.services.route;

public class RidePath {
    private final float distance;
    private final long duration;

    RidePath(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
}
