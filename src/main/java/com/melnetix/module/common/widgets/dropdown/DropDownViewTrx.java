/*
 * A tab showing a title and an arrow that opens a list of TrxDexTokenBean rows in a DropDownPopup
 * and tracks which row is chosen. Its checked state drives the popup: a click flips it, checking
 * rotates the arrow and shows the popup, and unchecking rotates the arrow back and closes it. When
 * the popup closes by any route, it unchecks the tab. setDataForEosRamExchange must run first,
 * because it creates the popup and list the first time it is called. After that, an item click
 * moves the choiced flag, updates the title and reports the new index to an
 * OnDropItemSelectListener.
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

import com.melnetix.module.common.R;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;

import java.util.List;

public class DropDownViewTrx extends RelativeLayout implements Checkable, View.OnClickListener, DropDownPopup.DismissListener,AdapterView.OnItemClickListener {
    static {
        // Runs once when the class loads and switches on AppCompat vector drawables loaded from
        // resources for the whole process, which the arrow image may rely on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private TextView titleText;
    private AppCompatImageView arrowImage;
    private View anchorView;
    private boolean checked;
    private DropDownPopup popup;
    private Context context;
    private List<TrxDexTokenBean> tokens;
    private OnDropItemSelectListener listener;
    private TokenAdapter adapter;
    /**
     * Stays null until setDataForEosRamExchange runs. setChecked uses that null value to skip
     * showing or closing a popup that does not exist yet.
     */
    ListView listView;
    /**
     * Starts at 0 and must stay a valid index into tokens, because onItemClick and
     * setDataForEosRamExchange read that position.
     */
    private int selectedIndex;

    public DropDownViewTrx(Context context) {
        this(context, null);
    }

    public DropDownViewTrx(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public DropDownViewTrx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflates with attachToRoot set, so root is this view and the title and arrow become its
        // children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_tab_button, this, true);
        titleText = (TextView) root.findViewById(R.id.textView);
        arrowImage = (AppCompatImageView) root.findViewById(R.id.imageView);
        setOnClickListener(this);
    }

    public void setIvVisible(boolean bo){
        // GONE, unlike INVISIBLE, also removes the arrow's space from the layout.
        arrowImage.setVisibility(bo ? VISIBLE : GONE);
    }
    public boolean isChecked() {
        return checked;
    }


    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public void onClick(View v) {
        setChecked(!this.checked);
    }

    @Override
    public void onDismiss() {
        // Called by DropDownPopup on every close, so the arrow rotates back even when the popup
        // was closed by an outside tap.
        setChecked(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already chosen only closes the popup. No flags change and the
        // listener is not called.
        if (selectedIndex == position) {
            popup.dismiss();
            return;
        }
        // The old row's flag is cleared before the new one is set, so exactly one row shows the
        // check icon.
        tokens.get(selectedIndex).setChoiced(false);
        tokens.get(position).setChoiced(true);
        titleText.setText(tokens.get(position).getExchange_abbr_name());
        adapter.notifyDataSetChanged();
        selectedIndex = position;
        if (listener != null) {
            listener.onDropItemSelect(position);
        }
        // Closing here also unchecks the tab, through onDismiss.
        popup.dismiss();
    }

    class TokenAdapter extends BaseAdapter{

        private List<TrxDexTokenBean> tokens;
        private Context context;
        public TokenAdapter(List<TrxDexTokenBean> tokens,Context context) {

            this.tokens = tokens;
            this.context = context;
        }


        @Override
        public int getCount() {
            return tokens.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the bean. Callers of getItem therefore get an
            // Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Rows are recycled. A new view stores its child lookups in a ViewHolder tag, and a
            // reused view reads them back.
            if(convertView == null){
                holder = new ViewHolder();
                view  = LayoutInflater.from(context).inflate(R.layout.dropdown_item1,parent,false);
                holder.nameText = (TextView) view.findViewById(R.id.name);
                holder.checkIcon = (ImageView) view.findViewById(R.id.tig_img);
                holder.priceText = (TextView) view.findViewById(R.id.price);
                // Keeps the price text's original colors from the moment of inflation. A recycled
                // row that was colored red or green can then be reset when it has no percentage.
                holder.priceColors = holder.priceText.getTextColors();
                holder.changeText = (TextView) view.findViewById(R.id.applies);
                holder.divider = view.findViewById(R.id.menu_line);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.nameText.setText(tokens.get(position).getExchange_abbr_name());
            if (!TextUtils.isEmpty(tokens.get(position).getUp_down_percent())) {
                // Any value not starting with "-" counts as a rise. For example, "+2.1%" and
                // "0.00%" show green and "-1.3%" shows red. Change and price share the same color.
                if (!tokens.get(position).getUp_down_percent().startsWith("-")) {
                    holder.changeText.setTextColor(DropDownViewTrx.this.context.getResources().getColor(R.color.primary_colors_green));
                    holder.priceText.setTextColor(DropDownViewTrx.this.context.getResources().getColor(R.color.primary_colors_green));
                } else {
                    holder.changeText.setTextColor(DropDownViewTrx.this.context.getResources().getColor(R.color.primary_colors_red));
                    holder.priceText.setTextColor(DropDownViewTrx.this.context.getResources().getColor(R.color.primary_colors_red));
                }
                holder.changeText.setText(tokens.get(position).getUp_down_percent());
            }else {
                // The change text keeps its last color, but it shows nothing because the text is
                // cleared.
                holder.changeText.setText("");
                holder.priceText.setTextColor(holder.priceColors);
            }

            holder.priceText.setText(String.valueOf(tokens.get(position).getPrice()));

            if (tokens.get(position).isChoiced()) {
                holder.checkIcon.setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so row text stays aligned whether or not the
                // row is checked.
                holder.checkIcon.setVisibility(INVISIBLE);
            }
            holder.divider.setVisibility(View.GONE);
            return view;
        }

        private class ViewHolder {
            TextView nameText;
            ImageView checkIcon;
            TextView priceText;
            ColorStateList priceColors;
            TextView changeText;
            View divider;
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if(checked) {
            // Rotates the arrow by half a turn over 500 ms. Unchecking runs the reverse rotation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImage, "rotation", new float[]{0.0F, 180.0F});
            animator.setDuration(500);
            animator.start();
            if (listView != null) {
                // The list gets its enter or exit animation before the popup is shown or closed.
                listView.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.dropdown_in));
                popup.show();
            }
        }else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImage, "rotation", new float[]{180.0F, 0.0F});
            animator.setDuration(500);
            animator.start();

            if (listView != null) {
                listView.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.dropdown_out));
                popup.dismiss();
            }
        }
    }



    /**
     * Null or empty lists are ignored and leave the previous data in place. selectedIndex must be
     * below tokens.size(), or the get call fails.
     */
    public void setDataForEosRamExchange(List<TrxDexTokenBean> tokens, int selectedIndex, View anchorView) {
        if (tokens == null || tokens.isEmpty()) {
            return;
        }
        this.tokens = tokens;
        // Clears the flag at the previous selectedIndex, which is 0 on the first call, when that
        // index exists in the new list.
        if (this.selectedIndex < this.tokens.size()) {
            this.tokens.get(this.selectedIndex).setChoiced(false);
        }
        this.tokens.get(selectedIndex).setChoiced(true);
        titleText.setText(this.tokens.get(selectedIndex).getExchange_abbr_name());
        titleText.setTextColor(getResources().getColor(R.color.background_colors_white));
        this.selectedIndex = selectedIndex;
        // The popup, its content and the item listener are built only on the first call. Later
        // calls reuse them and ignore their anchorView argument.
        if (null == popup) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dropdown_content_trx, null);
            // A tap on the content1 view, outside the list rows, closes the popup.
            contentView.findViewById(R.id.content1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            listView = (ListView) contentView.findViewById(R.id.trx_list);
            listView.setOnItemClickListener(DropDownViewTrx.this);
            popup = new DropDownPopup(context, contentView, anchorView);
            popup.setDismissListener(this);
        }
        // A new adapter is created on every call so that the list shows the list just passed in.
        adapter = new TokenAdapter(this.tokens, context);
        // ListView绑定郸配器
        listView.setAdapter(adapter);
    }


    public void setOnDropItemSelectListener (OnDropItemSelectListener listener) {
        this.listener = listener;
    }
    public interface OnDropItemSelectListener {
        void onDropItemSelect(int index);
    }


    public void setText(CharSequence text){
        // Changes only the visible title. The selection and choiced flags stay as they are.
        titleText.setText(text);
    }


}
