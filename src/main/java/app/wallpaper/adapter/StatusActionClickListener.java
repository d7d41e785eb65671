package app.wallpaper.adapter;

import android.view.View;

import com.renlerel.lovedp.R;

/**
 * Sends a status row's copy, share or WhatsApp tap to the adapter's ItemCallback with the tagged
 * position.
 */
class StatusActionClickListener implements View.OnClickListener {
    final StatusAdapter adapter;

    StatusActionClickListener(StatusAdapter statusAdapter) {
        this.adapter = statusAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());
        int id = view.getId();
        if (id == R.id.copy) {
            adapter.callback.onCopyClick(position);
        } else if (id == R.id.share) {
            adapter.callback.onShareClick(position);
        } else if (id == R.id.whatsapp) {
            adapter.callback.onWhatsAppClick(position);
        }
    }
}
