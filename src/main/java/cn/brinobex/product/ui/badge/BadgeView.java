/*
 * Draws a rounded badge panel, holding text or a plain dot, over a target view, and lets the user
 * drag it away with a stretching neck. Programmatic badges go through bindView, which wraps the
 * target in a BadgeLayout; updateView then sizes panelRect from the text and padding, and
 * updateLayout places it by matching a panel anchor to a target anchor. XML badges size themselves
 * from panelRect in onMeasure instead. On touch down the view leaves its parent and is re-added
 * full size to the root view group. On release it plays a move-back animation when the panel is
 * within touchMoveMax, and a cancel animation beyond it. panelRect, textRect and touchRect are
 * shared by every draw, and isTouch or a running animation blocks relayout and setter calls that
 * check isProhibitOperation.
 */
package cn.brinobex.product.ui.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.brinobex.product.R;
import cn.brinobex.product.util.ProductLog;

/**
 * 为指定View添加一个可拖拽的小圆点、数字、文字等，拖拽到一定程度小圆点会断开
 *
 * 如果要显示红色圆点，可设置panelColor为Color.RED，textColor为Color.TRANSPARENT
 */
public class BadgeView extends View {

    /**
     * Used only as the tag for warnings written by logw.
     */
    private final String TAG = getClass().getSimpleName();


    /**
     * 最大固定圆和最小固定圆的直径所占面板高度的比值
     */
    private final float MAX_FIXED_ROUND_RATIO = 0.85f;
    /**
     * Both ratios are multiplied by the panel height in updateView to give maxFixedRound and
     * minFixedRound; a 20 px tall panel gives 17 and 7.
     */
    private final float MIN_FIXED_ROUND_RATIO = 0.35f;

    /** 触摸up，路径动画执行时长的基础值  单位：毫秒*/
    private final int TOUCH_UP_IN_MOVE_MAX_ANIM_DEF_DURATION = 240;

    /** 将BadgeView绑定到此View上*/
    private View targetView = null;
    /** BadgeView上显示的文本*/
    private String textStr = "";
    /** BadgeView上文本的尺寸*/
    private int textSize = 0;
    /** 包裹文本的矩形*/
    private Rect textRect = null;
    /** 包裹背景的矩形的矩形*/
    private Rect panelRect = null;
    /** 手指触摸到的地方的矩形，宽高和panelRect的宽高相等*/
    private Rect touchRect = null;

    /** 路径绘制时固定圆的最大半径值*/
    private int maxFixedRound = 0;
    /** 路径绘制时固定圆的最小半径值*/
    private int minFixedRound = 0;
    /** panelRect超出touchMoveMax绘制路径失败的话，会把isMoveOutMax设置为true，然后直接绘制正常的panelRect矩形*/
    private boolean isMoveOutMax = false;

    /** 面板画笔*/
    private Paint panelPaint = null;
    /** 面板颜色*/
    private int  panelColor = Color.rgb(232, 78, 64);
    /** 文本颜色*/
    private int textColor = Color.WHITE;

    /** 最大移动距离*/
    private int touchMoveMax = 0;
    /** 触摸抬起时，未超出最大移动距离会播放的回弹动画*/
    private  BadgeMoveBackAnim touchUpMoveBackAnim = null;

    /** 是否允许拖拽*/
    private boolean isAllowDrag = true;


    // 取消时候的动画
    private BadgeAnim cancleAnim = null;
    // 动画执行周期
    private int animDuration = TOUCH_UP_IN_MOVE_MAX_ANIM_DEF_DURATION;

    // BadgeView状态改变的监听
    private OnBadgeChangeListener onBadgeChangeListener = null;


    // BadgeView在按照所设置的gravity显示后，进一步设置偏移量，目的
    // 是让该badge的显示的中心位置或者四个顶点可以满足设置的效果:
    // 比如，gravity设置的是CENTER，现在想靠右一点，靠下一点
    private int shiftingX = 0;// x轴上的偏移量
    /**
     * Both shifts are subtracted from gravityPoint, and updateDistance places the panel at
     * targetGravityPoint minus gravityPoint, so a positive shiftingX moves the panel right and a
     * positive shiftingY moves it down.
     */
    private int	shiftingY = 0;// Y轴上的偏移量


    /** 这个就是panelRect外面的 仅有一个padding值*/
    private int padding = 0;
    /** 面板和固定圆绘制的半径*/
    private int panelRadius = 0;

    /**
     * Selects which of nine anchor points of the panel is aligned; init sets CENTER.
     */
    private int thisGravity = 0;
    /**
     * Selects which anchor point on the target's hit rect the panel anchor is placed on; init sets
     * RIGHT|TOP, which is also the fallback in updateTargetGravityXY.
     */
    private int thisTargetGravity = 0;

    /**
     * Anchor inside panelRect measured with the panel moved to the origin, minus the shifting
     * values.
     */
    private Point gravityPoint;
    /**
     * Anchor on the target's hit rect, in the coordinates of the target's parent.
     */
    private Point targetGravityPoint;
    /**
     * Top-left of panelRect saved in touchDown; backTouch moves the panel back to it.
     */
    private Point touchDownOffset;

    /** 包裹此badgeView的ViewGroup的容器*/
    private ViewGroup touchDownParentView = null;
    /** 最跟部的根ViewGroup*/
    private ViewGroup rootViewGroup;

    /** 记录手指触碰BadgeView，手指移动的坐标，用来计算偏移量*/
    private float touchX = 0, touchY = 0;
    /**
     * Set in touchDown and cleared in touchUp; while set, isProhibitOperation blocks relayout and
     * onMeasure falls back to the default measuring.
     */
    private boolean isTouch = false;

    /** 是否处于绘制路径的状态*/
    private boolean isQuad = false;
    /** 是否是通过xml添加的，通过xml添加的BadgeView传值的方式会有所变化*/
    private boolean isAddXml = false;

    /**
     * Transparent placeholder inserted at this view's slot in an XML parent while dragging, so the
     * siblings do not shift; backTouch and cancle remove it.
     */
    private View seizeView = null;

    /** 一些默认设置*/
    private BadgeConfig badgeConfig = null;

    /**
     * Programmatic construction leaves isAddXml false, so nothing is sized until bindView supplies
     * a target.
     */
    public BadgeView(Context context) {
        super(context);
        isAddXml = false;
        init(context, null);
    }

