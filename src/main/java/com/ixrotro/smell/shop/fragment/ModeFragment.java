/*
 * Fragment that only inflates fragment_mode with no parent view and binds it with ButterKnife; it
 * has no fields, listeners or data loading.
 */
package com.ixrotro.smell.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;

public class ModeFragment extends BaseFragment {
    public static ModeFragment newInstance() {
        return new ModeFragment();
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View getV = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mode,null);
        ButterKnife.bind(this,getV);

        return getV;
    }
}
