package com.melnetix.module.common.bean.ckb;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class CkbTransactionsBean {
    private List<CkbTransactionsBean.DataBean> data;

    public List<CkbTransactionsBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private AttributesBean attributes;
        private String id;

        public DataBean() {
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        protected DataBean(Parcel in) {
            attributes = in.readParcelable(AttributesBean.class.getClassLoader());
            id = in.readString();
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
            dest.writeParcelable(attributes, flags);
            dest.writeString(id);
        }

        public static class AttributesBean implements Parcelable {
            private String transaction_hash;
            private String block_number;
            private String block_timestamp;
            private String income;
            private List<DisplayInputsBean> display_inputs;
            private List<DisplayOutputsBean> display_outputs;

            public AttributesBean() {
            }

            public String getTransaction_hash() {
                return transaction_hash;
            }

            public String getBlock_number() {
                return block_number;
            }

            public String getBlock_timestamp() {
                return block_timestamp;
            }

            public String getIncome() {
                return income;
            }

            public List<DisplayInputsBean> getDisplay_inputs() {
                return display_inputs;
            }

            public List<DisplayOutputsBean> getDisplay_outputs() {
                return display_outputs;
            }

            protected AttributesBean(Parcel in) {
                transaction_hash = in.readString();
                block_number = in.readString();
                block_timestamp = in.readString();
                income = in.readString();
                display_inputs = in.createTypedArrayList(DisplayInputsBean.CREATOR);
                display_outputs = in.createTypedArrayList(DisplayOutputsBean.CREATOR);
            }

            public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
                @Override
                public AttributesBean createFromParcel(Parcel in) {
                    return new AttributesBean(in);
                }

                @Override
                public AttributesBean[] newArray(int size) {
                    return new AttributesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(transaction_hash);
                dest.writeString(block_number);
                dest.writeString(block_timestamp);
                dest.writeString(income);
                dest.writeTypedList(display_inputs);
                dest.writeTypedList(display_outputs);
            }

            public static class DisplayInputsBean implements Parcelable {
                private String address_hash;
                private String capacity;

                public String getAddress_hash() {
                    return address_hash;
                }

                public String getCapacity() {
                    return capacity;
                }

                protected DisplayInputsBean(Parcel in) {
                    address_hash = in.readString();
                    capacity = in.readString();
                }

                public static final Creator<DisplayInputsBean> CREATOR = new Creator<DisplayInputsBean>() {
                    @Override
                    public DisplayInputsBean createFromParcel(Parcel in) {
                        return new DisplayInputsBean(in);
                    }

                    @Override
                    public DisplayInputsBean[] newArray(int size) {
                        return new DisplayInputsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(address_hash);
                    dest.writeString(capacity);
                }
            }

            public static class DisplayOutputsBean implements Parcelable {
                private String address_hash;
                private String capacity;
                private String status;

                public String getAddress_hash() {
                    return address_hash;
                }

                public String getCapacity() {
                    return capacity;
                }

                public String getStatus() {
                    return status;
                }

                protected DisplayOutputsBean(Parcel in) {
                    address_hash = in.readString();
                    capacity = in.readString();
                    status = in.readString();
                }

                public static final Creator<DisplayOutputsBean> CREATOR = new Creator<DisplayOutputsBean>() {
                    @Override
                    public DisplayOutputsBean createFromParcel(Parcel in) {
                        return new DisplayOutputsBean(in);
                    }

                    @Override
                    public DisplayOutputsBean[] newArray(int size) {
                        return new DisplayOutputsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(address_hash);
                    dest.writeString(capacity);
                    dest.writeString(status);
                }
            }
        }
    }
}
