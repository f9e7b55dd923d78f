/** Plain stand-in for AMap's Polygon (the map renderer is not rebuilt): a polygon kept by the map, not drawn. */
package com.amap.api.maps.model;

public final class Polygon {
    public Polygon(PolygonOptions options) {}
}