    /**
     * XML construction sets isAddXml before init, so init sizes the panel immediately and
     * onMeasure reports the panel size.
     */
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isAddXml = true;
        init(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isAddXml = true;
        init(context, attrs);
    }

    /**
     * Does nothing until touchDown has recorded the parent. The placeholder is given this view's
     * own LayoutParams object, resized to the panel for XML badges, so it takes the same space.
     */
    private void addSeizeView(){
        if(touchDownParentView == null){
            return;
        }

        if(this.seizeView == null) {
            this.seizeView = new View(getContext());
            this.seizeView.setBackgroundColor(Color.TRANSPARENT);
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(isAddXml){
            layoutParams.width = this.panelRect.width();
            layoutParams.height = this.panelRect.height();
        }

        // A view may have only one parent, so the reused placeholder is detached from any earlier
        // parent before it is added again.
        if(this.seizeView.getParent() != null){
            ((ViewGroup)this.seizeView.getParent()).removeView(this.seizeView );
        }

        this.seizeView.setLayoutParams(layoutParams);
        // The placeholder is inserted at this view's current index, just before touchDown removes
        // this view, so it takes over the exact slot.
        int index = this.touchDownParentView.indexOfChild(this);
        this.touchDownParentView.addView(this.seizeView , index, layoutParams);
    }

    /**
     * One paint draws both the panel and the text; drawPanel switches its color between panelColor
     * and textColor on each draw.
     */
    private void createBackgroundPaint(){
        if(panelPaint == null) {
            this.panelPaint = new Paint();
        }

        // 抗锯齿
        this.panelPaint.setAntiAlias(true);
        // 文本大小
        this.panelPaint.setTextSize(this.textSize);
        // 面板颜色
        this.panelPaint.setColor(this.panelColor);
    }


    /**
     * A single move-back animation is kept and reused, and only its end point, distance and
     * duration are updated on each release.
     */
    private void createMoveBackAnim(int duration, Point animEnd, Point distance){
        if(this.touchUpMoveBackAnim == null){
            this.touchUpMoveBackAnim = new BadgeMoveBackAnim(this, animEnd, distance);
        }else{
            touchUpMoveBackAnim.setAnimEnd(animEnd);
            touchUpMoveBackAnim.setDistance(distance);
        }
        touchUpMoveBackAnim.setDuration(duration);
    }

    /**
     * Defaults from BadgeConfig replace the field initializers; init later lets XML attributes
     * override them. If getInstance returns null, the initializers stay.
     */
    private void defConfig(){
        badgeConfig = BadgeConfig.getInstance(this);

        if(badgeConfig == null){
            return;
        }

        textSize = badgeConfig.getTextSize();
        touchMoveMax = badgeConfig.getTouchMoveMax();
        padding = badgeConfig.getPadding();
        textColor = badgeConfig.getTextColor();
        panelColor = badgeConfig.getPanelColor();
        isAllowDrag = badgeConfig.isAllowDrag();
    }


    // 画面板
    private void drawPanel(Canvas canvas){
        // The corner radius is half of the shorter panel side and is recomputed here whenever it
        // is not yet positive.
        if(panelRadius <= 0) {
            updatePar();
        }

        // The paint is set back to panelColor on every draw, because the text step at the end
        // leaves it in textColor.
        if(this.panelPaint == null){
            createBackgroundPaint();
        }else{
            this.panelPaint.setColor(this.panelColor);
        }

        // 画一个面板中固定的圆
        if(isQuad && !isMoveOutMax && isAllowDrag) {
            // The neck is drawn only during a drag that has not yet passed the limit; a
            // touchMoveMax of zero is refilled from the config first.
            if (touchMoveMax <= 0 && badgeConfig != null) {
                touchMoveMax = badgeConfig.getTouchMoveMax();
            }

            // zoom is the distance between the centers of the moving panel and the touch-down rect
            // divided by touchMoveMax: 0 at the start position and 1 at the limit. If touchMoveMax
            // is still 0, the float division gives infinity or NaN, which fails the range check
            // below.
            float zoom = 1.0f * BadgeUtil.rectCenterDistance(this.panelRect, this.touchRect) / touchMoveMax;

            if(0f <= zoom && zoom <= 1f){
                // The cast applies before the halving. With min 7, max 17 and zoom 0.5 this gives
                // (int)(7 + 10 * 0.5) / 2 = 6. Zoom 0 gives 8 and zoom 1 gives 3, so the circle
                // left at the touch point shrinks as the drag lengthens.
                int fixedRound = (int) (minFixedRound + (maxFixedRound - minFixedRound) * (1 - zoom)) / 2;

                // 画出一个固定的圆形，位置是手指触摸之处
                canvas.drawCircle(touchRect.centerX(), touchRect.centerY(), fixedRound, panelPaint);
                Path path = new Path();

                // f and t are equal squares of side 2 * fixedRound, centered on the touch-down
                // point and on the current panel center.
                Rect f = new Rect(touchRect.centerX() - fixedRound, touchRect.centerY() - fixedRound, touchRect.centerX() + fixedRound, touchRect.centerY() + fixedRound);
                Rect t = new Rect(panelRect.centerX() - fixedRound, panelRect.centerY() - fixedRound, panelRect.centerX() + fixedRound, panelRect.centerY() + fixedRound);

                // Two points are taken from each square by BadgeUtil.getRoundPoints, each time
                // with the other square as reference; they become the four corners of the neck.
                PointF[] fp = BadgeUtil.getRoundPoints(f, t);
                PointF[] tp = BadgeUtil.getRoundPoints(t, f);

                PointF[] fp1 = new PointF[]{tp[0], tp[1]};

                int distanceX = (panelRect.centerX() - touchRect.centerX());
                int distanceY = (panelRect.centerY() - touchRect.centerY());

                // The control point is the midpoint between the two centers. A touch center at
                // (100,100) and a panel center at (160,40) give (130,70).
                Point cp = new Point(touchRect.centerX() + distanceX / 2, touchRect.centerY() + distanceY / 2);

                // The path goes from fp[0], curves to tp[0], runs straight to tp[1] and curves
                // back to fp[1]. Both curves bend toward the midpoint, which narrows the filled
                // shape in the middle.
                path.reset();
                path.moveTo(fp[0].x, fp[0].y);//起点
                path.quadTo(cp.x, cp.y, fp1[0].x, fp1[0].y);
                path.lineTo(fp1[1].x, fp1[1].y);
                path.quadTo(cp.x, cp.y, fp[1].x, fp[1].y);

                path.close();

                // 画路径
                canvas.drawPath(path, panelPaint);
            }else{
                // Once set, the flag stays until the next touchDown or touchUpRest, so the neck
                // does not come back even if the finger returns. touchUp then treats the release
                // as a cancel.
                isMoveOutMax = true;
            }
        }

        // 画圆角矩形面板
        canvas.drawRoundRect(panelRect.left, panelRect.top, panelRect.right, panelRect.bottom, panelRadius, panelRadius, panelPaint);

        // 将panelPaint的颜色色值设置成文本的颜色的，以便文本的绘制
        if(!BadgeUtil.isNull(textStr)){
            // The text is drawn with textRect.bottom as its baseline. textRect has already been
            // centered in the panel by updateTextRect.
            this.panelPaint.setColor(this.textColor);

            this.panelPaint.setTextSize(textSize);
            // 在矩形上绘制文本
            canvas.drawText(textStr, textRect.left, textRect.bottom, panelPaint);
        }
    }

    /** 查找RootView*/
    private void findRootView(View touchDownView){
        // The root comes from getRootView; only if that gives null is the parent chain walked by
        // hand.
        if(touchDownView == null){
            return;
        }

        this.rootViewGroup = (ViewGroup) touchDownView.getRootView();

        if(this.rootViewGroup == null){
            findRootViewGroup(touchDownView);
        }
    }

    /**
     * Recurses up through parents that are Views. The topmost view, the one with no View parent,
     * is stored only if it is a ViewGroup; otherwise rootViewGroup is left unchanged.
     */
    private void findRootViewGroup(View touchDownView){
        if(touchDownView == null){
            return;
        }

        if(touchDownView.getParent() != null && touchDownView.getParent() instanceof View){
            findRootViewGroup((View) touchDownView.getParent());
        }else if(touchDownView instanceof ViewGroup){
            this.rootViewGroup = (ViewGroup)touchDownView;
        }
    }

    /**
     * Order matters: config defaults come first, then XML attributes override them, and only after
     * that does updateView size an XML badge from the final values.
     */
    private void init(Context context, AttributeSet attrs){
        defConfig();

        // 初始化矩形
        this.textRect = new Rect();
        this.panelRect = new Rect();
        this.touchRect = new Rect();

        setBackgroundColor(Color.TRANSPARENT);

        // 解析xml添加到父布局中的BadgeView
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
            if(typedArray != null) {
                // TypedArray.getString returns null when the attribute is absent, so textStr can
                // be null for XML badges without text.
                textStr = typedArray.getString(R.styleable.BadgeView_text);
                textSize = typedArray.getDimensionPixelSize(R.styleable.BadgeView_text_size, textSize);
                textColor = typedArray.getColor(R.styleable.BadgeView_text_color, textColor);
                panelColor = typedArray.getColor(R.styleable.BadgeView_panel_color, panelColor);
                padding = typedArray.getDimensionPixelSize(R.styleable.BadgeView_all_padding, padding);
                isAllowDrag = typedArray.getBoolean(R.styleable.BadgeView_is_allow_drag, isAllowDrag);
                touchMoveMax = typedArray.getDimensionPixelSize(R.styleable.BadgeView_touch_move_max, touchMoveMax);

                typedArray.recycle();
            }
        }

        if(isAddXml){
            updateView();
        }

        this.gravityPoint = new Point();
        this.targetGravityPoint = new Point();
        this.touchDownOffset = new Point();

        thisGravity = Gravity.CENTER;
        thisTargetGravity = Gravity.RIGHT | Gravity.TOP;

        // Reset to zero so the radius is recomputed lazily from panelRect on the next invalidate
        // or draw.
        panelRadius = 0;

        // Called last so the paint takes the final textSize and panelColor; a paint already
        // created by updateView is reused and refreshed.
        createBackgroundPaint();
    }

