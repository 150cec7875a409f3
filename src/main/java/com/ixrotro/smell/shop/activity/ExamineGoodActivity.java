/*
 * Shows goods under review in two tabs, one for items still in audit and one for items that did
 * not pass. Each tab is backed by its own fragment inside a ViewPager. onCreate binds the views
 * before init builds the fragments and hands the titles and fragments to the tab layout.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.InAuditFragment;
import com.ixrotro.smell.shop.fragment.NotPassFragment;

import java.util.ArrayList;

public class ExamineGoodActivity extends BaseActivity {

  @OnClick({R.id.examine_good_act_back, R.id.examine_good_act_title})
  public void actBack(View view) {
    finish();
  }

  /* tab菜单 */
  @BindView(R.id.examine_good_act_tab_layout)
  public SlidingTabLayout tabLayout;

  /* Fragment */
  @BindView(R.id.examine_good_act_show_view_pager)
  public ViewPager viewPager;

  /**
   * Tab titles, in the same order as fragmentList: in audit first, then not passed.
   */
  private final String[] tabTitle = {"审核中", "未通过"};
  private ArrayList<Fragment> fragmentList = new ArrayList<>();

  private InAuditFragment inAuditFragment = null;
  private NotPassFragment notPassFragment = null;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_examine_good);
    ButterKnife.bind(this);
    init();
  }

  private void init(){
    if (fragmentList==null){
      fragmentList = new ArrayList<>();
    }

    inAuditFragment = InAuditFragment.newInstance();
    notPassFragment = NotPassFragment.newInstance();

    // The list is cleared before adding, so it holds exactly the two new fragments.
    fragmentList.clear();
    fragmentList.add(inAuditFragment);
    fragmentList.add(notPassFragment);

    // Titles and fragments are paired by index, so the tabs are attached only when the counts
    // agree; a mismatch leaves the tab layout unbound.
    if (fragmentList.size()==tabTitle.length){
      tabLayout.setViewPager(viewPager, tabTitle, this, fragmentList);
    }
  }
}
