/*
 * Holds one page of NeoTransactionBean entries with its paging counters, and implements Android's
 * Parcelable so it can be passed through a Parcel. writeToParcel writes the four ints and then the
 * entry list. The protected Parcel constructor must read them back in exactly that order, and
 * CREATOR calls that constructor when Android rebuilds an instance. Changing the field order in
 * one place without the other would mix up the counters or misread the list.
 */
package com.melnetix.module.common.bean.neo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NeoTransactionRecordByPage implements Parcelable {
    private int total_pages;
    private int total_entries;
    private int page_size;
    private int page_number;
    /**
     * Written with Parcel.writeList, so each element must be a type Parcel can write. It is read
     * back with NeoTransactionBean's class loader.
     */
    private List<NeoTransactionBean> entries;


    public List<NeoTransactionBean> getEntries() {
        return entries;
    }

    public int getPage_number() {
        return page_number;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal_entries() {
        return total_entries;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setEntries(List<NeoTransactionBean> entries) {
        this.entries = entries;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal_entries(int total_entries) {
        this.total_entries = total_entries;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    @Override
    public String toString() {
        return "NeoTransactionRecordByPage{" +
                "total_pages=" + total_pages +
                ", total_entries=" + total_entries +
                ", page_size=" + page_size +
                ", page_number=" + page_number +
                ", entries=" + entries +
                '}';
    }


    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<NeoTransactionRecordByPage> CREATOR = new Creator<NeoTransactionRecordByPage>() {
        @Override
        public NeoTransactionRecordByPage createFromParcel(Parcel in) {
            return new NeoTransactionRecordByPage(in);
        }

        @Override
        public NeoTransactionRecordByPage[] newArray(int size) {
            return new NeoTransactionRecordByPage[size];
        }
    };

    /**
     * Leaves every counter at 0 and entries null until the setters are called.
     */
    public NeoTransactionRecordByPage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total_pages);
        dest.writeInt(this.total_entries);
        dest.writeInt(this.page_size);
        dest.writeInt(this.page_number);
        dest.writeList(this.entries);
    }

    protected NeoTransactionRecordByPage(Parcel in) {
        this.total_pages = in.readInt();
        this.total_entries = in.readInt();
        this.page_size = in.readInt();
        this.page_number = in.readInt();
        // A fresh list is made before readList fills it, so the rebuilt object always has a
        // non-null list.
        this.entries = new ArrayList<NeoTransactionBean>();
        in.readList(this.entries, NeoTransactionBean.class.getClassLoader());
    }
}
