/*
 * Binds a wallet switcher list with two row kinds: type 0 is a chain header with its name and an
 * add button, and type 1 is a wallet row. A wallet row marks the wallet that matches the current
 * wallet from AppDataManager and shows its name and address. It also picks a badge based on chain
 * and wallet type number; on eth the item's isWalletJoinProduct value also counts.
 */
package com.melnetix.module.main.ui.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.MultiItemSwitchWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.res.R;

/**
 * 切换钱包的适配器
 */
public class SwitchWalletAdapter extends BaseMultiItemQuickAdapter<MultiItemSwitchWallet,BaseViewHolder> {

    public SwitchWalletAdapter(List<MultiItemSwitchWallet> data) {
        super(data);
        // 0: 链标题, 1: 钱包
        addItemType(0, R.layout.item_switchwallet_type);
        // Items must return 0 or 1 from getItemType, since convert handles only these two.
        addItemType(1, R.layout.item_switchwallet_content);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemSwitchWallet item) {

        switch (item.getItemType()){
            case 0:
                BlockChainBean blockChainBean = item.getBlockChainBean();
                if (blockChainBean != null){
                    // The add button is registered as a child click, so taps reach the adapter's
                    // child click listener along with this row's position.
                    holder.setText(R.id.switch_wallet_title,blockChainBean.getBlockChainName())
                    .addOnClickListener(R.id.switch_wallet_add_ll);
                }
                break;
            case 1:
                BaseWalletAbstract wallet = item.getBaseWalletAbstract();
                BaseWalletAbstract curWallet = AppDataManager.getInstance().getWallet();
                // Returns before touching any view when the row has no wallet or no wallet is
                // current.
                if (wallet == null || curWallet == null){
                    return;
                }
                // A row is marked current only when both address and chain name match, ignoring
                // case. The more button is GONE for wallet type 4 and shown for every other type.
                holder.setVisible(R.id.switch_wallet_select_iv, wallet.getAddress().equalsIgnoreCase(curWallet.getAddress()) && wallet.getBlockchain().equalsIgnoreCase(curWallet.getBlockchain()))
                        .addOnClickListener(R.id.switch_wallet_more_iv)
                        .setText(R.id.switch_wallet_name_tv,wallet.getWalletName())
                        .setGone(R.id.switch_wallet_more_iv, wallet.getWalletType() != 4);

                AddressTextView addressTextView = (AddressTextView) holder.getView(R.id.switch_wallet_address_tv);
                // The address line shows only for chains found in the registry whose
                // isAccountSystem is false. For a chain missing from the registry, the view is
                // left as it was.
                BlockChainBean blockChainBean2 = BlockChainRegistry.getInstance().findByChainName(wallet.getBlockchain());
                if(blockChainBean2!=null){
                    if (!blockChainBean2.isAccountSystem()){
                        addressTextView.setVisibility(View.VISIBLE);
                        addressTextView.setAddressText(wallet.getAddress());
                    }else{
                        addressTextView.setVisibility(View.GONE);
                    }
                }

                // Resets the enterprise label to GONE first because row views are reused; only the
                // eth branch can show it again.
                holder.setGone(R.id.switch_ent_logo_tv,false);
                if ("eth".equalsIgnoreCase(wallet.getBlockchain())) {
                    //认证标识和保险显示都靠这个
                    if (item.getIsWalletJoinProduct() == 0){//isWalletJoinProduct == 0 :不支持该伪随机词钱包加入保险
                        //若为身份钱包,显示
                        if (wallet.getWalletType() == 4) {
                            holder.setGone(R.id.switch_wallet_verify_iv,true)
                                    .setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_mathidentity_icon);
                        } else if (wallet.getWalletType() == 2){
                            //企业钱包
                            holder.setVisible(R.id.switch_ent_logo_tv,true)
                                    .setGone(R.id.switch_wallet_verify_iv,false);

                        }else if (wallet.getWalletType() == 3){
                            //硬件钱包
                            holder.setVisible(R.id.switch_wallet_verify_iv,true)
                                    .setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_wookong_mark);

                        }else{
                            holder.setGone(R.id.switch_ent_logo_tv,false)
                                    .setGone(R.id.switch_wallet_verify_iv,false);
                        }
                    } else {//保险标识
                        // Any non-zero value shows the badge view. 1 sets the unactivated image, 2
                        // the activated one, and other values keep whatever image the view last
                        // had.
                        holder .setGone(R.id.switch_wallet_verify_iv,true);
                        //isWalletJoinProduct == 1 :支持该伪随机词钱包加入保险，但此时明确没有加入保险
                        if (item.getIsWalletJoinProduct() == 1){
                            holder.setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_insurance_badge_unactivated);
                        }//isWalletJoinProduct == 2 :支持该伪随机词钱包加入保险，但此时明确已加入保险
                        else if (item.getIsWalletJoinProduct() == 2){
                            holder.setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_insurance_badge_activated);
                        }
                    }
                    //企业钱包区别显示
                    if (wallet.getWalletType() == 2){
                        // Runs after the badge choice and overrides it: a type 2 wallet always
                        // shows the enterprise label and hides the badge, whatever
                        // isWalletJoinProduct is.
                        holder.setVisible(R.id.switch_ent_logo_tv,true).setGone(R.id.switch_wallet_verify_iv,false);
                    }else{
                        holder.setGone(R.id.switch_ent_logo_tv,false);
                    }

                } else if ("eos".equalsIgnoreCase(wallet.getBlockchain())){
                    // On eos, wallet type 1 gets the mark icon and other types hide the badge.
                    if (wallet.getWalletType() == 1) {
                        holder.setGone(R.id.switch_wallet_verify_iv, true);
                        holder.setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_wookong_mark);
                    }else {
                        holder.setGone(R.id.switch_wallet_verify_iv, false);
                    }
                }else if("btc".equalsIgnoreCase(wallet.getBlockchain())){
                    //若为WOOKONG_WALLET,显示
                    if(wallet.getWalletType() == 2){
                        // On btc, type 2 gets the mark icon and type 4 the identity icon. Here
                        // setVisible makes the view VISIBLE, while the other branches use setGone.
                        holder.setVisible(R.id.switch_wallet_verify_iv, true)
                                .setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_wookong_mark);
                    } else if (wallet.getWalletType() == 4) { //身份钱包区别显示
                        holder.setGone(R.id.switch_wallet_verify_iv,true)
                                .setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_mathidentity_icon);
                    } else {
                        holder.setGone(R.id.switch_wallet_verify_iv,false);

                    }
                } else if ("dalritor".equalsIgnoreCase(wallet.getBlockchain())){
                    //身份钱包区别显示
                    if (wallet.getWalletType() == 4) {
                        // On dalritor, and on any other chain below, only type 4 shows a badge,
                        // the identity icon.
                        holder.setGone(R.id.switch_wallet_verify_iv,true)
                                .setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_mathidentity_icon);
                    } else {
                        holder.setGone(R.id.switch_wallet_verify_iv,false);

                    }
                }else{
                    //身份钱包区别显示
                    if (wallet.getWalletType() == 4) {
                        holder.setGone(R.id.switch_wallet_verify_iv,true)
                                .setImageResource(R.id.switch_wallet_verify_iv, R.drawable.ic_mathidentity_icon);
                    } else {
                        holder.setGone(R.id.switch_wallet_verify_iv,false);


                    }
                }
                break;
        }
    }
}
