/*
 * Displays details of a dapp passed in the DAPPABOUT intent extra and lets the user share it
 * through a popup. initViews fills the logo, title, category, developer, chain and description
 * from that extra and subscribes to share-button clicks. Without the extra, all of these stay
 * empty and the button does nothing. Closing the screen plays a slide-out-to-top exit animation.
 */
package com.melnetix.module.main.ui.activity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.pop.DappAboutSharePop;

import java.util.concurrent.TimeUnit;

import app.lib.core.res.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/main/dappAbout")
public class DappAboutActivity extends MainLockActivity {
    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131427396)
    RoundedImageView mAboutLogoIv;
    @BindView(2131427398)
    AppCompatTextView mAboutTitleTv;
    @BindView(2131427394)
    AppCompatTextView mAboutDecTv;
    @BindView(2131427395)
    AppCompatTextView mAboutDevelopTv;
    @BindView(2131427393)
    AppCompatTextView mAboutChainTv;
    @BindView(2131427399)
    AppCompatTextView mAboutTypeTv;
    @BindView(2131427397)
    AppCompatButton mAboutShareBtn;

    private DappAboutSharePop sharePop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dappabout;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.share_link);
        PostMessage.ParamsBean.AboutBean about = getIntent().getParcelableExtra("DAPPABOUT");
        if (about != null) {
            Glide.with(this)
                    .load(about.getIcon())
                    .dontAnimate()
                    .into(mAboutLogoIv);
            mAboutTitleTv.setText(about.getTitle());
            mAboutTypeTv.setText(about.getCategory());
            mAboutDevelopTv.setText(about.getDeveloper());
            mAboutChainTv.setText(about.getBlockchain());
            mAboutDecTv.setText(about.getDescribe());
            // throttleFirst accepts the first click and drops any others within the next second,
            // so a double tap opens the popup only once.
            RxView.clicks(mAboutShareBtn)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .compose(this.bindLifecycle())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The popup is created on the first accepted click and reused
                            // afterwards. Its content is refilled from the same about object each
                            // time before it is shown.
                            if (sharePop == null) {
                                sharePop = new DappAboutSharePop(DappAboutActivity.this);
                            }
                            sharePop.fillShareContent(about);
                            sharePop.showPopupWindow();
                        }
                    });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override is called after super.finish so it applies to this exit: no
        // enter animation, and a slide-out for the leaving screen.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
