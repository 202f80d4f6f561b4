/*
 * Carries the generic type List<OkExWalletBean> so Gson can parse wallet lists.
 */
package exchange.okex;

import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.position.OkExWalletBean;

import java.util.List;

class WalletListType extends TypeToken<List<OkExWalletBean>>{
}
