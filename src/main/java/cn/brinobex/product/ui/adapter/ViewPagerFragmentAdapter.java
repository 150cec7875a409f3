/*
 * A state-saving fragment pager adapter backed by a caller-supplied fragment list, which also
 * records the page the pager marks as primary.
 */
package cn.brinobex.product.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.brinobex.product.base.ProductBaseFragment;

import java.util.List;

/**
 * Description:FragmentViewPagerAdapter
 * {@hide}
 */

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    private List<ProductBaseFragment> list;

    private FragmentManager fragmentManager;

    private ProductBaseFragment positionFragment = null;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<ProductBaseFragment> list) {
        super(fm);
        fragmentManager = fm;
        this.list = list;
    }


    /**
     * 页面不会被销毁，除非该位置已不再对应列表中的此页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is destroyed only when its slot is gone or now holds another fragment; a
        // fragment still at its position is kept alive.
        if (position >= list.size() || list.get(position) != object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance from the list each time rather than a new fragment.
        return list.get(position);
    }

    public ProductBaseFragment getPositionFragment() {
        return positionFragment;
    }

    public void updateList(List<ProductBaseFragment> list) {
        this.list = list;
        // Because getItemPosition always answers POSITION_NONE, this call makes the pager rebuild
        // every page from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast relies on every page being a ProductBaseFragment, which holds for pages created
        // by getItem.
        positionFragment = (ProductBaseFragment) object;
    }
}
