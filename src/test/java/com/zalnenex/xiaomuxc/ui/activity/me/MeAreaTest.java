/*
 * Shared helpers for tests of the me tab's screens. They log in the seeded coach and launch to the
 * tab, read a TextView by id name, count list rows, simulate a pull-up gesture that loads the next
 * page, and write a small JPEG to answer camera or gallery requests. The view helpers read
 * whatever screen is on top, so a test opens its screen first.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalnenex.xiaomuxc.AppTest;

import java.io.File;
import java.io.FileOutputStream;

/** The me tab's screens, reached as the seeded coach from the app's start. */
public abstract class MeAreaTest extends AppTest {

    protected void openMeTab() {
        loginSeededCoach();
        device.launch();
        // Advances four seconds of app time so the start screen has moved on before the tab text
        // is clicked.
        device.idle(4000);
        device.clickText("我的");
    }

    protected String text(String idName) {
        return ((TextView) device.view(idName)).getText().toString();
    }

    /** Rows in the shown list, without the pull-to-refresh footer. */
    protected int rows() {
        Adapter adapter = ((ListView) device.view("list")).getAdapter();
        // When a list has header or footer views, its adapter is a HeaderViewListAdapter, and
        // counting the wrapped adapter leaves those views out. For example, five items and one
        // footer give 6 from getCount but 5 here.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /** A finger scrolls the shown list to its end, drags it up further and lets go. */
    protected PullToRefreshBase<?> pullUp() {
        ListView list = device.view("list");
        // Selects the last data row, skipping footers, so the list sits at its end. The forced
        // measure and layout apply that scroll at once, before the drag starts.
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The pull-to-refresh view is the list's grandparent, so the touch events are sent there.
        PullToRefreshBase<?> view = (PullToRefreshBase<?>) list.getParent().getParent();
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() - 20;
        // Starting 20 pixels above the bottom edge, the finger moves up by 20, 100, 250 and then
        // 500 pixels, with the moves 20 ms apart.
        float[] ys = {y, y - 20, y - 100, y - 250, y - 500};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        // Lets the release, and any page load it starts, finish before rows are counted.
        device.settle();
        return view;
    }

    /** A small photo, as the camera or the gallery hands it over. */
    protected File photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // One opaque colour gives the file real pixels to decode, and 20 by 20 keeps it small.
        bitmap.eraseColor(0xffcc3333);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
