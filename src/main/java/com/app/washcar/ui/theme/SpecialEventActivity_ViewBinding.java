/*
 * Butter Knife binding that finds the list, refresh layout and load-state view of
 * SpecialEventActivity in a view tree and stores them in its fields. unbind sets those fields back
 * to null.
 */
package com.app.washcar.ui.theme;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class SpecialEventActivity_ViewBinding implements Unbinder {
    private SpecialEventActivity target;

    public SpecialEventActivity_ViewBinding(SpecialEventActivity target) {
        // Uses the activity's decor view as the root of the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialEventActivity_ViewBinding(SpecialEventActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
        // field name only appears in that error message.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerViewWithFooter.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'mLoadDataView'", LoadDataLayout.class);
    }

    @Override
    public void unbind() {
        SpecialEventActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSwipeRefreshLayout = null;
        target.mLoadDataView = null;
    }
}
