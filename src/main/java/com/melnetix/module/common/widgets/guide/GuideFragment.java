/*
 * Renders one guide page, chosen by the "index" argument that newInstance stores along with a
 * language code. Pages 1 and 2 load a picture with Glide: "cn" gets the zh drawable and every
 * other code gets the en one. Any index other than 0, 1 or 2 leaves the view null, so the page has
 * no UI.
 */
package com.melnetix.module.common.widgets.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;

import app.wallet.res.R;

public class GuideFragment extends Fragment {

    /**
     * The values travel in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static GuideFragment newInstance(int location, String language) {
        Bundle bundle = new Bundle();
        GuideFragment fragment = new GuideFragment();
        bundle.putString("language", language);
        bundle.putInt("index", location);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String language = getArguments().getString("language");
        View view = null;
        // A missing index falls back to page 0.
        int index = getArguments().getInt("index", 0);
        if (index == 0) {
            view = inflater.inflate(R.layout.guide_one_fragment, container, false);

        } else if (index == 1) {
            view = inflater.inflate(R.layout.guide_two_fragment, container, false);
            RoundedImageView img = view.findViewById(R.id.img_guide);
            // Calling equals on the literal keeps a null language from throwing; a null falls
            // through to the en picture.
            if ("cn".equals(language)) {
                Glide.with(this).load(R.drawable.swapbycloud_2_zh).into(img);
            } else if ("ko".equals(language)) {
                Glide.with(this).load(R.drawable.swapbycloud_2_en).into(img);
            } else {
                Glide.with(this).load(R.drawable.swapbycloud_2_en).into(img);
            }
        } else if (index == 2) {
            view = inflater.inflate(R.layout.guide_three_fragment, container, false);
            RoundedImageView img = view.findViewById(R.id.img_guide);
            if ("cn".equals(language)) {
                Glide.with(this).load(R.drawable.swapbycloud_3_zh).into(img);
            } else if ("ko".equals(language)) {
                Glide.with(this).load(R.drawable.swapbycloud_3_en).into(img);
            } else {
                Glide.with(this).load(R.drawable.swapbycloud_3_en).into(img);
            }
        }
        return view;
    }

}
