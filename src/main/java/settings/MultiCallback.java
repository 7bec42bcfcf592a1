/*
 * Bundles many small callbacks into one class. The kind field picks which branch of accept runs,
 * and target holds the object that the branch or interface method casts and acts on. accept
 * handles UI events such as answering questions, closing dialogs, paging tutorials, filtering
 * shops and navigating. The other interface methods ignore kind and read target directly:
 * supertype collection, camera zoom limits, ContentInfo access, pager advancing, a settings fetch
 * that caches and publishes its result, and JSON serialization. An instance works only for the
 * methods whose cast matches its target; any other call fails with ClassCastException.
 */
package settings;

import accessibility.ViewCommand;

import app.core.AnalyticsTracker;

import analyticsevents.AnalyticsEvent;

import analyticsimpl.DefaultAnalyticsTracker;

import builtins.ClassMapper;

import camera2compat.CaptureSessionApi28;
import camera2compat.CharacteristicsCompat;
import camera2compat.HandlerExecutor;

import cameraconfig.FormSaver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import common.CommonUtils;

import config.ConfigCallback;

import rx.ClickConsumer;

import contentinfo.ContentInfoAccessor;

import controller.SettingsController;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import app.dialogs.SkipVehiclePaymentDialogArgs;

import eventbus.LiveEventBus;

import graph.NeighborProvider;

import http.HttpGetRequest;

import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonEncoderContext;

import kreflect.KotlinClass;

import kotlin.Unit;

import links.LinkUtils;

import navigation.ActionDirection;
import navigation.NavHandle;

import navutils.NavigationExtensions;

import network.HttpRequestFactory;

import questioncallbacks.MultipleChoiceCallback;
import questioncallbacks.SelectionCallback;

import questionsui.QuestionsScreenBinding;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.DialogWebViewBinding;
import com.weldavik.app.databinding.FragmentLoginBinding;
import com.weldavik.app.databinding.FragmentReceiptTutorialUsageBinding;
import com.weldavik.app.dialog.BottomPicker;
import com.weldavik.app.dialog.PopupAdsDialog;
import com.weldavik.app.dialog.PromptDialog;
import com.weldavik.app.dialog.SkipVehiclePaymentDialog;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.questions.base.BaseProfileQuestionActivity;
import com.weldavik.app.view.questions.base.BaseQuestionMultipleChoiceFragment;
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment;
import com.weldavik.app.view.questions.base.BaseQuestionsActivity;
import com.weldavik.app.view.questions.editSingleQuestion.EditSingleQuestionMultipleChoiceFragment;
import com.weldavik.app.view.questions.editSingleQuestion.EditSingleQuestionSelectionFragment;
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionActivity;
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionCompletedFragment;
import com.weldavik.app.view.receipt.approvalStatus.ReceiptImagePreviewFragment;
import com.weldavik.app.view.receipt.form.ReceiptShopListFragment;
import com.weldavik.app.view.receipt.scan.BraleVoActivity;
import com.weldavik.app.view.receipt.scan.BraleVoPreviewFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialActivity;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialReminderFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialUsageFragment;
import com.weldavik.app.view.register.PortalFragment;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.RegisterPasswordFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import receiptform.ShopListViewModel;

import bralevo.BraleVoCallback;

import receipttutorial.TutorialCallback;

import app.navigation2.RegisterCallback;

import scandirections.BraleVoDirection;

import settingsjson.SettingsJsonParser;

import sheets.SheetBehavior;

import app.feature.receipts.FavoriteAction;
import shared.PagerAccessibility;

import storage.SettingsCache;

import taskutil.TaskResults;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskSource;

import types.KotlinType;

import androidx.viewbinding.ViewBinding;

import viewutils.ViewUtils;

import zoom.ZoomHandler;

public final class MultiCallback implements TaskContinuation, ClickConsumer, ConfigCallback, ContentInfoAccessor, NeighborProvider, ViewCommand, ZoomHandler {
    // Selects which of the callbacks this instance acts as
    public final int kind;
    /**
     * Every method casts this to its own expected type. It is fixed at construction and never
     * reassigned, so one instance serves one role.
     */
    public final Object target;

    /**
     * Pairs a kind with a target without checking that they agree; a mismatch shows up only when a
     * method casts the target.
     */
    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {
    }

