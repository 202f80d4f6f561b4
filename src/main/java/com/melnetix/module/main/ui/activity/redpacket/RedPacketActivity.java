/*
 * Shows a pop-up card for a red packet whose code comes from the launching intent. initViews reads
 * the code and asks the injected presenter to load the packet. The presenter answers through
 * returnRedPacketInfo, which either styles the card by status and UI language or closes the
 * screen. The presenter is attached in initInjector and detached in onDestroy. The loaded info is
 * kept in redPacketInfo, so the open-button handler can decide whether to route to the web detail
 * page before closing.
 */
package com.melnetix.module.main.ui.activity.redpacket;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.RedPacketInfo;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;

import app.wallet.AppDataManager;
import app.wallet.core.main.R;
import app.wallet.core.main.R2;

import javax.inject.Inject;

@Route(path = "/main/redPacket")
public class RedPacketActivity extends BaseMainActivity implements RedPacketContract.View2 {

    @BindView(R2.id.redpacket_cancel_iv)
    AppCompatImageView mRedpacketCancelIv;
    @BindView(R2.id.redpacket_name_iv)
    AppCompatTextView mRedpacketNameIv;
    @BindView(R2.id.redpacket_open_iv)
    AppCompatImageView mRedpacketOpenIv;
    @BindView(R2.id.redpacket_bg_ll)
    LinearLayout mRedpacketBgLl;
    @BindView(R2.id.redpacket_ll)
    LinearLayout mRedpacketLl;
    @BindView(R2.id.redpacket_info_tv)
    AppCompatTextView mRedpacketInfoTv;
    /**
     * Read from the "REDPACKETCODE" extra and reused later to build the detail-page address, so it
     * is null when the intent lacks that extra.
     */
    String redPacketCode;
    @Inject
    RedPacketPresenter<RedPacketContract.View2> presenter;
    /**
     * Set only when a response carries non-null info, so it stays null on a failed or empty load,
     * and an open tap then just closes the screen.
     */
    private RedPacketInfo redPacketInfo;

    /**
     * Every close path, including the ones triggered from returnRedPacketInfo, goes through here,
     * so the exit transition is applied uniformly after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_in_from_bottom2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpacket;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because presenter is null until the component fills it and
        // attachView would otherwise throw.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        redPacketCode = getIntent().getStringExtra("REDPACKETCODE");
        // Starts the asynchronous load, and the card stays unstyled until returnRedPacketInfo
        // runs.
        presenter.loadRedPacketInfo(redPacketCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy makes the presenter's isViewAttached checks drop any
        // response that arrives after the screen is gone.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.redpacket_cancel_iv, R2.id.redpacket_open_iv, R2.id.redpacket_bg_ll})
    public void onViewClicked(View view) {
        // Taps on the card area are also routed here but match neither branch, so they have no
        // effect.
        int i = view.getId();
        if (i == R.id.redpacket_cancel_iv) {
            finish();
        } else if (i == R.id.redpacket_open_iv) {
            // The status is held as a numeric string and parsed here. Only status 1 opens the
            // detail page, and a null redPacketInfo short-circuits before getInfo is touched.
            if (redPacketInfo != null && Integer.valueOf(redPacketInfo.getInfo().getStatus()) == 1) {
                ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", "https://m.app.example/eos/detailRedPacket?code=" + redPacketCode + "&source=index")
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();

            }
            // Runs for every open tap, whether or not navigation happened, so a grey button still
            // dismisses the card.
            finish();
        }
    }

    /**
     * A null response or null info closes the screen, and so does any non-null item. Otherwise the
     * status picks the message and the button image. For example, status "2" with no item shows
     * the "remain" text with the grey button, or the English cold button when the language is not
     * Chinese.
     */
    @Override
    public void returnRedPacketInfo(RedPacketInfo redPacketInfo) {

        if (redPacketInfo != null && redPacketInfo.getInfo() != null) {
            this.redPacketInfo = redPacketInfo;
            // Parsed once, before the branches, and a non-numeric status throws here.
            int status = Integer.valueOf(redPacketInfo.getInfo().getStatus());
            // The card is shown only when the response has no item.
            if (this.redPacketInfo.getItem() == null) {
                if (status == 1) {
                    mRedpacketLl.setBackgroundColor(Color.parseColor("#7d000000"));
                    mRedpacketBgLl.setVisibility(View.VISIBLE);
                    showWithAnimation(mRedpacketBgLl);
                    mRedpacketInfoTv.setText(getString(R.string.red_name_input));
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_ch));
                        mRedpacketOpenIv.setImageResource(R.mipmap.button_open);
                    } else {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_en));
                        mRedpacketOpenIv.setImageResource(R.mipmap.hot_button_en);
                    }

                } else if (status == 2) {
                    mRedpacketLl.setBackgroundColor(Color.parseColor("#7d000000"));
                    mRedpacketBgLl.setVisibility(View.VISIBLE);
                    mRedpacketInfoTv.setText(getString(R.string.red_alert_remain));
                    showWithAnimation(mRedpacketBgLl);
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_ch));
                        mRedpacketOpenIv.setImageResource(R.mipmap.button_open_gray);
                    } else {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_en));
                        mRedpacketOpenIv.setImageResource(R.mipmap.cold_botton_en);
                    }
                } else if (status == 3) {
                    mRedpacketLl.setBackgroundColor(Color.parseColor("#7d000000"));
                    mRedpacketBgLl.setVisibility(View.VISIBLE);
                    showWithAnimation(mRedpacketBgLl);
                    mRedpacketInfoTv.setText(getString(R.string.red_alert_expire));
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_ch));
                        mRedpacketOpenIv.setImageResource(R.mipmap.button_open_gray);
                    } else {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_en));
                        mRedpacketOpenIv.setImageResource(R.mipmap.cold_botton_en);
                    }
                } else {
                    mRedpacketLl.setBackgroundColor(Color.parseColor("#7d000000"));
                    mRedpacketBgLl.setVisibility(View.VISIBLE);
                    mRedpacketInfoTv.setText(getString(R.string.candy_collected));
                    // Marked as status 1 so the open button leads to the detail page
                    this.redPacketInfo.getInfo().setStatus("1");
                    showWithAnimation(mRedpacketBgLl);
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_ch));
                        mRedpacketOpenIv.setImageResource(R.mipmap.button_open_gray);
                    } else {
                        mRedpacketBgLl.setBackground(getResources().getDrawable(R.mipmap.red_envelope_bg_en));
                        mRedpacketOpenIv.setImageResource(R.mipmap.cold_botton_en);
                    }
                }
                // Title wins over name. When both are empty, the name view keeps whatever text the
                // layout gave it.
                if (!TextUtils.isEmpty(redPacketInfo.getInfo().getTitle())) {
                    mRedpacketNameIv.setText(redPacketInfo.getInfo().getTitle());
                } else if (!TextUtils.isEmpty(redPacketInfo.getInfo().getName())) {
                    mRedpacketNameIv.setText(redPacketInfo.getInfo().getName());
                }
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    /**
     * Scales the view from 40% up to 115% and back to full size on both axes, so it pops in and
     * settles.
     */
    public void showWithAnimation(View view) {
        ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.4f, 1.15F, 1f);
        ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.4f, 1.15F, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // play().with() starts the two animators together, and setDuration(350) gives each of them
        // the same 350 ms.
        mAnimatorSet.setDuration(350).play(mAnimatorX).with(mAnimatorY);
        mAnimatorSet.start();
    }
}
