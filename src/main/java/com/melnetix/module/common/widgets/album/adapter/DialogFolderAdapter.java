/*
 * Lists album folders in a dialog. Each row shows the first image as a cover, the image count with
 * the folder name, and a radio button bound to the folder's checked flag. A click sends the row
 * index to the listener. If that folder was not already checked, the click then moves the check
 * from the folder at selectedPosition to the clicked one and redraws both rows. The folder list is
 * kept by reference, so the checked flags written here land on the caller's objects.
 */
package com.melnetix.module.common.widgets.album.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetix.res.R;
import com.melnetix.module.common.widgets.album.listener.AlbumItemClickListener;
import com.melnetix.module.common.widgets.album.loader.ImageLoader;
import com.melnetix.module.common.widgets.album.util.AlbumConfig;
import com.melnetix.module.common.widgets.album.entity.AlbumFolder;
import com.melnetix.module.common.widgets.album.entity.AlbumImage;

import java.util.List;

/**
 *
 * <p>类说明：文件夹选择的Adapter</p>
 */
public class DialogFolderAdapter extends RecyclerView.Adapter {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever builds FolderViewHolder.
        this.bindHolder((DialogFolderAdapter.FolderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    /**
     * 缩略图的正方形宽高
     */
    private static int thumbnailSize = AlbumConfig.dp2px(100.0F);

    private ColorStateList checkTint;
    private List<AlbumFolder> folders;
    /**
     * Starts at 0, so the first switch to another folder clears the flag on folder 0.
     */
    private int selectedPosition = 0;
    private AlbumItemClickListener itemClickListener;

    public DialogFolderAdapter(ColorStateList checkTint, List<AlbumFolder> folders, AlbumItemClickListener itemClickListener) {
        this.checkTint = checkTint;
        this.folders = folders;
        this.itemClickListener = itemClickListener;
    }

    public FolderViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FolderViewHolder(inflater.inflate(R.layout.album_item_album_dialog_folder, parent, false));
    }

    public void bindHolder(final FolderViewHolder holder, int position) {
        // Captured at bind time for the click listener; each rebind replaces that listener, so the
        // index is refreshed after notifyItemChanged.
        final int index = holder.getAdapterPosition();
        holder.setCheckTint(checkTint);
        holder.bind(folders.get(index));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlbumFolder folder = folders.get(index);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, index);
                }
                // Clicking the already-checked folder still notifies the listener but changes no
                // state. Example: with selectedPosition 0, a click on row 2 checks folder 2,
                // unchecks folder 0, redraws rows 0 and 2 and sets selectedPosition to 2.
                if (!folder.isChecked()) {
                    folder.setChecked(true);
                    folders.get(selectedPosition).setChecked(false);
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(index);
                    selectedPosition = index;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null folder list gives zero rows.
        return folders == null ? 0 : folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;
        private TextView titleView;
        private AppCompatRadioButton radioButton;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.coverView = itemView.findViewById(R.id.iv_gallery_preview_image);
            this.titleView = itemView.findViewById(R.id.tv_gallery_preview_title);
            this.radioButton = itemView.findViewById(R.id.rb_gallery_preview_check);
        }

        @SuppressLint("RestrictedApi")
        public void setCheckTint(ColorStateList checkTint) {
            radioButton.setSupportButtonTintList(checkTint);
        }

        public void bind(AlbumFolder folder) {
            List<AlbumImage> images = folder.getImages();
            // Example: a folder named "Camera" with 12 images shows "(12) Camera".
            titleView.setText("(" + images.size() + ") " + folder.getName());
            radioButton.setChecked(folder.isChecked());
            // An empty folder shows the loader's placeholder drawable instead of a cover;
            // getImages must not return null here.
            if (images.size() > 0) {
                ImageLoader.getInstance().load(coverView, images.get(0).getPath(), thumbnailSize, thumbnailSize);
            } else {
                coverView.setImageDrawable(ImageLoader.placeholderDrawable);
            }
        }

    }

}
