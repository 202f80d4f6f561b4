/*
 * Declares the view callbacks and the presenter actions of the transfer white list screen: a local
 * load and a server sync.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistfortransfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;

public class WhiteListForTransferContract {

	public interface View2  extends BaseView {
		/**
		 * A null argument means the stored list could not be read.
		 */
		void returnWhiteListDatas(WhiteListBean whiteListBean);

		void returnEmptyWhiteListDatas();
	}

	public interface Presenter<V extends View2> extends MvpPresenter<V> {
		void loadWhiteList();

		void syncWhiteList();
	}
}
