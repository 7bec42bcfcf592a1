/*
 * Declares the authentication operations as suspend calls, each returning its result wrapped in a
 * Resource. It covers login by social media, by mobile number and password, or by token, as well
 * as registration, member lookup, OTP request and verification, and password reset. The OTP and
 * reset calls take a member number together with country code and mobile number.
 */
package com.weldavik.app.repository

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.model.register.MemberExistResult
import com.weldavik.app.model.register.OtpCodeResult
import com.weldavik.app.model.register.OtpVerifyCodeResult
import com.weldavik.app.model.register.RegisterFormParams
import com.weldavik.app.model.register.RegisterPendingAccountResult

interface IAuthRepository {
    suspend fun login(socialMedia: SocialMedia) : Resource<LoginResult>
    /**
     * id and socialMedia default to null, so a plain mobile-and-password login can leave them out.
     */
    suspend fun login(
        countryCode: String,
        mobileNumber: String,
        password: String,
        id : String? = null,
        socialMedia: SocialMedia? = null
    ): Resource<LoginResult>

    /**
     * Login by a token string alone, with no mobile number or password.
     */
    suspend fun biometricLogin(
        token: String
    ): Resource<LoginResult>

    suspend fun register(form: RegisterFormParams): Resource<RegisterPendingAccountResult>

    suspend fun checkMemberStatus(
        verificationType: VerificationType,
        countryCode: String,
        mobileNumber: String
    ): Resource<MemberExistResult>

    suspend fun requestOtp(
        verificationType: VerificationType,
        memberNumber: String,
        countryCode: String,
        mobile: String
    ): Resource<OtpCodeResult>

    /**
     * Takes the same optional id and socialMedia pair as the password login, both defaulting to
     * null.
     */
    suspend fun verifyOtp(
        verificationType: VerificationType,
        memberNumber: String,
        countryCode: String,
        mobile: String,
        code: String,
        id : String? = null,
        socialMedia: SocialMedia? = null
    ): Resource<OtpVerifyCodeResult>

    /**
     * Returns a LoginResult, the same type as the login calls, rather than a separate reset
     * result.
     */
    suspend fun resetPassword(
        memberNumber: String,
        token: String,
        countryCode: String,
        mobileNumber: String,
        newPassword: String,
        confirmNewPassword: String
    ): Resource<LoginResult>

    /**
     * Each returns only an id string inside the Resource.
     */
    suspend fun getWeChatId(): Resource<String>
    suspend fun getFacebookId(): Resource<String>


}
