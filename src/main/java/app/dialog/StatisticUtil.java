/*
 * Stores statistic reports locally, sends them to a server, and removes the stored copy once a
 * send returns a result. storeAndUpload records the report in CashierStatisticStore and starts a
 * background TaskRunnable that carries it. isAvailable performs one send and cleans up when it
 * succeeds. Both lock on the class, so stores and sends do not interleave with each other.
 */
package app.dialog;

import util.ExceptionReporter;

import task.TaskRunnable;

import stats.StatisticRecorder;

import request.StatisticRequest;

import config.SdkConfig;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import vg.h_2;

public abstract class StatisticUtil {
    public static synchronized void storeAndUpload(Context context, StatisticRecorder cloudSetting, String key, String value) {
        if (context != null) {
            if (cloudSetting != null && key != null) {
                // value becomes the record key in addRecord, and the thread starts even when the
                // report is empty.
                String report = cloudSetting.buildReport(key);
                synchronized (StatisticUtil.class) {
                    if (!TextUtils.isEmpty(report)) {
                        CashierStatisticStore.addRecord(context, report, value);
                    }
                    new Thread(new TaskRunnable(24, report, context, false)).start();
                }
            }
        }
    }

    public static boolean isAvailable(Context context, String data) {
        StatisticRequest request;
        boolean sent = false;
        synchronized (StatisticUtil.class) {
            if (SdkConfig.getInstance().enabled) {
                request = new StatisticRequest(2);
            } else {
                request = new StatisticRequest(3);
            }
            try {
                // A non-null result counts as delivered: records whose value equals data are
                // removed and true is returned. A thrown error is reported and leaves the records
                // in place.
                if (request.send(null, context, data) != null) {
                    CashierStatisticStore.removeRecordsByValue(context, data);
                    sent = true;
                }
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        return sent;
    }

    public static final boolean isEmulator() {
        String str = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(str, "MODEL");
        // Returns true on the first of the three model checks that matches.
        if (h_2.s(str, "sdk", false)) {
            return true;
        }
        if (h_2.s(str, "gphone64", false)) {
            return true;
        }
        if (h_2.s(str, "arm64", false)) {
            return true;
        }
        return false;
    }
}
