package com.melnetix.module.ckb;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.plugins.Ckb;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;

/**
 * The CKB asset detail replaces the balance it was opened with by the capacity the node's indexer
 * holds for the wallet's lock.
 */
@RunWith(RobolectricTestRunner.class)
public class CkbAssetDetailTest {

    @Test
    public void detailShowsNodeCapacity() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            System.setProperty("melnetix.node.ckbexplorer", server.ckbExplorerUrl());
            AppHost.gateway().savePoint(new PointBean(null, server.ckbNodeUrl(), "", "", "", "", "", 27, true, false, ""));
            server.ckb().fund(CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC), new BigInteger("12345000000"));
            CkbImportByMnemonicTest.importByMnemonic();
            AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
            TokenMarketBean token = new Ckb(RuntimeEnvironment.getApplication())
                    .getTokenMarkets(AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).get(0).getId()).get(0);
            token.setAddress("");
            token.setBalance("1");

            Activity detail = AppHost.open(ARouter.getInstance().build("/nervos/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
            TextView number = detail.findViewById(R.id.assetdetail_number_tv);
            AppHost.waitFor(() -> "123.4500".equals(number.getText().toString()));

            assertEquals("123.4500", number.getText().toString());
        } finally {
            StandInServer.stop();
        }
    }
}
