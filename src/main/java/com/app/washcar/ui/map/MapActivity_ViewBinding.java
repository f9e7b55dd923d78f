/*
 * Fills MapActivity's three view fields from a view tree and clears them again on unbind; the
 * ButterKnife helper throws if a required view is missing or is of another type.
 */
package com.app.washcar.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.washcar.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // Views are looked up under the activity's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_map_time, "field 'mTvTime'", TextView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_map_service, "field 'mTvService'", TextView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvTime = null;
    target.mTvService = null;
  }
}
