/*
 * Connects WebDataViewActivity's layoutContent field to the R.id.layout_content FrameLayout, which
 * the activity uses as the PageLayout host. unbind clears the field once and throws
 * IllegalStateException on a repeated call.
 */
package com.app.washcar.ui.sys;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class WebDataViewActivity_ViewBinding implements Unbinder {
	private WebDataViewActivity target;

	public WebDataViewActivity_ViewBinding(WebDataViewActivity target) {
		// With no explicit root, the view lookup searches the activity's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	public WebDataViewActivity_ViewBinding(WebDataViewActivity target, View source) {
		this.target = target;

		target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		WebDataViewActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutContent = null;
	}
}
