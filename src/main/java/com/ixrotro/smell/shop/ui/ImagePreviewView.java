/*
 * Swipeable image preview: a FrameLayout holding a ViewPager that it builds in code. setImageDate
 * builds one ImageView per url, using the optional ImageLoader to create and fill it. It hands the
 * same view list to ViewAdapter and keeps every page cached. setImageLoader must be called before
 * the first setImageDate, because once the adapter exists the loader can no longer be changed.
 * updateDate and notifyDataSetChanged rebuild the views into the shared list and make the pager
 * recreate every page.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrotro.smell.shop.util.Clog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图像预览view
 */
public class ImagePreviewView  extends FrameLayout {
    /**
     * Created in init and never replaced, so later methods use it without null checks except
     * getCurrentItem.
     */
    private ViewPager viewPager = null;

    private ViewAdapter viewAdapter = null; //视图adapter
    /**
     * After setImageDate this is the caller's own list, not a copy, so changes made to it appear
     * on the next rebuild.
     */
    private List<String> imageList = null; //image data
    /**
     * The same list instance is passed to ViewAdapter, so clearing and refilling it here changes
     * what the adapter serves.
     */
    private List<View> viewList = null; //view list

    private ImageLoader imageLoader = null; //加载设置

    public ImagePreviewView(@NonNull Context context) {
        super(context);

        init(context);
    }

    public ImagePreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        // Clears any children before adding the pager, so the pager is the only child.
        removeAllViews();
        viewPager = new ViewPager(context);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(viewPager,params);

        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER); //去掉边缘阴影
        viewPager.setScrollBarSize(0); //滚动条宽度

        if (imageList == null) imageList = new ArrayList<>();
        imageList.clear();

        if (viewList == null) viewList = new ArrayList<>();
        viewList.clear();
    }

    /**
     * 获取加载图像接口
     * @return imageLoad
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 设置加载图像loader
     * @param load IageLoader
     */
    public void setImageLoader(ImageLoader load) {
        // Once the adapter exists the new loader is refused and only a log line is written.
        if (viewAdapter != null) {
            Clog.i("setImageLoader()  需要在setImageDate() 前执行");
            return;
        }

        imageLoader = load;
    }

    /**
     * 设置图像数据
     * @param imageList
     */
    public void setImageDate(List<String> imageList) {
        this.imageList = imageList;

        Context context = getContext();

        updateImageViewList();

        // The first call creates and attaches the adapter; later calls only notify it, because it
        // already holds the shared viewList.
        if (viewAdapter == null) {
            viewAdapter = new ViewAdapter(context, viewList);
            viewPager.setAdapter(viewAdapter);
            viewPager.setFocusable(true);
        } else {
            viewAdapter.notifyDataSetChanged();
        }

        // Setting the limit to the page count keeps every page attached rather than destroying
        // off-screen ones. For example, 5 urls gives a limit of 5.
        viewPager.setOffscreenPageLimit(viewList.size()); //缓存全部页面
    }

    /**
     * For each url, the loader may supply the view; a plain ImageView is used when there is no
     * loader or it returns null. Without a loader, views are created but nothing is displayed in
     * them.
     */
    private void updateImageViewList() {
        Context context = getContext();

        viewList.clear();
        for (int i = 0;i < imageList.size();i++) {
            ImageView imageCanvas = null;
            if (imageLoader != null) {
                imageCanvas = imageLoader.createImageView(context);
            }

            if (imageCanvas == null) {
                imageCanvas = new ImageView(context);
            }

            String url = imageList.get(i);

            viewList.add(imageCanvas);

            if (imageLoader != null) {
                imageLoader.displayImageView(context,url,imageCanvas);
            }
        }
    }

    /**
     * Before any adapter exists this takes the full setImageDate path; afterwards it swaps the
     * list, rebuilds the views and notifies the adapter.
     */
    public void updateDate(List<String> imageList) {
        if (viewAdapter == null) {
            setImageDate(imageList);

            return;
        }

        this.imageList = imageList;
        updateImageViewList();
        viewAdapter.notifyDataSetChanged();
    }

    /**
     * 数据有更新
     */
    public void notifyDataSetChanged() {
        // Falls back to setImageDate with the current list when no page is attached yet or no
        // adapter exists.
        if (viewPager.getChildCount() <= 0 || viewAdapter == null) {
            setImageDate(imageList);
        } else {
            updateImageViewList();
            if (viewAdapter != null) viewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前显示的位置
     */
    public int getCurrentItem() {
        // Returns -1 only if the pager was never created.
        if (viewPager == null) return -1;

        return viewPager.getCurrentItem();
    }

    /**
     * Extends Serializable, so implementations can be passed wherever a Serializable is expected.
     */
    public interface ImageLoaderInterface extends Serializable {
        /**
         * 显示图像
         * @param context 上下文
         * @param url 资源
         */
        void displayImageView(Context context,String url,ImageView imageView);

        /**
         * 获取显示view
         * @return ImageView
         */
        ImageView createImageView(Context context);
    }

    /**
     * Supplies a plain ImageView as the default page view; subclasses only have to implement
     * displayImageView.
     */
    public abstract static class ImageLoader implements  ImageLoaderInterface {
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);

            return imageView;
        }
    }

    /**
     * Inner (non-static) class that reads the list handed to it by the outer view, which is the
     * outer viewList.
     */
    public class ViewAdapter extends PagerAdapter {
        private List<View> viewList = new ArrayList<>();
        private Context context;

        public ViewAdapter(Context context, List<View> viewList) {
            this.context = context;
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList != null? viewList.size() : 0;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewList, so instantiateItem can add it again
            // later.
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the stored View itself as the page key, which isViewFromObject compares by
            // identity.
            View view = viewList.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone on each notify, so the pager removes and re-instantiates
            // them all. This is needed because updateImageViewList replaces each view instance.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
