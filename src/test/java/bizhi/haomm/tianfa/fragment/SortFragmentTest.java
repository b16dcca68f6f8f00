/*
 * Runs the launcher under Robolectric and checks the category grid: its contents and span count,
 * image loading, clicks that start SortActivity, the scroll-to-top button and view unbinding. Work
 * the app posts to the main thread runs only when a test idles the main looper, so tests that wait
 * on it poll in bounded loops.
 */
package bizhi.haomm.tianfa.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bizhi.haomm.tianfa.R;
import bizhi.haomm.tianfa.activity.MainActivity;
import bizhi.haomm.tianfa.activity.SortActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as its users start it: the launcher, its category grid and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SortFragmentTest {
    private ActivityController<MainActivity> controller;
    private SortFragment fragment;
    private RecyclerView grid;
    private GridLayoutManager layout;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the fragment is attached and the grid laid out
        // before a test reads them; MainActivity added exactly one fragment, so index 0 is that
        // fragment.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (SortFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        grid = fragment.sortRecycler;
        layout = (GridLayoutManager) grid.getLayoutManager();
    }

    private String image(ImageView view) {
        // Robolectric's shadow bitmap description names the resource the bitmap was decoded from,
        // which tells the placeholder apart from a bitmap Glide produced; a drawable that is not a
        // BitmapDrawable makes the cast throw.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void launcherShowsCategoryGrid() throws Exception {
        // 54 categories in 3 columns fill 18 rows.
        assertEquals(54, grid.getAdapter().getItemCount());
        assertEquals(3, layout.getSpanCount());
        View cell = layout.findViewByPosition(0);
        assertEquals("好看", ((TextView) cell.findViewById(R.id.tv_home_title)).getText().toString());
        ImageView view = cell.findViewById(R.id.iv_home_img);
        assertTrue(image(view).contains("drawable/ic_loading2"));
        // Polls at most 500 times 10 ms, about 5 s, idling the main looper each round so the
        // result Glide delivers there can replace the placeholder.
        for (int i = 0; i < 500 && image(view).contains("ic_loading2"); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Glide's own bitmap, cropped to the cell, in place of the placeholder and error image.
        assertEquals(view.getWidth(), view.getDrawable().getIntrinsicWidth());
        assertFalse(image(view).contains("ic_loading2"));
    }

    @Test
    public void tappingCategoryOpensSortActivityWithPositionAndTitle() {
        // Position 12 lies below the first screen, so it is scrolled into view and laid out by
        // idling before findViewByPosition can return it.
        grid.scrollToPosition(12);
        shadowOf(getMainLooper()).idle();
        layout.findViewByPosition(12).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SortActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12, intent.getIntExtra("name", -1));
        // The title keeps its trailing space, and the extra must match exactly.
        assertEquals("植物 ", intent.getStringExtra("title"));
    }

    @Test
    public void sortActivityShowsCategoryTitle() {
        Intent intent = new Intent().putExtra("name", 13).putExtra("title", "海洋 ");
        SortActivity activity = Robolectric.buildActivity(SortActivity.class, intent).setup().get();
        assertEquals("海洋 ", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void scrollToTopButtonFollowsFirstVisibleItemAndScrollsBack() {
        assertEquals(View.GONE, fragment.sortFab.getVisibility());
        // Scrolling by exactly one cell height moves one full row of three out of view, so the
        // first visible position becomes 3.
        grid.scrollBy(0, layout.findViewByPosition(0).getHeight());
        assertEquals(3, layout.findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, fragment.sortFab.getVisibility());
        fragment.sortFab.performClick();
        // The click scrolls back over several frames; each round advances the looper by one 16 ms
        // frame, for at most 200 frames.
        for (int i = 0; i < 200 && layout.findFirstVisibleItemPosition() != 0; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
        assertEquals(View.GONE, fragment.sortFab.getVisibility());
    }

    @Test
    public void viewsAreBoundThenUnboundOnceOnly() {
        assertNotNull(fragment.sortFab);
        controller.destroy();
        assertNull(fragment.sortRecycler);
        assertNull(fragment.sortFab);
        // A second unbind fails, which shows that destroy already released the bindings.
        assertThrows(IllegalStateException.class, () -> fragment.unbinder.unbind());
    }

    @Test
    public void getNumStaysInRangeAndGivesZeroForNoRange() {
        for (int i = 0; i < 100; i++) {
            int n = SortFragment.getNum(12);
            assertTrue(n >= 0 && n < 12);
        }
        assertEquals(0, SortFragment.getNum(0));
        assertEquals(0, SortFragment.getNum(-3));
    }
}
