/*
 * A BaseView that can also hand out the View holding its content.
 */
package app.mvp;

import android.view.View;

import com.melnetix.module.common.base.BaseView;

public interface ContentViewProvider extends BaseView {
    View getContentView();
}
