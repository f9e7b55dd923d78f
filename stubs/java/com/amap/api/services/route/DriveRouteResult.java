/** Replacement for AMap's drive route result (AMap's servers can't be reached): only named by the listener; nothing asks for this kind of route. */
package com.amap.api.services.route;

public class DriveRouteResult {
}
