/*
 * Runs one login attempt for BioAuthViewModel: it picks a method from the filled inputs, calls
 * authRepository2, then routes the outcome into the view model's fields. A biometric login sends
 * the token held in successMessage. Facebook, WeChat and plain mobile logins all go through
 * bindSocialAccount, with the value in errorMessage as the password. loginState is set before the
 * call, saved as lastLoggedInMethod only for an activated account, and reset to NONE after an
 * error.
 */
package app.auth.ui2

import android.util.Log
import com.weldavik.app.model.enums.SocialMedia
import app.di2.LocaleManager
import app.di2.UserSession
import dialog.applyLocalizedValues
import app.enums.AccountStatus
import app.enums.LoginMethod
import app.model.auth.AuthError
import app.model.auth.ProfileField
import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus
import app.auth.ui.AuthChannel
import util.isNotNullOrEmpty

suspend fun BioAuthViewModel.loginAttempt() {
    this.loading.postValue(SingleUseValue((true)))

    // These three reads use !!, so a null country code, mobile or errorMessage value throws before
    // any request is sent.
    val countryCode = countryCode.getValue()!!
    val mobile = mobile.d()!!
    val password = errorMessage.getValue()!!
    val bioToken = successMessage.getValue()

    // Branches are tried in order. A non-empty biometric token wins over Facebook input, and
    // Facebook wins over WeChat, so with both social inputs filled only Facebook is bound.
    val loginResult =  when {
           // biometric
           bioToken.isNotNullOrEmpty() -> {
               this.loginState = LoginMethod.BIOMETRIC
               Log.d("**", "biometric login attempting")
               authRepository2.requestWithToken(bioToken!!)
           }
           // facebook link
           facebookInput.d().isNotNullOrEmpty() -> {
               this.loginState = LoginMethod.FACEBOOK
               Log.d("**", "facebook login attempting")
               authRepository2.bindSocialAccount(countryCode, mobile, password, facebookInput.d()!!, idSocialMedia = SocialMedia.FACEBOOK)
           }
           // wechat link
           wechatInput.d().isNotNullOrEmpty() -> {
               this.loginState = LoginMethod.WECHAT
               Log.d("**", "wechat login attempting")
               authRepository2.bindSocialAccount(countryCode, mobile, password, wechatInput.d()!!, idSocialMedia = SocialMedia.WECHAT)
           }
           // normal mobile
           else -> {
               this.loginState = LoginMethod.MOBILE
               Log.d("**", "mobile login attempting")
               authRepository2.bindSocialAccount(countryCode, mobile, password, idSocialMedia = null, idSocialAccount = null)
           }
       }

    this.loading.postValue(SingleUseValue(false))

    when(loginResult.status) {
        ResultStatus.SUCCESS -> {
            val result = loginResult.data
            memberNumber.postValue(result?.memberNumber)
            // A SUCCESS with no data or no member status throws here, after memberNumber has
            // already been posted.
            val status = result?.memberStatus!!
            // The status event always uses AuthChannel.MOBILE, whatever loginState holds.
            postStatusEvent(status, AuthChannel.MOBILE)

            if (result.memberStatus == AccountStatus.ACTIVATED) {
                (settings as UserSession).lastLoggedInMethod = loginState
                userLogin.m(SingleUseValue(result))
            }
        }
        ResultStatus.ERROR -> {

            loginResult.error?.let {
                val language = (preferences as LocaleManager).getLocale()

                var hasEvaluated = false

                val propertyMap = hashMapOf(
                    ProfileField.COUNTRY_CODE to phoneError,
                    ProfileField.MOBILE_NUMBER to phoneError,
                    ProfileField.PASSWORD to statusMessage
                )

                // Country-code and mobile errors both land in phoneError, and password errors land
                // in statusMessage. When applyLocalizedValues returns false, the error key picks
                // the target below.
                hasEvaluated = applyLocalizedValues(it, language, propertyMap)

                if (!hasEvaluated) {
                    it.error?.key?.let { it1 ->
                        when (AuthError.fromValue(it1)) {
                            // Locked and deactivated accounts go to resultMessage and every other
                            // key goes to statusMessage, with an empty string when there is no
                            // localized message.
                            AuthError.ACCOUNT_LOCKED, AuthError.ACCOUNT_DEACTIVATED -> {
                                resultMessage.setValue(SingleUseValue(it.error?.getLocalizedMessage((preferences as LocaleManager).getLocale()) ?: ""))
                            }
                            else -> {
                                statusMessage.setValue(SingleUseValue(it.error?.getLocalizedMessage((preferences as LocaleManager).getLocale()) ?: ""))
                            }
                        }
                    }
                }

                // dialogState gets the error whether or not a field message was set.
                dialogState.postValue(SingleUseValue(it))
            }
            this.loginState = LoginMethod.NONE
        }
        else -> {}
    }
}
