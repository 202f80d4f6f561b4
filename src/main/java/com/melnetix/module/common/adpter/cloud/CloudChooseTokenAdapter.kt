/*
 * Fills the Cloud wallet token list. Each row shows the token's name and an icon loaded by Glide,
 * using the adapter's mContext. The entry named exactly "All" has no icon URL, so it gets a fixed
 * drawable instead.
 */
package com.melnetix.module.common.adpter.cloud

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import app.wallet.common.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.cloud.CloudTokenBean

/**
 * <p>描述：Cloud 钱包选择币种列表</p>
 */
class CloudChooseTokenAdapter(layoutResId: Int, data: List<CloudTokenBean>?) : BaseQuickAdapter<CloudTokenBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CloudTokenBean?) {
        if (helper != null && item != null){
            helper.setText(R.id.cloud_wallet_choose_tv, item.name)
            val ivShow = helper.getView<AppCompatImageView>(R.id.cloud_wallet_choose_iv)
            // The match is exact and case-sensitive, so "all" loads item.icon. For "All", an empty
            // load with a placeholder makes Glide show the bundled drawable.
            if (!TextUtils.equals(item.name, "All")) {
                Glide.with(mContext)
                        .load(item.icon)
                        .into(ivShow)
            }else {
                Glide.with(mContext)
                        .load("")
                        .placeholder(R.drawable.ic_cloud_wallet_all_icon)
                        .into(ivShow)
            }
        }
    }

}
