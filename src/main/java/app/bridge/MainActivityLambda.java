/*
 * Holds three untyped captured objects and a selector, and works as one no-argument Kotlin
 * function. invoke() casts the captured objects to the types the chosen branch needs and then runs
 * that branch. The branches handle screen navigation, badge actions, certificate chain cleaning,
 * storing downloaded text, writing or removing a preference, class deserialization and finding a
 * generic Java supertype. Callers must pass objects of the exact types the branch expects. A wrong
 * type only fails, with ClassCastException, when invoke() runs. Branches return Unit unless they
 * build a value.
 */
package app.bridge;

import delegates.PreferenceDelegate;

import shared.CertificateChainCleaner;
import shared.PreferenceKeyBuilder;
import shared.PreferenceWriter;

import network.CertificateHolder;
import network.CertificateSupplier;
import network.ChainRequest;

import kotlin.Unit;

import app.lambda.ArrayUtils;
import app.lambda.CollectionSizes;

import app.error2.AppException;

import app.nav.Screen;

import app.navigation.InfoAction;

import app.reflect.ReflectUtils;

import app.rewards.ActionType;

import app.badges.ActionTypeSwitchMap;

import app.util.reflect.PropertyStoreBase;

import properties.PreferenceProperty;

import reflection.PreferenceKey;
import reflection.PreferenceType;

import descriptors.ClassContext;

import loading.ClassLoadingRequest;

import deserialization.ClassDeserializer;
import deserialization.ClassFileLoader;

import javatypes.JavaClassifierType;

import runtime.AuthRepository;
import runtime.RewardPredicate;
import runtime.TypeDescriptor;

import classifiers.ClassDescriptor;
import classifiers.ClassifierDescriptor;

import kotlin.jvm.functions.Function0;

import collections.ContentHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

