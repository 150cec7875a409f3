/*
 * Stand-in for the Tencent IM UI kit's TitleBarLayout: the title bar on top of the chat and conversation
 * screens, built in code. Its inner bar is a horizontal row [left icon][left title][right group] that
 * carries the id R.id.page_title_layout (the kit's id, which the app looks up); the left title holds the
 * screen's title and the left icon is the back button.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

    private LinearLayout pageTitleLayout;
    private ImageView leftIcon;
    private TextView leftTitle;
    private LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        pageTitleLayout = new LinearLayout(context);
        // The kit's resource id, merged into the app's R like every library resource.
        pageTitleLayout.setId(com.ixrotro.smell.shop.R.id.page_title_layout);
        pageTitleLayout.setOrientation(HORIZONTAL);
        pageTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        pageTitleLayout.setBackgroundColor(Color.WHITE);
        addView(pageTitleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftIcon.setContentDescription("返回");
        LayoutParams iconParams = new LayoutParams(dp(40), dp(40));
        iconParams.leftMargin = dp(4);
        pageTitleLayout.addView(leftIcon, iconParams);

        leftTitle = new TextView(context);
        leftTitle.setGravity(Gravity.CENTER);
        leftTitle.setSingleLine(true);
        leftTitle.setEllipsize(TextUtils.TruncateAt.END);
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        leftTitle.setTextColor(Color.parseColor("#333333"));
        pageTitleLayout.addView(leftTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        pageTitleLayout.addView(rightGroup, rightParams);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        leftTitle.setText(title);
    }

    /**
     * 返回按钮点击
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
