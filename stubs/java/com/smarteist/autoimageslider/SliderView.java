// Stand-in for com.smarteist.autoimageslider.SliderView (the autoimageslider library is not served here):
// a frame that shows one page of its SliderViewAdapter at a time, with a row of dots for the pages at the
// bottom, and once startAutoCycle() is called moves to the next page (after the last, the first) every
// few seconds while it is attached to a window.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * There is no touch handling, so a swipe never changes the page here, unlike the library's slider,
 * whose pages the user can swipe.
 */
public class SliderView extends FrameLayout {

    private static final long SCROLL_TIME_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(position, false);
        }
    };
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showPage(position + 1, true);
            handler.postDelayed(this, SCROLL_TIME_MS);
        }
    };

    private SliderViewAdapter<?> adapter;
    private int position;
    private boolean autoCycle;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showPage(0, false);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        if (isAttachedToWindow()) handler.postDelayed(cycle, SCROLL_TIME_MS);
    }

    private void showPage(int newPosition, boolean animate) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            position = 0;
            return;
        }
        position = ((newPosition % count) + count) % count;
        View page = adapter.instantiatePage(this, position);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (animate && transformAnimation == SliderAnimations.DEPTHTRANSFORMATION) {
            page.setAlpha(0f);
            page.setScaleX(0.75f);
            page.setScaleY(0.75f);
            page.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        float selectedWidth = indicatorAnimation == IndicatorAnimationType.WORM ? 3 * radius : 0;
        float x = (getWidth() - (count - 1) * gap - selectedWidth) / 2f;
        float y = getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            if (i == position && selectedWidth > 0) {
                canvas.drawRoundRect(x - radius, y - radius, x + selectedWidth + radius, y + radius, radius, radius, paint);
                x += selectedWidth;
            } else {
                canvas.drawCircle(x, y, radius, paint);
            }
            x += gap;
        }
    }
}
