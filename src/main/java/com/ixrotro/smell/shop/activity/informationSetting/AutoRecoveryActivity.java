/*
 * Settings screen for an automatic reply, where the reply edit area and save button show only
 * while the switch is on. init fills the length label, applies the switch's current state, then
 * listens for changes; updateSwitchButton shows or hides the edit layout and the save view
 * together. Save rejects empty text with a toast and otherwise only finishes.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.ui.SwitchButton;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;

public class AutoRecoveryActivity extends BaseActivity {

  @BindView(R.id.auto_recovery_act_switch_buttom) public SwitchButton switchButton;

  @BindView(R.id.auto_recovery_act_show_auto_recovery_edit_layout) public ViewGroup showAutoRecoveryEditLayout;

  @BindView(R.id.auto_recovery_act_auto_recovery_edit) public LengthEditText autoRecoveryEdit;

  @BindView(R.id.auto_recovery_act_show_auto_recovery_edit_length) public TextView showAutoRecoveryEditLength;

  @BindView(R.id.auto_recovery_act_save) public View clickSave;

  @OnClick({R.id.auto_recovery_act_back, R.id.auto_recovery_act_title})
  public void actBack(){
    this.finish();
  }

  @OnClick(R.id.auto_recovery_act_save)
  public void clickSave(){
    if(ProductUtil.isNull(autoRecoveryEdit.getText().toString())){
      UiUtil.toast(this, "请输入自动回复内容");
    }else {
      finish();
    }
  }

  @OnTextChanged(R.id.auto_recovery_act_auto_recovery_edit)
  public void onEditOnTextChanged(CharSequence s, int start, int before, int count) {
    updateEditLength();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_auto_recovery);
    ButterKnife.bind(this);
    init();
  }

  private void init(){
    updateEditLength();
    // The current state is applied before the listener is set, since the listener reports only
    // later changes; without this the layout would keep its layout-file visibility until the first
    // toggle.
    updateSwitchButton(switchButton.isChecked());
    switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        updateSwitchButton(isChecked);
      }
    });
  }

  private void updateSwitchButton(boolean isChecked){
    if (isChecked){
      UiUtil.visible(showAutoRecoveryEditLayout);
      UiUtil.visible(clickSave);
    }else {
      UiUtil.gone(showAutoRecoveryEditLayout);
      UiUtil.gone(clickSave);
    }
  }

  private void updateEditLength(){
    // Only the edit's own visibility flag is checked, so hiding its parent layout through the
    // switch does not stop the counter from updating.
    if(autoRecoveryEdit.getVisibility()!= View.VISIBLE)
      return;

    // If calculateLength returns 5 and getMaxLength returns 100, the label reads 5/100.
    showAutoRecoveryEditLength.setText(AppUtil.calculateLength(autoRecoveryEdit.getText().toString())+"/"+autoRecoveryEdit.getMaxLength());
  }
}
