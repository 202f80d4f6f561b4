/*
 * Binds contact address entries to list rows: address, optional note, name, an avatar and the logo
 * of the contact's blockchain. The avatar is a fixed cloud-wallet drawable for one contact type
 * and otherwise an image loaded by Glide; the chain logo comes from BlockChainRegistry.
 */
package com.melnetix.module.account.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import blockchain.config.BlockChainRegistry;
import app.wallet.common.res.R;

public class ContactAdapter extends BaseQuickAdapter<ContactAddressBean, BaseViewHolder> {

    public ContactAdapter(int layoutResId, @Nullable List<ContactAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactAddressBean item) {
        // An empty or null address skips the call, leaving the view's existing text in place.
        if (!TextUtils.isEmpty(item.getAddress())) {
            ((AddressTextView) helper.getView(R.id.contact_address_iv)).setAddressText(item.getAddress());
        }

        if (!TextUtils.isEmpty(item.getNote())) {
            // setGone(id, true) makes the note visible; an empty note hides it with GONE so it
            // takes no space in the row.
            helper.setText(R.id.contact_note_iv, item.getNote()).setGone(R.id.contact_note_iv, true);
        } else {
            helper.setGone(R.id.contact_note_iv, false);
        }

        helper.setText(R.id.contact_name_iv, item.getName());

        // 类型为 "3" 时显示云钱包图标
        if ("3".equals(item.getType())) {
            helper.setImageDrawable(R.id.contact_image_iv, mContext.getResources().getDrawable(R.drawable.ic_cloud_wallet));
        } else {
            // If the header image fails to load, portrait_default is shown instead.
            Glide.with(mContext)
                    .load(item.getHeaderimg())
                    .dontAnimate()
                    .error(R.mipmap.portrait_default)
                    .into(((CircleImageView) helper.getView(R.id.contact_image_iv)));
        }

        // The chain is looked up by name; with no match the logo view keeps its existing drawable.
        BlockChainBean blockChainBean = BlockChainRegistry.getInstance().findByChainName(item.getBlockchain());
        if (blockChainBean != null) {
            helper.setImageDrawable(R.id.contact_logo_iv, mContext.getResources().getDrawable(blockChainBean.getBlockChainIconLogo()));
        }
    }
}
