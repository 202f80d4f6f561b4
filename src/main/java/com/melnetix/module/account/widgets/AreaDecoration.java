package com.melnetix.module.account.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.melnetix.module.common.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a header with the initial letter above the first area of each letter group (the pinyin
 * initial of the country in Chinese, the first letter of the name otherwise), and reports taps
 * on a header with the position of the area below it.
 */
public class AreaDecoration extends RecyclerView.ItemDecoration {

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int textLeft;
    private final GestureDetector gestureDetector;
    private List<AreaBean> areas = new ArrayList<>();
    private boolean isCn;
    private OnPositionSelectedListener onPositionSelectedListener;
    private RecyclerView attachedTo;

    public AreaDecoration(Context context) {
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

    public void setAreaList(boolean isCn, List<AreaBean> areas) {
        this.isCn = isCn;
        this.areas = areas == null ? new ArrayList<>() : areas;
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.onPositionSelectedListener = listener;
    }

    private String letterAt(int position) {
        if (position < 0 || position >= areas.size() || areas.get(position) == null) {
            return null;
        }
        AreaBean area = areas.get(position);
        String text = isCn ? area.getCountry() : area.getName();
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        String letter = isCn ? Pinyin.toPinyin(text.charAt(0)) : text.substring(0, 1);
        return TextUtils.isEmpty(letter) ? "#" : letter.substring(0, 1).toUpperCase();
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
        if (attachedTo == null || onPositionSelectedListener == null) {
            return false;
        }
        for (int i = 0; i < attachedTo.getChildCount(); i++) {
            View child = attachedTo.getChildAt(i);
            int position = attachedTo.getChildAdapterPosition(child);
            if (isGroupFirst(position)) {
                int bottom = child.getTop();
                if (e.getY() >= bottom - headerHeight && e.getY() < bottom) {
                    onPositionSelectedListener.onPositionSelected(position);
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
