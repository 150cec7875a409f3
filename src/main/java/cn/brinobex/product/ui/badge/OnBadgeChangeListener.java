package cn.brinobex.product.ui.badge;

/**
 * Description: 角标移动监听回调
 */

public interface OnBadgeChangeListener {

    /**
     * 角标被隐藏
     */
    void onHide();

    /**
     * 角标拖拽状态改变
     */
    void onDragChanged();

    /**
     * 角标被取消
     */
    void onCancle();

}