    /**
     * Dispatches on kind. Every branch except 19 expects a Unit click payload: a null obj throws
     * from checkNotNullParameter, and a non-Unit obj fails the cast. Kinds without a case, such as
     * 3, 13 or 23, fall to the default branch and run the RegisterPasswordFragment submit.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    BaseQuestionMultipleChoiceFragment fragment = (BaseQuestionMultipleChoiceFragment) this.target;
                    // With multiple selection the whole selected list is submitted; otherwise one
                    // item is answered. In both modes nothing happens while the selection is null.
                    // The answer callback must be a BaseProfileQuestionActivity, or the cast
                    // fails.
                    if (fragment.multipleSelection) {
                        MultipleChoiceCallback callback = fragment.getAnswerCallback();
                        List selectedItems = fragment.selectedItems;
                        if (selectedItems != null) {
                            ((BaseProfileQuestionActivity) callback).submitMultipleChoice(selectedItems);
                        }
                    } else {
                        MultipleChoiceCallback callback = fragment.getAnswerCallback();
                        SelectionItem selectedItem = fragment.selectedItem;
                        // The single item's value is parsed as an int, so a value of "3" answers
                        // with 3 and a null second argument; a non-numeric value throws
                        // NumberFormatException.
                        if (selectedItem != null) {
                            ((BaseProfileQuestionActivity) callback).getViewModel().answerQuestion(Integer.parseInt(selectedItem.getValue()), null);
                        }
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    BaseActivity activity = (BaseQuestionsActivity) this.target;
                    // Finds the nav controller by a fixed view id and shows a prompt anchored to
                    // the binding's rootLayout. It passes four string resources and an icon
                    // resource, and the trailing flag and number go through unchanged.
                    NavigationExtensions.showPromptDialog(NavigationExtensions.findNavControllerById(activity, 2131427998), ((QuestionsScreenBinding) activity.getBinding()).rootLayout, activity.getStringResource(2132017325), activity.getStringResource(2132017322),
                            activity.getStringResource(2132017324), activity.getStringResource(2132017323), 2131230863, false, 64);
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((EditSingleQuestionMultipleChoiceFragment) this.target).onConfirmClicked();
                return;
            case 5:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    BaseQuestionSelectionFragment fragment = (EditSingleQuestionSelectionFragment) this.target;
                    SelectionCallback fragmentCallback = fragment.fragmentCallback;
                    // An unset fragmentCallback makes this call throw
                    // UninitializedPropertyAccessException, so the following throw null is never
                    // reached; the same pattern guards each callback below.
                    if (fragmentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    SelectionItem selectedItem = fragment.selectedItem;
                    // Submits only when a main item is chosen; the child item is passed along
                    // without its own null check.
                    if (selectedItem != null) {
                        SelectionItem selectedChildItem = fragment.selectedChildItem;
                        ((BaseProfileQuestionActivity) fragmentCallback).submitSelection(selectedItem, selectedChildItem);
                    }
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((EditUnansweredQuestionActivity) this.target).getViewModel().skipQuestion();
                return;
            case 7:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    // Delegates to the helper below, which finishes the activity and then posts
                    // refresh events.
                    CompletionCallbackHolder.finish((EditUnansweredQuestionCompletedFragment) this.target);
                    return;
                }
            case 8:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BottomPicker) this.target).confirmSelection();
                return;
            case 9:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    PopupAdsDialog dialog = (PopupAdsDialog) this.target;
                    // The ad link is parsed and reformatted. When that yields null the click does
                    // nothing; otherwise the popup-ads event is logged with the link before
                    // onLinkOpened receives it.
                    String link = LinkUtils.format(LinkUtils.parse(dialog.popupAd.getLink()));
                    if (link != null) {
                        AnalyticsTracker tracker = (AnalyticsTracker) dialog.analyticsTracker.getValue();
                        AnalyticsEvent event = AnalyticsEvent.EVENT_GENERAL_POPUP_ADS;
                        ((DefaultAnalyticsTracker) tracker).logEvent(event, link);
                        dialog.onLinkOpened.invoke(link);
                    }
                    return;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    PromptDialog dialog = (PromptDialog) this.target;
                    // Reports FALSE under the dialog's result key, then dismisses with state loss
                    // allowed, so the dismissal still goes through after the host has saved its
                    // state.
                    NavigationExtensions.setNavigationResult(NavigationExtensions.findNavController(dialog), (String) dialog.resultKey.getValue(), Boolean.FALSE);
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            case 11:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    SkipVehiclePaymentDialog dialog = (SkipVehiclePaymentDialog) this.target;
                    NavHandle navController = NavigationExtensions.findNavController(dialog);
                    SkipVehiclePaymentDialogArgs args = (SkipVehiclePaymentDialogArgs) dialog.args.getValue();
                    Boolean skipped = Boolean.TRUE;
                    // Reports TRUE under the key taken from the dialog's arguments; this branch
                    // sets the result without dismissing the dialog.
                    NavigationExtensions.setNavigationResult(navController, args.resultKey, skipped);
                    return;
                }
            case 12:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    DialogWebViewBinding binding = (DialogWebViewBinding) this.target;
                    // Moves the web view forward only when its history has a forward entry;
                    // otherwise the click is ignored.
                    if (binding.webView.canGoForward()) {
                        binding.webView.goForward();
                    }
                    return;
                }
            case 15:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((SheetBehavior) this.target).setState(3);
                return;
            case 16:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((ReceiptImagePreviewFragment) this.target).onCloseClicked();
                return;
            case 19:
                {
                    // This branch receives the typed query text rather than Unit.
                    CharSequence query = (CharSequence) obj;
                    Intrinsics.checkNotNullParameter(query, "it");
                    ReceiptShopListFragment fragment = (ReceiptShopListFragment) this.target;
                    List shops = (List) ((ShopListViewModel) fragment.viewModel.getValue()).shops.getValue();
                    // Filtering depends on the view model's shop list. While that list is null the
                    // query is dropped; otherwise the query's string form, such as "caf", filters
                    // the list.
                    if (shops != null) {
                        fragment.filterShops(query.toString(), shops);
                    }
                    return;
                }
            case 22:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    BraleVoCallback fragmentCallback = ((BraleVoPreviewFragment) this.target).fragmentCallback;
                    if (fragmentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    // The callback must be the scan activity, which navigates with a new
                    // BraleVoDirection on each click.
                    BaseActivity.navigate((BraleVoActivity) fragmentCallback, new BraleVoDirection());
                    return;
                }
            case 25:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((ReceiptTutorialReminderFragment) this.target).onContinueClicked();
                return;
            case 26:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    ReceiptTutorialUsageFragment fragment = (ReceiptTutorialUsageFragment) this.target;
                    RecyclerView.Adapter adapter = ReceiptTutorialUsageFragment.requireBinding(fragment).viewPager.getAdapter();
                    // Decides between finishing and paging. With 3 pages and the pager on index 2,
                    // 2 equals 3 - 1, so the tutorial finishes; on index 0 the pager moves to 1.
                    // With no adapter the end check is skipped and the pager always advances.
                    if (adapter != null) {
                        int itemCount = adapter.getItemCount();
                        ViewBinding binding = fragment.binding;
                        // checkNotNull throws NullPointerException if the binding is null when the
                        // click arrives; the binding is read and checked again for each use below.
                        Intrinsics.checkNotNull(binding);
                        // On the last page the tutorial ends instead of paging further
                        if (((FragmentReceiptTutorialUsageBinding) binding).viewPager.getCurrentItem() == itemCount - 1) {
                            ReceiptTutorialFragment parentCallback = fragment.fragmentCallback;
                            if (parentCallback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                                throw null;
                            }
                            // Finishing goes through two callbacks: from the usage fragment to its
                            // parent tutorial fragment, then from there to the activity. Either
                            // one unset throws.
                            TutorialCallback activityCallback = parentCallback.fragmentCallback;
                            if (activityCallback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                                throw null;
                            }
                            ((ReceiptTutorialActivity) activityCallback).finishTutorial();
                            return;
                        }
                    }
                    ViewBinding currentBinding = fragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    FragmentReceiptTutorialUsageBinding usageBinding = (FragmentReceiptTutorialUsageBinding) currentBinding;
                    ViewBinding pageBinding = fragment.binding;
                    Intrinsics.checkNotNull(pageBinding);
                    // The next index is one past the current one, with no upper bound applied
                    // here.
                    int nextItem = ((FragmentReceiptTutorialUsageBinding) pageBinding).viewPager.getCurrentItem() + 1;
                    usageBinding.viewPager.setCurrentItem(nextItem);
                    return;
                }
            case 28:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    RegisterCallback fragmentCallback = ((PortalFragment) this.target).fragmentCallback;
                    if (fragmentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    // Navigates the registration activity along a fixed action id.
                    BaseActivity.navigate((RegisterActivity) fragmentCallback, new ActionDirection(2131427491));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((Unit) obj, "it");
                    RegisterPasswordFragment fragment = (RegisterPasswordFragment) this.target;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    DSMaterialButton nextButton = ((FragmentLoginBinding) binding).nextButton;
                    Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
                    // The keyboard is asked to close from the next button before the view model
                    // submits.
                    ViewUtils.hideKeyboard(nextButton);
                    fragment.getViewModel().submit();
                    return;
                }
        }
    }

    /** Closes the completed screen and asks the home and profile screens to refresh. */
    private static final class CompletionCallbackHolder {
        /**
         * Runs in a fixed order: the activity finishes first, then the home screen's channel gets
         * Boolean TRUE and the profile screen's channel gets Unit. Each channel key is a fixed
         * prefix plus the Kotlin class name from the reflection factory, so listeners must use
         * that same key and accept that payload type.
         */
        static void finish(EditUnansweredQuestionCompletedFragment fragment) {
            unanswered.CompletionCallback fragmentCallback = fragment.fragmentCallback;
            if (fragmentCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
            }
            ((EditUnansweredQuestionActivity) fragmentCallback).finish();
            ReflectionFactory factory = Reflection.factory;
            KotlinClass homeClass = factory.getOrCreateKotlinClass(HomeFragment.class);
            Boolean refresh = Boolean.TRUE;
            LiveEventBus.get("com.weldavik.app.refresh." + homeClass.getName()).post(refresh);
            KotlinClass profileClass = factory.getOrCreateKotlinClass(ProfileFragment.class);
            Unit unit = Unit.INSTANCE;
            LiveEventBus.get("com.weldavik.app.refresh." + profileClass.getName()).post(unit);
        }
    }

