/*
 * Connects AddAddressActivity's view fields and click handlers to views found in a given root
 * view, and later disconnects them. The constructor looks up each required id, casts it to the
 * field's type and, for clickable views, installs a DebouncingOnClickListener that forwards to the
 * activity's handler. unbind clears every field and detaches those listeners, and it may run only
 * once.
 */
package com.app.washcar.ui.user.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View tvAreaView;
  private View sexBoyView;
  private View sexGirlView;
  private View submitView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the message names both the field and the handler method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    // tv_area and tv_submit share onViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.sexBoyImg = Utils.findRequiredViewAsType(source, R.id.sex_boy_img, "field 'sexBoyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sex_boy, "field 'sexBoy' and method 'onViewClicked'");
    target.sexBoy = Utils.castView(view, R.id.sex_boy, "field 'sexBoy'", LinearLayout.class);
    sexBoyView = view;
    // Both sex rows forward to onViewClicked, which likewise switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexGirlImg = Utils.findRequiredViewAsType(source, R.id.sex_girl_img, "field 'sexGirlImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sex_girl, "field 'sexGirl' and method 'onViewClicked'");
    target.sexGirl = Utils.castView(view, R.id.sex_girl, "field 'sexGirl'", LinearLayout.class);
    sexGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", StateTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws, because target is cleared on the first call before anything else is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArea = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtAddress = null;
    target.sexBoyImg = null;
    target.sexBoy = null;
    target.sexGirlImg = null;
    target.sexGirl = null;
    target.switchButton = null;
    target.tvSubmit = null;

    // Removes each listener before dropping the view reference, so the views no longer call into
    // the activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    sexBoyView.setOnClickListener(null);
    sexBoyView = null;
    sexGirlView.setOnClickListener(null);
    sexGirlView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
