/*
 * Converts timestamps to display strings and parses date text back to numbers. The relative-time
 * methods sort the gap from now into "just now", minutes, today, yesterday or a full date, using
 * the app's string resources. The parsing helpers read pattern-based text, in UTC for
 * toUnixSeconds and getRemainingMillis and in the default zone for parseToMillis. The difference
 * helpers build on parseToMillis. Most failures are caught and give "" or 0.
 */
package com.melnetix.module.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import vendor.kit.base.R;

public class TimeUtils {


    /**
     * 毫秒
     */
    public static String getRelativeTime(Context context,long seconds){
        // Despite the parameter name, the value is epoch milliseconds; it is compared directly
        // with currentTimeMillis.
        try{
            long time = seconds;
            long current = System.currentTimeMillis();

            long diff = current -  time;

            // 0 to 59999 ms gives "just now"; 60000 up to one hour gives whole minutes, so a diff
            // of 150000 ms gives 2; future times, where diff is negative, fall to the calendar
            // branches.
            if(diff<60*1000&&diff>=0){
                // < 1min
                return context.getString(R.string.just_now);
            }else if(diff>=60*1000&&diff<60*60*1000){
                // 60min
                return String.format(context.getString(R.string.mins_ago),diff/(60*1000));
            }else {
                // 今天0点的毫秒数
                Date todayData = new Date(current);
                // Midnight is found by subtracting now's hours, minutes and seconds in the default
                // zone; the millisecond part remains, so a time of 14:05:30.250 gives a start of
                // 00:00:00.250.
                long todayStartTime = current - (todayData.getHours()*60*60 + todayData.getMinutes()*60 + todayData
                        .getSeconds())*1000;
                if(time>=todayStartTime){
                    // 今天
                    // 截取 hh:mm
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    return context.getString(R.string.today)+sdf.format(new Date(time));
                }else if(time>=todayStartTime-(24*60*60*1000)){
                    // 昨天
                    // 截取 昨天hh:mm
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    return context.getString(R.string.yestoday)+sdf.format(new Date(time));
                }else{
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    return sdf.format(new Date(time));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 秒
     */
    public static String getRelativeTimeFromSeconds(Context context,String seconds){

        try{
           // The string holds epoch seconds; null or non-numeric text throws inside the try, and
           // the method returns "".
           long time = Long.valueOf(seconds) * 1000;
           long current = System.currentTimeMillis();

           long diff = current -  time;

           if(diff<60*1000&&diff>=0){
               // < 1min
               return context.getString(R.string.just_now);
           }else if(diff>=60*1000&&diff<60*60*1000){
               // 60min
               return String.format(context.getString(R.string.mins_ago),diff/(60*1000));
           }else {
               // 当前时间毫秒
               long currentTime = current;
               // 今天0点的毫秒数
               Date todayData = new Date(currentTime);
               long todayStartTime = currentTime - (todayData.getHours()*60*60 + todayData.getMinutes()*60 + todayData
                       .getSeconds())*1000;
               if(time>=todayStartTime){
                   // 今天
                   // 截取 hh:mm
                   SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                   return context.getString(R.string.today)+sdf.format(new Date(time));
               }else if(time>=todayStartTime-(24*60*60*1000)){
                   // 昨天
                   // 截取 昨天hh:mm
                   SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                   return context.getString(R.string.yestoday)+sdf.format(new Date(time));
               }else{
                   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                   return sdf.format(new Date(time));
               }
           }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 秒
     */
    public static String getRelativeTimeMonthDay(Context context,String seconds){
        try{
            // Same buckets as getRelativeTimeFromSeconds, except that dates before yesterday leave
            // out the year.
            long time = Long.valueOf(seconds) * 1000;
            long current = System.currentTimeMillis();

            long diff = current -  time;

            if(diff<60*1000&&diff>=0){
                // < 1min
                return context.getString(R.string.just_now);
            }else if(diff>=60*1000&&diff<60*60*1000){
                // 60min
                return String.format(context.getString(R.string.mins_ago),diff/(60*1000));
            }else {

               // 当前时间毫秒
               long currentTime = current;
               // 今天0点的毫秒数
               Date todayData = new Date(currentTime);
               long todayStartTime = currentTime - (todayData.getHours()*60*60 + todayData.getMinutes()*60 + todayData
                       .getSeconds())*1000;
               if(time>=todayStartTime){
                   // 今天
                   // 截取 hh:mm
                   SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                   return context.getString(R.string.today)+sdf.format(new Date(time));
               }else if(time>=todayStartTime-(24*60*60*1000)){
                   // 昨天
                   // 截取 昨天hh:mm
                   SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                   return context.getString(R.string.yestoday)+sdf.format(new Date(time));
               }else{
                   // mm-dd hh:mm:ss
                   SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
                   return sdf.format(new Date(time));
               }
           }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 秒
     */
    public static String getRelativeTimeDetailed(Context context,String seconds){

        try{
            long time = Long.valueOf(seconds) * 1000;
            // Seconds since the epoch carry no zone: now is compared as it is, as the sibling
            // methods do.
            long current = System.currentTimeMillis();

            long diff = current -  time;

            // A negative diff fails every bucket below because each bucket requires a non-negative
            // lower bound, so future times print as a full date.
            if(diff<60*1000&&diff>=0){
                // < 1min
                return context.getString(R.string.just_now);
            }else if(diff>=60*1000&&diff<60*60*1000){
                // 60min
                return String.format(context.getString(R.string.mins_ago),(int)(diff/(60*1000)));
            }else if (diff>=60*60*1000&& diff<24*60*60*1000){
                // 24hour
                 return String.format(context.getString(R.string.hours_ago),(int)(diff/(60*60*1000)));
            }else if (diff>=24*60*60*1000&& diff<30L*24*60*60*1000){
                // 30day
                return String.format(context.getString(R.string.days_ago),(int)(diff/60/60/1000/24));
            }else if (diff>=30L*24*60*60*1000&&diff/1000<12*30*24*60*60){
                // 12month
                return String.format(context.getString(R.string.months_ago),(int)(diff/60/60/1000/24/30));
            }else{
               SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
               return sdf.format(new Date(time));
           }
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }


    /**
     * unix time to 转友好时间
     */
    public static String formatTimestamp(String timestampStr) {
        try{
            // Epoch seconds are scaled to milliseconds and formatted in the default zone.
            Long timestamp = Long.valueOf(timestampStr) * 1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(timestamp));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }



    /**
     * unix time to 转友好时间
     */
    public static String formatLongTimestamp(String timestampStr,boolean ms) {
        try{
            // The value is used as milliseconds exactly as given; the ms argument does not affect
            // the result.
            Long timestamp = Long.valueOf(timestampStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(timestamp));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDate(Date date){
        try{
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString=format.format(date);
            return dateString;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String toUnixSeconds(String dateFormat, String sourceDate) {
        try {
            // dateFormat carries the text to parse and sourceDate carries the pattern; with UTC,
            // "1970-01-01T00:01:00" read with the ISO pattern gives "60".
            SimpleDateFormat format = new SimpleDateFormat(sourceDate);
            /* 重要，需要设置 */
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(dateFormat);
            long millis = date.getTime();
            return String.valueOf(millis/1000);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getRelativeTimeFromIso(Context context,String dateFormat){
        // The ISO text has no zone and is read as UTC; if toUnixSeconds returns "", the seconds
        // parser fails and the result is "".
        return getRelativeTimeFromSeconds(context,toUnixSeconds(dateFormat,"yyyy-MM-dd'T'HH:mm:ss"));
    }


    /**
     * 转偏移时间到（年月日 时分）
     */
    public static String formatTimeOffsetDate(String format,String offset) {
        // offset is "HH:MM" and is subtracted from the parsed time, so 10:30:00 with "08:00" shows
        // 02:30; the sign applies only to the hour part, so "-05:30" moves the time 4h30 forward.
        long millis = parseToMillis(format);
        String[] offArr = offset.split(":");
        long offsetHours = Long.parseLong(offArr[0])*60*60*1000;
        long offsetMinute = Long.parseLong(offArr[1])*60*1000;
        long relustMillis = millis - offsetHours - offsetMinute;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(new Date(relustMillis));
    }

    /**
     * time format to millis
     */
    public static long parseToMillis(String format){

        // Dashes become slashes so both date separators parse with one pattern; unparsable text
        // yields 0, meaning the epoch, in the default zone.
        format = format.replaceAll("-", "/");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long millis = 0;
        try {
            millis = sdf.parse(format).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }



    /**
     * 两个时间相差的秒数（不计整小时部分），相差达一天以上且为负时再减 5 分钟
     */
    public static long getTimeDiffSeconds(String dateFormat, String serverDate){

        long dateMillis = parseToMillis(dateFormat);

        long serverMillis = parseToMillis(serverDate);

        // Positive when serverDate is later than dateFormat; both strings go through
        // parseToMillis.
        long diffMillis = serverMillis-dateMillis;

        long diffHour = diffMillis/(1000*60*60);

        long diffDays = diffMillis/(1000*60*60*24);

        // Whole hours are removed and the remainder keeps the diff's sign because Java division
        // truncates toward zero; 2h 03m 15s gives 195 seconds.
        long diffMins = (diffMillis - diffHour*1000*60*60);
        long diffSecond = diffMins/1000;
        // diffDays is -1 or less only when the gap is at least 24 hours negative; for example
        // -(25h 10s) gives -10 and then -310.
        if(diffDays <= -1){
            return diffSecond+60*(-1)*5;
        }
        return diffSecond;

    }


    /**
     * @param context
     * @param timeKey 用于存sp的key
     * @return 当前时间与sp中保存时间的差值
     */
    public static Long getServerTimeOffset(Context context,String timeKey){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        // The pattern matches parseToMillis so that the stored string and this one can be
        // compared; the long millis value is accepted by Format.format as a Number.
        String sendCurrentTime = simpleDateFormat.format(System.currentTimeMillis());
        String localTime = (String) SharedPrefsUtils.getPreference(context, timeKey, sendCurrentTime);
        Long offset = TimeUtils.getTimeDiffSeconds(sendCurrentTime,localTime);
        return offset;
    }

    /**
     * 返回相差小时数
     *
     * @param time_begin 开始时间
     * @param time_end 结束时间
     */
    public static long getHoursBetween(String time_begin, String time_end) {
        long begin = parseToMillis(time_begin);
        long end = parseToMillis(time_end);
        long between = (end - begin);
        // Whole hours, truncated toward zero, so 90 minutes gives 1; an unparsable input counts as
        // epoch 0.
        long h = between / (1000 * 3600);
        long day = between / 86400000L;
        return h;
    }

    public static long getRemainingMillis(String timestamp, String format){
        long countdownTime = 0L;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));  /* 重要，需要设置 */
            Date simpleDateFormat = sdf.parse(timestamp);
            // The result is the time left in a 72-hour window that starts at the parsed UTC time;
            // it is negative once the window has passed and 0 on parse failure.
            countdownTime = simpleDateFormat.getTime() + 72*60*60*1000 - System.currentTimeMillis();
        }catch (Exception e){
            e.printStackTrace();
        }
        return countdownTime;
    }

    public static Date getTodayStart() {
        // Uses Calendar in the default zone and zeroes milliseconds too, unlike the subtraction in
        // the relative-time methods.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String formatDuration(long millis) {
        long h,m,s;
        // Hours are not capped at 24, so 3723000 ms gives "01:02:03" and 100 hours gives
        // "100:00:00".
        h = millis / (60*60*1000);
        m = (millis - h*60*60*1000 ) / (60*1000);
        s = (millis - h*60*60*1000 - m*60*1000) / 1000;
        // Each nested branch adds a leading "0" to a field below 10; hours with two or more digits
        // print as they are.
        if(h < 10){
            if( m < 10){
                if( s < 10)
                    return "0"+h + ":0" + m + ":0" + s;
                else
                    return "0"+h + ":0" + m + ":" + s;
            }else{
                if( s < 10)
                    return "0"+h + ":" + m + ":0" + s;
                else
                    return "0"+h + ":" + m + ":" + s;
            }
        }else{
            if( m < 10){
                if( s < 10)
                    return h + ":0" + m + ":0" + s;
                else
                    return h + ":0" + m + ":" + s;
            }else{
                if( s < 10)
                    return h + ":" + m + ":0" + s;
                else
                    return h + ":" + m + ":" + s;
            }
        }

    }

    public static String getCurrentDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return TextUtils.isEmpty(formatter.format(currentTime)) ? "null" : formatter.format(currentTime);
    }
}
