/*
 * Broadcast step of the extra-send chain: non-empty signed hex from ExtraTransactionSignFunc is
 * sent through the node config to the URL of its point at index 5.
 */
package app.transfer.btc;

import android.text.TextUtils;

import rx.Observable;
import rx.functions.Func1;

import app.res.R;

class ExtraHashCheckFunc implements Func1<String, Observable<String>> {
        final ExtraSendSubscriber subscriber;

        ExtraHashCheckFunc(ExtraSendSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public Observable<String> call(String hex) {
            if (!TextUtils.isEmpty(hex)) {
                //开始转账
                return subscriber.presenter.getNodeConfig().broadcastRawTransaction(hex, subscriber.presenter.getNodeConfig().findPointByIndex(5).getUrl());
            }
            // Null or empty hex, returned by the signing step on failure, becomes an error
            // carrying parse_error.
            return Observable.error(new Throwable(subscriber.presenter.getContext().getString(R.string.parse_error)));
        }
    }
