/*
 * Connects the selection screen to its layout. The constructor looks up the map, centre icon and
 * list views by id and stores them in the activity's fields, then attaches click listeners that
 * call actBack, backLocation and clickOver. unbind undoes this by clearing those fields and
 * removing the listeners, and it may run only once.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ixrotro.smell.shop.R;

// Generated code from Butter Knife. Do not modify!
public class SelectLocationActivity_ViewBinding implements Unbinder {

    private SelectLocationActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View actBackView;
    private View backLocationView;
    private View clickOverView;

    @UiThread
    public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
        // With only the activity given, views are looked up from its whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field when the id is missing or the view has
        // a different type.
        target.textureMapView = Utils.findRequiredViewAsType(source, R.id.select_location_act_map_view, "field 'textureMapView'", TextureMapView.class);
        target.centerIcon = Utils.findRequiredViewAsType(source, R.id.select_location_act_center_icon, "field 'centerIcon'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_location_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.select_location_act_back, "method 'actBack'");
        actBackView = view;
        // The debounced listener ignores a further click that arrives before the previous one has
        // been handled, so a quick double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_location_act_back_location_icon, "method 'backLocation'");
        backLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_location_act_click_over, "method 'clickOver'");
        clickOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickOver();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLocationActivity target = this.target;
        // A second call throws, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails at the check above.
        this.target = null;

        target.textureMapView = null;
        target.centerIcon = null;
        target.recyclerView = null;

        actBackView.setOnClickListener(null);
        actBackView = null;
        backLocationView.setOnClickListener(null);
        backLocationView = null;
        clickOverView.setOnClickListener(null);
        clickOverView = null;
    }
}
