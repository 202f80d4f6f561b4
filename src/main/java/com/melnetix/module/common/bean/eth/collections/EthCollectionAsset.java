/*
 * Describes one collection item with its token id, display strings, contract and owner, and can
 * pass between Android components as a Parcel. writeToParcel writes the five strings and then the
 * two nested objects, and the Parcel constructor reads them back in the same order; CREATOR calls
 * that constructor. Contract and owner must themselves be Parcelable for writeParcelable to
 * compile, and each is written with its class name so it can be rebuilt on read.
 */
package com.melnetix.module.common.bean.eth.collections;

import android.os.Parcel;
import android.os.Parcelable;

public class EthCollectionAsset implements Parcelable {

    private String tokenID;
    private String image;
    private String background;
    private String name;
    private String link;
    private EthCollectionContract contract;
    private EthCollectionOwner owner;

    public String getBackground() {
        return background;
    }

    public EthCollectionContract getContract() {
        return contract;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public EthCollectionOwner getOwner() {
        return owner;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setContract(EthCollectionContract contract) {
        this.contract = contract;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(EthCollectionOwner owner) {
        this.owner = owner;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    /**
     * The only declared constructor takes a Parcel and is protected, so code outside this package
     * and its subclasses cannot build an instance with new. Each read must match the position of
     * the same field in writeToParcel.
     */
    protected EthCollectionAsset(Parcel in) {
        tokenID = in.readString();
        image = in.readString();
        background = in.readString();
        name = in.readString();
        link = in.readString();
        // readParcelable returns null when writeToParcel wrote a null contract or owner, so these
        // fields can come back null.
        contract = in.readParcelable(EthCollectionContract.class.getClassLoader());
        owner = in.readParcelable(EthCollectionOwner.class.getClassLoader());
    }

    public static final Creator<EthCollectionAsset> CREATOR = new Creator<EthCollectionAsset>() {
        @Override
        public EthCollectionAsset createFromParcel(Parcel in) {
            return new EthCollectionAsset(in);
        }

        @Override
        public EthCollectionAsset[] newArray(int size) {
            return new EthCollectionAsset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenID);
        dest.writeString(image);
        dest.writeString(background);
        dest.writeString(name);
        dest.writeString(link);
        dest.writeParcelable(this.contract, flags);
        dest.writeParcelable(this.owner, flags);
    }
}
