/*
 * Reuses one holder shape, an int kind plus two untyped slots named first and second, for many
 * unrelated jobs. These include log rotation and upload, a cross-process file lock, barcode
 * geometry over a bit grid and a codeword column, type-system queries, proto annotation loading,
 * RecyclerView layout records, keyed lock reference counts, resource class registries, work tag
 * queries, font and camera callbacks, and click handling. Each constructor fills first and second
 * with the objects that one group of methods expects, and those methods cast the slots back
 * without checking kind. A holder must therefore only receive calls from the group its constructor
 * prepared, or a ClassCastException follows. Only accept and toString branch on kind itself, while
 * most type-system methods forward straight to TypeSystemUtils.
 */
package app.feature.receipts;

import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import app.dispatch2.PrefixSeparatorFormatter;
import androidx.navigation.NavController;

import app.util.types.AnnotatedCallableKind;
import app.util.types.AnnotationDeserializer;
import app.util.types.AnnotationLoader;
import app.util.types.ArgumentList;
import app.util.types.ArgumentListMarker;
import app.util.types.CapturedType;
import app.util.types.CapturedTypeConstructor;
import app.util.types.CapturedTypeConstructorMarker;
import app.util.types.CapturedTypeMarker;
import app.util.types.ClassicTypeContext;
import app.util.types.ContainerRef;
import app.util.types.DefinitelyNotNullType;
import app.util.types.DynamicType;
import app.util.types.EqualityAxioms;
import app.util.types.ErrorTypeKind;
import app.util.types.ErrorUtils;
import app.util.types.ExtensionProtocol;
import app.util.types.FileNameUtils;
import app.util.types.FlexibleType;
import app.util.types.FlexibleTypes;
import app.util.types.FragmentNavigationKt;
import app.util.types.FunctionEnhancementBuilder;
import app.util.types.GeneratedExtension;
import app.util.types.KotlinType;
import app.util.types.KotlinTypeRefiner;
import app.util.types.NameResolver;
import app.util.types.NewCapturedType;
import app.util.types.NewCapturedTypeConstructor;
import app.util.types.PredefinedEnhancementInfo;
import app.util.types.Preconditions;
import app.util.types.ProtoAnnotation;
import app.util.types.ProtoAnnotationValue;
import app.util.types.ProtoConstructor;
import app.util.types.ProtoContainer;
import app.util.types.ProtoEnumEntry;
import app.util.types.ProtoExtensionResolver;
import app.util.types.ProtoFunction;
import app.util.types.ProtoMessage;
import app.util.types.ProtoModuleDescriptor;
import app.util.types.ProtoProperty;
import app.util.types.ProtoType;
import app.util.types.ProtoTypeParameter;
import app.util.types.ProtoValueParameter;
import app.util.types.RawType;
import app.util.types.SignatureEnhancementBuilder;
import app.util.types.SimpleType;
import app.util.types.SimpleTypeMarker;
import app.util.types.TypeConstructor;
import app.util.types.TypeConstructorMarker;
import app.util.types.TypeEnhancementInfo;
import app.util.types.TypeIntersector;
import app.util.types.TypeMarker;
import app.util.types.TypeParameterDescriptor;
import app.util.types.TypeProjection;
import app.util.types.TypeSystemUtils;
import app.util.types.TypeUtils;
import app.util.types.TypeVariance;
import app.util.types.UnexpectedCaseException;
import app.util.types.UnwrappedType;
import app.util.types.Variance;
import app.util.types.VarianceMapper;

import rx.ClickConsumer;
import app.bridge.MainNavigationListener;
import app.enums.HappeningTypeParser;
import app.events.ResultCallback;
import app.ui.adapters.HappeningsAdapter;
import app.ui.adapters.InboxMessageAdapter;
import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ReceiptStatusAdapter;
import app.ui.adapters.SelectionMode;
import app.happening.HappeningItem;
import app.happening.HappeningList;
import app.transaction.TransactionRecord;
import app.nav.Screen;
import app.badges.BadgeDispatch;
import app.telemetry2.BuiltInsProtocol;
import app.telemetry2.ReportHub;
import app.flags.FlagLookup;

import app.barcode2.BitGrid;
import app.barcode2.BoundingBox;
import app.barcode2.Codeword;
import app.barcode2.CornerFinder;
import com.google.zxing.NotFoundException;
import app.barcode2.Point;

import app.image.BitmapPool;
import app.image.BufferedImageStream;
import app.image.Checks;
import app.image.DecodeCallbacks;
import app.image.ExceptionCatchingStream;
import app.image.FragmentTreeNode;
import app.image.LifecycleRemoval;
import app.image.LifecycleWrapper;
import app.image.LockPool;
import app.image.ResourceEntry;
import app.image.ThreadChecks;
import app.image.WriteLock;

import app.support.Logger;
import app.support.RequestManagerFactory;
import app.camera.PreviewHolder;
import app.camera.SurfaceResult;
import app.camera.TextureViewPreview;
import app.fonts.FontCallback;
import app.fonts.FontFailedRunnable;
import app.fonts.TypefaceResult;
import app.fonts.TypefaceRetrievedRunnable;
import app.collection.ArrayMapCompat;
import app.collection.LongSparseArrayCompat;
import app.recycler.ItemInfo;
import app.work2.WorkTagQuery;

import com.weldavik.app.databinding.FragmentReceiptFormBinding;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.model.enums.HappeningType;
import com.weldavik.app.model.inbox.InboxMessage;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeDetailFragment;
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.inbox.base.BaseInboxListFragment;
import com.weldavik.app.view.receipt.approvalStatus.ReceiptApprovalStatusFragment;
import com.weldavik.app.view.receipt.form.ReceiptFormFragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.g0_2;
import androidx.recyclerview.widget.B0_2;
import androidx.recyclerview.widget.q0_2;
import androidx.work.impl.WorkDatabase;

