/*
 * Returns one service object for an Android component, chosen by an index fixed at construction.
 * invoke hands the stored owner to n0.a and calls a on the result with the Kotlin class of the
 * type that the index maps to. It returns the object as Object, so each caller casts it to the
 * type it asked for. Several indices name the same type, so different instances of this class can
 * each stand for the same dependency at different call sites.
 */
package app.bridge;

import H5.n0;

import android.content.ComponentCallbacks;

import app.api.ApiService;
import app.resources.ResourceProvider;
import app.service.AnalyticsService;
import app.service.BitmapEncoder;
import app.service.NotificationRepository;
import app.service.SessionRepository;
import app.service.SessionTimeoutService;
import app.storage.AppDataStore;
import app.theme.ColorsProvider;
import app.util.BitmapResizer;
import app.util.PreferencesStore;
import app.util.StorageService;

import crypto.AuthRepository;
import crypto.CryptoService;

import kotlin.jvm.internal.Reflection;

public final class KoinServiceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Any value outside 0 to 28, negatives included, falls to the default branch and asks for
     * ResourceProvider, the same type as index 8.
     */
    public final int index;
    /**
     * Stored for the object's whole life and passed to n0.a on every invoke; nothing is cached
     * here, so each invoke repeats the whole lookup.
     */
    public final ComponentCallbacks owner;

    public KoinServiceProvider(ComponentCallbacks owner, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.owner;
        // Index to type: 0, 15 and 27 NotificationRepository; 1 SessionTimeoutService; 2, 3, 14,
        // 16, 18 and 23 AuthRepository; 4, 5 and 28 StorageService; 6 and 19 BitmapResizer; 7 and
        // 17 PreferencesStore; 8 and default ResourceProvider; 9 CryptoService; 10
        // AnalyticsService; 11, 21 and 24 ColorsProvider; 12 and 13 BitmapEncoder; 20 and 26
        // SessionRepository; 22 AppDataStore; 25 ApiService.
        switch (this.index) {
            case 0:
                // Every branch has the same shape: the null arguments around the class are
                // identical throughout, and only the requested class differs, so a new index needs
                // only a new case with its class.
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null);
            case 1:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(SessionTimeoutService.class), null);
            case 2:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
            case 3:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
            case 4:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(StorageService.class), null);
            case 5:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(StorageService.class), null);
            case 6:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(BitmapResizer.class), null);
            case 7:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null);
            case 8:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
            case 9:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(CryptoService.class), null);
            case 10:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AnalyticsService.class), null);
            case 11:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ColorsProvider.class), null);
            case 12:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(BitmapEncoder.class), null);
            case 13:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(BitmapEncoder.class), null);
            case 14:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
            case 15:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null);
            case 16:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
            case 17:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null);
            case 18:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
            case 19:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(BitmapResizer.class), null);
            case 20:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null);
            case 21:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ColorsProvider.class), null);
            case 22:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AppDataStore.class), null);
            case 23:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
            case 24:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ColorsProvider.class), null);
            case 25:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ApiService.class), null);
            case 26:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null);
            case 27:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null);
            case 28:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(StorageService.class), null);
            default:
                return n0.a(componentCallbacks).a(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
        }
    }
}
