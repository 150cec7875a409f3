/*
 * Full-screen dialog that lists the user's stores below a top offset and reports the tapped store
 * through OnClickItemBackListenre. onCreate inflates the layout, builds the two slide animations
 * in init, takes the store list from MemoryDataUtil and sizes the list area. show then builds or
 * refreshes the adapter and plays the slide-in. Closing takes two steps: the first dismiss plays
 * the slide-out, and the slide-out's end sets isDismiss and calls dismiss again to close for real.
 * Both animations also fade the mongolia view through their interpolators.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShopSelectBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.ShopSelectAdapter;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店首页切换店铺弹窗
 */
public class ShopFragSelectDialog extends BaseFullScreenDialog {

    @BindView(R.id.shop_frag_select_dialog_layout_mongolia_layout)
    public ViewGroup mongoliaLayout;
    @BindView(R.id.shop_frag_select_dialog_layout_mongolia)
    public View mongolia;
    @BindView(R.id.shop_frag_select_dialog_layout_recycler_view_layout)
    public ViewGroup recyclerViewLayout;
    @BindView(R.id.shop_frag_select_dialog_layout_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Read from a resource integer in init and shared by both animations.
     */
    private long ANIM_TIME = 0;
    private Animation inAnimation = null;
    private Animation outAnimation = null;

    //顶部空出的高度
    private int height = 0;

    //展示的最大数 多了需要滑动
    private final int maxSum = 5;

    //列表
    private List<ShopSelectBean> shopSelectList = new ArrayList<>();

    private ShopSelectAdapter shopSelectAdapter = null;

    private OnClickItemBackListenre onClickItemBackListenre = null;

    private OnDismissAnimStartListenre onDismissAnimStartListenre = null;


    /**
     * When true, dismiss closes at once instead of animating. The slide-out's end or a cancelled
     * slide-in sets it, and show clears it.
     */
    private boolean isDismiss = false;

    public interface OnClickItemBackListenre {
        void onBack(ShopSelectBean ts);
    }

    public interface OnDismissAnimStartListenre {
        void animStart();
    }

    public ShopFragSelectDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * height becomes the top margin in pixels of mongoliaLayout; it is applied only in onCreate,
     * which runs on the first show.
     */
    public ShopFragSelectDialog(@NonNull Context context, int height) {
        super(context);
        this.height = height;
    }

    /**
     * A tap on the parent layout starts the animated close rather than closing at once.
     */
    @OnClick(R.id.shop_frag_select_dialog_layout_parent)
    public void clickParent() {
        dismiss();
    }

    public OnClickItemBackListenre getOnClickItemBackListenre() {
        return onClickItemBackListenre;
    }

    public void setOnClickItemBackListenre(OnClickItemBackListenre onClickItemBackListenre) {
        this.onClickItemBackListenre = onClickItemBackListenre;
    }

    public OnDismissAnimStartListenre getOnDismissAnimStartListenre() {
        return onDismissAnimStartListenre;
    }

    public void setOnDismissAnimStartListenre(OnDismissAnimStartListenre onDismissAnimStartListenre) {
        this.onDismissAnimStartListenre = onDismissAnimStartListenre;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the dialog's own list; it stays empty until onCreate replaces it.
     */
    public List<ShopSelectBean> getShopSelectList() {
        return shopSelectList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.initTheme(getWindow());
        setContentView(R.layout.shop_frag_select_dialog_layout);

        ButterKnife.bind(this);

        init();

        // Loaded after init and before updateList. super.show runs onCreate on the first show, and
        // the adapter is then built on this list.
        shopSelectList = MemoryDataUtil.getInstance().getUserAllStoreList();

        UiUtil.setMarginTop(mongoliaLayout, height);

        // The list area is always sized for maxSum rows, whatever the list's length.
        UiUtil.setViewHeight(recyclerViewLayout, getPositionHeight(maxSum));
    }

    private void init() {
        ANIM_TIME = getContext().getResources().getInteger(R.integer.shop_frag_select_dialog_anim);
        //弹窗
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        inAnimation.setDuration(ANIM_TIME);
        // The interpolator also serves as a per-frame hook: it fades mongolia in with the
        // animation's progress and returns input unchanged, so the slide itself is linear.
        inAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                mongolia.setAlpha(input);
                return input;
            }
        });
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Start and end pin the alpha, so mongolia is fully clear when the slide-in starts
                // and fully opaque when it ends, whatever the last frame was.
                mongolia.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mongolia.setAlpha(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        outAnimation.setDuration(ANIM_TIME);
        outAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Fades mongolia out as the slide-out progresses.
                mongolia.setAlpha(1 - input);
                return input;
            }
        });
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mongolia.setAlpha(1);
                // Resetting the flag makes any dismiss during the slide-out return early instead
                // of closing.
                isDismiss = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mongolia.setAlpha(0);
                // Setting the flag before calling dismiss sends that call into the immediate-close
                // branch.
                isDismiss = true;
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void updateList() {
        // The adapter is created once and keeps shopSelectList; later shows only notify it of
        // changes to that same list.
        if (shopSelectAdapter == null) {
            shopSelectAdapter = new ShopSelectAdapter(getContext(), shopSelectList);
            recyclerView.setAdapter(shopSelectAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            shopSelectAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View v, int posi) {
                    clickShopUser(posi);
                }
            });
        } else {
            shopSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        // super.show comes first, so on the first show onCreate has bound the views and loaded the
        // list before updateList runs.
        super.show();
        // Clears the flag left by the previous close, so the next dismiss animates again.
        isDismiss = false;
        updateList();
        // Drops any leftover animation before the slide-in is attached and started.
        recyclerView.clearAnimation();
        recyclerView.setAnimation(inAnimation);
        inAnimation.start();
    }

    private int getPositionHeight(int sum) {
        if (sum <= 0) {
            return 0;
        }
        Resources res = getContext().getResources();
        int itemHeight = res.getDimensionPixelSize(R.dimen.shop_frag_user_list_item_height);
        int sepratorHeight = res.getDimensionPixelSize(R.dimen.line_size);
        // For example, 5 rows of 120 px items with 1 px lines give 5 × 121 = 605 px; a count of
        // zero or less gives 0.
        return sum * (itemHeight + sepratorHeight);
    }


    private void clickShopUser(int posi) {
        ShopSelectBean shopSelectBean = shopSelectList.get(posi);
        // Tapping the store already marked as selected does nothing and leaves the dialog open. A
        // null entry is still passed to the callback.
        if (shopSelectBean != null && shopSelectBean.isSelect()) {
            return;
        }
        //调用回调
        if (onClickItemBackListenre != null) {
            onClickItemBackListenre.onBack(shopSelectBean);
        }
        // The animated close starts after the callback has run.
        dismiss();
    }


    @Override
    public void dismiss() {
        // Branch reached after the slide-out ends or a slide-in is cancelled.
        if (isDismiss) {
            super.dismiss();
            return;
        }
        // A dismiss during the slide-in cancels it and closes at once through the recursive call,
        // skipping the slide-out.
        if (UiUtil.isPlaying(inAnimation)) {
            inAnimation.cancel();
            isDismiss = true;
            dismiss();
            return;
        }
        if (null != outAnimation) {
            // Repeated calls while the slide-out runs are ignored; its end handler closes the
            // dialog.
            if (UiUtil.isPlaying(outAnimation)) {
                return;
            }
            recyclerView.clearAnimation();
            recyclerView.setAnimation(outAnimation);
            outAnimation.start();
            // The listener is told when the slide-out begins, not when the dialog has closed.
            if (onDismissAnimStartListenre != null) {
                onDismissAnimStartListenre.animStart();
            }
        }
    }


    @Override
    public float getMaskDimAlpha() {
        // Returns 0 as the base class's mask dim alpha; the fading of mongolia comes from the
        // animations instead.
        return 0f;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
