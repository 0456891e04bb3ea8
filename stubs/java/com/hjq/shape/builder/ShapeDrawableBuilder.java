// Stand-in for the ShapeView library's ShapeDrawableBuilder: builds a view's background shape and sets it.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

public final class ShapeDrawableBuilder {
    private final View view;
    private int shapeType = GradientDrawable.RECTANGLE;
    private Integer solidColor;
    private int[] gradientColors;
    private boolean gradientVertical;
    private final float[] radii = new float[4];
    private int strokeColor;
    private int strokeSize;

    /**
     * Unlike the library's builder, this stub reads no pressed, selected, disabled or focused
     * colours, shadows or dashed strokes, so those attributes have no effect.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // The library also maps line and ring shape types, but here any value other than 1, which
        // gives an oval, draws a rectangle.
        shapeType = a.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE;
        if (a.hasValue(R.styleable.ShapeView_shape_solidColor)) solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_solidGradientStartColor) && a.hasValue(R.styleable.ShapeView_shape_solidGradientEndColor)) {
            gradientColors = new int[] {a.getColor(R.styleable.ShapeView_shape_solidGradientStartColor, 0),
                    a.getColor(R.styleable.ShapeView_shape_solidGradientEndColor, 0)};
        }
        gradientVertical = a.getInt(R.styleable.ShapeView_shape_solidGradientOrientation, 0) == 1;
        float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
        radii[0] = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, radius);
        radii[1] = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, radius);
        radii[2] = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, radius);
        radii[3] = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, radius);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeSize, 0);
        boolean styled = solidColor != null || gradientColors != null || strokeSize > 0 || radius > 0;
        a.recycle();
        if (styled) intoBackground();
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[] {startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shapeType);
        if (gradientColors != null) {
            d.setOrientation(gradientVertical ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(gradientColors);
        } else if (solidColor != null) {
            d.setColor(solidColor);
        }
        d.setCornerRadii(new float[] {radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        if (strokeSize > 0) d.setStroke(strokeSize, strokeColor);
        return d;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
