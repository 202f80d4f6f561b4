/*
 * Renders one page of the guide pager. newInstance stores the page index and a language code in
 * the arguments. onCreateView inflates one of three layouts by index, and for pages 1 and 2 loads
 * a language-dependent image into the page's RoundedImageView with Glide. "cn" gets the _zh
 * drawable, while "ko" and any other code get the _en drawable. An index outside 0 to 2 leaves the
 * fragment with no view.
 */
package com.melnetix.module.common.widgets.swftguide;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;
import com.melnetix.resources.R;

public class GuideFragment extends Fragment {
    public static GuideFragment newInstance(int index, String language) {
        Bundle args = new Bundle();
        GuideFragment fragment = new GuideFragment();
        args.putString("language", language);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // The arguments come from newInstance; a fragment created another way has none, and this
        // line would fail.
        String language = getArguments().getString("language");
        // A missing index defaults to page 0.
        int index = getArguments().getInt("index", 0);
        if(index == 0) {
            view = inflater.inflate(R.layout.guide_one_fragment, container, false);
        } else if (index == 1) {
            view = inflater.inflate(R.layout.guide_two_fragment, container, false);
            RoundedImageView later2Image = (RoundedImageView) view.findViewById(R.id.img_guide);
            // Only "cn" selects a different image; the "ko" branch loads the same _en drawable as
            // the fallback.
            if("cn".equals(language)) {
                Glide.with(this)
                    .load(R.drawable.swapbycloud_2_zh)
                    .into(later2Image);
            } else if ("ko".equals(language)) {
                Glide.with(this)
                    .load(R.drawable.swapbycloud_2_en)
                    .into(later2Image);
            }else {
                Glide.with(this)
                    .load(R.drawable.swapbycloud_2_en)
                    .into(later2Image);
            }
        } else if (index == 2) {
            view = inflater.inflate(R.layout.guide_three_fragment, container, false);
            RoundedImageView later3Image = (RoundedImageView) view.findViewById(R.id.img_guide);
            if("cn".equals(language)) {
                Glide.with(this)
                    .load(R.drawable.swapbycloud_3_zh)
                    .into(later3Image);
            }else if ("ko".equals(language)) {
                Glide.with(this)
                    .load(R.drawable.swapbycloud_3_en)
                    .into(later3Image);
            }else {
                Glide.with(this)
                    .load(R.drawable.swapbycloud_3_en)
                    .into(later3Image);
            }
        }
        // Null when index is not 0, 1 or 2, so such a page shows nothing.
        return view;
    }
}
