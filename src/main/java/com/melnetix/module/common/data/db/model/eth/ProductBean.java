/*
 * Holds a product identifier with a status and an address, and makes it Parcelable so it can be
 * passed between Android components. The parcel carries productID, status and address in a fixed
 * order shared by writeToParcel and the Parcel constructor.
 */
package com.melnetix.module.common.data.db.model.eth;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBean implements Parcelable {

    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };

    public ProductBean() {
    }

    public ProductBean(Long id, String productID, String status, String address) {
        this.id = id;
        this.productID = productID;
        this.status = status;
        this.address = address;
    }

    private Long id;

    private String productID;

    private String status;

    private String address;

    /**
     * Reads the three strings in the order writeToParcel writes them. Changing either side alone
     * would swap status and address.
     */
    protected ProductBean(Parcel in) {
        productID = in.readString();
        status = in.readString();
        address = in.readString();
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductID() {
        return productID;
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor: productID, then status, then
     * address.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productID);
        dest.writeString(status);
        dest.writeString(address);
    }
}
