/*
 * View for signing a personal message: it takes a sign request for an address and receives the
 * outcome, including whether to finish.
 */
package app.mvp;

import com.melnetix.module.common.bean.eth.PersonalMessage;

public interface PersonalSignView extends ActionView{
    /*eth personalsign*/

    void onSignResult(boolean isSuccess, String result, boolean isOpenNoSecret, String address, PersonalMessage personalMessage, boolean isFinish);

    void signPersonalMessage(String address, PersonalMessage personalMessage, boolean isOpenNoSecret);
}
