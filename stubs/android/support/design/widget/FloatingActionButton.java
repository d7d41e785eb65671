// Stand-in for the Android support library's FloatingActionButton (called members only): a
// framework ImageButton.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button. */
    public void d() {
        setVisibility(View.VISIBLE);
    }
}
