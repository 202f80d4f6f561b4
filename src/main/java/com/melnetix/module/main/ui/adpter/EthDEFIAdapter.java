/*
 * Shows tokens, each followed by its apps, in one RecyclerView. addItems flattens the input into
 * items, pairs whose first element is either a token bean (header row) or an app bean (card row),
 * with a flag that is true only for the last app of a token. getItemViewType picks the layout from
 * the type of first, and bindItem fills the row. The context is captured in createItemViewHolder
 * and reused while binding, so binding relies on a holder having been created first. Tapping an
 * app card forwards its bean to the listener given to setOnAppClickListener.
 */
package com.melnetix.module.main.ui.adpter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import androidx.cardview.widget.CardView;
import com.melnetix.module.main.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EthDEFIAdapter extends RecyclerView.Adapter {


    /**
     * Rows in display order; the Boolean is the last-app flag, and it is false for every token
     * row.
     */
    private List<Pair<Object, Boolean>> items;
    private final int tokenViewType = 999;
    private final int appViewType = 1000;
    private Context context;
    /**
     * Always four decimals and at least one integer digit. With DOWN rounding set in the
     * constructor, "1.23456789" shows as "1.2345" and "0.5" as "0.5000".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#0.0000");

    private OnAppClickListener appClickListener;

    public interface OnAppClickListener{
        void onAppClicked(EthDEFIBean.ListBean.AppsBean appsBean);
    }

    public EthDEFIAdapter(@Nullable List<EthDEFIBean.ListBean> data) {
        items = new ArrayList<>();
        if (data != null) {
            addItems(data);
        } else {
            items = new ArrayList<>();
        }
        // DOWN truncates extra digits instead of rounding them.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // A null bean also falls through to appViewType; bindItem then returns early and leaves
        // that row unfilled.
        if (items.get(position).first instanceof  EthDEFIBean.ListBean) {
            return tokenViewType;
        }
        return appViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent; bindItem uses this field for resources and Glide.
        if (context==null) {
            context = parent.getContext();
        }
        View view;
        if (viewType == tokenViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    eth_item_defi, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    eth_item_defi_app, parent, false);
        }
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    public void bindItemViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindItem(baseViewHolder, items.get(position), position);
    }


    protected void bindItem(BaseViewHolder baseViewHolder, Pair<Object, Boolean> data, int position) {
        // Null token beans still get a row from addItems, and that row is skipped here.
        if (data == null || data.first == null) {
            return;
        }
        if (data.first instanceof EthDEFIBean.ListBean) {

            AppCompatImageView imageView = (AppCompatImageView) baseViewHolder.getView(R.id.defi_token_img_iv);
            ConstraintLayout.LayoutParams topMargin = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // The margin is reset to 0 for other positions because holders are recycled, and a
            // holder that once showed row 0 would otherwise keep the dp_20 gap.
            if (position == 0) {
                topMargin.topMargin = (int)context.getResources().getDimension(R.dimen.dp_20);
            } else {
                topMargin.topMargin = 0;
            }
            EthDEFIBean.ListBean listBean = (EthDEFIBean.ListBean) data.first;
            baseViewHolder.setText(R.id.defi_token_name_tv, listBean.getName());
            Glide.with(context).load(listBean.getIcon())
                    .dontAnimate().into(imageView);

        } else if (data.first instanceof EthDEFIBean.ListBean.AppsBean) {

            CardView cardView = (CardView)baseViewHolder.getView(R.id.defi_app_cv);

            FrameLayout.LayoutParams topMags = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            // Every card is pulled up by dp_23. The last app of a token gets a dp_4 bottom margin
            // and dp_16 elevation. Other cards get a negative dp_19 bottom margin, so the next
            // card overlaps them, and a lower dp_13 elevation.
            if (data.second) {
                topMags.topMargin = (int)(0-context.getResources().getDimension(R.dimen.dp_23));
                topMags.bottomMargin = (int)context.getResources().getDimension(R.dimen.dp_4);
                cardView.setCardElevation(context.getResources().getDimension(R.dimen.dp_16));
            } else {
                topMags.topMargin = (int)(0-context.getResources().getDimension(R.dimen.dp_23));
                topMags.bottomMargin = (int)(0-context.getResources().getDimension(R.dimen.dp_19));
                cardView.setCardElevation(context.getResources().getDimension(R.dimen.dp_13));
            }

            EthDEFIBean.ListBean.AppsBean listBean = (EthDEFIBean.ListBean.AppsBean) data.first;
            baseViewHolder.setText(R.id.defi_app_name_tv, listBean.getName());
            baseViewHolder.setText(R.id.defi_app_arp_tv, listBean.getAPR());

            String balance;
            // A null or empty balance shows as "-".
            if (TextUtils.isEmpty(listBean.getAccount().getBalance())) {
                balance = "-";
            } else {
                // Dots are stripped before the digit check, so "12.5" tests as "125" and is shown
                // as "12.5000". Values with a minus sign or exponent fail the check and are shown
                // as given.
                if (StringUtils.isNumeric(listBean.getAccount().getBalance().replace(".", ""))) {
                    balance = decimalFormat.format(new BigDecimal(listBean.getAccount().getBalance()));
                } else {
                    balance = listBean.getAccount().getBalance();
                }
            }
            baseViewHolder.setText(R.id.defi_app_amount_tv, balance);


            Glide.with(context).load(listBean.getIcon())
                    .dontAnimate().into((AppCompatImageView) baseViewHolder.getView(R.id.defi_app_img_iv));
            // One params object is shared by every tag view of this row, giving each an dp_8 left
            // margin.
            FlexboxLayout.LayoutParams layoutParams =  new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.dp_8);
            FlexboxLayout flexboxLayout = (FlexboxLayout)baseViewHolder.getView(R.id.defi_app_label_fl);
            // Clears tags left from the bean this holder showed before.
            flexboxLayout.removeAllViews();


            if (listBean.getTags() != null && listBean.getTags().size() > 0) {

                Iterator<EthDEFIBean.ListBean.AppsBean.TagsBean> iterator = listBean.getTags().iterator();
                while (iterator.hasNext()) {
                    EthDEFIBean.ListBean.AppsBean.TagsBean tagsBean = iterator.next();
                    // Tags with an empty label add no view.
                    if (!TextUtils.isEmpty(tagsBean.getLabel())) {
                        TextView textView = new TextView(context);
                        textView.setLayoutParams(layoutParams);
                        textView.setText(tagsBean.getLabel());
                        textView.setMaxLines(1);
                        textView.setPadding((int)context.getResources().getDimension(R.dimen.dp_4),
                                (int)context.getResources().getDimension(R.dimen.dp_4),
                                (int)context.getResources().getDimension(R.dimen.dp_4),
                                (int)context.getResources().getDimension(R.dimen.dp_4));
                        // getDimension already returns pixels.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_10));
                        textView.setTextColor(context.getResources().getColor(R.color.primary_colors_orange));
                        textView.setBackground(context.getResources().getDrawable(R.drawable.defi_app_label_bg));
                        // Together with single-line mode, a label wider than dp_140 is cut off.
                        textView.setMaxWidth((int)context.getResources().getDimension(R.dimen.dp_140));
                        textView.setSingleLine(true);

                        flexboxLayout.addView(textView);
                    }
                }

            }
            // Set on every bind, so a recycled holder always reports its current bean.
            baseViewHolder.itemView.setOnClickListener(view -> onAppClicked(listBean, view));
        }

    }

    private void onAppClicked(EthDEFIBean.ListBean.AppsBean appsBean, View view) {
        // With no listener set, clicks are ignored.
        if (appClickListener != null) {
            appClickListener.onAppClicked(appsBean);
        }
    }

    public void setData(List<EthDEFIBean.ListBean> data) {
        // Replaces the whole list and redraws everything, with no diffing.
        items = new ArrayList<>();
        if (data != null) {
            addItems(data);
        }
        notifyDataSetChanged();
    }

    // Flattens each token and its apps into one list; the flag marks the last app of a token.
    private void addItems(List<EthDEFIBean.ListBean> data) {

        // Tokens A with apps a1 and a2, and B with none, give (A,false), (a1,false), (a2,true),
        // (B,false).
        for (int i = 0; i < data.size(); i++) {
            EthDEFIBean.ListBean bean = data.get(i);
            // The header is added before the null check, so a null token still takes a row.
            items.add(new Pair<>(bean, false));
            if (bean == null) {
                continue;
            }
            if (bean.getApps() != null) {
                for (int j = 0; j < bean.getApps().size(); j++) {
                    EthDEFIBean.ListBean.AppsBean appsBean = bean.getApps().get(j);
                    items.add(new Pair<>(appsBean, (j == bean.getApps().size() -1)));
                }
            }
        }

    }

    /**
     * The field is read at click time, so this may be called before or after data is set.
     */
    public void setOnAppClickListener(OnAppClickListener appClickListener) {
        this.appClickListener = appClickListener;
    }
}
