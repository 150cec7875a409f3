/*
 * Adds spacing between RecyclerView items and paints it as solid strips, for linear and grid
 * layouts. Each constructor first copies the shared defaults from RecyclerViewItemDecorationConfig
 * through defConfig, then overrides them with its own arguments. Only after that does it build the
 * Paint, so the paint gets the final color. getItemOffsets decides for each item which sides get
 * decorationSize pixels, based on its position and the draw flags. onDraw then reads back the
 * insets the layout manager recorded for each attached child and fills them with the paint.
 */
package cn.brinobex.product.ui.itemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared defaults, copied once in each constructor; later changes to the config don't reach
     * this instance.
     */
    private RecyclerViewItemDecorationConfig decorationConfig = null;
    /**
     * Thickness in pixels of every strip, used as the inset on each enabled side.
     */
    private int decorationSize = 1;
    private int decorationColor = 0;
    /**
     * When true, it overrides the head, foot, left and right flags and enables every outer edge.
     */
    private boolean isDrawAll = false;
    private boolean isDrawHead = false;
    private boolean isDrawFoot = false;
    private boolean isDrawLeft = false;
    private boolean isDrawRight = false;
    private Paint paint = null;

    public RecyclerViewItemDecoration() {
        this.defConfig();
        this.init();
    }

    public RecyclerViewItemDecoration(int decorationSize) {
        this.defConfig();
        this.decorationSize = decorationSize;
        this.init();
    }

    public RecyclerViewItemDecoration(int decorationSize, int decorationColor) {
        this.defConfig();
        this.decorationSize = decorationSize;
        this.decorationColor = decorationColor;
        this.init();
    }

    public RecyclerViewItemDecoration(int decorationSize, int decorationColor, boolean isDrawAll) {
        this.defConfig();
        this.decorationSize = decorationSize;
        this.decorationColor = decorationColor;
        this.isDrawAll = isDrawAll;
        this.init();
    }

    public RecyclerViewItemDecoration(int decorationSize, int decorationColor, boolean isDrawHead, boolean isDrawFoot) {
        this.defConfig();
        this.decorationSize = decorationSize;
        this.decorationColor = decorationColor;
        this.isDrawHead = isDrawHead;
        this.isDrawFoot = isDrawFoot;
        this.init();
    }

    public RecyclerViewItemDecoration(int decorationSize, int decorationColor, boolean isDrawHead, boolean isDrawFoot, boolean isDrawLeft, boolean isDrawRight) {
        this.defConfig();
        this.decorationSize = decorationSize;
        this.decorationColor = decorationColor;
        this.isDrawHead = isDrawHead;
        this.isDrawFoot = isDrawFoot;
        this.isDrawLeft = isDrawLeft;
        this.isDrawRight = isDrawRight;
        this.init();
    }

    /**
     * Reuses an existing Paint and reads decorationColor, so callers must set that field before
     * calling this.
     */
    private void createPaint(){
        if (this.paint == null) this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.decorationColor);
    }

    /**
     * Overwrites every setting with the config's current values; constructors call it before
     * applying their own arguments, so the arguments win.
     */
    private void defConfig(){
        this.decorationConfig = RecyclerViewItemDecorationConfig.getInstance();
        if (this.decorationConfig == null) return;
        this.decorationSize = this.decorationConfig.getDecorationSize();
        this.decorationColor = this.decorationConfig.getDecorationColor();
        this.isDrawAll = this.decorationConfig.isDrawAll();
        this.isDrawHead = this.decorationConfig.isDrawHead();
        this.isDrawFoot = this.decorationConfig.isDrawFoot();
        this.isDrawLeft = this.decorationConfig.isDrawLeft();
        this.isDrawRight = this.decorationConfig.isDrawRight();
    }

    private void init(){
        this.createPaint();
    }

    public int getDecorationColor() {
        return decorationColor;
    }

    public int getDecorationSize() {
        return decorationSize;
    }

    /**
     * Computes insets for one item. Inner gaps are one decorationSize on the bottom and right of
     * each item, and outer edges gain or lose that gap depending on the flags. For a missing
     * adapter or another kind of layout manager it returns early, keeping the zero insets from
     * super.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent == null) return;
        if (parent.getAdapter() == null) return;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) && !(layoutManager instanceof GridLayoutManager)) return;
        int childPosition = parent.getChildAdapterPosition(view);
        // Uses the adapter item count from state rather than the attached child count, so the last
        // item is found by adapter position.
        int childCount = state.getItemCount();
        int top = 0, left = 0, bottom = 0, right = 0;
        // GridLayoutManager extends LinearLayoutManager, so the grid case has to be tested before
        // the linear one.
        if (layoutManager instanceof  GridLayoutManager){
            // GridLayoutManager
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            // Ceiling division: with spanCount 3 and 7 items, 7/3 = 2, plus 1 for the remainder,
            // gives 3 rows; item 5 is then column 2, row 1. Each item is counted as one span cell.
            int rowCount = childCount/spanCount + (childCount%spanCount > 0 ? 1 : 0);
            int columnPosition = childPosition%spanCount;
            int rowPosition = childPosition/spanCount;
            // Starts with the inner gap on bottom and right; the edge rules below add top or left
            // only on the first row or column and drop bottom or right on the last.
            bottom = this.decorationSize;
            right = this.decorationSize;
            if (gridLayoutManager.getOrientation() != OrientationHelper.HORIZONTAL){
                // 纵向
                if (columnPosition == 0){
                    if (this.isDrawAll || this.isDrawLeft) left = this.decorationSize;
                } else if (columnPosition == (spanCount - 1)){
                    if (!this.isDrawAll && !this.isDrawRight) right = 0;
                }
                // With a single row the first branch matches, so that row keeps its bottom gap.
                if (rowPosition == 0){
                    if (this.isDrawAll || this.isDrawHead) top = this.decorationSize;
                } else if (rowPosition == (rowCount -1)){
                    if (!this.isDrawAll && !this.isDrawFoot) bottom = 0;
                }
            } else {
                // 横向：行对应左右两端，列对应上下两端
                if (rowPosition == 0){
                    if (this.isDrawAll || this.isDrawHead) left = this.decorationSize;
                } else if (rowPosition == (rowCount -1)){
                    if (!this.isDrawAll && !this.isDrawFoot) right = 0;
                }
                if (columnPosition == 0){
                    if (this.isDrawAll || this.isDrawRight) top = this.decorationSize;
                } else if (columnPosition == (spanCount - 1)){
                    if (!this.isDrawAll && !this.isDrawLeft) bottom = 0;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager){
            // LinearLayoutManager
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.getOrientation() != OrientationHelper.HORIZONTAL){
                // 纵向
                bottom = this.decorationSize;
                if (childPosition == 0){
                    if (this.isDrawAll || this.isDrawHead) top = this.decorationSize;
                    else top = 0;
                } else if (childPosition == (childCount - 1)){
                    if (!this.isDrawAll && !this.isDrawFoot) bottom = 0;
                }
                if (this.isDrawAll || this.isDrawLeft) left = this.decorationSize;
                if (this.isDrawAll || this.isDrawRight) right = this.decorationSize;
            } else {
                // 横向
                right = this.decorationSize;
                if (childPosition == 0){
                    if (this.isDrawAll || this.isDrawHead) left = this.decorationSize;
                    else left = 0;
                } else if (childPosition == (childCount - 1)){
                    if (!this.isDrawAll && !this.isDrawFoot) right = 0;
                }
                if (this.isDrawAll || this.isDrawLeft) bottom = this.decorationSize;
                if (this.isDrawAll || this.isDrawRight) top = this.decorationSize;
            }
        }
        outRect.set(left, top, right, bottom);
    }

    public boolean isDrawAll() {
        return isDrawAll;
    }

    public boolean isDrawFoot() {
        return isDrawFoot;
    }

    public boolean isDrawHead() {
        return isDrawHead;
    }

    public boolean isDrawLeft() {
        return isDrawLeft;
    }

    public boolean isDrawRight() {
        return isDrawRight;
    }

    /**
     * Paints the insets recorded for each attached child, which include offsets from every
     * decoration on the RecyclerView. Top and bottom strips extend across the left and right
     * insets to fill the corners, while the side strips cover only the child's height.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) && !(layoutManager instanceof GridLayoutManager)) return;
        boolean oldClipToPadding = parent.getClipToPadding();
        // Turns off padding clipping so that strips lying in the padding area get drawn.
        if (oldClipToPadding) parent.setClipToPadding(false);
        if (this.paint == null) this.createPaint();
        for(int i=0; i < parent.getChildCount(); i++){
            View childView = parent.getChildAt(i);
            int leftDecorationWidth = layoutManager.getLeftDecorationWidth(childView);
            int topDecorationHeight = layoutManager.getTopDecorationHeight(childView);
            int rightDecorationWidth = layoutManager.getRightDecorationWidth(childView);
            int bottomDecorationHeight = layoutManager.getBottomDecorationHeight(childView);
            if (leftDecorationWidth > 0) c.drawRect(childView.getLeft() - leftDecorationWidth, childView.getTop(), childView.getLeft(), childView.getBottom(), this.paint);
            if (topDecorationHeight > 0) c.drawRect(childView.getLeft() - leftDecorationWidth, childView.getTop() - topDecorationHeight, childView.getRight() + rightDecorationWidth, childView.getTop(), this.paint);
            if (rightDecorationWidth > 0) c.drawRect(childView.getRight(), childView.getTop(), childView.getRight() + rightDecorationWidth, childView.getBottom(), this.paint);
            if (bottomDecorationHeight > 0) c.drawRect(childView.getLeft() - leftDecorationWidth, childView.getBottom(), childView.getRight() + rightDecorationWidth, childView.getBottom() + bottomDecorationHeight, this.paint);
        }
    }

    /**
     * Updates the existing paint in place, so the next onDraw uses the new color.
     */
    public void setDecorationColor(int decorationColor) {
        this.decorationColor = decorationColor;
        if (this.paint == null) this.createPaint();
        else this.paint.setColor(decorationColor);
    }

    /**
     * Only affects offsets computed after this call; nothing here requests a relayout.
     */
    public void setDecorationSize(int decorationSize) {
        this.decorationSize = decorationSize;
    }

    public void setDrawAll(boolean isDrawAll) {
        this.isDrawAll = isDrawAll;
    }

    public void setDrawFoot(boolean isDrawFoot) {
        this.isDrawFoot = isDrawFoot;
    }

    public void setDrawHead(boolean isDrawHead) {
        this.isDrawHead = isDrawHead;
    }

    public void setDrawLeft(boolean isDrawLeft) {
        this.isDrawLeft = isDrawLeft;
    }

    public void setDrawRight(boolean isDrawRight) {
        this.isDrawRight = isDrawRight;
    }
}
