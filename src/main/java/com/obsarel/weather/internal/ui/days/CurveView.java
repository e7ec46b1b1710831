/*
 * Draws two smoothed curves, the high values and the low values, across six evenly spaced columns,
 * with a dot and a temperature label at each point. setData copies the values, builds the labels
 * and computes one vertical scale shared around the midpoint of the combined range. onMeasure
 * fixes the x positions, and onSizeChanged recomputes the scale once the height is known. onDraw
 * maps each series into the single currentValues buffer and draws it at once, so the highs must be
 * mapped and drawn before the lows overwrite them. CurveAnimation's progress multiplies each
 * point's distance from the vertical center, so the curves open out from a flat line.
 */
package com.obsarel.weather.internal.ui.days;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.ui.WeatherDisplayUtils;

public class CurveView extends View {
    private CurveAnimation animation;
    private String[] highLabels;
    private String[] lowLabels;
    private float lineWidth;
    private Paint linePaint;
    private float pointRadius;
    private Paint pointPaint;
    private Paint textPaint;
    private float textSize;
    private float textHeight;
    /**
     * Column centers sit at odd twelfths of the width. onMeasure replaces this array, and until
     * then all six are 0.
     */
    private int[] xCoords = new int[6];
    private int[] highValues = new int[6];
    private int[] lowValues = new int[6];
    /**
     * Scratch y coordinates shared by both series during onDraw.
     */
    private int[] currentValues = new int[6];
    private  Path curvePath;
    private boolean dirty;
    /**
     * The value drawn at the vertical center of the view.
     */
    private int midValue;
    /**
     * Whole pixels per degree. Because it comes from integer division, a view shorter than the
     * padded range gets 0.
     */
    private int scale;

    public CurveView(Context context) {
        super(context);
        init(context, null);
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CurveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 11){
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        readAttributes(context, attrs);
        this.curvePath = new Path();
        this.pointPaint = new Paint();
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setColor(Color.WHITE);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        // An alpha of 0xB0, which is 176, matches the label alpha that drawCurve reaches at full
        // progress.
        this.linePaint.setColor((0xB0FFFFFF));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(0xB0FFFFFF);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Full line height from the font's top to its bottom, used to place labels above or below
        // the dots.
        this.textHeight = fontMetrics.bottom - fontMetrics.top;
        this.animation = new CurveAnimation(this);
        // This runs before layout, so getHeight is 0 and scale starts at 0 until the view is sized.
        computeScale(this.highValues, this.lowValues);
    }

    private void drawPoint(Canvas canvas, float x, float y) {
        if (canvas != null) {
            canvas.drawCircle(x, y, this.pointRadius, this.pointPaint);
        }

    }

    private void drawLabel(Canvas canvas, int x, int y, String label) {
        if ((canvas != null) && (!TextUtils.isEmpty(label))) {
            canvas.drawText(label, x, y, this.textPaint);
        }

    }

