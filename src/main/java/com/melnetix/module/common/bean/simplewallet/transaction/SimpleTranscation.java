package com.melnetix.module.common.bean.simplewallet.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;

import java.util.List;

public class SimpleTranscation extends BaseSimpleWallet implements Parcelable {
    private String from;
    private List<SimpleAction> actions;
    private SimpleTrxContract contract;
    private String callback;

    protected SimpleTranscation(Parcel in) {
        super(in);
        from = in.readString();
        actions = in.createTypedArrayList(SimpleAction.CREATOR);
        contract = in.readParcelable(SimpleTrxContract.class.getClassLoader());
        callback = in.readString();
    }

    public static final Creator<SimpleTranscation> CREATOR = new Creator<SimpleTranscation>() {
        @Override
        public SimpleTranscation createFromParcel(Parcel in) {
            return new SimpleTranscation(in);
        }

        @Override
        public SimpleTranscation[] newArray(int size) {
            return new SimpleTranscation[size];
        }
    };

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<SimpleAction> getActions() {
        return actions;
    }

    public SimpleTrxContract getContract() {
        return contract;
    }

    public String getCallback() {
        return callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(from);
        dest.writeTypedList(actions);
        dest.writeParcelable(contract, flags);
        dest.writeString(callback);
    }
}
