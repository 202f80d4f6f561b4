/*
 * A checkable title bar opens a popup holding a single list of DropBean items and ticks the chosen
 * one. setDataForEosRamExchange supplies the list and the initial choice. On its first call it
 * also builds the content view and the popup, and later calls reuse them. Toggling the checked
 * state rotates the arrow and shows or dismisses the popup, and a dismissal comes back through
 * onDismiss to uncheck. Choosing a different item moves the tick, sets the title to the item name
 * and reports the position to the listener.
 */
package com.melnetix.module.common.widgets.dropdown;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import com.melnetix.module.common.bean.position.drop.DropBean;

import java.util.List;

import app.resources.common.R;

public class DropDownViewEos extends RelativeLayout implements Checkable, View.OnClickListener, DropDownPopup.DismissListener, AdapterView.OnItemClickListener {

    private TextView titleText;
    private AppCompatImageView arrowIcon;
    private DropDownPopup popup;
    private boolean checked;
    private OnItemSelectListener listener;

    private List<DropBean> beans;
    ListView listView;
    ItemAdapter adapter;
    private View contentView;
    private Context context;

    /**
     * Index in beans of the ticked item, and the position that onItemClick compares taps against.
     */
    private int selectedPosition;

    static {
        // Turns on vector drawable loading from resources for AppCompat views once, when the class
        // is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public DropDownViewEos(Context context) {
        this(context, null);
    }

    public DropDownViewEos(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownViewEos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_tab_button, this, true);
        titleText = (TextView) inflate.findViewById(R.id.textView);
        arrowIcon = (AppCompatImageView) inflate.findViewById(R.id.imageView);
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
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // A tap on the already chosen item only closes the popup, without notifying the listener.
        if (selectedPosition == position) {
            popup.dismiss();
            return;
        }
        // Clears the old tick before setting the new one, so exactly one item is marked when the
        // adapter redraws.
        beans.get(selectedPosition).setChoiced(false);
        beans.get(position).setChoiced(true);
        titleText.setText(beans.get(position).getName());
        adapter.notifyDataSetChanged();

        selectedPosition = position;

        // The popup is dismissed before the listener runs, so the listener sees the bar already
        // unchecked.
        popup.dismiss();
        if (listener != null) {
            listener.onDropItemSelect(position);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(arrowIcon, "rotation", 0f, 180f);
            rotation.setDuration(500);
            rotation.start();
            // listView and popup stay null until data is set, so a toggle before that only rotates
            // the arrow.
            if (listView != null) {
                listView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dropdown_in));
            }
            if (popup != null) {
                popup.show();
            }
        } else {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(arrowIcon, "rotation", 180f, 0f);
            rotation.setDuration(500);
            rotation.start();
            if (listView != null) {
                listView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dropdown_out));
            }
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    /**
     * Stores the caller's list by reference and sets choiced flags on its objects. defaultSelect
     * must be a valid index, since it is used without a check; a null or empty list returns and
     * keeps the earlier state.
     */
    public void setDataForEosRamExchange(List<DropBean> beans, int defaultSelect, View relateView) {
        if (beans == null || beans.isEmpty()) {
            return;
        }

        this.beans = beans;
        // The old index may come from an earlier, longer list. For example, with selectedPosition
        // 5 and a new list of 3, clearing its flag is skipped.
        if (selectedPosition < this.beans.size()) {
            this.beans.get(selectedPosition).setChoiced(false);
        }
        this.beans.get(defaultSelect).setChoiced(true);
        titleText.setText(this.beans.get(defaultSelect).getName());
        titleText.setTextColor(getResources().getColor(R.color.background_colors_white));
        selectedPosition = defaultSelect;

        // The content view and its list are inflated only once; later calls only swap the adapter.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dropdown_content1, null);
            contentView.findViewById(R.id.content1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            listView = (ListView) contentView.findViewById(R.id.list);
            listView.setOnItemClickListener(this);
        }

        adapter = new ItemAdapter(this.beans, context);
        listView.setAdapter(adapter);

        // The popup is built only on the first call, so later relateView arguments are ignored.
        if (popup == null) {
            popup = new DropDownPopup(context, contentView, relateView);
            popup.setDismissListener(this);
        }
    }

    public void setIvVisible(boolean isVisible) {
        arrowIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setOnDropItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        titleText.setText(text);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public interface OnItemSelectListener {
        void onDropItemSelect(int position);
    }

    class ItemAdapter extends BaseAdapter {
        private List<DropBean> items;
        private Context context;

        public ItemAdapter(List<DropBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.dropdown_item1, parent, false);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.tickIcon = (ImageView) convertView.findViewById(R.id.tig_img);
                holder.priceText = (TextView) convertView.findViewById(R.id.price);
                holder.priceColors = holder.priceText.getTextColors();
                holder.appliesText = (TextView) convertView.findViewById(R.id.applies);
                holder.menuLine = convertView.findViewById(R.id.menu_line);
                convertView.setTag(holder);
            } else {
                Object tag = convertView.getTag();
                holder = (ItemHolder) tag;
            }
            holder.nameText.setText(items.get(position).getName());
            if (TextUtils.isEmpty(items.get(position).getApplies())) {
                holder.appliesText.setText("");
                holder.priceText.setTextColor(holder.priceColors);
            } else {
                // Only a leading "+" counts as a gain and shows green; any other non-empty value,
                // signed or not, shows red. The text is shown as given.
                if (items.get(position).getApplies().startsWith("+")) {
                    holder.appliesText.setTextColor(context.getResources().getColor(R.color.primary_colors_green));
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.primary_colors_green));
                } else {
                    holder.appliesText.setTextColor(context.getResources().getColor(R.color.primary_colors_red));
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.primary_colors_red));
                }
                holder.appliesText.setText(items.get(position).getApplies());
            }
            // Price is shown as given; an empty price always shows the coming-soon text in
            // half-white.
            if (!TextUtils.isEmpty(items.get(position).getPrice())) {
                holder.priceText.setText(items.get(position).getPrice());
            } else {
                holder.priceText.setText(context.getString(R.string.coming_soon));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.text_colors_white_50));
            }
            if (items.get(position).isChoiced()) {
                holder.tickIcon.setVisibility(VISIBLE);
            } else {
                holder.tickIcon.setVisibility(INVISIBLE);
            }
            // The menu divider stays hidden on every row.
            holder.menuLine.setVisibility(GONE);
            return convertView;
        }

        private class ItemHolder {
            TextView nameText;
            TextView priceText;
            ColorStateList priceColors;
            TextView appliesText;
            ImageView tickIcon;
            View menuLine;
        }
    }
}
