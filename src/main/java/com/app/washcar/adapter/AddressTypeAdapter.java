/*
 * Shows address type labels with one selection. The selected index draws white text on the theme
 * colour, and every other row uses the fixed unselected colours. The selection lives only in
 * selPosition and is changed through setSelPosition, which rebinds the rows it affects.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.graphics.Color;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressTypeAdapter extends CommonAdapter<String> {

    /**
     * -1 means nothing is selected, so no position matches on the first bind.
     */
    private int selPosition = -1;

    public AddressTypeAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_address_type, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        StateTextView textView = holder.getView(R.id.tv_item_address_type);
        textView.setText(s);
        // Both branches set the text colour, background and border, so a recycled view never keeps
        // another row's selected style.
        if (selPosition == position){
            textView.setTextColor(Color.WHITE);
            textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.theme_color));
            textView.getHelper().setBorderColorNormal(mContext.getResources().getColor(R.color.theme_color));
        }else {
            textView.setTextColor(0xff999999);
            textView.getHelper().setBackgroundColorNormal(Color.parseColor("#ffffff"));
            textView.getHelper().setBorderColorNormal(Color.parseColor("#999999"));
        }
    }

    /**
     * The old index is notified before it is overwritten so that row redraws unselected, then the
     * new index so it redraws selected. Passing the current index rebinds that row twice with the
     * same look.
     */
    public void setSelPosition(int pos){
        notifyItemChanged(selPosition);
        selPosition = pos;
        notifyItemChanged(pos);
    }
}
