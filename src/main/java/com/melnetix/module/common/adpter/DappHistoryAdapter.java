/*
 * Shows visited dapp records from TokenRecordBean rows. The address field fills the title and the
 * name field fills the URL line. When the note field is non-empty, it is decoded as a Base64 image
 * for the icon.
 */
package com.melnetix.module.common.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.utils.helper.BitmapUtil;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;

import java.util.List;

import app.core.resources.R;

public class DappHistoryAdapter extends BaseQuickAdapter<TokenRecordBean, BaseViewHolder> {

    public DappHistoryAdapter(int layoutResId, @Nullable List<TokenRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenRecordBean item) {
        helper.setText(R.id.dapp_history_title_tv, item.getAddress())
                .setText(R.id.dapp_history_url_tv, item.getName());
        // The try covers both the view cast and the decode, so any exception they throw is
        // swallowed and one bad record cannot stop the row from binding its text.
        try {
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.dapp_history_img_iv);
            // An empty or null note falls back to the url_recent mipmap.
            if (!TextUtils.isEmpty(item.getNote())) {
                iv.setImageBitmap(BitmapUtil.decodeBase64Bitmap(item.getNote()));
            } else {
                iv.setImageResource(R.mipmap.url_recent);
            }
        } catch (Exception e) {
            // an icon that cannot be shown leaves the image view unchanged
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
