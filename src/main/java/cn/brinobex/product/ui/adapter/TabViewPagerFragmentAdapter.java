/*
 * A fragment pager adapter that also supplies a title for each page from a list passed in
 * alongside the fragments.
 */
package cn.brinobex.product.ui.adapter;

import android.support.v4.app.FragmentManager;

import cn.brinobex.product.base.ProductBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:带有标题栏的FragmentViewPagerAdapter
 * {@hide}
 */

public class TabViewPagerFragmentAdapter extends ViewPagerFragmentAdapter {

    private List<String> titleList = new ArrayList<String>();

    public TabViewPagerFragmentAdapter(FragmentManager fm, List<ProductBaseFragment> list, List<String> titleList) {
        super(fm, list);
        this.titleList=titleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by index, so the title list must be at least as long as the fragment
        // list.
        return titleList.get(position);
    }


}
