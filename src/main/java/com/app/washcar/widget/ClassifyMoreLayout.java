/*
 * Slides a panel holding a two-column grid of category items in and out from the top, over a
 * tappable backdrop. initView inflates the layout, binds the adapter to a list the view owns, and
 * builds two translationY animators spanning the panel's max height. show and dismiss start those
 * animators and toggle the backdrop, guarded by isShow and by whether the opposite animation is
 * running. The panel begins marked shown and hides itself on the first post with a 10 ms
 * animation. Item clicks reach the listener as adapter positions.
 */
package com.app.washcar.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.ClassifyAdapter;
import com.app.washcar.entity.ClassifyEntity;
import com.caltezo.widget.MaxHeightView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:分类顶部布局
 */
public class ClassifyMoreLayout extends LinearLayout {
        /**
         * Milliseconds, used for showing and for dismissing by a backdrop tap.
         */
        public static final int ANIMATOR_TIME = 500;
        private Context mContext;
        private View view;
        private MaxHeightView mLlBody;
        private RecyclerView mRv;
        private ObjectAnimator translationYDismiss;
        private ObjectAnimator translationYShow;
        private ViewGroup.LayoutParams paramTitle;
        /**
         * The adapter holds this same list instance, so new data is copied into it rather than the
         * field being replaced.
         */
        private ArrayList<ClassifyEntity.ListBean> dataList = new ArrayList<>();
        private ClassifyAdapter mAdapter;
        /**
         * Starts true so the deferred dismiss(10) in initView passes its guard and actually hides
         * the panel.
         */
        private boolean isShow = true;
        private View mBgView;

        public ClassifyMoreLayout(Context context) {
                super(context);
                mContext = context;
                initView();
        }

        public ClassifyMoreLayout(Context context, AttributeSet attrs) {
                super(context, attrs);
                mContext = context;
                initView();
        }

        private void initView() {
                // Casting the context to Activity means this view can only be built with an
                // Activity context; any other throws ClassCastException.
                view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_classify_more, null);
                paramTitle = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.addView(view, paramTitle);
                mRv = view.findViewById(R.id.recyclerView);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                mRv.setLayoutManager(layoutManager);
                // The decoration's span count of 2 matches the layout manager's two columns.
                mRv.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
                mAdapter = new ClassifyAdapter(mContext, dataList);
                mRv.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Forwards only the position; clicks are ignored while no listener
                                // is set.
                                if (l != null)
                                        l.onItemClick(position);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                        }
                });
                mLlBody = view.findViewById(R.id.maxheightview);
                mBgView = view.findViewById(R.id.view_backgroup);
                // Posting defers the hide until the view is attached and laid out; the 10 ms
                // duration makes the panel start hidden almost at once.
                mRv.post(new Runnable() {
                        @Override
                        public void run() {
                                dismiss(10);
                        }
                });
                // A tap on the backdrop hides the panel at the normal speed.
                mBgView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                dismiss(ANIMATOR_TIME);
                        }
                });
                // The distance is the max height read once here, so the panel travels from its
                // rest position to fully above it, and later height changes do not alter it.
                translationYDismiss = ObjectAnimator.ofFloat(mLlBody, "translationY", 0, -mLlBody.getmMaxHeight());
                translationYShow = ObjectAnimator.ofFloat(mLlBody, "translationY", -mLlBody.getmMaxHeight(), 0);
                // Only the show animator gets a fixed duration; dismiss sets its own on every
                // call.
                translationYShow.setDuration(ANIMATOR_TIME);
        }

        public void show() {
                // Skips the call when already shown or while the hide is still animating, so the
                // two animators never run together.
                if (isShow || translationYDismiss.isRunning())
                        return;
                translationYShow.start();
                mBgView.setVisibility(VISIBLE);
                isShow = true;
        }

        public void dismiss(int time) {
                if (!isShow || translationYShow.isRunning())
                        return;
                // For example, 10 for the initial hide and 500 for a backdrop tap.
                translationYDismiss.setDuration(time);
                translationYDismiss.start();
                // The backdrop disappears immediately, before the slide-out finishes.
                mBgView.setVisibility(GONE);
                isShow = false;
        }


        public boolean isShow() {
                return isShow;
        }

        /**
         * A null list keeps the current items but still refreshes the adapter.
         */
        public void notifyDataSetChanged(List<ClassifyEntity.ListBean> dataList) {
                if (dataList != null) {
                        this.dataList.clear();
                        this.dataList.addAll(dataList);
                }
                if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
        }

        private OnItemClickListener l;

        public void setOnItemClickListener(OnItemClickListener l) {
                this.l = l;
        }


        /**
         * pos indexes the list last passed to notifyDataSetChanged.
         */
        public interface OnItemClickListener {
                void onItemClick(int pos);
        }


}
