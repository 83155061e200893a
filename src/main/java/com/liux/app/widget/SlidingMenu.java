package com.liux.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 侧滑菜单：中间视图放在 SlidingView 里，打开菜单时 SlidingView 右移，露出左侧视图。
 */
public class SlidingMenu extends RelativeLayout {

    private final SlidingView slidingView;
    private View leftView;
    private boolean menuOpen;
    /** 菜单打开时，当前这次触摸落在 SlidingView 上并被拦截。 */
    private boolean tapping;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingView = new SlidingView(context);
        addView(slidingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLeftView(View view) {
        leftView = view;
        addSide(view, ALIGN_PARENT_LEFT);
    }

    public void setRightView(View view) {
        addSide(view, ALIGN_PARENT_RIGHT);
    }

    /** 左右视图放在 SlidingView 之下，占满整个控件，关闭时隐藏。 */
    private void addSide(View view, int align) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(align);
        view.setVisibility(GONE);
        addView(view, 0, params);
    }

    public void setCenterView(View view) {
        slidingView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SlidingView getSlidingView() {
        return slidingView;
    }

    /** 显示左侧视图，并把 SlidingView 右移宽度的 3/4。 */
    public void openMenu() {
        if (leftView != null)
            leftView.setVisibility(VISIBLE);
        slidingView.setTranslationX(getWidth() * 3 / 4f);
        menuOpen = true;
    }

    public void closeMenu() {
        slidingView.setTranslationX(0);
        if (leftView != null)
            leftView.setVisibility(GONE);
        menuOpen = false;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            tapping = menuOpen && ev.getX() >= slidingView.getLeft() + slidingView.getTranslationX();
        return tapping;
    }

    /** 只处理菜单打开时落在 SlidingView 上的触摸：横向滑动交给 SlidingView 的手势，否则抬起时当作点击本控件。 */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tapping)
            return false;
        boolean flung = slidingView.sideEnable && slidingView.detector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tapping = false;
            if (action == MotionEvent.ACTION_UP && !flung)
                performClick();
        }
        return true;
    }

    /**
     * 承载中间视图的层，允许时横向快速滑动可打开（向右）或关闭（向左）菜单。
     */
    public static class SlidingView extends FrameLayout {

        private boolean sideEnable = true;
        private final GestureDetector detector;

        public SlidingView(Context context) {
            super(context);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    if (Math.abs(vx) <= Math.abs(vy))
                        return false;
                    SlidingMenu menu = (SlidingMenu) getParent();
                    if (vx > 0)
                        menu.openMenu();
                    else
                        menu.closeMenu();
                    return true;
                }
            });
        }

        /** 是否允许横向滑动开关菜单（默认允许）。 */
        public void setSideEnable(boolean enable) {
            sideEnable = enable;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (sideEnable)
                detector.onTouchEvent(ev);
            return false;
        }

        /** 子视图不处理的触摸：允许侧滑且有内容时接住，以便识别滑动。 */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!sideEnable || getChildCount() == 0)
                return false;
            detector.onTouchEvent(ev);
            return true;
        }
    }
}
