/*
 * Shows an image by passing either a resource id or a url string to GlideUtil.show; both values
 * come from layout attributes or from later setter calls. A resource id other than -1 always wins
 * over the url. When neither is set, the bitmap is cleared.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

public class GlideImageView extends AppCompatImageView {
    /**
     * -1 means no resource id has been set; updateImageRes checks for this value.
     */
    private int resId = -1;
    private String url = "";

    public GlideImageView(Context context) {
        super(context);
        init(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is read as the resource id and index 1 as the url string, so the declared
            // order of R.styleable.GlideImageView must match.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.GlideImageView);
            if (typedArray != null) {
                resId = typedArray.getResourceId(0, -1);
                url = typedArray.getString(1);
                typedArray.recycle();
            }
        }

        // Runs for every constructor, including the one without attributes, where it clears the
        // bitmap.
        updateImageRes();
    }

    private void updateImageRes() {
        if (resId != -1) {
            GlideUtil.show(getContext(),this,resId);
        } else if (!ProductUtil.isNull(url)) {
            GlideUtil.show(getContext(),this,url);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    public void setImageResource(int resId) {
        setImageRes(resId);
    }

    private void setImageRes(int resId) {
        // A -1 is ignored rather than cleared, so the previous image stays.
        if (resId == -1) return;

        this.resId = resId;
        updateImageRes();
    }

    private void setImageUrl(String url) {
        if (ProductUtil.isNull(url)) return;

        this.url = url;
        updateImageRes();
    }
}
