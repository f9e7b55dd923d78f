/*
 * Scrolls notices vertically. It is a TextSwitcher that makes single-line TextViews and cycles
 * through a text list on a main-thread Handler. startAutoScroll sends a start message that shows
 * the next entry and reschedules itself every textStillTime ms. stopAutoScroll sends a stop
 * message that removes the pending start. setTextList resets the position, and the slide
 * animations apply only once setAnimTime has been called.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的公告
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private final List<String> textList = new ArrayList<>();
    private int currentId = -1;
    private long textStillTime = 3000;
    /**
     * The Handler runs on the main looper, so setText always runs on the UI thread, even when
     * start or stop are called elsewhere.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == FLAG_START_AUTO_SCROLL) {
                // With an empty list a tick shows nothing but still reschedules, so a list set
                // later starts cycling without another start call.
                if (textList.size() > 0) {
                    currentId++;
                    // The modulo wraps the index: with 3 items, currentId 0, 1, 2, 3 shows items
                    // 0, 1, 2, 0.
                    setText(textList.get(currentId % textList.size()));
                }
                sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
            } else {
                // Stop only removes queued start messages; a start message sent afterwards begins
                // the cycle again.
                removeMessages(FLAG_START_AUTO_SCROLL);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switcher calls makeView to create its child views.
        setFactory(this);
    }

    public VerticalTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on.
        this(context, attrs);
    }

    public void setAnimTime(long animDuration) {
        // The incoming text moves from one view height below its place to rest; the outgoing text
        // moves from rest to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // -1 makes the next tick's increment land on index 0, so the new list starts at its first
        // entry.
        currentId = -1;
    }

    public void startAutoScroll() {
        // Clearing any pending start first keeps only one self-rescheduling chain; two chains
        // would halve the interval.
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }
}
