/*
 * Switches the keyboard between the saved-message category list and the custom key panel. The
 * current mode lives in SimpleIME's static flags, which the other mode listeners also read and
 * write. Each branch sets those flags and the visibility of the same five panels together. When
 * the list opens, the category table is read by descending cat_id into ActivityLauncher's shared
 * name and id lists, which back the list's adapter.
 */
package app.keyboard.listeners;

import android.database.Cursor;
import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import adapters.CategoryAdapter;
import util.ActivityLauncher;

/**
 * Toggles the saved-message category panel. Opening it clears the more-setting and number modes so
 * that only the message flag is set.
 */
public final class CategoryToggleClick  implements View.OnClickListener {

        public final SimpleIME ime;
        public CategoryToggleClick(SimpleIME ime) {
            this.ime = ime;
        }
        @Override
        public final void onClick(View v) {
            // The 123 icon is reset in both branches because number mode is cleared either way.
            this.ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isMoreSettingMode = false;
            SimpleIME.isNumberMode = false;
            if (!SimpleIME.isMessageMode) {
                SimpleIME.isMessageMode = true;
                this.ime.defaultMsgLayout.setVisibility(View.VISIBLE);
                this.ime.moreSettingLayout.setVisibility(View.GONE);
                this.ime.customKbdLayout.setVisibility(View.GONE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.emojiLayout.setVisibility(View.GONE);
                // Column 0 is read as the id and column 1 as the name, so the category table's
                // column order matters.
                Cursor rawQuery = ime.dbHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
                ActivityLauncher.categoryNames.clear();
                ActivityLauncher.categoryIds.clear();
                while (rawQuery.moveToNext()) {
                    ActivityLauncher.categoryIds.add(Integer.valueOf(rawQuery.getInt(0)));
                    ActivityLauncher.categoryNames.add(rawQuery.getString(1));
                    // A new adapter is built and set for each row read. With no rows the list
                    // keeps whatever adapter it had before.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(ime.getApplicationContext(), ActivityLauncher.categoryNames);
                    ActivityLauncher.categoryAdapter = categoryAdapter;
                    ime.defaultMsgList.setAdapter(categoryAdapter);
                }
                rawQuery.close();
                return;
            }
            // Closing the list returns to the custom key panel with every mode flag off.
            SimpleIME.isMessageMode = false;
            SimpleIME.isMoreSettingMode = false;
            SimpleIME.isNumberMode = false;
            this.ime.defaultMsgLayout.setVisibility(View.GONE);
            this.ime.moreSettingLayout.setVisibility(View.GONE);
            this.ime.customKbdLayout.setVisibility(View.VISIBLE);
            this.ime.keyboardLayout.setVisibility(View.VISIBLE);
            this.ime.emojiLayout.setVisibility(View.GONE);
        }
    }
