package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.PointBean;

import java.util.List;

/**
 * Contract between the node-setting screen and its presenter.
 */
public class SetPointContract {

    public interface SetPointView extends BaseView {

        /**
         * The activity treats the first argument as an adapter position and replaces the row
         * there.
         */
        void returnPointData(int type, PointBean pointBean);

        void returnAddPointSuccess();
    }

    public interface SetPointPresenter<V extends SetPointView> extends MvpPresenter<V> {

        void testPoint(String address);

        void addPointRecord(String address, int unit, String name);

        void saveNodeCredentials(String credentials, String node);

        void updateNodeCredentials(String credentials, String node);

        /**
         * The activity saves and navigates only when this returns true.
         */
        boolean checkPointsChanged(List<PointBean> points);

        /**
         * Keyed by the same chain type that the activity reads from POINT_TYPE.
         */
        List<PointBean> loadPoints(int chainType);

        void savePoints(int chainType, List<PointBean> points);

        void removePoint(String address);

        void testPointConnection(String ip, String port);

        void updateNodeAddress(String address, String port);

        void syncNode(String address, String port);

        void verifyNode(String address, String port);

        void resetNode(String address, String port);

        void saveCustomNode(String ip, String port);

    }


}
