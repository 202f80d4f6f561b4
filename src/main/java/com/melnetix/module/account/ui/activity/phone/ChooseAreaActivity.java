/*
 * Shows the list of dialling areas read from a raw JSON resource and returns the tapped one to the
 * caller. initViews reads the caller's language flag and current area, sorts the list to match,
 * and hands the same list to the adapter and to the header decoration. Both the decoration's
 * callback and the side letter bar scroll the list. A tap puts the item into the result intent
 * under "AREA" with RESULT_OK and finishes, which plays the slide-out animation.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.adapter.AreaAdapter;
import com.melnetix.module.account.widgets.AreaDecoration;
import com.melnetix.module.common.bean.AreaBean;
import com.melnetix.module.common.utils.AreaUtils;
import com.melnetix.module.common.widgets.contact.CountryInitialComparator;
import com.melnetix.module.common.widgets.contact.NameInitialComparator;
import com.melnetix.module.common.widgets.contact.WaveSideBarView;

import java.util.Collections;
import java.util.List;

@Route(path = "/account/chooseArea")
public class ChooseAreaActivity extends BaseAccountActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.recycler_area)
    RecyclerView mRecyclerArea;
    @BindView(R2.id.side_area)
    WaveSideBarView mSideArea;

    private AreaAdapter areaAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_choosearea;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.country_code_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        // ISCN defaults to true when the caller did not set it. AREA may be absent, and it is
        // handed to the adapter to mark the current choice.
        boolean isCn = getIntent().getBooleanExtra("ISCN", true);
        AreaBean extraArea = getIntent().getParcelableExtra("AREA");

        Gson gson = new Gson();
        // TypeToken keeps the List<AreaBean> element type, so Gson builds AreaBean objects rather
        // than maps.
        List<AreaBean> list = gson.fromJson(AreaUtils.readRawResource(this, R.raw.area), new TypeToken<List<AreaBean>>(){}.getType());
        // 排序
        if (isCn) {
            Collections.sort(list, new CountryInitialComparator());
        } else {
            Collections.sort(list, new NameInitialComparator());
        }

        mRecyclerArea.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new AreaAdapter(R.layout.item_area, list);
        areaAdapter.setCheckedArea(isCn, extraArea);
        AreaDecoration areaDecoration = new AreaDecoration(this);
        // The decoration gets the same flag and sorted list as the adapter, so its groups line up
        // with the adapter's positions.
        areaDecoration.setAreaList(isCn, list);
        mRecyclerArea.addItemDecoration(areaDecoration);
        // Selecting a position in the decoration scrolls that item to the top, at offset 0.
        areaDecoration.setOnPositionSelectedListener(new AreaDecoration.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                ((LinearLayoutManager) mRecyclerArea.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // This result key matches the one AddMobileActivity reads in onActivityResult.
                intent.putExtra("AREA", (AreaBean) adapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerArea.setAdapter(areaAdapter);

        mSideArea.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChanged(String letter) {
                scrollToLetter(letter);
            }
        });
    }

    /**
     * Jumps to the first item whose name starts with the touched letter.
     */
    private void scrollToLetter(String letter) {
        // "#" always goes to the first item.
        if (TextUtils.equals(letter, "#")) {
            ((LinearLayoutManager) mRecyclerArea.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } else {
            List<AreaBean> list = areaAdapter.getData();
            String name;
            // Scans linearly from the top, matching on getName, e.g. with "G" the first index
            // whose name begins with G is used. When nothing matches, the list stays where it is.
            for (int i=0; i<areaAdapter.getData().size(); i++) {
                name = list.get(i).getName();
                if (TextUtils.equals(letter, name.substring(0, 1))) {
                    ((LinearLayoutManager) mRecyclerArea.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() with no enter animation, so this screen slides out toward the
        // top. This pairs with the slide-in from the bottom that AddMobileActivity requests.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
