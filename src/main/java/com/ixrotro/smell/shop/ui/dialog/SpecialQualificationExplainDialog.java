/*
 * Shows a list explaining the document types for special qualifications, with rows that come from
 * OpenShopUtil. onCreate binds the views and calls init, which refills the list and then builds or
 * refreshes the RecyclerView adapter. Tapping the parent layout or the acknowledge button
 * dismisses the dialog, while a tap on the content panel calls an empty handler so that it does
 * not dismiss.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.ui.adapter.SpecialQualificationExplainAdapter;
import com.ixrotro.smell.shop.util.OpenShopUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊资质说明Dialog
 */
public class SpecialQualificationExplainDialog extends BaseDialog {

    @BindView(R.id.special_qualification_explain_dialog_layout_recycler_view)
    public RecyclerView recyclerView;

    /**
     * The adapter is built with this field's list, so init refills it in place instead of
     * assigning a new list.
     */
    private List<SelectBean> documentTypeList = new ArrayList<>();

    /**
     * Null until the first updateRecyclerView call; that null decides whether to build the adapter
     * or to refresh it.
     */
    private SpecialQualificationExplainAdapter explainAdapter = null;

    public SpecialQualificationExplainDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick({R.id.special_qualification_explain_dialog_layout_parent_layout, R.id.special_qualification_explain_dialog_layout_user_know})
    public void clickDismiss() {
        dismiss();
    }

    @OnClick(R.id.special_qualification_explain_dialog_layout_show_panel)
    public void clickNull() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_qualification_explain_dialog_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        if (documentTypeList == null) {
            documentTypeList = new ArrayList<>();
        }

        // Clearing before addAll avoids duplicate rows if init runs again on the same list.
        documentTypeList.clear();

        documentTypeList.addAll(OpenShopUtil.getSpecialQualificationDocumentTypeList());

        updateRecyclerView();
    }

    private void updateRecyclerView() {

        // First call: creates the adapter over documentTypeList and sets up the RecyclerView.
        // Later calls only tell the existing adapter that its data changed.
        if (explainAdapter == null) {
            Context context = getContext();

            explainAdapter = new SpecialQualificationExplainAdapter(context, documentTypeList);
            recyclerView.setAdapter(explainAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The RecyclerView's own size is treated as fixed, so changes to the adapter's rows do
            // not trigger a fresh layout pass for the list view itself.
            recyclerView.setHasFixedSize(true);
        } else {
            explainAdapter.notifyDataSetChanged();
        }

    }
}
