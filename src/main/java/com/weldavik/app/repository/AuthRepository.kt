/*
 * Signs members in against the backend by mobile number and password, by biometric token, or by an
 * id taken from the Facebook or WeChat SDK; it also covers OTP request and check, registration and
 * password reset. Every backend call is wrapped in call {} and passed to apiHandler.handleResult,
 * so callers receive a Resource instead of an exception. Social login runs in two steps: it
 * suspends on the SDK callback for the id, then posts that id with a SHA-256 signature. Apple and
 * Google throw NotImplementedError wherever they are selected.
 */
package com.weldavik.app.repository

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Error
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.hasValue
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.helper.encrypt
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.model.login.ResetPasswordParams
import com.weldavik.app.model.register.MemberExistResult
import com.weldavik.app.model.register.OtpCodeParams
import com.weldavik.app.model.register.OtpCodeResult
import com.weldavik.app.model.register.OtpVerifyCodeParams
import com.weldavik.app.model.register.OtpVerifyCodeResult
import com.weldavik.app.model.register.RegisterFormParams
import com.weldavik.app.model.register.RegisterPendingAccountResult
import com.weldavik.app.service.base.IWeChatService
import io.reactivex.rxjava3.subjects.PublishSubject
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * The activity launches the Facebook flow and the CallbackManager is registered with LoginManager;
 * the login encryption key and iv are fetched from Koin at call time.
 */
