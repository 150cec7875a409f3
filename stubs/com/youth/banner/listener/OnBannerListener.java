/* Stand-in for banner 1.x's com.youth.banner.listener.OnBannerListener: told which page of the Banner was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** @param position 被点击图片在 setImages 列表中的下标 */
    void OnBannerClick(int position);
}
