/*
 * Search screen over the identities passed in under the "addedWallet" extra. Each text change
 * clears the grid and refills it with identities whose name contains the trimmed query, ignoring
 * case. Tapping an item toggles its select type when its chain is in
 * AddIdentityActivity.SupportMnList. The tap changes the same objects held in addedIdentities, so
 * onBackPressed returns that list to the caller with the changes, using RESULT_OK.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.core.main.R;
import app.wallet.core.main.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.SimplePaddingDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.AddIdentityAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;

@Route(path = "/main/searchIdentity")
public class SearchIdentityActivity extends MainLockActivity {

    @BindView(R2.id.searchEditText)
    AppCompatEditText mSearchEditText;
    @BindView(R2.id.clearDataImg)
    AppCompatImageView mClearDataImg;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.searchcontact_rlv)
    RecyclerView mSearchcontactRlv;

    private AddIdentityAdapter identityAdapter;

    /**
     * This list is both the search source and the result. It is null when the starting intent has
     * no "addedWallet" extra.
     */
    private ArrayList<IdentityInfo> addedIdentities;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the fade-out replaces the default exit animation. Passing
        // 0 for the enter animation means no entering animation.
        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchcontact;
    }

    @Override
    public void initViews() {
        mToolbarActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // May be null. filterIdentities checks for that before looping.
        addedIdentities = getIntent().getParcelableArrayListExtra("addedWallet");

        // Starts with no data, so the grid is empty until a query matches.
        identityAdapter = new AddIdentityAdapter(R.layout.item_identity, null);


        // The cast assumes the RecyclerView's parent gives it LinearLayout params. Any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchcontactRlv.getLayoutParams();
        // Sets only the top margin, 8dp converted to pixels, and zeroes the other three.
        params.setMargins(0, DensityUtils.dp2px(this, 8.0F), 0, 0);
        mSearchcontactRlv.setLayoutParams(params);
        mSearchcontactRlv.setLayoutManager(new GridLayoutManager(this, 3));
        mSearchcontactRlv.setAdapter(identityAdapter);

        mSearchcontactRlv.addItemDecoration(new SimplePaddingDecoration(this,8,1));

        identityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter items are the same IdentityInfo objects as in addedIdentities, so the
                // toggle below also changes what is returned to the caller.
                IdentityInfo identityInfo = (IdentityInfo) adapter.getData().get(position);
                if (AddIdentityActivity.SupportMnList.contains(identityInfo.getChainNo())) {
                    // Only values 0 and 1 are flipped. Any other select type is left as it is, but
                    // the list is still refreshed.
                    if (identityInfo.getSelectType() == 0) {
                        identityInfo.setSelectType(1);
                    } else if (identityInfo.getSelectType() == 1) {
                        identityInfo.setSelectType(0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Chains outside SupportMnList cannot be toggled from this screen; the user
                    // sees an error message instead.
                    onError(getString(R.string.No_support_for_math_identity_now));
                }
            }
        });

        // Shows the clear icon only when the trimmed text is non-empty. For example, "  " maps to
        // false and hides it.
        RxTextView.textChanges(mSearchEditText)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.visibility(mClearDataImg).call(aBoolean);
                    }
                });

        // RxTextView.textChanges emits the current text on subscribe. The empty starting text
        // therefore runs filterIdentities once at startup and leaves the grid empty.
        RxTextView.textChanges(mSearchEditText)
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(v -> {
                    filterIdentities(v.toString().trim());
                });
    }

    @Override
    public void onBackPressed() {
        // The list is returned with RESULT_OK even when nothing was toggled.
        Intent intent = new Intent();
        intent.putExtra("addedWallet",addedIdentities);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void filterIdentities(String text) {
        // The adapter is cleared first. An empty query therefore shows no items, not the whole
        // list.
        identityAdapter.setNewData(null);
        if (!TextUtils.isEmpty(text) && addedIdentities != null && !addedIdentities.isEmpty()) {
            for (IdentityInfo identityInfo : addedIdentities) {
                // Case-insensitive substring match. For example, the query "eth" matches a name
                // "ETH Main".
                if (identityInfo.getName().toLowerCase().contains(text.toLowerCase())) {
                    identityAdapter.addData(identityInfo);
                }
            }
        }
    }

    /**
     * toolbar_action_tv also gets a listener in initViews. A view keeps only the last listener
     * set, so whether finish() or onBackPressed() runs depends on whether binding or initViews
     * runs later.
     */
    @OnClick({R2.id.clearDataImg, R2.id.toolbar_action_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clearDataImg) {
            // Clearing the text fires both text streams, which hide the clear icon and empty the
            // grid.
            mSearchEditText.setText("");
        } else if (id == R.id.toolbar_action_tv) {
            finish();
        }
    }
}