    /**
     * True once bindView has stored a target; XML badges never get one.
     */
    private boolean isBadge(){
        return this.targetView != null;
    }

    private boolean isCancleAnimRuning(){
        if(this.cancleAnim != null){
            return this.cancleAnim.isRunning();
        }

        return false;
    }

    /**
     * True while either animation runs or a finger is down. updateView, updateLayout, bindView and
     * setAllowDrag return early in that case.
     */
    private boolean isProhibitOperation(){
        return isTouchAnimRuning() || isCancleAnimRuning() || isTouch;
    }

    private boolean isTouchAnimRuning(){
        if(this.touchUpMoveBackAnim != null){
            return this.touchUpMoveBackAnim.isRunning();
        }

        return false;
    }


    private void logw(String msg){
        if(msg == null){
            return;
        }

        Log.w(TAG, msg);
    }

    // 根据偏移量更新面板的位置
    private void panelOffset(int disX, int disY){
        // After every move the text rect is re-centered, so the text follows the panel.
        this.panelRect.offset(disX, disY);
        updateTextRect();
    }

    // 定位到指定位置
    private void panelOffsetTo(int toX, int toY){
        // Moves the panel's top-left to an absolute position without changing its size.
        this.panelRect.offsetTo(toX, toY);
        updateTextRect();
    }

    private void removeSeizeView(){
        if(this.touchDownParentView != null&& this.seizeView != null){
            this.touchDownParentView.removeView(this.seizeView);
        }
    }

    private void removeThisInParent(){
        // Errors while detaching are logged through ProductLog and not rethrown.
        try{
            if(getParent() == null){
                return;
            }

            ((ViewGroup)getParent()).removeView(this);

        }catch (Exception e){
            ProductLog.error(e);
        }
    }

