/*
 * Checks the multiplication-table screens. NamtaActivity, opened with the intent from
 * DaysTest.tile(17), lists ten rows titled "n এর নামতা" in Bangla digits. Tapping row 6 opens
 * FullNamtaActivity for the table of seven. bangla() converts ASCII digits to Bangla ones, and
 * text() reads one view of a laid-out row. The 1400dp-tall screen lets all ten rows of each list
 * be laid out at once, so every holder can be found.
 */
package com.torrebex.banglaalphabet.Namta;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Day.DaysTest;
import com.torrebex.banglaalphabet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tile 17: ten tables; a tap opens that table in Bangla digits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-mdpi")
public class NamtaTest {

    private static String bangla(int n) {
        StringBuilder s = new StringBuilder();
        // Each ASCII digit is shifted by '০' - '0', so 49 becomes "৪৯".
        for (char c : String.valueOf(n).toCharArray()) s.append((char) ('০' + c - '0'));
        return s.toString();
    }

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and this
        // line then throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tablesListOpensSevenTimesTable() {
        NamtaActivity namta = Robolectric.buildActivity(NamtaActivity.class, DaysTest.tile(17)).setup().get();
        // Idling the main looper lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = namta.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int n = 1; n <= 10; n++) assertEquals(bangla(n) + " এর নামতা", text(list, n - 1, R.id.textViewStory));

        // Position 6 is the seventh row, the table of ৭.
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent next = shadowOf(namta).getNextStartedActivity();
        FullNamtaActivity full = Robolectric.buildActivity(FullNamtaActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("৭ এর নামতা", ((TextView) full.findViewById(R.id.textViewToolbarTitle)).getText());
        RecyclerView rows = full.findViewById(R.id.recyclerView);
        for (int k = 1; k <= 10; k++) {
            assertEquals("৭", text(rows, k - 1, R.id.text1));
            assertEquals(bangla(k), text(rows, k - 1, R.id.text3));
            assertEquals(bangla(7 * k), text(rows, k - 1, R.id.text5));
            ColorDrawable bg = (ColorDrawable) rows.findViewHolderForAdapterPosition(k - 1).itemView.getBackground();
            // Backgrounds alternate by row: even k takes namta_select and odd k takes
            // namta_unselect. For example, k = 2, at position 1, is namta_select.
            assertEquals(full.getColor(k % 2 == 0 ? R.color.namta_select : R.color.namta_unselect), bg.getColor());
        }
    }
}
