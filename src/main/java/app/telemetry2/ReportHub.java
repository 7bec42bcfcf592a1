/*
 * Gathers many small callbacks behind one class, each answered by a short method, plus static
 * helpers for type-parameter erasure, classpath resource loading, logging and crash-report upload.
 * The device data report and bug-track methods both read the static serviceHolder, so it must be
 * set before either runs. queryDataReport hands its request to a background thread and polls the
 * shared SecurityRpcClient.lastResult until that thread publishes a result or the wait runs out.
 * uploadCrashReports loads report files, keeps the valid ones, sorts them and sends at most five,
 * while its callback receives the full sorted list.
 */
package app.telemetry2;

import internal.LogSanitizer;
import internal.NameFilter;
import internal.ParkingStatusUpdate;

import common.EncoderUtil;
import common.InstrumentReports;
import common.ReportLoader;
import common.TextUtil;

import ranges.RangeUtil;

import app.util.types.ValueSupplier;

import metadata.AuthRepository;

import app.lambda.CollectionUtils;

import enums.NumberedEnum;
import enums.NumberedEnumMap;

import encoding.EncodeMode;
import encoding.FileResourceEncoder;
import encoding.StreamOutput;

import filters.ValueFilter;

import resources.ResourceHolder;

import builtins.PaymentWebViewClient;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.firebase.messaging.n_2;

import gif.AnimatedDrawable;
import gif.RegisterViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;

import types.BaseType;
import types.ProjectionVariance;
import types.ProtoTypeArgument;
import types.TypeProjection;
import types.TypeProjections;

import logging.LogBehavior;
import logging.LoggingConfig;

import params.DeviceReportParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import descriptors.ProtoModuleDescriptor;

import temporal.IntentResultReceiver;
import temporal.TemporalLookup;
import temporal.TemporalQueryKeys;

import factory.ObjectFactory;
import app.telemetry.hints.HintKeyLookup;
import events.EventLogger;
import decoding.DecodeListener;
import bitmaps.BitmapConfigSource;
import lifecycle.AttachListener;
import processing.BitmapProcessor;
import datamatrix.EncoderContext;
import datamatrix.MessageEncoder;
import attributes.Flexibility;
import attributes.TypeAttributes;
import errors.UnexpectedBranchException;
import reports.CrashReport;
import reporting.ReportCallback;
import reporting.ReportComparator;
import apsecurity.SecurityResult;
import rpc.SecurityRpcClient;
import tasks.TaskRunnable;
import holders.ValueHolder;
import util.ByteBufferUtil;
import pools.BitmapStore;
import zones.ZoneRef;
import state.ViewState;
import iterators.IntRangeIterator;

public final class ReportHub implements ObjectFactory, ValueSupplier, NumberedEnumMap, B_2, ValueFilter, HintKeyLookup, EventLogger, DecodeListener, BitmapConfigSource, FileResourceEncoder, AttachListener, BitmapProcessor, MessageEncoder, TemporalLookup {
    public static ReportHub instance;
    /**
     * Both queryDataReport and submitBugTrack dereference this holder, so a null value makes them
     * throw NullPointerException.
     */
    public static SecurityRpcClient serviceHolder;

    /**
     * Chooses the type argument that replaces a type parameter, based on the attribute flexibility
     * and the already erased upper bound.
     */
    public static TypeProjection eraseUpperBound(ProtoModuleDescriptor typeParameterDescriptor, TypeAttributes typeAttr, n_2 typeParameterUpperBoundEraser, BaseType erasedUpperBound) {
        // Non-raw attributes are forced to INFLEXIBLE, so the FLEXIBLE_LOWER_BOUND branch is
        // reached only for raw attributes, which yield the erased bound as an invariant argument.
        if (!typeAttr.isRaw) {
            typeAttr = typeAttr.withFlexibility
                    (
                            Flexibility.INFLEXIBLE
                    );
        }
        TypeProjection projection;
        switch (typeAttr.flexibility) {
            case FLEXIBLE_LOWER_BOUND:
                projection = new ProtoTypeArgument(erasedUpperBound, ProjectionVariance.INVARIANT);
                break;

            case FLEXIBLE_UPPER_BOUND:
            case INFLEXIBLE:
                // A parameter whose variance forbids the out position gets the invariant Nothing
                // type taken from the built-ins of the descriptor's module.
                if (!typeParameterDescriptor.getVariance().allowsOutPosition()) {
                    projection = new ProtoTypeArgument(PaymentWebViewClient.builtInsOf(typeParameterDescriptor).getNothingType(), ProjectionVariance.INVARIANT);
                } else {
                    // A bound whose constructor has type parameters is out-projected; a bound
                    // without any falls back to a star projection for the parameter.
                    List parameters = erasedUpperBound.getConstructor().getParameters();
                    if (!parameters.isEmpty()) {
                        projection = new ProtoTypeArgument(erasedUpperBound, ProjectionVariance.OUT_VARIANCE);
                    } else {
                        projection = TypeProjections.starProjection(typeParameterDescriptor, typeAttr);
                    }
                }
                break;

            default:
                throw new UnexpectedBranchException(6);
        }
        return projection;
    }

