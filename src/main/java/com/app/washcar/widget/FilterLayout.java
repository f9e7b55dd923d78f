/*
 * Renders a filter bar with three sort tabs and a separate filter button. Each tab keeps a click
 * counter whose value modulo 3 is its state: 1 shows the up icon, 2 the down icon, and 0 the
 * normal icon with gray text. Clicking a tab zeroes the other two counters and resets their look,
 * so at most one tab is active, then reports its state to the callback in its own argument slot
 * with zeros elsewhere. The filter button only notifies the callback; its highlight is set from
 * outside through setTvSortColor, and clearAllState resets the counters and text colors.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.washcar.R;

public class FilterLayout extends FrameLayout {
        private Context mContext;
        private ImageView mIvHotSale;
        private ImageView mIvPrice;
        private ImageView mIvHaveGood;
        private TextView mTvHaveGood;
        private TextView mTvSort;
        private TextView mTvHotSale;
        private TextView mTvPrice;
        /**
         * Text size in pixels, 36 unless the styleable supplies a dimension at index 1.
         */
        private int textSize = 36;

        public FilterLayout(Context context) {
                super(context);
                mContext = context;
                initView();
        }

        public FilterLayout(Context context, @Nullable AttributeSet attrs) {
                super(context, attrs);
                mContext = context;
                TypedArray extras = getContext().obtainStyledAttributes(attrs, R.styleable.FilterLayout);
                // getDimension converts the attribute's unit to pixels; index 1 is the position
                // inside R.styleable.FilterLayout.
                textSize = (int)extras.getDimension(1, 36);
                // The typed array goes back to the pool here and must not be read afterwards.
                extras.recycle();

                mContext = context;
                initView();
        }

        private void initView() {
                // Inflated without a parent, so the layout root's own params are dropped and
                // addView gives it FrameLayout defaults.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter, null);
                this.addView(view);
                mIvHotSale = view.findViewById(R.id.iv_filter_hotsale);
                mTvHotSale = view.findViewById(R.id.tv_filter_hotsale);
                mTvPrice = view.findViewById(R.id.tv_filter_price);
                mTvSort = view.findViewById(R.id.tv_filter_sort);
                mIvPrice = view.findViewById(R.id.iv_filter_price);
                mIvHaveGood = view.findViewById(R.id.iv_filter_havegood);
                mTvHaveGood = view.findViewById(R.id.tv_filter_havegood);
                view.findViewById(R.id.ll_filter_havegood).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Only the remainder matters: clicks 1, 2, 3, 4 give states 1, 2,
                                // 0, 1.
                                clickNumHaveGood++;
                                // Zeroing the other counters means returning to another tab later
                                // starts it again at state 1.
                                clickNumSale = 0;
                                mIvHotSale.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                mTvHotSale.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                clickNumPrice = 0;
                                mIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                mTvPrice.setTextColor(getResources().getColor(R.color.text_color_gray_6));


                                if (clickNumHaveGood % 3 == 1) {
                                        mIvHaveGood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_up));
                                        mTvHaveGood.setTextColor(getResources().getColor(R.color.white));
                                } else if (clickNumHaveGood % 3 == 2) {
                                        mIvHaveGood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_down));
                                        mTvHaveGood.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                        mIvHaveGood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                        mTvHaveGood.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                }
                                if (l != null) {
                                        // Only the first argument is nonzero; 0 here means this
                                        // tab was cycled back to normal.
                                        l.onfilterCallback(clickNumHaveGood % 3, 0, 0);
                                }
                        }
                });
                // Same cycle as the tab above, applied to the sale counter, with the other two
                // tabs reset.
                view.findViewById(R.id.Ll_filter_hotsale).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                clickNumPrice = 0;
                                clickNumSale++;
                                mIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                mTvPrice.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                clickNumHaveGood = 0;
                                mIvHaveGood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                mTvHaveGood.setTextColor(getResources().getColor(R.color.text_color_gray_6));

                                if (clickNumSale % 3 == 1) {
                                        mIvHotSale.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_up));
                                        mTvHotSale.setTextColor(getResources().getColor(R.color.white));
                                } else if (clickNumSale % 3 == 2) {
                                        mIvHotSale.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_down));
                                        mTvHotSale.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                        mIvHotSale.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                        mTvHotSale.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                }
                                if (l != null) {
                                        // The sale state goes in the second slot, the other two
                                        // are 0.
                                        l.onfilterCallback(0, clickNumSale % 3, 0);
                                }
                        }
                });
                // Same cycle for the price counter; the sale and have-good tabs are reset first.
                view.findViewById(R.id.Ll_filter_price).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                clickNumPrice++;
                                clickNumSale = 0;
                                mIvHotSale.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                mTvHotSale.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                clickNumHaveGood = 0;
                                mIvHaveGood.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                mTvHaveGood.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                if (clickNumPrice % 3 == 1) {
                                        mIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_up));
                                        mTvPrice.setTextColor(getResources().getColor(R.color.white));
                                } else if (clickNumPrice % 3 == 2) {
                                        mIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_down));
                                        mTvPrice.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                        mIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                                        mTvPrice.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                                }
                                if (l != null) {
                                        // The price state goes in the third slot, the other two
                                        // are 0.
                                        l.onfilterCallback(0, 0, clickNumPrice % 3);
                                }
                        }
                });
                // Changes no counter or color; the caller decides the button's look through
                // setTvSortColor.
                view.findViewById(R.id.Ll_filter_sort).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (l != null)
                                        l.onClickFilter();
                        }
                });
                // int fields already start at zero, so this leaves the initial state unchanged.
                clickNumHaveGood = 0;
        }

        /**
         * Click counters for the price, sale and have-good tabs; each is read modulo 3, and a
         * click on one zeroes the other two.
         */
        private int clickNumPrice;
        private int clickNumSale;
        private int clickNumHaveGood;

        /**
         * Puts all counters back to zero and the texts to gray without calling the callback, so
         * the listener is not told about the reset.
         */
        public void clearAllState() {
                clickNumPrice = 0;
                clickNumSale = 0;
                clickNumHaveGood = 0;
                mIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                mIvHotSale.setImageDrawable(getResources().getDrawable(R.mipmap.ic_level_normal));
                mTvHotSale.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                mTvHaveGood.setTextColor(getResources().getColor(R.color.text_color_gray_6));
                mTvSort.setTextColor(getResources().getColor(R.color.text_color_gray_6));
        }

        /**
         * Selected shows white text, otherwise gray, matching the active and idle tab colors.
         */
        public void setTvSortColor(boolean isSelect) {
                if (isSelect)
                        mTvSort.setTextColor(getResources().getColor(R.color.white));
                else
                        mTvSort.setTextColor(getResources().getColor(R.color.text_color_gray_6));

        }

        /**
         * Each parameter is one tab's counter modulo 3, so it is always 0, 1 or 2, and at most one
         * is nonzero per call.
         */
        public interface onFilterCallback {
                /**
                 * @param haveGood 0全部    1降序    2升序
                 * @param sale     0全部    1降序    2升序
                 * @param price    0全部    1降序    2升序
                 */
                void onfilterCallback(int haveGood, int sale, int price);

                /**
                 * Fired by the filter button; it carries no state.
                 */
                void onClickFilter();
        }

        /**
         * A single listener; setting another replaces it, and null silences all callbacks.
         */
        private onFilterCallback l;

        public void setOnFilterCallback(onFilterCallback l) {
                this.l = l;
        }
}
