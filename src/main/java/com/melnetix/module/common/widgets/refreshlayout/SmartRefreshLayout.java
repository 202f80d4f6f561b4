package com.melnetix.module.common.widgets.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;

/**
 * Pull-down-to-refresh and pull-up-to-load-more container for one content view (its first
 * child). The header and footer are drawn by the layout itself as a spinner in the pulled space.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF spinnerRect = new RectF();
    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollBounce = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean enableFooterTranslationContent = true;
    private boolean noMoreData;

    private int state = STATE_NONE;
    private float spinner;
    private float downY;
    private float lastY;
    private boolean dragging;
    private float spinnerAngle;
    private ValueAnimator animator;
    private RecyclerView observedList;

    private final RecyclerView.OnScrollListener autoLoadScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * density);
        footerHeight = (int) (60 * density);
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeWidth(2 * density);
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        spinnerPaint.setColor(Color.GRAY);
        setWillNotDraw(false);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            enableRefresh = attrs.getAttributeBooleanValue(ns, "srlEnableRefresh", enableRefresh);
            enableLoadMore = attrs.getAttributeBooleanValue(ns, "srlEnableLoadMore",
                    attrs.getAttributeBooleanValue(ns, "srlEnableLoadmore", enableLoadMore));
            enableAutoLoadMore = attrs.getAttributeBooleanValue(ns, "srlEnableAutoLoadMore",
                    attrs.getAttributeBooleanValue(ns, "srlEnableAutoLoadmore", enableAutoLoadMore));
            enableOverScrollBounce = attrs.getAttributeBooleanValue(ns, "srlEnableOverScrollBounce", enableOverScrollBounce);
            int accent = attrs.getAttributeResourceValue(ns, "srlAccentColor", 0);
            if (accent != 0) {
                spinnerPaint.setColor(context.getResources().getColor(accent));
            }
        }
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        observeContent();
        if (!enableOverScrollBounce) {
            setEnableOverScrollBounce(false);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        observeContent();
    }

    private void observeContent() {
        View content = getContentView();
        RecyclerView list = null;
        if (content instanceof RecyclerView) {
            list = (RecyclerView) content;
        } else if (content instanceof android.view.ViewGroup) {
            list = findList((android.view.ViewGroup) content);
        }
        if (list != observedList) {
            if (observedList != null) {
                observedList.removeOnScrollListener(autoLoadScrollListener);
            }
            observedList = list;
            if (list != null) {
                list.addOnScrollListener(autoLoadScrollListener);
            }
        }
    }

    private static RecyclerView findList(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        return null;
    }

    private View scrollTarget() {
        return observedList != null ? observedList : getContentView();
    }

    private boolean canContentScrollUp() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(1);
    }

    private boolean canPullUp() {
        if (!enableLoadMore || noMoreData || loadMoreListener == null) {
            return false;
        }
        if (!enableLoadMoreWhenContentNotFull && !canContentScrollUp() && !canContentScrollDown()) {
            return false;
        }
        return !canContentScrollDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == STATE_REFRESHING || state == STATE_LOADING || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !canContentScrollUp()) {
                    dragging = true;
                } else if (dy < -touchSlop && canPullUp()) {
                    dragging = true;
                }
                if (dragging) {
                    lastY = ev.getY();
                    state = STATE_PULLING;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    dragging = Math.abs(dy) > touchSlop
                            && ((dy > 0 && enableRefresh && !canContentScrollUp()) || (dy < 0 && canPullUp()));
                    if (dragging) {
                        state = STATE_PULLING;
                        lastY = ev.getY();
                    }
                    return dragging;
                }
                float next = spinner + (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                if (next > 0 && !enableRefresh) {
                    next = 0;
                }
                if (next < 0 && !canPullUp()) {
                    next = 0;
                }
                moveSpinner(Math.max(-footerHeight * 2f, Math.min(headerHeight * 2f, next)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (spinner >= headerHeight && refreshListener != null) {
                        startRefresh();
                    } else if (spinner <= -footerHeight) {
                        startLoadMore();
                    } else {
                        state = STATE_NONE;
                        animateSpinner(0, null);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void moveSpinner(float value) {
        spinner = value;
        View content = getContentView();
        if (content != null) {
            boolean translate = value > 0 ? enableHeaderTranslationContent : enableFooterTranslationContent;
            content.setTranslationY(translate ? value : 0);
        }
        invalidate();
    }

    private void animateSpinner(float to, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    moveSpinner(to);
                    if (end != null) {
                        end.run();
                    }
                }
            }
        });
        animator.start();
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateSpinner(headerHeight, null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        animateSpinner(-footerHeight, null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadmore(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (spinner == 0) {
            return;
        }
        float band = Math.abs(spinner);
        float radius = Math.min(band, headerHeight) / 4f;
        float cx = getWidth() / 2f;
        float cy = spinner > 0 ? band / 2f : getHeight() - band / 2f;
        spinnerRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        boolean working = state == STATE_REFRESHING || state == STATE_LOADING;
        float sweep = working ? 270f : Math.min(1f, band / headerHeight) * 300f;
        canvas.drawArc(spinnerRect, spinnerAngle, sweep, false, spinnerPaint);
        if (working) {
            spinnerAngle = (spinnerAngle + 12f) % 360f;
            postInvalidateOnAnimation();
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    /**
     * Starts a refresh as if the user had pulled the header down, once the current event is done.
     * setEnableRefresh governs only the gesture: with it off, the listener is called without the
     * header (the pages that turn it off never finish a refresh).
     */
    public boolean autoRefresh() {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        handler.post(() -> {
            if (state != STATE_REFRESHING && state != STATE_LOADING) {
                if (enableRefresh) {
                    startRefresh();
                } else if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            }
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        state = STATE_LOADING;
        handler.post(() -> {
            if (state == STATE_LOADING) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadmore(this);
                } else {
                    state = STATE_NONE;
                }
            }
        });
        return true;
    }

    public boolean autoLoadmore() {
        return autoLoadMore();
    }

    public boolean loadMore() {
        return autoLoadMore();
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING || state == STATE_PULLING) {
            state = STATE_NONE;
        }
        animateSpinner(0, null);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        boolean wasLoading = state == STATE_LOADING;
        if (wasLoading || state == STATE_PULLING) {
            state = STATE_NONE;
        }
        animateSpinner(0, () -> {
            if (wasLoading && success && enableScrollContentWhenLoaded && canContentScrollDown()) {
                scrollTarget().scrollBy(0, footerHeight);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isLoadmoreFinished() {
        return noMoreData;
    }

    public boolean isLoadMoreFinished() {
        return noMoreData;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public SmartRefreshLayout setLoadMoreEnabled(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enabled) {
        return setEnableAutoLoadMore(enabled);
    }

    /**
     * When off, a fling that reaches the top or bottom of the content stops there instead of
     * bouncing the content past its edge.
     */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        this.enableOverScrollBounce = enabled;
        View content = getContentView();
        if (content != null) {
            content.setOverScrollMode(enabled ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : View.OVER_SCROLL_NEVER);
        }
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        this.enableScrollContentWhenLoaded = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled) {
        return setEnableLoadMoreWhenContentNotFull(enabled);
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        this.enableHeaderTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        this.enableFooterTranslationContent = enabled;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
