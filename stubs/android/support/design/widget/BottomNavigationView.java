// Stand-in for the Android support library's BottomNavigationView (called members only): a
// framework LinearLayout with one TextView per item of the menu resource named by its layout
// attribute app:menu.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout {

    /** Item selection listener. */
    public interface b_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The same listener under its other name. */
    public interface OnNavigationItemSelectedListener extends b_2 {
    }

    private final Menu menu;
    private final List<TextView> buttons = new ArrayList<>();
    private b_2 listener;
    private int selectedItemId = View.NO_ID;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            TextView button = new TextView(context);
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> onTap(item));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons.add(button);
        }
        if (menu.size() > 0) {
            select(menu.getItem(0));
        }
    }

    // A tap selects the item when the listener (if any) agrees.
    private void onTap(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            select(item);
        }
    }

    private void select(MenuItem chosen) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean selected = item == chosen;
            item.setChecked(selected);
            buttons.get(i).setSelected(selected);
            // The selected item stands out in the accent colour.
            buttons.get(i).setTextColor(selected ? 0xFFC2185B : 0xFF757575);
        }
        selectedItemId = chosen.getItemId();
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }

    /** Marks that item selected without telling the listener. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            select(item);
        }
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }
}
