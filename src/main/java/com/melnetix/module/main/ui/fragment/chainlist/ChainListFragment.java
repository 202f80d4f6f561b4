package com.melnetix.module.main.ui.fragment.chainlist;

import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

/**
 * Fragment type the activity component injects; it has no injected fields of its own.
 */
public abstract class ChainListFragment extends BaseMainFragment {
}
