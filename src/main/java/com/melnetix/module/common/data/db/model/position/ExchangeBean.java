/*
 * Holds one exchange entry and lets Android pass it between components as a Parcelable. The entry
 * has an id, a name, an image int, a status int, the ak, pk and key strings and a JSON text.
 * writeToParcel and the protected Parcel constructor are a pair: they must handle the same fields
 * in the same order. The nullable id travels behind a one-byte presence flag.
 */
package com.melnetix.module.common.data.db.model.position;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeBean implements Parcelable {

    /**
     * 交易所id
     */
    private Long id;

    /**
     * 交易所的名称
     */
    private String name;

    /**
     * 交易所图片
     */
    private int img;

    /**
     * 交易所状态
     */
    private int status;

    /**
     * 交易所api
     */
    private String ak;

    /**
     * 交易所秘钥
     */
    private String pk;

    /**
     * 交易所密钥
     */
    private String key;

    /**
     * 交易所json信息
     */
    private String jsonInfo;


    /**
     * Sets only name and status. id, ak, pk, key and jsonInfo stay null and img stays 0;
     * writeToParcel accepts all of these.
     */
    public ExchangeBean(String name, int status) {
        this.name = name;
        this.status = status;
    }

    /**
     * Same as the full constructor below but leaves jsonInfo null.
     */
    public ExchangeBean(Long id, String name, int img, int status, String ak, String pk, String key) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.status = status;
        this.ak = ak;
        this.pk = pk;
        this.key = key;
    }

    public ExchangeBean(Long id, String name, int img, int status, String ak, String pk, String key, String jsonInfo) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.status = status;
        this.ak = ak;
        this.pk = pk;
        this.key = key;
        this.jsonInfo = jsonInfo;
    }

    public ExchangeBean() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public int getStatus() {
        return this.status;
    }

    public int getImg() {
        return this.img;
    }

    public String getJsonInfo() {
        return this.jsonInfo;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public String getPk() {
        return this.pk;
    }


    /**
     * Returns 0 because no field is a file descriptor, so no special parcel contents are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a flag byte comes first: id 7 writes 1 then 7, and a
        // null id writes only 0.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.name);
        dest.writeInt(this.img);
        dest.writeInt(this.status);
        dest.writeString(this.ak);
        dest.writeString(this.pk);
        dest.writeString(this.key);
        dest.writeString(this.jsonInfo);
    }

    public String getAk() {
        return this.ak;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    /**
     * Mirrors writeToParcel step for step. Changing the order on one side without the other
     * misreads every field that follows.
     */
    protected ExchangeBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.name = in.readString();
        this.img = in.readInt();
        this.status = in.readInt();
        this.ak = in.readString();
        this.pk = in.readString();
        this.key = in.readString();
        this.jsonInfo = in.readString();
    }

    /**
     * Android finds this static field by name when rebuilding an ExchangeBean from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ExchangeBean> CREATOR = new Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel source) {
            return new ExchangeBean(source);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };
}
