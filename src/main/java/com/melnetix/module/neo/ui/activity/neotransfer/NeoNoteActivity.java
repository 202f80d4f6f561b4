/*
 * Lets the user type a free-text note and hands it back to the calling screen as a result. The
 * toolbar action is enabled only while the trimmed text is non-blank. Tapping the action returns
 * the trimmed text under the "NOTE" extra with RESULT_OK and closes the screen with a slide-out
 * animation. Views are bound by the companion binding class before initViews runs.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import app.core.common.res.R;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/neo/neoNote")
public class NeoNoteActivity extends BaseNeoActivity {

    @BindView(2131428359)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428346)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131428345)
    Toolbar mToolbar;
    @BindView(2131427702)
    AppCompatEditText mEditNoteTv;
    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mToolbarTitleTv.setText(R.string.transaction_complete_remark_title);
        mToolbarActionTv.setVisibility(View.VISIBLE);


        // update the action button from whether the note holds non-blank text
        RxTextView.textChanges(mEditNoteTv).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Whitespace-only input counts as empty: "  " trims to "", so the action is
                // disabled until a visible character is typed.
                com.jakewharton.rxbinding.view.RxView.enabled(mToolbarActionTv).call(!TextUtils.isEmpty(charSequence.toString().trim()));
            }
        });
    }

    @OnClick(2131428346)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Callers read the note back under the "NOTE" key in their result handler. It is trimmed
        // again here, so surrounding spaces never reach them.
        intent.putExtra("NOTE",mEditNoteTv.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so this exit animation replaces the default one on every way
        // of closing, including back and the close icon.
        overridePendingTransition(0,R.anim.anim_slide_out_from_top);
    }
}
