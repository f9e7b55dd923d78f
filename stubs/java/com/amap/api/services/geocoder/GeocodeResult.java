/** Replacement for AMap's forward-geocoding result (AMap's servers can't be reached): only named by the listener; nothing asks for a forward geocode. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
