/*
 * Stand-in for banner 1.x's com.youth.banner.Banner: a view that pages through images with a support
 * ViewPager inside. Each page is an ImageView filled by the ImageLoader; a click on a page is reported
 * with OnBannerListener.OnBannerClick(position) and page changes go to the listener given to
 * setOnPageChangeListener, positions being indexes into the setImages list. start() shows the list
 * from its first image (reporting page 0 as selected) and, when auto-play is on (the default), turns to
 * the next page every delay time, wrapping round, until stopAutoPlay(). It draws no indicator.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the setImages list into shownImages at each start(), rebuilds every page from that copy
 * through the adapter, and passes the inner ViewPager's page events on to the one listener that
 * was set; auto-play is a task that posts itself again on this view, and it is removed on
 * stopAutoPlay(), at the next start() and on detach.
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final BannerPagerAdapter adapter = new BannerPagerAdapter();
    /** 当前显示的图片，start() 时从 setImages 的列表复制 */
    private final List<Object> shownImages = new ArrayList<>();

    private ImageLoader imageLoader;
    private List<?> images;
    private boolean autoPlay = true;
    /**
     * Fixed at 2000 ms in this stub, unlike the library's Banner, where setDelayTime changes it.
     */
    private final int delayTime = 2000;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = shownImages.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** 图片列表，元素交给 ImageLoader.displayImage 显示；start() 时生效 */
    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public Banner start() {
        stopAutoPlay();
        shownImages.clear();
        if (images != null) {
            shownImages.addAll(images);
        }
        adapter.notifyDataSetChanged();
        if (shownImages.isEmpty()) {
            return this;
        }
        if (viewPager.getCurrentItem() != 0) {
            // The ViewPager reports the change to page 0 itself.
            viewPager.setCurrentItem(0, false);
        } else if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
        if (autoPlay) {
            postDelayed(autoPlayTask, delayTime);
        }
        return this;
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return shownImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever start() swaps the list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), shownImages.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
