/*
 * Wires PersonalInfoActivity's views and clicks and later releases them, implementing
 * ButterKnife's Unbinder. The constructor looks up seven views under a root view and casts them
 * into the activity's fields. Four of them also get a debouncing listener that forwards to the
 * activity's onViewClicked. Those four views are also kept in private fields, so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.state_view.StateTextView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to LinearLayout.
   */
  private View personalInfoHeaderImgView;

  private View personalInfoNicknameView;

  private View personalInfoChanggePhoneView;

  private View personalInfoOutLoginView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.personalInfoHeader = Utils.findRequiredViewAsType(source, R.id.personal_info_header, "field 'personalInfoHeader'", GlideImageView.class);
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that message. The view is then cast to LinearLayout,
    // which also fails if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.personal_info_header_img, "field 'personalInfoHeaderImg' and method 'onViewClicked'");
    target.personalInfoHeaderImg = Utils.castView(view, R.id.personal_info_header_img, "field 'personalInfoHeaderImg'", LinearLayout.class);
    personalInfoHeaderImgView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalInfoName = Utils.findRequiredViewAsType(source, R.id.personal_info_name, "field 'personalInfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_nickname, "field 'personalInfoNickname' and method 'onViewClicked'");
    target.personalInfoNickname = Utils.castView(view, R.id.personal_info_nickname, "field 'personalInfoNickname'", LinearLayout.class);
    personalInfoNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalInfoPhone = Utils.findRequiredViewAsType(source, R.id.personal_info_phone, "field 'personalInfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_changge_phone, "field 'personalInfoChanggePhone' and method 'onViewClicked'");
    target.personalInfoChanggePhone = Utils.castView(view, R.id.personal_info_changge_phone, "field 'personalInfoChanggePhone'", LinearLayout.class);
    personalInfoChanggePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_outLogin, "field 'personalInfoOutLogin' and method 'onViewClicked'");
    target.personalInfoOutLogin = Utils.castView(view, R.id.personal_info_outLogin, "field 'personalInfoOutLogin'", StateTextView.class);
    personalInfoOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalInfoHeader = null;
    target.personalInfoHeaderImg = null;
    target.personalInfoName = null;
    target.personalInfoNickname = null;
    target.personalInfoPhone = null;
    target.personalInfoChanggePhone = null;
    target.personalInfoOutLogin = null;

    // Listeners are cleared because they capture target; leaving them set would keep the activity
    // reachable through its views.
    personalInfoHeaderImgView.setOnClickListener(null);
    personalInfoHeaderImgView = null;
    personalInfoNicknameView.setOnClickListener(null);
    personalInfoNicknameView = null;
    personalInfoChanggePhoneView.setOnClickListener(null);
    personalInfoChanggePhoneView = null;
    personalInfoOutLoginView.setOnClickListener(null);
    personalInfoOutLoginView = null;
  }
}
