/*
 * Declares the view and presenter contracts for the node-setting screens. The presenter loads,
 * saves and compares a chain type's PointBean list, and it records, stores and removes nodes. It
 * also offers node checks for several kinds of node. The view receives one updated row by position
 * and a signal that adding a node succeeded.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.PointBean;

import java.util.List;

public class SetPointContract {

    public interface SetPointView extends BaseView {

        /**
         * SetPointActivity handles this by replacing the row at that position with the given bean.
         */
        void returnPointData(int position, PointBean pointBean);

        void returnAddPointSuccess();
    }

    public interface SetPointPresenter<V extends SetPointView> extends MvpPresenter<V> {

        void setNodeRpcUrl(String url);

        void addPointRecord(String url, int chainType, String nodeName);

        void saveNodeCredentials(String url, String nodeName);

        void addHostPortNode(String address, String nodeName);

        /**
         * SetPointActivity calls this with its current list and writes the selection only when it
         * returns true.
         */
        boolean checkPointsChanged(List<PointBean> points);

        List<PointBean> loadPoints(int chainType);

        /**
         * SetPointActivity calls this right after loading a list, both in initViews and after a
         * reload.
         */
        void savePoints(int chainType, List<PointBean> points);

        void removePoint(String url);

        void checkPeerListNode(String url, String nodeName);

        void checkEosNode(String url, String nodeName);

        void checkNasNode(String url, String nodeName);

        void checkOntNode(String url, String nodeName);

        void checkNeoNode(String url, String nodeName);

        void checkHarmonyNode(String url, String nodeName);

    }


}
