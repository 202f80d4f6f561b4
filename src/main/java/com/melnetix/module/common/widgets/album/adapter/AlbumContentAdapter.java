/*
 * Feeds a two-column RecyclerView grid of album images, with an optional add-button tile at
 * adapter position 0. setImages replaces the whole list and refreshes every row. The button shifts
 * every image down by one, so each conversion between image index and adapter position moves by
 * one when hasAddButton is set. notifyImageChanged adds one, while binding and both click
 * callbacks subtract one, so listeners always get indexes into the images list. Both view holders
 * size their tiles to the shared square itemSize.
 */
package com.melnetix.module.common.widgets.album.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.melnetix.res.R;
import com.melnetix.module.common.widgets.album.listener.AlbumCheckListener;
import com.melnetix.module.common.widgets.album.listener.AlbumItemClickListener;
import com.melnetix.module.common.widgets.album.loader.ImageLoader;
import com.melnetix.module.common.widgets.album.util.AlbumColorUtils;
import com.melnetix.module.common.widgets.album.util.AlbumConfig;
import com.melnetix.module.common.widgets.album.entity.AlbumImage;

import java.util.List;

/**
 * <p>类说明：相册内容的Adapter</p>
 */
public class AlbumContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * item宽高，两列平分宽度
     */
    private static int itemSize = (AlbumConfig.displayWidth - 6) / 2;
    /**
     * 按钮view的type
     */
    private static final int VIEW_TYPE_BUTTON = 1;
    /**
     * 图片view的type
     */
    private static final int VIEW_TYPE_IMAGE = 2;

    private List<AlbumImage> images;
    /**
     * Fixed at construction because it decides the item count, the view type of position 0 and the
     * index shift all at once.
     */
    private final boolean hasAddButton;
    private android.view.View.OnClickListener buttonClickListener;
    private AlbumItemClickListener itemClickListener;
    private AlbumCheckListener checkListener;
    private ColorStateList checkTint;
    /**
     * Created from the first parent passed to onCreateViewHolder and reused for every later row.
     */
    private LayoutInflater inflater;

    public AlbumContentAdapter(int primaryColor, int primaryColorDark, boolean hasAddButton) {
        this.hasAddButton = hasAddButton;
        // Built once from the two colors and applied to each image holder's check box on every
        // bind.
        checkTint = AlbumColorUtils.createTintList(primaryColor, primaryColorDark);
    }

    /**
     * 确保{@link #inflater}对象存在
     *
     * @param context 用于初始化{@link #inflater}
     */
    private void ensureInflater(Context context){
        if(inflater == null)
            inflater = LayoutInflater.from(context);
    }

    public void setImages(List<AlbumImage> images){
        this.images = images;
        super.notifyDataSetChanged();
    }

    /**
     * index is a position in images; one is added for the add button, when present, that occupies
     * adapter position 0.
     */
    public void notifyImageChanged(int index) {
        // Example: with the button present, image 3 sits at adapter position 4.
        super.notifyItemChanged(hasAddButton ? index + 1 : index);
    }

    public void setButtonClickListener(android.view.View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setItemClickListener(AlbumItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With the button, a null list still gives one row so the button always shows; without it,
        // a null list gives zero rows.
        if(hasAddButton){
            return images != null ? images.size() + 1 : 1;
        }else{
            return images == null ? 0 : images.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the button, and only when hasAddButton is set; every other
        // position is an image.
        if(position == 0)
            return hasAddButton ? VIEW_TYPE_BUTTON : VIEW_TYPE_IMAGE;
        return VIEW_TYPE_IMAGE;
    }

    public void setCheckListener(AlbumCheckListener listener){
        this.checkListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ensureInflater(parent.getContext());
        // Any type other than VIEW_TYPE_BUTTON gets an image holder, which is given hasAddButton
        // so it can shift its own callback positions.
        switch (viewType){
            case VIEW_TYPE_BUTTON:
                return new ButtonViewHolder(inflater.inflate(R.layout.album_item_album_content_button, parent, false));
                default:
                    return new ImageViewHolder(inflater.inflate(R.layout.album_item_album_content_image, parent, false), hasAddButton);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) != VIEW_TYPE_BUTTON){
            // Uses the holder's current adapter position; with the button, position 5 reads
            // images.get(4). Image rows exist only when images is non-null, as getItemCount shows.
            int index = hasAddButton ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();
            AlbumImage image = images.get(index);
            ImageViewHolder holderCast = (ImageViewHolder) holder;
            holderCast.setCheckTint(checkTint);
            holderCast.bind(image);
            holderCast.setItemClickListener(itemClickListener);
            holderCast.setCheckListener(checkListener);
        }else{
            ((ButtonViewHolder) holder).setListener(buttonClickListener);
        }
    }

    private static class ButtonViewHolder extends RecyclerView.ViewHolder
            implements android.view.View.OnClickListener {

        private android.view.View.OnClickListener listener;

        public ButtonViewHolder(android.view.View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // itemSize is computed once, when the class loads, as (displayWidth - 6) / 2 in
            // integer arithmetic; a displayWidth of 1080 gives 537.
            itemView.getLayoutParams().width = itemSize;
            itemView.getLayoutParams().height = itemSize;
            itemView.requestLayout();
        }

        public void setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(android.view.View v) {
            // Clicks before setListener, or with a null listener, are ignored.
            if(listener != null)
                listener.onClick(v);
        }

    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder
            implements android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private ImageView imageView;
        private AppCompatCheckBox checkBox;
        private final boolean hasAddButton;
        private AlbumItemClickListener itemClickListener;
        private AlbumCheckListener checkListener;

        public ImageViewHolder(android.view.View itemView, boolean hasAddButton) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.getLayoutParams().width = itemSize;
            itemView.getLayoutParams().height = itemSize;
            itemView.requestLayout();
            this.hasAddButton = hasAddButton;
            imageView = (ImageView) itemView.findViewById(R.id.iv_album_content_image);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_album_check);

            // The holder listens to its own check box, so the setChecked call in bind also reaches
            // onCheckedChanged.
            checkBox.setOnCheckedChangeListener(this);
        }

        @SuppressLint("RestrictedApi")
        public void setCheckTint(ColorStateList tint){
            checkBox.setSupportButtonTintList(tint);
        }

        public void bind(AlbumImage image){
            // Requests the image at the tile's square size, itemSize by itemSize.
            ImageLoader.getInstance().load(imageView, image.getPath(), itemSize, itemSize);
            checkBox.setChecked(image.isChecked());
        }

        public void setItemClickListener(AlbumItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public void setCheckListener(AlbumCheckListener checkListener) {
            this.checkListener = checkListener;
        }

        @Override
        public void onClick(android.view.View v) {
            if(itemClickListener != null)
                itemClickListener.onItemClick(v, hasAddButton ? getAdapterPosition() - 1 : getAdapterPosition());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(checkListener != null){
                // Applies the same one-step shift to check changes and passes on the new checked
                // state.
                checkListener.onCheckedChanged(buttonView, hasAddButton ? getAdapterPosition() - 1 : getAdapterPosition(), isChecked);
            }
        }
    }

}
