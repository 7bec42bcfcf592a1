/*
 * Bundles many unrelated zero-argument callbacks into one class: each instance stores an integer
 * id, a target object and an argument, and invoke() switches on the id to cast target and arg to
 * the types that branch expects and run its action. Branches cover screen work such as opening
 * sections, screens and dialogs, inflating a binding and swapping views, as well as
 * navigation-state bookkeeping, listener removal, and descriptor or reflection work that builds
 * types, classes and constructors. Callers must pair each id with a target and arg of the right
 * runtime types, because every branch casts without checking and a mismatch throws
 * ClassCastException. Side-effect branches return Unit and the rest return the value they build.
 */
package app.bridge

import android.content.ComponentCallbacks
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.fragment.app.Fragment
import annotationsets.AnnotationList
import annotationtext.AnnotationEntryRenderers
import badgenav.BadgeLocationDestination
import app.rewards.BadgeStatus
import builtinsjvm.CloneableClassFactory
import builtinsjvm.CloneableMemberScope
import builtinsjvm.JvmBuiltInsHolder
import builtinsjvm.JvmBuiltInsSettings
import checker.RefinedTypeConstructor
import checker.TypeRefiner
import classids.classIdOf
import classlookup.findClassInModule
import com.weldavik.app.databinding.DialogFloorPlanBinding
import com.weldavik.app.databinding.ViewRewardOptionSelectorBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.badges.BadgeLocation
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.badges.BadgeDetailActivity
import com.weldavik.app.view.badges.BadgeLocationDetailFragment
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.happenings.HappeningsDetailFragment
import com.weldavik.app.widget.RedemptionOptionSelector
import deserialization.DeserializationComponents
import deserialized.DeserializedClass
import deserialized.DeserializedTypeAlias
import descriptors.AnnotatedDescriptor
import descriptors.ClassDesc
import descriptors.ClassKindValue
import descriptors.ConstructorDesc
import descriptors.FunctionDesc
import descriptors.ModalityKind
import dialogs.InfoDialog
import happenings.HappeningVenue
import happenings.VenueMapDestination
import holders.ContextHolder
import impl.ClassConstructor
import impl.DeclarationImpl
import impl.SyntheticClassDescriptor
import impl.TypeAliasBase
import impl.TypeAliasConstructor
import initparams.InitArgs
import injection.dependencyScope
import injectionkeys.DependencyQualifier
import inlineclasses.isInlineClass
import javaprimitive.PrimitiveTypeRef
import javaresolve.JavaComponents
import javaresolve.JavaPackageProvider
import javaresolve.JavaTypeResolver
import javastructure.JavaPackageElement
import jvmnames.jvmDescriptorOf
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lazyinit.InitOnce
import lazyjava.LazyJavaClass
import lazyjava.LazyPackageFragment
import lazyjava.LazyPackageView
import names.SimpleName
import navhelpers.findNavHandle
import navstate.NavEntry
import navstate.NavState
import pairs.ContextPair
import protobuf.EnumEntryProto
import protobuf.PropertyProto
import protometa.TypeContext
import qualifiers.QualifierDefaults
import reflectclasses.ReflectedClass
import reflecterrors.ReflectionResolutionError
import reflectimpl.MemberRenderers
import reflectimpl.ReflectFunction
import reflectimpl.ReflectType
import reflectimpl.SignatureMapper
import reflectimpl.TypeArgumentsLambda
import reflectlambdas.ArgumentTypeLambda
import reflectlambdas.ClassLookup
import resolvecontext.ResolverContext
import sections.SectionType
import services.AppService
import storage.DescriptorStorage
import types.DeferredType
import types.ProjectionVariance
import types.RefinableType
import types.TypeLambdas
import types.TypeSubstitution
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import windowinfo.InfoListener
import windowinfo.ListenerHandle

/**
 * Passes 0 to Lambda in every constructor and implements () -> Any?, so an instance can go
 * wherever a no-argument function or lazy initializer is expected; the id fixes which branch of
 * invoke runs.
 */
