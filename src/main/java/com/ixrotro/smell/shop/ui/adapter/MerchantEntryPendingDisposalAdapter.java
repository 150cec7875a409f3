/*
 * Shows pending merchant entry records in a RecyclerView, one row per
 * MerchantEntryPendingDisposalBean with an image, store name, business categories, update time and
 * three status labels. onBindViewHolder fills the row from the bean at its position. The four
 * clickable areas route through the inner ViewHolder to private methods, which re-read the
 * adapter's current list at the holder's adapter position. Each of these methods clears the shared
 * OpenShopData instance and starts a store screen with STORE_ID. Because ViewHolder is an inner
 * class, it reads list and activity from its adapter, so updateList changes what later clicks
 * open.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.ixrotro.smell.shop.bean.MerchantEntryPendingDisposalBean;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.OpenShopData;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理商家入驻
 */

public class MerchantEntryPendingDisposalAdapter extends RecyclerView.Adapter<MerchantEntryPendingDisposalAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail screens, so it must be non-null before any
     * row is created or clicked.
     */
    private Activity activity = null;

    /**
     * Replaced by reference in the constructor and in updateList; may be null, which getItemCount
     * treats as empty.
     */
    private List<MerchantEntryPendingDisposalBean> list = new ArrayList<>();


    public MerchantEntryPendingDisposalAdapter(Activity activity, List<MerchantEntryPendingDisposalBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public List<MerchantEntryPendingDisposalBean> getList() {
        return list;
    }


    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.merchant_entry_pending_disposal_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MerchantEntryPendingDisposalBean bean = list.get(position);

        // A null entry skips binding entirely, so the holder keeps the views it was last bound
        // with.
        if (bean == null || holder == null) {
            return;
        }

        GlideUtil.show(activity, holder.showImage, bean.getHeadImg());

        holder.showName.setText(bean.getStoreName());
        // Joins each business entry as "parent-business", one per line; an entry whose parent name
        // ProductUtil.isNull rejects shows only its business name. For example
        // [{parentName:"A",businessName:"B"},{parentName:null,businessName:"C"}] gives "A-B\nC",
        // and a null list gives an empty string.
        JSONArray businessList = bean.getBusinessList();
        String classify = "";
        for(int i = 0; businessList != null && i < businessList.size(); i++){
            JSONObject jsonObject = businessList.getJSONObject(i);
            // The newline goes before every entry except the first, so the text never ends with a
            // line break.
            if (i != 0) {
                classify = classify + "\n";
            }
            String parentName = jsonObject.getString("parentName");
            String businessName = jsonObject.getString("businessName");
            classify = classify + (ProductUtil.isNull(parentName) ? "" : parentName + "-") + businessName;
        }

        holder.showClassify.setText( classify);

        holder.lastUpdateTime.setText("更新时间：" + AppUtil.stampToTimeSecond(bean.getUpdateTime()));

        // The store and qualification labels both go through UiUtil.updateCompletedState with
        // their own bean values; the contract label uses UiUtil.updateCheckStatus with the check
        // status instead.
        UiUtil.updateCompletedState(activity, holder.storeInformation, bean.getStoreInfo());

        UiUtil.updateCompletedState(activity, holder.qualificationInformation, bean.getAptitudeInfo());

        UiUtil.updateCheckStatus(activity, holder.certifiedContractor, bean.getCheckStatus());
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Swaps in the caller's list by reference and redraws all rows; that list is also the one the
     * click methods read from afterwards.
     */
    public void updateList(List<MerchantEntryPendingDisposalBean> storeList) {
        this.list = storeList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when rows are inserted or removed.
        return i;
    }

    /**
     * Non-static so the click methods can read the adapter's list and Activity directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.merchant_entry_pending_disposal_list_item_show_image)
        public ImageView showImage;
        @BindView(R.id.merchant_entry_pending_disposal_list_item_show_name)
        public TextView showName;
        @BindView(R.id.merchant_entry_pending_disposal_list_item_show_classify)
        public TextView showClassify;
        @BindView(R.id.merchant_entry_pending_disposal_list_item_last_update_time)
        public TextView lastUpdateTime;
        @BindView(R.id.merchant_entry_pending_disposal_list_item_store_information)
        public TextView storeInformation;
        @BindView(R.id.merchant_entry_pending_disposal_list_item_qualification_information)
        public TextView qualificationInformation;
        @BindView(R.id.merchant_entry_pending_disposal_list_item_certified_contractor)
        public TextView certifiedContractor;





        /**
         * getAdapterPosition returns NO_POSITION (-1) when the holder is not bound to a row; each
         * private click method filters this with its position < 0 check.
         */
        @OnClick(R.id.merchant_entry_pending_disposal_list_item_store_content_layout)
        public void clickStoreContentLayout() {
            clickStoreContent(getAdapterPosition());
        }

        @OnClick(R.id.merchant_entry_pending_disposal_list_item_store_info_layout)
        public void clickStoreInfoLayout() {
            clickStoreInfo(getAdapterPosition());
        }

        @OnClick(R.id.merchant_entry_pending_disposal_list_item_aptitude_info_layout)
        public void clickAptitudeInfoLayout() {
            clickAptitudeInfo(getAdapterPosition());
        }

        @OnClick(R.id.merchant_entry_pending_disposal_list_item_check_status_layout)
        public void clickCheckStatusLayout() {
            clickCheckStatus(getAdapterPosition());
        }


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Every click method runs the same guard: an out-of-range position, a null bean or a store
         * id that ProductUtil.isNull rejects ends the click without clearing OpenShopData or
         * navigating.
         */
        private void clickStoreContent(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryPendingDisposalBean data = list.get(position);
            if (data == null || ProductUtil.isNull(data.getStoreId())) {
                return;
            }

            // The shared OpenShopData instance is cleared only after the guard passes, just before
            // the store screen starts.
            OpenShopData.getInstance().cleanAll();
            Intent intent = new Intent(getActivity(), ShopIntroductionActivity.class);
            intent.putExtra("STORE_ID", data.getStoreId());
            getActivity().startActivity(intent);
        }


        private void clickStoreInfo(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryPendingDisposalBean data = list.get(position);
            if (data == null || ProductUtil.isNull(data.getStoreId())) {
                return;
            }

            OpenShopData.getInstance().cleanAll();
            Intent intent;
            // A storeFlag of 1 selects ShopOpeningInfoActivity1, and any other value selects
            // ShopOpeningInfoActivity; both receive the flag value itself as the "flag" extra.
            if(data.getStoreFlag() == 1){
                intent = new Intent(getActivity(), ShopOpeningInfoActivity1.class);
                intent.putExtra("flag", data.getStoreFlag());
            } else {
                intent = new Intent(getActivity(), ShopOpeningInfoActivity.class);
                intent.putExtra("flag", data.getStoreFlag());
            }
            intent.putExtra("STORE_ID", data.getStoreId());
            getActivity().startActivity(intent);
        }

        private void clickAptitudeInfo(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryPendingDisposalBean data = list.get(position);
            if (data == null || ProductUtil.isNull(data.getStoreId())) {
                return;
            }

            OpenShopData.getInstance().cleanAll();
            Intent intent;
            if(data.getStoreFlag() == 1){
                intent = new Intent(getActivity(), QualificationInformationActivity1.class);
            }else{
                intent = new Intent(getActivity(), QualificationInformationActivity.class);
            }
            // STORE_IS_SPECIAL is added only when the business list has entries. It becomes true
            // at the first entry whose isSpecial is true, and null entries or entries without the
            // key count as not special. With a null or empty list the extra is absent.
            if(data.getBusinessList() != null && data.getBusinessList().size() > 0){
                boolean isSpecial = false;
                for(int i = 0; i < data.getBusinessList().size(); i++){
                    JSONObject jsonObject = data.getBusinessList().getJSONObject(i);
                    if(jsonObject != null && jsonObject.containsKey("isSpecial") && jsonObject.getBooleanValue("isSpecial")) {
                        isSpecial = true;
                        break;
                    }
                }
                intent.putExtra("STORE_IS_SPECIAL", isSpecial);
            }

            intent.putExtra("STORE_ID", data.getStoreId());
            getActivity().startActivity(intent);
        }


        private void clickCheckStatus(int position) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            MerchantEntryPendingDisposalBean data = list.get(position);
            if (data == null || ProductUtil.isNull(data.getStoreId())) {
                return;
            }

            OpenShopData.getInstance().cleanAll();
            // The contract screen takes only STORE_ID, like the store introduction screen.
            Intent intent = new Intent(getActivity(), CertificationContractActivity.class);
            intent.putExtra("STORE_ID", data.getStoreId());
            getActivity().startActivity(intent);
        }

    }

}