    /**
     * With no class loader it reads through the system loader, and it returns null when the
     * resource is not found; any Throwable, including IOException, reaches the caller with its
     * original type through sneakyThrow.
     */
    public static InputStream openResource(String resName) {
        try {
            ClassLoader classLoader = ReportHub.class.getClassLoader();
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(resName);
            }
            URL systemResource = classLoader.getResource(resName);
            if (systemResource == null) {
                return null;
            }
            URLConnection urlc = systemResource.openConnection();
            // read fresh contents instead of a cached jar entry
            urlc.setUseCaches(false);
            return urlc.getInputStream();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void log(LogBehavior behavior, String tag, String string) {
        logMessage(behavior, tag, string);
    }

    public static void logFormat(LogBehavior behavior, String tag, String format, Object... args) {
        LoggingConfig.isBehaviorEnabled(behavior);
    }

    public static void logMessage(LogBehavior behavior, String tag, String string) {
        LoggingConfig.isBehaviorEnabled(behavior);
    }

    /**
     * Each call returns a new, empty, insertion-ordered map.
     */
    @Override public Object construct() {
        return new LinkedHashMap();
    }

    @Override public void onDetach() {
    }

    /**
     * True for any String and for null, false for every other type.
     */
    @Override public Boolean accepts(Object key) {
        return Boolean
                .valueOf
                        (key instanceof String || key == null
                        );
    }

    @Override public void onAttach(Object context) {
    }

    /**
     * Builds the request with bizType "1" and four string tokens in bizData, then blocks the
     * calling thread while the RPC runs elsewhere.
     */
    public SecurityResult queryDataReport(DeviceReportParams param) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();
        request.os = (String) param.os;
        request.rpcVersion = (String) param.rpcVersion;
        request.bizType = "1";
        HashMap bizData = new HashMap();
        request.bizData = bizData;
        bizData.put("apdid", (String) param.apdid);
        request.bizData.put("apdidToken", (String) param.apdidToken);
        request.bizData.put("umidToken", (String) param.umidToken);
        request.bizData.put("dynamicKey", (String) param.dynamicKey);
        request.deviceData = (Map) param.deviceData;
        // When no report service is available, whatever lastResult already holds becomes the
        // result unchanged.
        DataReportResult dataReportResult = SecurityRpcClient.lastResult;
        SecurityRpcClient serviceHolder2 = serviceHolder;
        DataReportService dataReportService = (DataReportService) serviceHolder2.dataReportService;
        if (dataReportService != null) {
            // Clearing the shared field first lets the polling loop recognise the new result by
            // its turning non-null.
            SecurityRpcClient.lastResult = null;
            new Thread(new TaskRunnable(serviceHolder2, 17, request)).start();
            // wait up to five minutes for the background call to publish its result
            for (int remainingMs = 300000; SecurityRpcClient.lastResult == null && remainingMs >= 0; remainingMs -= 50) {
                Thread.sleep(50L);
            }
            // Stepping 50 ms from 300000 down to 0 gives at most 6001 sleeps; if the field is
            // still null afterwards, the method returns null.
            dataReportResult = SecurityRpcClient.lastResult;
        }
        // These defaults remain when the result carries no resultData map.
        SecurityResult apSecuritySdkResult = new SecurityResult();
        apSecuritySdkResult.success = false;
        apSecuritySdkResult.resultCode = "";
        apSecuritySdkResult.apseDegrade = "";
        if (dataReportResult != null) {
            apSecuritySdkResult.success = dataReportResult.success;
            apSecuritySdkResult.resultCode = dataReportResult.resultCode;
            Map map = dataReportResult.resultData;
            if (map != null) {
                apSecuritySdkResult.apdid = (String) map.get("apdid");
                apSecuritySdkResult.apdidToken = (String) map.get("apdidToken");
                apSecuritySdkResult.dynamicKey = (String) map.get("dynamicKey");
                apSecuritySdkResult.timeInterval = (String) map.get("timeInterval");
                apSecuritySdkResult.webrtcUrl = (String) map.get("webrtcUrl");
                apSecuritySdkResult.reserved = "";
                // Only the first and third characters are kept: "1x0" gives drmSwitchFirst "1" and
                // drmSwitchThird "0", while "10" sets only the first.
                String str2 = (String) map.get("drmSwitch");
                if (TextUtil.isNotBlank(str2)) {
                    if (str2.length() > 0) {
                        apSecuritySdkResult.drmSwitchFirst = "" + str2.charAt(0);
                    }
                    if (str2.length() >= 3) {
                        apSecuritySdkResult.drmSwitchThird = "" + str2.charAt(2);
                    }
                }
                // apseDegrade stays empty unless the key is present in the map.
                if (map.containsKey("apse_degrade")) {
                    apSecuritySdkResult.apseDegrade = (String) map.get("apse_degrade");
                }
            }
        }
        // Null means no result was obtained; otherwise the filled object is returned even when
        // success is false.
        return dataReportResult != null ? apSecuritySdkResult : null;
    }

