/*
 * Turns a single tap anywhere inside a RecyclerView into one callback that receives the
 * RecyclerView itself, not the tapped child. The GestureDetector built in the constructor returns
 * true only on a single tap-up. onInterceptTouchEvent feeds events to it and, when it reports a
 * tap, calls the listener and consumes the event. The other two touch callbacks do nothing.
 */
package com.melnetix.module.main.impl;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener
        implements RecyclerView.OnItemTouchListener{

    private RecyclerItemClickListener.OnItemClickListener listener;

    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }


    public RecyclerItemClickListener(Context context,
                                     final RecyclerView recyclerView,
                                     RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        gestureDetector =
                new GestureDetector(context,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapUp(MotionEvent e) {
                                // Returning true here is what makes gestureDetector.onTouchEvent
                                // report the tap-up that triggers the click.
                                return true;
                            }

                            // Left empty, so a long press produces no click.
                            @Override
                            public void onLongPress(MotionEvent e) {

                            }
                        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Because of short-circuiting, the detector never sees events while the listener is null.
        if (recyclerView != null
                && listener != null
                && gestureDetector.onTouchEvent((motionEvent))) {

            // The argument is the RecyclerView, so the callback cannot tell from it which item was
            // tapped.
            listener.onItemClick(recyclerView);
            // Returning true claims the gesture for this listener, so the item's own views do not
            // get a click from this tap.
            return true;
        }
        return false;
    }
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
