package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image picker library's crop view, which no registry serves: an ImageView that
 * draws the focus frame (its style, width and height) centred over its image.
 */
public class CropImageView extends ImageView {
    /**
     * Only RECTANGLE exists in this stub; the library's enum also has CIRCLE.
     */
    public enum Style {
        RECTANGLE
    }

    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(2);
        focusPaint.setColor(Color.WHITE);
    }

    public void setFocusStyle(Style focusStyle) {
        this.focusStyle = focusStyle;
        invalidate();
    }

    public Style getFocusStyle() {
        return focusStyle;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        invalidate();
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        invalidate();
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = (getWidth() - focusWidth) / 2f;
        float top = (getHeight() - focusHeight) / 2f;
        if (focusStyle == Style.RECTANGLE) {
            canvas.drawRect(left, top, left + focusWidth, top + focusHeight, focusPaint);
        }
    }
}
