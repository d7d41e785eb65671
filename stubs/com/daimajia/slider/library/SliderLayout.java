// Stand-in for the image slider library's SliderLayout (called members only): a framework
// ViewFlipper that shows its slides in turn; a tap on a slide calls its click listener.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class SliderLayout extends ViewFlipper {

    /** Page transformers. */
    public enum b_2 {
        Tablet
    }

    /** Indicator positions. */
    public enum a_2 {
        Center_Bottom
    }

    private b_2 transformer;
    private a_2 indicator;
    private com.daimajia.slider.library.a.b_2 animation;

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a slide and keeps the slides turning. */
    public void a(com.daimajia.slider.library.b.d slide) {
        View view = slide.getView();
        addView(view);
        view.setOnClickListener(v -> {
            com.daimajia.slider.library.b.d.b_2 listener = slide.getOnSliderClickListener();
            if (listener != null) {
                listener.a(slide);
            }
        });
        startFlipping();
    }

    /** Removes every slide. */
    public void removeAllSliders() {
        removeAllViews();
    }

    public void setPresetTransformer(b_2 transformer) {
        this.transformer = transformer;
    }

    public void setPresetIndicator(a_2 indicator) {
        this.indicator = indicator;
    }

    public void setCustomAnimation(com.daimajia.slider.library.a.b_2 animation) {
        this.animation = animation;
    }

    /** Time each slide shows, in ms. */
    public void setDuration(long ms) {
        setFlipInterval((int) ms);
    }
}