    @Override
    public Iterable collectSupertypes(Object obj) {
        // Treats obj as a class descriptor and lists the classes its direct supertypes point to.
        // Each supertype's declaration is replaced by its original, and declarations that are not
        // class descriptors are dropped. Each remaining class goes through the mapper, and the
        // unmapped class is kept when mapClass returns null. Supertypes A and T, where only A is a
        // class, give one element: mapClass(A), or A itself if that is null. Order follows
        // getSupertypes, and duplicates are kept.
        ClassifierDescriptor descriptor = (ClassDescriptor) obj;
        ClassMapper mapper = (ClassMapper) this.target;
        // Throws if the target is null, before any supertype is read.
        Intrinsics.checkNotNullParameter(mapper, "this$0");
        Collection supertypes = descriptor.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        ArrayList result = new ArrayList();
        for (Object element : (Iterable) supertypes) {
            KotlinType supertype = (KotlinType) element;
            ClassifierDescriptor classifier = supertype.getConstructor().getDeclarationDescriptor();
            ClassifierDescriptor original = classifier != null ? classifier.getOriginal() : null;
            ClassDescriptor classDescriptor = original instanceof ClassDescriptor ? (ClassDescriptor) original : null;
            ClassDescriptor mapped = classDescriptor != null ? mapper.mapClass(classDescriptor) : null;
            if (mapped == null) {
                mapped = classDescriptor;
            }
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    @Override
    public Rect getActiveArraySize() {
        // The sensor's active array rectangle must be present; a missing value makes
        // requireNonNull throw NullPointerException.
        Rect rect = (Rect) ((CharacteristicsCompat) this.target).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect);
        return rect;
    }

    @Override
    public float getMaxZoom() {
        Float f = (Float) ((CharacteristicsCompat) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Clamps the reported digital zoom to at least 1: a missing value gives 1.0, 0.5 gives
        // 1.0, and 4.0 stays 4.0. The maximum therefore never falls below getMinZoom.
        return f == null ? 1.0f : f.floatValue() < 1.0f ? 1.0f : f.floatValue();
    }

    @Override
    public int getSource2() {
        // These accessors assume a ContentInfo target, as set by the ContentInfo constructor;
        // android.view.ContentInfo exists from API 31.
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public float getMinZoom() {
        // A fixed 1.0, matching the floor applied in getMaxZoom.
        return 1.0f;
    }

    @Override
    public boolean advancePage(View page) {
        // The next index comes from the page view passed in, which must be a ViewPager2, while the
        // move is applied to the host pager held by the target.
        int currentItem = ((ViewPager2) page).getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) ((PagerAccessibility) this.target).host;
        // The host's c is called with the next index and true only when r is true; the method
        // returns true whether or not that call happens.
        if (pager.r) {
            pager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onConfigFailed(FormSaver result) {
    }

    @Override
    public PendingTask fetchSettings(Object obj) throws JSONException {
        // Builds and sends a GET request. On a readable response it parses the settings, caches
        // them, logs them, records the instance identifier and publishes the result.
        SettingsController controller = (SettingsController) this.target;
        FavoriteAction favoriteAction = (FavoriteAction) controller.spiCall;
        AppData appData = (AppData) controller.request;
        String action = (String) favoriteAction.url;
        FileWriter fileWriter = null;
        JSONObject jsonObject = null;
        try {
            // Query parameters come from the app data, and the URL is the action's url field.
            HashMap<String, String> queryParams = FavoriteAction.buildQueryParams(appData);
            HttpRequestFactory requestFactory = (HttpRequestFactory) favoriteAction.requestFactory;
            // getClass throws NullPointerException when the factory is null, before any request is
            // built.
            requestFactory.getClass();
            HttpGetRequest request = new HttpGetRequest();
            request.url = action;
            request.queryParams = queryParams;
            request.headers = new HashMap();
            ((HashMap) request.headers).put("User-Agent", "Crashlytics Android SDK/18.3.5");
            ((HashMap) request.headers).put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
            // App-specific headers are applied after the two default headers above.
            FavoriteAction.applyHeaders(request, appData);
            // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so the URL and query parameters are
            // logged only when those levels are enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Requesting settings from " + action, null);
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings query params were: " + queryParams, null);
            }
            // Only IOException is caught. It is logged and leaves jsonObject null, so nothing is
            // parsed, cached or published, and the method still returns a completed task.
            jsonObject = favoriteAction.handleResponse(request.execute());
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e);
        }
        if (jsonObject != null) {
            SettingsJsonParser parser = (SettingsJsonParser) controller.parser;
            SettingsData parsedSettingsJson = parser.parseSettingsJson(jsonObject);
            long expiresAt = parsedSettingsJson.expiresAt;
            SettingsCache settingsCache = (SettingsCache) controller.cache;
            Objects.requireNonNull(settingsCache);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                // The expiry computed by the parser is added to the JSON before writing. A parsed
                // expiresAt of 1000 is stored as expires_at 1000, and the later log line shows it
                // too. A failed write is logged and the load continues; closeOrLog runs in finally
                // either way.
                jsonObject.put("expires_at", expiresAt);
                fileWriter = new FileWriter((File) settingsCache.file);
                fileWriter.write(jsonObject.toString());
                fileWriter.flush();
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e2);
            } finally {
                CommonUtils.closeOrLog(fileWriter, "Failed to close settings writer.");
            }
            SettingsController.logSettings("Loaded settings: ", jsonObject);
            // The developer token is saved as the existing instance identifier in private
            // preferences (mode 0 is MODE_PRIVATE); apply commits asynchronously and reports no
            // failure.
            String instanceId = appData.developerToken;
            Context context = (Context) controller.context;
            SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            edit.putString("existing_instance_identifier", instanceId);
            edit.apply();
            ((AtomicReference) controller.settings).set(parsedSettingsJson);
            ((TaskSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(parsedSettingsJson);
        }
        // Returns a finished task holding null on success and failure alike. On success the
        // settings reference was set before the pending settings task got the same value, so code
        // woken by the task finds it already stored.
        return TaskResults.completed(null);
    }

    public String serialize(Object obj) {
        // Encodes obj as JSON into a string using the target's encoder config: encode, finish,
        // then flush. An IOException is swallowed, so the returned text holds whatever was written
        // before it, possibly nothing.
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            JsonEncoderContext encoderContext = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.encode(obj);
            encoderContext.finish();
            encoderContext.jsonWriter.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public String toString() {
        // Only kind 13 has its own text, wrapping the ContentInfo's string in ContentInfoCompat
        // braces; every other kind uses Object's default.
        switch (this.kind) {
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public MultiCallback(CameraCaptureSession cameraCaptureSession, Handler handler) {
        // Fixes kind 23. From API 28 the session is wrapped without the handler; below 28 the
        // handler is wrapped in a HandlerExecutor and kept with the session.
        this.kind = 23;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new CaptureSessionApi28(cameraCaptureSession, null);
        } else {
            this.target = new FavoriteAction(cameraCaptureSession, new HandlerExecutor(handler));
        }
    }

    public MultiCallback(ContentInfo contentInfo) {
        this.kind = 13;
        // Fixes kind 13 for the ContentInfo accessors and toString; a null contentInfo throws here
        // rather than at a later cast.
        Objects.requireNonNull(contentInfo);
        this.target = (ContentInfo) contentInfo;
    }
}
