/*
 * Declares the pair of roles for the red-packet screen. The view receives the loaded info,
 * possibly null, and the presenter, generic over that view type, starts a load by code.
 */
package com.melnetix.module.main.ui.activity.redpacket;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.RedPacketInfo;

public class RedPacketContract {

    public interface View2 extends BaseView {
        void returnRedPacketInfo(RedPacketInfo redPacketInfo);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadRedPacketInfo(String code);
    }
}
