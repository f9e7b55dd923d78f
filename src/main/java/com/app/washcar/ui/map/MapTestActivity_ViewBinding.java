/*
 * Assigns MapTestActivity's single map field from a view tree and nulls it on unbind; a missing or
 * mistyped view makes the lookup throw.
 */
package com.app.washcar.ui.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.washcar.R;

public class MapTestActivity_ViewBinding implements Unbinder {
  private MapTestActivity target;

  public MapTestActivity_ViewBinding(MapTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapTestActivity_ViewBinding(MapTestActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapTestActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