    // 触摸按下时
    private void touchDown(MotionEvent event){
        // A detached view cannot start a drag. The steps below must run in order: flags, saved
        // offset, screen position taken before removal, reparenting, then the touch rect and the
        // raw coordinates.
        if(getParent() == null){
            return;
        }

        //已经进入触摸事件
        this.isTouch = true;
        // 能触摸进来，就一定进入到绘制贝塞尔曲线的环节中了
        this.isQuad = true;
        // 每次按下时重置超出最大移动距离的标记
        this.isMoveOutMax = false;

        // 保存按下时面板左上角的位置
        touchDownOffset.x = panelRect.left;
        // backTouch later returns the panel to this top-left.
        touchDownOffset.y = panelRect.top;

        // The screen position has to be read while the view is still attached to its old parent.
        int[] xy=new int[2];
        // 获得BadgeView在屏幕上左上角的绝对坐标
        getLocationOnScreen(xy);

        // 所有上级View不要拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);

        // 保存BadgeView的父容器
        touchDownParentView = (ViewGroup) getParent();

        // Only XML badges need a placeholder; for programmatic badges backTouch calls bindView to
        // re-add the view around the target.
        if(isAddXml) {
            // 创建占位布局
            addSeizeView();
        }

        // 将BadgeView从父布局中移除
        touchDownParentView.removeView(this);

        // 测量的尺寸值发生了变化，必须要重新测量绘制
        setMeasuredDimension(-1, -1);
        // Re-added to the root with MATCH_PARENT params, so the dragged panel can be drawn
        // anywhere over the window. panelRect is then shifted by the old screen position.
        rootViewGroup.addView(this, new FrameLayout.LayoutParams(-1, -1));

        // 重定位一下摆放的位置，目的就是让其左上角处在未放之前在屏幕上的位置一样
        panelOffset(xy[0], xy[1]);

        // invalidate also refreshes panelRadius before the next draw.
        invalidate();

        // 落点的所占位置就变成手指当前所处的位置了
        updateTouchRect(panelRect);

        // Raw screen coordinates are used because the view changes parent during the gesture, so
        // coordinates local to the view would jump.
        this.touchX = event.getRawX();
        this.touchY = event.getRawY();
    }

    /**
     * Moves the panel by the raw distance since the previous event. A move from (200,300) to
     * (212,295) shifts it by (12,-5); fractions are dropped on each event.
     */
    private void touchMove(MotionEvent event){
        // 求出了手指移动的实际距离
        int moveX=(int)(event.getRawX()-touchX);
        int moveY=(int)(event.getRawY()-touchY);

        // 重新矫正小圆点的位置
        panelOffset(moveX, moveY);

        // 重绘
        invalidate();

        // The listener is notified on every move event, not only when the drag starts.
        if(onBadgeChangeListener != null){
            onBadgeChangeListener.onDragChanged();
        }

        // Saving the position makes the next move event relative to this one.
        touchX = event.getRawX();
        touchY = event.getRawY();
    }



    // 触摸提起时
    private void touchUp(MotionEvent event, View touchDownView){
        // A programmatic badge without a target returns here, before isTouch is cleared.
        if(!isAddXml && touchDownView == null){
            return;
        }

        //触摸事件已经走完
        this.isTouch = false;

        // 记录当前创建的panelRect与touchRect之间的距离长度
        int distance = BadgeUtil.rectCenterDistance(this.panelRect, this.touchRect);

        // 重点来了，这个if就是记录是否分离
        if (distance <= touchMoveMax && !this.isMoveOutMax) {

            //计算出分割距离
            Point cPoint = new Point();
            // cPoint is how far the panel center lies from the touch-down center.
            cPoint.x = this.panelRect.centerX()-this.touchRect.centerX();
            cPoint.y = this.panelRect.centerY()-this.touchRect.centerY();

            Point endPoint = new Point();
            // Subtracting that offset from the current top-left gives the top-left at touch down.
            // A panel at (140,20) with an offset of (30,-40) ends at (110,60).
            endPoint.x = this.panelRect.left - cPoint.x;
            endPoint.y = this.panelRect.top - cPoint.y;

            // The duration scales with how far the panel was pulled: a distance of 60 with a max
            // of 120 and animDuration 240 gives 120 ms.
            int duration = (int) (1f * distance / touchMoveMax *animDuration);
            createMoveBackAnim(duration, endPoint, cPoint);

            this.touchUpMoveBackAnim.start();
        } else {
            // 如果cancleAnim存在，并且在执行中，返回
            if(this.cancleAnim != null && this.cancleAnim.isRunning()){
                // A second release while the cancel animation is running does not start it again.
                return;
            }

            // 获取panelRect的中心点
            PointF cp=new PointF();
            cp.x = this.panelRect.centerX();
            cp.y = this.panelRect.centerY();

            // The cancel animation gets a snapshot bitmap of the panel and its center point. While
            // it runs, onDraw hands all drawing to it.
            cancleAnim = new BadgeAnim(getPanelBitmap(), cp, this);
            cancleAnim.start();
        }
    }


    /**
     * 修正标志
     * */
    private void touchUpRest(){
        // 恢复一个判断值
        this.isQuad = false;
        // Clearing both flags stops drawPanel from drawing the neck; backTouch and cancle call
        // this first.
        this.isMoveOutMax = false;
    }

    // panelPoint与targetPoint之间的距离
    private void updateDistance(){
        // The panel's top-left becomes targetGravityPoint minus gravityPoint. A target top-right
        // of (300,50) and a 24×24 panel anchored at its center (12,12) give (288,38), so the panel
        // center sits on the target's corner.
        if(targetView == null){
            return;
        }

        if(this.textRect != null && this.panelRect != null){
            int l = this.targetGravityPoint.x - this.gravityPoint.x;
            int t = this.targetGravityPoint.y - this.gravityPoint.y;

            panelOffsetTo(l, t);
        }
    }

