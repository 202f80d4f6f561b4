/*
 * Turns a list of DeFi tokens, each with its apps, into one flat RecyclerView list with two row
 * types: a token header, followed by a card for each of its apps. addItems builds the flat list of
 * (object, isLastApp) pairs, getItemViewType picks the layout from the object's class, and
 * bindItem fills the row. The card margins and elevation depend on that last-app flag. The Context
 * is taken from the parent in the first onCreateViewHolder call, and bindItem depends on it having
 * been set there. A tap on an app card is passed to the OnAppClickListener.
 */
package com.melnetix.module.main.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import androidx.cardview.widget.CardView;

import org.apache.commons.lang3.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.wallet.core.res.R;

public class DefiAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The two row types: 999 for a token header and 1000 for an app card. onCreateViewHolder
     * compares against these values to choose a layout.
     */
    private final int viewTypeDefi = 999;
    private final int viewTypeApp = 1000;
    private OnAppClickListener listener;
    // first: a token or one of its apps; second: whether the app is the last one of its token
    private List<Pair<Object, Boolean>> items;
    private Context context;
    /**
     * "#0.0000" always prints four decimals, and the DOWN rounding set in the constructor
     * truncates instead of rounding. For example, 1.234567 becomes "1.2345" and 12.5 becomes
     * "12.5000".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#0.0000");

    public DefiAdapter(@Nullable List<EthDEFIBean.ListBean> data) {
        items = new ArrayList<>();
        if (data != null) {
            addItems(data);
        }else {
            this.items = new ArrayList<>();
        }
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

    protected void bindItem(final BaseViewHolder holder, final Pair<Object, Boolean> item, int position) {
        if (item != null && item.first != null) {
            if (item.first instanceof EthDEFIBean.ListBean) {
                AppCompatImageView imageView = holder.getView(R.id.defi_token_img_iv);
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                // Only the very first row gets the dp_20 top gap. Every other token row sets the
                // margin back to 0 explicitly, because a recycled holder keeps the margin from its
                // last bind.
                if (position == 0) {
                    layoutParams.topMargin = (int) (context.getResources().getDimension(R.dimen.dp_20));
                } else {
                    layoutParams.topMargin = 0;
                }
                EthDEFIBean.ListBean source = (EthDEFIBean.ListBean) item.first;
                holder.setText(R.id.defi_token_name_tv, source.getName());
                Glide.with(context)
                        .load(source.getIcon())
                        .dontAnimate()
                        .into(imageView);
            } else if (item.first instanceof EthDEFIBean.ListBean.AppsBean) {
                CardView cardView = holder.getView(R.id.defi_app_cv);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                // Both kinds of app card are pulled up by a negative dp_23 top margin. The last
                // app of a token gets a positive dp_4 bottom margin and dp_16 elevation. Every
                // other app card gets a negative dp_19 bottom margin and dp_13 elevation, so the
                // cards of one token draw overlapped.
                if (item.second) {
                    layoutParams.topMargin = (int) (-0 - context.getResources().getDimension(R.dimen.dp_23));
                    layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_4);
                    cardView.setCardElevation(context.getResources().getDimension(R.dimen.dp_16));
                }else {
                    layoutParams.topMargin = (int) (-0 - context.getResources().getDimension(R.dimen.dp_23));
                    layoutParams.bottomMargin = (int) (-0 - context.getResources().getDimension(R.dimen.dp_19));
                    cardView.setCardElevation(context.getResources().getDimension(R.dimen.dp_13));
                }
                EthDEFIBean.ListBean.AppsBean source = (EthDEFIBean.ListBean.AppsBean) item.first;
                holder.setText(R.id.defi_app_name_tv, source.getName());
                holder.setText(R.id.defi_app_arp_tv, source.getAPR());
                // An empty balance shows "-". Values that pass StringUtils.isNumeric once dots are
                // removed are reformatted. Anything else is shown as received.
                holder.setText(R.id.defi_app_amount_tv,
                        TextUtils.isEmpty(source.getAccount().getBalance()) ? "-" :
                                (StringUtils.isNumeric(source.getAccount().getBalance().replace(".", "")) ?
                                        decimalFormat.format(new BigDecimal(source.getAccount().getBalance())) :
                                        source.getAccount().getBalance())
                );
                Glide.with(context)
                        .load(source.getIcon())
                        .dontAnimate()
                        .into((AppCompatImageView) holder.getView(R.id.defi_app_img_iv));
                // One params object with a dp_8 left margin is shared by every label in this bind.
                ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = (int) context.getResources().getDimension(R.dimen.dp_8);
                FlexboxLayout flexboxLayout = holder.getView(R.id.defi_app_label_fl);
                // The holder is recycled, so labels from an earlier app are cleared before this
                // app's tags are added. Tags with an empty label are skipped.
                flexboxLayout.removeAllViews();
                if (source.getTags() != null && source.getTags().size() > 0) {
                    for (EthDEFIBean.ListBean.AppsBean.TagsBean tag : source.getTags()) {
                        if (!TextUtils.isEmpty(tag.getLabel())) {
                            TextView label = new TextView(context);
                            label.setLayoutParams(params);
                            label.setText(tag.getLabel());
                            label.setMaxLines(1);
                            label.setPadding((int)context.getResources().getDimension(R.dimen.dp_4),
                                    (int)context.getResources().getDimension(R.dimen.dp_4),
                                    (int)context.getResources().getDimension(R.dimen.dp_4),
                                    (int)context.getResources().getDimension(R.dimen.dp_4)
                            );
                            label.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_10));
                            label.setTextColor(context.getResources().getColor(R.color.primary_colors_orange));
                            label.setBackground(context.getResources().getDrawable(R.drawable.defi_app_label_bg));
                            label.setMaxWidth((int)context.getResources().getDimension(R.dimen.dp_140));
                            label.setSingleLine(true);
                            flexboxLayout.addView(label);
                        }
                    }
                }
                // The click handler is replaced on every bind, so a tap always reports the app
                // currently bound to the row.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAppClick((EthDEFIBean.ListBean.AppsBean) item.first);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a token, including a null entry, is given the app layout.
        if (items.get(position).first instanceof EthDEFIBean.ListBean) {
            return viewTypeDefi;
        }
        return viewTypeApp;
    }

    /**
     * Swaps in a new flat list and redraws everything. A null list leaves the adapter empty.
     */
    public void setNewData(List<EthDEFIBean.ListBean> data) {
        items = new ArrayList<>();
        if (data != null) {
            addItems(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is cached on the first call and reused by bindItem for resources and Glide.
        if (context == null) {
            context = parent.getContext();
        }
        View view;
        if (viewType == viewTypeDefi) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eth_item_defi, parent, false);
        } else {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.eth_item_defi_app, parent, false);
        }
        return new BaseViewHolder(view);
    }

    /**
     * Flattens the data in order. Each token is added with flag false, followed by its apps, and
     * only the final app carries true. A token with three apps gives token, app(false),
     * app(false), app(true). A token with no apps, or a null token, adds just its own entry.
     */
    private void addItems(List<EthDEFIBean.ListBean> data) {
        for (int i = 0; i < data.size(); i++) {
            EthDEFIBean.ListBean listBean = data.get(i);
            items.add(new Pair<Object, Boolean>(listBean, false));
            if (listBean != null && listBean.getApps() != null) {
                for (int j = 0; j < listBean.getApps().size(); j++) {
                    EthDEFIBean.ListBean.AppsBean appsBean = listBean.getApps().get(j);
                    items.add(new Pair<Object, Boolean>(appsBean, j == listBean.getApps().size() - 1));
                }
            }
        }
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    public interface OnAppClickListener {
        void onAppClick(EthDEFIBean.ListBean.AppsBean bean);
    }
}
