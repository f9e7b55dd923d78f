/*
 * Binds ImageGalleryActivity's ViewPager and counter TextView by id from the activity's decor
 * view, and nulls both fields on unbind.
 */
package com.app.washcar.ui.previewpictures;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails as soon as an id is missing or names a view of another type, so a
   * layout change shows up at bind time.
   */
  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
    this.target = target;

    target.vpImageGallery = Utils.findRequiredViewAsType(source, R.id.vp_image_gallery, "field 'vpImageGallery'", ViewPager.class);
    target.tvImageGalleryIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_gallery_index, "field 'tvImageGalleryIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageGalleryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImageGallery = null;
    target.tvImageGalleryIndex = null;
  }
}
