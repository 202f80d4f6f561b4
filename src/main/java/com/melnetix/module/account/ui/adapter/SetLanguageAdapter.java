/*
 * Lists available languages and shows a check mark beside the one matching the language currently
 * stored in AppDataManager.
 */
package com.melnetix.module.account.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.LanguageBean;

import java.util.List;

import app.wallet.AppDataManager;
import app.wallet.common.res.R;

public class SetLanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public SetLanguageAdapter(int layoutResId, @Nullable List<LanguageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {

        // Fetched on every bind and compared ignoring case, so "en" matches "EN"; rebinding after
        // the stored language changes moves the check mark.
        String languageSimple = AppDataManager.getInstance().getLanguage().getLanguageSimple();

        helper.setVisible(R.id.check_language_iv, item.getLanguageSimple().equalsIgnoreCase(languageSimple))
                .setText(R.id.language_tv, item.getLanguageName());
    }
}
