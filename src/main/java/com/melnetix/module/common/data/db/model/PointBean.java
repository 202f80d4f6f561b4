/*
 * Describes one node entry: its URL, an optional solidity URL, ports, block height and peer count
 * kept as strings, an integer type, a selection flag, a solidity-check flag and a raw JSON record.
 * It implements Parcelable, so the Parcel constructor and writeToParcel must agree field for field
 * on order and encoding.
 */
package com.melnetix.module.common.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PointBean implements Parcelable {

    /**
     * Keeps the field defaults: blockCount and peers are "0", both flags are false, type is 0 and
     * the other references are null.
     */
    public PointBean() {
    }

    /**
     * id
     */
    private Long id;

    /**
     * Has no default, unlike blockCount and peers; it goes into the parcel second, right after the
     * id.
     */
    private String url;

    /**
     * 区块高度
     */
    private String blockCount = "0";

    /**
     * 对等节点
     */
    private String peers = "0";

    /**
     * 可选节点
     */
    private String solidityUrl;
    /**
     * 节点端口
     */
    private String mainPort;
    /**
     * 可选节点端口
     */
    private String solidityPort;

    /**
     * 节点标识
     */
    private int type;

    /**
     * 节点是否已选中
     */
    private boolean isCheck;

    /**
     * 是否校验可选节点
     */
    private boolean isSolidityCheck = false;

    /**
     * 存储节点纪录
     */
    private String jsonInfo;

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * setSolidityCheck and setSolidityCheckState both write the same isSolidityCheck flag, and
     * isSolidityCheck() and isSolidityCheckPassed() both read it.
     */
    public void setSolidityCheck(boolean solidityCheck) {
        isSolidityCheck = solidityCheck;
    }

    public void setBlockCount(String blockCount) {
        this.blockCount = blockCount;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public void setMainPort(String mainPort) {
        this.mainPort = mainPort;
    }

    public String getBlockCount() {
        return blockCount;
    }

    public Long getId() {
        return id;
    }

    public void setSolidityPort(String solidityPort) {
        this.solidityPort = solidityPort;
    }

    public void setSolidityUrl(String solidityUrl) {
        this.solidityUrl = solidityUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public String getMainPort() {
        return mainPort;
    }

    public String getPeers() {
        return peers;
    }

    public String getSolidityPort() {
        return solidityPort;
    }

    public String getSolidityUrl() {
        return solidityUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSolidityCheck() {
        return isSolidityCheck;
    }

    /**
     * Reads in the exact order writeToParcel writes; readValue restores the id as the boxed Long
     * or null that was written.
     */
    protected PointBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();
        blockCount = in.readString();
        peers = in.readString();
        solidityUrl = in.readString();
        mainPort = in.readString();
        solidityPort = in.readString();
        type = in.readInt();
        // Each boolean takes one byte, and any nonzero byte reads as true.
        isCheck = in.readByte() != 0x00;
        isSolidityCheck = in.readByte() != 0x00;
        jsonInfo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id needs no separate presence byte.
        dest.writeValue(id);
        dest.writeString(url);
        dest.writeString(blockCount);
        dest.writeString(peers);
        dest.writeString(solidityUrl);
        dest.writeString(mainPort);
        dest.writeString(solidityPort);
        dest.writeInt(type);
        dest.writeByte((byte) (isCheck ? 0x01 : 0x00));
        dest.writeByte((byte) (isSolidityCheck ? 0x01 : 0x00));
        // A null or empty jsonInfo is written as the empty string, so a bean that had null here
        // comes back from the parcel with "" instead.
        dest.writeString(TextUtils.isEmpty(jsonInfo) ? ""  : jsonInfo);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PointBean> CREATOR = new Parcelable.Creator<PointBean>() {
        @Override
        public PointBean createFromParcel(Parcel in) {
            return new PointBean(in);
        }

        @Override
        public PointBean[] newArray(int size) {
            return new PointBean[size];
        }
    };

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setSolidityCheckState(boolean solidityCheck) {
        isSolidityCheck = solidityCheck;
    }

    public void setPeers(String peers) {
        this.peers = peers;
    }

    /**
     * Returns the stored type plus one; for example, a stored type of 0 is shown as 1. The stored
     * value is unchanged.
     */
    public int getDisplayType() {
        return type + 1;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isSolidityCheckPassed() {
        return isSolidityCheck;
    }

    /**
     * Assigns every field as given, including nulls, so the "0" defaults for blockCount and peers
     * do not apply here.
     */
    public PointBean(Long id, String url, String blockCount, String peers, String solidityUrl, String mainPort, String solidityPort, int type, boolean isCheck, boolean isSolidityCheck, String jsonInfo) {
        this.id = id;
        this.url = url;
        this.blockCount = blockCount;
        this.peers = peers;
        this.solidityUrl = solidityUrl;
        this.mainPort = mainPort;
        this.solidityPort = solidityPort;
        this.type = type;
        this.isCheck = isCheck;
        this.isSolidityCheck = isSolidityCheck;
        this.jsonInfo = jsonInfo;
    }
}
