/*
 * Shows one of three fixed texts chosen by an integer tag from the launching intent, under a title
 * that also comes from the intent. Each text is built around the app_name string resource. Back
 * and title both close the screen.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;

/**
 * 协议文本：AGRESS_ACTIVITY_TAG 1=功能介绍，2=服务条款，3=隐私政策，标题由AGRESS_ACTIVITY_TITLE传入
 */
public class AgreeActivity extends BaseActivity {

    /**
     * Both views are bound in onCreate before init sets their text.
     */
    @BindView(R.id.agree_act_title)
    public TextView showTitle;

    @BindView(R.id.agree_act_show_content)
    public TextView showContent;

    /**
     * The title is tappable as well as the back button.
     */
    @OnClick({R.id.agree_act_back, R.id.agree_act_title})
    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Defaults used when there is no intent: an empty title, and tag 0, which selects no text.
        String title = "";
        int tag = 0;
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("AGRESS_ACTIVITY_TITLE");
            // A missing tag extra reads as 0, which getContent turns into an empty string.
            tag = intent.getIntExtra("AGRESS_ACTIVITY_TAG", 0);
        }
        // A title that ProductUtil.isNull rejects is shown as an empty string.
        showTitle.setText(ProductUtil.isNull(title) ? "" : title);
        showContent.setText(getContent(tag));
    }

    /**
     * 按标识返回显示的内容，未知标识为空
     */
    private String getContent(int tag) {
        // The app name is read from resources, so every text follows the app_name string.
        String appName = getString(R.string.app_name);
        switch (tag) {
            case 1: // 功能介绍
                return appName + "是供店铺经营者使用的应用，可以：\n\n"
                        + "1. 发布商品，设置规格、价格、库存和图文描述，管理在售、仓库和审核中的商品；\n"
                        + "2. 管理店铺分类；\n"
                        + "3. 使用限时折扣、优惠券、优惠套餐等营销工具；\n"
                        + "4. 查看店铺运营数据和单品分析；\n"
                        + "5. 维护店铺资料：名称、图标、公告、地址、联系电话；\n"
                        + "6. 提交开店申请，查看审核进度；\n"
                        + "7. 与顾客在线沟通，查看消息和粉丝。";
            case 2: // 服务条款
                return "使用" + appName + "即表示您同意以下条款：\n\n"
                        + "1. 开店申请中提交的店铺信息、法人信息和资质证明须真实、有效，经平台审核通过后店铺方可开通；\n"
                        + "2. 发布的商品须经平台审核后才能上架销售，商品信息须真实、准确，不得发布违法违规商品；\n"
                        + "3. 店铺名称等信息的修改须重新审核；\n"
                        + "4. 请妥善保管账号和密码，账号下的操作由账号持有人负责；\n"
                        + "5. 店铺注销后无法找回。";
            case 3: // 隐私政策
                return appName + "会在以下情形使用您的信息：\n\n"
                        + "1. 手机号码：用于登录、找回和修改密码；\n"
                        + "2. 开店资料：店铺、联系人、法人身份和资质信息，用于平台审核；\n"
                        + "3. 位置信息：仅在选择店铺地址时使用；\n"
                        + "4. 存储、相机和麦克风：用于选择和保存图片、拍照以及发送语音消息；\n"
                        + "5. 设备信息：提交意见反馈时附带手机型号、系统版本和设备标识，用于排查问题。\n\n"
                        + "以上信息仅用于提供对应功能。";
            // Any other tag, including the 0 default, shows nothing.
            default:
                return "";
        }
    }
}
