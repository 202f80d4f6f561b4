/*
 * Fetches the home-screen notice for the current blockchain and shows it in a dialog, deciding for
 * each notice whether it has already been seen. loadHomeNotice requests the notice through the
 * node config, and showNoticeIfNeeded applies the show-type rule. The seen state is read and
 * written through the node config, keyed by notice ID and the active wallet's type. The dialog
 * loads the image with Glide and shows content and footer text, and the footer opens the notice
 * URL through an ARouter route.
 */
package app.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.HomeNoticeBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.NoticeBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.common.R;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

public class HomeNoticePresenter<V extends BaseView> extends WalletPresenter<V> {
    @Inject
    public HomeNoticePresenter(Context context,
                               WalletApi walletApi,
                               PluginProvider config) {
        super(context, walletApi, config);
    }

    /**
     * Builds and shows the notice dialog unconditionally; callers decide whether it should appear.
     */
    private void showNoticeDialog(final HomeNoticeBean bean) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle).create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_notice_layou, null, false);
        AppCompatImageView mImageView = view.findViewById(R.id.home_notice_img);
        TextView mContentText = (AppCompatTextView) view.findViewById(R.id.home_notice_content);
        TextView mUrlText = (AppCompatTextView) view.findViewById(R.id.home_notice_url);
        ImageView mCancelImage = (AppCompatImageView) view.findViewById(R.id.home_notice_cancel);
        // Glide loads bean.getImg() into the image view asynchronously, and the dialog is shown
        // without waiting for it.
        com.bumptech.glide.Glide.with(getContext()).load(bean.getImg()).into(mImageView);
        // Null or empty content and footer both become empty text.
        mContentText.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        mUrlText.setText(TextUtils.isEmpty(bean.getFooter()) ? "" : bean.getFooter());
        mUrlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Opens the notice URL through the "/main/webviewClient" route, passing it under
                // the "URL" key, and then closes the dialog.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", bean.getUrl())
                        .navigation();
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The footer is hidden when the URL is null or empty, so the click handler above only runs
        // when there is a URL to open.
        mUrlText.setVisibility(TextUtils.isEmpty(bean.getUrl()) ? View.GONE : View.VISIBLE);
        mCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        // Applied after show(); outside taps then don't close the dialog, which leaves the footer
        // and the cancel icon as the on-screen ways out.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Records the notice against the active wallet's type. With no active wallet nothing is saved,
     * isNoticeShown keeps returning false, and such a notice appears on every load.
     */
    public void markNoticeShown(String noticeId) {
        ActiveWallet wallet = getNodeConfig().getActiveWallet();
        if (null != wallet) {
            NoticeBean noticeBean = new NoticeBean();
            noticeBean.setID(noticeId);
            noticeBean.setWalletType(wallet.getType());
            getNodeConfig().saveNotice(noticeBean);
        }

    }

    /**
     * A notice seen under one wallet type counts as unseen under another, because the check takes
     * both the ID and the type.
     */
    public boolean isNoticeShown(String noticeId) {
        ActiveWallet wallet = getNodeConfig().getActiveWallet();
        if (null != wallet) {
            return getNodeConfig().checkNotice(noticeId, wallet.getType());
        }
        return false;
    }

    /**
     * Without a blockchain from AppDataManager no request is made; API errors and null results are
     * ignored, so nothing is shown in those cases.
     */
    public void loadHomeNotice() {
        BlockChainBean bean = AppDataManager.getInstance().getBlockChain();
        if (null != bean) {
            applyRxSchedulers(getNodeConfig().getHomeNotice(bean.getBlockChainKey()))
                    .subscribe(new BaseSubscriber<HomeNoticeBean>() {
                        @Override
                        public void onNext(HomeNoticeBean t) {
                            if (null != t) {
                                showNoticeIfNeeded(t);
                            }
                        }

                        @Override
                        public void onApiError(ApiException apiException) {

                        }
                    });
        }
    }

    private void showNoticeIfNeeded(HomeNoticeBean bean) {
        if (null != bean) {
            // Show type 1 is displayed every time and never recorded. Other types are displayed
            // only when isNoticeShown returns false, and are recorded right after.
            if (bean.getShowType() == 1) {
                showNoticeDialog(bean);
            } else {
                if (!isNoticeShown(bean.getID())) {
                    showNoticeDialog(bean);
                    // The notice is recorded as soon as the dialog is shown, so closing it without
                    // touching the footer still counts as seen.
                    markNoticeShown(bean.getID());
                }
            }
        }
    }
}
