/*
 * A checkable title bar opens a popup that holds a row of tabs, the item list for the chosen tab,
 * and a search box that filters that list by name. setData must run first. It copies the tabs,
 * inflates the popup content, wires the tab, list and search listeners, and selects the first item
 * of the first tab. A tap on the bar toggles the checked state, which rotates the arrow and shows
 * or dismisses the popup, and any dismissal comes back through onDismiss to uncheck. Picking an
 * item moves the choiced flag, rewrites the title and reports the choice to the item listener.
 */
package com.melnetix.module.common.widgets.dropdown;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.utils.AssetNameUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.common.R;

public class DropDownViewBnb extends RelativeLayout implements Checkable, View.OnClickListener, DropDownPopup.DismissListener, AdapterView.OnItemClickListener {

    private TextView titleText;
    private AppCompatImageView arrowIcon;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private DropDownPopup popup;
    /**
     * Tracks whether the popup was last asked to open; onDismiss resets it so an outside dismissal
     * keeps the bar and arrow in step.
     */
    private boolean checked;
    private OnItemSelectListener itemListener;
    private OnTabSelectListener tabListener;

    /**
     * Working list for the selected tab, refilled in place on tab change because ItemAdapter holds
     * this same list object; its elements are the same DropBean objects as in beanMap, so choiced
     * flags set through either are shared.
     */
    private List<DropBean> beans;
    /**
     * Search results; while it is non-empty, list positions refer to it rather than to beans,
     * which is how onItemClick tells a filtered tap from a plain one.
     */
    private List<DropBean> filteredBeans = new ArrayList<>();
    List<DropBean.HorizontalData> tabs;
    RecyclerView tabRecycler;
    ListView listView;
    Map<DropBean.HorizontalData, List<DropBean>> beanMap;
    ItemAdapter adapter;
    View contentView;
    private AppCompatImageView searchIcon;
    private Context context;

    /**
     * Index of the choiced item within the item list of previousTab.
     */
    private int selectedPosition;
    private int selectedTab;
    /**
     * Tab that owns the currently choiced item, kept apart from selectedTab so the old tick can
     * still be cleared after the user has switched tabs without picking anything.
     */
    private int previousTab = 0;

    static {
        // Turns on vector drawable loading from resources for AppCompat views; it runs once, when
        // the class is loaded, and applies process-wide.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Map<DropBean.HorizontalData, List<DropBean>> getDropBeanMap() {
        return beanMap;
    }

    public List<DropBean.HorizontalData> getHorizontalList() {
        return tabs;
    }

    public DropDownViewBnb(Context context) {
        this(context, null);
    }

