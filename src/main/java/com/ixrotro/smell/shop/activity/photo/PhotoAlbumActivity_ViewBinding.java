/*
 * Connects PhotoAlbumActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id, checks its type and assigns the matching field. unbind nulls every
 * field and may be called only once.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
    private PhotoAlbumActivity target;

    @UiThread
    public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
        // Uses the whole window as the search root, so setContentView must already have run;
        // onCreate calls ButterKnife.bind after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has a different type, so the layout and the field types must stay in step.
        target.notImageLayout = Utils.findRequiredViewAsType(source, R.id.photo_album_act_not_image_layout, "field 'notImageLayout'", ViewGroup.class);
        target.notAuthorityLayout = Utils.findRequiredViewAsType(source, R.id.photo_album_act_not_authority_layout, "field 'notAuthorityLayout'", ViewGroup.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.photo_album_act_loading_layout, "field 'loadingLayout'", ViewGroup.class);
        target.showImageLayout = Utils.findRequiredViewAsType(source, R.id.photo_album_act_show_image_layout, "field 'showImageLayout'", ViewGroup.class);
        target.showPhotoAlbumList = Utils.findRequiredViewAsType(source, R.id.photo_album_act_show_photo_album_list, "field 'showPhotoAlbumList'", RecyclerView.class);
        target.showLoading = Utils.findRequiredViewAsType(source, R.id.photo_loading_layout_show_loading, "field 'showLoading'", ImageView.class);
        target.notFile = Utils.findRequiredViewAsType(source, R.id.not_file_layout_not_file_msg, "field 'notFile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoAlbumActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notImageLayout = null;
        target.notAuthorityLayout = null;
        target.loadingLayout = null;
        target.showImageLayout = null;
        target.showPhotoAlbumList = null;
        target.showLoading = null;
        target.notFile = null;
    }
}
