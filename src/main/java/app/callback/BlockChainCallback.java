/*
 * Single-method listener that hands a BlockChainBean to its implementer through showBlockChain.
 */
package app.callback;

import com.melnetix.module.common.bean.configs.BlockChainBean;

public interface BlockChainCallback {

    void showBlockChain(BlockChainBean bean);

}
