/*
 * Binds AgentFragment's title view and its two clickable views, forwarding taps to onViewClicked,
 * and clears them all on unbind.
 */
package com.app.washcar.ui.user.dl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class AgentFragment_ViewBinding implements Unbinder {
  private AgentFragment target;

  private View agentXyView;

  private View agentSubmitView;

  /**
   * There is no single-argument constructor here; the caller supplies the fragment's inflated root
   * as source.
   */
  public AgentFragment_ViewBinding(final AgentFragment target, View source) {
    this.target = target;

    View view;
    target.agentTitle = Utils.findRequiredViewAsType(source, R.id.agent_title, "field 'agentTitle'", TextView.class);
    // Neither clickable view is stored on the fragment; the binding keeps them so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.agent_xy, "method 'onViewClicked'");
    agentXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_submit, "method 'onViewClicked'");
    agentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentFragment target = this.target;
    // Throws on a second unbind; the title field is nulled before the listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentTitle = null;

    agentXyView.setOnClickListener(null);
    agentXyView = null;
    agentSubmitView.setOnClickListener(null);
    agentSubmitView = null;
  }
}
