package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import java.util.ArrayList;

/**
 * The emoji pager of the keyboard: one page per tab, each a grid of that tab's emoji. A tap
 * commits the emoji to SimpleIME.currentInputConnection.
 */
public class EmojiPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
    /**
     * Code point ranges (first, last, first, last, ...) of each page, in the order of the tabs,
     * whose icons are the first emoji of their page: faces, hearts, hands and people, animals and
     * plants, food, places and transport, celebration and activities, clothes and objects, signs.
     */
    public static final int[][] PAGES = {
            {0x1F600, 0x1F64F},
            {0x1F49A, 0x1F49F, 0x1F48B, 0x1F499, 0x2764, 0x2764, 0x1F5A4, 0x1F5A4, 0x1F9E1, 0x1F9E1},
            {0x270C, 0x270D, 0x270A, 0x270B, 0x1F446, 0x1F450, 0x1F918, 0x1F91E, 0x1F590, 0x1F590,
                    0x1F595, 0x1F596, 0x1F466, 0x1F487},
            {0x1F429, 0x1F43E, 0x1F400, 0x1F428, 0x1F330, 0x1F335, 0x1F337, 0x1F344},
            {0x1F349, 0x1F37C, 0x1F345, 0x1F348},
            {0x1F3E0, 0x1F3F0, 0x1F680, 0x1F6AA},
            {0x1F384, 0x1F393, 0x1F380, 0x1F383, 0x1F3A0, 0x1F3CA},
            {0x1F45C, 0x1F462, 0x1F451, 0x1F45B, 0x1F4B0, 0x1F4F3},
            {0x1F4F5, 0x1F4F6, 0x1F500, 0x1F53D, 0x1F6AB, 0x1F6B7, 0x1F6B9, 0x1F6BE}};

    public final SimpleIME ime;
    public final ArrayList<String> items;

    public EmojiPagerAdapter(SimpleIME ime, ArrayList<String> items) {
        this.ime = ime;
        this.items = items;
    }

    /**
     * The emoji of one page, as strings (a code point above 0xFFFF is a surrogate pair).
     */
    public static ArrayList<String> emojiOfPage(int page) {
        ArrayList<String> emoji = new ArrayList<>();
        int[] ranges = PAGES[page];
        for (int i = 0; i < ranges.length; i += 2) {
            for (int codePoint = ranges[i]; codePoint <= ranges[i + 1]; codePoint++) {
                emoji.add(SimpleIME.emojiFromCodePoint(codePoint));
            }
        }
        return emoji;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = (GridView) ime.getLayoutInflater().inflate(R.layout.ime_emoji_page, container, false);
        grid.setAdapter(new ArrayAdapter<>(ime, R.layout.ime_emoji_item, emojiOfPage(position)));
        grid.setOnItemClickListener(this);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleIME.currentInputConnection.commitText((String) parent.getItemAtPosition(position), 1);
    }
}
