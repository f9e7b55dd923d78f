/*
 * Wires AgentSq1Activity's form fields, image pickers and submit button to views found by id under
 * a root view, and sends clicks on five of them to the activity's single onViewClicked handler.
 * The constructor must run after the activity's content view is set, because each required lookup
 * throws if its id is missing or has the wrong widget type. The five clickable views are also kept
 * here so that unbind can detach their listeners. unbind then nulls every field on the activity
 * and can be called only once.
 */
package com.app.washcar.ui.user.dl;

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

/**
 * Holds the target between binding and unbind, and holds each view that got a click listener.
 */
public class AgentSq1Activity_ViewBinding implements Unbinder {
  private AgentSq1Activity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the other four
   * View fields.
   */
  private View tvAreaBarView;

  private View imgYyzzView;

  private View imgSfz1View;

  private View imgSfz2View;

  private View tvSubmitView;

  public AgentSq1Activity_ViewBinding(AgentSq1Activity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSq1Activity_ViewBinding(final AgentSq1Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message when the view is absent or not an
    // EditText.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The id is looked up as a plain View first, so the same instance can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_area_bar, "field 'tvAreaBar' and method 'onViewClicked'");
    target.tvAreaBar = Utils.castView(view, R.id.tv_area_bar, "field 'tvAreaBar'", LinearLayout.class);
    tvAreaBarView = view;
    // All five listeners call the same onViewClicked(View), so the activity tells them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler go through findRequiredViewAsType, which looks up and casts
    // in one call.
    target.etDes1 = Utils.findRequiredViewAsType(source, R.id.et_des1, "field 'etDes1'", EditText.class);
    target.etDes2 = Utils.findRequiredViewAsType(source, R.id.et_des2, "field 'etDes2'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etKefu = Utils.findRequiredViewAsType(source, R.id.et_kefu, "field 'etKefu'", EditText.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_yyzz, "field 'imgYyzz' and method 'onViewClicked'");
    target.imgYyzz = Utils.castView(view, R.id.img_yyzz, "field 'imgYyzz'", ImageView.class);
    imgYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgYyzzS = Utils.findRequiredViewAsType(source, R.id.img_yyzz_s, "field 'imgYyzzS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_sfz1, "field 'imgSfz1' and method 'onViewClicked'");
    target.imgSfz1 = Utils.castView(view, R.id.img_sfz1, "field 'imgSfz1'", ImageView.class);
    imgSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSfz1S = Utils.findRequiredViewAsType(source, R.id.img_sfz1_s, "field 'imgSfz1S'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_sfz2, "field 'imgSfz2' and method 'onViewClicked'");
    target.imgSfz2 = Utils.castView(view, R.id.img_sfz2, "field 'imgSfz2'", ImageView.class);
    imgSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSfz2S = Utils.findRequiredViewAsType(source, R.id.img_sfz2_s, "field 'imgSfz2S'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", StateTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSq1Activity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so it stops holding the activity
    // even though the views are still being released.
    this.target = null;

    target.shopName = null;
    target.tvArea = null;
    target.tvAreaBar = null;
    target.etDes1 = null;
    target.etDes2 = null;
    target.etName = null;
    target.etMobile = null;
    target.etCode = null;
    target.etKefu = null;
    target.etYx = null;
    target.imgYyzz = null;
    target.imgYyzzS = null;
    target.imgSfz1 = null;
    target.imgSfz1S = null;
    target.imgSfz2 = null;
    target.imgSfz2S = null;
    target.tvSubmit = null;

    // Setting each listener to null drops the anonymous listener, which captures the activity,
    // from the view.
    tvAreaBarView.setOnClickListener(null);
    tvAreaBarView = null;
    imgYyzzView.setOnClickListener(null);
    imgYyzzView = null;
    imgSfz1View.setOnClickListener(null);
    imgSfz1View = null;
    imgSfz2View.setOnClickListener(null);
    imgSfz2View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
