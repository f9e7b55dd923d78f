/*
 * Connects SettingActivity's six setting rows to its onViewClicked handler and disconnects them on
 * unbind, implementing ButterKnife's Unbinder. No activity fields are injected. Each row is looked
 * up by id, kept in a private field and given a debouncing listener that forwards the tapped view.
 * unbind clears each listener and reference.
 */
package com.app.washcar.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these six fields exists only so unbind can detach that row's listener later.
   */
  private View settingChangePassView;

  private View settingPayPassView;

  private View settingBindEmailView;

  private View settingHelpView;

  private View settingAboutView;

  private View settingLoginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description "method 'onViewClicked'" only feeds the exception message that
    // findRequiredView raises when a row id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.setting_change_pass, "method 'onViewClicked'");
    settingChangePassView = view;
    // All six listeners call the same handler with the clicked view, leaving SettingActivity to
    // tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pay_pass, "method 'onViewClicked'");
    settingPayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_email, "method 'onViewClicked'");
    settingBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "method 'onViewClicked'");
    settingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    settingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out, "method 'onViewClicked'");
    settingLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings there are no target fields to null, so only the guard and listener
    // cleanup remain; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settingChangePassView.setOnClickListener(null);
    settingChangePassView = null;
    settingPayPassView.setOnClickListener(null);
    settingPayPassView = null;
    settingBindEmailView.setOnClickListener(null);
    settingBindEmailView = null;
    settingHelpView.setOnClickListener(null);
    settingHelpView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
    settingLoginOutView.setOnClickListener(null);
    settingLoginOutView = null;
  }
}
