package com.ixrotro.smell.shop.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrotro.smell.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器
 * <p>
 * The list is kept by reference. FragmentPagerAdapter keeps each page's fragment once it has been
 * created and only detaches it when it leaves the offscreen limit.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }
}