    /**
     * Builds separate splines for x and y through the points and samples each segment into
     * curvePath. It draws a dot and a label at the start of each segment. Since there is one fewer
     * segment than there are points, the last dot and label are drawn after the loop.
     */
    private  void drawCurve(Canvas canvas, int[] xCoords, int[] yCoords, int type, float interpolatedTime) {
        if ((xCoords != null) && (yCoords != null)) {
            float x = 0.0F;
            float y = 0.0F;
            CubicSegment[] xSegments = computeSplines(xCoords);
            CubicSegment[] ySegments = computeSplines(yCoords);
            String[] labels = labelsFor(type);
            int textOffset = labelOffset(type);
            this.curvePath.reset();
            // At t = 0 the first segment returns its startValue, which is the first coordinate, so
            // the path starts exactly on point 0.
            x = xSegments[0].evaluate(0.0F);
            y = ySegments[0].evaluate(0.0F);
            this.curvePath.moveTo(x, y);
            // Labels fade in with progress. For example, progress 0.5 gives alpha (int)(0.5 × 176)
            // = 88.
            this.textPaint.setAlpha((int) (interpolatedTime * 176.0F));

            for (int i = 0; i < xSegments.length; i++) {
                // Ten straight steps per segment approximate the cubic. j starts at 1 because t =
                // 0 repeats the point the path already ends at.
                for (int j = 1; j <= 10; j++) {
                    float m = j / 10.0F;
                    x = xSegments[i].evaluate(m);
                    y = ySegments[i].evaluate(m);
                    this.curvePath.lineTo(x, y);
                }

                drawPoint(canvas, xCoords[i], yCoords[i]);
                if (labels != null) {
                    drawLabel(canvas, xCoords[i], yCoords[i] + textOffset, labels[i]);
                }
            }

            this.linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.curvePath, this.linePaint);
            // Draws the final point, which the segment loop never reaches.
            drawPoint(canvas, xCoords[xCoords.length - 1], yCoords[yCoords.length - 1]);
            if (labels != null) {
                drawLabel(canvas, xCoords[xCoords.length - 1], yCoords[yCoords.length - 1] + textOffset, labels[labels.length - 1]);
            }
        }

    }

    /**
     * Centers the view on the midpoint between the highest high and the lowest low, and adds
     * padding to the range. For example, a max of 30 and a min of 10 give a mid of 20 and a range
     * of 34, so a 340 px height gives a scale of 10. Both arrays must be non-empty because index 0
     * is read first.
     */
    private void computeScale(int[] highValues, int[] lowValues) {
        if ((highValues != null) && (lowValues != null)) {
            int max = highValues[0];

            int min = lowValues[0];
            for (int i = 1; i < highValues.length; i++) {
                if (highValues[i] > max) {
                    max = highValues[i];
                }
            }

            for (int i = 1; i < lowValues.length; i++) {
                if (lowValues[i] < min) {
                    min = lowValues[i];
                }
            }

            // Integer division rounds toward zero, so a max of 5 and a min of 0 give a midValue of
            // 2.
            this.midValue = ((max + min) / 2);
            // Adds 14 degrees of margin, 7 above and 7 below. In the example, 30 lands at 170 −
            // 100 = 70 px and 10 lands at 270 px, which leaves 70 px at each edge for dots and
            // labels.
            int range = Math.abs(max - min) + 14;
            this.scale = (getHeight() / range);
        }

    }

    /**
     * Maps each value to y = height/2 + scale × (midValue − value) × progress, so warmer values
     * sit higher on screen. For example, a height of 340, scale 10, mid 20, value 30 and progress
     * 0.5 give 170 − 50 = 120. coords must be at least as long as value.
     */
    private void updatePositions(int[] coords, int[] value, float interpolatedTime) {
        if ((coords != null) && (value != null)) {
            float baseline = getHeight() / 2.0F;

            for (int i = 0; i < value.length; i++)
                coords[i] = (int) (baseline + (this.scale * (this.midValue - value[i]) * interpolatedTime));
        }

    }

    /**
     * Finds the slope at each point of a natural cubic spline by solving a tridiagonal system with
     * a forward sweep and back substitution. Each segment is then built from its two end values
     * and slopes. At least two coordinates are needed, because index n − 1 is read.
     */
    private CubicSegment[] computeSplines(int[] coords) {
        CubicSegment[] piecewiseSegments = null;
        if (coords != null) {
            int n = coords.length - 1;
            float[] chapXCoefs = new float[n + 1];
            float[] innerPartCoef = new float[n + 1];
            float[] bborderCoef = new float[n + 1];
            chapXCoefs[0] = 0.5F;

            // The forward sweep stores the elimination factors: 2 on the diagonal at both ends and
            // 4 at the interior points.
            for (int i = 1; i < n; i++) {
                chapXCoefs[i] = 1.0F / (4.0F - chapXCoefs[(i - 1)]);
            }

            chapXCoefs[n] = 1.0F / (2.0F - chapXCoefs[(n - 1)]);
            innerPartCoef[0] = (3 * (coords[1] - coords[0]) * chapXCoefs[0]);

            for (int i = 1; i < n; i++) {
                innerPartCoef[i] = ((3 * (coords[(i + 1)] - coords[(i - 1)]) - innerPartCoef[(i - 1)]) * chapXCoefs[i]);
            }

            innerPartCoef[n] = ((3 * (coords[n] - coords[(n - 1)]) - innerPartCoef[(n - 1)]) * chapXCoefs[n]);
            bborderCoef[n] = innerPartCoef[n];

            // Back substitution from the last point turns the swept right-hand sides into the
            // slope at every point.
            for (int i = n - 1; i >= 0; i--) {
                bborderCoef[i] = (innerPartCoef[i] - chapXCoefs[i] * bborderCoef[(i + 1)]);
            }

            piecewiseSegments = new CubicSegment[n];

            for (int i = 0; i < n; i++) {
                // With a = y_i, b = D_i, c = 3Δ − 2D_i − D_{i+1} and d = −2Δ + D_i + D_{i+1}, the
                // segment reaches y_{i+1} at t = 1 with slope D_{i+1}. That makes neighbouring
                // segments meet smoothly.
                piecewiseSegments[i] = new CubicSegment(coords[i], bborderCoef[i], 3 * (coords[(i + 1)] - coords[i]) - 2.0F * bborderCoef[i] - bborderCoef[(i + 1)], 2 * (coords[i] - coords[(i + 1)]) + bborderCoef[i] + bborderCoef[(i + 1)]);
            }
        }

        return piecewiseSegments;
    }

    private String[] labelsFor(int type) {
        // Type 1 selects the high labels, and any other type falls back to the low labels.
        return 1 == type ? this.highLabels : this.lowLabels;
    }

    /**
     * Labels for the highs sit one text height above the dot. drawText takes a baseline, so the
     * low labels need 1.5 text heights to clear the dot below it. For example, a text height of 20
     * gives −20 and +30.
     */
    private int labelOffset(int type) {
        float textOffset = 0.0F;
        if (1 == type)
            textOffset = -this.textHeight;
        else {
            textOffset = 1.5F * this.textHeight;
        }
        return (int) textOffset;
    }

    private void readAttributes(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CurveView);
        this.lineWidth = a.getDimension(R.styleable.CurveView_obsarel_weather_curveWidth, 0.0F);
        this.pointRadius = a.getDimension(R.styleable.CurveView_obsarel_weather_pointRadius, 0.0F);
        this.textSize = a.getDimension(R.styleable.CurveView_obsarel_weather_txtSize, 0.0F);
        a.recycle();
    }

    /**
     * Appends the current temperature unit to each value. The result always has six slots, so
     * value may hold at most six entries. Shorter input leaves null slots, which drawLabel skips.
     */
    private String[] formatLabels(int[] value) {
        String[] returns = null;
        if (value == null) {
            returns = null;
        } else {
            String unit = WeatherDisplayUtils.getTemperatureUnit();
            returns = new String[6];

            for (int i = 0; i < value.length; i++) {
                returns[i] = value[i] + unit;
            }
        }
        return returns;
    }

    /**
     * Full progress is used when no animation is attached or the attached one has ended, so a
     * static redraw shows the complete curves.
     */
    private float getInterpolatedTime() {
        return isAnimationFinished() ? 1.0f : animation.getProgress();
    }

    /**
     * Copies the caller's arrays so later changes to them do not affect drawing. If either array
     * is null, flat placeholder series at +3 and −3 are used with no labels.
     */
    public void setData(int[] highValues, int[] lowValues, boolean playAnim) {
        if ((lowValues != null) && (highValues != null)) {
            this.highValues = highValues.clone();
            this.lowValues = lowValues.clone();
            this.highLabels = formatLabels(highValues);
            this.lowLabels = formatLabels(lowValues);
        } else {
            this.lowValues = new int[]{-3, -3, -3, -3, -3, -3};
            this.highValues = new int[]{3, 3, 3, 3, 3, 3};
            this.highLabels = null;
            this.lowLabels = null;
        }
        // Scale is read from the current height, so calling this before layout gives a scale of 0
        // until the view is sized.
        computeScale(this.highValues, this.lowValues);
        this.dirty = false;
        if (playAnim) {
            // Clearing first makes an animation that is already running restart from progress 0
            // rather than continue.
            clearAnimation();
            startAnimation(animation);
        } else {
            invalidate();
        }
    }

    public boolean isAnimationFinished() {
        Animation currentAnimation = getAnimation();
        return (currentAnimation == null) || currentAnimation.hasEnded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float interpolatedTime = getInterpolatedTime();
        updatePositions(this.currentValues, this.highValues, interpolatedTime);
        drawCurve(canvas, this.xCoords, this.currentValues, 1, interpolatedTime);
        updatePositions(this.currentValues, this.lowValues, interpolatedTime);
        drawCurve(canvas, this.xCoords, this.currentValues, 2, interpolatedTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division splits the width into twelfths. For example, 720 px gives a unit of 60,
        // so the columns sit at 60, 180 and so on up to 660.
        int unit = getMeasuredWidth() / 12;
        this.xCoords = new int[]{unit, 3 * unit, 5 * unit, 7 * unit, 9 * unit, 11 * unit};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeScale(this.highValues, this.lowValues);
    }
}
