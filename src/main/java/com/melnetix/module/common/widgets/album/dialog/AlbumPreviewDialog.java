/*
 * Shows album images full screen in a pager, with a checkbox for the current page and a toolbar.
 * The toolbar shows "n / total" and a finish item whose counts come from the activity. Checkbox
 * changes go to the callback with the current page index and then refresh the finish title. The
 * menu item asks the activity for the result, while the navigation button and back key dismiss the
 * dialog. currentPosition is shared: the pager listener writes it and the checkbox listener reads
 * it.
 */
package com.melnetix.module.common.widgets.album.dialog;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import com.melnetix.resources.R;
import com.melnetix.module.common.widgets.album.AlbumActivity;
import com.melnetix.module.common.widgets.album.listener.AlbumCheckListener;
import com.melnetix.module.common.widgets.album.adapter.PreviewAdapter;
import com.melnetix.module.common.widgets.album.handler.AlbumHandlerHolder;
import com.melnetix.module.common.widgets.album.util.AlbumColorUtils;
import com.melnetix.module.common.widgets.album.entity.AlbumImage;

import java.util.List;

public class AlbumPreviewDialog extends AppCompatDialog {

    /**
     * Always set before the checkbox is updated for a new page, so a check event fired by
     * setChecked reports the index of the new page.
     */
    private int currentPosition;//记录当前viewpager滑动到的位置

    private AlbumActivity activity;
    private Toolbar toolbar;
    private MenuItem finishMenuItem;
    private AppCompatCheckBox checkBox;
    private ViewPager viewPager;
    private List<AlbumImage> images;
    private AlbumCheckListener callback;

    /**
     * Cleared on the first tap and restored only after the delayed dismiss runs, so repeated taps
     * within 200 ms are ignored.
     */
    private boolean navClickEnabled = true; //限制重复点击

    public AlbumPreviewDialog(AlbumActivity activity, @ColorInt int statusBarColor, @ColorInt int toolbarColor, List<AlbumImage> images, AlbumCheckListener callback, int position, int screenWidth) {
        super(activity, R.style.AlbumDialogStyle_Preview);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.album_dialog_album_preview);

        this.activity = activity;
        this.callback = callback;
        this.images = images;

        toolbar = findViewById(R.id.toolbar);
        checkBox = findViewById(R.id.cb_album_check);
        viewPager = findViewById(R.id.view_pager);

        // Order matters. setupToolbar assigns finishMenuItem. setupViewPager then calls
        // onPageSelected by hand, and its setChecked can fire the checkbox listener, which calls
        // updateFinishTitle and needs that item.
        setupToolbar(statusBarColor);
        setupCheckBox(toolbarColor);
        setupViewPager(position, screenWidth);
        updateFinishTitle();
    }

    /**
     * 设置顶部导航
     */
    private void setupToolbar(@ColorInt int statusBarColor) {
        toolbar.setBackgroundColor(statusBarColor);
        // mutate gives this background its own drawable state, so the alpha of 200 out of 255
        // stays on this toolbar only.
        toolbar.getBackground().mutate().setAlpha(200);
        toolbar.inflateMenu(R.menu.menu_dialog_album);
        finishMenuItem = toolbar.getMenu().findItem(R.id.menu_gallery_finish);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu item click ends with toResult(false), whichever item was tapped.
                activity.toResult(false);
                return true;
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (navClickEnabled) {
                    navClickEnabled = false;
                    AlbumHandlerHolder.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            navClickEnabled = true;
                        }
                    }, 200);
                }
            }
        });
    }

    private void setupCheckBox(@ColorInt int toolbarColor) {
        checkBox.setSupportButtonTintList(AlbumColorUtils.createTintList(Color.WHITE, toolbarColor));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the tracked page index rather than asking the pager. This also fires
                // when onPageSelected changes the box to match a page's stored state.
                callback.onCheckChanged(buttonView, currentPosition, isChecked);
                updateFinishTitle();
            }
        });
    }

    private void setupViewPager(int position, int screenWidth) {
        // With more than two images, up to two pages on each side are kept alive; otherwise the
        // ViewPager default applies.
        if (images.size() > 2) viewPager.setOffscreenPageLimit(2);

        final PreviewAdapter adapter = new PreviewAdapter(images, screenWidth);
        viewPager.setAdapter(adapter);

        ViewPager.SimpleOnPageChangeListener changeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                AlbumImage image = images.get(currentPosition);
                checkBox.setChecked(image.isChecked());
                toolbar.setTitle((currentPosition + 1) + " / " + images.size());
            }
        };

        viewPager.addOnPageChangeListener(changeListener);
        // Primes the checkbox and title for page 0, because setCurrentItem(0) on a pager already
        // at 0 does not fire onPageSelected. For another position, setCurrentItem fires it again
        // with that index. At least one image is required, since index 0 is read.
        changeListener.onPageSelected(0);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window fill the width while the height wraps the content. This is applied
        // after super.onCreate.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds, for example, the finish label followed by "(3 / 9)" when the activity reports 3
     * checked images and 9 allowed.
     */
    private void updateFinishTitle() {
        String title = activity.getString(R.string.album_menu_finish)
                + "(" + activity.getCheckedImagesSize() + " / " + activity.getAllowCheckCount() + ")";
        finishMenuItem.setTitle(title);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key dismisses the dialog. Returning true consumes every key event, not just
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
        }
        return true;
    }
}
