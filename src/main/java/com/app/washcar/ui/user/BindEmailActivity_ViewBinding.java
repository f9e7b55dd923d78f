/*
 * Butter Knife binding for BindEmailActivity. It finds the get-code text, the countdown view and
 * the two input fields, and sends clicks on the get-code and submit views to onViewClick. It keeps
 * those two clickable views in its own fields so that unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
    private BindEmailActivity target;

    public BindEmailActivity_ViewBinding(BindEmailActivity target) {
        // Uses the activity's decor view as the root of the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public BindEmailActivity_ViewBinding(BindEmailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description appears only in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mGetCode' and method 'onViewClick'");
        target.mGetCode = Utils.castView(view, R.id.tv_getCode, "field 'mGetCode'", TextView.class);
        getCodeView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClick, which
        // keeps one quick double tap from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mCountView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountView'", CountdownView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // The submit view is looked up only for its click listener and has no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_bind_submit, "method 'onViewClick'");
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
        BindEmailActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGetCode = null;
        target.mCountView = null;
        target.mEtEmail = null;
        target.mEtCode = null;

        // The listeners are removed through the stored references, because these views have no
        // fields on the activity, or those fields are already cleared.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }

    private View getCodeView;
    private View submitView;
}
