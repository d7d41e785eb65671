/*
 * A LinearLayout whose own measured width and height are always equal. The three constructors only
 * pass their arguments through to LinearLayout.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the width spec in both directions. The view's own size is
        // then set to the smaller of the two incoming spec sizes, so a 600 by 400 offer gives 400
        // by 400.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int granularity = widthSize;
        if (widthSize > heightSize) {
            granularity = heightSize;
        }
        this.setMeasuredDimension(granularity, granularity);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
