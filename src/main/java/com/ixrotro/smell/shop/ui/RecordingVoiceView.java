/*
 * Builds a vertical stack of rounded grey bars and turns it into a level meter: the higher the
 * decibel value passed to setVoice, the more bars are shown, counting up from the narrow bottom
 * bar. init creates each bar once and passes it to UiUtil.invisible, and setVoice then passes each
 * bar to UiUtil.visible or UiUtil.gone. Bottom gravity keeps the shown bars anchored to the lower
 * edge.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.brinobex.product.ui.RadiusView;
import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordingVoiceView extends LinearLayout {
    /**
     * Input is clamped to this 40 to 90 range before it is mapped to bars.
     */
    private final int minDB = 40;
    private final int maxDB = 90;

    private int childSum = 5;
    private List<RadiusView> childrenList = new ArrayList<>();

    public RecordingVoiceView(Context context) {
        super(context);
        init();
    }

    public RecordingVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        removeAllViews();
        int voiceHeight = ProductUtil.dpToPxInt(getContext(), 3);
        int voiceBaseWidth = ProductUtil.dpToPxInt(getContext(), 10);
        int voiceSpanWidth = ProductUtil.dpToPxInt(getContext(), 5);
        int voiceRadius = ProductUtil.dpToPxInt(getContext(), 1.5f);
        int voiceTopMargin = ProductUtil.dpToPxInt(getContext(), 9);

        setGravity(Gravity.BOTTOM|Gravity.LEFT);
        setOrientation(VERTICAL);

        // Bars are added from widest to narrowest, so the widest sits on top
        for (int i = childSum - 1; i >= 0; i--) {
            RadiusView view = new RadiusView(getContext());
            // Width grows by one span per step: with 5 bars, the first one added (i = 4) is 10 + 4
            // × 5 = 30dp and the last (i = 0) is 10dp.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(voiceSpanWidth * i + voiceBaseWidth, voiceHeight);
            // The first bar added gets no top margin, so the stack starts flush with the top.
            if (i != childSum - 1) {
                params.topMargin = voiceTopMargin;
            }

            view.setLayoutParams(params);
            view.setBackgroundColor(Color.parseColor("#E6E6E6"));
            view.setRadius(voiceRadius);

            UiUtil.invisible(view);

            addView(view);
        }
    }

    public void setVoice(double db) {
        // Returning when there are no bars also keeps the step division below from dividing by
        // zero.
        if (getChildCount() <= 0) {
            return;
        }

        int tempDBValue = (int) Math.round(db);
        if (tempDBValue < minDB) {
            tempDBValue = minDB;
        }

        if (tempDBValue > maxDB) {
            tempDBValue = maxDB;
        }

        int count = getChildCount();
        // With 5 bars, the 50 dB range splits into 10 dB per bar.
        int step = (maxDB - minDB) / count;
        // Rounding up lights one more bar for any value above the floor: 62 dB gives ceil(22 / 10)
        // = 3.
        int viewOffset = (int) Math.ceil((tempDBValue - minDB) * 1d / step);
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Child 0 is the top, widest bar, so count - i - 1 counts from the bottom. With an
            // offset of 3, children 1 to 4 show and child 0 is hidden. At 40 dB only the bottom
            // bar shows, and at 71 dB or more all five do.
            if (count - i - 1 <= viewOffset) {
                UiUtil.visible(view);
            } else {
                UiUtil.gone(view);
            }
        }
    }
}
