/*
 * Lays a SlidingView over optional side views in a RelativeLayout and opens the menu by shifting
 * it right by three quarters of the width while showing the left view. Horizontal drags on
 * SlidingView open or close the menu. While the menu is open, the outer layout intercepts touches
 * on the shifted view and turns an up event there into performClick on itself. Both classes share
 * downX, and menuOpen is the only record of the state.
 */
package com.liux.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 侧滑菜单：中间视图放在 SlidingView 里，打开菜单时 SlidingView 右移，露出左侧视图。
 * 菜单打开时，落在 SlidingView 上的点击是对本控件的点击。
 */
public class SlidingMenu extends RelativeLayout {
    private final SlidingView slidingView;
    private View leftView;
    private boolean menuOpen;
    /**
     * Written by SlidingView on each down event and read on the matching up event, so it only has
     * meaning within one gesture.
     */
    private float downX;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingView = new SlidingView(context);
        addView(slidingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLeftView(View view) {
        leftView = view;
        addSide(view);
    }

    public void setRightView(View view) {
        addSide(view);
    }

    /** 左右视图放在 SlidingView 之下，关闭时隐藏。 */
    private void addSide(View view) {
        view.setVisibility(GONE);
        // Index 0 places the side view beneath the SlidingView, which the constructor added first.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCenterView(View view) {
        slidingView.addView(view);
    }

    public SlidingView getSlidingView() {
        return slidingView;
    }

    public void openMenu() {
        if (leftView != null)
            leftView.setVisibility(VISIBLE);
        // On a view 1080 px wide, for example, the centre moves to x = 810, leaving a 270 px strip
        // visible.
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

    /** 菜单打开时，拦截落在右移后的 SlidingView 上的触摸。 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches left of the shifted edge reach the left view normally; those at or to the right
        // of it go to onTouchEvent below.
        return menuOpen && ev.getX() >= slidingView.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menuOpen && ev.getActionMasked() == MotionEvent.ACTION_UP)
            performClick();
        // Consumes the gesture only while the menu is open, so touches pass by when it is closed.
        return menuOpen;
    }

    /**
     * 承载中间视图的层；允许侧滑时，中间视图未处理的横向拖动超过宽度的 1/4 即打开（向右）或关闭（向左）菜单。
     */
    public class SlidingView extends FrameLayout {
        private boolean sideEnable = true;

        SlidingView(Context context) {
            super(context);
        }

        public void setSideEnable(boolean enable) {
            sideEnable = enable;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Only the net horizontal distance counts: on a 1080 px view, more than 270 px to the
            // right opens the menu, and more than 270 px to the left closes it.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = ev.getX();
            else if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - downX > getWidth() / 4)
                openMenu();
            else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downX - ev.getX() > getWidth() / 4)
                closeMenu();
            // Consuming the down event is what lets the later up event of the gesture arrive here;
            // with sideEnable false or no child, the gesture is not claimed.
            return sideEnable && getChildCount() > 0;
        }
    }
}
