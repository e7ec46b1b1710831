/*
 * Drives SwipeDismissAdapter with synthetic MotionEvents over a RecyclerView of three
 * SwipeItemLayout rows, each 80 px high, inside a 300 by 600 list. Events go to
 * swipe.dispatchTouchEvent directly rather than through the view tree. The adapter reaches the
 * list through the ListViewWrapper and reports dismissals to the DismissCallback, which records
 * the position and removes that item from TextAdapter. Each test lets the main looper run so that
 * slide and removal animations finish before it reads rows, translations and alpha.
 */
package com.dorvonix.swipedismiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvonix.BaseListAdapter;
import com.dorvonix.util.ListViewWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A RecyclerView list whose rows are SwipeItemLayouts, with a SwipeDismissAdapter fed the list's
 * touches, as the cover's message list is built.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissAdapterTest {
    /**
     * One id shared by onCreateViewHolder, onBindViewHolder and front(), so each can find a row's
     * front TextView.
     */
    private static final int FRONT_ID = 0x7f0e7001;

    private RecyclerView list;
    private TextAdapter adapter;
    private SwipeDismissAdapter swipe;
    /**
     * Positions handed to onItemDismissed, in the order they arrived.
     */
    private final List<DismissPosition> dismissed = new ArrayList<DismissPosition>();

    static class TextAdapter extends BaseListAdapter {
        TextAdapter(List items) {
            super(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SwipeItemLayout row = new SwipeItemLayout(parent.getContext());
            TextView front = new TextView(parent.getContext());
            front.setId(FRONT_ID);
            row.addView(front, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
            // The front view's id goes to setFontLayout, and the assertions expect that view to be
            // the one a swipe translates.
            row.setFontLayout(FRONT_ID);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(FRONT_ID)).setText((String) getItem(position));
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TextAdapter(new ArrayList(Arrays.asList("a", "b", "c")));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 600));
        // Rows must be laid out before any touch, so that findChildViewUnder can hit them.
        settle();

        swipe = new SwipeDismissAdapter(new ListViewWrapper() {
            public ViewGroup getContainer() { return list; }
            public RecyclerView.Adapter getItemAdapter() { return list.getAdapter(); }
            public RecyclerView.ViewHolder getItemHolder(View itemView) { return list.getChildViewHolder(itemView); }
            public View findChildViewUnder(int x, int y) { return list.findChildViewUnder(x, y); }
            public View createView(int itemViewType, int position) { return null; }
        }, new DismissCallback() {
            public void onItemDismissed(ViewGroup container, DismissPosition position) {
                dismissed.add(position);
                // Removing the item inside the callback keeps the adapter and the list in step,
                // and the tests read both afterwards.
                adapter.removeItem(position.getPosition());
            }

            public void onDismissed(ViewGroup container) {
            }
        });
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void touch(long downTime, int action, float x, float y) {
        // A down event is stamped at downTime, and move and up events are stamped 500 ms after it.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + (action == MotionEvent.ACTION_DOWN ? 0 : 500),
                action, x, y, 0);
        swipe.dispatchTouchEvent(event);
        event.recycle();
    }

    private View front(int position) {
        // The position here is a child index, which matches the adapter position because every row
        // fits on screen.
        return list.getChildAt(position).findViewById(FRONT_ID);
    }

    /** Drags the row at y from x 200 by dx, checks the front view follows, then lets go. */
    private void swipeRow(float y, float dx) {
        // All three events share one downTime, so the adapter sees them as a single gesture.
        long downTime = SystemClock.uptimeMillis();
        touch(downTime, MotionEvent.ACTION_DOWN, 200, y);
        touch(downTime, MotionEvent.ACTION_MOVE, 200 + dx, y);
        // isSwiping has to be true after the move and before the up event ends the gesture.
        assertTrue(swipe.isSwiping());
        touch(downTime, MotionEvent.ACTION_UP, 200 + dx, y);
        settle();
    }

    @Test
    public void rowSwipedLeftFarEnoughIsDismissed() {
        // 150 px of 300 is past the fifth of the width that dismisses.
        swipeRow(120, -150);

        // y 120 falls in the second row (80 to 160), so position 1, "b", is dismissed and "c"
        // moves up to child 1.
        assertEquals(1, dismissed.size());
        assertEquals(1, dismissed.get(0).getPosition());
        assertEquals(Arrays.asList("a", "c"), adapter.getItems());
        assertEquals(2, list.getChildCount());
        assertEquals("c", ((TextView) front(1)).getText().toString());
        // The row left in place keeps full alpha, so a dismissal does not leave other rows faded.
        assertEquals(1f, list.getChildAt(0).getAlpha(), 0f);
    }

    @Test
    public void rowSwipedTooShortSlidesBack() {
        long downTime = SystemClock.uptimeMillis();
        touch(downTime, MotionEvent.ACTION_DOWN, 200, 40);
        // A 40 px move to the left from x 200.
        touch(downTime, MotionEvent.ACTION_MOVE, 160, 40);
        // Within the swipe offset (a sixth of 300) the front view follows the finger 1:1.
        assertEquals(-40f, front(0).getTranslationX(), 0f);
        // 40 px is under the 60 px dismiss distance (a fifth of 300), so lifting the finger here
        // makes the row slide back.
        touch(downTime, MotionEvent.ACTION_UP, 160, 40);
        settle();

        assertEquals(0, dismissed.size());
        assertEquals(3, adapter.getItemCount());
        assertEquals(0f, front(0).getTranslationX(), 0f);
        // y 40 lies in row 0 (0 to 80), so a neighbouring row must also keep its alpha.
        assertEquals(1f, list.getChildAt(1).getAlpha(), 0f);
        // The next swipe is accepted again once the reset has finished.
        swipeRow(200, -150);
        // y 200 lies in the third row (160 to 240), so "c" is removed, which shows that a swipe
        // works again after a slide-back.
        assertEquals(Arrays.asList("a", "b"), adapter.getItems());
    }
}
