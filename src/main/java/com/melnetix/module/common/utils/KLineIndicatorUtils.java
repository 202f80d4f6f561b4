/*
 * Fills technical-indicator fields in place on each KLineEntity of a list, treating a lower index
 * as the earlier bar. The indicators are moving averages of close and volume, MACD, Bollinger
 * bands, RSI and KDJ. computeIndicators runs them in a fixed order. computeBollinger reads each
 * point's MA20 through getMA20Price, so it must run after computeMovingAverages. Each pass is a
 * single forward loop that carries running sums or smoothed values from bar to bar, so the list
 * must be in time order.
 */
package com.melnetix.module.common.utils;

import android.util.Log;

import com.melnetix.module.common.bean.eos.market.KLineEntity;

import java.util.List;

public class KLineIndicatorUtils {
    static void computeIndicators(List<KLineEntity> enties) {
        computeMovingAverages(enties);
        computeMacd(enties);
        computeBollinger(enties);
        computeRsi(enties);
        computeKdj(enties);
        computeVolumeMovingAverages(enties);
    }

    /**
     * 计算布林指标
     */
    static void computeBollinger(List<KLineEntity> enties) {
        int n = 20;
        for (int i = 0; i < enties.size(); i++) {
            final KLineEntity point = enties.get(i);
            final float closePrice = point.getClosePrice();
            if (i == 0) {
                // 第一天 K 线中轨为收盘价, 上下轨无意义
                point.mb = closePrice;
                point.up = Float.NaN;
                point.dn = Float.NaN;
            } else {
                // The window is the last 20 bars, or all i + 1 bars so far. Bar 0 is handled
                // separately because calcN - 1 would be zero there.
                int calcN = i < n ? i + 1 : n;
                float md = 0;
                for (int j = i - calcN + 1; j <= i; j++) {
                    float c = enties.get(j).getClosePrice();
                    // Deviations are measured from the current bar's MA20, not from each earlier
                    // bar's MA20.
                    float m = c - enties.get(i).getMA20Price();
                    md += m * m;
                }
                // Sample standard deviation, dividing by calcN - 1. Example at i = 1 with closes
                // 10 and 12: MA20 is 11 and md = sqrt((1 + 1) / 1) ≈ 1.414, so up ≈ 13.83 and dn ≈
                // 8.17.
                md = (float) Math.sqrt(md / (calcN - 1));
                point.mb = enties.get(i).getMA20Price();
                point.up = point.mb + (2 * md);
                point.dn = point.mb - (2 * md);
            }
        }
    }

    /**
     * KDJ指标 公式(9,3,3)：
     * RSV=(收盘价－最低价)÷(最高价－最低价)×100
     * K值=(2*前1日K值+本日RSV)÷3
     * D值=(2*前1日D值+本日K值)÷3
     * J值=3*本日K值-2*本日D值
     * 第0天 K、D 均取当日RSV
     */
    static void computeKdj(List<KLineEntity> enties) {
        float k = 0, d = 0, j, rsv;
        for (int i = 0; i < enties.size(); i++) {
            KLineEntity point = enties.get(i);
            final float closePrice = point.getClosePrice();
            // A nine-bar window ending at i, shortened near the start of the list.
            int startIndex = i - 8;
            if (startIndex < 0) {
                startIndex = 0;
            }
            float max9 = Float.MIN_VALUE, min9 = Float.MAX_VALUE;
            for (int index = startIndex; index <= i; index++) {
                max9 = Math.max(max9, enties.get(index).getHighPrice());
                min9 = Math.min(min9, enties.get(index).getLowPrice());
            }
            // If every high and low in the window are equal, the divisor is zero. Float division
            // then gives NaN or infinity, and that value carries into k and d for later bars.
            rsv = (closePrice - min9) * 100 / (max9 - min9);
            if (i == 0) {
                k = rsv;
                d = rsv;
            } else {
                // Example: bar 0 with high 12, low 8 and close 11 gives rsv 75, so k = d = j = 75.
                // A next rsv of 50 gives k ≈ 66.67, d ≈ 72.22 and j ≈ 55.56.
                k = (rsv + 2 * k) / 3;
                d = ((2 * d) + k) / 3;
            }
            j = k * 3 - 2 * d;
            point.k = k;
            point.d = d;
            point.j = j;
        }
    }

    static void computeMovingAverages(List<KLineEntity> enties) {
        float ma5 = 0;
        float ma10 = 0;
        float ma20 = 0;
        int length = enties.size();
        for (int i = 0; i < length; i++) {
            KLineEntity point = enties.get(i);
            float closePrice = point.getClosePrice();
            Log.d("=========","" + closePrice);
            // Running sums: each bar adds its close and, once the window is full, subtracts the
            // close that has just left it, so every average costs constant time.
            ma5 += closePrice;
            ma10 += closePrice;
            ma20 += closePrice;
            if (i >= 5) {
                ma5 -= enties.get(i - 5).getClosePrice();
                point.MA5Price = ma5 / 5;
            } else {
                // Before the window fills, the average is taken over all i + 1 bars so far.
                // Example with closes 1 to 6: at i = 5 the five-bar sum is 21 - 1 = 20, giving MA5
                // = 4.
                point.MA5Price = ma5 / (i + 1f);
            }
            if (i >= 10) {
                ma10 -= enties.get(i - 10).getClosePrice();
                point.MA10Price = ma10 / 10;
            } else {
                point.MA10Price = ma10 / (i + 1f);
            }
            if (i >= 20) {
                ma20 -= enties.get(i - 20).getClosePrice();
                point.MA20Price = ma20 / 20;
            } else {
                point.MA20Price = ma20 / (i + 1f);
            }
        }
    }

