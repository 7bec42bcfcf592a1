/*
 * Handles social sign-in and account linking on top of an ApiService and an ApiClient. Most
 * methods pass their arguments to one ApiService call and return ApiClient.handle's result
 * unchanged. loginWithSocialMedia is the composite path: it first gets an id from the provider
 * SDK, then looks that id up with fetchSocialProfile and rewrites lookup errors. Facebook login
 * runs through LoginManager and the injected CallbackManager, while WeChat login runs through the
 * session repository, which is cast to WeChatManager.
 */
package app.auth2

import androidx.appcompat.app.AppCompatActivity
import api.ApiError
import api.ApiErrorResult
import api.ErrorDetail
import client.ApiClient
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.model.auth.AuthError
import io.reactivex.rxjava3.subjects.SingleSubject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import app.otp.model.ContactInfo
import api.result.ResultStatus
import service.ApiService
import session.SessionRepository
import app.wechat.WeChatManager

/**
 * activity hosts the Facebook login screen and callbackManager must be the one the activity
 * forwards its results to. socialAuthProvider must be a WeChatManager before the WeChat branch
 * runs, because it is cast without a check.
 */
class SocialLoginRepository(
    private val activity: AppCompatActivity,
    private val settings: ApiService,
    private val resultHandler: ApiClient,
    private val socialAuthProvider: SessionRepository,
    private val callbackManager: CallbackManager
) : SocialLoginService, KoinComponent {

  override suspend fun fetchSocialProfile(socialMedia: SocialMedia, socialId: String): ApiErrorResult {
    return resultHandler.handle(settings.fetchSocialProfile(socialMedia, socialId))
  }

  override suspend fun requestWithToken(token: String): ApiErrorResult {
    return resultHandler.handle(settings.requestWithToken(token))
  }

  /**
   * Returns either the profile lookup result or an ERROR result. When the provider step fails, the
   * result keeps the provider's error or falls back to a default error.
   */
  override suspend fun loginWithSocialMedia(socialMedia: SocialMedia): ApiErrorResult {

    val result = when (socialMedia) {
      SocialMedia.FACEBOOK -> {
        startFacebookLogin()
      }
      // The coroutine suspends until the subject emits, and resumes once with that value. Each
      // call stores a fresh subject in pendingCallbacks, replacing any subject left by an earlier
      // call.
      SocialMedia.WECHAT -> suspendCoroutine<ApiErrorResult> { continuation ->
        (socialAuthProvider as WeChatManager).apply {
          val req = SendAuth.Req()
          req.openId = context.getString(R.string.WECHAT_SDK_XB_APP_ID)
          req.scope = "snsapi_userinfo"
          req.state = "wechat_sdk_xb_live_state"
          api?.sendReq(req)
          // The WeChat callback delivers the login result through this subject
          val subject = SingleSubject.create<ApiErrorResult>()
          pendingCallbacks = subject
          subject.subscribe { continuation.resume(it) }
        }
      }
      SocialMedia.GOOGLE -> {
        TODO()
      }
      SocialMedia.APPLE -> {
        TODO()
      }
    }

    // Look up the account for the id returned by the social provider
    when (result.status) {
      ResultStatus.SUCCESS -> {
        // The provider result's data is read as the social id. A null id becomes an empty string
        // and is still sent to the lookup.
        var profileResult = fetchSocialProfile(socialMedia, (result.data as String?) ?: "")
        when (profileResult.status) {
          ResultStatus.ERROR -> {
            val errorCode = profileResult.error?.detail?.code
            when (socialMedia) {
              SocialMedia.FACEBOOK -> {
                // For example, if the lookup fails with FACEBOOK_ACCOUNT_NOT_FOUND's code, the
                // result becomes a 400 error whose message is the provider id, so the caller still
                // has that id. Any other failure code becomes a -1 "facebook login fail" error.
                profileResult = if (errorCode == AuthError.FACEBOOK_ACCOUNT_NOT_FOUND.code) {
                  ApiErrorResult(
                      ResultStatus.ERROR,
                      error = ApiError(
                          400,
                          result.data as String?,
                          ErrorDetail(AuthError.FACEBOOK_ACCOUNT_NOT_FOUND.code)
                      )
                  )
                } else {
                  ApiErrorResult(
                      ResultStatus.ERROR,
                      error = ApiError(-1, "facebook login fail")
                  )
                }
              }
              SocialMedia.WECHAT -> {
                // Follows the same mapping as the Facebook branch, using
                // WECHAT_ACCOUNT_NOT_FOUND's code and a "wechat login fail" fallback.
                profileResult = if (errorCode == AuthError.WECHAT_ACCOUNT_NOT_FOUND.code) {
                  ApiErrorResult(
                      ResultStatus.ERROR,
                      error = ApiError(
                          400,
                          result.data as String?,
                          ErrorDetail(AuthError.WECHAT_ACCOUNT_NOT_FOUND.code)
                      )
                  )
                } else {
                  ApiErrorResult(
                      ResultStatus.ERROR,
                      error = ApiError(-1, "wechat login fail")
                  )
                }
              }
              else -> {}
            }
          }
          else -> {}
        }
        // A lookup that did not fail is returned unchanged, with its data left as the server sent
        // it.
        return profileResult
      }
      // A cancelled or failed Facebook login resumes with a null error, so it reaches the caller
      // as -1 "get id fail".
      ResultStatus.ERROR -> {
        return ApiErrorResult(
            ResultStatus.ERROR,
            error = result.error ?: ApiError(-1, "get id fail")
        )
      }
      else -> {
        return ApiErrorResult(
            ResultStatus.ERROR,
            error = ApiError(-1, "something went wrong")
        )
      }
    }
  }

  override suspend fun bindSocialAccount(
    phonenumber: String,
    countryCode: String,
    socialId: String,
    useremail: String,
    socialAccount: SocialMedia
  ): ApiErrorResult {

    // Encryption key and IV are provided by Koin
    val pin: String = get(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ"))
    val iv: String = get(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY="))

    // The key and IV are resolved from Koin by named qualifiers on every call and sent together
    // with the binding request.
    return resultHandler.handle(
        settings.bindSocialAccount(
            phonenumber, countryCode, socialId, pin, iv, socialAccount, useremail
        )
    )
  }

  override suspend fun updateSocialAccount(
    v: VerificationType,
    phonenumber: String,
    countryCode: String,
    socialId: String,
    authtoken: String,
    phoneNumberToken: String,
    socialAccount: SocialMedia
  ): ApiErrorResult {
    // The arguments are passed by position, in an order that differs from this method's parameter
    // order. Any change must match ApiService's declaration.
    return resultHandler.handle(
        settings.updateSocialAccount(
            v, phonenumber, authtoken, countryCode, socialId, socialAccount, phoneNumberToken
        )
    )

  }

  override suspend fun registerSocialUser(
    givenname: String,
    lastname: String,
    emailaddress: String,
    walletAddress: String,
    userAgent: String,
    registeredCallingCode: String
  ): ApiErrorResult {
    return resultHandler.handle(
        settings.register(
            givenname, emailaddress, walletAddress, lastname, userAgent, registeredCallingCode
        )
    )
  }

  override suspend fun verifyAccount(
    verificationType: VerificationType,
    number: String,
    countryCode: String
  ): ApiErrorResult {
    return resultHandler.handle(settings.verifyAccount(verificationType, number, countryCode))
  }

  override suspend fun sendVerificationCode(
    verification: VerificationType,
    number: String,
    regId: String,
    walletAddress: String
  ): ApiErrorResult {
    return resultHandler.handle(
        settings.sendCode(
            countryCode = number,
            verification = verification,
            regId = regId,
            walletAddress = walletAddress
        )
    )
  }

  override suspend fun submitRequest(contactInfo: ContactInfo): ApiErrorResult {
    return resultHandler.handle(
        settings.submitRequest(contactInfo)
    )
  }

  /**
   * Logging out first clears a cached Facebook session, so the login screen is shown again. On
   * success, the access token string becomes the result data, which loginWithSocialMedia then uses
   * as the social id.
   */
  @Suppress("DEPRECATION")
  suspend fun startFacebookLogin(): ApiErrorResult = suspendCoroutine { continuation ->
    val loginManager = LoginManager.getInstance()
    loginManager.logOut()
    // The callback is registered on each call. Each outcome resumes the coroutine exactly once.
    loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
      override fun onSuccess(result: LoginResult) {
        continuation.resume(ApiErrorResult(ResultStatus.SUCCESS, result.accessToken.token, null))
      }

      override fun onCancel() {
        continuation.resume(ApiErrorResult(ResultStatus.ERROR, error = null))
      }

      override fun onError(error: FacebookException) {
        continuation.resume(ApiErrorResult(ResultStatus.ERROR, error = null))
      }
    })
    // Asks for the "email" read permission. The outcome comes back only through the registered
    // callbackManager.
    loginManager.logInWithReadPermissions(activity, listOf("email"))
  }

}
