package com.renlerel.lovedp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One banner slide: its image, loaded with Picasso over the stickers placeholder. The slider calls
 * the slide's click listener when it is tapped.
 */
public class BannerSliderView extends com.daimajia.slider.library.b.d {

    public BannerSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(context).load(url).placeholder(R.mipmap.stickers).error(R.mipmap.stickers).into(imageView);
        return imageView;
    }
}