    static void computeMacd(List<KLineEntity> enties) {
        float ema12 = 0;
        float ema26 = 0;
        float dif;
        float dea = 0;
        float macd;

        float emaY12;
        float emaY26;

        for (int i = 0; i < enties.size(); i++) {
            KLineEntity point = enties.get(i);
            final float closePrice = point.getClosePrice();
            // Bar 0 seeds both EMAs with its own close, so its DIF is 0. DEA starts at 0 and is
            // smoothed from there.
            if (i == 0) {
                ema12 = closePrice;
                ema26 = closePrice;
            } else {
                // EMA（12） = 前一日EMA（12） X 11/13 + 今日收盘价 X 2/13
                // EMA（26） = 前一日EMA（26） X 25/27 + 今日收盘价 X 2/27
                float doubleClosePrice = closePrice * 2f;
                // Example: closes 10 then 11 give ema12 = 132/13 ≈ 10.154 and ema26 = 272/27 ≈
                // 10.074. That makes dif ≈ 0.080, dea ≈ 0.016 and macd ≈ 0.128.
                emaY12 = ema12 * 11f / 13f + doubleClosePrice / 13f;
                emaY26 = ema26 * 25f / 27f + doubleClosePrice / 27f;
                ema12 = emaY12;
                ema26 = emaY26;
            }

            // DIF = EMA（12） - EMA（26）
            dif = ema12 - ema26;
            // DEA = （前一日DEA X 8/10 + 今日DIF X 2/10）
            dea = dea * 8f / 10f + dif * 2f / 10f;

            // MACD = 2*(DIF-DEA)
            macd = (dif - dea) * 2;
            point.dif = dif;
            point.dea = dea;
            point.macd = macd;
        }
    }

    static void computeRsi(List<KLineEntity> enties) {
        float rsi1 = 0;
        float rsi2 = 0;
        float rsi3 = 0;
        float rsi1ABSEma = 0;
        float rsi2ABSEma = 0;
        float rsi3ABSEma = 0;
        float rsi1MaxEma = 0;
        float rsi2MaxEma = 0;
        float rsi3MaxEma = 0;

        for (int i = 0; i < enties.size(); i++) {
            KLineEntity point = enties.get(i);
            final float closePrice = point.getClosePrice();
            // Bar 0 has no previous close, so all three RSI values are 0 and the smoothed sums
            // start from 0.
            if (i == 0) {
                rsi1 = 0;
                rsi2 = 0;
                rsi3 = 0;
                rsi1ABSEma = 0;
                rsi2ABSEma = 0;
                rsi3ABSEma = 0;
                rsi1MaxEma = 0;
                rsi2MaxEma = 0;
                rsi3MaxEma = 0;
            } else {
                // Max（A-B，0）
                float rMax = Math.max(0, closePrice - enties.get(i - 1).getClosePrice());
                // ABS（A-B）
                float rABS = Math.abs(closePrice - enties.get(i - 1).getClosePrice());

                // EMA(收盘价-前收盘价,N)
                rsi1MaxEma = (rsi1MaxEma * 5f + rMax) / 6f;
                rsi1ABSEma = (rsi1ABSEma * 5f + rABS) / 6f;
                rsi2MaxEma = (rsi2MaxEma * 11f + rMax) / 12f;
                rsi2ABSEma = (rsi2ABSEma * 11f + rABS) / 12f;
                // EMA(ABS(收盘价-前收盘价),N)
                rsi3MaxEma = (rsi3MaxEma * 23f + rMax) / 24f;
                rsi3ABSEma = (rsi3ABSEma * 23f + rABS) / 24f;

                // Each RSI is the smoothed gain divided by the smoothed absolute change, times
                // 100, using weights (N - 1)/N for N = 6, 12 and 24. Example: closes 10, 11 and
                // 10.5 give rsi1 = 100 at the second bar and (5/36) / (8/36) × 100 = 62.5 at the
                // third. While no close has changed yet, both terms are 0 and the result is NaN.
                rsi1 = (rsi1MaxEma / rsi1ABSEma) * 100;
                rsi2 = (rsi2MaxEma / rsi2ABSEma) * 100;
                rsi3 = (rsi3MaxEma / rsi3ABSEma) * 100;
            }
            point.rsi1 = rsi1;
            point.rsi2 = rsi2;
            point.rsi3 = rsi3;
        }
    }

    /**
     * Same running-sum scheme as computeMovingAverages, applied to volume with 5- and 10-bar
     * windows.
     */
    private static void computeVolumeMovingAverages(List<KLineEntity> kLineEntities) {
        float ma5 = 0;
        float ma10 = 0;
        int length = kLineEntities.size();
        for (int i = 0; i < length; i++) {
            KLineEntity point = kLineEntities.get(i);
            float volume = point.getVolume();
            ma5 += volume;
            ma10 += volume;
            if (i >= 5) {
                ma5 -= kLineEntities.get(i - 5).getVolume();
                point.MA5Volume = ma5 / 5;
            } else {
                point.MA5Volume = ma5 / (i + 1f);
            }
            if (i >= 10) {
                ma10 -= kLineEntities.get(i - 10).getVolume();
                point.MA10Volume = ma10 / 10;
            } else {
                point.MA10Volume = ma10 / (i + 1f);
            }
        }
    }
}
