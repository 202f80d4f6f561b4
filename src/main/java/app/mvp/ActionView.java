/*
 * Progress contract that views implement so presenters can show and hide a loading indicator.
 */
package app.mvp;

public interface ActionView {
    void showLoading();
    void hideLoading();
}
