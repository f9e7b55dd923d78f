/** Replacement for AMap's ride route result (AMap's servers can't be reached). */
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult {
    private final List<RidePath> paths;

    RideRouteResult(List<RidePath> paths) {
        this.paths = paths;
    }

    public List<RidePath> getPaths() { return paths; }
}
