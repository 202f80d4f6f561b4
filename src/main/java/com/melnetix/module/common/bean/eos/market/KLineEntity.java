package com.melnetix.module.common.bean.eos.market;

import android.text.TextUtils;

import com.melnetix.module.common.widgets.kchart.entity.KChartEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KLineEntity implements KChartEntry {
    private String sT;
    private String s;
    private String h;
    private String l;
    private String e;
    private String c;

    public float MA5Price;
    public float MA10Price;
    public float MA20Price;
    public float mb;
    public float up;
    public float dn;
    public float k;
    public float d;
    public float j;
    public float dif;
    public float dea;
    public float macd;
    public float rsi1;
    public float rsi2;
    public float rsi3;
    public float MA5Volume;
    public float MA10Volume;

    private static float toFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException ex) {
            return 0f;
        }
    }

    public void setsT(String sT) {
        this.sT = sT;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setC(String c) {
        this.c = c;
    }

    public float getOpenPrice() {
        return toFloat(s);
    }

    public float getHighPrice() {
        return toFloat(h);
    }

    public float getLowPrice() {
        return toFloat(l);
    }

    public float getClosePrice() {
        return toFloat(e);
    }

    public float getMA20Price() {
        return MA20Price;
    }

    @Override
    public float getOpen() {
        return getOpenPrice();
    }

    @Override
    public float getClose() {
        return getClosePrice();
    }

    @Override
    public float getHigh() {
        return getHighPrice();
    }

    @Override
    public float getLow() {
        return getLowPrice();
    }

    @Override
    public float getVolume() {
        return toFloat(c);
    }

    @Override
    public Date getDate() {
        if (TextUtils.isEmpty(sT)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(sT);
        } catch (ParseException ex) {
            return null;
        }
    }
}
