/*
 * Shows a recharge screen where the user picks WeChat (type 1) or Alipay (type 2) and types or
 * sees an amount. For the fixed-amount type, it hands the launching intent back as the result with
 * the chosen payment type added. onCreate binds the views and then calls init. init reads the
 * intent extras into the fields, then refreshes the payment choice, hint, amount, title,
 * description and reminder in that order. updatePayNow holds the one rule for enabling the pay
 * button. It runs whenever the payment type changes and whenever the amount text changes, so both
 * inputs meet there.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.MoneyEditText;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

/**
 * Callers launch this screen with the extras whose keys are declared below. Every type check
 * compares only against FIXED_AMOUNT, so any RECHARGE_TYPE value other than FIXED_AMOUNT behaves
 * like DEF.
 */
@SuppressWarnings("all")
public class RechargeCenterActivity extends BaseActivity {

  ///----------------------------------------------------------------- 外部传递的参数的 Key
  /*
   * 充值类型 String，充值类型的 key
   * */
  public static final String RECHARGE_TYPE = "RECHARGE_TYPE";

  /*
   * 充值方式 int 充值方式 key
   * */
  public static final String PAYMENT_TYPE = "PAYMENT_TYPE";

  /*
   * 充值的标题，临时充值类型需要从外部传递过来数据 String
   * */
  public static final String RECHARGE_TITLE = "RECHARGE_TITLE";

  /*
   * 充值的描述，临时充值类型需要从外部传递过来数据 String
   * */
  public static final String RECHARGE_DESCRIPTION = "RECHARGE_DESCRIPTION";

  /*
   * 固定金额充值的充值金额，double
   * */
  public static final String RECHARGE_NUMBER = "RECHARGE_NUMBER";

  ///----------------------------------------------------------------- 充值类型的值
  /*
   * 默认充值类型，默认是带输入框的充值
   * */
  public static final String DEF = "DEF";

  /*
   * 固定金额充值类型，采取充值固定金额的方式
   * */
  public static final String FIXED_AMOUNT = "FIXED_AMOUNT";

  ///----------------------------------------------------------------- 自身的属性
  /*
    充值类型
   * */
  private String rechargeType = DEF;

  /*
    充值方式，1 为微信，2 为支付宝
   * */
  private int paymentType = -1;

  /*
    充值的标题，可能需要临时做保存
   * */
  private String rechargeTitleStr = "";

  /*
    充值的描述，可能需要临时做保存
   * */
  private String rechargeDescriptionStr = "";

  /*
   * 充值金额，固定充值的情况使用的。
   * */
  private double rechargeNumber = 0;

  ///----------------------------------------------------------------- 自身控件的属性
  @BindView(R.id.recharge_center_act_show_reminder)
  public TextView showReminder;

  @BindView(R.id.recharge_center_act_money_edit)
  public MoneyEditText moneyEdit;

  @BindView(R.id.recharge_center_act_select_we_chat_payment_state)
  public ImageView weChatPaymentState;

  @BindView(R.id.recharge_center_act_select_alipay_payment_state)
  public ImageView alipayPaymentState;

  @BindView(R.id.recharge_center_act_title)
  public TextView showTitle;

  @BindView(R.id.recharge_center_act_description)
  public TextView showDescription;

  @BindView(R.id.recharge_center_act_pay_now)
  public TextView payNow;

  ///----------------------------------------------------------------- 自身事件的处理
  /*
   * 点击关闭
   * */
  @OnClick({R.id.recharge_center_act_back, R.id.recharge_center_act_title})
  public void actBack(){
    finish();
  }

  /*
   * 选择微信支付方式的处理
   * */
  @OnClick(R.id.recharge_center_act_select_we_chat_payment_layout)
  public void selectWeChatPaymentLayout(){
    // Type 1 means WeChat; updatePaymentType ignores the click if that type is already selected.
    updatePaymentType(1);
  }

  /*
   * 选择支付宝支付方式的处理
   * */
  @OnClick(R.id.recharge_center_act_select_alipay_payment_layout)
  public void selectAlipayPaymentLayout(){
    updatePaymentType(2);
  }

  /*
   * 编辑框文本改变时候的处理
   * */
  @OnTextChanged(R.id.recharge_center_act_money_edit)
  public void moneyEditOnTextChanged(){
    // Fires on every edit, including the programmatic setText calls in updateRechargeNumber, so
    // the pay button always follows the amount.
    updatePayNow();
  }

  /*
   * 立即充值的处理
   * */
  @OnClick(R.id.recharge_center_act_pay_now)
  public void clickPayNow(){
    // For FIXED_AMOUNT the amount from the intent is used and the edit box is ignored; otherwise
    // the input text is parsed as a double, e.g. "12.5" gives 12.5.
    double money =
      rechargeType.equals(FIXED_AMOUNT) ? rechargeNumber : Double.parseDouble(moneyEdit.getInputText());
    // A zero or negative amount stops here with a toast, before any result is set.
    if(money <= 0){
      UiUtil.toast(this, "金额需要大于0");
      return;
    }
    switch(rechargeType){
      // The result intent carries every extra the caller sent plus PAYMENT_TYPE, so the caller
      // gets its own type, title and amount back together with the user's choice.
      case FIXED_AMOUNT:
        // 当前为 FIXED_AMOUNT 类型，将当前的 Intent 作为结果返回，同时关闭当前界面
        setResult(306, getIntent().putExtra(PAYMENT_TYPE, paymentType));
        finish();
        break;
      default:
        break;
    }
  }

