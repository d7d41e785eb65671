package com.renlerel.lovedp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not one of the tests): launches the app under Robolectric from the
 * manifest's launcher activity against the content server replacement, runs its main loop until
 * the Latest page shows rows from the server, prints them and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("Content server: http://localhost:" + Harness.server().port());
        MainActivity main = Harness.launch(new Intent());
        RecyclerView list = Harness.page(main, 1).findViewById(R.id.list);
        Harness.waitFor("the Latest page's rows", () -> list.getChildCount() > 1 && list.getChildAt(1).getHeight() > 0);
        // Picasso swaps the placeholder for its own drawable once the server's image has arrived.
        Harness.waitFor("the thumbnails", () -> ((ImageView) list.getChildAt(1).findViewById(R.id.imageView)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        TextView selected = main.navigation.findViewById(main.navigation.getSelectedItemId());
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", page " + main.viewPager.getCurrentItem()
                + ", navigation on " + selected.getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("row " + i + ": " + (Harness.texts(row).isEmpty() ? row.getClass().getSimpleName() : Harness.texts(row)));
        }
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
