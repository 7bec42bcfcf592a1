/*
 * Routes many unrelated callback interfaces through one class: the constructor-chosen `tag` picks
 * the branch that each interface method runs, and `target` is cast to whatever that branch
 * expects, so a tag and target that don't match fail with a ClassCastException at call time.
 * `construct` builds objects reflectively, and `accept` forwards UI events to fragments, view
 * models and views. `onResponse` finishes an upload by deleting the sent queue rows and
 * rescheduling. The visitor methods read class metadata fields into a `MetadataTarget`.
 * `enhanceSignatures` drives `enhanceType` and `computeEnhancedType` to merge nullability and
 * mutability qualifiers from annotations, defaults and overridden members into Java member
 * signatures.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import annotations.AnnotationsList
import annotations.Annotated
import annotations.EmptyAnnotations
import auth.BioAuthCheckTask
import app.viewmodel.BioAuthViewModel
import app.viewmodel.SessionViewModel
import checker.ClassicTypeSystem
import checkout.CheckoutViewModel
import com.tormera.ui_utils.widget.DSTextView
import com.weldavik.app.databinding.ViewAnnouncementBinding
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.happenings.HappeningsDetailFragment
import com.weldavik.app.view.happenings.HappeningsListFragment
import com.weldavik.app.view.home.tutorial.AppTutorialActivity
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import com.weldavik.app.view.login.ResetPasswordFragment
import com.weldavik.app.view.rewards.reward.view.RedeemDialog
import com.weldavik.app.view.splash.LanguageFragment
import com.weldavik.app.view.store.base.BaseStoreFilterFragment
import com.weldavik.app.view.wallet.WalletEmptyFragment
import com.weldavik.app.widget.base.AppBar
import common.Checks
import concurrent.WorkerThreadFactory
import constants.ClassLiteral
import constructors.ObjectConstructor
import coroutines.CoroutineLauncher
import descriptorimpl.ValueParameter
import descriptors.CallableDescriptor
import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.MemberKind
import descriptors.PropertyDescriptor
import descriptors.UserDataDescriptor
import descriptorutils.SourceLookup
import di.ComponentContainer
import enhancement.EnhancementInfo
import enhancement.Mutability
import enhancement.NotNullTypeVariable
import enhancement.Nullability
import enhancement.NullabilityStatus
import enhancement.PredefinedEnhancements
import enhancement.SignatureParts
import enhancement.TypeEnhancer
import enhancement.TypeQualifiers
import enhancement.TypeSelectors
import app.lifecycle.observer.SingleUseValue
import rx.ClickConsumer
import app.home.announcement.HomeFragmentHandler
import javadescriptors.JavaCallable
import javadescriptors.JavaMethod
import javadescriptors.JavaProperty
import json.JsonException
import kotlinmetadata.MetadataKind
import kotlinmetadata.MetadataTarget
import kotlinmetadata.ProtoMetadataVisitor
import lambdas.IndexedLambda
import app.nav.AppLanguage
import lazyjava.EnhancementLambda
import lazyjava.LazyAnnotationDescriptor
import lazyjava.LazyJavaContainer
import mapping.CollectionMappings
import measurement.Callback
import measurement.DiagnosticLogger
import measurement.EventLogger
import measurement.EventManager
import measurement.EventSink
import measurement.MeasurementComponent
import metadata.ProtoType
import metadata.ProtoTypeTable
import names.ClassIdentifier
import names.ProtobufClassMetadata
import navigation.NavResultHelper
import protobuf.ProtoBufException
import qualifiers.AnnotationNames
import qualifiers.AnnotationPackages
import qualifiers.ApplicabilityType
import qualifiers.EnhancementMarker
import qualifiers.QualifierResolver
import signatures.ReportLevel
import qualifiers.ReportLevels
import reflection.ReflectionUtils
import resolve.PreferenceProperty
import app.rewards2.RewardButtonState
import app.rewards2.RewardDetailViewModel
import services.ServiceHolder
import tasks.ProtoHolder
import typemarkers.TypeVariance
import types.TypeSystemUtils
import types.VarianceMapper
import typesystem.TypeEnhancements
import typesystem.TypeRef
import typesystem.TypeSearch
import userdata.DescriptorKeys
import util.ContextUtils
import utils.DimenUtils
import util.JavaFieldUtils
import util.JvmDescriptors
import util.MapLauncher
import util.QualifierSelector
import util.SignatureUtils
import visitor.AnnotationArrayVisitor
import visitor.AnnotationVisitor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.LinkedHashSet

/**
 * Shared callback object; [tag] selects which behaviour each callback method runs and
 * [target] holds the object that behaviour works on.
 */
