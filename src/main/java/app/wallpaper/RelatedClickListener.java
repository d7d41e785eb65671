/*
 * Handles a tap on a related thumbnail: the row's tag is parsed back to a position, and if it
 * still falls inside the list the ImageItem there is handed to App through setClickedItem before
 * FullScreenActivity starts; a position past the end shows a toast instead.
 */
package app.wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renlerel.lovedp.FullScreenActivity;

class RelatedClickListener implements View.OnClickListener {
    final RelatedAdapter adapter;

    RelatedClickListener(RelatedAdapter relatedAdapter) {
        this.adapter = relatedAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());

        if (position > (this.adapter.items.size() - 1)) {
            Toast.makeText(this.adapter.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
        } else {
            this.adapter.app.setClickedItem(this.adapter.items.get(position));
            Intent intent = new Intent(this.adapter.context, FullScreenActivity.class);
            this.adapter.context.startActivity(intent);
        }
    }
}
