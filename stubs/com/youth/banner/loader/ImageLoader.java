/* Stand-in for banner 1.x's com.youth.banner.loader.ImageLoader: the app's code that puts one image (an item of Banner.setImages) into the page's ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