    @Override public void onBoundsObtained() {
    }

    /**
     * Uses the given provider when it is non-null and the default provider lookup otherwise;
     * NoSuchAlgorithmException propagates to the caller.
     */
    @Override public Object e(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(algorithmName) : Mac.getInstance(algorithmName, provider);
    }

    @Override public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Level 3 is Log.DEBUG; the event bundle itself is never sent anywhere, only this debug
     * message is written.
     */
    @Override public void logEvent(Bundle event) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Each call returns a new holder.
     */
    @Override public Object get() {
        return new ValueHolder(1);
    }

    /**
     * Copies characters while the look-ahead keeps choosing mode 5, prefixes a length field and
     * writes every byte through the Data Matrix 255-state randomization.
     */
    @Override public void encodeMessage(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        // The zero character reserves index 0 for the length field.
        buffer.append((char) 0);
        while (context.hasMoreCharacters()) {
            char current = context.getCurrentChar();
            buffer.append(current);
            context.pos++;

            // As soon as the look-ahead result differs from 5, newEncoding is set to 0 and copying
            // stops.
            int count = EncoderUtil.lookAheadTest(context.msg, context.pos, 5);
            if (count != 5) {
                context.newEncoding = 0;
                break;
            }
        }
        // dataCount excludes the placeholder; lengthLimit adds the codewords already written plus
        // one for the length byte.
        int dataCount = buffer.length() - 1;
        int lengthLimit = context.codewords.length() + dataCount + 1;
        context.updateSymbolInfo(lengthLimit);
        boolean hasCapacity = context.symbolInfo.dataCapacity - lengthLimit > 0;

        // The length is written only if more input remains or the symbol still has spare capacity;
        // otherwise the leading 0 stays. A count of 249 or less fits in one codeword, while 300
        // becomes 300/250+249 = 250 followed by 300%250 = 50, and anything above 1555 throws.
        if (context.hasMoreCharacters() || hasCapacity) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else {
                if (dataCount <= 1555) {
                    buffer.setCharAt(0, (char) ((dataCount / 250) + 249));
                    buffer.insert(1, (char) (dataCount % 250));
                } else {
                    throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
                }
            }
        }