  ///----------------------------------------------------------------- 自身周期的处理
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recharge_center);
    // Views must be bound before init, because init and every update method write to them.
    ButterKnife.bind(this);

    init();
  }

  ///----------------------------------------------------------------- 自身使用到的方法
  /*
   * 初始化界面
   * */
  private void init(){
    // 传入的充值方式先单独保存，交给 updatePaymentType 去更新
    int initPaymentType = paymentType;
    // 为用户数据初始化
    Intent intent = getIntent();
    // With no intent the fields keep their defaults: rechargeType stays DEF and the payment type
    // stays -1.
    if(intent != null){
      // 获取需要用到的数据
      rechargeType = intent.getStringExtra(RECHARGE_TYPE);
      // A missing PAYMENT_TYPE yields 0, which differs from the field's -1, so updatePaymentType
      // still runs and shows both options unselected.
      initPaymentType = intent.getIntExtra(PAYMENT_TYPE, 0);
      rechargeTitleStr = intent.getStringExtra(RECHARGE_TITLE);
      rechargeDescriptionStr = intent.getStringExtra(RECHARGE_DESCRIPTION);
      rechargeNumber = intent.getDoubleExtra(RECHARGE_NUMBER, 0);
      // getDoubleExtra returns the default 0 when the caller stored the amount as an int; the int
      // read then recovers it, e.g. an int extra of 50 becomes 50.0.
      if(rechargeNumber <= 0){
        rechargeNumber = intent.getIntExtra(RECHARGE_NUMBER, 0);
      }
    }
    // 如果 rechargeType 为空，说明当前用户界面应该恢复为默认
    if(ProductUtil.isNull(rechargeType)){
      // Falling back to DEF here means the later equals and switch calls on rechargeType never see
      // null.
      rechargeType = DEF;
    }
    // 初始化充值方式
    updatePaymentType(initPaymentType);
    // 初始化编辑框的 Hint
    updateEditHint();
    // 初始化需要充值的数字
    updateRechargeNumber();
    // 更新标题
    updateTitle();
    // 更新描述
    updateDescription();
    // 更新提醒
    updateReminder();
  }

  /*
   * 更新支付方式
   * */
  private void updatePaymentType(int paymentType){
    // Selecting the type that is already active returns at once, which also skips updatePayNow.
    if(this.paymentType == paymentType){
      return;
    }
    this.paymentType = paymentType;
    switch(this.paymentType){
      case 1:
        // 当前选择的是微信，更新微信的背景为选中，支付宝为未选中的背景。
        GlideUtil.show(this, weChatPaymentState, R.drawable.multiple_selection_select_background);
        GlideUtil.show(this, alipayPaymentState, R.drawable.unselect_protocol_background);
        break;
      case 2:
        // 当前选择的是支付宝，更新支付宝为选中背景，微信为未选中的背景
        GlideUtil.show(this, weChatPaymentState, R.drawable.unselect_protocol_background);
        GlideUtil.show(this, alipayPaymentState, R.drawable.multiple_selection_select_background);
        break;
      default:
        // 默认未选择
        GlideUtil.show(this, weChatPaymentState, R.drawable.unselect_protocol_background);
        GlideUtil.show(this, alipayPaymentState, R.drawable.unselect_protocol_background);
        break;
    }
    // The pay button depends on the payment type, so it is rechecked after every real change.
    updatePayNow();
  }

  /*
   * 更新编辑框 Hint 数据
   * */
  private void updateEditHint(){
    // 充值类型为 FIXED_AMOUNT 的时候，需要将编辑框 Hint 清空
    if(rechargeType.equals(FIXED_AMOUNT)){
      // 将 Hint 清空
      moneyEdit.setHint("");
    } else {
      // 其他的默认写入 Hint 的数据，由头部、中部、尾部三段组成
      Resources resources = getResources();
      String headStr = resources.getString(R.string.recharge_center_act_def_edit_head_str);
      String centerStr = resources.getString(R.string.recharge_center_act_def_edit_center_str);
      String endStr = resources.getString(R.string.recharge_center_act_def_edit_end_str);
      // The hint joins three resource strings, with the head and tail at 14 and the middle at 11.
      // For example, head "ab", center "cd" and end "ef" give "abcdef", with spans covering 0–2,
      // 2–4 and 4–6.
      String str = headStr + centerStr + endStr;
      SpannableString spannableString = new SpannableString(str);
      // 头部
      int headStrIndex = str.indexOf(headStr);
      // The true flag gives the size in density-independent pixels rather than raw pixels.
      spannableString.setSpan(
        new AbsoluteSizeSpan(14, true),
        headStrIndex,
        headStrIndex + headStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      // 中部
      int centerStrIndex = str.indexOf(centerStr);
      spannableString.setSpan(
        new AbsoluteSizeSpan(11, true),
        centerStrIndex,
        centerStrIndex + centerStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      // 尾部
      int endStrIndex = str.indexOf(endStr);
      spannableString.setSpan(
        new AbsoluteSizeSpan(14, true),
        endStrIndex,
        endStrIndex + endStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      moneyEdit.setHint(spannableString);
    }
  }

  /*
   * 更新需要充值的数额和相关属性，主要是处理 FIXED_AMOUNT 的情况
   * */
  private void updateRechargeNumber(){
    if(rechargeType.equals(FIXED_AMOUNT)){
      // A fixed-amount screen without a positive amount is closed; init still runs the remaining
      // update methods on the finishing activity.
      if(rechargeNumber <= 0){
        Clog.i("固定金额充值类型时的充值金额需要大于0");
        finish();
        return;
      }
      // 为 FIXED_AMOUNT 的情况，需要将编辑框置灰，同时写入固定的数值
      moneyEdit.setEnabled(false);
      // Disabling the box, removing its focus and removing its key listener together stop the user
      // from changing the fixed amount.
      moneyEdit.setFocusable(false);
      moneyEdit.setKeyListener(null);
      // This setText triggers the text watcher, which enables the pay button once a payment type
      // has also been chosen.
      moneyEdit.setText("" + AppUtil.formatPriceRemovalInvalid(rechargeNumber));
    } else {
      // Clearing the text also runs the watcher, which keeps the pay button disabled until an
      // amount is typed.
      moneyEdit.setText("");
    }
  }

  /*
   * 更新描述，没有描述的情况需要将描述隐藏
   * */
  private void updateDescription(){
    if(ProductUtil.isNull(rechargeDescriptionStr)){
      showDescription.setText("");
      UiUtil.gone(showDescription);
    } else {
      showDescription.setText(rechargeDescriptionStr);
      UiUtil.visible(showDescription);
    }
  }

  /*
   * 更新标题显示
   * */
  private void updateTitle(){
    if(ProductUtil.isNull(rechargeTitleStr)){
      // Without a caller-supplied title, the default title string resource is shown.
      showTitle.setText(getResources().getString(R.string.recharge_center_act_title_str));
    } else {
      showTitle.setText(rechargeTitleStr);
    }
  }

  /*
   * 更新提醒，没有提醒的时候需要将提醒的view隐藏
   * */
  private void updateReminder(){
    Resources resources = getResources();
    String reminderStr;
    // Only FIXED_AMOUNT has its own reminder text; every other type uses the default reminder.
    switch(rechargeType){
      case FIXED_AMOUNT:
        reminderStr = resources.getString(R.string.recharge_center_act_fixed_amount_reminder_str);
        break;
      default:
        reminderStr = resources.getString(R.string.recharge_center_act_def_reminder_str);
        break;
    }
    // An empty reminder resource hides the view completely.
    if(ProductUtil.isNull(reminderStr)){
      UiUtil.gone(showReminder);
    } else {
      UiUtil.visible(showReminder);
      // 提醒的标题和提醒的内容使用不同的颜色和字号
      String headStr = resources.getString(R.string.recharge_center_act_reminder_head_str);
      // The head is drawn in text_color at 12 and the reminder in auxiliary_text_color at 11. For
      // example, head "Tip:" and reminder "abc" give spans over 0–4 and 4–7.
      String str = headStr + reminderStr;
      int headIndex = str.indexOf(headStr);
      int reminderIndex = str.indexOf(reminderStr);
      SpannableString spannableString = new SpannableString(str);
      spannableString.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color)),
        headIndex,
        headIndex + headStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      spannableString.setSpan(
        new AbsoluteSizeSpan(12, true),
        headIndex,
        headIndex + headStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      spannableString.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.auxiliary_text_color)),
        reminderIndex,
        reminderIndex + reminderStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      spannableString.setSpan(
        new AbsoluteSizeSpan(11, true),
        reminderIndex,
        reminderIndex + reminderStr.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      showReminder.setText(spannableString);
    }
  }

  /*
   * 更新立即充值，有输入金额且选择了微信或支付宝时可点击
   * */
  private void updatePayNow(){
    // Enabled only when the amount text is non-empty and the type is 1 or 2; the null check covers
    // moneyEdit being cleared by unbind.
    boolean nowEnabled =
      moneyEdit != null &&
        !ProductUtil.isNull(moneyEdit.getInputText()) &&
        (paymentType == 1 || paymentType == 2);
    // setEnabled is called only when the state actually changes.
    if(payNow.isEnabled() != nowEnabled){
      payNow.setEnabled(nowEnabled);
    }
  }
}
