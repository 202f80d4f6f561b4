/*
 * Carries one EOS action record for display and passes it between Android components as a
 * Parcelable. Chain values sit beside local display values. The chain values are the contract
 * account, action name, transfer data, raw hex data, transaction id, block number, timestamp,
 * status and authorizations. The display values are names, head images, an int action code and the
 * owning account. The nested DataBean and AuthorizationBean are Parcelables themselves and are
 * written inline by the outer record. Values are stored exactly as given and none are parsed, so
 * block number and timestamp stay strings.
 */
package com.melnetix.module.common.data.db.model.eos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EosTransactionRecord implements Parcelable {

    /**
     * The snake_case fields are reached through camelCase accessors. For example, trx_id goes
     * through getTrxId and setTrxId, and _id through getId and setId.
     */
    private String _id;
    private String account;
    private String name;
    private DataBean data;
    private String hex_data;
    private String trx_id;
    private String block_num;
    private String timestamp;
    private String status;
    private String fromName;
    private String toName;
    private String belongAccount;

    private String fromHeadImg;
    private String toHeadImg;

    /**
     * action is a plain int that defaults to 0. No code here gives its values a meaning.
     */
    private int action;

    /**
     * May stay null. writeTypedList then writes a -1 length, and createTypedArrayList returns null
     * rather than an empty list.
     */
    private List<AuthorizationBean> authorization;

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBelongAccount(String belongAccount) {
        this.belongAccount = belongAccount;
    }

    public void setBlockNum(String block_num) {
        this.block_num = block_num;
    }

    public String getAccount() {
        return account;
    }

    public DataBean getData() {
        return data;
    }

    public String getFromHeadImg() {
        return fromHeadImg;
    }

    public String getFromName() {
        return fromName;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToName() {
        return toName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AuthorizationBean> getAuthorization() {
        return authorization;
    }

    public void setTrxId(String trx_id) {
        this.trx_id = trx_id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getHexData() {
        return hex_data;
    }

    public String getName() {
        return name;
    }

    public String getToHeadImg() {
        return toHeadImg;
    }

    public String getTrxId() {
        return trx_id;
    }

    public String getId() {
        return _id;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setAuthorization(List<AuthorizationBean> authorization) {
        this.authorization = authorization;
    }

    public void setHexData(String hex_data) {
        this.hex_data = hex_data;
    }

    public int getAction() {
        return action;
    }

    public void setToHeadImg(String toHeadImg) {
        this.toHeadImg = toHeadImg;
    }

    public String getBelongAccount() {
        return belongAccount;
    }

    public String getBlockNum() {
        return block_num;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including status before trx_id.
     * Adding or moving a field on one side only shifts every later read and corrupts the record.
     */
    protected EosTransactionRecord(Parcel in) {
        _id = in.readString();
        account = in.readString();
        name = in.readString();
        // Uses DataBean's class loader so the nested class can be found while unparceling. A null
        // data written by writeParcelable comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
        hex_data = in.readString();
        status = in.readString();
        trx_id = in.readString();
        block_num = in.readString();
        timestamp = in.readString();
        authorization = in.createTypedArrayList(AuthorizationBean.CREATOR);
        fromName = in.readString();
        toName = in.readString();
        fromHeadImg = in.readString();
        toHeadImg = in.readString();
        action = in.readInt();
        belongAccount = in.readString();
    }

    public static final Creator<EosTransactionRecord> CREATOR = new Creator<EosTransactionRecord>() {
        @Override
        public EosTransactionRecord createFromParcel(Parcel in) {
            return new EosTransactionRecord(in);
        }

        @Override
        public EosTransactionRecord[] newArray(int size) {
            return new EosTransactionRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor. The authorization list goes right
     * after timestamp, and action is the only int, second to last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(account);
        dest.writeString(name);
        dest.writeParcelable(data, flags);
        dest.writeString(hex_data);
        dest.writeString(status);
        dest.writeString(trx_id);
        dest.writeString(block_num);
        dest.writeString(timestamp);
        dest.writeTypedList(authorization);
        dest.writeString(fromName);
        dest.writeString(toName);
        dest.writeString(fromHeadImg);
        dest.writeString(toHeadImg);
        dest.writeInt(action);
        dest.writeString(belongAccount);
    }

    /**
     * Holds the transfer payload of sender, receiver, quantity and memo. All four stay raw
     * strings, so quantity text is never converted to a number here.
     */
    public static class DataBean implements Parcelable {

        private String from;
        private String to;
        private String quantity;
        private String memo;

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getMemo() {
            return memo;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public DataBean() {

        }

        /**
         * Reads from, to, quantity and memo in the same order its writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            from = in.readString();
            to = in.readString();
            quantity = in.readString();
            memo = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(from);
            dest.writeString(to);
            dest.writeString(quantity);
            dest.writeString(memo);
        }
    }

    /**
     * Holds one authorization entry as an actor and permission pair. Its only constructor reads
     * from a Parcel, so instances come from unparceling or from code that can reach a protected
     * constructor.
     */
    public static class AuthorizationBean implements Parcelable{

        private String actor;
        private String permission;

        public void setActor(String actor) {
            this.actor = actor;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public String getActor() {
            return actor;
        }

        public String getPermission() {
            return permission;
        }

        protected AuthorizationBean(Parcel in) {
            actor = in.readString();
            permission = in.readString();
        }

        public static final Creator<AuthorizationBean> CREATOR = new Creator<AuthorizationBean>() {
            @Override
            public AuthorizationBean createFromParcel(Parcel in) {
                return new AuthorizationBean(in);
            }

            @Override
            public AuthorizationBean[] newArray(int size) {
                return new AuthorizationBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes actor then permission, the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(actor);
            dest.writeString(permission);
        }

    }
}
