/*
 * Carries one page of order records: the four ints pageNo, pageSize, totalCount and totalPage,
 * plus pageContent, the list of PageContentBean entries. Both the page and each entry are
 * Parcelable, so a whole page can be passed between Android components. writeToParcel writes the
 * four ints and then the list. The Parcel constructor reads them in that order, and each element
 * is rebuilt through PageContentBean's own CREATOR.
 */
package com.melnetix.module.common.bean.swft;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The ints default to 0 and no rule links them here. For example, totalPage is not recomputed from
 * totalCount and pageSize, so 25 records at 10 per page show totalPage 3 only if it was set to 3.
 */
public class SwftRecordBean implements Parcelable {

    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Null until setPageContent is called. After a parcel round trip it is never null, because the
     * Parcel constructor always creates a list first.
     */
    private List<PageContentBean> pageContent;

    public List<PageContentBean> getPageContent() {
        return pageContent;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setPageContent(List<PageContentBean> pageContent) {
        this.pageContent = pageContent;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(pageNo);
        parcel.writeInt(pageSize);
        parcel.writeInt(totalCount);
        parcel.writeInt(totalPage);
        // writeList records the size and then each element with its class name, so the reader can
        // find PageContentBean's CREATOR. A null list is written as size -1 and comes back as an
        // empty list.
        parcel.writeList(pageContent);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; the
     * ints start at 0 and pageContent starts as null.
     */
    public SwftRecordBean() {
    }

    protected SwftRecordBean(Parcel in) {
        pageNo = in.readInt();
        pageSize = in.readInt();
        totalCount = in.readInt();
        totalPage = in.readInt();
        // readList appends into the list it is given rather than creating one, so the list must
        // exist before the call.
        pageContent = new ArrayList<>();
        // PageContentBean's class loader is passed so that the class name stored with each element
        // can be resolved to that app class.
        in.readList(pageContent, PageContentBean.class.getClassLoader());
    }

    public static final Creator<SwftRecordBean> CREATOR = new Creator<SwftRecordBean>() {
        @Override
        public SwftRecordBean createFromParcel(Parcel in) {
            return new SwftRecordBean(in);
        }

        @Override
        public SwftRecordBean[] newArray(int size) {
            return new SwftRecordBean[size];
        }
    };

    /**
     * One record row made of ten strings. Because it is static, an entry can be built and parceled
     * without a SwftRecordBean instance.
     */
    public static class PageContentBean implements Parcelable {

        /*交易日期*/
        private String beginDate;
        /*实时汇率 / 固定汇率*/
        private String changeType;
        /*手续费金额*/
        private String feeCoinAmt;
        /*手续费币种*/
        private String feeCoinCode;
        /*转出币种金额*/
        private String fromCoinAmt;
        /*转出币种*/
        private String fromCoinCode;
        /*订单号*/
        private String orderId;
        /*收款coin金额*/
        private String toCoinAmt;
        /*收款coin*/
        private String toCoinCode;
        /*交易状态*/
        private String tradeState;

        public String getBeginDate() {
            return beginDate;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getFeeCoinAmt() {
            return feeCoinAmt;
        }

        public String getFeeCoinCode() {
            return feeCoinCode;
        }

        public String getFromCoinAmt() {
            return fromCoinAmt;
        }

        public String getFromCoinCode() {
            return fromCoinCode;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getToCoinAmt() {
            return toCoinAmt;
        }

        public String getToCoinCode() {
            return toCoinCode;
        }

        public String getTradeState() {
            return tradeState;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setFeeCoinAmt(String feeCoinAmt) {
            this.feeCoinAmt = feeCoinAmt;
        }

        public void setFeeCoinCode(String feeCoinCode) {
            this.feeCoinCode = feeCoinCode;
        }

        public void setFromCoinAmt(String fromCoinAmt) {
            this.fromCoinAmt = fromCoinAmt;
        }

        public void setFromCoinCode(String fromCoinCode) {
            this.fromCoinCode = fromCoinCode;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setToCoinAmt(String toCoinAmt) {
            this.toCoinAmt = toCoinAmt;
        }

        public void setToCoinCode(String toCoinCode) {
            this.toCoinCode = toCoinCode;
        }

        public void setTradeState(String tradeState) {
            this.tradeState = tradeState;
        }

        public PageContentBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(beginDate);
            parcel.writeString(changeType);
            parcel.writeString(feeCoinAmt);
            parcel.writeString(feeCoinCode);
            parcel.writeString(fromCoinAmt);
            parcel.writeString(fromCoinCode);
            parcel.writeString(orderId);
            parcel.writeString(toCoinAmt);
            parcel.writeString(toCoinCode);
            parcel.writeString(tradeState);
        }

        /**
         * Reads in exactly the order writeToParcel wrote, so swapping two lines would silently
         * move one value into the other's field.
         */
        protected PageContentBean(Parcel in) {
            beginDate = in.readString();
            changeType = in.readString();
            feeCoinAmt = in.readString();
            feeCoinCode = in.readString();
            fromCoinAmt = in.readString();
            fromCoinCode = in.readString();
            orderId = in.readString();
            toCoinAmt = in.readString();
            toCoinCode = in.readString();
            tradeState = in.readString();
        }

        /**
         * Looked up by name during unmarshalling; readList in the outer class depends on it to
         * rebuild each entry of pageContent.
         */
        public static final Creator<PageContentBean> CREATOR = new Creator<PageContentBean>() {
            @Override
            public PageContentBean createFromParcel(Parcel in) {
                return new PageContentBean(in);
            }

            @Override
            public PageContentBean[] newArray(int size) {
                // Every slot of the returned array starts as null.
                return new PageContentBean[size];
            }
        };
    }
}
