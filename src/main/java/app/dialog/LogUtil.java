/*
 * A thin facade over the StatisticRecorder held by a BizContext. The log methods add events or
 * entries to it and do nothing when the BizContext is null. saveLog and persistAndUpload also turn
 * recorder content into a report that is stored through CashierStatisticStore, and
 * persistAndUpload also hands it to StatisticUtil for upload. The class also holds small number
 * and duration formatters for display.
 */
package app.dialog;

import util.ExceptionReporter;

import biz.BizContext;

import stats.StatisticRecorder;

import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class LogUtil {
    /**
     * The message goes to buildReport and the resulting report is stored with key as its record
     * key. An empty key gets a random UUID in addRecord, and failures are reported, not thrown.
     */
    public static synchronized void saveLog(BizContext behavior, Context context, String message, String key) {
        if (context != null && behavior != null) {
            try {
                CashierStatisticStore.addRecord(context, behavior.recorder.buildReport(message), key);
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
    }

    public static void logBiz(BizContext behavior, String message) {
        if (behavior == null) {
            return;
        }
        behavior.recorder.addEvent("biz", message);
    }

    public static void logWithDetail(BizContext behavior, String tag, String action, String details) {
        if (behavior == null) {
            return;
        }
        StatisticRecorder cloudSetting = behavior.recorder;
        cloudSetting.getClass();
        // Action and details are joined with a pipe, so ("pay", "ok") becomes "pay|ok".
        cloudSetting.addEvent(tag, action + "|" + details);
    }

    public static void logThrowable(BizContext behavior, String tag, String action, Throwable throwable) {
        if (behavior == null) {
            return;
        }
        StatisticRecorder cloudSetting = behavior.recorder;
        cloudSetting.getClass();
        cloudSetting.addEntry(tag, action, StatisticRecorder.stackTraceOf(throwable));
    }

    public static void logErrorMessage(BizContext behavior, String key, Throwable throwable, String action) {
        if (behavior == null) {
            return;
        }
        StatisticRecorder cloudSetting = behavior.recorder;
        cloudSetting.getClass();
        // The stored text is the action, a colon and a space, then the throwable's stack trace,
        // filed under the fixed group biz.
        cloudSetting.addEntry("biz", key, StringUtils.concat(action, ": ", StatisticRecorder.stackTraceOf(throwable)));
    }

    public static synchronized void persistAndUpload(BizContext behavior, Context context, String key, String value) {
        if (context != null && behavior != null) {
            StatisticUtil.storeAndUpload(context, behavior.recorder, key, value);
        }
    }

    public static void logEvent(BizContext behavior, String group, String eventId, String extra) {
        if (behavior == null) {
            return;
        }
        behavior.recorder.addEntry(group, eventId, extra);
    }

    /**
     * Seconds and milliseconds are dropped. 90,061,000 ms is 1 day, 1 hour and 1 minute and gives
     * "01d 01h 01m". 86,460,000 ms gives "01d 01m", because the second space check avoids a double
     * space.
     */
    public static final String formatDuration(boolean forceMinute, long milliseconds) {
        long day = milliseconds / 86400000;
        long remainder = milliseconds % 86400000;
        long hour = remainder / 3600000;
        long min = (remainder % 3600000) / 60000;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            String dayStr = String.format("%02d", Long.valueOf(day));

            sb.append(dayStr.concat("d"));
        }
        if (sb.length() > 0) {
            sb.append(" ");
        }
        if (hour > 0) {
            String hourStr = String.format("%02d", Long.valueOf(hour));
            sb.append(hourStr.concat("h"));
        }
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
            sb.append(" ");
        }
        // forceMinute only lifts a zero minute count to 1, so 30 seconds shows "01m" instead of
        // "00m".
        if (forceMinute) {
            if (min < 1) {
                min = 1;
            }
            String minStr = String.format("%02d", Long.valueOf(min));
            sb.append(minStr.concat("m"));
        } else {
            String minStr = String.format("%02d", Long.valueOf(min));
            sb.append(minStr.concat("m"));
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final String formatDecimal(double value) {
        // US symbols fix the comma grouping and dot decimal whatever the device locale: 1234.56
        // gives "1,234.6" and 2.0 gives "2".
        String format = new DecimalFormat("#,###.#", new DecimalFormatSymbols(Locale.US)).format(value);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final String formatInteger(int value) {
        // 1234567 gives "1,234,567", and negative values keep their minus sign.
        String format = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US)).format(value);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
