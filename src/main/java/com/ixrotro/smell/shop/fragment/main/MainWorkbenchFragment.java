/*
 * Inflates the workbench layout and binds it, with no fields, click handlers or data loading of
 * its own.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragment;

public class MainWorkbenchFragment extends BaseFragment {

    /**
     * Takes no arguments; the layout is the whole content.
     */
    public static MainWorkbenchFragment newInstance() {
        return new MainWorkbenchFragment();
    }

    @Override
    public View onLoad(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_workbench, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
