/*
 * Each call reads the current value of every source LiveData and runs the AuthViewModel validators
 * on them. It publishes one SingleUseValue per error field, holding an empty string when the field
 * is valid and otherwise a localized message from storage. It then sets resultSink to whether the
 * whole form passes. Values are cast to String or Boolean, so a source holding another type throws
 * ClassCastException. Boolean flags count only when exactly TRUE, and null reads as not set.
 */
package app.lifecycle.observer;

import kotlin.Unit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.ui.AuthViewModel;
import app.di2.LocaleManager;

import provider.ValidatorProvider;
import validator.StringValidator;
import validation.PhoneNumberChecker;

import reference.ViewModelReference;

import text.TextChecks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormValidationLambda extends Lambda implements Function0 {
    public final LiveData codeSource;
    public final ViewModelReference viewModel;
    public final MediatorLiveData resultSink;
    public final LiveData field1Source;
    public final LiveData field2Source;
    public final LiveData field3Source;
    public final LiveData passwordSource;
    public final LiveData confirmPasswordSource;
    public final LiveData termsAcceptedSource;
    public final LiveData subscribedSource;
    public final LiveData marketingOptInSource;
    public final LiveData emailSource;
    public final LiveData phoneSource;

    public FormValidationLambda(MediatorLiveData resultSink, ViewModelReference viewModel, MutableLiveData field1Source, MutableLiveData field2Source, MutableLiveData field3Source, MutableLiveData passwordSource, MutableLiveData confirmPasswordSource, MutableLiveData termsAcceptedSource, MutableLiveData subscribedSource, MutableLiveData marketingOptInSource, MutableLiveData emailSource, MutableLiveData phoneSource, MutableLiveData codeSource) {
        super(0);
        this.resultSink = resultSink;
        this.viewModel = viewModel;
        this.field1Source = field1Source;
        this.field2Source = field2Source;
        this.field3Source = field3Source;
        this.passwordSource = passwordSource;
        this.confirmPasswordSource = confirmPasswordSource;
        this.termsAcceptedSource = termsAcceptedSource;
        this.subscribedSource = subscribedSource;
        this.marketingOptInSource = marketingOptInSource;
        this.emailSource = emailSource;
        this.phoneSource = phoneSource;
        this.codeSource = codeSource;
    }

    @Override
    public final Object invoke() {
        Object field1Value = this.field1Source.getValue();
        Object field2Value = this.field2Source.getValue();
        Object field3Value = this.field3Source.getValue();
        Object passwordValue = this.passwordSource.getValue();
        Object confirmPasswordValue = this.confirmPasswordSource.getValue();
        Object termsAcceptedValue = this.termsAcceptedSource.getValue();
        Object subscribedValue = this.subscribedSource.getValue();
        Object marketingOptInValue = this.marketingOptInSource.getValue();
        Object emailValue = this.emailSource.getValue();
        Object phoneValue = this.phoneSource.getValue();
        Object codeValue = this.codeSource.getValue();
        ViewModelReference viewModel = this.viewModel;
        // Throws NullPointerException here if viewModel is null, before any value is used.
        viewModel.getClass();
        String field1 = (String) field1Value;
        String field2 = (String) field2Value;
        String field3 = (String) field3Value;
        String password = (String) passwordValue;
        String confirmPassword = (String) confirmPasswordValue;
        Boolean termsAccepted = (Boolean) termsAcceptedValue;
        Boolean subscribed = (Boolean) subscribedValue;
        Boolean marketingOptIn = (Boolean) marketingOptInValue;
        String email = (String) emailValue;
        String phone = (String) phoneValue;
        String code = (String) codeValue;
        AuthViewModel authViewModel = (AuthViewModel) viewModel.target;
        // String.valueOf turns a null field into the text "null", which is what the validator
        // sees; the final result still requires TextChecks.hasText on each raw value.
        boolean field1Valid = ((StringValidator) authViewModel.nameValidator.getValue()).isValid(String.valueOf(field1));

        authViewModel.firstNameError.setValue(new SingleUseValue(field1Valid ? "" : ((LocaleManager) authViewModel.storage).getString(2132017556, new Object[0])));
        boolean field2Valid = ((StringValidator) authViewModel.nameValidator.getValue()).isValid(String.valueOf(field2));
        authViewModel.lastNameError.setValue(new SingleUseValue(field2Valid ? "" : ((LocaleManager) authViewModel.storage).getString(2132017558, new Object[0])));
        // field3 is checked with emailValidator and reported through emailError, while field1 and
        // field2 share nameValidator.
        boolean field3Valid = ((StringValidator) authViewModel.emailValidator.getValue()).isValid(String.valueOf(field3));
        authViewModel.emailError.setValue(new SingleUseValue(field3Valid ? "" : ((LocaleManager) authViewModel.storage).getString(2132017554, new Object[0])));
        boolean passwordValid = ((StringValidator) authViewModel.passwordValidator.getValue()).isValid(String.valueOf(password));
        // Password validity is published as a Boolean through passwordValidity.l, not as an error
        // string.
        authViewModel.passwordValidity.l(new SingleUseValue(Boolean.valueOf(passwordValid)));
        // Compares the String.valueOf forms, so two null passwords match as "null"; the final
        // result then rejects them through hasText.
        boolean passwordsMatch = Intrinsics.areEqual(String.valueOf(password), String.valueOf(confirmPassword));
        authViewModel.confirmPasswordError.setValue(new SingleUseValue(passwordsMatch ? "" : ((LocaleManager) authViewModel.storage).getString(2132017550, new Object[0])));
        boolean phoneValid = true;
        // This rule applies only when subscribed is TRUE. Then email and phone must both pass
        // hasText and PhoneNumberChecker.isValid(email, phone), or phoneError gets its message; in
        // every other case phoneValid stays true.
        if (Intrinsics.areEqual(subscribed, Boolean.TRUE) && (!TextChecks.hasText(email) || !TextChecks.hasText(phone) || !((PhoneNumberChecker) ((ValidatorProvider) authViewModel.koinDependency.getValue())).isValid(email, phone))) {
            phoneValid = false;
        }

        authViewModel.phoneError.l(new SingleUseValue(phoneValid ? "" : ((LocaleManager) authViewModel.storage).getString(2132017561, new Object[0])));

        boolean codeValid = true;
        // The code is tested only when marketingOptIn is TRUE; with the flag off or null, an empty
        // code is accepted.
        if (Intrinsics.areEqual(marketingOptIn, Boolean.TRUE)) {
            codeValid = TextChecks.hasText(code);
        }

        authViewModel.codeError.setValue(new SingleUseValue(codeValid ? "" : ((LocaleManager) authViewModel.storage).getString(2132017571, new Object[0])));

        // The last clause is an OR: it passes when the subscribed branch is valid, when the opt-in
        // branch is valid, or when neither flag is TRUE. Example: subscribed TRUE with phoneValid
        // false, but marketingOptIn TRUE and a non-empty code, still yields true.
        this.resultSink.setValue(Boolean.valueOf(
                TextChecks.hasText(field1) && field1Valid
                        && TextChecks.hasText(field2) && field2Valid
                        && TextChecks.hasText(field3) && field3Valid
                        && TextChecks.hasText(password) && passwordValid
                        && TextChecks.hasText(confirmPassword) && passwordsMatch
                        && Intrinsics.areEqual(termsAccepted, Boolean.TRUE)
                        && (Intrinsics.areEqual(subscribed, Boolean.TRUE) && phoneValid
                        || Intrinsics.areEqual(marketingOptIn, Boolean.TRUE) && codeValid
                        || !Intrinsics.areEqual(subscribed, Boolean.TRUE) && !Intrinsics.areEqual(marketingOptIn, Boolean.TRUE))));
        return Unit.INSTANCE;
    }
}