class AuthRepository(
	private val activity: AppCompatActivity,
	private val apiClient: IApiClient<ApiInterface>,
	private val apiHandler: IApiResponseHandler,
	private val weChatService: IWeChatService,
	private val facebookCallback: CallbackManager
) : IAuthRepository, KoinComponent {

	/**
	 * Only the field that matches socialMedia is set and the other stays null; the signature is
	 * the SHA-256 hex of "id=<id>&key=…", so for id 123 the hashed text begins "id=123&key=".
	 */
	private suspend fun socialLogin(socialMedia: SocialMedia, id: String): Resource<LoginResult> {
		return apiHandler.handleResult(call {
			apiClient.service.login(LoginParams(
				facebookId = if(socialMedia == SocialMedia.FACEBOOK) id else null,
				wechatId = if(socialMedia == SocialMedia.WECHAT) id else null,
				appSignature = "id=${id}&key=SIGNATURE_KEY_PLACEHOLDER".generateSignature()))
		})
	}

	/**
	 * Apple and Google throw rather than returning an error Resource, so callers see an exception
	 * for those two.
	 */
	private suspend fun getSocialMediaId(socialMedia: SocialMedia): Resource<String> {
		return when(socialMedia) {
			SocialMedia.WECHAT -> getWeChatId()
			SocialMedia.FACEBOOK -> getFacebookId()
			SocialMedia.APPLE -> throw NotImplementedError()
			SocialMedia.GOOGLE -> throw NotImplementedError()
		}
	}

	/**
	 * The same token goes in both bioAuthId and appId.
	 */
	override suspend fun biometricLogin(token: String): Resource<LoginResult> {
		return apiHandler.handleResult(call {
			apiClient.service.login(LoginParams(
				bioAuthId = token,
				appId = token))
		})
	}

	/**
	 * receiveSMS is true only for the LOGIN verification type.
	 */
	override suspend fun checkMemberStatus(verificationType: VerificationType, countryCode: String, mobileNumber: String): Resource<MemberExistResult> {
		return apiHandler.handleResult(call {
			apiClient.service.memberStatus(
				type = verificationType.value,
				countryCode = countryCode,
				mobile = mobileNumber,
				receiveSMS = verificationType == VerificationType.LOGIN)
		})
	}

	override suspend fun getFacebookId(): Resource<String> {
		// The coroutine stays suspended until one of the three Facebook callbacks resumes it.
		return suspendCoroutine { continuation ->
			with(LoginManager.getInstance()) {
				// Ending any current Facebook session first makes the SDK ask for a new login
				// instead of reusing the old token.
				logOut()

				// The callbacks must be registered before logInWithReadPermissions below, because
				// the SDK reports the result through them.
				registerCallback(facebookCallback, object : FacebookCallback<com.facebook.login.LoginResult> {
					override fun onSuccess(loginResult: com.facebook.login.LoginResult) {
						val request = GraphRequest.newMeRequest(loginResult.accessToken) { userJson, _ ->
							val id = userJson?.optString("id")

							try {
								// A missing or empty id becomes an error, and a second resume of a
								// continuation throws IllegalStateException.
								continuation.resume(if (id.isNullOrEmpty()) Resource.error(ApiError(message = "facebook sdk login error")) else Resource.success(id))
							} catch (e: IllegalStateException) {
								// continuation was already resumed
							}
						}

						// Only the id field is requested from the Graph "me" endpoint.
						request.parameters = Bundle().apply { putString("fields", "id") }
						request.executeAsync()
					}

					override fun onCancel() {
						// The FACEBOOK_LOGIN_CANCEL key lets callers tell a user cancel apart from
						// an SDK failure, which carries no key.
						continuation.resume(Resource.error(ApiError(message = "facebook sdk login cancelled", error = Error(key = ErrorKey.FACEBOOK_LOGIN_CANCEL.value))))
						logOut()
					}

					override fun onError(exception: FacebookException) {
						exception.printStackTrace()
						continuation.resume(Resource.error(ApiError(message = "facebook sdk login error")))
						logOut()
					}
				})

				// This starts the SDK flow, and its outcome arrives in the callback object above.
				logInWithReadPermissions(activity, listOf("email"))
			}
		}
	}

	/**
	 * Suspends until weChatService emits on the subject assigned below.
	 */
	override suspend fun getWeChatId(): Resource<String> {
		return suspendCoroutine { continuation ->
			weChatService.auth()

			// A fresh PublishSubject replaces any earlier one, and it delivers only the values
			// emitted after the subscribe below.
			val trigger = PublishSubject.create<String>()
			weChatService.weChatId = trigger
			weChatService
				.weChatId
				.subscribe {
					// When hasValue() is false, the result is treated as a cancel and tagged
					// WECHAT_LOGIN_CANCEL.
					if (it.hasValue()) {
						continuation.resume(Resource.success(it))
					} else {
						continuation.resume(Resource.error(ApiError(message = "wechat sdk login error", error = Error(key = ErrorKey.WECHAT_LOGIN_CANCEL.value))))
					}
				}
		}
	}

	override suspend fun login(countryCode: String, mobileNumber: String, password: String, id: String?, socialMedia: SocialMedia?): Resource<LoginResult> {
		// Key and iv are looked up from Koin by named qualifiers and passed to encrypt together.
		val key = get<String>(qualifier = named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ")) // encrypt
		val iv = get<String>(qualifier = named("SU5KRUNUX0VOQ1JZUFRJT05fSVY="))

		return apiHandler.handleResult(call {
			apiClient.service.login(LoginParams(countryCode, mobileNumber, encrypt(password, key = key, iv = iv) ?: password).also { p ->
				when(socialMedia) {
					// The id is attached only for Facebook or WeChat; a null socialMedia reaches
					// else and leaves both ids unset.
					SocialMedia.FACEBOOK -> p.facebookId = id
					SocialMedia.WECHAT -> p.wechatId = id
					SocialMedia.APPLE -> throw NotImplementedError()
					SocialMedia.GOOGLE -> throw NotImplementedError()
					else -> null
				}
			})
		})
	}

	/**
	 * Chains getSocialMediaId and socialLogin, and returns early with the SDK error or a generic
	 * -1 error if getting the id fails.
	 */
	override suspend fun login(socialMedia: SocialMedia): Resource<LoginResult> {
		val mediaId = getSocialMediaId(socialMedia)
		val status = when(mediaId.status) {
			// A null id is sent as an empty string.
			ApiStatus.SUCCESS  ->  socialLogin(socialMedia, mediaId.data ?: "")
			ApiStatus.ERROR -> return mediaId.error?.let { Resource.error(it) } ?: Resource.error(ApiError(-1, message = "get id fail"))
			else -> { return Resource.error(ApiError(-1, message = "something went wrong")) }
		}

		// For example, if WeChat yields id w1 and the backend replies WECHAT_ACCOUNT_NOT_FOUND,
		// the result is ApiError(400, message "w1") with that key; any other WeChat error becomes
		// -1 "wechat login fail".
		return if(status.status == ApiStatus.ERROR) when(socialMedia) {
			SocialMedia.FACEBOOK -> if(status.error?.error?.key == ErrorKey.FACEBOOK_ACCOUNT_NOT_FOUND.value) {
				Resource.error(ApiError(400, message = mediaId.data, error = Error(key = ErrorKey.FACEBOOK_ACCOUNT_NOT_FOUND.value)))
			} else Resource.error(ApiError(-1, message = "facebook login fail"))
			SocialMedia.WECHAT -> if(status.error?.error?.key == ErrorKey.WECHAT_ACCOUNT_NOT_FOUND.value) {
				Resource.error(ApiError(400, message = mediaId.data, error = Error(key = ErrorKey.WECHAT_ACCOUNT_NOT_FOUND.value)))
			} else Resource.error(ApiError(-1, message = "wechat login fail"))
			else -> status
		} else status
	}

	/**
	 * The form is sent unchanged.
	 */
	override suspend fun register(form: RegisterFormParams): Resource<RegisterPendingAccountResult> {
		return apiHandler.handleResult(call {
			apiClient.service.register(form)
		})
	}

	/**
	 * Maps the arguments one to one onto OtpCodeParams.
	 */
	override suspend fun requestOtp(verificationType: VerificationType, memberNumber: String, countryCode: String, mobile: String): Resource<OtpCodeResult> {
		return apiHandler.handleResult(call {
			apiClient.service.requestOtp(OtpCodeParams(
				type = verificationType.value,
				memberNumber = memberNumber,
				countryCode = countryCode,
				mobile = mobile))
		})
	}

	/**
	 * Both passwords are sent exactly as given, without the encryption used by login.
	 */
	override suspend fun resetPassword(memberNumber: String, token: String, countryCode: String, mobileNumber: String, newPassword: String, confirmNewPassword: String): Resource<LoginResult> {
		return apiHandler.handleResult(call {
			apiClient.service.resetPassword(ResetPasswordParams(
				memberNumber = memberNumber,
				token = token,
				countryCode = countryCode,
				mobile = mobileNumber,
				newPassword = newPassword,
				confirmPassword = confirmNewPassword))
		})
	}

	/**
	 * The social id is attached in the same way as in login, so a null socialMedia sends neither
	 * id.
	 */
	override suspend fun verifyOtp(verificationType: VerificationType, memberNumber: String, countryCode: String, mobile: String, code: String, id: String?, socialMedia: SocialMedia?): Resource<OtpVerifyCodeResult> {
		return apiHandler.handleResult(call {
			apiClient.service.verifyOtp(OtpVerifyCodeParams(
				type = verificationType.value,
				code = code,
				memberNumber = memberNumber,
				mobileNumber = mobile,
				countryCode = countryCode).also { p ->
				when(socialMedia) {
					SocialMedia.FACEBOOK -> p.facebookId = id
					SocialMedia.WECHAT -> p.wechatId = id
					SocialMedia.APPLE -> throw NotImplementedError()
					SocialMedia.GOOGLE -> throw NotImplementedError()
					else -> null
				}
			})
		})
	}

	/**
	 * Each digest byte is formatted as two lowercase hex digits, giving 64 characters. The result
	 * is built by fold, so it is never null despite the nullable return type.
	 */
	internal fun String.generateSignature(): String? {
		val bytes = this.toByteArray()
		val md = MessageDigest.getInstance("SHA-256")
		val digest = md.digest(bytes)

		return digest.fold("") { str, it -> str + "%02x".format(it) }
	}
}
