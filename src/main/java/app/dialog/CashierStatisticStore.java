/*
 * Persists a small string-to-string table of statistic reports in preferences under one fixed key,
 * and adds a few numeric helpers. Every table method is static synchronized on the class, so the
 * load-modify-save sequences in addRecord and removeRecordsByValue cannot interleave within the
 * process. Each of them calls loadRecords, changes the entries, then calls saveRecords. Read and
 * write failures are reported rather than thrown, and a failed read yields a fresh RecordTable(1).
 */
package app.dialog;

import util.ExceptionReporter;

import storage.PrefsStore;

import records.RecordTable;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class CashierStatisticStore {

    /**
     * A missing or empty stored string and an unparsable one both give a fresh RecordTable(1), so
     * callers always get a table back.
     */
    public static synchronized RecordTable loadRecords(Context context) {
        try {
            String string = PrefsStore.read(null, context, "alipay_cashier_statistic_record", null);
            if (TextUtils.isEmpty(string)) {
                return new RecordTable(1);
            }
            return new RecordTable(string);
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            return new RecordTable(1);
        }
    }

    public static synchronized void saveRecords(Context context, RecordTable records) {
        try {
            PrefsStore.write(null, context, "alipay_cashier_statistic_record", records.serialize());
        } catch (Throwable e) {
            ExceptionReporter.report(e);
        }
    }

    public static synchronized void removeRecordsByValue(Context context, String value) {
        if (context != null && !TextUtils.isEmpty(value)) {
            RecordTable records = loadRecords(context);
            if (records.entries.isEmpty()) {
                return;
            }
            try {
                // Keys are gathered first and removed in a second pass, because removing from the
                // map while iterating its entry set could throw ConcurrentModificationException.
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) records.entries.entrySet()) {
                    if (value.equals(entry.getValue())) {
                        arrayList.add(entry.getKey());
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    records.entries.remove(key);
                }
                saveRecords(context, records);
                arrayList.size();
            } catch (Throwable e) {
                ExceptionReporter.report(e);
                records.entries.size();
                // On any failure the stored table is replaced wholesale with a fresh one instead
                // of being left half-edited.
                saveRecords(context, new RecordTable(1));
            }
        }
    }

    public static synchronized void addRecord(Context context, String value, String key) {
        RecordTable records;
        if (context != null && !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(key)) {
                key = UUID.randomUUID().toString();
            }
            records = loadRecords(context);
            // This is a crude size cap: a table holding 21 or more entries is cleared before the
            // insert and drops back to one entry, while a table of 20 grows to 21. A repeated key
            // overwrites its old value.
            if (records.entries.size() > 20) {
                records.entries.clear();
            }
            records.entries.put(key, value);
            saveRecords(context, records);
        }
    }

    /**
     * Computes the Euclidean distance in double and narrows it to float, so (0,0) to (3,4) gives
     * 5.
     */
    public static float floatDistance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    public static float intDistance(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3 and 1.4 gives 1.
     */
    public static int roundToInt(float value) {
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * Returns 0 for an empty array, and the int sum wraps on overflow.
     */
    public static int sumOf(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }
}