    // 根据设置的gravity,计算gravityPoint坐标，并无其他作用，只是计算dis值使用
    private void updateGravityXY(){
        // XML badges are never positioned this way; they rely on their own layout.
        if(isAddXml){
            logw("通过xml添加的小圆点不支持updateGravityXY");
            return;
        }

        if(targetView == null){
            return;
        }

        if(this.panelRect == null){
            this.panelRect = new Rect();
        }

        // The panel is moved to the origin first, so gravityPoint is measured from the panel's own
        // top-left; its size is kept.
        panelRect.offsetTo(0, 0);

        // Covers the nine combinations that setGravityPoint accepts; any other value falls back to
        // the center.
        switch (this.thisGravity) {
            case Gravity.CENTER:
                this.gravityPoint.x = this.panelRect.centerX();
                this.gravityPoint.y = this.panelRect.centerY();
                break;

            case Gravity.LEFT|Gravity.BOTTOM:
                this.gravityPoint.x = this.panelRect.left;
                this.gravityPoint.y = this.panelRect.bottom;
                break;

            case Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM:
                this.gravityPoint.x = this.panelRect.centerX();
                this.gravityPoint.y = this.panelRect.bottom;
                break;

            case Gravity.RIGHT|Gravity.BOTTOM:
                this.gravityPoint.x = this.panelRect.right;
                this.gravityPoint.y = this.panelRect.bottom;
                break;

            case Gravity.LEFT|Gravity.CENTER_VERTICAL:
                this.gravityPoint.x = this.panelRect.left;
                this.gravityPoint.y = this.panelRect.centerY();
                break;

            case Gravity.RIGHT|Gravity.CENTER_VERTICAL:
                this.gravityPoint.x = this.panelRect.right;
                this.gravityPoint.y = this.panelRect.centerY();
                break;

            case Gravity.RIGHT|Gravity.TOP:
                this.gravityPoint.x = this.panelRect.right;
                this.gravityPoint.y = this.panelRect.top;
                break;

            case Gravity.LEFT|Gravity.TOP:
                this.gravityPoint.x = this.panelRect.left;
                this.gravityPoint.y = this.panelRect.top;
                break;

            case Gravity.CENTER_HORIZONTAL|Gravity.TOP:
                this.gravityPoint.x = this.panelRect.centerX();
                this.gravityPoint.y = this.panelRect.top;
                break;

            default:
                this.gravityPoint.x = this.panelRect.centerX();
                this.gravityPoint.y = this.panelRect.centerY();
                break;
        }

        // 微调badgePoint点坐标
        this.gravityPoint.x -= shiftingX;
        this.gravityPoint.y -= shiftingY;
    }

    /**
     * The three steps must run in this order, since updateDistance subtracts the two points
     * computed before it. Calls during a drag or an animation are dropped with a warning.
     */
    private void updateLayout(){
    	if(isProhibitOperation()){
            logw("当前处于禁止操作状态,禁止操作状态:动画执行中、执行触摸事件");
    		return;
    	}

        if(isAddXml){
            logw("通过xml添加的小圆点不支持updateLayout");
            return;
        }

        if(targetView == null){
            return;
        }

        // 计算运动原点的坐标
        updateGravityXY();
        // 计算目标点的坐标
        updateTargetGravityXY();
        // 计算运动原点坐标与目标点坐标之间的距离
        updateDistance();

        invalidate();
    }

    // 更新半径大小的值
    private void updatePar(){
        // Half the shorter side rounds the ends fully: a 40×24 panel gets radius 12, so a square
        // panel becomes a circle.
        if(this.panelRect != null){
            panelRadius = Math.min(this.panelRect.width(), this.panelRect.height()) / 2;
        }
    }

    // 计算target的坐标点，targetGravity解释为panelPoint点要去靠target点的哪个边
    private void updateTargetGravityXY(){
        // getHitRect gives the target's bounds in its parent's coordinates.
        if(isAddXml){
            logw("通过xml添加的小圆点不支持updateTargetGravityXY");
            return;
        }

        if(targetView == null){
            return;
        }

        Rect rootRect = new Rect();
        targetView.getHitRect(rootRect);

        // A target that is not laid out yet has an empty hit rect, and the previous target point
        // is kept.
        if(rootRect.width() == 0 && rootRect.height() == 0){
            return;
        }

        switch (this.thisTargetGravity) {
            case Gravity.CENTER:
                this.targetGravityPoint.x = rootRect.centerX();
                this.targetGravityPoint.y = rootRect.centerY();
                break;

            case Gravity.LEFT|Gravity.BOTTOM:
                this.targetGravityPoint.x = rootRect.left;
                this.targetGravityPoint.y = rootRect.bottom;
                break;

            case Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM:
                this.targetGravityPoint.x = rootRect.centerX();
                this.targetGravityPoint.y = rootRect.bottom;
                break;

            case Gravity.RIGHT|Gravity.BOTTOM:
                this.targetGravityPoint.x = rootRect.right;
                this.targetGravityPoint.y = rootRect.bottom;
                break;

            case Gravity.LEFT|Gravity.CENTER_VERTICAL:
                this.targetGravityPoint.x = rootRect.left;
                this.targetGravityPoint.y = rootRect.centerY();
                break;

            case Gravity.RIGHT|Gravity.CENTER_VERTICAL:
                this.targetGravityPoint.x = rootRect.right;
                this.targetGravityPoint.y = rootRect.centerY();
                break;

            case Gravity.RIGHT|Gravity.TOP:
                this.targetGravityPoint.x = rootRect.right;
                this.targetGravityPoint.y = rootRect.top;
                break;

            case Gravity.LEFT|Gravity.TOP:
                this.targetGravityPoint.x= rootRect.left;
                this.targetGravityPoint.y= rootRect.top;
                break;

            case Gravity.CENTER_HORIZONTAL|Gravity.TOP:
                this.targetGravityPoint.x= rootRect.centerX();
                this.targetGravityPoint.y = rootRect.top;
                break;

            default:
                this.targetGravityPoint.x= rootRect.right;
                this.targetGravityPoint.y = rootRect.top;
                break;

        }
    }

    // 调整textRect与panelRect重合
    private void updateTextRect(){
        // Centers textRect in panelRect. A panel of (0,0,40,24) and text of 30×14 put the text's
        // top-left at (5,5).
        if(this.textRect != null && this.panelRect != null){
            this.textRect.offsetTo(this.panelRect.centerX() - (textRect.width() / 2), this.panelRect.centerY() - (textRect.height() / 2));
        }
    }
    // 更新手指按下时接触面矩阵的位置
    private void updateTouchRect(Rect currentRect){
        // The argument is only tested for null; otherwise the edges are copied from panelRect.
        // touchRect therefore stays fixed at the drag start while panelRect moves.
        if(currentRect == null){
            this.touchRect.left = 0;
            this.touchRect.top = 0;
            this.touchRect.right = 0;
            this.touchRect.bottom = 0;

        }else{
            if(this.touchRect == null){
                this.touchRect = new Rect();
            }

            this.touchRect.left = panelRect.left;
            this.touchRect.top = panelRect.top;

            this.touchRect.right = panelRect.right;
            this.touchRect.bottom = panelRect.bottom;
        }
    }

