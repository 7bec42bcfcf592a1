/*
 * Writes crash events as JSON files in per-session directories and lists stored files and session
 * ids. persistEvent encodes the event and writes it under a counter-based name. It then deletes
 * files from the front of the name order until the session holds no more than the configured
 * maximum. The static helpers read and write UTF-8 text.
 */
package crashlytics.persist;

import app.badge.ParcelUtils;

import filters.DirectoryFilter;

import comparators.FileNameComparator;

import settings.SettingsProvider;

import android.util.Log;

import events.CrashEvent;

import serialization.EventTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int MAX_EVENT_FILES_IN_SESSION = 15;

    public static final EventTransformer TRANSFORM = new EventTransformer();
    public static final DirectoryFilter sessionDirFilter = new DirectoryFilter(7);
    public static final FileNameComparator fileNameComparator = new FileNameComparator(7);
    /**
     * getAndIncrement is atomic, so concurrent persistEvent calls on one store never get the same
     * number.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final SettingsProvider settingsProvider;

    public SessionEventStore(final FileStore fileStore, final SettingsProvider settingsProvider) {
        super();
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    public final void persistEvent(final CrashEvent crashEvent, final String sessionId, boolean isHighPriority) {
        final int maxOpenSessionEvents = settingsProvider.getSettings().eventConfig.maxEvents;

        final String jsonString = TRANSFORM.ENCODER.encode(crashEvent);
        final String eventPriority = isHighPriority ? "_" : "";
        final String eventFileName = ParcelUtils.buildName(
                "event",
                String.format(Locale.US, "%010d", eventCounter.getAndIncrement()),
                eventPriority);

        try {
            final File eventFile = fileStore.getEventFile(sessionId, eventFileName);
            writeFile(eventFile, jsonString);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Limit number of event files
        final DirectoryFilter anyFilter = new DirectoryFilter(8);
        final File sessionDir = new File((File) fileStore.sessionsDir, sessionId);
        sessionDir.mkdirs();
        final List<File> eventFiles = FileStore.toList(sessionDir.listFiles(anyFilter));
        Collections.sort(eventFiles, new FileNameComparator(8));

        // Deletes files in comparator order until the count is no more than maxEvents. For
        // example, 17 files with a limit of 15 lose the first two.
        int filesDropped = eventFiles.size();
        for (final File eventFile : eventFiles) {
            if (filesDropped <= maxOpenSessionEvents) {
                return;
            }
            FileStore.remove(eventFile);
            filesDropped--;
        }
    }

    public static void deleteFiles(List<File> files) {
        for (final File file: files) {
            file.delete();
        }
    }

    public static String readFile(final File file) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (final FileInputStream fis = new FileInputStream(file)) {
            int n;
            // Copies the file in 8 KB chunks and decodes all the bytes at once, so a multi-byte
            // UTF-8 character split across chunks still decodes correctly.
            while ((n = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, n);
            }
        }
        return new String(bos.toByteArray(), UTF_8);
    }


    public static void writeFile(final File file, final String json) throws IOException {
        // try-with-resources closes the writer, which flushes buffered characters to the file.
        try (final OutputStreamWriter os = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            os.write(json);
        }
    }

    public final ArrayList getAllEventsFiles() {
        final ArrayList<File> allEventFiles = new ArrayList<>();

        // Open and finalized session files are merged and sorted together. Native session files
        // are sorted on their own and appended, so they always come last.
        allEventFiles.addAll(FileStore.toList(((File) fileStore.openSessionsDir).listFiles()));
        allEventFiles.addAll(FileStore.toList(((File) fileStore.finalizedSessionsDir).listFiles()));
        Collections.sort(allEventFiles, fileNameComparator);

        List listOfMatchingFiles = FileStore.toList(((File) fileStore.nativeSessionsDir).listFiles());
        Collections.sort(listOfMatchingFiles, fileNameComparator);
        allEventFiles.addAll(listOfMatchingFiles);
        return allEventFiles;
    }

    public final NavigableSet<String> listSessionIdsDescending() {
        // TreeSet drops duplicate names and keeps natural string order, and descendingSet puts the
        // greatest id first.
        List<String> list = FileStore.toList(((File) fileStore.sessionsDir).list());
        return new TreeSet<>(list).descendingSet();
    }
}
