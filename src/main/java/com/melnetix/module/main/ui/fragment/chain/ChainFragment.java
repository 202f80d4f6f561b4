package com.melnetix.module.main.ui.fragment.chain;

import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

/**
 * Fragment type the activity component injects; it has no injected fields of its own.
 */
public abstract class ChainFragment extends BaseMainFragment {
}