import io.sentry.SentryEnvelopeHeader;
import io.sentry.SentryEnvelopeItem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeHolder implements ClickConsumer, ItemClickListener, ResultCallback, ClassicTypeContext,
        com.google.android.gms.internal.clearcut.g_2, DecodeCallbacks, AnnotationLoader {
    /**
     * Chooses the branch taken by accept and toString; every other method ignores it and relies on
     * whatever the constructor put in first and second.
     */
    public final int kind;
    /**
     * The two slots hold whatever objects the chosen constructor stored, and each method casts
     * them to the types it needs. They are public and non-final, so code outside the class can
     * replace them after construction.
     */
    public Object first;
    public Object second;

    /**
     * The arguments arrive as second then first, the reverse of the order the fields are declared
     * in, so callers must pass the value meant for second before the value meant for first.
     */
    public MultiTypeHolder(int kind, Object second, Object first, boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    // Keeps today's log, reports the newest older one and deletes the rest.
    public static void rotateLogs(MultiTypeHolder holder) throws JSONException {
        // Locks on the holder itself, so two rotations on the same holder cannot read, report and
        // delete the same directory at once.
        synchronized (holder) {
            File directory = (File) holder.first;
            if (directory != null && directory.exists()) {
                if (((File) holder.first).isDirectory()) {
                    // An empty directory ends the method here. Otherwise the unsorted names
                    // returned by list() are copied so they can be sorted.
                    if (((File) holder.first).list().length != 0) {
                        ArrayList arrayList = new ArrayList();
                        for (String name : ((File) holder.first).list()) {
                            arrayList.add(name);
                        }
                        // Sorting the names puts the newest last, on the assumption that the names
                        // sort by date, as names built from the yyyyMMdd pattern below do. The
                        // last name is the first candidate for reporting, and size marks how many
                        // names from the start may be deleted.
                        Collections.sort(arrayList);
                        String latest = (String) arrayList.get(arrayList.size() - 1);
                        int size = arrayList.size();
                        Date time = Calendar.getInstance().getTime();
                        // When the newest file is today's, it is left out of both reporting and
                        // deletion. For example, sorted names A, B and today's T give size 2 and
                        // latest B, so only A and B are at risk. A directory holding only today's
                        // file returns with nothing done.
                        if (latest.equals(new SimpleDateFormat("yyyyMMdd").format(time) + ".log")) {
                            if (arrayList.size() < 2) {
                                return;
                            }
                            size--;
                            latest = (String) arrayList.get(arrayList.size() - 2);
                        }
                        String content = FileNameUtils.readFile(((File) holder.first).getAbsolutePath(), latest);
                        JSONObject jSONObject = new JSONObject();
                        String report;
                        // The file content goes under "error" in a small JSON object. Any failure
                        // while building it sends an empty string instead, so a report is still
                        // attempted.
                        try {
                            jSONObject.put("type", "id");
                            jSONObject.put("error", content);
                            report = jSONObject.toString();
                        } catch (Exception e) {
                            report = "";
                        }
                        // A failed report lowers size by one more, which keeps the unreported file
                        // on disk for a later attempt. With A, B and today's T, success deletes A
                        // and B, while failure deletes only A.
                        if (!((ReportHub) holder.second).report(report)) {
                            size--;
                        }
                        // Deletes the first size names in sorted order. The result of each delete
                        // is ignored, so a file that cannot be removed stays until a later
                        // rotation.
                        for (int i = 0; i < size; i++) {
                            new File((File) holder.first, (String) arrayList.get(i)).delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes an exclusive lock on a fixed file in the app's files directory, so every process of
     * the app that uses it contends for the same lock. The returned holder keeps the channel in
     * first and the lock in second for releaseLock. On any failure it returns null, so callers
     * must handle running without the lock.
     */
    public static MultiTypeHolder acquire(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks the calling thread until no other process holds the lock on
            // this file.
            fileLock = fileChannel.lock();
            return new MultiTypeHolder(fileChannel, 1, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Whatever was opened before the failure is undone in reverse order: the lock first,
            // then the channel. Errors while cleaning up are dropped, because the method already
            // reports failure by returning null.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Moves the point one unit further from the centre on each axis. A coordinate equal to the
     * centre moves in the positive direction. Example: point (3, 7) with centre (5, 5) gives (2,
     * 8).
     */
    public static Point shiftAway(Point point, float centerX, float centerY) {
        float x = point.x;
        float newX = x < centerX ? x - 1.0f : x + 1.0f;
        float y = point.y;
        return new Point(newX, y < centerY ? y - 1.0f : y + 1.0f);
    }

    /**
     * Returns the point a 1/(steps + 1) fraction of the way from "from" towards "to". Example:
     * from (0, 0) to (10, 20) with steps 4 uses a divisor of 5 and gives (2, 4).
     */
    public static Point interpolate(Point from, Point to, int steps) {
        float divisor = steps + 1;
        return new Point(from.x + ((to.x - from.x) / divisor), from.y + ((to.y - from.y) / divisor));
    }

    @Override
    public boolean isDefinitelyNotNullType(TypeMarker type) {
        // A type that cannot be viewed as a SimpleType is reported as not definitely-not-null,
        // rather than causing an error.
        SimpleType simpleType = TypeSystemUtils.asSimpleType(type);
        return (simpleType != null ? TypeSystemUtils.asDefinitelyNotNullType(simpleType) : null) != null;
    }

    @Override
    public void onObtainBounds() {
        BufferedImageStream stream = (BufferedImageStream) first;
        // Updates markLimit while holding the stream's own monitor, so the change does not
        // interleave with other code that synchronizes on the same stream.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public CapturedTypeConstructorMarker capturedTypeConstructorOf(CapturedTypeMarker type) {
        return TypeSystemUtils.capturedTypeConstructorOf(type);
    }

    @Override
    public boolean isClassTypeConstructor(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isClassTypeConstructor(constructor);
    }

    @Override
    public boolean isCapturedType(SimpleTypeMarker type) {
        SimpleType simpleType = TypeSystemUtils.asSimpleType(type);
        return (simpleType != null ? TypeSystemUtils.asCapturedType(this, simpleType) : null) != null;
    }

    @Override
    public SimpleType lowerBound(FlexibleType type) {
        return TypeSystemUtils.lowerBound(type);
    }

    @Override
    public TypeConstructor typeConstructor(SimpleTypeMarker type) {
        return TypeSystemUtils.typeConstructor(type);
    }

    /**
     * Finds or creates the B0_2 record for this view holder in the map kept in first. It stores
     * the info in field c and sets bit 8, the same bit that popFromLayoutStep(holder, 8) clears
     * when it reads c back.
     */
    public void addToPostLayout(q0_2 holder, ItemInfo info) {
        ArrayMapCompat layoutInfo = (ArrayMapCompat) first;
        B0_2 record = (B0_2) layoutInfo.getOrDefault(holder, null);
        if (record == null) {
            record = B0_2.a();
            layoutInfo.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    @Override
    public Collection supertypes(TypeConstructorMarker constructor) {
        return TypeSystemUtils.supertypes(constructor);
    }

    /**
     * Records enhancement info for one method of the class whose internal name is in first. The
     * block fills a FunctionEnhancementBuilder, and the result is stored in the signature map of
     * the SignatureEnhancementBuilder in second.
     */
    public void function(String name, Function1 block) {
        Map signatures = ((SignatureEnhancementBuilder) second).signatures;
        FunctionEnhancementBuilder builder = new FunctionEnhancementBuilder(this, name);
        // The block must run before anything is read from the builder, because it is what fills in
        // the parameters and the return type used below.
        block.invoke(builder);
        ArrayList parameters = builder.parameters;
        ArrayList parameterTypes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(parameters));
        for (Pair pair : (ArrayList<Pair>) parameters) {
            parameterTypes.add((String) pair.getFirst());
        }
        // A return type longer than one character is treated as a class name and wrapped as an
        // object descriptor, while a single character is kept as a primitive descriptor. Example:
        // "java/lang/Object" becomes "Ljava/lang/Object;", and "V" stays "V".
        String ret = (String) builder.returnType.first;
        String functionName = builder.functionName;
        String jvmDescriptor = new StringBuilder().append(functionName).append('(')
                .append(CollectionUtils.joinToString(parameterTypes, "", null, null, PrefixSeparatorFormatter.INSTANCE, 30))
                .append(')').append(ret.length() > 1 ? "L" + ret + ";" : ret).toString();
        String internalName = (String) first;
        // The key has the form internalName + "." + name(params)return. Because Map.put is used, a
        // second call with the same signature replaces the earlier entry.
        String signature = internalName + "." + jvmDescriptor;
        TypeEnhancementInfo returnInfo = (TypeEnhancementInfo) builder.returnType.second;
        // The parameter infos are collected in the same order as the parameter types in the
        // descriptor, so position i in the stored list belongs to parameter i.
        ArrayList parameterInfos = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(parameters));
        for (Pair pair : (ArrayList<Pair>) parameters) {
            parameterInfos.add((TypeEnhancementInfo) pair.getSecond());
        }
        signatures.put(signature, new PredefinedEnhancementInfo(returnInfo, parameterInfos));
    }

    @Override
    public void onError(Throwable th) {
        // Any failure reported to this callback is raised again as an IllegalStateException, with
        // the original failure as its cause.
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
    }

    /**
     * Finds the codeword stored for a row, or the closest non-null neighbour. The row must lie
     * within the bounding box's minY to maxY, because the first lookup does no bounds check.
     */
    public Codeword findNearestSlot(int row) {
        Codeword codeword = ((Codeword[]) second)[rowToIndex(row)];
        if (codeword != null) {
            return codeword;
        }
        // Searches outwards up to four slots, trying below before above at each distance. Example:
        // an empty slot at index 10 is followed by checks of 9, 11, 8, 12, 7, 13, 6 and 14, and
        // null is returned if all are empty.
        for (int offset = 1; offset < 5; offset++) {
            int below = rowToIndex(row) - offset;
            if (below >= 0) {
                Codeword candidate = ((Codeword[]) second)[below];
                if (candidate != null) {
                    return candidate;
                }
            }
            int above = rowToIndex(row) + offset;
            Codeword[] codewords = (Codeword[]) second;
            if (above < codewords.length) {
                Codeword candidate = codewords[above];
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Both arguments must be TypeConstructor instances, or an IllegalArgumentException is thrown
     * before any comparison takes place.
     */
    @Override
    public boolean areEqualTypeConstructors(TypeConstructorMarker c1, TypeConstructorMarker c2) {
        if (!(c1 instanceof TypeConstructor)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(c2 instanceof TypeConstructor)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!TypeSystemUtils.areEqualConstructors(c1, c2)) {
            TypeConstructor constructor1 = (TypeConstructor) c1;
            TypeConstructor constructor2 = (TypeConstructor) c2;
            // When the usual equality check fails, the EqualityAxioms in second get the next
            // chance to declare the two constructors equal.
            if (!((EqualityAxioms) second).areEqual(constructor1, constructor2)) {
                // The substitution map in first may be null, and then only the two earlier checks
                // apply. Otherwise a match in either direction is enough: c1 maps to c2, or c2
                // maps to c1.
                Map substitutions = (Map) first;
                if (substitutions != null) {
                    TypeConstructor substituted1 = (TypeConstructor) substitutions.get(constructor1);
                    TypeConstructor substituted2 = (TypeConstructor) substitutions.get(constructor2);
                    if (substituted1 != null && Intrinsics.areEqual(substituted1, constructor2)
                            || substituted2 != null && Intrinsics.areEqual(substituted2, constructor1)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Registers the bucket name in the ordered list in first when it is new, and returns the live
     * entry list stored for it in the map in second. Callers add to the returned list directly,
     * and the holder's monitor guards both collections.
     */
    public synchronized List getOrCreateEntries(String bucket) {
        if (!((ArrayList) first).contains(bucket)) {
            ((ArrayList) first).add(bucket);
        }
        List entries = (List) ((HashMap) second).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) second).put(bucket, entries);
        }
        return entries;
    }

    @Override
    public boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isAnyConstructor(constructor);
    }

    /**
     * Keeps one n_2 instance per lifecycle in the map in first, so repeated calls with the same
     * lifecycle return the same instance. Must be called on the main thread.
     */
    public com.bumptech.glide.n_2 getOrCreate(Context context, com.bumptech.glide.b_2 glide,
            androidx.lifecycle.q_2 lifecycle, g0_2 fragmentManager, boolean isParentVisible) {
        ThreadChecks.assertMainThread();
        ThreadChecks.assertMainThread();
        HashMap managers = (HashMap) first;
        com.bumptech.glide.n_2 manager = (com.bumptech.glide.n_2) managers.get(lifecycle);
        if (manager == null) {
            LifecycleWrapper wrapper = new LifecycleWrapper(lifecycle);
            FragmentTreeNode treeNode = new FragmentTreeNode(this, 20, fragmentManager);
            manager = new com.bumptech.glide.n_2(glide, wrapper, treeNode, context);
            managers.put(lifecycle, manager);
            // A LifecycleRemoval listener tied to this holder and this lifecycle is registered on
            // the wrapper, so the map entry can be dealt with when that lifecycle reports through
            // it.
            wrapper.addListener(new LifecycleRemoval(this, lifecycle));
            // manager.j() is called only when the instance is first created. An instance that
            // already exists is returned unchanged, whatever isParentVisible is.
            if (isParentVisible) {
                manager.j();
            }
        }
        return manager;
    }

    @Override
    public TypeProjection getArgumentOrNull(SimpleTypeMarker type, int index) {
        // Returns null for a negative index or one at or beyond the argument count, where
        // getArgument would be called without any check.
        if (index >= 0 && index < TypeSystemUtils.argumentsCount(type)) {
            return TypeSystemUtils.getArgument(type, index);
        }
        return null;
    }

    /**
     * Walks the buckets in the order they were registered by getOrCreateEntries. It collects each
     * resource class whose entry accepts the given data class, or a supertype of it, and which can
     * be assigned to the requested resource class.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList<>();
        for (String bucket : (ArrayList<String>) first) {
            List entries = (List) ((HashMap) second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (ResourceEntry entry : (List<ResourceEntry>) entries) {
                // The contains check keeps each resource class only once, in the order it was
                // first met, so one class listed under several buckets still appears a single
                // time.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !arrayList.contains(entry.resourceClass)) {
                    arrayList.add(entry.resourceClass);
                }
            }
        }
        return arrayList;
    }

    @Override
    public TypeParameterDescriptor getParameter(TypeConstructorMarker constructor, int index) {
        return TypeSystemUtils.getParameter(constructor, index);
    }

    public ArrayList getTagsForWorkSpecId(String id) {
        WorkTagQuery query = WorkTagQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // SQLite bind indexes start at 1, so index 1 is the only placeholder. A null id is bound
        // as SQL NULL, and "work_spec_id = NULL" matches no rows, so the result is empty.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        WorkDatabase database = (WorkDatabase) first;
        database.b();
        Cursor cursor = database.n(query, null);
        ArrayList tags;
        // The finally block closes the cursor and releases the query even when reading a row
        // throws. A tag column holding NULL is added to the list as a Java null.
        try {
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return tags;
    }

    /**
     * Accepts either a SimpleTypeMarker, whose arguments are counted, or an ArgumentList, whose
     * size is taken directly. Anything else throws, naming its Kotlin class in the message.
     */
    @Override
    public int argumentListSize(ArgumentListMarker list) {
        int size;
        if (list instanceof SimpleTypeMarker) {
            size = TypeSystemUtils.argumentsCount((TypeMarker) list);
        } else {
            if (!(list instanceof ArgumentList)) {
                throw new IllegalStateException("unknown type argument list type: " + list + ", "
                        + Reflection.getOrCreateKotlinClass(list.getClass()));
            }
            size = ((ArgumentList) list).size();
        }
        return size;
    }

    /**
     * Converts an absolute row to an index into the codeword array. Example: with minY 5, row 7
     * maps to index 2 and row 5 to index 0.
     */
    public int rowToIndex(int row) {
        return row - ((BoundingBox) first).minY;
    }

    @Override
    public CapturedTypeMarker asCapturedType(SimpleTypeMarker type) {
        return TypeSystemUtils.asCapturedType(this, type);
    }

    /**
     * Accepts x from 0 up to, but not including, the width. y must lie strictly between 0 and the
     * height, so a point on row 0 is rejected.
     */
    public boolean isValid(Point point) {
        float x = point.x;
        if (x >= 0.0f) {
            BitGrid image = (BitGrid) first;
            if (x < image.width) {
                float y = point.y;
                if (y > 0.0f && y < image.height) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public DynamicType asDynamicType(TypeMarker type) {
        return TypeSystemUtils.asDynamicType(type);
    }

    @Override
    public TypeMarker makeDefinitelyNotNullOrNotNull(TypeMarker type) {
        return TypeSystemUtils.makeDefinitelyNotNullOrNotNull(this, type);
    }

    /**
     * Posts to the Handler in second rather than calling the callback directly, so the
     * FontCallback in first runs on that Handler's thread. A result code of 0 delivers the
     * typeface, and any other code is passed on unchanged as the failure reason.
     */
    public void deliverResult(TypefaceResult result) {
        int resultCode = result.resultCode;
        Handler handler = (Handler) second;
        FontCallback callback = (FontCallback) first;
        if (resultCode == 0) {
            handler.post(new TypefaceRetrievedRunnable(20, callback, result.typeface, false));
        } else {
            handler.post(new FontFailedRunnable(resultCode, 6, callback));
        }
    }

    @Override
    public void checkStubTypeForInference(SimpleTypeMarker type) {
        TypeSystemUtils.checkStubTypeForInference(type);
    }

    /**
     * Returns and forgets the info stored under a flag. Flag 4 reads field b and flag 8 reads
     * field c, and it returns null when the holder has no record or the flag's bit is not set.
     */
    public ItemInfo popFromLayoutStep(q0_2 holder, int flag) {
        ArrayMapCompat layoutInfo = (ArrayMapCompat) first;
        int index = layoutInfo.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        B0_2 record = (B0_2) layoutInfo.valueAt(index);
        if (record != null) {
            int flags = record.a;
            if ((flags & flag) != 0) {
                // The flag's bit is cleared before the info is returned, so a second pop with the
                // same flag returns null until the info is stored again.
                int remaining = flags & ~flag;
                record.a = remaining;
                ItemInfo info;
                if (flag == 4) {
                    info = record.b;
                } else if (flag == 8) {
                    info = record.c;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // 12 is bit 4 plus bit 8. The record is dropped once neither bit remains, even if
                // other bits such as 1 are still set. Example: a record holding 12 keeps its entry
                // after popping 4 and is removed after popping 8.
                if ((remaining & 12) == 0) {
                    layoutInfo.removeAt(index);
                    record.a = 0;
                    record.b = null;
                    record.c = null;
                    // The record is cleared before being handed to B0_2.d.a, so no ItemInfo
                    // reference remains in it.
                    B0_2.d.a(record);
                }
                return info;
            }
        }
        return null;
    }

    /**
     * Takes the class-annotation extension from the class proto, treats a missing list as empty,
     * and turns each proto annotation into an annotation object. The AnnotationDeserializer in
     * second does the conversion, using the container's name resolver.
     */
    @Override
    public ArrayList loadClassAnnotations(ProtoContainer container) {
        GeneratedExtension extension = ((ExtensionProtocol) first).classAnnotation;
        List list = (List) container.classProto.getExtension(extension);
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Drops one user's interest in the lock for this key. The key must currently be in the map, or
     * Checks.checkNotNull fails. A count already below 1 throws instead of going negative.
     */
    public void release(String key) {
        WriteLock writeLock;
        synchronized (this) {
            Object value = ((HashMap) first).get(key);
            Checks.checkNotNull(value, "Argument must not be null");
            writeLock = (WriteLock) value;
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // Only the release that brings the count to zero removes the map entry. Example: a
            // count of 2 drops to 1 and the lock stays mapped, and the next release removes it.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) first).remove(key);
                // Verifies that the object taken out of the map is the one whose count was just
                // lowered, and throws if the entry had been swapped for another.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                // A lock that is no longer used is offered back to the LockPool, but only while
                // the pool holds fewer than 10. The pool's deque is synchronized on by itself,
                // apart from this holder's monitor.
                LockPool lockPool = (LockPool) second;
                synchronized ((ArrayDeque) lockPool.pool) {
                    if (((ArrayDeque) lockPool.pool).size() < 10) {
                        ((ArrayDeque) lockPool.pool).offer(removed);
                    }
                }
            }
        }
        // The unlock happens after the holder's monitor has been left, so no thread keeps the map
        // blocked while it unlocks.
        writeLock.lock.unlock();
    }

    @Override
    public List loadEnumEntryAnnotations(ProtoContainer container, ProtoEnumEntry proto) {
        List list = (List) proto.getExtension(((ExtensionProtocol) first).enumEntryAnnotation);
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Reverses acquire: the lock in second is released before the channel in first is closed. An
     * IOException is logged and not rethrown, so callers cannot tell whether the release worked.
     */
    public void releaseLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public int parametersCount(TypeConstructorMarker constructor) {
        return TypeSystemUtils.parametersCount(constructor);
    }

    /**
     * Clears bit 1 of the holder's record. A holder without a record is ignored.
     */
    public void removeFromDisappearedInLayout(q0_2 holder) {
        B0_2 record = (B0_2) ((ArrayMapCompat) first).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        record.a &= ~1;
    }

    @Override
    public boolean isDenotableType(SimpleTypeMarker type) {
        return TypeSystemUtils.isDenotable(TypeSystemUtils.typeConstructor(type));
    }

    /**
     * Searches the map in second from its last index down to the first slot whose value is this
     * very holder, compared with ==. That slot is overwritten with DELETED and the garbage flag is
     * set, so later access can compact the array. Only the first match found is marked.
     */
    public void removeViewHolder(q0_2 holder) {
        LongSparseArrayCompat oldChangedHolders = (LongSparseArrayCompat) second;
        int index = oldChangedHolders.size() - 1;
        while (index >= 0) {
            if (holder != oldChangedHolders.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = oldChangedHolders.values;
            Object value = values[index];
            Object deleted = LongSparseArrayCompat.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                oldChangedHolders.garbage = true;
            }
            break;
        }
        // Then removes the holder's record from the map in first, clears all of its fields and
        // hands it to B0_2.d.a. A holder with no record only goes through the step above.
        B0_2 record = (B0_2) ((ArrayMapCompat) first).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            B0_2.d.a(record);
        }
    }

    @Override
    public UnwrappedType asUnwrappedType(TypeMarker type) {
        return TypeSystemUtils.asUnwrappedType(type);
    }

    @Override
    public TypeVariance getProjectionVariance(TypeProjection projection) {
        return TypeSystemUtils.getProjectionVariance(projection);
    }

    // Counts colour transitions along the line between the two points.
    public int countTransitions(Point from, Point to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // For lines steeper than 45 degrees the x and y roles are swapped, so the loop always
        // steps one unit along the longer axis. The calls to image.get swap them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // This is Bresenham's line algorithm. error starts at -dx/2 and grows by dy at each step,
        // and y moves one step whenever it turns positive.
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        int transitions = 0;
        BitGrid image = (BitGrid) first;
        // The starting colour comes from the first pixel, which the loop then reads again, so that
        // first sample never counts as a transition. The loop stops before reaching toX, so the
        // end pixel is never sampled.
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int y = fromY;
        for (int x = fromX; x != toX; x += xStep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Returns early if y would step past toY. Example: from (0, 0) to (4, 1) samples
                // (0,0), (1,0), (2,0) and (3,1), and y moves to 1 at the third step when error
                // reaches 1.
                if (y == toY) {
                    return transitions;
                }
                y += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    @Override
    public TypeVariance getTypeParameterVariance(TypeParameterDescriptor parameter) {
        Variance variance = parameter.getVariance();
        return VarianceMapper.toTypeVariance(variance);
    }

    /**
     * For a flexible type this returns its lower bound, and otherwise the type viewed as a
     * SimpleType. If neither view exists, Intrinsics.checkNotNull throws.
     */
    @Override
    public SimpleType lowerBoundIfFlexible(TypeMarker type) {
        FlexibleType flexibleType = TypeSystemUtils.asFlexibleType(type);
        SimpleType simpleType;
        if (flexibleType != null) {
            simpleType = TypeSystemUtils.lowerBound(flexibleType);
            if (simpleType != null) {
                return simpleType;
            }
        }
        simpleType = TypeSystemUtils.asSimpleType(type);
        Intrinsics.checkNotNull(simpleType);
        return simpleType;
    }

    @Override
    public FlexibleType asFlexibleType(TypeMarker type) {
        return TypeSystemUtils.asFlexibleType(type);
    }

    @Override
    public boolean isMarkedNullable(SimpleTypeMarker type) {
        return TypeSystemUtils.isMarkedNullable(type);
    }

    /**
     * Reached once the surface request completes. result.code and a message are passed to d_2.f as
     * a check. The SurfaceTexture in first is then released, and the preview's
     * surfaceReleaseFuture is cleared so it no longer refers to the finished future.
     */
    @Override
    public void onSuccess(Object result) {
        com.bumptech.glide.d_2.f("Unexpected result from SurfaceRequest. Surface was provided twice.",
                ((SurfaceResult) result).code != 3);
        Logger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
        ((SurfaceTexture) first).release();
        TextureViewPreview preview = (TextureViewPreview) ((PreviewHolder) second).preview;
        if (preview.surfaceReleaseFuture != null) {
            preview.surfaceReleaseFuture = null;
        }
    }

    @Override
    public boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isIntegerLiteralTypeConstructor(constructor);
    }

    /**
     * Handles one click, with the kind chosen at construction deciding the meaning of first and
     * second. Kinds 2, 15, 16 and 17 have their own branches, and every other kind runs the
     * receipt-form default.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 2: {
                Badge badge = (Badge) first;
                boolean rewarded = badge.isRewarded();
                BaseBadgeDetailFragment fragment = (BadgeDetailFragment) second;
                // A rewarded badge opens its gift and any other badge opens its reward. In each
                // case the id must be non-null or Intrinsics.checkNotNull throws. The callback
                // must be a BadgeDetailActivity, or the cast fails.
                if (rewarded) {
                    BadgeDispatch callback = fragment.getBadgeCallback();
                    String giftId = badge.getGiftId();
                    Intrinsics.checkNotNull(giftId);
                    ((BadgeDetailActivity) callback).openGift(giftId);
                } else {
                    BadgeDispatch callback = fragment.getBadgeCallback();
                    Integer rewardId = badge.getRewardId();
                    Intrinsics.checkNotNull(rewardId);
                    int intValue = rewardId;
                    ((BadgeDetailActivity) callback).openReward(intValue);
                }
                return;
            }
            case 15: {
                HappeningsListFragment fragment = ((HappeningsAdapter) first).fragment;
                // A happening click or status click while the adapter has no fragment attached is
                // ignored.
                if (fragment != null) {
                    fragment.onHappeningSelected((HappeningItem) second);
                }
                return;
            }
            case 16: {
                InboxMessageAdapter adapter = (InboxMessageAdapter) first;
                SelectionMode selectionMode = adapter.selectionMode;
                SelectionMode normal = SelectionMode.NORMAL;
                // Any tap first puts the adapter back into NORMAL selection mode. It then flips
                // the tapped message's selected state and tells the list fragment, if one is
                // attached, that the selection changed.
                if (selectionMode != normal) {
                    adapter.selectionMode = normal;
                }
                InboxMessage message = (InboxMessage) second;
                message.setSelected(!message.isSelected());
                BaseInboxListFragment listFragment = adapter.listFragment;
                if (listFragment != null) {
                    listFragment.onSelectionChanged();
                }
                return;
            }
            case 17: {
                ReceiptApprovalStatusFragment fragment = ((ReceiptStatusAdapter) first).fragment;
                if (fragment != null) {
                    TransactionRecord record = (TransactionRecord) second;
                    NavController navController = FragmentNavigationKt.findNavController(fragment);
                    String transactionId = String.valueOf(record.getTransactionId());
                    Bundle bundle = new Bundle();
                    // The destination receives the transaction id as a string, together with
                    // isSaleReceipt set to true.
                    bundle.putString("transactionId", transactionId);
                    bundle.putBoolean("isSaleReceipt", true);
                    navController.navigate(2131427522, bundle, null, null);
                }
                return;
            }
            default: {
                NestedScrollView scrollView = ((FragmentReceiptFormBinding) first).scrollView;
                // Starts a 250 ms animated scroll to the top and marks the view model as scrolled
                // to the top at once, before the animation ends.
                scrollView.smoothScrollTo(0, 0, 250);
                ((ReceiptFormFragment) second).getViewModel().setScrolledToTop(true);
                return;
            }
        }
    }

    /**
     * Looks up the compile-time value extension on the property proto. A property without one
     * yields null, and otherwise the value is resolved against the expected type.
     */
    @Override
    public Object loadPropertyConstant(ContainerRef container, ProtoProperty proto, KotlinType expectedType) {
        ProtoAnnotationValue value = (ProtoAnnotationValue) ProtoExtensionResolver.getExtensionOrNull(proto,
                ((ExtensionProtocol) first).compileTimeValue);
        return value == null ? null
                : ((AnnotationDeserializer) second).resolveValue(expectedType, value, (NameResolver) container.nameResolver);
    }

    @Override
    public List loadPropertyBackingFieldAnnotations(ContainerRef container, ProtoProperty proto) {
        GeneratedExtension extension = ((ExtensionProtocol) first).propertyBackingFieldAnnotation;
        List list;
        // The backing-field extension in the protocol may itself be null, which gives an empty
        // result, the same as a property without annotations.
        if (extension != null) {
            list = (List) proto.getExtension(extension);
        } else {
            list = null;
        }
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public boolean isTypeParameterConstructor(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isTypeParameterConstructor(constructor);
    }

    @Override
    public TypeProjection projectionOf(CapturedTypeConstructor constructor) {
        return TypeSystemUtils.projectionOf(constructor);
    }

    @Override
    public void checkStubType(SimpleTypeMarker type) {
        TypeSystemUtils.checkStubType(type);
    }

    @Override
    public SimpleType asSimpleType(TypeMarker type) {
        return TypeSystemUtils.asSimpleType(type);
    }

    /**
     * Reads one flag value from the cache map, looked up by flag.b. If both d_2.g() and the named
     * debug flag are true, cache.a() is called on every lookup. Otherwise the map already stored
     * in cache.e is used.
     */
    @Override
    public Object e() {
        com.google.android.gms.internal.clearcut.d_2 flag = (com.google.android.gms.internal.clearcut.d_2) first;
        com.google.android.gms.internal.clearcut.b_2 cache = (com.google.android.gms.internal.clearcut.b_2) second;
        Map map;
        if (com.google.android.gms.internal.clearcut.d_2.g()
                && (Boolean) com.google.android.gms.internal.clearcut.d_2.c(
                        new FlagLookup("gms:phenotype:phenotype_flag:debug_disable_caching", 3))) {
            map = cache.a();
        } else {
            map = cache.e;
        }
        // When no map is stored yet, cache.e is checked again inside the cache.d lock. This way a
        // thread that waited on the lock does not call cache.a() a second time after another
        // thread has already stored a map.
        if (map == null) {
            synchronized (cache.d) {
                map = cache.e;
                if (map == null) {
                    HashMap loaded = cache.a();
                    map = loaded;
                    cache.e = loaded;
                }
            }
        }
        // A null map is replaced by an empty one, so a missing map or a missing key both give
        // null.
        return (String) (map == null ? Collections.emptyMap() : map).get(flag.b);
    }

    @Override
    public List loadExtensionReceiverParameterAnnotations(ContainerRef container, ProtoMessage proto,
            AnnotatedCallableKind kind) {
        boolean isFunction = proto instanceof ProtoFunction;
        List list = null;
        ExtensionProtocol protocol = (ExtensionProtocol) first;
        if (isFunction) {
            GeneratedExtension extension = protocol.functionExtensionReceiverAnnotation;
            if (extension != null) {
                list = (List) ((ProtoFunction) proto).getExtension(extension);
            }
        } else {
            if (!(proto instanceof ProtoProperty)) {
                throw new IllegalStateException("Unknown message: " + proto);
            }
            // With a property proto, only the property kinds and its getter and setter are
            // allowed, and they all share one receiver-annotation extension. Any other kind
            // throws.
            switch (kind) {
                case PROPERTY:
                case PROPERTY_GETTER:
                case PROPERTY_SETTER: {
                    GeneratedExtension extension = protocol.propertyExtensionReceiverAnnotation;
                    if (extension != null) {
                        list = (List) ((ProtoProperty) proto).getExtension(extension);
                    }
                    break;
                }
                default:
                    throw new IllegalStateException(
                            "Unsupported callable kind with property proto for receiver annotations: " + kind);
            }
        }
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public UnwrappedType createFlexibleType(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
        return TypeSystemUtils.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override
    public NewCapturedType captureArguments(SimpleTypeMarker type) {
        return TypeSystemUtils.captureArguments(this, type);
    }

    /**
     * Chooses a screen from the list's type name and, for the default branch, the item's own type.
     * fragmentCallback must already be set, or Kotlin's uninitialized-property exception is
     * thrown.
     */
    @Override
    public void onItemClick(HappeningItem item) {
        String typeName = ((HappeningList) first).getTypeName();
        HappeningType type = HappeningTypeParser.parse(typeName);
        int ordinal = type.ordinal();
        HomeFragment homeFragment = (HomeFragment) second;
        // Ordinal 1 of the parsed HappeningType opens the reward screen with the item's id. Every
        // other ordinal falls through to the checks on the item's type.
        switch (ordinal) {
            case 1: {
                MainNavigationListener fragmentCallback = homeFragment.fragmentCallback;
                if (fragmentCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                int id = item.getId();
                ((MainActivity) fragmentCallback).navigate(Screen.REWARD, String.valueOf(id));
                break;
            }
            default: {
                // For an item whose type is not NONE, only TENANT_NEWS and DINING_PROMOTIONS
                // navigate, to their store promotion screens, and any other type does nothing.
                // Because fragmentCallback is checked first, an unset callback throws even in that
                // case.
                if (item.getType() != HappeningType.NONE) {
                    MainNavigationListener fragmentCallback = homeFragment.fragmentCallback;
                    if (fragmentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    int id = item.getId();
                    HappeningType itemType = item.getType();
                    MainActivity activity = (MainActivity) fragmentCallback;
                    switch (itemType) {
                        case TENANT_NEWS:
                            activity.navigate(Screen.PROMOTION_TENANT_STORE, String.valueOf(id));
                            return;
                        case DINING_PROMOTIONS:
                            activity.navigate(Screen.PROMOTION_DINING_STORE, String.valueOf(id));
                            return;
                        default:
                            return;
                    }
                }
                // Only an item whose type is NONE reaches this point, and it opens the happenings
                // screen.
                MainNavigationListener fragmentCallback = homeFragment.fragmentCallback;
                if (fragmentCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                int id = item.getId();
                ((MainActivity) fragmentCallback).navigate(Screen.HAPPENINGS, String.valueOf(id));
                break;
            }
        }
    }

    /**
     * Unlike the container-based loaders, this one uses the name resolver passed in directly.
     */
    @Override
    public ArrayList loadTypeParameterAnnotations(ProtoTypeParameter proto, NameResolver nameResolver) {
        List list = (List) proto.getExtension(((ExtensionProtocol) first).typeParameterAnnotation);
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, nameResolver));
        }
        return result;
    }

    @Override
    public boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isCommonFinalClassConstructor(constructor);
    }

    @Override
    public SimpleType replaceConstructor(SimpleTypeMarker type, CapturedTypeConstructorMarker constructor) {
        return TypeSystemUtils.replaceConstructor(type, constructor);
    }

    @Override
    public boolean hasAnyConstructor(SimpleTypeMarker type) {
        return TypeSystemUtils.isAnyConstructor(TypeSystemUtils.typeConstructor(type));
    }

    @Override
    public boolean hasRecursiveBounds(TypeParameterDescriptor parameter, TypeConstructorMarker selfConstructor) {
        return TypeSystemUtils.hasRecursiveBounds(parameter, selfConstructor);
    }

    @Override
    public boolean isStarProjection(TypeProjection projection) {
        return TypeSystemUtils.isStarProjection(projection);
    }

    @Override
    public Set correspondingSupertypes(SimpleTypeMarker type) {
        return TypeSystemUtils.correspondingSupertypes(this, type);
    }

    @Override
    public boolean isNotNullTypeParameter(TypeMarker type) {
        return TypeSystemUtils.isTypeParameterConstructor(typeConstructorOf(type))
                && !TypeSystemUtils.isMarkedNullableType(type);
    }

    @Override
    public int argumentsCount(TypeMarker type) {
        return TypeSystemUtils.argumentsCount(type);
    }

    /**
     * The parameters named first and second hide the holder's fields of the same names inside this
     * method.
     */
    @Override
    public boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second) {
        return TypeSystemUtils.identicalArguments(first, second);
    }

    @Override
    public boolean isOldCapturedType(CapturedTypeMarker type) {
        return type instanceof CapturedType;
    }

    @Override
    public UnwrappedType getProjectedType(TypeProjection projection) {
        return TypeSystemUtils.getProjectedType(projection);
    }

    @Override
    public SimpleTypeMarker originalIfDefinitelyNotNullable(SimpleTypeMarker type) {
        // Unwraps a definitely-not-null type to its original. Any other type, or one whose
        // original is null, is returned unchanged.
        DefinitelyNotNullType definitelyNotNullType = TypeSystemUtils.asDefinitelyNotNullType(type);
        if (definitelyNotNullType != null) {
            SimpleType original = TypeSystemUtils.originalOf(definitelyNotNullType);
            if (original != null) {
                type = original;
            }
        }
        return type;
    }

    /**
     * When the stream recorded an IOException while decoding, the bitmap goes back to the pool
     * before the exception is rethrown, so a failed decode does not hold on to it.
     */
    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
        IOException exception = ((ExceptionCatchingStream) second).exception;
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            // sneakyThrow lets the IOException pass through a method that does not declare it. The
            // throw keyword tells the compiler that this path ends here.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public TypeConstructor typeConstructorOf(TypeMarker type) {
        // A type that is not simple uses the constructor of its lower bound.
        SimpleType simpleType = TypeSystemUtils.asSimpleType(type);
        // A type that is neither simple nor flexible makes lowerBoundIfFlexible throw.
        return TypeSystemUtils.typeConstructor(simpleType == null ? lowerBoundIfFlexible(type) : simpleType);
    }

    @Override
    public TypeProjection getArgumentAt(ArgumentListMarker list, int index) {
        TypeProjection projection;
        // The same two list forms as argumentListSize are accepted. The index is not checked here,
        // so an out-of-range index depends on the underlying list or TypeSystemUtils.
        if (list instanceof SimpleTypeMarker) {
            projection = TypeSystemUtils.getArgument((TypeMarker) list, index);
        } else {
            if (!(list instanceof ArgumentList)) {
                throw new IllegalStateException("unknown type argument list type: " + list + ", "
                        + Reflection.getOrCreateKotlinClass(list.getClass()));
            }
            Object argument = ((ArgumentList) list).get(index);
            projection = (TypeProjection) argument;
        }
        return projection;
    }

    @Override
    public TypeProjection getArgument(TypeMarker type, int index) {
        return TypeSystemUtils.getArgument(type, index);
    }

    @Override
    public SimpleType withNullability(SimpleTypeMarker type, boolean nullable) {
        return TypeSystemUtils.withNullability(type, nullable);
    }

    /**
     * Mirrors lowerBoundIfFlexible, taking the upper bound when the type is flexible.
     */
    @Override
    public SimpleType upperBoundIfFlexible(TypeMarker type) {
        FlexibleType flexibleType = TypeSystemUtils.asFlexibleType(type);
        SimpleType simpleType;
        if (flexibleType != null) {
            simpleType = TypeSystemUtils.upperBound(flexibleType);
            if (simpleType != null) {
                return simpleType;
            }
        }
        simpleType = TypeSystemUtils.asSimpleType(type);
        Intrinsics.checkNotNull(simpleType);
        return simpleType;
    }

    @Override
    public boolean isStubType(SimpleTypeMarker type) {
        return TypeSystemUtils.isStubType(type);
    }

    @Override
    public SimpleType upperBound(FlexibleType type) {
        return TypeSystemUtils.upperBound(type);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isNothingConstructor(constructor);
    }

    @Override
    public void checkFlexibleType(TypeMarker type) {
        TypeSystemUtils.asFlexibleType(type);
    }

    @Override
    public List loadPropertyDelegateFieldAnnotations(ContainerRef container, ProtoProperty proto) {
        GeneratedExtension extension = ((ExtensionProtocol) first).propertyDelegatedFieldAnnotation;
        List list;
        if (extension != null) {
            list = (List) proto.getExtension(extension);
        } else {
            list = null;
        }
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public void attachConstructor(SimpleTypeMarker type, TypeConstructorMarker constructor) {
    }

    @Override
    public boolean isRawType(TypeMarker type) {
        return type instanceof RawType;
    }

    @Override
    public ArgumentListMarker asArgumentList(SimpleTypeMarker type) {
        return TypeSystemUtils.asArgumentList(type);
    }

    @Override
    public String toString() {
        switch (kind) {
            // For kind 4 this prints one line per codeword slot: the index, then the codeword's
            // row number and value, or blanks for an empty slot. The index counts from 0, so index
            // 0 stands for the box's minY and not for row 0.
            case 4: {
                Formatter formatter = new Formatter();
                try {
                    int row = 0;
                    for (Codeword codeword : (Codeword[]) second) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", Integer.valueOf(row));
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(codeword.rowNumber),
                                    Integer.valueOf(codeword.value));
                        }
                        row++;
                    }
                    String string = formatter.toString();
                    formatter.close();
                    return string;
                } catch (Throwable th) {
                    try {
                        formatter.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
            }
            default:
                return super.toString();
        }
    }

    @Override
    public DefinitelyNotNullType asDefinitelyNotNullType(SimpleTypeMarker type) {
        return TypeSystemUtils.asDefinitelyNotNullType(type);
    }

    @Override
    public ArrayList loadTypeAnnotations(ProtoType proto, NameResolver nameResolver) {
        List list = (List) proto.getExtension(((ExtensionProtocol) first).typeAnnotation);
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, nameResolver));
        }
        return result;
    }

    @Override
    public List loadValueParameterAnnotations(ContainerRef container, ProtoMessage callableProto,
            AnnotatedCallableKind kind, int parameterIndex, ProtoValueParameter proto) {
        List list = (List) proto.getExtension(((ExtensionProtocol) first).parameterAnnotation);
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeMarker type) {
        return TypeSystemUtils.isProjectionNotNull(type);
    }

    @Override
    public boolean hasFlexibleNullability(UnwrappedType type) {
        // True when the two bounds differ in nullability. A non-flexible type uses the same simple
        // type for both bounds, so the result is false.
        return TypeSystemUtils.isMarkedNullable(upperBoundIfFlexible(type))
                != TypeSystemUtils.isMarkedNullable(lowerBoundIfFlexible(type));
    }

    @Override
    public Object loadAnnotationDefaultValue(ContainerRef container, ProtoProperty proto, KotlinType expectedType) {
        return null;
    }

    @Override
    public UnwrappedType lowerType(CapturedTypeMarker type) {
        return TypeSystemUtils.lowerType(type);
    }

    @Override
    public NewCapturedTypeConstructor newCapturedConstructorOf(CapturedTypeMarker type) {
        return TypeSystemUtils.newCapturedConstructorOf(type);
    }

    /**
     * An empty list throws and a one-element list returns that element unchanged. Otherwise every
     * type must be simple or flexible, or UnexpectedCaseException is thrown.
     */
    @Override
    public UnwrappedType intersectTypes(ArrayList types) {
        int size = types.size();
        if (size == 0) {
            throw new IllegalStateException("Expected some types");
        }
        UnwrappedType result;
        if (size != 1) {
            ArrayList lowerBounds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(types));
            Iterator iterator = types.iterator();
            boolean hasErrorType = false;
            boolean hasFlexibleType = false;
            while (iterator.hasNext()) {
                UnwrappedType type = (UnwrappedType) iterator.next();
                // hasErrorType stays true once set, but the loop keeps running, so a later type of
                // an unexpected kind still throws.
                hasErrorType = hasErrorType || TypeUtils.isError(type);
                SimpleType lowerBound;
                if (type instanceof SimpleType) {
                    lowerBound = (SimpleType) type;
                } else {
                    if (!(type instanceof FlexibleType)) {
                        throw new UnexpectedCaseException(6);
                    }
                    lowerBound = ((FlexibleType) type).lowerBound;
                    hasFlexibleType = true;
                }
                lowerBounds.add(lowerBound);
            }
            // If any error type is present, the result is a single error type describing the whole
            // list, and no intersection is attempted.
            if (hasErrorType) {
                result = ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
            } else {
                TypeIntersector intersector = TypeIntersector.INSTANCE;
                // Without flexible types the lower bounds are the inputs themselves. With any
                // flexible type, separate intersections of the lower and the upper bounds form a
                // new flexible type. Example: [A, B..C] gives flexible(intersect(A, B),
                // intersect(A, C)).
                if (!hasFlexibleType) {
                    result = intersector.intersect(lowerBounds);
                } else {
                    ArrayList upperBounds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(types));
                    Iterator upperIterator = types.iterator();
                    while (upperIterator.hasNext()) {
                        upperBounds.add(TypeUtils.upperIfFlexible((UnwrappedType) upperIterator.next()));
                    }
                    result = FlexibleTypes.create(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
                }
            }
        } else {
            result = (UnwrappedType) CollectionUtils.single(types);
        }
        return result;
    }

    @Override
    public boolean isDenotable(TypeConstructorMarker constructor) {
        return TypeSystemUtils.isDenotable(constructor);
    }

    /**
     * Chooses the annotation extension by proto kind: constructor, function, or property with its
     * getter or setter. Any other proto, or a property combined with any other callable kind,
     * throws.
     */
    @Override
    public List loadCallableAnnotations(ContainerRef container, ProtoMessage proto, AnnotatedCallableKind kind) {
        boolean isConstructor = proto instanceof ProtoConstructor;
        ExtensionProtocol protocol = (ExtensionProtocol) first;
        List list;
        if (isConstructor) {
            list = (List) ((ProtoConstructor) proto).getExtension(protocol.constructorAnnotation);
        } else if (proto instanceof ProtoFunction) {
            list = (List) ((ProtoFunction) proto).getExtension(protocol.functionAnnotation);
        } else {
            if (!(proto instanceof ProtoProperty)) {
                throw new IllegalStateException("Unknown message: " + proto);
            }
            switch (kind) {
                case PROPERTY:
                    list = (List) ((ProtoProperty) proto).getExtension(protocol.propertyAnnotation);
                    break;
                case PROPERTY_GETTER:
                    list = (List) ((ProtoProperty) proto).getExtension(protocol.propertyGetterAnnotation);
                    break;
                case PROPERTY_SETTER:
                    list = (List) ((ProtoProperty) proto).getExtension(protocol.propertySetterAnnotation);
                    break;
                default:
                    throw new IllegalStateException("Unsupported callable kind with property proto");
            }
        }
        Iterable annotations = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(annotations));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) annotations) {
            result.add(((AnnotationDeserializer) second).deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public SimpleType originalOf(DefinitelyNotNullType type) {
        return TypeSystemUtils.originalOf(type);
    }

    /**
     * Leaves first and second null, so only methods that never read them, such as accept's default
     * branch, cannot fail on such a holder.
     */
    public MultiTypeHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiTypeHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the holder used by areEqualTypeConstructors. The substitution map may be null, and
     * the kotlinTypeRefiner argument is not stored.
     */
    public MultiTypeHolder(HashMap substitutions, EqualityAxioms equalityAxioms, KotlinTypeRefiner kotlinTypeRefiner) {
        this.kind = 9;
        this.first = substitutions;
        this.second = equalityAxioms;
    }

    /**
     * Kind 11 prepares the two maps used by the layout-record methods, and kind 21 the bucket list
     * and map used by getOrCreateEntries and getResourceClasses. Every other kind gets the lock
     * map and LockPool used by release.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                first = new ArrayMapCompat();
                second = new LongSparseArrayCompat();
                return;
            case 21:
                first = new ArrayList<>();
                second = new HashMap<>();
                return;
            default:
                first = new HashMap<>();
                second = new LockPool(29);
                return;
        }
    }

    public MultiTypeHolder(RequestManagerFactory factory) {
        this.kind = 20;
        this.first = new HashMap<>();
        this.second = factory;
    }

    /**
     * Stores the database in first for getTagsForWorkSpecId, and a WorkTagInsertion built on the
     * same database in second.
     */
    public MultiTypeHolder(WorkDatabase database) {
        this.kind = 0;
        this.first = database;
        this.second = new WorkTagInsertion(database, 6);
        new WorkTagStatement(database, 20);
    }

    /**
     * The annotation loaders read first as an ExtensionProtocol and second as the
     * AnnotationDeserializer built here from the module and notFoundClasses.
     */
    public MultiTypeHolder(ProtoModuleDescriptor module, com.google.firebase.messaging.n_2 notFoundClasses,
            BuiltInsProtocol protocol) {
        this.kind = 14;
        this.first = protocol;
        this.second = new AnnotationDeserializer(module, notFoundClasses);
    }

    /**
     * Copies the box, so later changes to the caller's box do not move rowToIndex. There is one
     * codeword slot per row: minY 3 and maxY 7 give 5 slots.
     */
    public MultiTypeHolder(BoundingBox boundingBox) {
        this.kind = 4;
        this.first = new BoundingBox(boundingBox);
        this.second = new Codeword[boundingBox.maxY - boundingBox.minY + 1];
    }

    /**
     * Both arguments are checked for null before being stored, and each check fails with its own
     * message.
     */
    public MultiTypeHolder(SentryEnvelopeHeader header, Collection items) {
        this.kind = 19;
        Preconditions.requireNonNull(header, "SentryEnvelopeHeader is required.");
        this.first = header;
        Preconditions.requireNonNull(items, "SentryEnvelope items are required.");
        this.second = (Iterable) items;
    }

    /**
     * Building the CornerFinder can throw NotFoundException, and then no holder is created.
     */
    public MultiTypeHolder(BitGrid image) throws NotFoundException {
        this.kind = 24;
        this.first = image;
        this.second = new CornerFinder(image);
    }

    /**
     * Wraps a single envelope item in a one-element list, and builds the header from the event id
     * and SDK version with null as its third argument.
     */
    public MultiTypeHolder(io.sentry.protocol.t_2 eventId, io.sentry.protocol.r_2 sdkVersion, SentryEnvelopeItem item) {
        this.kind = 19;
        this.first = new SentryEnvelopeHeader(eventId, sdkVersion, null);
        ArrayList items = new ArrayList<>(1);
        items.add(item);
        this.second = items;
    }

    /**
     * Prepares the holder for function(): first is the internal class name placed before each
     * signature, and second is the builder whose signature map receives the entries.
     */
    public MultiTypeHolder(SignatureEnhancementBuilder builder, String className) {
        this.kind = 5;
        this.second = builder;
        this.first = className;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // passes through unchanged. Callers let T be inferred as RuntimeException, which the
        // compiler does not ask them to declare.
        throw (T) thrown;
    }
}
