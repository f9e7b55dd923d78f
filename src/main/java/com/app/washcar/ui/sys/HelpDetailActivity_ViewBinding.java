/*
 * Connects HelpDetailActivity's webView field to the R.id.webView TextView and clears it again.
 * unbind may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.app.washcar.ui.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
	private HelpDetailActivity target;

	public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
		// With no explicit root, the view lookup searches the activity's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TextView.class);
	}

	@Override
	public void unbind() {
		HelpDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
	}
}
