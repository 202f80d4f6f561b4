/*
 * Holds a page of message records with a total count and a list of method names, and lets the
 * whole tree pass between Android components as a Parcel. Each Parcelable here writes its fields
 * in writeToParcel and reads them back in the same order in its Parcel constructor, and each
 * CREATOR sends the framework to that constructor. MessagesBean nests a ReceiptBean through
 * writeParcelable, so the three types must stay Parcelable together. Adding, removing or
 * reordering a field on one side without the matching change on the other shifts every later read.
 */
package com.melnetix.module.common.bean.dalritor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DalritorTransactionBean implements Parcelable {

    private int totalCount;
    private List<MessagesBean> messages;
    private List<String> methods;

    public DalritorTransactionBean() {
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public List<String> getMethods() {
        return methods;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    public void setMethods(List<String> methods) {
        this.methods = methods;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        // writeList stores each element with its class name, so MessagesBean entries can be
        // rebuilt on read; a null list is written as a count of -1.
        dest.writeList(this.messages);
        dest.writeStringList(this.methods);
    }

    /**
     * Reads in write order: count, messages, methods.
     */
    protected DalritorTransactionBean(Parcel in) {
        this.totalCount = in.readInt();
        // The list is created before readList fills it, so a null messages list written as -1
        // comes back as an empty list. A null methods list, by contrast, comes back null from
        // createStringArrayList.
        this.messages = new ArrayList<MessagesBean>();
        // The class loader lets the framework find MessagesBean when it rebuilds each element.
        in.readList(this.messages, MessagesBean.class.getClassLoader());
        this.methods = in.createStringArrayList();
    }

    public static final Creator<DalritorTransactionBean> CREATOR = new Creator<DalritorTransactionBean>() {
        @Override
        public DalritorTransactionBean createFromParcel(Parcel source) {
            return new DalritorTransactionBean(source);
        }

        @Override
        public DalritorTransactionBean[] newArray(int size) {
            return new DalritorTransactionBean[size];
        }
    };

    /**
     * Record entry for the same list as DalritorPendingTransactionBean. Parcel copies carry only
     * the nine fields declared here, because writeToParcel writes nothing inherited from
     * DalritorTransferRecord.
     */
    public static class MessagesBean extends DalritorTransferRecord implements Parcelable {

        private String cid;
        private int height;
        private int timestamp;
        private String from;
        private String to;
        private int nonce;
        private String value;
        private String method;
        private ReceiptBean receipt;

        public MessagesBean() {
        }

        public String getCid() {
            return cid;
        }

        public String getFrom() {
            return from;
        }

        public int getHeight() {
            return height;
        }

        public String getMethod() {
            return method;
        }

        public int getNonce() {
            return nonce;
        }

        public ReceiptBean getReceipt() {
            return receipt;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getTo() {
            return to;
        }

        public String getValue() {
            return value;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setNonce(int nonce) {
            this.nonce = nonce;
        }

        public void setReceipt(ReceiptBean receipt) {
            this.receipt = receipt;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int getItemType() {
            // Always 2, so lists that mix these with pending entries, which return 1, can branch
            // on the value.
            return 2;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cid);
            dest.writeInt(this.height);
            dest.writeInt(this.timestamp);
            dest.writeString(this.from);
            dest.writeString(this.to);
            dest.writeInt(this.nonce);
            dest.writeString(this.value);
            dest.writeString(this.method);
            // Writes the receipt's class name before its fields, or a null marker, so a missing
            // receipt reads back as null.
            dest.writeParcelable(this.receipt, flags);
        }

        protected MessagesBean(Parcel in) {
            this.cid = in.readString();
            this.height = in.readInt();
            this.timestamp = in.readInt();
            this.from = in.readString();
            this.to = in.readString();
            this.nonce = in.readInt();
            this.value = in.readString();
            this.method = in.readString();
            // Must stay last to match writeToParcel; readParcelable uses the class name written
            // there together with this loader.
            this.receipt = in.readParcelable(ReceiptBean.class.getClassLoader());
        }

        public static final Creator<MessagesBean> CREATOR = new Creator<MessagesBean>() {
            @Override
            public MessagesBean createFromParcel(Parcel source) {
                return new MessagesBean(source);
            }

            @Override
            public MessagesBean[] newArray(int size) {
                return new MessagesBean[size];
            }
        };

        /**
         * Receipt with only exitCode, kept as a String rather than a number, so no numeric
         * conversion happens when it is parsed or parceled.
         */
        public static class ReceiptBean implements Parcelable {

            private String exitCode;

            public ReceiptBean() {
            }

            public String getExitCode() {
                return exitCode;
            }

            public void setExitCode(String exitCode) {
                this.exitCode = exitCode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.exitCode);
            }

            protected ReceiptBean(Parcel in) {
                this.exitCode = in.readString();
            }

            public static final Creator<ReceiptBean> CREATOR = new Creator<ReceiptBean>() {
                @Override
                public ReceiptBean createFromParcel(Parcel source) {
                    return new ReceiptBean(source);
                }

                @Override
                public ReceiptBean[] newArray(int size) {
                    return new ReceiptBean[size];
                }
            };
        }
    }
}
