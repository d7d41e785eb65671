package app.wallpaper;

import android.content.Intent;
import android.view.View;

import com.renlerel.lovedp.StatusCategoryActivity;

/**
 * Opens StatusCategoryActivity for the tapped status category, passing its id as "id" and its
 * name as "title".
 */
class CaptionItemClickListener implements View.OnClickListener {
    final CaptionCategoryAdapter adapter;

    CaptionItemClickListener(CaptionCategoryAdapter captionCategoryAdapter) {
        this.adapter = captionCategoryAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the position set in CaptionCategoryAdapter.onBindViewHolder.
        int position = Integer.parseInt(view.getTag().toString());

        Intent i = new Intent(this.adapter.context, StatusCategoryActivity.class);
        i.putExtra("id", this.adapter.items.get(position).getId());
        i.putExtra("title", this.adapter.items.get(position).getName());
        this.adapter.context.startActivity(i);
    }
}
