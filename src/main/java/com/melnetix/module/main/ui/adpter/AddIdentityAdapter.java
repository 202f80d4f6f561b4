/*
 * Binds selectable identity cards that show a name and a logo, with a look chosen by the item's
 * select type. The background, check mark and title visibility are all set on every bind, so
 * recycled rows never keep an earlier state.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.wallet.core.res.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.identity.IdentityInfo;

import java.util.List;

public class AddIdentityAdapter extends BaseQuickAdapter<IdentityInfo, BaseViewHolder> {
    public AddIdentityAdapter(int layoutResId, @Nullable List<IdentityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityInfo item) {
        helper.setText(R.id.identity_content_tv, item.getName());
        // The logo loads with no placeholder or error drawable.
        Glide.with(mContext)
                .load(item.getLogo())
                .into((AppCompatImageView) helper.getView(R.id.identity_img_tv));

        // Select type 0 uses the grey background and hides both the check mark and the title.
        if (item.getSelectType() == 0) {
            helper.setBackgroundRes(R.id.identity_root_rl, R.drawable.shape_grey_12cn_btn_bg)
                    .setVisible(R.id.identity_check_iv, false)
                    .setVisible(R.id.identity_title_tv, false);
        } else if (item.getSelectType() == 1) {
            // Select type 1 uses the teal outlined background and shows the check mark.
            helper.setBackgroundRes(R.id.identity_root_rl, R.drawable.shape_tealblue_cn_sk_bg)
                    .setVisible(R.id.identity_check_iv, true)
                    .setVisible(R.id.identity_title_tv, false);
        } else {
            // Any other select type, such as 2 or -1, keeps the teal background but shows the
            // title in place of the check mark.
            helper.setBackgroundRes(R.id.identity_root_rl, R.drawable.shape_tealblue_cn_sk_bg)
                    .setVisible(R.id.identity_check_iv, false)
                    .setVisible(R.id.identity_title_tv, true);
        }
    }
}