    public DropDownViewBnb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownViewBnb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Attaches the button layout to this view, so its text and arrow become children of this
        // RelativeLayout.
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
        if (v != null) {
            setChecked(!checked);
        }
    }

    @Override
    public void onDismiss() {
        setChecked(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Clears the old tick through beanMap rather than beans, since beans may now hold another
        // tab's items. For example, with item 3 of tab 0 chosen, a switch to tab 1 and a tap on
        // item 1 clears tab 0's item 3, and previousTab becomes 1.
        beanMap.get(tabs.get(previousTab)).get(selectedPosition).setChoiced(false);
        previousTab = selectedTab;
        // Marks beans at the tapped position first; when a filter is active, the block below maps
        // the filtered row back to its index in the full list.
        beans.get(position).setChoiced(true);
        titleText.setText(AssetNameUtils.format(beans.get(position).getName()) + "/" + AssetNameUtils.format(tabs.get(selectedTab).getTabString()));
        adapter.notifyDataSetChanged();
        selectedPosition = position;
        Log.d("selectPosition", "=======>" + selectedPosition);
        // Entered when a listener is set or a filter is active, so the filtered branch also fixes
        // the tick and title when nobody is listening.
        if (itemListener != null || (filteredBeans != null && filteredBeans.size() > 0)) {
            if (filteredBeans != null && filteredBeans.size() > 0) {
                // Finds the tapped filtered item in the full list of the selected tab by matching
                // names, and takes the first match. For example, a query that leaves only "BTC" as
                // row 0 resolves to BTC's real index i, which becomes selectedPosition.
                for (int i = 0; i < beanMap.get(tabs.get(selectedTab)).size(); i++) {
                    if (beanMap.get(tabs.get(selectedTab)).get(i).getName().equals(filteredBeans.get(position).getName())) {
                        selectedPosition = i;
                        beans.get(position).setChoiced(false);
                        beans.get(selectedPosition).setChoiced(true);
                        if (itemListener != null) {
                            // Reports the full-list index together with the filtered bean itself.
                            itemListener.onItemSelect(selectedTab, selectedPosition, filteredBeans.get(position));
                        }
                        titleText.setText(AssetNameUtils.format(filteredBeans.get(position).getName()) + "/" + AssetNameUtils.format(tabs.get(selectedTab).getTabString()));
                        break;
                    }
                }

            } else {
                // Reached only when no filter is active, so the outer condition guarantees
                // itemListener is non-null here, and the list position is already the index in
                // beans.
                itemListener.onItemSelect(selectedTab, position, beans.get(position));
            }

        }

        // Hides the soft keyboard that the search field may have opened before the popup closes.
        hideKeyboard(searchInput);
        popup.dismiss();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // Each toggle starts a half-second rotation from fixed angles: 0 to 180 degrees on
            // open and back on close.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(arrowIcon, "rotation", 0f, 180f);
            rotation.setDuration(500);
            rotation.start();
            // contentView and popup are both created in setData, so before that a toggle only
            // rotates the arrow.
            if (contentView != null) {
                contentView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dropdown_in));
                popup.show();
            }
        } else {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(arrowIcon, "rotation", 180f, 0f);
            rotation.setDuration(500);
            rotation.start();
            if (contentView != null) {
                contentView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dropdown_out));
                popup.dismiss();
            }
        }
    }

    /**
     * Callers must give at least one tab, and the first tab must map to a non-empty list, because
     * tabs.get(0) and beans.get(0) are read without checks. A null or empty map returns early and
     * leaves the previous state as it was.
     */
    public void setData(List<DropBean.HorizontalData> horizontals, Map<DropBean.HorizontalData, List<DropBean>> beanMap) {
        if (beanMap == null || beanMap.isEmpty()) {
            return;
        }

        this.beanMap = beanMap;
        // The tab list is copied, but the HorizontalData objects are shared, so the choiced flag
        // set here is visible to the caller.
        this.tabs = new ArrayList<>();
        tabs.addAll(horizontals);
        if (!tabs.isEmpty()) {
            tabs.get(0).setChoiced(true);
        }

        contentView = LayoutInflater.from(context).inflate(R.layout.dropdown_content2, null);
        // A tap on the area around the list closes the popup.
        contentView.findViewById(R.id.content1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        //初始化Tab
        tabRecycler = (RecyclerView) contentView.findViewById(R.id.horizontal_rlv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(linearLayoutManager);
        final TabAdapter tabAdapter = new TabAdapter(R.layout.item_dropdown_tab, tabs);
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // A repeat tap on the current tab does nothing, so the item list and listener stay
                // untouched.
                if (selectedTab == position) {
                    return;
                }
                tabs.get(selectedTab).setChoiced(false);
                selectedTab = position;
                tabs.get(position).setChoiced(true);
                // Redraws the tabs so the choiced colours follow the new selection.
                tabAdapter.setNewData(tabs);
                Log.d("horizontalSPosition", "=======>" + selectedTab);
                // Refills beans in place instead of replacing it, so the adapter, which holds this
                // list, shows the new tab's items after the notify.
                beans.clear();
                beans.addAll(DropDownViewBnb.this.beanMap.get(tabs.get(position)));
                adapter.notifyDataSetChanged();
                if (tabListener != null) {
                    tabListener.onTabSelect(position);
                }
            }
        });

        //初始化ListView
        listView = (ListView) contentView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        beans = new ArrayList<>();
        beans.addAll(beanMap.get(tabs.get(0)));
        // Resets the selection to the first item of the first tab and builds the title as item
        // name, "/", then tab string.
        beans.get(0).setChoiced(true);
        titleText.setText(AssetNameUtils.format(beans.get(0).getName()) + "/" + AssetNameUtils.format(tabs.get(0).getTabString()));
        titleText.setTextColor(getResources().getColor(R.color.background_colors_white));
        selectedPosition = 0;
        selectedTab = 0;
        previousTab = 0;
        adapter = new ItemAdapter(beans, context);
        listView.setAdapter(adapter);

        // Creates the popup around contentView; any of its dismissals calls back onDismiss.
        popup = new DropDownPopup(context, contentView, this);
        popup.setDismissListener(this);

        searchLayout = (LinearLayout) contentView.findViewById(R.id.ll_search);
        searchIcon = (AppCompatImageView) contentView.findViewById(R.id.img_search_giao_dich);
        searchInput = (EditText) contentView.findViewById(R.id.et_search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the filter on every keystroke with a case-insensitive substring match
                // on the current tab's names. For example, "bt" keeps "BTC". An empty query keeps
                // every item, since contains("") is true.
                filteredBeans.clear();
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        filteredBeans.add(beans.get(i));
                    }
                }
                // Points the adapter at the filtered list, so list positions now index
                // filteredBeans.
                adapter.setItems(filteredBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The search icon swaps the tab row for the search bar.
        contentView.findViewById(R.id.img_search_giao_dich).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabRecycler.setVisibility(GONE);
                searchIcon.setVisibility(GONE);
                searchLayout.setVisibility(VISIBLE);
            }
        });
        contentView.findViewById(R.id.img_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabRecycler.setVisibility(VISIBLE);
                searchIcon.setVisibility(VISIBLE);
                searchLayout.setVisibility(GONE);
                // Clearing the text fires the watcher, which refills filteredBeans with every
                // item, so the list is cleared afterwards and the adapter is pointed back at
                // beans; otherwise onItemClick would still treat taps as filtered.
                searchInput.setText("");
                filteredBeans.clear();
                adapter.setItems(beans);
                adapter.notifyDataSetChanged();
            }
        });

    }

    public void setIvVisible(boolean isVisible) {
        arrowIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setOnDropItemSelectListener(OnItemSelectListener listener) {
        this.itemListener = listener;
    }

    /**
     * Any later item pick overwrites this text.
     */
    public void setText(CharSequence text) {
        titleText.setText(text);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int horizontalPosition, int itemPosition, DropBean item);
    }

    public interface OnTabSelectListener {
        void onTabSelect(int tabPosition);
    }

    /**
     * Row adapter whose backing list can be swapped between beans and filteredBeans by setItems;
     * getItem returns the position, not the bean.
     */
    class ItemAdapter extends BaseAdapter {
        private List<DropBean> items;
        private Context context;

        public ItemAdapter(List<DropBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        public void setItems(List<DropBean> items) {
            this.items = items;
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
                // Records the price view's original colours once per inflated row, so recycled
                // rows that were tinted green or red can be reset.
                holder.defaultPriceColors = holder.priceText.getTextColors();
                holder.appliesText = (TextView) convertView.findViewById(R.id.applies);
                holder.menuLine = convertView.findViewById(R.id.menu_line);
                convertView.setTag(holder);
            } else {
                Object tag = convertView.getTag();
                holder = (ItemHolder) tag;
            }
            // Every row takes its tab label from selectedTab, not from the item itself.
            holder.nameText.setText(AssetNameUtils.format(items.get(position).getName()) + "/" + AssetNameUtils.format(tabs.get(selectedTab).getTabString()));
            if (TextUtils.isEmpty(items.get(position).getApplies())) {
                holder.appliesText.setText("");
                holder.priceText.setTextColor(holder.defaultPriceColors);
            } else {
                // Any applies value not starting with "-" counts as a gain: it is shown in green
                // with a "+" prefix before the number formatted by the _2f_percent string, and the
                // price is tinted to match.
                if (!items.get(position).getApplies().startsWith("-")) {
                    holder.appliesText.setTextColor(context.getResources().getColor(R.color.primary_colors_green));
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.primary_colors_green));
                    holder.appliesText.setText("+" + String.format(context.getString(R.string._2f_percent), Double.valueOf(items.get(position).getApplies())));
                } else {
                    holder.appliesText.setTextColor(context.getResources().getColor(R.color.primary_colors_red));
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.primary_colors_red));
                    holder.appliesText.setText(String.format(context.getString(R.string._2f_percent), Double.valueOf(items.get(position).getApplies())));
                }
            }
            // Price text has priority; with no price, the row is blank unless isShowTips is set,
            // in which case it shows the coming-soon text in half-white.
            if (!TextUtils.isEmpty(items.get(position).getPrice())) {
                holder.priceText.setText(NumberFormatUtils.formatUpToSixDecimalsDouble(Double.valueOf(items.get(position).getPrice())));
            } else if (!items.get(position).isShowTips()) {
                holder.priceText.setText("");
            } else {
                holder.priceText.setText(context.getString(R.string.coming_soon));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.text_colors_white_50));
            }
            if (items.get(position).isChoiced()) {
                holder.tickIcon.setVisibility(VISIBLE);
            } else {
                holder.tickIcon.setVisibility(INVISIBLE);
            }
            holder.menuLine.setVisibility(GONE);
            return convertView;
        }

        class ItemHolder {
            TextView nameText;
            TextView priceText;
            ColorStateList defaultPriceColors;
            TextView appliesText;
            ImageView tickIcon;
            View menuLine;

        }
    }

    /**
     * Does nothing for a null view or when no input method service is returned.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tab adapter that colours the choiced tab white and the others deep grey; the text is set
     * only when the tab string is non-empty.
     */
    class TabAdapter extends BaseQuickAdapter<DropBean.HorizontalData, BaseViewHolder> {
        public TabAdapter(int layoutResId, @Nullable List<DropBean.HorizontalData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DropBean.HorizontalData item) {
            TextView textView = (AppCompatTextView) helper.getView(R.id.item_dropdown_tab_tv);
            if (!TextUtils.isEmpty(item.getTabString())) {
                textView.setText(AssetNameUtils.format(item.getTabString()));
            }
            if (item.isChoiced()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_colors_white));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_colors_deep_grey));
            }
        }
    }
}
