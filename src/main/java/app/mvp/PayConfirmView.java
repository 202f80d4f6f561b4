/*
 * View callbacks for a payment confirmation: loading, a plain message, and a final result with its
 * flags.
 */
package app.mvp;

public interface PayConfirmView extends ActionView{

    void showMessage(String message);

    void showResult(boolean isSuccess, String message, boolean isOpenNoSecret,String result);
}
