// Stand-in for the image slider library's BaseSliderView (called members only): one slide, with its
// image URL, scale type, click listener and bundle; subclasses make its view.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class d {

    /** Scale type of the slide's image. */
    public enum c {
        CenterCrop
    }

    /** Slide click listener. */
    public interface b_2 {
        void a(d slider);
    }

    protected final Context context;
    protected String url;
    protected c scaleType;
    private b_2 clickListener;
    private Bundle bundle;

    public d(Context context) {
        this.context = context;
    }

    /** Sets the image URL. */
    public d a(String imageUrl) {
        this.url = imageUrl;
        return this;
    }

    /** Sets the scale type. */
    public d a(c scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Sets the click listener. */
    public d a(b_2 clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /** Sets the bundle. */
    public d a(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    /** The bundle. */
    public Bundle a() {
        return bundle;
    }

    /** The click listener, read by the slider when the slide is tapped. */
    public b_2 getOnSliderClickListener() {
        return clickListener;
    }

    /** The slide's view. */
    public abstract View getView();
}
