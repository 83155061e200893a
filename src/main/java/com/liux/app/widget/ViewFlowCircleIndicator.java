/*
 * Draws one dot per item of its ViewFlow's adapter, centred horizontally, with the current item
 * white and the rest grey. updateIndicator copies the count and position from the flow and
 * requests layout and drawing, so it must run after either changes; ViewFlow calls it from
 * setSelection. Sizes are in dp scaled by screen density.
 */
package com.liux.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

/**
 * ViewFlow 的圆点指示器：每项一个小圆点，当前项为白色实心。
 */
public class ViewFlowCircleIndicator extends View {

    private final float radius;
    private final float gap;
    private final int defaultHeight;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewFlow flow;
    private int count;
    /**
     * The raw position from the flow; onDraw reduces it modulo count.
     */
    private int position;

    public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        defaultHeight = (int) (10 * density);
        selectedPaint.setColor(Color.WHITE);
        normalPaint.setColor(Color.GRAY);
    }

    public void setViewFlow(ViewFlow flow) {
        // Must be set before updateIndicator, which reads the flow without a null check.
        this.flow = flow;
        updateIndicator();
    }

    /** 重新读取轮播的数量和当前位置并重绘。 */
    public void updateIndicator() {
        Adapter adapter = flow.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        position = flow.getSelectedItemPosition();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 5 dots at density 2, radius 6 and gap 12 give 5·12 + 4·12 = 108 px plus padding;
        // zero dots give only the padding.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * gap)
                + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps the wanted size unless the parent's measure spec limits it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also avoids the modulo by zero below.
        if (count == 0)
            return;
        float total = count * 2 * radius + (count - 1) * gap;
        // x starts at the first dot's centre, so the row is centred in the full width.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        int selected = position % count;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : normalPaint);
            x += 2 * radius + gap;
        }
    }
}
