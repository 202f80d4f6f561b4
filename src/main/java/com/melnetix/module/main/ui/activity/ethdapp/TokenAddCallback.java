/*
 * Adds or selects a network point when the user confirms the network dialog. onConfirm looks
 * through the stored points of type 1019 for one with the same url and chainId, and creates and
 * saves one with defaulted info when none is found. When saveAsDefault is on, it checks only the
 * matching point, writes the list back and posts the chosen point on RxBus. The work runs inside
 * an Observable, and the page then gets "success" or an error through the owner before the owner's
 * dialog is closed.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.pop.EvmBottomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wallet.core.lib.common.data.bus.RxBus;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

//网络节点切换的回调接口
class TokenAddCallback implements EvmBottomDialog.NetworkActionListener {

    final DappWebBridge owner;

    final String address;
    final String chainId;
    final String tokenName;
    final String symbol;
    final int decimals;


    /**
     * Decides whether the chosen point becomes the checked one; it starts true and follows the
     * dialog switch through onNoFingerChanged, and it is read when the Observable body runs rather
     * than copied in onConfirm.
     */
    boolean saveAsDefault;

    TokenAddCallback(DappWebBridge owner, String address, String chainId, String tokenName , String symbol , int decimals) {
        this.owner = owner;
        this.address = address;
        this.chainId = chainId;
        this.tokenName = tokenName;
        this.symbol = symbol;
        this.decimals = decimals;
        saveAsDefault = true;
    }

    @Override
    public void onConfirm() {

        // The Observable body uses these locals, but saveAsDefault is read from the field.
        String address = this.address;

        String chainId = this.chainId;
        String tokenName = this.tokenName;
        String symbol = this.symbol;
        int decimals = this.decimals;

        rx.Observable.create((rx.Observable.OnSubscribe<Boolean>) subscriber -> {
            try {
                List<PointBean> pointBeans = owner.transferService.getNodeConfig().findPointsByType(1019);
                PointBean target = null;
                boolean added = false;
                if (pointBeans != null && !pointBeans.isEmpty()) {
                    //遍历寻找匹配的节点
                    for (PointBean point : pointBeans) {
                        //以此来确定这是个和原有节点相同地址的节点
                        if (TextUtils.equals(point.getUrl(), address) && TextUtils.equals(chainIdOf(point), chainId)) {
                            if (saveAsDefault) {
                                //将此节点置为默认节点
                                point.setCheck(true);
                            }
                            // When several points match, each one is checked, but target ends up
                            // as the last match.
                            target = point;
                            added = true;
                        }
                    }
                }

                // A new point gets check equal to saveAsDefault, the request address as url, and
                // JSON info with a default for each empty value.
                if (!added) {
                    //如果丝毫没有找到，则新建一个节点
                    target = new PointBean();
                    target.setCheck(saveAsDefault);
                    target.setUrl(address);
                    target.setType(1019);


                    // Decimals of 0 are saved as "18" and decimals of 6 as "6"; an empty symbol,
                    // name or chainId falls back to its fixed default.
                    Map<String, String> resource = new HashMap<>();
                    resource.put("symbol", TextUtils.isEmpty(symbol) ? "ETH" : symbol);
                    resource.put("decimals", String.valueOf(decimals == 0 ? 18 : decimals));
                    resource.put("name", TextUtils.isEmpty(tokenName) ? "Ethereum" : tokenName);
                    resource.put("chainId", TextUtils.isEmpty(chainId) ? "1" : chainId);
                    target.setJsonInfo(new Gson().toJson(resource));


                    owner.transferService.getNodeConfig().savePoint(target);
                }
                // Points whose url or chainId differ are unchecked and every point in the list is
                // written back; a newly created point is not in this list because it was saved
                // above, and with saveAsDefault off nothing in the list is written.
                if (saveAsDefault) {
                    if (pointBeans != null) {
                        for (PointBean point : pointBeans) {
                            if (!TextUtils.equals(point.getUrl(), address) || !TextUtils.equals(chainIdOf(point), chainId)) {
                                //和当前地址不相同的节点，都设置为false
                                point.setCheck(false);
                            }
                        }
                        //更新之前的所有节点
                        for (PointBean point : pointBeans) {
                            owner.transferService.getNodeConfig().updatePoint(point);
                        }
                    }

                    // Subscribers on tag 1020 receive the chosen point.
                    RxBus.getDefault().post(target, 1020);
                }
                subscriber.onNext(true);
            } catch (Exception exception) {
                // Any exception, including one from parsing a point's info, reaches onError
                // instead of the caller.
                subscriber.onError(exception);
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onApiError(ApiException exception) {
                // On failure the page gets the error message and the owner's dialog is closed.
                owner.onSendError(exception.getLocalizedMessage());
                owner.onCancel();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // On success the page gets "success", the secondary listener is told to close, and
                // then the owner's dialog is closed.
                owner.onSendResult("success");
                if (owner.secondaryListener != null) {
                    owner.secondaryListener.onClose();
                }
                owner.onCancel();
            }
        });
    }

    /**
     * Empty info gives null, and TextUtils.equals treats two nulls as equal, so a point without
     * info matches a request whose chainId is null.
     */
    private static String chainIdOf(PointBean point) {
        if (TextUtils.isEmpty(point.getJsonInfo())) {
            return null;
        }
        Map<String, String> info = new Gson().fromJson(point.getJsonInfo(), new TypeToken<Map<String, String>>() {
        }.getType());
        return info == null ? null : info.get("chainId");
    }

    @Override
    public void onFailed(String errorCode) {
        // Dialog failures reach the page as an error string.
        owner.onSendError(errorCode);
    }

    @Override
    public void onNoFingerChanged(boolean isOpen) {
        saveAsDefault = isOpen;
    }
}
