/*
 * Binds AboutActivity's four text views by id and clears them again. The one-argument constructor
 * searches the window's decor view. Each lookup requires the view to exist with the stated type,
 * and unbind nulls the fields and the target.
 */
package com.app.washcar.ui.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.aboutT2 = Utils.findRequiredViewAsType(source, R.id.about_t2, "field 'aboutT2'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against unbinding twice: after the first call the target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.tvCompany = null;
    target.aboutT2 = null;
    target.about = null;
  }
}
