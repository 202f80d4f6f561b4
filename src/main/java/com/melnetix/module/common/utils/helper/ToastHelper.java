/*
 * Shows toasts through one shared instance that holds a single Toast and the Context it was
 * created with. View-based calls reuse whatever Toast the previous call left behind. The animated
 * variants use reflection to set a window animation style on the Toast's private layout params.
 */
package com.melnetix.module.common.utils.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHelper {
    private Toast toast;

    private Context context;

    private static ToastHelper instance;

    private ToastHelper(Context context) {
        this.context = context;
        toast = new Toast(context);
    }

    /**
     * The Context passed on the first call is kept for every later Toast, and any Context passed
     * afterwards is ignored.
     */
    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ToastHelper(context);
        }
        return instance;
    }

    public void showViewAt(View view, int num, int x, int y) {
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setView(view);
        toast.setGravity(Gravity.TOP, x, y);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showTextWithAnimation(String text, int res) {
        // Replaces the shared toast, so a later view-based call reuses this text toast with its
        // view swapped.
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

        try {
            Field mTN;
            mTN = toast.getClass().getDeclaredField("mTN");
            mTN.setAccessible(true);
            Object mTNObject = mTN.get(toast);
            // mParams holds the window layout params used when the toast is shown. If either field
            // lookup fails, the error is printed and the toast appears with its default animation.
            Field mParams = mTNObject.getClass().getDeclaredField("mParams");
            mParams.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams.get(mTNObject);
            params.windowAnimations = res;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        toast.show();
    }

    public void showViewWithAnimation(View view, int res) {
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setView(view);

        try {
            Field mTN;
            mTN = toast.getClass().getDeclaredField("mTN");
            mTN.setAccessible(true);
            Object mTNObject = mTN.get(toast);
            // Gravity and duration are set only after mTN is found, so if that lookup fails the
            // toast keeps its earlier settings.
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            Field mParams = mTNObject.getClass().getDeclaredField("mParams");
            mParams.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams.get(mTNObject);
            params.windowAnimations = res;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        toast.show();
    }

}
