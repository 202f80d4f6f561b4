/*
 * Shows a placeholder screen from the fragment_empty layout whose one bound text view, mSwftGuide,
 * opens a guide dialog when tapped; ButterKnife fills the field before initViews subscribes to its
 * clicks.
 */
package com.melnetix.module.main.ui.fragment.empty;

import androidx.appcompat.widget.AppCompatTextView;

import app.wallet.core.resources.R;
import app.wallet.core.resources.R2;

import butterknife.BindView;

import com.melnetix.module.common.widgets.guide.GuideDialogFragment;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import java.util.concurrent.TimeUnit;

public class EmptyFragment extends BaseMainFragment {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @BindView(R2.id.swft_guide)
    AppCompatTextView mSwftGuide;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    /**
     * Relies on mSwftGuide being bound already. throttleFirst passes the first click and drops any
     * more for two seconds, so a quick double tap opens one dialog, not two.
     */
    @Override
    public void initViews() {
        // Throttled clicks on the guide text open the guide dialog
        com.jakewharton.rxbinding.view.RxView.clicks(mSwftGuide)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(getContext().bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        GuideDialogFragment fragment = new GuideDialogFragment();
                        // The child fragment manager ties the dialog to this fragment rather than
                        // to the activity.
                        fragment.show(getChildFragmentManager(), "");
                    }
                });
    }
}