import com.emarsys.core.util.FileDownloader;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class MainActivityLambda extends Lambda implements Function0 {
    // Selects which body invoke() runs
    public final int variant;
    public final Object payload;
    public final Object extra;
    public final Object target;

    /**
     * The argument order (target, payload, extra, selector) is not the field order. For example,
     * new MainActivityLambda(activity, Screen.INBOX, null, 0) opens the inbox with a null second
     * argument.
     */
    public MainActivityLambda(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.variant = i;
        this.target = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.extra;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (this.variant) {
            case 0:
                int navFlags = MainActivity.NAV_FLAGS;
                ((MainActivity) obj3).navigateToScreen((Screen) obj2, (String) obj);
                return unit;
            case 1:
                Badge badge = (Badge) obj3;
                ActionType actionType = badge.getActionType();
                // A null action type gives -1. Like any index outside 1 to 4, it matches no branch
                // below, so nothing happens.
                int actionIndex = actionType == null ? -1 : ActionTypeSwitchMap.$EnumSwitchMapping$0[actionType.ordinal()];
                String str = (String) obj;
                BaseBadgeDetailFragment baseBadgeDetailFragment = (BaseBadgeDetailFragment) obj2;
                // Index 1 opens an info screen labelled with the localized action label and
                // carrying the link string. Indices 3 and 4 both open the link with true, and
                // index 2 opens it with false.
                if (actionIndex == 1) {
                    ((BadgeDetailActivity) baseBadgeDetailFragment.getCallback()).navigateWithSharedElementMap(new InfoAction(ReflectUtils.currentLocaleName(badge.getActionLabel()), str));
                } else if (actionIndex != 2) {
                    if (actionIndex != 3) {
                        if (actionIndex == 4) {
                            ((BadgeDetailActivity) baseBadgeDetailFragment.getCallback()).openLink(str, true);
                        }
                    } else {
                        ((BadgeDetailActivity) baseBadgeDetailFragment.getCallback()).openLink(str, true);
                    }
                } else {
                    ((BadgeDetailActivity) baseBadgeDetailFragment.getCallback()).openLink(str, false);
                }
                return unit;
            case 2:
                // The holder's cleaner is optional. If it is missing, or if clean() returns null,
                // the original peer list is used unchanged.
                CertificateChainCleaner certificateChainCleaner = ((CertificateHolder) obj3).cleaner;
                List list = (List) obj2;
                List cleaned = certificateChainCleaner == null ? null : certificateChainCleaner.clean((String) obj, list);
                Iterable certificates = (Iterable) (cleaned != null ? cleaned : list);
                // The list is presized to the certificate count, and each entry is cast to
                // X509Certificate. A certificate of any other kind throws ClassCastException.
                ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOf(certificates));
                for (Certificate certificate : (Iterable<Certificate>) certificates) {
                    arrayList.add((X509Certificate) certificate);
                }
                return arrayList;
            case 3:
                CertificateChainCleaner certificateChainCleaner3 = ((CertificateHolder) obj3).cleaner;
                // Unlike branch 2, this branch needs a cleaner. A null cleaner throws
                // NullPointerException before any certificates are fetched. The chain is cleaned
                // for the request's host.
                Intrinsics.checkNotNull(certificateChainCleaner3);
                List peerCertificates = ((CertificateSupplier) obj2).getCertificates();
                return certificateChainCleaner3.clean(((ChainRequest) obj).request.host, peerCertificates);
            case 4:
                // The downloaded string replaces the holder's content only after the call returns.
                // If the download throws, the old content stays.
                String downLoadFromInputStream = ((FileDownloader) obj2).downLoadFromInputStream((String) obj);
                ((ContentHolder) obj3).content = downLoadFromInputStream;
                return unit;
            case 5:
                SharedPreferences sharedPreferences = PropertyStoreBase.sharedPreferences;
                // The static preferences must be set before any write. Without them this throws an
                // Error instead of silently losing the value.
                if (sharedPreferences == null) {
                    throw new Error("No preferences in PreferenceHolder instance. Add in Application class PreferenceHolder.setContext(applicationContext) or make PreferenceHolderApplication to be your project application class (android:name field in AndroidManifest).");
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                PreferenceProperty preferenceProperty = (PreferenceProperty) obj3;
                // The key joins the property's key name with the captured key. The value is
                // written by the property's declared type, and apply() queues the save.
                PreferenceWriter.write(edit, (PreferenceType) preferenceProperty.type, obj2, PreferenceKeyBuilder.buildKey((String) preferenceProperty.keyName, (PreferenceKey) obj));
                edit.apply();
                return unit;
            case 6:
                PreferenceKey preferenceKey = (PreferenceKey) obj;
                PreferenceDelegate preferenceDelegate = (PreferenceDelegate) obj3;
                // A null value removes the stored key instead of writing it. A non-null value is
                // written the same way as in branch 5.
                if (obj2 == null) {
                    SharedPreferences preferences = PropertyStoreBase.sharedPreferences;
                    if (preferences == null) {
                        throw new Error("No preferences in PreferenceHolder instance. Add in Application class PreferenceHolder.setContext(applicationContext) or make PreferenceHolderApplication to be your project application class (android:name field in AndroidManifest).");
                    }
                    preferences.edit().remove(PreferenceKeyBuilder.buildKey((String) preferenceDelegate.keyName, preferenceKey)).apply();
                } else {
                    SharedPreferences preferences = PropertyStoreBase.sharedPreferences;
                    if (preferences == null) {
                        throw new Error("No preferences in PreferenceHolder instance. Add in Application class PreferenceHolder.setContext(applicationContext) or make PreferenceHolderApplication to be your project application class (android:name field in AndroidManifest).");
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    String key = PreferenceKeyBuilder.buildKey((String) preferenceDelegate.keyName, preferenceKey);
                    PreferenceWriter.write(editor, (PreferenceType) preferenceDelegate.type, obj2, key);
                    editor.apply();
                }
                return unit;
            case 7:
                return ((ClassFileLoader) (ClassDeserializer) obj3).deserialize((ByteArrayInputStream) obj2, ((ClassContext) ((ClassLoadingRequest) obj).context.holder).descriptors);
            default:
                // The descriptor's class is mapped to a Java class. It is checked first against
                // the reflected class's direct superclass, then against its interfaces, so that
                // the generic form with its type arguments is returned.
                ClassifierDescriptor declarationDescriptor = ((JavaClassifierType) obj3).getTypeConstructor().getDeclarationDescriptor();
                if (declarationDescriptor instanceof ClassDescriptor) {
                    Class javaClass = RewardPredicate.toJavaClass((ClassDescriptor) declarationDescriptor);
                    TypeDescriptor typeDescriptor = (TypeDescriptor) obj2;
                    if (javaClass == null) {
                        throw new AppException("Unsupported superclass of " + typeDescriptor + ": " + declarationDescriptor);
                    }
                    AuthRepository authRepository = (AuthRepository) obj;
                    // For example, a class that extends Base<String> returns Base<String>, not the
                    // raw Base.
                    if (Intrinsics.areEqual(authRepository.javaClass.getSuperclass(), javaClass)) {
                        Type genericSuperclass = authRepository.javaClass.getGenericSuperclass();
                        Intrinsics.checkNotNull(genericSuperclass);
                        return genericSuperclass;
                    }
                    Class repositoryClass = authRepository.javaClass;
                    Class[] interfaces = repositoryClass.getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "getInterfaces(...)");
                    // getInterfaces() and getGenericInterfaces() list interfaces in the same
                    // declaration order. An index found in one therefore picks the matching
                    // generic entry in the other.
                    int indexOf = ArrayUtils.indexOf(javaClass, interfaces);
                    if (indexOf < 0) {
                        throw new AppException("No superclass of " + typeDescriptor + " in Java reflection for " + declarationDescriptor);
                    }
                    Type genericInterface = repositoryClass.getGenericInterfaces()[indexOf];
                    Intrinsics.checkNotNull(genericInterface);
                    return genericInterface;
                }
                // Any classifier that is not a class descriptor ends here with an AppException.
                throw new AppException("Supertype not a class: " + declarationDescriptor);
        }
    }
}
