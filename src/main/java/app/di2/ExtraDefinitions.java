/*
 * Builds view models on request. One class acts as several two-argument lambdas, and the int fixed
 * at construction chooses which view model an instance creates. Each call receives a scope and a
 * parameter holder and checks that both are non-null. It then asks the scope for each constructor
 * dependency by Kotlin class, with null qualifier and null parameters, in constructor argument
 * order. The parameter holder is checked but never read, and every call returns a new view model.
 */
package app.di2;

import app.coroutine.CheckoutRepository;
import app.continuation2.ProfileRepository;
import app.api2.PrintRepository;
import app.answer.QuizRepository;
import app.data.coroutine.RemoteDataSource;
import app.contact.SyncTarget;
import app.item.QuizViewModel;
import app.ui3.PrintViewModel;
import app.viewmodel.FormViewModel;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.ReportViewModel;
import app.viewmodel.SettingsViewModel;
import checkout.CheckoutInitialViewModel;
import checkout.CheckoutViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import mapping.ItemMapper;
import core.PreferencesStore;
import repository.SessionRepository;
import crypto.AuthRepository;
import resources.ResourceProvider;

public final class ExtraDefinitions extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 6 pick fixed branches, and every other value, negatives
     * included, falls to the default.
     */
    public final int getArgCount;

    /**
     * argCount goes to Lambda as the arity and plays no part in choosing the result; getArgCount
     * alone is the selector.
     */
    public ExtraDefinitions(int argCount, int getArgCount) {
        super(argCount);
        this.getArgCount = getArgCount;
    }

    /**
     * The arguments are cast before they are checked, so a wrong type throws ClassCastException at
     * once, while a null passes the cast and then fails its checkNotNullParameter call.
     */
    @Override
    public final Object invoke(Object scope, Object parametersHolder) {
        // Declared once and reassigned inside each branch, since only one branch runs per call.
        Scope viewModel;
        ParametersHolder it;
        switch (this.getArgCount) {
            case 0:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The lookups are evaluated left to right, so ProfileRepository is resolved before
                // ItemMapper and ResourceProvider; if any lookup throws, the later ones are
                // skipped and no view model is built.
                return new ItemListViewModel((ProfileRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null), (ItemMapper)viewModel.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null), (ResourceProvider)viewModel.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null));
            case 1:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // No dependencies: after the null checks the scope is not queried at all.
                return new FormViewModel();
            case 2:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new SettingsViewModel((RemoteDataSource)viewModel.get(null, Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null), (SessionRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null));
            case 3:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Four lookups in constructor order, each through the same scope passed to this
                // call.
                return new CheckoutViewModel((CheckoutRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(CheckoutRepository.class), null), (PreferencesStore)viewModel.get(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null), (AuthRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null), (ItemMapper)viewModel.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null));
            case 4:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Like selector 1, takes nothing from the scope.
                return new CheckoutInitialViewModel();
            case 5:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // AuthRepository is requested here as in selector 3; both branches get whatever
                // the scope yields for that class.
                return new QuizViewModel((QuizRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(QuizRepository.class), null), (SyncTarget)viewModel.get(null, Reflection.getOrCreateKotlinClass(SyncTarget.class), null), (AuthRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null));
            case 6:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Selector 6 and the default resolve the same single PrintRepository dependency
                // but build different view model types.
                return new ReportViewModel((PrintRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(PrintRepository.class), null));
            // Reached for 7 and for any value outside 0 to 6, so an out-of-range selector still
            // yields a PrintViewModel instead of throwing.
            default:
                viewModel = (Scope) scope;
                it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new PrintViewModel((PrintRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(PrintRepository.class), null));
        }
    }
}
