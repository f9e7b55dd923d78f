/*
 * Binds AgentXyActivity's content TextView from the layout and clears it again on unbind.
 */
package com.app.washcar.ui.user.dl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class AgentXyActivity_ViewBinding implements Unbinder {
  private AgentXyActivity target;

  public AgentXyActivity_ViewBinding(AgentXyActivity target) {
    // Searches from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgentXyActivity_ViewBinding(AgentXyActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentXyActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