    // 手动更新ui
    private void updateView(){
    	// Rebuilds both rects at the origin from the text, textSize and padding, and then
    	// positions the panel by binding or by measuring.
    	if(isProhibitOperation()){
    		logw("当前处于禁止操作状态,禁止操作状态:动画执行中、执行触摸事件");
    		return;
    	}

        if(!isAddXml){
            if(targetView == null){
                return;
            }
        }

		if (this.panelPaint == null) {
			createBackgroundPaint();
		}

		if (this.textRect == null) {
			this.textRect = new Rect();
		}

		if (this.panelRect == null) {
			this.panelRect = new Rect();
		}

        this.textRect.left = 0;
        this.textRect.top = 0;
        this.textRect.right = 0;
        this.textRect.bottom = 0;

        this.panelRect.left = 0;
        this.panelRect.top = 0;
        this.panelRect.right = 0;
        this.panelRect.bottom = 0;

        // 如果本身设置的文本不为空的话
        if(!BadgeUtil.isNull(textStr)){
            Rect textBound = new Rect();

            // The height comes from the glyph bounds, and the width from measureText, the advance
            // width.
            this.panelPaint.setTextSize(this.textSize);
            this.panelPaint.getTextBounds(this.textStr, 0, this.textStr.length(), textBound);

            // 原先的textRect还是有点小，再次矫正一下
            float fontRealWidth= this.panelPaint.measureText(textStr);
            this.textRect.right = (int) (this.textRect.left + fontRealWidth);
            this.textRect.bottom = this.textRect.top + textBound.height();

            // panelRect的调整
            this.panelRect.right = this.panelRect.left + this.textRect.width() + padding * 2;
            this.panelRect.bottom = this.panelRect.top + this.textRect.height() + padding * 2;
            
            // A panel narrower than it is tall is widened to a square. The text "8" at 8×14 with
            // padding 5 first gives 18×24, then 24×24, which draws as a circle.
            if(this.panelRect.width() <this.panelRect.height()){
                this.panelRect.right= this.panelRect.left + this.panelRect.height();
            }
            
            // 根据休正之后的panelRect的位置 调整textRect与panelRect重合
            updateTextRect();
        }else{
            // 面板区域
            this.panelRect.right = this.panelRect.left + padding * 2;
            this.panelRect.bottom = this.panelRect.top + padding * 2;
        }

        // 固定圆心的最大半径和最小半径赋值
        this.maxFixedRound = (int) (this.panelRect.height() * MAX_FIXED_ROUND_RATIO);
        // These radii bound the circle drawn at the touch point in drawPanel.
        this.minFixedRound = (int) (this.panelRect.height() * MIN_FIXED_ROUND_RATIO);

        if (isBadge()) {
            // A left edge above zero is taken as a sign that the target is laid out. Otherwise
            // layout waits for one global layout pass; the listener removes itself, so it runs
            // once. A target at x = 0 always waits.
            if(targetView.getLeft()>0){
                updateLayout();
            }else{
                targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updateLayout();
                    }
                });
            }
        }else if(isAddXml){
            // 测量的尺寸值发生了变化，必须要重新测量绘制
            setMeasuredDimension(this.panelRect.width(), this.panelRect.height());
            // invalidate also updates panelRadius for the new size.
            invalidate();
        }
    }

    /**
     * Returns the badge from the root view to where it was before the drag. An XML badge takes the
     * placeholder's index and params, and the placeholder is then removed. A programmatic badge is
     * bound to its target again. Finally the panel moves back to the touch-down top-left.
     */
    public void backTouch(){
        touchUpRest();
        removeThisInParent();

        if(isAddXml){
            if(touchDownParentView != null && panelRect != null){

                // 面板当前的宽高
                int width = panelRect.width();
                int height = panelRect.height();

                int index = touchDownParentView.indexOfChild(this.seizeView);

                // 测量的尺寸值发生了变化，必须要重新测量绘制
                setMeasuredDimension(width, height);

                if(index >= 0){
                    touchDownParentView.addView(this, index, this.seizeView.getLayoutParams());
                }else{
                    touchDownParentView.addView(this, this.seizeView.getLayoutParams());
                }

                touchDownParentView.removeView(this.seizeView);
            }
        }else{
            if(targetView != null) {
                bindView(targetView);
            }
        }

        // 恢复到按下时的位置
        panelOffsetTo(touchDownOffset.x, touchDownOffset.y);
        invalidate();
    }

    /**
     * Programmatic badges only. Nothing happens during a drag or animation, for a null target, or
     * for a target without a parent.
     */
    public void bindView(View targetView){

        if(isAddXml){
            logw("通过xml添加的小圆点不支持bindView");
            return;
        }

    	// 非处于禁止操作，非空的targetView、targetView的父布局存在
    	if(isProhibitOperation()
    			|| targetView == null
    			|| targetView.getParent() == null){
    		return;
    	}

        // Binding the same target again is allowed; a different target throws.
        if (this.targetView != null && this.targetView != targetView){
            throw new IllegalStateException("一个小圆点只能绑定一个targetView！可以重复绑定同一个targetView，但不能绑定不同targetView");
        }

        // 移除自己在父布局中的显示

        removeThisInParent();

        // 只能绑定到ViewGroup上
        if(!(targetView.getParent() instanceof ViewGroup)){
            return;
        }

        // The target is stored before the checks below, so a later return still leaves it set.
        this.targetView = targetView;
        ViewGroup parentView = (ViewGroup) targetView.getParent();
        View currentView = parentView;

        if(parentView.getChildCount() <= 0){
            return;
        }

        // The badge always fills its container, so panelRect coordinates match the container's.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        setLayoutParams(layoutParams);

        // 如果是badgeLayout则直接绑定
        if(parentView instanceof BadgeLayout){
            parentView.addView(this, layoutParams);
            updateView();
            return;
        }

        // 只有一个孩子时，将整个父布局放到badgeLayout上，否则只放targetView
        if(parentView.getChildCount() == 1){
            // When the target is its parent's only child, the whole parent is wrapped and the
            // grandparent gets the wrapper; otherwise only the target is wrapped.
            parentView = (ViewGroup) parentView.getParent();
        }else{
            currentView = targetView;
        }

        // The wrapper is inserted later at this index, so it takes the wrapped view's place among
        // its siblings.
        int currentIndex = parentView.indexOfChild(currentView);
        if(currentIndex < 0){
            return;
        }
        parentView.removeView(currentView);

        BadgeLayout badgeLayout = new BadgeLayout(getContext());

        ViewGroup.MarginLayoutParams preLayoutParams = null;
        ViewGroup.MarginLayoutParams sufLayoutParams = null;

        // If nothing else remains in the container, the wrapper takes the container's own params.
        // Otherwise it takes the wrapped view's params, with margins folded into fixed sizes:
        // width 100 with margins 8 and 8 becomes 116. MATCH_PARENT and WRAP_CONTENT, being
        // negative, are left as they are.
        if(parentView.getChildCount() == 0){
            preLayoutParams = (ViewGroup.MarginLayoutParams)parentView.getLayoutParams();
        }else{
            preLayoutParams = (ViewGroup.MarginLayoutParams)currentView.getLayoutParams();
            preLayoutParams.width = preLayoutParams.width < 0 ? preLayoutParams.width : preLayoutParams.width + preLayoutParams.leftMargin + preLayoutParams.rightMargin;
            preLayoutParams.height = preLayoutParams.height < 0 ? preLayoutParams.height : preLayoutParams.height + preLayoutParams.topMargin + preLayoutParams.bottomMargin;
        }

        if(parentView.getChildCount() == 0){
            sufLayoutParams = (ViewGroup.MarginLayoutParams)currentView.getLayoutParams();
        }else{
            // The wrapped view then fills the wrapper with the original margins, and the wrapper's
            // own margins are zeroed, so the spacing moves inside the wrapper.
            sufLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
            sufLayoutParams.setMargins(preLayoutParams.leftMargin, preLayoutParams.topMargin, preLayoutParams.rightMargin, preLayoutParams.bottomMargin);

            preLayoutParams.setMargins(0, 0, 0, 0);
        }

        currentView.setLayoutParams(sufLayoutParams);
        badgeLayout.setLayoutParams(preLayoutParams);
        badgeLayout.addView(currentView, sufLayoutParams);
        // Added after the content, so the badge draws on top of it in the default child drawing
        // order.
        badgeLayout.addView(this, layoutParams);

        parentView.addView(badgeLayout, currentIndex, preLayoutParams);
        updateView();
    }

    /**
     * The text is set first, so the updateView inside bindView sizes the panel for it.
     */
    public void bindView(View targetView, String text){
        this.textStr = text;
        bindView(targetView);
    }

    // 取消显示
    public void cancle(){
        // Removes the badge. An XML badge is put back into the placeholder's slot with a 0×0
        // measured size, the placeholder is dropped, and the listener is told last.
        touchUpRest();
        removeThisInParent();

        if(isAddXml && touchDownParentView != null && panelRect != null){

            int index = touchDownParentView.indexOfChild(this.seizeView);

            setMeasuredDimension(0, 0);

            if(index >= 0){
                touchDownParentView.addView(this, index, this.seizeView.getLayoutParams());
            }else{
                touchDownParentView.addView(this, this.seizeView.getLayoutParams());
            }
        }

        removeSeizeView();

        if(onBadgeChangeListener != null){
            onBadgeChangeListener.onCancle();
        }
    }

    public int getAnimDuration() {
        return animDuration;
    }

    /**
     * Returns the gravity constant, not a point.
     */
    public int getGravityPoint() {
        return thisGravity;
    }

    public OnBadgeChangeListener getOnBadgeChangeListener() {
        return onBadgeChangeListener;
    }

    public int getPadding() {
        return padding;
    }

    // 获取面板的bitmap
    public Bitmap getPanelBitmap(){
        // Draws only the panelRect area into a bitmap of the panel's size. Bitmap.createBitmap
        // throws if panelRect has zero size.
        Bitmap wholeSnap = Bitmap.createBitmap(this.panelRect.width(), this.panelRect.height(), Bitmap.Config.ARGB_8888);
        Canvas snapCanvas = new Canvas(wholeSnap);
        // The translation moves panelRect's top-left to the bitmap's origin, so only the panel
        // lands in the bitmap.
        snapCanvas.translate(-this.panelRect.left, -this.panelRect.top);

        drawPanel(snapCanvas);

        return wholeSnap;
    }

    public int getPanelColor() {
        return panelColor;
    }


    public int getShiftingX() {
        return shiftingX;
    }

    public int getShiftingY() {
        return shiftingY;
    }

    public View getTargetBadgeView() {
        return this.targetView;
    }

    /**
     * Returns the target gravity constant, not a point.
     */
    public int getTargetGravityPoint() {
        return this.thisTargetGravity;
    }

    public String getText() {
        return textStr;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }


    public int getTouchMoveMax() {
        return touchMoveMax;
    }

    @Override
    public void invalidate() {
        // Every redraw request recomputes the corner radius, so it follows any change in panel
        // size.
        updatePar();
        super.invalidate();
    }

    public boolean isAllowDrag() {
        return isAllowDrag;
    }

    /**
     * 移动返回时的插值器，x,y参数为面板左上角要移动到的坐标
     * */
    public void moveBackAnimInterpolator(int x, int y){
        // Called with successive top-left positions; each one moves the panel and text and
        // redraws.
        panelOffsetTo(x, y);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The root is looked up once: an XML badge searches from itself, a programmatic one from
        // its target. onTouchEvent ignores touches until the root is set.
        if(rootViewGroup == null){
            if(isAddXml) {
                findRootView(this);
            }else{
                findRootView(targetView);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While the cancel animation runs it does all the drawing, and the panel itself is not
        // drawn.
        if(cancleAnim != null && cancleAnim.isRunning()){
            cancleAnim.draw(canvas);
            return;
        }

        super.onDraw(canvas);
        drawPanel(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An XML badge that is not being dragged measures to the panel size. During a drag it
        // falls back to the default, so it fills the root.
        if(isAddXml && !isTouch){
            setMeasuredDimension(this.panelRect.width(), this.panelRect.height());
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果触摸开关没有打开时，所有触摸事件无效
        if(!isAllowDrag || isCancleAnimRuning() || isTouchAnimRuning() || rootViewGroup == null || panelRect == null){
            // Touches fall through to View when dragging is off, an animation runs, no root is
            // known, or panelRect is missing.
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:

                // A drag starts only when the press lands inside panelRect, which is in this
                // view's local coordinates before the drag. Every handled action returns true, so
                // the rest of the gesture keeps arriving here.
                if(!panelRect.contains((int)event.getX(), (int)event.getY())
                        || isProhibitOperation()){
                    return super.onTouchEvent(event);
                }

                touchDown(event);

                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting a second pointer or a cancel ends the drag as well.
                touchUp(event, targetView);

                break;

            case MotionEvent.ACTION_MOVE:
                touchMove(event);

                break;
        }

        return true;
    }

    public void setAllowDrag(boolean allowDrag) {
    	// The flag cannot change while a drag or animation is in progress.
    	if(isProhibitOperation()){
    		return;
    	}
        isAllowDrag = allowDrag;
    }

    public void setAnimDuration(int duration){
        if(animDuration == duration){
            return;
        }

        this.animDuration = duration;
    }


    @Override
    public void setBackground(Drawable background) {
        // The background setters are overridden so the view stays transparent. setBackgroundColor
        // always applies TRANSPARENT, which init relies on.
        return;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void setBackgroundResource(int resid) {
        return;
    }

    @Override
    public void setBackgroundTintList(@Nullable ColorStateList tint) {
        return;
    }

    public void setGravityPoint(int gravity){

        if(isAddXml){
            logw("通过xml添加的小圆点不支持setGravityPoint");
            return;
        }

        if(this.thisGravity == gravity){
            return;
        }

        // Only the nine anchors handled by updateGravityXY are accepted; other values are logged
        // and ignored.
        if(!(gravity == (Gravity.TOP|Gravity.LEFT)
                || gravity == (Gravity.TOP|Gravity.CENTER_HORIZONTAL)
                || gravity == (Gravity.TOP|Gravity.RIGHT)
                || gravity == (Gravity.CENTER_VERTICAL|Gravity.LEFT)
                || gravity == (Gravity.CENTER)
                || gravity == (Gravity.CENTER_VERTICAL|Gravity.RIGHT)
                || gravity == (Gravity.BOTTOM|Gravity.LEFT)
                || gravity == (Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL)
                || gravity == (Gravity.BOTTOM|Gravity.RIGHT))){

            logw("gravity不在取值范围内，取值范围: Gravity.TOP | Gravity.LEFT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,Gravity.TOP | Gravity.RIGHT,Gravity.CENTER_VERTICAL | Gravity.LEFT,Gravity.CENTER,Gravity.CENTER_VERTICAL | Gravity.RIGHT,Gravity.BOTTOM | Gravity.LEFT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,Gravity.BOTTOM | Gravity.RIGHT");
            return;
        }

        this.thisGravity = gravity;

        updateLayout();
    }

    public void setOnBadgeChangeListener(OnBadgeChangeListener onBadgeChangeListener) {
        this.onBadgeChangeListener = onBadgeChangeListener;
    }

    public void setPadding(int padding){
        // One padding value is used on all four sides of the text. The overridden four-argument
        // setters ignore View padding entirely.
        this.padding = padding;
        updateView();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        return;
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        return;
    }

    public void setPanelColor(int color){

        // Zero is fully transparent in ARGB and is rejected.
        if (color == 0) {
            logw("面板颜色不能为纯透明色");
            return;
        }

        this.panelColor = color;
        invalidate();
    }


    public void setShifting(int x, int y) {
        this.shiftingX = x;
        this.shiftingY = y;
        updateLayout();
    }

    public void setShiftingX(int x) {
        this.shiftingX = x;
        updateLayout();
    }

    public void setShiftingY(int y) {
        this.shiftingY = y;
        updateLayout();
    }

    public void setTargetGravityPoint(int gravity){
        if(isAddXml){
            logw("通过xml添加的小圆点不支持setTargetGravityPoint");
            return;
        }

        if(this.thisTargetGravity == gravity){
            return;
        }

        // Same nine anchors as setGravityPoint, checked against updateTargetGravityXY.
        if(!(gravity == (Gravity.TOP|Gravity.LEFT)
                || gravity == (Gravity.TOP|Gravity.CENTER_HORIZONTAL)
                || gravity == (Gravity.TOP|Gravity.RIGHT)
                || gravity == (Gravity.CENTER_VERTICAL|Gravity.LEFT)
                || gravity == (Gravity.CENTER)
                || gravity == (Gravity.CENTER_VERTICAL|Gravity.RIGHT)
                || gravity == (Gravity.BOTTOM|Gravity.LEFT)
                || gravity == (Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL)
                || gravity == (Gravity.BOTTOM|Gravity.RIGHT))){

            logw("targetGravity不在取值范围内，取值范围:Gravity.TOP | Gravity.LEFT,Gravity.TOP | Gravity.CENTER_HORIZONTAL,Gravity.TOP | Gravity.RIGHT,Gravity.CENTER_VERTICAL | Gravity.LEFT,Gravity.CENTER,Gravity.CENTER_VERTICAL | Gravity.RIGHT,Gravity.BOTTOM | Gravity.LEFT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,Gravity.BOTTOM | Gravity.RIGHT");
            return;
        }

        this.thisTargetGravity = gravity;
        updateLayout();
    }

    public void setText(String text){
        this.textStr = text;
        updateView();
    }

    public void setTextColor(int color){
        // Color changes are ignored while the cancel animation runs.
        if (isCancleAnimRuning()) {
            return;
        }
        this.textColor = color;
        invalidate();
    }

    public void setTextSize(int size){
        this.textSize = size;
        updateView();
    }

    public void setTouchMoveMax(int max){
        // Zero is accepted; only negative values are rejected. The new limit takes effect on the
        // next draw and release.
        if (max <0) {
            logw("设置的最长移动距离需要大于等于0");
            return;
        }

        if (touchMoveMax == max) {
            return;
        }

        touchMoveMax = max;
        invalidate();
    }

}
