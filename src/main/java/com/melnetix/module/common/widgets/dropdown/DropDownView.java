/*
 * Acts as a checkable tab with a title and an arrow; each click toggles checked, which rotates the
 * arrow, animates the list and shows or dismisses a popup list of DropBean entries. One of the two
 * data setters must run before the first click, because setChecked uses the list view and popup
 * they create. The first entry starts out chosen; picking another row moves the choiced flag,
 * retitles the tab, dismisses the popup and reports the new index. The popup reports its own
 * dismissal through onDismiss, which sets checked back to false.
 */
package com.melnetix.module.common.widgets.dropdown;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import com.melnetix.module.common.bean.position.drop.DropBean;

import java.util.List;

import app.module.res.R;

public class DropDownView extends RelativeLayout implements Checkable,View.OnClickListener,
        DropDownPopup.DismissListener,AdapterView.OnItemClickListener{

    // Allows vector drawables to be loaded from resources
    static {
        // Runs once per process when the class is loaded, before any instance inflates its layout
        // or icons.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Tracks whether the popup is meant to be open; every change goes through setChecked.
     */
    private boolean checked;
    private TextView titleTv;
    private View toolbarHeightView;
    private AppCompatImageView arrowIv;
    private Context context;
    private List<DropBean> dataList;
    private DropDownPopup popup;
    /**
     * Replaced, along with popup, each time a data setter runs.
     */
    ListView listView;
    private DropDownAdapter normalAdapter;
    private EosRamAdapter eosAdapter;
    private DropDownView.OnDropItemSelectListener listener;
    /**
     * Index in dataList of the single entry whose choiced flag is set; each data setter resets it
     * to 0.
     */
    private int selectedIndex;

    public interface OnDropItemSelectListener{
        void onDropItemSelect(int type);
    }

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view;
        // Inflated with attachToRoot true, so the returned view is this layout, and the title and
        // arrow are looked up inside it.
        view = layoutInflater.inflate(R.layout.dropdown_tab_button, this, true);
        titleTv = view.findViewById(R.id.textView);
        arrowIv = view.findViewById(R.id.imageView);
        setOnClickListener(this);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    @Override
    public void onDismiss() {
        setChecked(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already chosen returns early: the popup stays open and the
        // listener is not called.
        if (selectedIndex == position){
            return;
        }
        // The old flag is cleared before the new one is set, so one entry stays chosen; for
        // example, going from index 0 to a tap on 2 clears item 0, sets item 2, shows item 2's
        // name and reports 2.
        dataList.get(selectedIndex).setChoiced(false);
        dataList.get(position).setChoiced(true);
        titleTv.setText(dataList.get(position).getName());
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        selectedIndex = position;
        popup.dismiss();
        if (listener != null) {
            listener.onDropItemSelect(position);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // Each animation runs from fixed angles over 500 ms rather than from the arrow's
            // current rotation; closing runs 180 back to 0.
            ObjectAnimator.ofFloat(arrowIv, "rotation", 0.0f, 180.0f).setDuration(500).start();
            // The list is given the in or out animation according to the new state.
            listView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dropdown_in));
            popup.show();
        } else {
            ObjectAnimator.ofFloat(arrowIv, "rotation", 180.0f, 0.0f).setDuration(500).start();
            listView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dropdown_out));
            popup.dismiss();
        }
    }

    public void setData(List<DropBean> listData) {
        // A null or empty list returns early, leaving the earlier data, selection and popup as
        // they were.
        if (listData == null || listData.isEmpty()) {
            return;
        }
        dataList = listData;
        dataList.get(0).setChoiced(true);
        titleTv.setText(dataList.get(0).getName());
        titleTv.setTextColor(getResources().getColor(R.color.background_colors_white));
        selectedIndex = 0;

        // Inflated with no parent because it becomes the popup's content.
        View view = LayoutInflater.from(context).inflate(R.layout.dropdown_content, null);
        // A tap on the content container outside the list rows dismisses the popup.
        view.findViewById(R.id.content).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        listView = view.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        toolbarHeightView = view.findViewById(R.id.drop_toolbar_height_view);
        // This variant hides the toolbar-height spacer; setDataForEosRamExchange uses another
        // layout and does not touch it.
        toolbarHeightView.setVisibility(GONE);
        normalAdapter = new DropDownAdapter(dataList, context);
        listView.setAdapter(normalAdapter);

        // A new popup is built on each call, replacing the earlier one along with its listeners.
        popup = new DropDownPopup(context, view, this);
        popup.setDismissListener(this);
    }

    /**
     *
     * 特殊处理eos ram交易所
     *
     */
    public void setDataForEosRamExchange(List<DropBean> listData) {
        if (listData == null || listData.isEmpty()) {
            return;
        }
        dataList = listData;
        dataList.get(0).setChoiced(true);
        titleTv.setText(dataList.get(0).getName());
        titleTv.setTextColor(getResources().getColor(R.color.background_colors_white));
        selectedIndex = 0;

        // Differs from setData only in the content layout and container id, the absent spacer
        // step, and the adapter class.
        View view = LayoutInflater.from(context).inflate(R.layout.dropdown_content1, null);
        view.findViewById(R.id.content1).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        listView = view.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        eosAdapter = new EosRamAdapter(dataList, context);
        listView.setAdapter(eosAdapter);

        popup = new DropDownPopup(context, view, this);
        popup.setDismissListener(this);
    }

    public void setIvVisible(boolean visible) {
        // GONE removes the arrow's space instead of leaving a gap.
        arrowIv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnDropItemSelectListener(DropDownView.OnDropItemSelectListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        // Changes only the title; the choiced flags and selectedIndex stay as they were.
        titleTv.setText(text);
    }

    @Override
    public void toggle() {
        // Same as a click: flips checked through setChecked.
        setChecked(!checked);
    }

    /**
     * An inner class, so getView can reach the outer view's context for icon drawables.
     */
    class DropDownAdapter extends BaseAdapter {
        private List<DropBean> items;
        private Context context;

        public DropDownAdapter(List<DropBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the bean; the outer view reads beans from dataList by
            // position instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DropDownViewHolder holder;
            View view = null;
            // Holder pattern: a recycled row reuses the views cached in its tag instead of looking
            // them up again.
            if (convertView == null) {
                holder = new DropDownViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.dropdown_item, parent, false);
                holder.nameTv = view.findViewById(R.id.name);
                holder.checkIv = view.findViewById(R.id.check);
                holder.iconIv = view.findViewById(R.id.dropDownMenu_icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DropDownViewHolder) view.getTag();
            }
            holder.nameTv.setText(items.get(position).getName());
            if (items.get(position).isChoiced()) {
                holder.checkIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the check mark's space so names stay aligned whether
                // or not a row is chosen.
                holder.checkIv.setVisibility(View.INVISIBLE);
            }
            // Row 0 never shows an icon; every other row needs getDrawable to return a valid
            // drawable resource id.
            if (position == 0) {
                holder.iconIv.setVisibility(View.GONE);
            } else {
                holder.iconIv.setVisibility(View.VISIBLE);
                holder.iconIv.setImageDrawable(DropDownView.this.context.getResources().getDrawable(items.get(position).getDrawable()));
            }
            return view;
        }

        private class DropDownViewHolder {
            TextView nameTv;
            AppCompatImageView checkIv;
            AppCompatImageView iconIv;
        }
    }

    /**
     *
     * 特殊处理eos ram交易所
     *
     */
    class EosRamAdapter extends BaseAdapter {
        private List<DropBean> items;
        private Context context;

        public EosRamAdapter(List<DropBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, matching DropDownAdapter.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EosViewHolder holder;
            View view = null;
            if (convertView == null) {
                holder = new EosViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.dropdown_item, parent, false);
                holder.nameTv = view.findViewById(R.id.name);
                holder.checkIv = view.findViewById(R.id.check);
                holder.iconIv = view.findViewById(R.id.dropDownMenu_icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (EosViewHolder) view.getTag();
            }
            holder.nameTv.setText(items.get(position).getName());
            if (items.get(position).isChoiced()) {
                holder.checkIv.setVisibility(View.VISIBLE);
            } else {
                holder.checkIv.setVisibility(View.INVISIBLE);
            }
            // The first row skips the icon here too; other rows load it from the outer view's
            // resources.
            if (position == 0) {
                holder.iconIv.setVisibility(View.GONE);
            } else {
                holder.iconIv.setVisibility(View.VISIBLE);
                holder.iconIv.setImageDrawable(DropDownView.this.context.getResources().getDrawable(items.get(position).getDrawable()));
            }
            return view;
        }

        private class EosViewHolder {
            TextView nameTv;
            AppCompatImageView checkIv;
            AppCompatImageView iconIv;
        }
    }
}
