/*
 * Binds one evaluation row to its holder by looking up each view in the inflated row and storing
 * it in the holder's public fields. It also routes taps on the comprehensive-evaluate layout to
 * the holder's clickEvaluateItemLayout. The constructor does all the binding in one pass, and
 * unbind undoes it by nulling the same fields and removing the click listener. unbind may run at
 * most once, because it clears target first and a second call then throws.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.EvaluateStarView;

public class EvaluateInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that null is what marks
     * the bindings as cleared.
     */
    private EvaluateInformationAdapter.ViewHolder target;

    /**
     * Kept only so that unbind can remove the click listener. The holder has no field for this
     * view.
     */
    private View clickComprehensiveEvaluateLayout;

    @UiThread
    public EvaluateInformationAdapter$ViewHolder_ViewBinding(final EvaluateInformationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.showUserImage = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_user_image, "field 'showUserImage'", ImageView.class);
        target.showUserNickName = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_user_nick_name, "field 'showUserNickName'", TextView.class);
        target.showEvaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_ecaluate_time, "field 'showEvaluateTime'", TextView.class);
        target.showEvaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_ecaluate_content, "field 'showEvaluateContent'", TextView.class);
        target.showEvaluateStr = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_ecaluate_str, "field 'showEvaluateStr'", TextView.class);
        target.showEvaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_ecaluate_num, "field 'showEvaluateNum'", TextView.class);
        target.comprehensiveEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_comprehensive_evaluate, "field 'comprehensiveEvaluate'", EvaluateStarView.class);
        target.descriptionCoincidence = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_description_coincidence, "field 'descriptionCoincidence'", EvaluateStarView.class);
        target.serviceAttitude = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_service_attitude, "field 'serviceAttitude'", EvaluateStarView.class);
        target.commodityQuality = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_commodity_quality, "field 'commodityQuality'", EvaluateStarView.class);
        target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
        target.showGoodName = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_good_name, "field 'showGoodName'", TextView.class);
        target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
        target.evaluateItemLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_info_list_item_show_evaluate_item_layout, "field 'evaluateItemLayout'", ViewGroup.class);
        // Looked up as a plain View with no cast, because the holder only rotates it.
        target.clickArrowDown = Utils.findRequiredView(source, R.id.evaluate_info_list_item_click_arrow_down, "field 'clickArrowDown'");
        // The description names a method, not a field, since this view exists only to carry the
        // click handler.
        clickComprehensiveEvaluateLayout = Utils.findRequiredView(source, R.id.evaluate_info_list_item_click_comprehensive_evaluate_layout, "method 'clickEvaluateItemLayout'");
        // The debouncing listener filters rapid repeated taps, so one tap reaches the holder once.
        clickComprehensiveEvaluateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured final constructor argument, not this.target, so the
                // click does not depend on the binding's own field.
                target.clickEvaluateItemLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local, checks it, then clears the field before touching any view. A
        // repeated unbind therefore throws instead of nulling the holder twice.
        EvaluateInformationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showUserImage = null;
        target.showUserNickName = null;
        target.showEvaluateTime = null;
        target.showEvaluateContent = null;
        target.showEvaluateStr = null;
        target.showEvaluateNum = null;
        target.comprehensiveEvaluate = null;
        target.descriptionCoincidence = null;
        target.serviceAttitude = null;
        target.commodityQuality = null;
        target.showGoodImage = null;
        target.showGoodName = null;
        target.showGoodPrice = null;
        target.evaluateItemLayout = null;
        target.clickArrowDown = null;

        // Detaches the listener so the row view no longer holds the anonymous listener, which
        // references the holder.
        clickComprehensiveEvaluateLayout.setOnClickListener(null);
        clickComprehensiveEvaluateLayout = null;
    }
}
