/*
 * Shows merchant store applications under review as RecyclerView rows and routes taps on a row to
 * the screens that edit each part of the application. onBindViewHolder fills a row from a
 * MerchantEntryInAuditBean: image, name, a newline-joined business category text, a nested list of
 * process logs, a status badge with an action button, completion markers for three sections, and
 * the visibility of the status area chosen by audit status. The action button hands the row
 * position to the ChangeStatusListener supplied by the owner; section taps are handled in
 * ViewHolder, which reads the bean at its current adapter position from the shared list and,
 * before each launch, calls OpenShopData.getInstance().cleanAll() and passes the store id.
 * Replacing data goes through updateList, which swaps the list reference and rebinds every row.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.openShop.CertificationContractActivity;
import com.ixrotro.smell.shop.activity.openShop.QualificationInformationActivity;
import com.ixrotro.smell.shop.activity.openShop.QualificationInformationActivity1;
import com.ixrotro.smell.shop.activity.openShop.ShopIntroductionActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningInfoActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningInfoActivity1;
import com.ixrotro.smell.shop.bean.MerchantEntryExamineInfoBean;
import com.ixrotro.smell.shop.bean.MerchantEntryInAuditBean;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantEntryInAuditAdapter extends RecyclerView.Adapter<MerchantEntryInAuditAdapter.ViewHolder> {

    /**
     * Used for inflation, colors, image loading and starting the edit screens; held for the
     * adapter's lifetime.
     */
    private Activity activity;
    /**
     * The empty initial list is replaced by the constructor argument, which may be null;
     * getItemCount treats null as zero rows. The ViewHolder click handlers read this same field,
     * so updateList changes which bean a tap resolves to.
     */
    private List<MerchantEntryInAuditBean> list = new ArrayList<>();

    /**
     * Receives withdraw and resubmit requests with the row position; it must be non-null for the
     * action button to do anything.
     */
    private ChangeStatusListener mListener;

    public MerchantEntryInAuditAdapter(Activity activity, List<MerchantEntryInAuditBean> list, ChangeStatusListener mListener) {
        this.activity = activity;
        this.list = list;
        this.mListener = mListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<MerchantEntryInAuditBean> getList() {
        return list;
    }

    /**
     * A row's id is its position, so it names a slot rather than a bean: after the list changes,
     * the same id refers to whatever bean sits there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public MerchantEntryInAuditAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.merchant_entry_in_audit_list_item, viewGroup, false);
        return new MerchantEntryInAuditAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantEntryInAuditAdapter.ViewHolder viewHolder, final int position) {

        MerchantEntryInAuditBean bean = list.get(position);
        // On a null bean the method returns early, so the recycled row keeps showing the previous
        // bean's contents.
        if (bean == null || viewHolder == null) {
            return;
        }

        GlideUtil.show(activity, viewHolder.showImage, bean.getHeadImg(), R.drawable.store_image_null);
        viewHolder.showName.setText(bean.getStoreName());

        JSONArray businessList = bean.getBusinessList();
        String classify = "";
        // Builds one line per business entry, separated by newlines: entries {parentName "Food",
        // businessName "Tea"} then {businessName "Cake"} with a parentName that ProductUtil.isNull
        // rejects give "Food-Tea\nCake". The null check in the loop condition turns a missing list
        // into an empty string.
        for (int child = 0; businessList != null && child < businessList.size(); child++) {

            JSONObject object = businessList.getJSONObject(child);
            if (child != 0) {
                classify = classify + "\n";
            }
            String parentName = object.getString("parentName");
            String businessName = object.getString("businessName");
            classify = classify + (ProductUtil.isNull(parentName) ? "" : (parentName + "-")) + businessName;
        }
        viewHolder.showClassify.setText(classify);

        // 状态:1.审核中，3.审核未通过
        viewHolder.updateRecyclerView(bean.getOpeningProcessLogs());

        // Sets both the badge and the action button; any status other than in-audit or failed
        // hides both. Each branch that shows tvOperate sets a new listener, replacing the one left
        // from the row's previous bean.
        switch (bean.getStatus()) {
            case OpenShopData.AUDIT_IN_AUDIT:
                viewHolder.clickOperation.setVisibility(View.VISIBLE);
                viewHolder.clickOperation.setText("审核中");
                viewHolder.clickOperation.setBackgroundResource(R.drawable.merchant_entry_in_audit_backgroud);
                viewHolder.clickOperation.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));

                viewHolder.tvOperate.setVisibility(View.VISIBLE);
                viewHolder.tvOperate.setText("撤销审核");
                // 撤销申请
                viewHolder.tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured when this row was bound; the owner decides
                        // how to withdraw the application.
                        mListener.withDrawAudit(position);
                    }
                });
                break;
            case OpenShopData.AUDIT_ERROR:
                viewHolder.clickOperation.setVisibility(View.VISIBLE);
                viewHolder.clickOperation.setText("审核失败");
                viewHolder.clickOperation.setBackgroundResource(R.drawable.merchant_entry_ont_pass_backgroud);
                viewHolder.clickOperation.setTextColor(ContextCompat.getColor(activity, R.color.app_assistant_color));

                viewHolder.tvOperate.setVisibility(View.VISIBLE);
                viewHolder.tvOperate.setText("重新审核");
                // 重新申请
                viewHolder.tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.reAudit(position);
                    }
                });
                break;
            default:
                viewHolder.clickOperation.setVisibility(View.GONE);
                viewHolder.tvOperate.setVisibility(View.GONE);
                break;

        }


        // Section markers and the contract check status are written for every status, so each bind
        // overwrites whatever a recycled row showed before.
        UiUtil.updateCompletedState(activity, viewHolder.shoreIntroduction, bean.getStoreContent());
        UiUtil.updateCompletedState(activity, viewHolder.storeInformation, bean.getStoreInfo());
        UiUtil.updateCompletedState(activity, viewHolder.qualificationInformation, bean.getAptitudeInfo());

        UiUtil.updateCheckStatus(activity, viewHolder.certifiedContractor, bean.getCheckStatus());

        // Only a failed audit shows the status area and the store-introduction entry, matching
        // clickStoreContent, which opens the introduction editor only for that status.
        switch (bean.getStatus()) {
            case OpenShopData.AUDIT_IN_AUDIT:
            case OpenShopData.AUDIT_SUCCESS:
                UiUtil.gone(viewHolder.showStatusLayout);
                UiUtil.gone(viewHolder.shoreIntroductionlayout);
                break;
            case OpenShopData.AUDIT_ERROR:
                UiUtil.visible(viewHolder.showStatusLayout);
                UiUtil.visible(viewHolder.shoreIntroductionlayout);
                break;
            default:
                UiUtil.gone(viewHolder.showStatusLayout);
                UiUtil.gone(viewHolder.shoreIntroductionlayout);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * The passed list becomes the adapter's list by reference, so the caller's later changes to it
     * appear on the next bind; notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(List<MerchantEntryInAuditBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, filled from the BindView annotations, and handles taps on the row's
     * section areas using the outer adapter's list and activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.merchant_entry_in_audit_list_item_show_image)
        public ImageView showImage;

        @BindView(R.id.merchant_entry_in_audit_list_item_show_name)
        public TextView showName;

        @BindView(R.id.merchant_entry_in_audit_list_item_show_classify)
        public TextView showClassify;

        @BindView(R.id.merchant_entry_in_audit_list_item_click_operation)
        public TextView clickOperation;

        @BindView(R.id.merchant_entry_in_audit_list_item_recycler_view)
        public RecyclerView recyclerView;

        @BindView(R.id.merchant_entry_in_audit_list_item_show_status_layout)
        public ViewGroup showStatusLayout;

        @BindView(R.id.merchant_entry_in_audit_list_item_shop_introduction_layout)
        public ViewGroup shoreIntroductionlayout;

        @BindView(R.id.merchant_entry_in_audit_list_item_shop_introduction)
        public TextView shoreIntroduction;

        @BindView(R.id.merchant_entry_in_audit_list_item_store_information)
        public TextView storeInformation;

        @BindView(R.id.merchant_entry_in_audit_list_item_qualification_information)
        public TextView qualificationInformation;

        @BindView(R.id.merchant_entry_in_audit_list_item_certified_contractor)
        public TextView certifiedContractor;


        @BindView(R.id.tv_operate)
        public TextView tvOperate;

        /**
         * Binding here fills the annotated fields and wires the OnClick methods; it must run
         * before onBindViewHolder touches any field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.merchant_entry_in_audit_list_item_shop_introduction_parent_layout})
        public void clickStoreIntroductionLayout() {
            // getAdapterPosition is read at tap time and can be NO_POSITION (-1) while the row is
            // being removed or rebound; the range check in each helper ignores that case.
            clickStoreContent(getAdapterPosition());
        }

        @OnClick({R.id.merchant_entry_in_audit_list_item_store_info_layout})
        public void clickStoreInfoLayout() {
            clickStoreInfo(getAdapterPosition());
        }

        @OnClick({R.id.merchant_entry_in_audit_list_item_aptitude_info_layout})
        public void clickAptitudeInfoLayout() {
            clickAptitudeInfo(getAdapterPosition());
        }

        @OnClick({R.id.merchant_entry_in_audit_list_item_check_status_layout})
        public void clickCheckStatusLayout() {
            clickCheckStatus(getAdapterPosition());
        }

        /**
         * Sets only the status badge, with the same look as the first status switch in
         * onBindViewHolder; unlike that switch it leaves tvOperate untouched and clears the badge
         * text before hiding it.
         */
        public void updateOperation(int status) {
            switch (status) {
                case OpenShopData.AUDIT_IN_AUDIT:
                    UiUtil.visible(clickOperation);
                    clickOperation.setText("审核中");
                    clickOperation.setBackgroundResource(R.drawable.merchant_entry_in_audit_backgroud);
                    clickOperation.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
                    break;
                case OpenShopData.AUDIT_ERROR:
                    UiUtil.visible(clickOperation);
                    clickOperation.setText("审核失败");
                    clickOperation.setBackgroundResource(R.drawable.merchant_entry_ont_pass_backgroud);
                    clickOperation.setTextColor(ContextCompat.getColor(activity, R.color.app_assistant_color));
                    break;
                default:
                    clickOperation.setText("");
                    UiUtil.gone(clickOperation);
                    break;
            }

        }

        private void clickStoreContent(int position) {
            // Rejects NO_POSITION and positions beyond the end after the list was replaced with a
            // shorter one.
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryInAuditBean bean = list.get(position);
            if (bean == null) {
                return;
            }
            // 状态:3.审核未通过 时才可编辑店铺介绍
            switch (bean.getStatus()) {
                case OpenShopData.AUDIT_ERROR:
                    // Without a store id the tap does nothing; cleanAll runs only when the editor
                    // is actually launched.
                    if (!ProductUtil.isNull(bean.getStoreId())) {
                        OpenShopData.getInstance().cleanAll();
                        Intent intent = new Intent(getActivity(), ShopIntroductionActivity.class);
                        intent.putExtra("STORE_ID", bean.getStoreId());
                        getActivity().startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }

        private void clickStoreInfo(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryInAuditBean bean = list.get(position);
            if (bean == null) {
                return;
            }
            OpenShopData.getInstance().cleanAll();
            Intent intent;
            // A storeFlag of 1 opens ShopOpeningInfoActivity1 and any other value opens
            // ShopOpeningInfoActivity; the flag is passed as an extra in both cases.
            if (bean.getStoreFlag() == 1) {
                intent = new Intent(getActivity(), ShopOpeningInfoActivity1.class);
                intent.putExtra("flag", bean.getStoreFlag());
            } else {
                intent = new Intent(getActivity(), ShopOpeningInfoActivity.class);
                intent.putExtra("flag", bean.getStoreFlag());
            }

            intent.putExtra("STORE_ID", bean.getStoreId());
            getActivity().startActivity(intent);
        }

        private void clickAptitudeInfo(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryInAuditBean bean = list.get(position);
            if (bean == null) {
                return;
            }

            OpenShopData.getInstance().cleanAll();
            Intent intent;
            if (bean.getStoreFlag() == 1) {
                intent = new Intent(getActivity(), QualificationInformationActivity1.class);
            } else {
                intent = new Intent(getActivity(), QualificationInformationActivity.class);
            }
            // STORE_IS_SPECIAL is true if any entry has isSpecial true and false if none do; for
            // example [{isSpecial:false},{isSpecial:true}] gives true and the loop stops at the
            // second entry. When the business list is null or empty the extra is not put at all.
            if (bean.getBusinessList() != null && bean.getBusinessList().size() > 0) {
                boolean isSpecial = false;
                for (int i = 0; i < bean.getBusinessList().size(); i++) {
                    JSONObject obj = bean.getBusinessList().getJSONObject(i);
                    if (obj != null && obj.containsKey("isSpecial") && obj.getBooleanValue("isSpecial")) {
                        isSpecial = true;
                        break;
                    }
                }
                intent.putExtra("STORE_IS_SPECIAL", isSpecial);
            }
            intent.putExtra("STORE_ID", bean.getStoreId());
            getActivity().startActivity(intent);
        }

        private void clickCheckStatus(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }

            MerchantEntryInAuditBean bean = list.get(position);
            if (bean == null) {
                return;
            }
            // Unlike the introduction tap, this opens the contract screen whatever the audit
            // status.
            OpenShopData.getInstance().cleanAll();
            Intent intent = new Intent(getActivity(), CertificationContractActivity.class);
            intent.putExtra("STORE_ID", bean.getStoreId());
            getActivity().startActivity(intent);

        }

        /**
         * The first bind creates the nested adapter with a vertical LinearLayoutManager; later
         * binds of the same recycled row reuse that adapter and only hand it the new list, which
         * relies on the attached adapter always being a MerchantEntryExamineInfoAdapter.
         */
        public void updateRecyclerView(List<MerchantEntryExamineInfoBean> list) {
            if (recyclerView.getAdapter() != null) {
                ((MerchantEntryExamineInfoAdapter) recyclerView.getAdapter()).setList(list);
            } else {
                recyclerView.setAdapter(new MerchantEntryExamineInfoAdapter(activity, list));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
        }
    }

    /**
     * Implemented by the adapter's owner to act on the status button; position is the row's
     * bind-time index into getList().
     */
    public interface ChangeStatusListener {
        public void reAudit(int position);

        public void withDrawAudit(int position);
    }
}
