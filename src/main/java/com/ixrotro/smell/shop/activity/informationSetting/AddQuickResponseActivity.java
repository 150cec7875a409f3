/*
 * Form for adding a quick reply, where the user types the reply text and picks a group before
 * saving. The group comes from SelectQuickResponseActivity started for a result; onActivityResult
 * stores the returned name and updateSelectGroup shows it, or shows the hint in a different text
 * colour when the name counts as null. The length label is refreshed on every text change and once
 * in init. Save checks the group, then the text, and finishes the activity only when both are
 * present.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

public class AddQuickResponseActivity extends BaseActivity {

  @BindView(R.id.add_quick_response_act_response_edit) public LengthEditText responseEdit;

  @BindView(R.id.add_quick_response_act_show_response_edit_length) public TextView showResponseEditLength;

  @BindView(R.id.add_quick_response_act_show_select_group_name) public TextView showSelectGroupName;

  private String selectGroupHint;
  /**
   * Read by clickSave and updateSelectGroup; init replaces this empty start value with a fixed
   * default group name.
   */
  private String selectGroupName = "";

  @OnClick({R.id.add_quick_response_act_back, R.id.add_quick_response_act_title})
  public void actBack(){
    this.finish();
  }

  @OnClick(R.id.add_quick_response_act_select_group)
  public void selectGroup(){
    startActivityForResult(new Intent(this, SelectQuickResponseActivity.class), AppStr.ADD_QUICK_RESPONSE_ACT_SELECT_GROUP);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The picked group's name comes back with RESULT_OK; backing out keeps the current group.
    if (requestCode == AppStr.ADD_QUICK_RESPONSE_ACT_SELECT_GROUP && resultCode == RESULT_OK && data != null) {
      // The name is read under this extra key, so the picking screen must return it under the same
      // key.
      selectGroupName = data.getStringExtra("SELECT_QUICK_RESPONSE_ACTIVITY_GROUP_NAME");
      updateSelectGroup();
    }
  }

  @OnTextChanged(R.id.add_quick_response_act_response_edit)
  public void onEditOnTextChanged(CharSequence s, int start, int before, int count) {
    updateEditLength();
  }

  @OnClick(R.id.add_quick_response_act_click_save)
  public void clickSave(){
    // The group is checked before the text, so with both missing only the group hint toast
    // appears.
    if(ProductUtil.isNull(selectGroupName)){
      UiUtil.toast(this, selectGroupHint);
    }else if(ProductUtil.isNull(responseEdit.getText().toString())){
      UiUtil.toast(this, "输入快捷回复内容");
    }else{
      finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_add_quick_response);
    ButterKnife.bind(this);
    init();
  }

  private void init(){
    selectGroupHint = getResources().getString(R.string.add_quick_response_act_select_group_hint);
    selectGroupName = "常用回复";

    // Both refreshes run once here because the watcher only fires on later changes; without them
    // the label and counter would keep their layout text.
    updateSelectGroup();
    updateEditLength();
  }

  private void updateSelectGroup(){
    if(!ProductUtil.isNull(selectGroupName)){
      showSelectGroupName.setText(selectGroupName);
      showSelectGroupName.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
    }else {
      showSelectGroupName.setText(selectGroupHint);
      showSelectGroupName.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }
  }

  private void updateEditLength(){
    if(responseEdit.getVisibility()!= View.VISIBLE)
      return;

    // If calculateLength returns 12 and getMaxLength returns 200, the label reads 12/200.
    showResponseEditLength.setText(AppUtil.calculateLength(responseEdit.getText().toString())+"/"+responseEdit.getMaxLength());
  }
}
