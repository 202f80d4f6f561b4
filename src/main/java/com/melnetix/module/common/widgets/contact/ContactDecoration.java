package com.melnetix.module.common.widgets.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a header with the initial letter above the first contact of each letter group, and
 * reports taps on a header with the position of the contact below it.
 */
public class ContactDecoration extends RecyclerView.ItemDecoration {

    public interface OnHeaderClickListener {
        void onHeaderClick(int position);
    }

    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int textLeft;
    private final GestureDetector gestureDetector;
    private List<ContactAddressBean> contacts = new ArrayList<>();
    private OnHeaderClickListener onHeaderClickListener;
    private RecyclerView attachedTo;

    public ContactDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (28 * density);
        textLeft = (int) (16 * density);
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return handleTap(e);
            }
        });
    }

    public void setContacts(List<ContactAddressBean> contacts) {
        this.contacts = contacts == null ? new ArrayList<>() : contacts;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    private String letterAt(int position) {
        if (position < 0 || position >= contacts.size() || contacts.get(position) == null) {
            return null;
        }
        String letter = contacts.get(position).getLetter();
        return letter == null ? "#" : letter;
    }

    private boolean isGroupFirst(int position) {
        String letter = letterAt(position);
        if (letter == null) {
            return false;
        }
        return position == 0 || !letter.equals(letterAt(position - 1));
    }

    private void attach(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                return false;
            }
        });
    }

    private boolean handleTap(MotionEvent e) {
        if (attachedTo == null || onHeaderClickListener == null) {
            return false;
        }
        for (int i = 0; i < attachedTo.getChildCount(); i++) {
            View child = attachedTo.getChildAt(i);
            int position = attachedTo.getChildAdapterPosition(child);
            if (isGroupFirst(position)) {
                int bottom = child.getTop();
                if (e.getY() >= bottom - headerHeight && e.getY() < bottom) {
                    onHeaderClickListener.onHeaderClick(position);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        attach(parent);
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupFirst(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupFirst(position)) {
                continue;
            }
            int bottom = child.getTop();
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            float baseline = top + (headerHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
            c.drawText(letterAt(position), left + textLeft, baseline, textPaint);
        }
    }
}
