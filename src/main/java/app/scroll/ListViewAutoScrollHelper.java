package app.scroll;

import android.widget.ListView;

/**
 * Auto-scroll helper for a ListView; AutoScrollHelper scrolls and checks this list.
 */
public class ListViewAutoScrollHelper extends AutoScrollHelper {
    public final ListView listView;

    public ListViewAutoScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