class TaggedAdapter(
    val tag: Int,
    val target: Any?
) : ClickConsumer, ObjectConstructor, AnnotationVisitor, EventSink, Callback {
    /**
     * Tag 19 keeps the logger as target for `onResponse`; the name argument is not stored.
     */
    constructor(service: DiagnosticLogger, name: String?) : this(19, service)
    /**
     * Tag 1 resolves the target from the container once, at construction time.
     */
    constructor(container: ComponentContainer) : this(1, container.get(ServiceHolder::class.java))
    /**
     * The target is derived from the tag by `createTarget`, so tags 28 and 29 get nested objects
     * and other tags an empty set.
     */
    constructor(tag: Int) : this(tag, createTarget(tag))
    /**
     * Tag 22 stores the type list built up front, which `typeAt` later indexes.
     */
    constructor(typeTable: ProtoTypeTable) : this(22, buildTypeList(typeTable))
    /**
     * With zero core threads and a SynchronousQueue, each submitted task goes to an idle thread or
     * a new one, up to Int.MAX_VALUE threads. Threads idle for 60 seconds are released.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        10,
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    )

    /**
     * The cast to Class<Nothing> is needed to satisfy EnumMap's enum-typed constructor from a
     * reflected Type.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun construct(): Any? {
        // Both branches read the target once, and the tag decides whether it is a Type or a
        // Constructor.
        val o = target
        val result: Any?
        when (tag) {
            7 -> {
                // Tag 7 expects a generic EnumMap type. For example, EnumMap<Color, String> yields
                // Color as the key class, and a raw EnumMap fails the ParameterizedType check.
                val enumMapType = o as Type
                if (enumMapType !is ParameterizedType) {
                    throw JsonException("Invalid EnumMap type: $enumMapType", 3)
                }
                val keyType = enumMapType.actualTypeArguments[0]
                // The key must be a concrete class; a type variable or wildcard key is rejected
                // with the same message.
                if (keyType !is Class<*>) {
                    throw JsonException("Invalid EnumMap type: $enumMapType", 3)
                }
                result = EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
            }

            else -> {
                // Every tag other than 7 treats the target as a no-argument constructor.
                val coVar = o as Constructor<*>
                result = try {
                    coVar.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.constructorToString(
                            coVar
                        ) + "' with no args", e
                    )
                } catch (e2: InvocationTargetException) {
                    // The exception raised inside the constructor is unwrapped, so the cause in
                    // the RuntimeException is the constructor's own exception and not the
                    // reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.constructorToString(
                            coVar
                        ) + "' with no args", e2.cause
                    )
                } catch (e3: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e3
                    )
                }
            }
        }
        return result
    }

    /**
     * Expects the layout that `createTarget(28)` produces: this adapter's target is a tag-29
     * adapter, whose target is a ProtoHolder. On any other layout the casts throw.
     */
    fun complete() {
        ((target as TaggedAdapter).target as ProtoHolder).setResult(null)
    }

    public override fun accept(it: Any) {
        val o = target
        when (tag) {
            0 -> {
                // Tag 0 reports false under the dialog's request key to its nav controller before
                // dismissing, so the caller receives a result even though the dialog closes
                // without redeeming.
                val dialog = o as RedeemDialog
                NavResultHelper.setResult(NavResultHelper.navController(dialog), dialog.args.requestKey, false)
                dialog.dismissAllowingStateLoss()
            }

            2 -> {
                // Tag 2 casts the input to a non-null Boolean, so a null input fails at the cast.
                val isLoggedIn = it as Boolean
                val rewardDetailViewModel = o as RewardDetailViewModel
                if (isLoggedIn) {
                    rewardDetailViewModel.loggedInEvent.l(SingleUseValue(true))
                    rewardDetailViewModel.onLoggedIn()
                } else {
                    rewardDetailViewModel.buttonState.l(RewardButtonState.LOGIN_REGISTER)
                }
            }

            3 -> {
                val fragment = o as HappeningsDetailFragment
                // Tag 3 does nothing while the location is still unset.
                val location = fragment.viewModel.location.value
                if (location != null) {
                    val context = fragment.requireContext()
                    MapLauncher.open(context, location, location)
                }
            }

            // Tag 4 wraps each loading flag in a SingleUseValue, so observers react to it once.
            4 -> (o as HappeningsListFragment).viewModel.loadingEvent.m(
                SingleUseValue(it as Boolean)
            )

            9 -> {
                // Tag 9 assumes the fragment's callback is the main activity and always switches
                // to Simplified Chinese.
                val callback = (o as LanguageFragment).fragmentCallback
                (callback as MainActivity).changeLanguage(AppLanguage.SIMPLIFIED_CHINESE)
            }

            11 -> HomeFragmentHandler.onAnnouncementClicked(o as ViewAnnouncementBinding)
            14 -> {
                val appTutorialActivity = o as AppTutorialActivity
                // Tag 14 advances the tutorial by one page. For example, current page 2 becomes 3.
                // A null current value fails the Number cast.
                val currentPage = appTutorialActivity.viewModel.currentPage
                currentPage.setValue((appTutorialActivity.viewModel.currentPage.value as Number).toInt() + 1)
            }

            // Tag 15 reapplies the filters with all three flags set.
            15 -> (o as BaseStoreFilterFragment).applyFilters(true, true, true)
            16 -> {
                val locale = it as Locale
                val dSTextView = o as DSTextView
                // Tag 16 re-renders the text for the new locale only when a numeric text id is
                // set. A non-Number id and the value -1 both leave the text unchanged.
                val textId = dSTextView.getTextId()
                if (textId is Number) {
                    val id = textId.toInt()
                    if (id != -1) {
                        // The text arguments are handed over as a single element of the format array.
                        dSTextView.text = DimenUtils.localizedString(
                            dSTextView.context,
                            locale,
                            id,
                            arrayOf<Any?>(dSTextView.getTextArgs())
                        )
                    }
                }
            }

            // Tag 20 replaces the checkout items with the incoming list.
            20 -> (o as CheckoutViewModel).items.setValue(it as List<*>)
            21 -> (o as WalletEmptyFragment).onActionClicked()
            23 -> (o as BaseInboxListFragment).refreshList()
            // Tag 24 accepts a nullable Boolean, so a null session state is still delivered as an
            // event.
            24 -> (o as SessionViewModel).sessionEvent.m(
                SingleUseValue(it as Boolean?)
            )

            25 -> {
                // Tag 25 starts the biometric check in the view model's coroutine scope only when
                // biometrics are available; otherwise it emits a one-shot no-biometric event.
                val hasBioAuth = it as Boolean
                val bioAuthViewModel = o as BioAuthViewModel
                if (hasBioAuth) {
                    CoroutineLauncher.launch(
                        bioAuthViewModel.viewModelScope,
                        null,
                        null,
                        BioAuthCheckTask(bioAuthViewModel, null),
                        3
                    )
                } else {
                    bioAuthViewModel.noBiometricEvent.l(SingleUseValue(Unit))
                }
            }

            26 -> {
                // Tag 26 stores the typed text as a String in the reset-password input.
                val charSequence = it as CharSequence
                (o as ResetPasswordFragment).viewModel.inputText.l(charSequence.toString())
            }

            else -> {
                // Every unlisted tag treats the target as an AppBar and reapplies its title id,
                // skipping when no id is set or the id is -1.
                val appBar = o as AppBar
                if (appBar.getTitleId() != null) {
                    val titleId = appBar.getTitleId()
                    if (titleId == null || titleId.toInt() != -1) {
                        appBar.setTitleId(appBar.getTitleId())
                    }
                }
            }
        }
    }

    public override fun onResponse(
        s: String?,
        i: Int,
        th: Throwable?,
        d: ByteArray?,
        m: MutableMap<String, MutableList<String?>?>?
    ) {
        // Must run on the worker thread, and the logger must be ready before any upload state is
        // read.
        val o = target as DiagnosticLogger
        o.worker().checkOnWorkerThread()
        o.ensureReady()
        try {
            // A null body counts as zero bytes. The body is used only for its size in the success
            // log.
            val bArr: ByteArray = d ?: ByteArray(0)
            // The row ids of the batch just sent are taken and cleared at once, so a later batch
            // cannot reuse them whatever the outcome.
            val list = o.pendingRowIds
            Checks.checkNotNull(list)
            val i2 = i
            o.pendingRowIds = null
            // Only HTTP 200 or 204 with no error counts as success. Any other code, or a throwable
            // with a success code, falls through to the retry path below.
            if (i2 == 200 || i2 == 204) {
                if (th == null) {
                    try {
                        o.uploadPrefs.lastSuccessTime.set(o.clock().currentTimeMillis())
                        // A success clears the failure timestamp, so later scheduling no longer
                        // treats the last attempt as failed.
                        o.uploadPrefs.lastFailureTime.set(0L)
                        o.scheduleNextUpload()
                        o.logger().verbose.log("Successful upload. Got network response. code, size", i2, bArr.size)
                        val c = o.queueStore
                        DiagnosticLogger.requireInitialized(c)
                        // All deletions of the sent rows share one transaction, which is marked
                        // successful only after the whole loop completes.
                        c.beginTransaction()
                        try {
                            for (y in list!!) {
                                try {
                                    val c2 = o.queueStore
                                    DiagnosticLogger.requireInitialized(c2)
                                    val longValue: Long = y
                                    c2.checkOnWorkerThread()
                                    c2.checkInitialized()
                                    val sQLiteDatabase = c2.database()
                                    val strArr = arrayOf(longValue.toString())
                                    try {
                                        // Each row id must delete exactly one row. Zero deleted
                                        // rows is reported as an SQLiteException so that it
                                        // follows the same path as a database failure.
                                        if (sQLiteDatabase.delete("queue", "rowid=?", strArr) != 1) {
                                            throw SQLiteException("Deleted fewer rows from queue than expected")
                                        }
                                    } catch (e: SQLiteException) {
                                        val handler = (c2.service as EventManager).logger
                                        EventManager.checkInitialized(handler)
                                        handler.error.log("Failed to delete a bundle in a queue table", e)
                                        // The error is logged here and rethrown so that the
                                        // per-row handler below can decide whether it is fatal.
                                        throw e
                                    }
                                } catch (e2: SQLiteException) {
                                    val skippable = o.skippableRowIds
                                    // A failing row is ignored only when its id is in the
                                    // skippable set. Any other failure ends the loop, skips
                                    // setTransactionSuccessful and reaches the outer catch.
                                    if (skippable == null || !skippable.contains(y)) {
                                        throw e2
                                    }
                                }
                            }
                            val c3 = o.queueStore
                            DiagnosticLogger.requireInitialized(c3)
                            c3.setTransactionSuccessful()
                        } finally {
                            val c4 = o.queueStore
                            DiagnosticLogger.requireInitialized(c4)
                            // The transaction is always ended, so a failure in the loop rolls back
                            // the deletions made so far.
                            c4.endTransaction()
                        }
                        o.skippableRowIds = null
                        val c5 = o.network
                        DiagnosticLogger.requireInitialized(c5)
                        // While connected and more rows wait, the next upload starts at once.
                        // Otherwise the scheduled time is reset to -1 and a new schedule is
                        // computed.
                        if (c5.isNetworkConnected() && o.hasPendingUploads()) {
                            o.upload()
                        } else {
                            o.scheduledUploadTime = -1L
                            o.scheduleNextUpload()
                        }
                        o.disabledUploadTime = 0L
                        // The finally block still runs after this return, so the uploading flag is
                        // cleared on every exit.
                        return
                    } catch (e3: SQLiteException) {
                        o.logger().error.log("Database error while trying to delete uploaded bundles", e3)
                        // A database failure after a successful upload records the
                        // elapsed-realtime stamp in disabledUploadTime and logs that uploads are
                        // disabled.
                        o.disabledUploadTime = o.clock().elapsedRealtime()
                        o.logger().verbose.log("Disable upload, time", o.disabledUploadTime)
                        return
                    }
                }
            }
            o.logger().verbose.log("Network upload failed. Will retry later. code, error", i2, th)
            o.uploadPrefs.lastFailureTime.set(o.clock().currentTimeMillis())
            // Status 503 and 429 also record a backoff time on top of the failure time.
            if (i2 == 503 || i2 == 429) {
                o.uploadPrefs.backoffTime.set(o.clock().currentTimeMillis())
            }
            val c7 = o.queueStore
            DiagnosticLogger.requireInitialized(c7)
            // The retry counts of the failed batch's rows are updated before the next upload is
            // scheduled.
            c7.updateRetryCounts(list)
            o.scheduleNextUpload()
        } finally {
            // Runs on success, failure and exception alike, so a new upload can always start
            // afterwards.
            o.uploading = false
            o.onUploadFinished()
        }
    }

    override fun visitEnd() {
    }

    /**
     * Only an empty or null name is accepted; any other name throws. The bundle is then logged as
     * an "_err" event under the "auto" origin with the current wall-clock time.
     */
    public override fun onEvent(targetOrigin: Bundle?, name: String?) {
        val empty = TextUtils.isEmpty(name)
        val eventLogger = target as EventLogger
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.logEvent(
            "auto",
            "_err",
            targetOrigin,
            true,
            true,
            (eventLogger.service as EventManager).clock.currentTimeMillis()
        )
    }

    public override fun visitClassLiteral(name: ProtobufClassMetadata?, value: ClassLiteral) {
    }

    public override fun visitEnum(
        name: ProtobufClassMetadata?,
        enumClassId: ClassIdentifier,
        enumEntryName: ProtobufClassMetadata
    ) {
    }

    public override fun visitAnnotation(classId: ClassIdentifier, name: ProtobufClassMetadata?): AnnotationVisitor? {
        return null
    }

    /**
     * Only the arrays named "d1" and "d2" get a visitor, with index 0 and 1 so the visitor can
     * tell them apart. All other arrays are skipped by returning null.
     */
    public override fun visitArray(name: ProtobufClassMetadata): AnnotationArrayVisitor? {
        val className = name.asString()
        if ("d1" == className) {
            return ProtoMetadataVisitor(this, 0)
        }
        return if ("d2" == className) {
            ProtoMetadataVisitor(this, 1)
        } else {
            null
        }
    }

    /**
     * Each known key is stored only when its value has the expected runtime type. Values of any
     * other type are ignored without error.
     */
    public override fun visit(name: ProtobufClassMetadata, value: Any?) {
        val className = name.asString()
        val metadataTarget = target as MetadataTarget
        if ("k" == className) {
            if (value is Int) {
                // An unrecognised kind id maps to UNKNOWN instead of failing.
                metadataTarget.kind = MetadataKind.byId().getOrElse(value) { MetadataKind.UNKNOWN }
            }
        } else if ("mv" == className) {
            if (value is IntArray) {
                metadataTarget.metadataVersion = value
            }
        } else if ("xs" == className) {
            if (value is String) {
                // An empty string leaves any earlier extra string in place.
                if (value.isNotEmpty()) {
                    metadataTarget.extraString = value
                }
            }
        } else if ("xi" == className) {
            if (value is Int) {
                metadataTarget.extraInt = value
            }
        } else if ("pn" == className && value is String && value.isNotEmpty()) {
            // A package name is accepted here but not stored.
        }
    }

    /**
     * Builds the signature context for one position, then gets the member's own type and the type
     * at the same position in each overridden member through `collector`, so all types are
     * compared position by position.
     */
    fun enhanceType(
        member: JavaCallable,
        annotated: Annotated?,
        isCovariant: Boolean,
        context: PreferenceProperty,
        applicabilityType: ApplicabilityType,
        info: EnhancementInfo?,
        ignoreDeclarationNullability: Boolean,
        collector: (CallableMember) -> TypeRef
    ): TypeRef? {
        // The final false is passed as the last SignatureParts argument; its meaning is not
        // visible from here.
        val signatureParts = SignatureParts(annotated, isCovariant, context, applicabilityType, false)
        val type = collector(member)
        val overriddenDescriptors = member.overriddenDescriptors()
        val overriddenTypes = overriddenDescriptors.map { collector(it) }
        return computeEnhancedType(signatureParts, type, overriddenTypes, info, ignoreDeclarationNullability)
    }

    /**
     * Flattens the type and each overridden type into indexed positions and computes one
     * TypeQualifiers per position from the member's own annotations and defaults, merged with the
     * overridden positions. The array is then handed to TypeEnhancer through a lambda.
     */
    fun computeEnhancedType(
        signatureParts: SignatureParts,
        type: TypeRef,
        overriddenTypes: List<TypeRef>,
        info: EnhancementInfo?,
        ignoreDeclarationNullability: Boolean
    ): TypeRef? {
        val indexedType = signatureParts.toIndexed(type)
        val indexedOverridden = overriddenTypes.map { signatureParts.toIndexed(it) }
        val context = signatureParts.containerContext
        val isCovariant = signatureParts.isCovariant
        // A covariant position whose overridden types differ only enhances the head type.
        val count = if (isCovariant && overriddenTypes.any { !context.components.typeChecker.equalTypes(type, it) }) {
            // Only index 0 gets qualifiers in this case, so type arguments of a covariant position
            // that differs from an overridden type keep their declared types.
            1
        } else {
            indexedType.size
        }
        val computedQualifiers = Array(count) { index ->
            val typeWithDefaults = indexedType[index]
            val typeSystem = ClassicTypeSystem.INSTANCE
            val typeContainer = signatureParts.typeContainer
            val typeParameter = typeWithDefaults.typeParameter
            val own: TypeQualifiers = run {
                // A position with no type whose type parameter is declared `in` gets no qualifiers
                // at all.
                if (typeWithDefaults.type == null) {
                    val variance = if (typeParameter != null) {
                        VarianceMapper.toTypeVariance(typeParameter.variance())
                    } else {
                        null
                    }
                    if (variance == TypeVariance.IN) {
                        return@run TypeQualifiers.NONE
                    }
                }
                // Only positions without a type parameter count as head types, and only head types
                // pick up the annotations of the containing declaration.
                val isHeadType = typeParameter == null
                var defaultAnnotations: Iterable<Any?> = emptyList()
                val markedType = typeWithDefaults.type
                var annotations: Iterable<Any?> = if (markedType != null) {
                    (markedType as TypeRef).annotations()
                } else {
                    defaultAnnotations
                }
                val classifier = if (markedType != null) typeSystem.typeParameterClassifier(markedType) else null
                val typeParameterForType = if (classifier != null) {
                    TypeSystemUtils.typeParameterDescriptor(classifier)
                } else {
                    null
                }
                val applicabilityType = signatureParts.applicabilityType
                val isTypeParameterBounds = applicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS
                if (isHeadType) {
                    if (typeContainer != null) {
                        val containerAnnotations = typeContainer.annotations()
                        if (containerAnnotations != null) {
                            defaultAnnotations = containerAnnotations
                        }
                    }
                    // Container annotations come first, so they are checked before the type's own
                    // annotations in both loops below.
                    annotations = defaultAnnotations.plus(annotations)
                }

                // Mutability only counts when all mutability annotations agree.
                var mutability: Mutability? = null
                for (annotation in annotations) {
                    val fqName = QualifierResolver.fqNameOf(annotation)
                    val candidate = if (AnnotationNames.readOnlyAnnotations.contains(fqName)) {
                        Mutability.READ_ONLY
                    } else if (AnnotationNames.mutableAnnotations.contains(fqName)) {
                        Mutability.MUTABLE
                    } else {
                        continue
                    }
                    // Example: READ_ONLY then READ_ONLY stays READ_ONLY, while READ_ONLY then
                    // MUTABLE clears mutability and stops scanning.
                    if (mutability == null || mutability == candidate) {
                        mutability = candidate
                    } else {
                        mutability = null
                        break
                    }
                }

                val resolver = context.components.qualifierResolver
                val isTypeUseAnnotation = EnhancementLambda(signatureParts, 5, typeWithDefaults)
                var nullability: NullabilityStatus? = null
                for (annotation in annotations) {
                    // An annotation is tried directly first. If that fails, its nickname is tried,
                    // and the result is marked warning-only when the report level is WARN. A level
                    // of IGNORE drops the nickname entirely.
                    var candidate = resolver.qualifiersFor(annotation, isTypeUseAnnotation.invoke(annotation) as Boolean)
                    if (candidate == null) {
                        val nickname = resolver.nicknameOf(annotation)
                        candidate = if (nickname != null) {
                            val level = resolver.reportLevelOf(annotation) ?: resolver.enhancementState.jsr305.globalLevel
                            if (level != ReportLevel.IGNORE) {
                                resolver.qualifiersFor(nickname, isTypeUseAnnotation.invoke(nickname) as Boolean)
                                    ?.copy(isForWarningOnly = level == ReportLevel.WARN)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Conflicts are settled by strength. A warning-only candidate never replaces a
                    // non-warning result, a non-warning candidate replaces a warning-only one, and
                    // two different qualifiers at the same strength cancel each other to null.
                    if (nullability != null) {
                        if (candidate == null || candidate == nullability) {
                            continue
                        }
                        val currentForWarning = nullability.isForWarningOnly
                        val candidateForWarning = candidate.isForWarningOnly
                        if (candidateForWarning && !currentForWarning) {
                            continue
                        }
                        if (candidateForWarning || !currentForWarning) {
                            nullability = null
                            break
                        }
                    }
                    nullability = candidate
                }
                // An explicit nullability annotation decides the result. Not-null on a
                // type-parameter type also marks it definitely not-null.
                if (nullability != null) {
                    val qualifier = nullability.qualifier
                    return@run TypeQualifiers(
                        qualifier,
                        mutability,
                        qualifier == Nullability.NOT_NULL && typeParameterForType != null,
                        nullability.isForWarningOnly
                    )
                }

                // Non-head positions outside type-parameter bounds always look up TYPE_USE
                // defaults instead of the member's applicability type.
                val defaultsType = if (!isHeadType && !isTypeParameterBounds) ApplicabilityType.TYPE_USE else applicabilityType
                val defaultsByType = typeWithDefaults.defaultQualifiers
                val defaultQualifiers = if (defaultsByType != null) defaultsByType.byType[defaultsType] else null
                val boundsNullability = if (typeParameterForType != null) {
                    SignatureParts.boundsNullability(typeParameterForType)
                } else {
                    null
                }
                // A type-parameter type whose bound carries nullability is forced to NOT_NULL.
                // Otherwise the default qualifiers for the position are used.
                var result = if (boundsNullability != null) {
                    boundsNullability.copy(qualifier = Nullability.NOT_NULL)
                } else if (defaultQualifiers != null) {
                    defaultQualifiers.nullabilityStatus
                } else {
                    null
                }
                val definitelyNotNull = boundsNullability?.qualifier == Nullability.NOT_NULL ||
                    typeParameterForType != null && defaultQualifiers != null && defaultQualifiers.definitelyNotNull
                var argumentNullability = if (typeParameter != null) SignatureParts.boundsNullability(typeParameter) else null
                if (argumentNullability != null && argumentNullability.qualifier == Nullability.NULLABLE) {
                    // Nullable from the argument's own bound becomes FORCE_FLEXIBILITY, so it
                    // loosens the type rather than making it nullable.
                    argumentNullability = argumentNullability.copy(qualifier = Nullability.FORCE_FLEXIBILITY)
                }
                if (argumentNullability != null) {
                    if (result != null) {
                        val resultForWarning = result.isForWarningOnly
                        val argumentForWarning = argumentNullability.isForWarningOnly
                        // The argument's bound wins over a warning-only result when it is not
                        // warning-only. When both share the same warning status, the qualifier
                        // later in Nullability's order is kept, and a warning-only argument never
                        // replaces a non-warning result.
                        if (!argumentForWarning || resultForWarning) {
                            if (argumentForWarning || !resultForWarning) {
                                if (argumentNullability.qualifier > result.qualifier) {
                                    result = argumentNullability
                                }
                            } else {
                                result = argumentNullability
                            }
                        }
                    } else {
                        result = argumentNullability
                    }
                }
                TypeQualifiers(result?.qualifier, mutability, definitelyNotNull, result != null && result.isForWarningOnly)
            }

            // Each overridden type at the same index gives its nullability, mutability and
            // definitely-not-null flag. Overridden types with fewer positions contribute nothing
            // here.
            val fromOverridden = indexedOverridden.mapNotNull { overriddenIndexed ->
                val overriddenType = overriddenIndexed.getOrNull(index)?.type
                if (overriddenType != null) {
                    val ownNullability = SignatureParts.nullabilityOf(overriddenType)
                    val nullabilityQualifier = if (ownNullability == null) {
                        // Nullability read from the type's enhancement instead of the type itself
                        // differs from `ownNullability`, so it is flagged warning-only below.
                        val enhancement = TypeEnhancements.enhancementOf(overriddenType as TypeRef)
                        if (enhancement != null) SignatureParts.nullabilityOf(enhancement) else null
                    } else {
                        ownNullability
                    }
                    val lowerName = SignatureParts.fqNameOf(typeSystem.lowerBound(overriddenType))
                    // A read-only collection lower bound makes the overridden position READ_ONLY,
                    // and a mutable upper bound makes it MUTABLE. Other types add no mutability.
                    val mutabilityQualifier = if (CollectionMappings.readOnlyToMutable.containsKey(lowerName)) {
                        Mutability.READ_ONLY
                    } else {
                        val upperName = SignatureParts.fqNameOf(typeSystem.upperBound(overriddenType))
                        if (CollectionMappings.mutableToReadOnly.containsKey(upperName)) Mutability.MUTABLE else null
                    }
                    val definitelyNotNull = typeSystem.isDefinitelyNotNull(overriddenType) ||
                        (overriddenType as TypeRef).unwrap() is NotNullTypeVariable
                    TypeQualifiers(nullabilityQualifier, mutabilityQualifier, definitelyNotNull, nullabilityQualifier != ownNullability)
                } else {
                    null
                }
            }
            val isCovariantHead = index == 0 && isCovariant
            // Only the first position of a vararg parameter counts as the vararg head.
            val isVarargHead = index == 0 && (typeContainer is ValueParameter && typeContainer.varargElementType != null)
            // The first selection ignores warning-only qualifiers on both sides. FORCE_FLEXIBILITY
            // from the member's own qualifiers skips selection and wins outright.
            val nullabilityFromOverridden = fromOverridden.mapNotNull {
                if (it.forWarningOnly) null else it.nullability
            }.toSet()
            val ownNullability = if (own.forWarningOnly) null else own.nullability
            val selectedNullability: Nullability? = if (ownNullability != Nullability.FORCE_FLEXIBILITY) {
                QualifierSelector.select(
                    nullabilityFromOverridden,
                    Nullability.NOT_NULL,
                    Nullability.NULLABLE,
                    ownNullability,
                    isCovariantHead
                )
            } else {
                Nullability.FORCE_FLEXIBILITY
            }
            // When the strict pass gives nothing, the selection is repeated with warning-only
            // qualifiers included.
            val mergedNullability: Nullability? = if (selectedNullability == null) {
                val allNullability = fromOverridden.mapNotNull { it.nullability }.toSet()
                if (own.nullability != Nullability.FORCE_FLEXIBILITY) {
                    QualifierSelector.select(
                        allNullability,
                        Nullability.NOT_NULL,
                        Nullability.NULLABLE,
                        own.nullability,
                        isCovariantHead
                    )
                } else {
                    Nullability.FORCE_FLEXIBILITY
                }
            } else {
                selectedNullability
            }
            val mergedMutability = QualifierSelector.select(
                fromOverridden.mapNotNull { it.mutability }.toSet(),
                Mutability.MUTABLE,
                Mutability.READ_ONLY,
                own.mutability,
                isCovariantHead
            )
            // Declared nullability is dropped entirely when requested, and a nullable result on a
            // vararg head is also dropped.
            val finalNullability = if (mergedNullability != null && !ignoreDeclarationNullability &&
                (!isVarargHead || mergedNullability != Nullability.NULLABLE)
            ) {
                mergedNullability
            } else {
                null
            }
            // Definitely-not-null survives only for a NOT_NULL result that the member itself or
            // some overridden type marks that way.
            val definitelyNotNull = finalNullability == Nullability.NOT_NULL &&
                (own.definitelyNotNull || fromOverridden.any { it.definitelyNotNull })
            TypeQualifiers(
                finalNullability,
                mergedMutability,
                definitelyNotNull,
                finalNullability != null && selectedNullability != mergedNullability
            )
        }
        val qualifiersLambda = EnhancementLambda(info, 4, computedQualifiers)
        return TypeEnhancer.enhance(type.unwrap(), qualifiersLambda, 0, signatureParts.skipRawTypeArguments)
            .enhancedType as TypeRef?
    }

    /**
     * Each member keeps its position in the result list. Members that need no change are returned
     * as the same descriptor, and the others are replaced by `descriptor.enhance` with the merged
     * types.
     */
    fun enhanceSignatures(context: PreferenceProperty, descriptors: Collection<CallableMember>): ArrayList<CallableDescriptor> {
        val result = ArrayList<CallableDescriptor>(descriptors.size)
        for (descriptor in descriptors) {
            val enhanced: CallableDescriptor = run enhance@{
                if (descriptor !is JavaCallable) {
                    return@enhance descriptor
                }
                // A fake override with exactly one overridden member is returned unchanged.
                if (descriptor.kind() == MemberKind.FAKE_OVERRIDE && descriptor.original().overriddenDescriptors().size == 1) {
                    return@enhance descriptor
                }
                val source = SourceLookup.find(descriptor)
                val annotations = if (source == null) {
                    descriptor.annotations()
                } else {
                    val container = if (source is LazyJavaContainer) source else null
                    val extraAnnotations = container?.extraAnnotations?.value
                    // Extra annotations from a lazy Java container are added after the member's
                    // own annotations. A combined set that turns out empty falls back to
                    // EmptyAnnotations.
                    if (extraAnnotations != null && !extraAnnotations.isEmpty()) {
                        val lazyAnnotations = extraAnnotations.map { LazyAnnotationDescriptor(context, it, true) }
                        val combined = descriptor.annotations().plus(lazyAnnotations)
                        if (combined.isEmpty()) EmptyAnnotations.INSTANCE else AnnotationsList(0, combined)
                    } else {
                        descriptor.annotations()
                    }
                }
                val memberContext = ContextUtils.withAnnotations(context, annotations)
                val getter = if (descriptor is JavaProperty) descriptor.getter else null
                // A non-default property getter supplies the parameters and return annotations in
                // place of the property itself.
                val annotationOwner: CallableDescriptor = if (getter != null && !getter.isDefault) getter else descriptor
                var receiverType = if (descriptor.extensionReceiverParameter() != null) {
                    val userDataHolder = if (annotationOwner is UserDataDescriptor) annotationOwner else null
                    val receiverParameter = if (userDataHolder != null) {
                        // The receiver is enhanced using the original receiver parameter stored in
                        // user data, when one exists, so its annotations apply.
                        userDataHolder.getUserData(JavaMethod.ORIGINAL_RECEIVER_KEY) as ValueParameter?
                    } else {
                        null
                    }
                    enhanceType(
                        descriptor,
                        receiverParameter,
                        false,
                        if (receiverParameter != null) {
                            ContextUtils.withAnnotations(memberContext, receiverParameter.annotations())
                        } else {
                            memberContext
                        },
                        ApplicabilityType.VALUE_PARAMETER,
                        null,
                        false,
                        TypeSelectors.RECEIVER_TYPE
                    )
                } else {
                    null
                }
                val method = if (descriptor is JavaMethod) descriptor else null
                val predefined = if (method != null) {
                    val signature = SignatureUtils.signature(
                        method.containingDeclaration() as ClassDescriptor,
                        JvmDescriptors.computeDescriptor(method)
                    )
                    // A predefined entry, looked up by class and JVM descriptor, supplies
                    // per-parameter and return info that override inference.
                    if (signature != null) PredefinedEnhancements.bySignature[signature] else null
                } else {
                    null
                }
                if (predefined != null) {
                    predefined.parameters.size
                    descriptor.valueParameters().size
                }
                val strictLevel = ReportLevels.forPackage.invoke(AnnotationPackages.DEFAULT)
                // Declaration nullability is ignored for parameters only when the default
                // package's level is STRICT and the member is flagged for strict nullability.
                val strictNullability = if (strictLevel == ReportLevel.STRICT) {
                    descriptor is UserDataDescriptor && descriptor.getUserData(JavaMethod.STRICT_NULLABILITY_KEY) == true
                } else {
                    false
                }
                val valueParameterTypes = annotationOwner.valueParameters().map { parameter ->
                    val parameterInfos = predefined?.parameters
                    // Parameters past the end of the predefined list get no predefined info.
                    val parameterInfo = if (parameterInfos != null) parameterInfos.getOrNull(parameter.index) else null
                    enhanceType(
                        descriptor,
                        parameter,
                        false,
                        if (parameter != null) {
                            ContextUtils.withAnnotations(memberContext, parameter.annotations())
                        } else {
                            memberContext
                        },
                        ApplicabilityType.VALUE_PARAMETER,
                        parameterInfo,
                        strictNullability,
                        IndexedLambda(20, parameter)
                    )
                }
                val property = if (descriptor is PropertyDescriptor) descriptor else null
                // Java fields are enhanced as FIELD and all other members as METHOD_RETURN_TYPE,
                // which changes which defaults apply.
                val returnApplicability = if (property != null && JavaFieldUtils.isJavaField(property)) {
                    ApplicabilityType.FIELD
                } else {
                    ApplicabilityType.METHOD_RETURN_TYPE
                }
                val returnInfo = predefined?.returnInfo
                var returnType = enhanceType(
                    descriptor,
                    annotationOwner,
                    true,
                    memberContext,
                    returnApplicability,
                    returnInfo,
                    false,
                    TypeSelectors.RETURN_TYPE
                )
                val originalReturnType = descriptor.returnType()!!
                val needsMarker = TypeSelectors.NEEDS_MARKER
                // The enhancement marker is attached when the return type, the receiver type or
                // any parameter type contains the NEEDS_MARKER selector's match.
                val userData = if (TypeSearch.contains(originalReturnType, needsMarker, null) ||
                    descriptor.extensionReceiverParameter()?.type?.let { TypeSearch.contains(it, needsMarker, null) } == true ||
                    descriptor.valueParameters().any { TypeSearch.contains(it.type, needsMarker, null) }
                ) {
                    Pair(DescriptorKeys.ENHANCEMENT_MARKER, EnhancementMarker())
                } else {
                    null
                }
                // When nothing changed and no marker is needed, the original descriptor is kept
                // instead of building a copy.
                if (receiverType == null && returnType == null && valueParameterTypes.all { it == null } && userData == null) {
                    return@enhance descriptor
                }
                if (receiverType == null) {
                    receiverType = descriptor.extensionReceiverParameter()?.type
                }
                // Positions that enhancement left null fall back to the declared parameter types,
                // so `enhance` always receives a full list.
                val finalParameterTypes = valueParameterTypes.mapIndexed { index, parameterType ->
                    parameterType ?: descriptor.valueParameters()[index].type
                }
                if (returnType == null) {
                    returnType = descriptor.returnType()!!
                }
                descriptor.enhance(receiverType, finalParameterTypes, returnType, userData)
            }
            result.add(enhanced)
        }
        return result
    }

    fun typeAt(index: Int): ProtoType? {
        // Valid only for tag 22; an index outside the built list throws.
        return (target as List<*>)[index] as ProtoType?
    }

    fun log(level: Int, message: String?, args: List<Any?>, isService: Boolean, isMonitored: Boolean) {
        val logger = ((target as MeasurementComponent).service as EventManager).logger
        EventManager.checkInitialized(logger)
        // Levels map as 1 debug, 2 error, 4 verbose and 5 warning, while 3 and any other value log
        // as info. Errors and warnings pick their service or unmonitored variant from the two
        // flags.
        val handler = when (level - 1) {
            0 -> logger.debug
            1 -> if (isService) logger.errorService else if (!isMonitored) logger.errorUnmonitored else logger.error
            3 -> logger.verbose
            4 -> if (isService) logger.warningService else if (!isMonitored) logger.warningUnmonitored else logger.warning
            else -> logger.info
        }

        // One to three arguments are forwarded. With zero or more than three, only the message is
        // logged and every argument is dropped.
        when (args.size) {
            1 -> handler.log(message, args[0])
            2 -> handler.log(message, args[0], args[1])
            3 -> handler.log(message, args[0], args[1], args[2])
            else -> handler.log(message)
        }
    }

    companion object {
        // Types from the first nullable index onwards are rebuilt as nullable.
        private fun buildTypeList(typeTable: ProtoTypeTable): List<ProtoType> {
            val argumentList = typeTable.typeList
            // The list is rewritten only when bit 1 of the flags is set; otherwise the original
            // list is returned as is.
            return if ((typeTable.flags and 1) == 1) {
                val firstNullable = typeTable.firstNullable
                val result = ArrayList<ProtoType>(argumentList.size)
                var i2 = 0
                for (item in argumentList) {
                    val index = i2 + 1
                    var arg = item
                    // Example: firstNullable 2 with four types leaves indices 0 and 1 as they are
                    // and rebuilds indices 2 and 3 with the nullable bit set.
                    if (i2 >= firstNullable) {
                        val transformed = ProtoType.newBuilder(arg)
                        transformed.bitField = transformed.bitField or 2
                        transformed.nullable = true
                        arg = transformed.buildPartial()
                        if (!arg.isInitialized()) {
                            // A rebuilt type that fails its initialization check aborts the whole
                            // list.
                            throw ProtoBufException(7, false)
                        }
                    }
                    result.add(arg)
                    i2 = index
                }
                result
            } else {
                argumentList
            }
        }

        private fun createTarget(i: Int): Any {
            // Tag 28 nests a tag-29 adapter, and tag 29 gets a ProtoHolder, which is the layout
            // `complete` relies on. Every other tag starts with an empty insertion-ordered set.
            return if (i == 28) {
                TaggedAdapter(29)
            } else if (i != 29) {
                LinkedHashSet<Any?>()
            } else {
                ProtoHolder()
            }
        }
    }
}
