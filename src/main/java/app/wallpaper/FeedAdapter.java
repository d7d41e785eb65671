/*
 * Drives the main wallpaper feed, a mixed list where position 0 may hold a list of banners shown
 * as a slider, ImageItem elements become wallpaper cards, null marks the loading row and any other
 * element is an ad slot bound as a View. getItemViewType picks one of four type codes,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it by holder class.
 * Paging is shared state: FeedScrollListener sets loading and calls the LoadMoreListener, and the
 * caller must call finishLoading once new items are in. Taps are handled by small listener classes
 * that read context, items and app straight from this adapter.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.wallpaper.model.ImageItem;
import com.renlerel.lovedp.AdConfig;
import com.renlerel.lovedp.App;
import com.renlerel.lovedp.BannerItem;
import com.renlerel.lovedp.BannerSliderView;
import com.renlerel.lovedp.LoadMoreListener;
import com.renlerel.lovedp.R;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FeedAdapter extends RecyclerView.Adapter {
    /**
     * Type codes are set in the constructor: 0 progress, 1 wallpaper, 2 ad, 3 slider; they only
     * need to be distinct, and onCreateViewHolder treats any unknown code as an ad.
     */
    private final int TYPE_AD;
    private final int TYPE_ITEM;
    private final int TYPE_PROGRESS;
    private final int TYPE_SLIDER;
    final int adInterval;
    Context context;
    ArrayList<Object> items;
    LoadMoreListener loadMoreListener;
    boolean loading;
    App app;
    /**
     * Written by FeedScrollListener on every scroll; visibleThreshold is how many items from the
     * end loading starts.
     */
    int lastVisibleItem, totalItemCount, visibleThreshold;

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        BannerViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        TextView categoryView;
        TextView downloadsView;
        public ImageView matureIcon;
        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.rootView = view;

            thumbnail = (ImageView) view.findViewById(R.id.imageView);
            matureIcon = (ImageView) view.findViewById(R.id.mature);
            categoryView = (TextView) view.findViewById(R.id.category);
            downloadsView = (TextView) view.findViewById(R.id.downloads);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        public SliderLayout slider;

        SliderViewHolder(View itemView) {
            super(itemView);

            this.slider = (SliderLayout) itemView.findViewById(R.id.slider);
            // The slider is screen wide with a 3.6 to 1 ratio, e.g. 1080 pixels wide gives 1080 /
            // 3.6 = 300 pixels high; the int cast drops any fraction.
            slider.setLayoutParams(new ViewGroup.LayoutParams(app.getScreenWidth(), (int) (app.getScreenWidth() / 3.6f)));
        }
    }

    public FeedAdapter(Context context, ArrayList<Object> items, RecyclerView recyclerView) {
        this.TYPE_ITEM = 1;
        this.TYPE_PROGRESS = 0;
        this.TYPE_AD = 2;
        this.TYPE_SLIDER = 3;
        this.adInterval = 21;
        this.visibleThreshold = 5;
        this.items = items;
        this.context = context;
        this.app = App.getInstance();

        // Paging needs a LinearLayoutManager; with any other manager no FeedScrollListener is made
        // and scrolling never reaches loadMoreListener.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.a(new FeedScrollListener(this, linearLayoutManager));
        }
    }

    /**
     * Builds the view shown in place of a failed ad: with no banners from App it is the bundled
     * stickers image with a StickerClickListener, otherwise one banner is chosen at random.
     */
    View createStickerView() {
        ArrayList<BannerItem> banners = app.getBanners();
        if (banners.size() <= 0) {
            ImageView imageView = new ImageView(this.context);
            imageView.setImageResource(R.mipmap.stickers);
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(new StickerClickListener(this));
            return imageView;
        }

        // nextInt(n) returns 0 to n-1, so with 3 banners the index is 0, 1 or 2; the size check
        // above keeps n from being 0, where nextInt would throw.
        int index = new Random().nextInt(banners.size());

        BannerItem ad = banners.get(index);
        ImageView imageView = new ImageView(this.context);
        // The stickers image stays visible until Picasso replaces it; the banner image URL is used
        // as given, without the base URL prefix.
        imageView.setImageResource(R.mipmap.stickers);
        imageView.setAdjustViewBounds(true);
        Picasso.with(this.context).load(ad.getImage()).into(imageView);
        imageView.setOnClickListener(new BannerClickListener(this, ad));


        return imageView;
    }

    /**
     * Must be called after each load finishes, or loading stays true and FeedScrollListener never
     * asks for more.
     */
    public void finishLoading() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can become the slider, and only when it holds an ArrayList; an ArrayList
        // anywhere else falls through to the ad type.
        if (position == 0 && items.get(position) instanceof ArrayList) {
            return TYPE_SLIDER;
        }
        // null gives the progress row, an ImageItem an item, anything else an ad.
        return items.get(position) == null ? TYPE_PROGRESS : items.get(position) instanceof ImageItem ? TYPE_ITEM : TYPE_AD;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any unmatched type gets the banner container.
        if (i == TYPE_ITEM) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_item, viewGroup, false);
            return new ImageViewHolder(itemView);
        } else if (i == TYPE_PROGRESS) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item, viewGroup, false);
            return new ProgressViewHolder(itemView);
        } else if (i == TYPE_SLIDER) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_banner, viewGroup, false);
            return new SliderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_container, viewGroup, false);
            return new BannerViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ImageViewHolder) {
            ImageItem item = (ImageItem) items.get(i);

            // Both branches are needed because holders are recycled; INVISIBLE keeps the icon's
            // space so the card layout does not shift.
            if (item.getMature() == 0) {
                ((ImageViewHolder) holder).matureIcon.setVisibility(View.INVISIBLE);
            } else {
                ((ImageViewHolder) holder).matureIcon.setVisibility(View.VISIBLE);
            }

            // The wallpaper URL is base URL + "/wallpapers/" + file name; downloads show as, for
            // example, "12 Downloads", and the root view's tag carries the position for
            // FeedItemClickListener.
            Picasso.with(this.context).load(app.getBaseUrl() + "/wallpapers/" + item.getFileName()).placeholder(R.drawable.loading).error(R.drawable.loading).into(((ImageViewHolder) holder).thumbnail);
            ((ImageViewHolder) holder).categoryView.setText(item.getCategoryName());
            ((ImageViewHolder) holder).downloadsView.setText(item.getDownloads() + " Downloads");

            ((ImageViewHolder) holder).rootView.setTag(i);
            ((ImageViewHolder) holder).rootView.setOnClickListener(new FeedItemClickListener(this));
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        } else if (holder instanceof BannerViewHolder) {
            // The list element is itself the View to display; the container is emptied first so a
            // recycled holder never shows two ads.
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            View adView = (View) items.get(i);

            ViewGroup adsholder= (ViewGroup) viewHolder.itemView;

            if (adsholder.getChildCount() > 0) {
                adsholder.removeAllViews();
            }
            // A View may have only one parent, and this element can still sit in the container of
            // a holder bound earlier, so it is detached before any addView.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            // a view tagged "-1" is a placeholder to be replaced by a banner ad
            if (adView.getTag() != null && adView.getTag().toString().equalsIgnoreCase("-1")) {
                // A fresh AdView is built on every bind of a placeholder, so scrolling back to the
                // slot requests a new ad. It is added before loading, and on failure
                // AdFallbackListener adds the fallback view beside it in the same container.
                AdView ad = new AdView(context);
                ad.setAdSize(AdSize.LARGE_BANNER);
                ad.setAdUnitId(AdConfig.nativeAdUnit);
                adsholder.addView(ad);

                ad.setAdListener(new AdFallbackListener(this, adsholder));
                ad.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.adMobTestDevice).addTestDevice("YOUR_TEST_DEVICE_ID").build());
            } else {
                adsholder.addView(adView);
            }
        } else if (holder instanceof SliderViewHolder && items.size() > 0 && items.get(i) instanceof ArrayList) {
            // Reached only for position 0; the cast takes the list to hold BannerItem objects.
            ArrayList<BannerItem> listImages = (ArrayList<BannerItem>) items.get(i);
            HashMap<Integer, BannerItem> images = new HashMap<>();
            // A holder bound again still holds the slides of its last bind.
            ((SliderViewHolder) holder).slider.removeAllSliders();
            for (int j = 0; j < listImages.size(); j++) {
                images.put(j, listImages.get(j));
            }

            for (int index : images.keySet()) {
                // Each slide gets a SliderClickListener and a new Bundle carrying its index under
                // "extra" and its banner link under "url", the key SliderClickListener reads to
                // open the link.
                com.daimajia.slider.library.b.d sliderView = new BannerSliderView(context);
                sliderView.a(images.get(index).getImage());
                sliderView.a(com.daimajia.slider.library.b.d.c.CenterCrop);
                sliderView.a(new SliderClickListener(this));

                sliderView.a(new Bundle());
                sliderView.a().putInt("extra", index);
                sliderView.a().putString("url", images.get(index).getLink());

                ((SliderViewHolder) holder).slider.a(sliderView);

                ((SliderViewHolder) holder).slider.setPresetTransformer(SliderLayout.b_2.Tablet);
                ((SliderViewHolder) holder).slider.setPresetIndicator(SliderLayout.a_2.Center_Bottom);
                ((SliderViewHolder) holder).slider.setCustomAnimation(new com.daimajia.slider.library.a.b_2());
                ((SliderViewHolder) holder).slider.setDuration(5000 / 2);
            }
        }
    }
}
