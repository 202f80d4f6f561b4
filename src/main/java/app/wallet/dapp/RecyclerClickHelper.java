/*
 * Turns a single tap anywhere on a RecyclerView into one click callback. A GestureDetector treats
 * only tap-up as handled, and onInterceptTouchEvent feeds it each event and fires the listener
 * when it reports handling.
 */
package app.wallet.dapp;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickHelper implements RecyclerView.OnItemTouchListener {

    GestureDetector gestureDetector;
    private RecyclerClickHelper.ItemClickListener listener;

    public RecyclerClickHelper(Context context, final RecyclerView recyclerView, final RecyclerClickHelper.ItemClickListener listener) {
        this.listener = listener;
        // Every other gesture keeps SimpleOnGestureListener's default of returning false, and the
        // long-press override does nothing, so neither ever produces a click.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (rv != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The listener receives the RecyclerView itself, not the tapped child view; returning
            // true intercepts the event, so child views do not handle it.
            listener.onClick(rv);
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ItemClickListener {
        void onClick(View v);
    }
}
