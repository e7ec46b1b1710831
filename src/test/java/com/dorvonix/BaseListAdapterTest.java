/*
 * Checks that BaseListAdapter's moveItem, addItem and removeItem keep a real RecyclerView in step
 * with its backing list. A minimal TextAdapter binds each String item into a fixed-height
 * TextView. After every change, the helper shown lets the main looper run and then reads the
 * laid-out rows from top to bottom. It also asserts that each row's adapter position equals its
 * child index.
 */
package com.dorvonix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    static class TextAdapter extends BaseListAdapter {
        TextAdapter(List items) {
            super(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Rows are 50 px high, so all six items fit in the 600 px list and every item has a
            // child view to read.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText((String) getItem(position));
        }
    }

    /** What the list shows, top to bottom, once its changes are laid out. */
    private static List<String> shown(RecyclerView list) {
        // Idling two seconds of main-looper time lets pending layout passes and item animations
        // finish, so the child order reflects the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            // A mismatch here would mean a row's holder was left at a position other than where it
            // is drawn.
            assertEquals(i, list.getChildViewHolder(row).getAdapterPosition());
            texts.add(row.getText().toString());
        }
        return texts;
    }

    @Test
    public void insertRemoveAndMoveKeepTheListInStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TextAdapter adapter = new TextAdapter(new ArrayList(Arrays.asList("a", "b", "c", "d")));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 600));
        assertEquals(Arrays.asList("a", "b", "c", "d"), shown(list));

        // moveItem(0, 2) takes "a" out of slot 0 and puts it in slot 2, so a,b,c,d becomes
        // b,c,a,d; then moveItem(3, 0) brings "d" to the front.
        adapter.moveItem(0, 2);
        assertEquals(Arrays.asList("b", "c", "a", "d"), shown(list));
        adapter.moveItem(3, 0);
        assertEquals(Arrays.asList("d", "b", "c", "a"), shown(list));

        // addItem(1, "x") inserts before the current slot 1, and addItem without an index appends
        // at the end.
        adapter.addItem(1, "x");
        assertEquals(Arrays.asList("d", "x", "b", "c", "a"), shown(list));
        adapter.addItem("y");
        assertEquals(Arrays.asList("d", "x", "b", "c", "a", "y"), shown(list));

        // removeItem returns what it removed: slot 2 of d,x,b,c,a,y is "b".
        assertEquals("b", adapter.removeItem(2));
        assertEquals(Arrays.asList("d", "x", "c", "a", "y"), shown(list));
        assertEquals(adapter.getItems(), shown(list));
    }
}
