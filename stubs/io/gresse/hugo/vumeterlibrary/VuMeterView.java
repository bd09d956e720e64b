/*
 * Stand-in for the level meter io.gresse.hugo.vumeterlibrary.VuMeterView (the VuMeter library is
 * not served here): a row of vertical bars that jump to random heights while playing, hold still
 * while paused and sink to their rest height when stopped. Only what the project uses is kept; it
 * takes no XML attributes.
 */
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class VuMeterView extends View {
    public static final int STATE_PAUSE = 0;
    public static final int STATE_STOP = 1;
    public static final int STATE_PLAYING = 2;

    /** One bar: where its top edge is and the top edge it moves toward, in pixels. */
    public static final class Bar {
        public float top;
        public int targetTop;
        /** Whether the bar still moves toward targetTop. */
        public boolean moving;
    }

    /** The number of bars. */
    public int barCount = 3;
    /** The bars, made by initBars; null before. */
    public Bar[] bars;
    /** STATE_PLAYING, STATE_PAUSE or STATE_STOP; change it with setState. */
    public int state = STATE_PLAYING;
    /** Where the bars stand: the bottom of the content area, in pixels. */
    public float contentBottom;
    /** The height of a bar at rest, in pixels. */
    public float restHeight;

    private final float gap;
    private final float speed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public VuMeterView(Context context) {
        this(context, null);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VuMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        restHeight = 2 * density;
        gap = 2 * density;
        // Pixels a bar moves per frame.
        speed = density;
        // Always white here, while the library's view reads its colour, bar count, spacing and
        // speed from XML attributes.
        paint.setColor(Color.WHITE);
    }

    /** Makes the bars for the current size, all at rest. */
    public void initBars() {
        contentBottom = getHeight() - getPaddingBottom();
        bars = new Bar[barCount];
        for (int i = 0; i < barCount; i++) {
            Bar bar = new Bar();
            bar.top = contentBottom - restHeight;
            bar.targetTop = (int) bar.top;
            bars[i] = bar;
        }
    }

    /** Plays, pauses or stops the animation. */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initBars();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars == null) {
            initBars();
        }
        float contentTop = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float barWidth = (width - gap * (barCount - 1)) / barCount;
        boolean moving = false;
        for (int i = 0; i < bars.length; i++) {
            Bar bar = bars[i];
            if (state == STATE_PLAYING && !bar.moving) {
                bar.targetTop = (int) (contentTop + random.nextFloat() * (contentBottom - restHeight - contentTop));
                bar.moving = true;
            }
            if (bar.moving && state != STATE_PAUSE) {
                float distance = bar.targetTop - bar.top;
                if (Math.abs(distance) <= speed) {
                    bar.top = bar.targetTop;
                    bar.moving = false;
                } else {
                    bar.top += Math.signum(distance) * speed;
                }
                moving = true;
            }
            float left = getPaddingLeft() + i * (barWidth + gap);
            canvas.drawRect(left, bar.top, left + barWidth, contentBottom, paint);
        }
        if (moving) {
            postInvalidateOnAnimation();
        }
    }
}
