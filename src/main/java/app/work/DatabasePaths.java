/*
 * Holds the log tag for database path handling, plus the three SQLite side-file suffixes that sit
 * next to a database file.
 */
package app.work;

public abstract class DatabasePaths {
    public static final String TAG;
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    static {
        String tag = workcore.WorkLogger.tagWithPrefix("WrkDbPathHelper");
        checks.NullChecks.checkExpression(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = tag;
    }

}
