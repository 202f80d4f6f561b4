/*
 * Shows in a text view whether PayPasswordManager holds a password for an identity or a wallet,
 * using the opened or closed strings, and makes a layout open a settings route. bindIdentity and
 * bindWallet each store their target and text view, refresh the text at once, and attach a click
 * handler. The refresh methods can be called again at any time. Both bind paths share statusView,
 * so whichever binds last owns the text view.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import common.res.R;

public  class IdentityStatusPresenter<V extends BaseView> extends BasePresenter<V> {


	/**
	 * Stored for getIdentity; the status refresh does not read it.
	 */
	private IdentityDb identity;
	/**
	 * Set by bindWallet or setWallet, and read by refreshWalletStatus and by the wallet click
	 * handler.
	 */
	private BaseWalletAbstract wallet;
	/**
	 * Shared by both bind methods; the most recent bind decides which text view the refresh
	 * methods write to.
	 */
	private AppCompatTextView statusView;

	@Inject
	public IdentityStatusPresenter(Context context, WalletApi hub, PluginProvider pluginProvider) {
		super(context, hub, pluginProvider);
	}


	/**
	 * The text view and identity are stored before the refresh, so the first refresh writes to the
	 * new view.
	 */
	public void bindIdentity(Activity activity, IdentityDb identity, AppCompatTextView textView,LinearLayout layout){
		this.statusView = textView;
		this.identity = identity;
		refreshIdentityStatus();

		// With a null layout the status text is still shown, but nothing becomes clickable.
		if(layout != null){
			layout.setOnClickListener(view -> {
				// Fingerprint support is checked on every click, not once at bind time.
				if(PayPasswordManager.getInstance().isFingerprintAvailable(activity)){
					// The identity captured here is the bind argument, so a later setIdentity does
					// not change what a click sends; request code 1050 comes back in the
					// activity's result callback.
					com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/settingNoSecretPay").withParcelable("IDENTITYINFO", identity).navigation(activity,1050);
				}
				else {
					// Without fingerprint support the click only reports the not_supported string
					// through the view.
					getView().onError(R.string.not_supported);
				}
			});
		}

	}


	/**
	 * Changes only the stored field; the handler installed by bindIdentity keeps the identity it
	 * was bound with.
	 */
	public void setIdentity(IdentityDb identity) {
		this.identity = identity;
	}

	/**
	 * Also changes which wallet a later click sends, since the bindWallet handler reads this
	 * field; call refreshWalletStatus afterwards to update the text.
	 */
	public void setWallet(BaseWalletAbstract wallet) {
		this.wallet = wallet;
	}

	public BaseWalletAbstract getWallet() {
		return wallet;
	}

	public IdentityDb getIdentity() {
		return identity;
	}

	public void refreshIdentityStatus(){

		if(statusView != null){
			// The lookup uses fixed chain and address keys with type 4 and none of the identity's
			// fields, so the text is the same for any bound identity.
			statusView.setText(PayPasswordManager.getInstance().hasPassword(getContext(),"MATHID","ADDRESS",4)?getContext().getString(R.string.opened):getContext().getString(R.string.closed));
		}
	}

	public void refreshWalletStatus(){
		// Both a text view and a wallet are needed; the wallet's blockchain, address and wallet
		// type form the lookup key.
		if(statusView!= null &&  wallet != null){
			statusView.setText(PayPasswordManager.getInstance().hasPassword(getContext(),wallet.getBlockchain(),wallet.getAddress(),wallet.getWalletType())?getContext().getString(R.string.opened):getContext().getString(R.string.closed));
		}
	}


	public void bindWallet(Activity activity, BaseWalletAbstract wallet, AppCompatTextView textView, LinearLayout layout){
		this.statusView = textView;
		this.wallet = wallet;
		refreshWalletStatus();

		if(layout != null){
			layout.setOnClickListener(view -> {
				if(PayPasswordManager.getInstance().isFingerprintAvailable(activity)){
					// Reads this.wallet when clicked rather than the bind argument, so it sends
					// whatever wallet was set most recently.
					com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/settingNoSecretPay").withParcelable("WALLETINFO", this.wallet).navigation(activity,1050);
				}
				else {
					getView().onError(R.string.not_supported);
				}
			});
		}

	}
}
