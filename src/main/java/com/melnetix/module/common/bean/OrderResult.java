package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResult {
    private OrderResult.ExtendsBean extendsX;
    private OrderResult.OrderBean order;

    public OrderResult.ExtendsBean getExtendsX() {
        return extendsX;
    }

    public OrderResult.OrderBean getOrder() {
        return order;
    }

    public static class ExtendsBean {
        private boolean face;

        public boolean isFace() {
            return face;
        }
    }

    public static class OrderBean implements Parcelable {
        private String orderNo;
        private String orderID;

        public OrderBean() {
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderID() {
            return orderID;
        }

        protected OrderBean(Parcel in) {
            orderNo = in.readString();
            orderID = in.readString();
        }

        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel in) {
                return new OrderBean(in);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderNo);
            dest.writeString(orderID);
        }
    }
}
