/*
 * Shows a bottom sheet asking the user to approve signing a message, a string or any object, and
 * reports the decision through SignListener. The caller sets a listener and fills the sheet with
 * one bind method. It can also switch between a Lottie loading animation and the content with
 * showLoading and showContent. Confirm calls onConfirm without dismissing; cancel, back and taps
 * on the backdrop dismiss the sheet and call onFailed. Every change of the no-fingerprint switch
 * goes to onNoFingerChanged.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.bean.eth.PersonalMessage;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

import lib.kit.res.R;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

public class SignContractPop extends BasePopupWindow {


    private AppCompatImageView headerImage;

    private AppCompatTextView nameText;

    private AppCompatTextView cancelText;

    private FrameLayout contentFrame;

    private AppCompatTextView addressText;

    private AppCompatTextView contentText;

    private SignListener listener;

    private AppCompatButton confirmButton;

    private LinearLayout noFingerLayout;

    private SwitchButton noFingerSwitch;

    private LinearLayout transferLayout;

    private LottieAnimationView animationView;

    public interface SignListener {

        void onConfirm();

        void onFailed(String content);

        void onNoFingerChanged(boolean checked);
    }

    /**
     * Both views are set in onCreatePopupView. The null checks let this and showLoading be called
     * safely before the view exists, where they do nothing.
     */
    public void showContent(){
        if(null!=animationView){
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }
        if(null!=transferLayout){
            transferLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading(){
        if(null!=animationView){
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
        }
        if(null!=transferLayout){
            // INVISIBLE rather than GONE keeps the content's space, so the sheet does not shrink
            // while the animation plays.
            transferLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eth_bottom_sign, null);
        transferLayout=view.findViewById(R.id.bottom_transfer_ll);
        contentFrame = view.findViewById(R.id.bottom_transfer_Fl);
        headerImage = view.findViewById(R.id.bottom_wallet_header_iv);
        nameText = view.findViewById(R.id.bottom_wallet_name_tv);
        cancelText = view.findViewById(R.id.bottom_wallet_cancle_tv);
        animationView=view.findViewById(R.id.animation_view);
        cancelText.setOnClickListener(view1 -> {
            if (null != listener) {
                listener.onFailed("failed");
            }
            SignContractPop.this.dismiss();
        });

        addressText = view.findViewById(R.id.bottom_wallet_address_tv);
        contentText = view.findViewById(R.id.bottom_wallet_content_tv);
        noFingerLayout = view.findViewById(R.id.bottom_nofinger_ll);
        // Hidden unless bindContent is asked to show it; bindSignData hides it again.
        noFingerLayout.setVisibility(View.GONE);
        noFingerSwitch = view.findViewById(R.id.bottom_nofinger_sb);

        // RxBinding's checkedChanges emits the current state on subscribe and then each toggle.
        // That first emission reaches the listener only if one is already set.
        RxCompoundButton.checkedChanges(noFingerSwitch).subscribe(aBoolean -> {
            if (null != listener) {
                listener.onNoFingerChanged(aBoolean);
            }
        });


        confirmButton = view.findViewById(R.id.bottom_transfer_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss; closing the sheet is left to the listener.
                if (null != listener)
                    listener.onConfirm();
            }
        });
        return view;
    }

    public void setListener(SignListener listener) {
        this.listener = listener;
    }

    public SignContractPop(Context context) {
        super(context);
    }

    @Override
    public View initAnimaView() {
        return contentFrame;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public void onShowPopup(Context context, int width, int height) {
        super.onShowPopup(context, width, height);
        // Routes taps on the backdrop through onBackPressed, so they report onFailed like the back
        // key.
        getClickToDismissView().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onBackPressed() {
        // Dismisses, then notifies, then returns the base class's result.
        dismiss();
        if (null != listener) {
            listener.onFailed("failed");
        }
        return super.onBackPressed();
    }

    /**
     * 个人签名转账信息
     */
    public void bindMessage(BaseWalletAbstract walletAbstract, PersonalMessage message) {

        Glide.with(getContext()).load(walletAbstract.getHeadImg()).dontAnimate().into(headerImage);
        nameText.setText(walletAbstract.getWalletName());
        addressText.setText(walletAbstract.getAddress());
        // Unlike bindContent, leaves the no-fingerprint row as it was.
        contentText.setText(message.getData());
    }

    /**
     * 个人签名转账信息
     */
    public void bindContent(BaseWalletAbstract walletAbstract, String content, Boolean noFingerVisible) {

        Glide.with(getContext()).load(walletAbstract.getHeadImg()).dontAnimate().into(headerImage);
        nameText.setText(walletAbstract.getWalletName());
        addressText.setText(walletAbstract.getAddress());
        contentText.setText(content);
        // noFingerVisible is a Boolean that is unboxed here, so it must be non-null.
        if (noFingerVisible) {
            noFingerLayout.setVisibility(View.VISIBLE);
        } else {
            noFingerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 转账行为的data
     */
    public void bindSignData(String headerImg, String name, String address, Object content) {

        Glide.with(getContext()).load(headerImg).dontAnimate().into(headerImage);
        nameText.setText(name);
        addressText.setText(address);
        // Concatenating with "" renders any object through toString, and a null content as the
        // text "null".
        contentText.setText(content + "");
        noFingerLayout.setVisibility(View.GONE);
    }
}
