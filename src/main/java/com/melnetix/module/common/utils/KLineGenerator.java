/*
 * Produces simulated minute-by-minute market data and caches K-line lists. generateTimeline steps
 * a clock in one-minute increments from the first trading time to the current time, skipping a
 * break when one is given. simulatePrices then fills each open with a bounded random walk and
 * assignVolumes fills the volumes, after which each close becomes the running mean of the opens so
 * far. cacheKLines computes indicators on a caller's list and keeps that list in a static field
 * shared by every caller.
 */
package com.melnetix.module.common.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetix.module.common.bean.eos.market.KLineEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class KLineGenerator {

    private static Random random = new Random();
    /**
     * Replaced on every cacheKLines call, and holds the caller's list itself rather than a copy.
     */
    private static List<KLineEntity> cachedKLines;

    /**
     * Reads the asset in one read into a buffer sized by available(); any exception is printed and
     * yields an empty string instead of propagating.
     */
    public static String readAssetFile(Context context, String assetName) {
        try (InputStream inputStream = context.getResources().getAssets().open(assetName)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer,0,buffer.length,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Random walk of the price offset within [0, 200], stored as 1000 + offset
    private static void simulatePrices(List<TimePoint> timePoints) {
        float priceOffset = (float) (Math.random() * 200);
        float priceDelta = (float) (Math.random() * 0.9f * 2 - 0.9f);

        for (int i = 0; i < timePoints.size(); i++) {
            priceOffset = priceOffset + priceDelta;
            // The step drifts by up to ±1 per minute and is then clamped to ±0.9; when the offset
            // passes 0 or 200 it is pinned there and the step reversed, e.g. 199.5 + 0.8 gives 200
            // with a negative step.
            priceDelta = (float) (priceDelta + (Math.random() * 1 * 2 - 1));

            if (priceDelta > 0.9f) {
                priceDelta = 0.9f;
            }

            if (priceDelta < -0.9f) {
                priceDelta = -0.9f;
            }

            if (priceOffset > 200) {
                priceDelta = -1 * priceDelta;
                priceOffset = 200;
            }

            if (priceOffset < 0) {
                priceDelta = -1 * priceDelta;
                priceOffset = 0;
            }
            timePoints.get(i).open = 1000 + priceOffset;
        }
    }

    private static void assignVolumes(List<TimePoint> timePoint) {
        for (TimePoint point : timePoint) {
            // The product of four uniform draws skews volumes toward small values, always in [0,
            // 10,000,000).
            point.volume = (int)(Math.random() * Math.random() * Math.random() * Math.random() * 10000000);
        }
    }

    public static List<KLineEntity> cacheKLines(List<KLineEntity> kLineEntities) {
        KLineIndicatorUtils.computeIndicators(kLineEntities);
        cachedKLines = kLineEntities;
        return cachedKLines;
    }

    public static List<TimePoint> generateTimeline(@NonNull Date firstTradingTime,
                                                   @NonNull Date currentTradingTime,
                                                   @Nullable Date noTradingTimeStart,
                                                   @Nullable Date noTradingTimeEnd) {
        List<TimePoint> timePoints = new ArrayList<>();
        long current = firstTradingTime.getTime();

        if (noTradingTimeStart != null || noTradingTimeEnd != null) {
            // Both bounds are dereferenced, so setting either requires both; points run up to and
            // including the break start, then resume exactly at the break end.
            while (current <= noTradingTimeStart.getTime()) {
                TimePoint tp = new TimePoint();
                tp.date = new Date(current);
                current = current + 60 * 1000;
                timePoints.add(tp);
            }

            current = noTradingTimeEnd.getTime();
            while (current <= currentTradingTime.getTime()) {
                TimePoint tp = new TimePoint();
                tp.date = new Date(current);
                current = current + 60 * 1000;
                timePoints.add(tp);
            }
        } else {
            while (current <= currentTradingTime.getTime()) {
                TimePoint tp = new TimePoint();
                tp.date = new Date(current);
                current = current + 60 * 1000;
                timePoints.add(tp);
            }
        }

        simulatePrices(timePoints);
        assignVolumes(timePoints);

        float priceSum = 0f;
        for (int i = 0; i < timePoints.size(); i++) {
            priceSum += timePoints.get(i).open;
            // Close is the mean of opens 0..i, e.g. opens 1010, 1020, 1030 give closes 1010, 1015,
            // 1020.
            timePoints.get(i).close = (priceSum / (float) (i + 1));
        }

        return timePoints;
    }
}
