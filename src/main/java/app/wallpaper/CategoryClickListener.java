/*
 * Turns a tap on a category thumbnail into a CategoryActivity launch: the view's tag is parsed
 * back to a position, and that Category's id and name go into the Intent as "id" and "title".
 */
package app.wallpaper;

import android.content.Intent;
import android.view.View;

import com.renlerel.lovedp.CategoryActivity;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryAdapter dpCategoryAdapter) {
        this.adapter = dpCategoryAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());

        Intent i = new Intent(this.adapter.context, CategoryActivity.class);
        i.putExtra("id", this.adapter.items.get(position).getId());
        i.putExtra("title", this.adapter.items.get(position).getName());
        this.adapter.context.startActivity(i);
    }
}
