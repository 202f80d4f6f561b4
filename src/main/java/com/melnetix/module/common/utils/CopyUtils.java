/*
 * Copies a string to the system clipboard and gives timed feedback on the view that triggered the
 * copy. The view is disabled and relabelled at once, then re-enabled with its normal label when a
 * three-tick RxJava interval completes. Both overloads work the same way. The first uses fixed
 * string resources and the second uses labels passed in by the caller.
 */
package com.melnetix.module.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

import app.kit.base.R;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class CopyUtils {

    public static void copyTextWithFeedback(Context context, AppCompatTextView textView, String text, String tip){
        // interval(0, 1s) emits at 0, 1 and 2 seconds, and take(3) completes on the third tick, so
        // the copied state lasts about two seconds. observeOn delivers onCompleted on the Android
        // main thread, where views may be changed.
        Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(3)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    // doOnSubscribe runs synchronously when subscribe is called, on the caller's
                    // thread. This method must therefore be called from the main thread, because
                    // the action changes the view.
                    @Override
                    public void call() {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // tip becomes the clip's label and text becomes the copied content. The
                        // other overload takes these two in the opposite parameter order.
                        ClipData clipData = ClipData.newPlainText(tip, text);
                        // If the clipboard service is unavailable, the copy is skipped, but the
                        // view still switches to its copied state.
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                        }
                        textView.setEnabled(false);
                        textView.setText(R.string.copied);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        textView.setEnabled(true);
                        textView.setText(R.string.copy);
                    }

                    // Errors are ignored, and onCompleted is the only callback that restores the
                    // view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    /**
     * tip comes before text here, unlike the TextView overload. disableText is shown while the
     * copied state lasts and enableText once the interval completes.
     */
    public static void copyTextWithFeedback(Context context, AppCompatButton button, String tip, String text, String disableText, String enableText){
        Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(3)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(tip, text);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                        }
                        button.setEnabled(false);
                        button.setText(disableText);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        button.setEnabled(true);
                        button.setText(enableText);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

}
