/*
 * Binds BrowserActivity's progress bar by id and clears it on unbind. It searches the window's
 * decor view unless another root is given. Lookup fails if the view is missing or of another type,
 * and a second unbind throws because the target is already null.
 */
package com.app.washcar.ui.sys;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