class PaymentWebViewClient : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch in invoke; ids 0 to 28 have their own branches and any other value falls
     * through to the type-alias constructor branch.
     */
    @JvmField
    val id: Int

    /**
     * Receiver of the branch's action, cast per branch; arg carries the second value the branch
     * needs.
     */
    @JvmField
    val target: Any?

    @JvmField
    val arg: Any?

    constructor(entry: NavEntry, state: NavState, fragment: Fragment) : super(0) {
        // Builds the id 13 callback from the navigation state and the fragment being cleared; only
        // state and fragment are kept.
        id = 13
        target = state
        arg = fragment
    }

    constructor(state: NavState, entry: NavEntry, flag: Boolean) : super(0) {
        // Builds the id 12 callback that completes one entry on the given state; the flag is not
        // kept.
        id = 12
        target = state
        arg = entry
    }

    constructor(target: Any?, id: Int, arg: Any?) : super(0) {
        // General form for every other id; the caller must match the types of target and arg to
        // the id.
        this.id = id
        this.target = target
        this.arg = arg
    }

    /**
     * Runs the branch chosen by id, casting target and arg to that branch's types; side-effect
     * branches return Unit so one Any? result type covers all of them.
     */
    override fun invoke(): Any? {
        return when (id) {
            // Opens the in-car parking section on the activity, passing arg as the string the
            // section receives.
            0 -> {
                (target as MainActivity).openSection(SectionType.IN_CAR_PARKING, arg as String)
                Unit
            }
            1 -> {
                // The host must be a BadgeDetailActivity or the cast throws; the badge state is
                // read from it for both copied fields.
                val activity = (target as BadgeLocationDetailFragment).requireHost() as BadgeDetailActivity
                val original = arg as BadgeLocation
                // Copies the location with the current badge id and enables check-in only when the
                // badge status is NORMAL and the location is not already checked; checked may be
                // null, which counts as not checked, e.g. status NORMAL with checked null gives
                // true, while checked true gives false.
                val location = original.copy(
                    badgeId = activity.badgeState().badge.id,
                    checkInEnabled = activity.badgeState().badge.status == BadgeStatus.NORMAL &&
                        original.checked != true
                )
                activity.openScreen(BadgeLocationDestination(location))
                Unit
            }
            2 -> {
                val host = (target as BadgeLocationDetailFragment).requireHost()
                // Reads the reward id from the badge in arg and hands it to the host activity to
                // open.
                val rewardId = (arg as Badge).rewardId
                (host as BadgeDetailActivity).openReward(rewardId)
                Unit
            }
            3 -> {
                val activity: BaseActivity = (target as BaseBadgeDetailFragment).requireHost() as BadgeDetailActivity
                val tnc = arg as String
                // The title comes from a string resource of the activity; arg supplies the text
                // shown as the dialog body.
                val title = activity.resString(2132017902)
                activity.openDialog(InfoDialog(title, tnc))
                Unit
            }
            4 -> {
                // Looks up the built-ins array type for arg's primitive kind and returns its
                // default type, so a primitive element type maps to its matching primitive array
                // type.
                val components = (target as ResolverContext).components as JavaComponents
                components.module.builtIns().primitiveArrayType((arg as PrimitiveTypeRef).kind).defaultType
            }
            5 -> {
                val registry = (target as ListenerHandle).registry
                val listener = arg as InfoListener
                // Removal and the emptiness check run under the registry lock so no concurrent add
                // can slip in between them; stopListening runs only when this call actually
                // removed the listener and left the collection empty, so removing an unknown
                // listener or removing twice does nothing.
                synchronized(registry.lock) {
                    // Stop listening once the last listener is gone.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.stopListening()
                    }
                }
                Unit
            }
            6 -> {
                // Resolves qualifier defaults from the descriptor's annotations; the lazy
                // qualifierDefaults is forced here, so it is computed on first use and the cached
                // value is used afterwards.
                val annotations = (arg as AnnotatedDescriptor).annotations
                val context = target as ResolverContext
                (context.components as JavaComponents).annotationResolver.extractDefaults(
                    (context.qualifierDefaults as Lazy<*>).value as QualifierDefaults,
                    annotations
                )
            }
            7 -> {
                val context = target as ResolverContext
                // Same defaults extraction as id 6, but arg is already an annotation list rather
                // than a descriptor carrying one.
                val annotations = arg as AnnotationList
                (context.components as JavaComponents).annotationResolver.extractDefaults(
                    (context.qualifierDefaults as Lazy<*>).value as QualifierDefaults,
                    annotations
                )
            }
            8 -> {
                // Creates a lazy package fragment for the Java package element in the provider's
                // context; each call builds a fresh fragment.
                val context = (target as JavaPackageProvider).context
                LazyPackageFragment(context, arg as JavaPackageElement)
            }
            9 -> {
                val finder = ((target as ResolverContext).components as JavaComponents).finder
                val packageName = (arg as LazyPackageView).javaPackage.fqName
                // No class names are known up front for any package.
                null
            }
            10 -> {
                // Navigates to the venue map for the happening's venue, passing its name, location
                // and map link.
                val navigation = findNavHandle(target as HappeningsDetailFragment)
                val venue = arg as HappeningVenue
                navigation.navigate(VenueMapDestination(venue.name(), venue.location(), venue.mapLink()))
                Unit
            }
            // Inflates the reward option selector layout with the context in target and attaches
            // it to the selector view in arg (attachToParent true), returning the binding.
            11 -> ViewRewardOptionSelectorBinding.inflate(
                LayoutInflater.from(target as Context),
                arg as RedemptionOptionSelector,
                true
            )
            12 -> {
                // Marks a single entry complete on the navigation state.
                val entry = arg as NavEntry
                (target as NavState).completeEntry(entry)
                Unit
            }
            13 -> {
                val state = target as NavState
                // Reads the current value of the transitions flow and marks each entry complete,
                // logging each one at verbose level when the FragmentManager tag allows it; with
                // no pending transitions nothing happens.
                for (entry in state.transitions.flow.value as Iterable<NavEntry>) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment ${arg as Fragment} viewmodel being cleared"
                        )
                    }
                    state.markTransitionComplete(entry)
                }
                Unit
            }
            14 -> {
                // Loads the compile-time constant of the property proto through the annotation
                // loader, using the holder's container as type context.
                val pair = (target as ContextHolder).context as ContextPair
                (pair.components as DeserializationComponents).annotationLoader
                    .loadConstant(arg as PropertyProto, pair.container as TypeContext)
            }
            // Delegates to the static lookup with the lookup object and the reflected class.
            15 -> ClassLookup.lookup(target as ClassLookup, arg as ReflectedClass)
            16 -> {
                // Loads the annotations of the enum entry in arg against this class's proto
                // container and copies them into a list.
                val deserializedClass = target as DeserializedClass
                val loader = (deserializedClass.context.components as DeserializationComponents).annotationLoader
                val entry = arg as EnumEntryProto
                loader.loadEntryAnnotations(deserializedClass.protoContainer, entry).toList()
            }
            17 -> {
                // Computes the deferred type at call time and only then refines it with the
                // refiner in target.
                val type = (arg as DeferredType).computation()
                (target as TypeRefiner).refine(type)
            }
            18 -> {
                // Refines each supertype with the refiner in arg; a null supertypes value yields
                // an empty list rather than throwing.
                val supertypes = (target as RefinedTypeConstructor).supertypes.value as List<RefinableType>?
                (supertypes ?: emptyList()).map { it.refine(arg as TypeRefiner) }
            }
            19 -> {
                // Creates the instance on the first call only; later calls keep the existing
                // instance and return Unit.
                val holder = target as InitOnce
                if (holder.instance == null) {
                    holder.instance = holder.create(arg as InitArgs)
                }
                Unit
            }
            // Gets the AppService from the dependency scope of the component callbacks, qualified
            // by arg.
            20 -> (target as ComponentCallbacks).dependencyScope()
                .get(null, AppService::class, arg as DependencyQualifier)
            21 -> {
                // Finds the single function or constructor in the container whose JVM signature
                // equals the function's stored signature; zero or several matches throw with a
                // listing of every candidate.
                val function = target as ReflectFunction
                val container = function.container
                val name = arg as String
                val signature = function.signature
                val members: Collection<FunctionDesc>
                val matching: List<FunctionDesc>
                // The name <init> marks a constructor lookup, so candidates come from the
                // constructors instead of the functions with that name.
                if (name == "<init>") {
                    members = container.constructors().toList()
                    matching = members.filter { member ->
                        val constructor = member as ConstructorDesc
                        // Only a primary constructor of an inline class gets its signature
                        // rewritten; secondary constructors and constructors of other classes
                        // compare their mapped signature directly.
                        val memberSignature = if (constructor.isPrimary()) {
                            if (isInlineClass(constructor.containingDeclaration)) {
                                // Inline class constructors are compiled to a static constructor-impl method.
                                val jvmSignature = SignatureMapper.map(constructor).asString()
                                if (!jvmSignature.startsWith("constructor-impl") || !jvmSignature.endsWith(")V")) {
                                    throw IllegalArgumentException("Invalid signature of $constructor: $jvmSignature")
                                }
                                // Drops the trailing V and appends the class's JVM descriptor in
                                // its place, so a signature ending in )V ends in ) followed by
                                // that descriptor.
                                jvmSignature.removeSuffix("V") +
                                    jvmDescriptorOf(classIdOf(constructor.containingDeclaration)!!.asString())
                            } else {
                                SignatureMapper.map(constructor).asString()
                            }
                        } else {
                            SignatureMapper.map(constructor).asString()
                        }
                        memberSignature == signature
                    }
                } else {
                    members = container.functionsNamed(SimpleName.identifier(name))
                    matching = members.filter { SignatureMapper.map(it).asString() == signature }
                }
                // Exactly one match is required; the message lists each candidate's description on
                // its own line, or says no members were found when the container had none.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = MemberRenderers.DESCRIBE)
                    throw ReflectionResolutionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                    )
                }
                matching.single()
            }
            22 -> {
                // Converts the Kotlin type's arguments into KTypeProjection values; an empty
                // argument list short-circuits to an empty list.
                val type = target as ReflectType
                val arguments = type.kotlinType.arguments()
                if (arguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    // Computed at most once per call and shared by every argument's Java type
                    // computation; PUBLICATION lets concurrent threads compute it but keeps the
                    // first published result.
                    val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION, TypeArgumentsLambda(type, 0))
                    arguments.mapIndexed { i, projection ->
                        if (projection.isStarProjection()) {
                            // Star projections map to KTypeProjection.STAR, which carries no type.
                            KTypeProjection.STAR
                        } else {
                            val argumentType = projection.type
                            // A Java type computation is attached only when arg is non-null;
                            // otherwise the argument's ReflectType gets null.
                            val javaType = if (arg == null) null else ArgumentTypeLambda(type, i, parameterizedTypes, 1)
                            val reflectType = ReflectType(argumentType, javaType)
                            // Maps each projection kind to the matching KVariance, e.g. an
                            // out-projected argument becomes KVariance.OUT with the wrapped type.
                            when (projection.projectionKind()) {
                                ProjectionVariance.INVARIANT -> KTypeProjection(KVariance.INVARIANT, reflectType)
                                ProjectionVariance.IN_VARIANCE -> KTypeProjection(KVariance.IN, reflectType)
                                ProjectionVariance.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, reflectType)
                            }
                        }
                    }
                }
            }
            23 -> {
                // Renders an annotation as text: @, the class's canonical name, then the map
                // entries rendered and joined with a comma and space inside parentheses, so an
                // empty map still ends in ().
                val builder = StringBuilder()
                builder.append('@')
                builder.append((target as Class<*>).canonicalName)
                (arg as Map<*, *>).entries.joinTo(
                    builder,
                    ", ",
                    "(",
                    ")",
                    transform = AnnotationEntryRenderers.ENTRY
                )
                builder.toString()
            }
            24 -> {
                // Hides the progress bar and shows the web view, so the view replaces the loading
                // indicator.
                val progressBar = (target as DialogFloorPlanBinding).progressBar
                progressBar.hide()
                val webView = arg as WebView
                webView.show()
                Unit
            }
            25 -> {
                // Builds the synthetic Cloneable interface: abstract, with Any as its only
                // supertype, placed in the container the factory provides for the module.
                val factory = target as CloneableClassFactory
                val module = factory.module
                val container = factory.containerProvider(module)
                val supertypes = listOf(module.builtIns().anyType())
                val storageManager = arg as DescriptorStorage
                val cloneable = SyntheticClassDescriptor(
                    container,
                    CloneableClassFactory.CLONEABLE_NAME,
                    ModalityKind.ABSTRACT,
                    ClassKindValue.INTERFACE,
                    supertypes,
                    storageManager
                )
                // Initialize runs before the descriptor is returned; it attaches a member scope
                // built on the same storage, passing an empty set and null for the remaining
                // arguments.
                cloneable.initialize(CloneableMemberScope(arg as DescriptorStorage, cloneable), emptySet(), null)
                cloneable
            }
            26 -> {
                // Creates JVM built-ins settings for the built-ins module on the storage in arg;
                // the settings source is a TypeLambdas instance over the same holder.
                val builtIns = target as JvmBuiltInsHolder
                val module = builtIns.builtInsModule
                val settingsSource = TypeLambdas(13, builtIns)
                JvmBuiltInsSettings(module, arg as DescriptorStorage, settingsSource)
            }
            27 -> {
                // Resolves the Cloneable class id in the settings' module and returns that class's
                // default type.
                val settings = target as JvmBuiltInsSettings
                val module = settings.moduleSettings().module
                val classId = CloneableClassFactory.CLONEABLE_CLASS_ID
                val lookupModule = settings.moduleSettings().module
                findClassInModule(
                    module,
                    classId,
                    com.google.firebase.messaging.n_2(arg as DescriptorStorage, lookupModule)
                ).defaultType
            }
            28 -> {
                // Makes a copy of the lazy Java class whose descriptor is arg, keeping the
                // containing declaration and source class of the original.
                val original = target as LazyJavaClass
                val outerContext = original.context
                val components = outerContext.components as JavaComponents
                // Rebuilds the resolver components for the copied class.
                val copiedComponents = JavaComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassFinder,
                    components.deserializedResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.propertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.moduleResolver
                )
                // The new context pairs the rebuilt components with the outer context's type
                // resolver and qualifier defaults source.
                val context = ResolverContext(
                    copiedComponents,
                    outerContext.typeResolver as JavaTypeResolver,
                    outerContext.qualifierDefaultsSource as Lazy<*>
                )
                val containingDeclaration = original.containingDeclaration
                LazyJavaClass(context, containingDeclaration, original.sourceClass, arg as ClassDesc)
            }
            else -> {
                // Builds a constructor of the type alias that wraps the class constructor in arg,
                // keeping its annotations and kind and taking the alias's source.
                val aliasConstructor = target as TypeAliasConstructor
                val storageManager = aliasConstructor.storageManager
                val constructor = arg as ClassConstructor
                val annotations = constructor.annotations
                val kind = constructor.kind
                val typeAlias = aliasConstructor.typeAlias
                val source = (typeAlias as DeclarationImpl).source
                val copy = TypeAliasConstructor(
                    storageManager,
                    aliasConstructor.typeAlias,
                    constructor,
                    aliasConstructor,
                    annotations,
                    kind,
                    source
                )
                val deserializedAlias = typeAlias as DeserializedTypeAlias
                // Without a class descriptor behind the alias there is no substitutor and the
                // branch returns null; otherwise the substitution comes from the alias's expanded
                // type.
                val substitutor = if (deserializedAlias.classDescriptorOrNull() == null) {
                    null
                } else {
                    TypeSubstitution.create(deserializedAlias.expandedType())
                }
                if (substitutor != null) {
                    // Receivers are rewritten through the substitutor; a missing dispatch receiver
                    // stays null and an empty context receiver list stays empty.
                    val dispatchReceiver = constructor.dispatchReceiverParameter?.substitute(substitutor)
                    val contextReceivers = constructor.contextReceiverParameters.map { it.substitute(substitutor) }
                    val aliasBase = typeAlias as TypeAliasBase
                    // Initializes the copy with the alias's own type parameters, the alias
                    // constructor's value parameters and return type, FINAL modality and the
                    // alias's visibility; returnType must be non-null here or the !! throws.
                    copy.initialize(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        aliasBase.declaredTypeParameters(),
                        aliasConstructor.valueParameters(),
                        aliasConstructor.returnType!!,
                        ModalityKind.FINAL,
                        aliasBase.visibility
                    )
                    copy
                } else {
                    null
                }
            }
        }
    }
}
