/*
 * On a failed related-images request, prints the error, hides the progress bar and shows the
 * reload button. INVISIBLE keeps the bar's layout space.
 */
package com.renlerel.lovedp;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImagesErrorListener implements Response.ErrorListener {

    final FullScreenActivity activity;

    ImagesErrorListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.reloadButton.setVisibility(View.VISIBLE);
    }
}
