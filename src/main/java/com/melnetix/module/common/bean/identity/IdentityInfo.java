/*
 * Parcelable record of an identity entry whose nine fields pass between Android components through
 * a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR rebuilds instances from that stream. equals and hashCode cover the same nine fields, so
 * two instances are equal exactly when every field matches.
 */
package com.melnetix.module.common.bean.identity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class IdentityInfo implements Parcelable  {

    private int selectType;

    private String ID;

    private String chain;

    private String name;

    private String chainNo;

    private String logo;

    private String isDigiIdentity;

    /**
     * Written with writeStringList, so a null list comes back as null after parceling.
     */
    private List<String> tagID;

    private String  bindAddress;
    /**
     * Reads in the exact order writeToParcel writes: selectType, ID, chain, name, chainNo, logo,
     * isDigiIdentity, tagID, bindAddress. A new field must go at the same place in both methods,
     * or every later field shifts.
     */
    protected IdentityInfo(Parcel in) {
        selectType = in.readInt();
        ID = in.readString();
        chain = in.readString();
        name = in.readString();
        chainNo = in.readString();
        logo = in.readString();
        isDigiIdentity = in.readString();
        tagID = in.createStringArrayList();
        bindAddress = in.readString();
    }

    public String getBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(String bindAddress) {
        this.bindAddress = bindAddress;
    }

    /**
     * Android looks up this static field by name to unparcel the class. newArray only allocates,
     * so its slots start as null.
     */
    public static final Creator<IdentityInfo> CREATOR = new Creator<IdentityInfo>() {
        @Override
        public IdentityInfo createFromParcel(Parcel in) {
            return new IdentityInfo(in);
        }

        @Override
        public IdentityInfo[] newArray(int size) {
            return new IdentityInfo[size];
        }
    };

    public static Creator<IdentityInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)return true;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals an IdentityInfo.
        if (obj == null || obj.getClass() != IdentityInfo.class)
            return false;

        IdentityInfo info = (IdentityInfo) obj;
        return selectType == info.selectType && Objects.equals(ID,info.ID) && Objects.equals(chain,info.chain) && Objects.equals(name,info.name)
                && Objects.equals(chainNo,info.chainNo) && Objects.equals(logo,info.logo) && Objects.equals(isDigiIdentity,info.isDigiIdentity)
                && Objects.equals(tagID,info.tagID) && Objects.equals(bindAddress,info.bindAddress);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. All of them have setters, so changing one after the
        // object is stored in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        return Objects.hash(selectType,ID,chain,name,chainNo,logo,isDigiIdentity,tagID,bindAddress);
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChainNo() {
        return chainNo;
    }

    public void setChainNo(String chainNo) {
        this.chainNo = chainNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIsDigiIdentity() {
        return isDigiIdentity;
    }

    public void setIsDigiIdentity(String isDigiIdentity) {
        this.isDigiIdentity = isDigiIdentity;
    }

    public List<String> getTagID() {
        return tagID;
    }

    public void setTagID(List<String> tagID) {
        this.tagID = tagID;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectType);
        dest.writeString(ID);
        dest.writeString(chain);
        dest.writeString(name);
        dest.writeString(chainNo);
        dest.writeString(logo);
        dest.writeString(isDigiIdentity);
        dest.writeStringList(tagID);
        dest.writeString(bindAddress);
    }
}
