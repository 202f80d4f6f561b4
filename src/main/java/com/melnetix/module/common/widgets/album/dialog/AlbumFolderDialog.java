/*
 * Shows album folders as a vertical list inside a bottom sheet. Tapping a row waits 200 ms, hides
 * the sheet, and passes the position to the caller's listener, but only when it differs from the
 * last position passed on. Hiding goes through the sheet behavior. Its state callback then
 * dismisses the dialog and puts the sheet back to collapsed.
 */
package com.melnetix.module.common.widgets.album.dialog;

import android.content.Context;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;


import com.melnetix.module.common.widgets.album.listener.AlbumItemClickListener;
import com.melnetix.module.common.widgets.album.adapter.DialogFolderAdapter;
import com.melnetix.module.common.widgets.album.handler.AlbumHandlerHolder;
import com.melnetix.module.common.widgets.album.util.AlbumColorUtils;
import com.melnetix.module.common.widgets.album.entity.AlbumFolder;

import java.util.List;

public class AlbumFolderDialog extends BottomSheetDialog {

    private BottomSheetBehavior behavior;
    private AlbumItemClickListener callback;
    /**
     * Starts at 0, so a first tap on row 0 is never forwarded. For example, taps on rows 0, 3, 3
     * forward only the first tap on 3.
     */
    private int selectedPosition = 0; //保存上次选中位置
    /**
     * Cleared on the first tap and set again only when the delayed task runs, so further taps
     * within the 200 ms window are dropped.
     */
    private boolean clickEnabled = true; //限制重复点击

    public AlbumFolderDialog(@NonNull Context context, @ColorInt int statusBarColor, @Nullable List<AlbumFolder> images, @Nullable AlbumItemClickListener callback) {
        super(context, R.style.AlbumDialogStyle_Folder);
        setContentView(R.layout.album_dialog_album_floder);
        this.callback = callback;
        // Runs after setContentView because it looks up the design_bottom_sheet container that
        // BottomSheetDialog wraps around the content.
        setupBottomSheet();
        RecyclerView recyclerView = findViewById(R.id.rv_content_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row tint list is built from the black primary color and the status bar color.
        DialogFolderAdapter adapter = new DialogFolderAdapter(
                AlbumColorUtils.createTintList(ContextCompat.getColor(context, R.color.albumPrimaryBlack), statusBarColor),
                images,
                new AlbumItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        if (clickEnabled) {
                            clickEnabled = false;
                            // Runs on the shared handler after 200 ms. The sheet hides whether or
                            // not the position changed, and the callback gets the tapped view and
                            // position.
                            AlbumHandlerHolder.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideSheet();
                                    if (callback != null && selectedPosition != position) {
                                        selectedPosition = position;
                                        callback.onItemClick(view, position);
                                    }
                                    clickEnabled = true;
                                }
                            }, 200);
                        }
                    }
                });
        recyclerView.setAdapter(adapter);
        setBarColors(statusBarColor);
    }

    /**
     * Window bar colors exist only from Lollipop on. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
     * for them to be drawn, and the navigation bar is always the black primary color.
     */
    private void setBarColors(@ColorInt int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);
                window.setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.albumPrimaryBlack));
            }
        }
    }

    private void setupBottomSheet() {
        behavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // Reached both by dragging the sheet away and by hideSheet. Dismissing and then
                // resetting to collapsed keeps the next show from opening in the hidden state.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);//复位
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Does not dismiss directly; dismissal follows from the STATE_HIDDEN branch of the sheet
     * callback.
     */
    public void hideSheet() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