        // each codeword is scrambled with a value derived from its position
        for (int i = 0, length = buffer.length(); i < length; i++) {
            // The offset uses the codeword count at write time: with 0 codewords written it is
            // 149%255+1 = 150, so byte 100 becomes 250, while byte 200 becomes 350-256 = 94.
            int value = buffer.charAt(i) + (((context.codewords.length() + 1) * 149) % 255) + 1;
            if (value > 255) {
                value -= 256;
            }
            context.writeCodeword((char) value);
        }
    }

    /**
     * Returns the source bitmap unchanged, whatever the width.
     */
    @Override public Bitmap process(Bitmap source, float width) {
        return source;
    }

    /**
     * Writes a read-only view of the GIF's source bytes to the file. It returns true on success
     * and false on IOException, warning only when level 5 (WARN) is loggable. Any other object
     * shape fails with ClassCastException.
     */
    @Override public boolean encodeToFile(Object dataObj, File file, StreamOutput options) {
        AnimatedDrawable drawable = (AnimatedDrawable) ((ResourceHolder) dataObj).get();
        boolean flag = false;
        try {
            ByteBufferUtil.toFile(((RegisterViewModel) drawable.state.decoder).source.data.asReadOnlyBuffer(), file);
            flag = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return flag;
    }

    @Override public void onDecodeComplete(BitmapStore appContext, Bitmap sharedContext) {
    }

    /**
     * A blank input returns false before the service is touched.
     */
    public boolean submitBugTrack(String jsonInput) throws JSONException {
        SecurityRpcClient serviceHolder2 = serviceHolder;
        if (TextUtil.isBlank(jsonInput)) {
            return false;
        }
        BugTrackMessageService bugTrackMessageService = (BugTrackMessageService) serviceHolder2.bugTrackService;
        if (bugTrackMessageService != null) {
            String logCollect = null;
            try {
                // Any failure of the remote call leaves logCollect null, which the blank check
                // below turns into false.
                logCollect = bugTrackMessageService.logCollect(TextUtil.toPayload(jsonInput));
            } catch (Throwable ignored) {
            }
            if (TextUtil.isBlank(logCollect)) {
                return false;
            }
            // The response must hold a Boolean "success" entry; a missing key throws JSONException
            // and a non-Boolean value throws ClassCastException.
            JSONObject jsonObject = new JSONObject(logCollect);
            return ((Boolean) jsonObject.get("success")).booleanValue();
        }
        return false;
    }


    /**
     * Records, under this object's lock, that the token is to be replaced by fixed text in the
     * shared LogSanitizer.replacements map.
     */
    public void clearAccessToken(String token) {
        synchronized (this) {
            LoggingConfig.isBehaviorEnabled
                    (LogBehavior.INCLUDE_ACCESS_TOKENS);
            synchronized (this) {
                LogSanitizer.replacements.put(token, "ACCESS_TOKEN_REMOVED");
            }
        }
    }

    /**
     * Returns early while the state is restricted; a missing directory or a failed listing is
     * treated as no files.
     */
    public static void uploadCrashReports() {
        CrashReport reportInfo;
        if (ParkingStatusUpdate.isRestricted()) {
            return;
        }
        File files = InstrumentReports.getReportDir();
        File[] listFiles = files == null ? new File[0] : files.listFiles(new NameFilter(1));

        File[] fileArray = listFiles == null ? new File[0] : listFiles;
        ArrayList list = new ArrayList(fileArray.length);
        for (File file : fileArray) {
            list.add(ReportLoader.load(file));
        }
        ArrayList infoList = new ArrayList();

        for (Object infoRaw : list) {
            reportInfo = (CrashReport) infoRaw;
            if (reportInfo.isValid()) {
                infoList.add(reportInfo);
            }
        }
        // For example, with eight valid reports, indices 0 to 4 of the sorted list go into the
        // JSON array, but the callback receives all eight.
        List infoList2 = CollectionUtils.sortedWith(infoList, new ReportComparator(1));
        JSONArray reports = new JSONArray();
        IntRangeIterator iterator = RangeUtil.until
                (
                        0, Math.min
                        (
                                infoList2.size(),
                                5
                        )
                ).iterator();
        while (iterator.hasNext) {
            reportInfo = (CrashReport) infoList2.get(iterator.nextInt());
            reports.put(reportInfo);
        }
        InstrumentReports.sendReports("crash_reports", reports, new ReportCallback(1, infoList2));
    }

    /**
     * Always chooses the SOURCE mode, whatever the options.
     */
    @Override public EncodeMode getEncodeMode(StreamOutput options) {
        return EncodeMode.SOURCE;
    }

    @Override public NumberedEnum findValueByNumber(int index) {
        // Maps 0 to 3 onto the four AuthRepository constants, for example 2 to DELEGATION, and
        // returns null for any other number.
        return index != 0 ? index != 1 ? index != 2 ? index != 3 ? null : AuthRepository.SYNTHESIZED : AuthRepository.DELEGATION : AuthRepository.FAKE_OVERRIDE : AuthRepository.DECLARATION;
    }

    @Override public Object queryFrom(IntentResultReceiver fallback) {
        // Prefers the zone id and falls back to the offset query, giving null when neither is
        // available.
        ZoneRef interceptor = (ZoneRef) fallback.query(TemporalQueryKeys.zoneId);
        return interceptor == null ? (ZoneRef) fallback.query(TemporalQueryKeys.offset) : interceptor;
    }

    @Override public Object lookup(ViewState flag) {
        return flag.currentValue;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
