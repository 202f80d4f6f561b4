package com.melnetix.module.eth.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigInteger;
import java.util.List;

public class EthTransferContract {

    /**
     * Every method here except queryContactAddresses returns nothing and reports back through a
     * View2 callback. queryContactAddresses answers directly with a list. submitTransaction takes
     * value, gas price and gas limit as strings.
     */
    public interface Presenter<V extends EthTransferContract.View2> extends MvpPresenter<V> {

        /**
         * 提交交易
         *
         * @param fromAddr          from address
         * @param toAddr            to address
         * @param value             trananation value
         * @param gasPrice          trananation gasPrice
         * @param gasLimit          trananation gasLimit
         * @param password          password
         */
        void submitTransaction(String fromAddr, String toAddr, String value, String gasPrice, String gasLimit, String password);

        /**
         * 根据地址和标签获取nonce
         *
         * @param address the address
         * @param tag     tag
         */
        void queryTransactionCount(String address, String tag);

        /**
         * 查询基础DAOchainMainNetEndPoint地址得eth余额和其他token余额
         *
         * @param walletAddress    钱包地址
         * @param chainMainNetEndPoint 基础DAOchainMainNetEndPoint地址
         */
        void queryEthAndTokenBalance(String walletAddress, String chainMainNetEndPoint);

        /**
         * 保存用户最新传过的tokenMarket
         *
         * @param tokenMarketBean tokenMarket
         */
        void updateTokenMarket(TokenMarketBean tokenMarketBean);

        /**
         * 联系人和之前转账记录的地址
         *
         * @param walletAddress 钱包地址
         * @return 联系人列表
         */
        List<ContactAddressBean> queryContactAddresses(String walletAddress);

        /**
         * 获取交易手续费和总花费
         *
         * @param transactionExtra extra转账的其他信息（手续费，小费，等等）
         */
        void calculateTransferCount(TransactionExtra transactionExtra);

        /**
         * @param extra extra 通过extra里面的字段发起一笔交易 获取当前预计花费的实际eth
         */
        void queryEthEstimateGas(TransactionExtra extra);

        /**
         * 查询ENS地址
         *
         * @param address 名字
         */
        void queryENSAddress(String address);

        /**
         * 查询地址信息
         *
         * @param address 地址
         */
        void queryAddressInfo(String address);
    }

    /**
     * Callbacks the presenter uses to deliver results. A view must implement all of them, even
     * those its screen never receives.
     */
    public interface View2 extends BaseView {

        /**
         * 返回eth费用
         *
         * @param gasPriceOracle                  eth费用表
         */
        void returnEthGasPrice(GasPriceOracle gasPriceOracle);

        /**
         * 获取nonce返回
         *
         * @param nonce nonce
         */
        void returnEthGetTransactionCount(BigInteger nonce);

        /**
         * 获取eth和转账物品的余额
         *
         * @param ethAndTokenBalance balance
         */
        void returnEthAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);

        /**
         * @param transactionExtra 返回计算得到的 实际花费的费用
         */
        void returnCaluteTransferCount(TransactionExtra transactionExtra);

        /**
         * 查询eth实际消耗成功回调
         *
         * @param estimateGas
         */
        void returnEthEstimateGas(BigInteger estimateGas);

        /**
         * 根据地址名字获取ENS地址成功
         *
         * @param address ENS地址
         */
        void returnENSAddress(String address);

        /**
         * 凭证生成成功回调
         *
         * @param hash mb
         */
        void returnGenerateFace(String hash);

        /**
         * 地址信息查询展示
         *
         * @param addressInfo 地址信息
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * 转账记录最后的结果
         * @param transLog
         */
        void returnTransLog(TransLog transLog);

    }
}
