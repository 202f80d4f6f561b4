package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import org.apache.commons.lang3.tuple.Pair;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.wallet.core.res.R;

/**
 * 导出到M5使用
 */
public class ExportToM5Adapter extends BaseQuickAdapter<Pair<String, List<? extends BaseWalletAbstract>>, BaseViewHolder> {

    private final WalletSelectListener listener;

    /**
     * Holds one entry per bound row of the current data, pairing the chain name with the detail
     * adapter created for it. collectSelected rebuilds these entries and reads selections only from them.
     */
    private final List<Pair<String, ExportToM5WalletDetailAdapter>> selectedGroups = new ArrayList<>();

    private final Map<Pair<String, List<? extends BaseWalletAbstract>>, ExportToM5WalletDetailAdapter> detailAdapters = new IdentityHashMap<>();

    public ExportToM5Adapter(@Nullable List<Pair<String, List<? extends BaseWalletAbstract>>> data, WalletSelectListener listener) {
        super(R.layout.item_export_wallet, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, List<? extends BaseWalletAbstract>> item) {
        helper.setText(R.id.chain_name_tv, item.getLeft());
        RecyclerView recyclerView = helper.getView(R.id.wallet_detail_rv);
        // The first bind of an item creates its detail adapter; later binds reuse it and its selection list.
        ExportToM5WalletDetailAdapter adapter = detailAdapters.get(item);
        if (adapter == null) {
            adapter = new ExportToM5WalletDetailAdapter(item.getRight(), listener);
            detailAdapters.put(item, adapter);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the total number of selected wallets and the selected wallets grouped by chain name.
     */
    public Pair<Integer, List<Pair<String, List<BaseWalletAbstract>>>> collectSelected() {
        int number = 0;
        List<Pair<String, List<BaseWalletAbstract>>> result = new ArrayList<>();
        selectedGroups.clear();
        for (Pair<String, List<? extends BaseWalletAbstract>> item : getData()) {
            ExportToM5WalletDetailAdapter detail = detailAdapters.get(item);
            if (detail != null) {
                selectedGroups.add(Pair.of(item.getLeft(), detail));
            }
        }
        for (Pair<String, ExportToM5WalletDetailAdapter> group : selectedGroups) {
            List<BaseWalletAbstract> list = group.getRight().getSelectedWallets();
            // Chains with nothing selected are left out. For example, 2 and 0 selected gives (2,
            // [first chain with its 2 wallets]).
            if (list.size() > 0) {
                number += list.size();
                // This is the detail adapter's own selection list, returned directly, so later
                // taps change it.
                result.add(Pair.of(group.getLeft(), list));
            }
        }
        return Pair.of(number, result);
    }

    public interface ResultCallback2 {
        void onResult(boolean result);
    }

    public interface WalletSelectListener {
        /**
         * Called when an unselected wallet is tapped. A deselection is reported through
         * onSelectionChanged instead.
         */
        void onSelectRequested(ExportToM5WalletDetailAdapter exportAdapter, BaseWalletAbstract wallet, ResultCallback2 finallyExecute);

        void onSelectionChanged(boolean isSelected, BaseWalletAbstract wallet);
    }
}
