/*
 * Describes the app's backend HTTP API as a Retrofit service: Retrofit builds an implementation at
 * runtime, and each method becomes one request whose verb, path and parameters come from its
 * annotations, resolved against the client's base URL. Nearly every method is a suspend function
 * returning Response, so a caller awaits it in a coroutine and reads the status and body itself.
 * An error status does not throw; network or decoding failures do. Single objects decode into
 * ApiResponse and lists into ApiPaginationResponse, both from the shared api_utils module. The
 * methods hold no shared state.
 */
package com.weldavik.app.api

import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiToken
import com.tormera.api_utils.model.BaseApiInterface
import com.tormera.api_utils.model.pagination.ApiPaginationResponse
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.badges.BadgeInfo
import com.weldavik.app.model.badges.BadgeLog
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.general.Category
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.general.NotificationStatusResult
import com.weldavik.app.model.general.User
import com.weldavik.app.model.happenings.Happenings
import com.weldavik.app.model.happenings.HappeningsDetail
import com.weldavik.app.model.home.HomeEventResult
import com.weldavik.app.model.home.HomeInfo
import com.weldavik.app.model.inbox.InboxActionResult
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.model.inbox.InboxRewardDetail
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.model.login.ResetPasswordParams
import com.weldavik.app.model.login.TncResult
import com.weldavik.app.model.parking.AddCarParams
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.parking.CarCheckoutParams
import com.weldavik.app.model.parking.CarPlateStatus
import com.weldavik.app.model.parking.Parking
import com.weldavik.app.model.parking.ParkingDetail
import com.weldavik.app.model.parking.ParkingLocation
import com.weldavik.app.model.parking.UpdateCarPaymentParams
import com.weldavik.app.model.parking.UpdateCarSettingsParams
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.points.PointsTransactionSession
import com.weldavik.app.model.profile.ReferrerTncResult
import com.weldavik.app.model.profile.UpdateProfileParams
import com.weldavik.app.model.question.ProfileQuestion
import com.weldavik.app.model.question.ProfileQuestionAnswerParams
import com.weldavik.app.model.receipt.AddTransactionResult
import com.weldavik.app.model.receipt.ReceiptFormResult
import com.weldavik.app.model.receipt.ReceiptTutorialContentResult
import com.weldavik.app.model.receipt.TransactionSession
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.model.register.MemberExistResult
import com.weldavik.app.model.register.OtpCodeParams
import com.weldavik.app.model.register.OtpCodeResult
import com.weldavik.app.model.register.OtpVerifyCodeParams
import com.weldavik.app.model.register.OtpVerifyCodeResult
import com.weldavik.app.model.register.RefereeTncResult
import com.weldavik.app.model.register.RegisterFormParams
import com.weldavik.app.model.register.RegisterPendingAccountResult
import com.weldavik.app.model.rewards.CouponInfo
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.RewardListResult
import com.weldavik.app.model.store.Store
import com.weldavik.app.model.store.StoreDetail
import com.weldavik.app.model.wallet.PaymentMethodInfo
import com.weldavik.app.model.wallet.PaymentRecord
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Extends BaseApiInterface and satisfies its refreshToken contract here. Each other method is
 * declared only in this interface. Paths have no leading slash, so Retrofit appends them to the
 * base URL's own path instead of replacing it.
 */
interface ApiInterface : BaseApiInterface {

    /**
     * The LoginParams body is serialized as the request body by the converter registered on the
     * Retrofit instance. resetPassword decodes into the same LoginResult type.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginParams): Response<ApiResponse<LoginResult>>

    @POST("me/logout")
    suspend fun logout(): Response<ApiResponse<GenericResult>>

    @GET("static-page/generic/terms-and-conditions")
    suspend fun getAppTermsAndConditions(): Response<ApiResponse<TncResult>>

    @GET("static-page/generic/disclaimer")
    suspend fun getAppDisclaimer(): Response<ApiResponse<TncResult>>

    @GET("static-page/generic/privacy-policy")
    suspend fun getAppPrivacyPolicy(): Response<ApiResponse<TncResult>>

    @GET("me/digital-receipt/content")
    suspend fun getReceiptTutorialContent(): Response<ApiResponse<ReceiptTutorialContentResult>>

    @GET("me/home")
    suspend fun getHome(): Response<ApiResponse<HomeInfo>>

    /**
     * All four arguments are required and become query parameters. receiveSMS is written as the
     * text true or false.
     */
    @GET("users/exist")
    suspend fun memberStatus(@Query("type") type: String,
                             @Query("area_code") countryCode: String,
                             @Query("mobile") mobile: String,
                             @Query("receive_sms") receiveSMS: Boolean): Response<ApiResponse<MemberExistResult>>

    @POST("users/otp/request")
    suspend fun requestOtp(@Body codeParams: OtpCodeParams): Response<ApiResponse<OtpCodeResult>>

    @POST("users/otp/verify")
    suspend fun verifyOtp(@Body request: OtpVerifyCodeParams): Response<ApiResponse<OtpVerifyCodeResult>>

    @POST("users/register")
    suspend fun register(@Body form: RegisterFormParams): Response<ApiResponse<RegisterPendingAccountResult>>

    @POST("forget-password")
    suspend fun resetPassword(@Body request: ResetPasswordParams): Response<ApiResponse<LoginResult>>

    @GET("me/profile")
    suspend fun getUserProfile(): Response<ApiResponse<User>>

    @POST("me/profile")
    suspend fun updateProfile(@Body params: UpdateProfileParams): Response<ApiResponse<GenericResult>>

    /**
     * Takes the same UpdateProfileParams type as updateProfile. Only the path differs, so the two
     * calls can share one params builder.
     */
    @POST("me/profile/update-password")
    suspend fun updatePassword(@Body params: UpdateProfileParams): Response<ApiResponse<GenericResult>>

    /**
     * The list comes back in the paginated wrapper, filtered by the type query value.
     */
    @GET("me/profile-questions")
    suspend fun getProfileQuestions(@Query("type") type: String): Response<ApiPaginationResponse<ProfileQuestion>>

    /**
     * The first argument fills question_id in the path, whatever its parameter name. edit goes in
     * the query string beside the JSON body, so passing 7 posts to me/profile-questions/7?edit=…
     * with the answer as the body.
     */
    @POST("me/profile-questions/{question_id}")
    suspend fun answerProfileQuestion(@Path("question_id") optionId: Int,
                                      @Body answer: ProfileQuestionAnswerParams,
                                      @Query("edit") edit: String): Response<ApiResponse<GenericResult>>

    @POST("me/languages")
    @FormUrlEncoded
    suspend fun setUserLanguage(@Field("code") language: String): Response<ApiResponse<GenericResult>>

    @GET("app/load")
    suspend fun appLoad(): Response<ApiResponse<AppData>>

    /**
     * Returns a Call and is not suspend, unlike the methods around it. The base interface can
     * therefore run it synchronously with execute() outside a coroutine, or enqueue it. Each Call
     * object can be executed only once.
     */
    @POST("me/refreshToken")
    override fun refreshToken(): Call<ApiResponse<ApiToken>>

    /**
     * Each map entry becomes one query parameter, and its value is turned into a string. An empty
     * map sends the bare path. The map is read when the request is built, so changing it
     * afterwards does not alter a request already built.
     */
    @GET("stores/list")
    suspend fun getStoreList(@QueryMap queryMap: MutableMap<String, Any>): Response<ApiPaginationResponse<Store>>

    @GET("promotions")
    suspend fun getHappeningsList(@QueryMap queryMap: MutableMap<String, Any>): Response<ApiPaginationResponse<Happenings>>

    /**
     * The tenant and dining variants below hit different promotion paths but decode into the same
     * StoreDetail type.
     */
    @GET("promotions/promotion-tenant-stores/{id}")
    suspend fun getPromotionTenantStoreDetail(@Path("id") id: Int): Response<ApiResponse<StoreDetail>>

    @GET("promotions/promotion-dining-stores/{id}")
    suspend fun getPromotionDiningStoreDetail(@Path("id") id: Int): Response<ApiResponse<StoreDetail>>

    /**
     * The int argument is sent as the type query parameter, not as a path segment.
     */
    @GET("stores/type-category-list")
    suspend fun getStoreCategory(@Query("type") id: Int): Response<ApiPaginationResponse<Category>>

    @GET("stores/details/{id}")
    suspend fun getStoreDetail(@Path("id") id: Int): Response<ApiResponse<StoreDetail>>

    @GET("promotions/{id}")
    suspend fun getHappeningsDetail(@Path("id") id: Int): Response<ApiResponse<HappeningsDetail>>

    @GET("me/badges/info")
    suspend fun getBadgeInfo(): Response<ApiResponse<BadgeInfo>>

    @GET("me/badges")
    suspend fun getBadgesList(@Query("sorting") sorting: String): Response<ApiPaginationResponse<Badge>>

    @GET("me/badges/completed")
    suspend fun getMyBadgesList(@Query("sorting") sorting: String): Response<ApiPaginationResponse<Badge>>

    /**
     * encoded = true keeps slashes and other reserved characters in path as given, so the caller
     * supplies a whole relative path, such as a/b, instead of one escaped segment. The same
     * template serves getBadgeLogs. Only the response type, single Badge versus paginated
     * BadgeLog, tells the two apart.
     */
    @GET("{path}")
    suspend fun getBadgeDetail(@Path(value = "path", encoded = true) path: String): Response<ApiResponse<Badge>>

    /**
     * Shares the raw-path template with getBadgeDetail. The caller must pass the path of the logs
     * resource, or the paginated decode will not match the body.
     */
    @GET("{path}")
    suspend fun getBadgeLogs(@Path(value = "path", encoded = true) path: String): Response<ApiPaginationResponse<BadgeLog>>

    /**
     * A PUT with only path values. Retrofit sends an empty body because the verb requires one.
     */
    @PUT("me/badges/{badge_id}/points/{location_id}/checkin")
    suspend fun checkInLocation(@Path("badge_id") id: Int,
                                @Path("location_id") locationId: Int): Response<ApiResponse<GenericResult>>

    @DELETE("me/badges/debug/progress/{badge_id}")
    suspend fun clearBadgeProgress(@Path("badge_id") id: Int): Response<ApiResponse<GenericResult>>

    /**
     * Kotlin evaluates the defaults at each call, so invoice is the current millisecond time as
     * text and extra is false. Two calls in the same millisecond send the same invoice. All three
     * form fields are always present.
     */
    @POST("me/badges/debug/progress/{badge_id}")
    @FormUrlEncoded
    suspend fun addBadgeProgress(@Path("badge_id") id: Int,
                                 @Field("amount") value: Int,
                                 @Field("invoice") invoice: String = System.currentTimeMillis().toString(),
                                 @Field("extra") extra: Boolean = false): Response<ApiResponse<GenericResult>>

    @FormUrlEncoded
    @POST("parking-system/check-status")
    suspend fun checkLicensePlateAvailability(@Field("plate_number") plate: String): Response<ApiResponse<CarPlateStatus>>

    /**
     * Updating one car's settings decodes into a paginated list of Car, the same shape that
     * getParkingMyCars returns. addParkingCar, removeParkingCar and updateCarPayment decode into
     * that shape too.
     */
    @POST("parking-system/update/{id}/setting")
    suspend fun updateCarSettings(@Path("id") carId: Int, @Body params: UpdateCarSettingsParams): Response<ApiPaginationResponse<Car>>

    @POST("parking-system/update-payment")
    suspend fun updateCarPayment(@Body params: UpdateCarPaymentParams): Response<ApiPaginationResponse<Car>>

    @POST("parking-system/add")
    suspend fun addParkingCar(@Body params: AddCarParams): Response<ApiPaginationResponse<Car>>

    @GET("parking-system/list")
    suspend fun getParkingMyCars(): Response<ApiPaginationResponse<Car>>

    @DELETE("parking-system/remove/{car_id}")
    suspend fun removeParkingCar(@Path("car_id") carId: Int): Response<ApiPaginationResponse<Car>>

    @GET("parking/list")
    suspend fun getParkingInfo(): Response<ApiResponse<Parking>>

    @GET("parking-system/checkout/{car_id}/entry-info")
    suspend fun getParkingDetail(@Path("car_id") carId: Int): Response<ApiResponse<ParkingDetail>>

    @GET("parking-system/parking-history")
    suspend fun getParkingRecords(): Response<ApiPaginationResponse<PaymentRecord>>

    /**
     * The slug is escaped as a single path segment, so a slash inside it is sent as %2F.
     */
    @GET("parking-system/vacancy/{carpark_slug}")
    suspend fun getCarParkVacancy(@Path("carpark_slug") slug: String): Response<ApiResponse<ParkingLocation>>

    /**
     * Posts the checkout params as JSON to the car's path and decodes a ParkingDetail, the type
     * getParkingDetail also returns.
     */
    @POST("parking-system/checkout/{car_id}/pay")
    suspend fun checkoutCar(@Path("car_id") carId: Int, @Body params: CarCheckoutParams): Response<ApiResponse<ParkingDetail>>

    @GET("me/gifts")
    suspend fun getRewardList(): Response<ApiResponse<RewardListResult>>

    @GET("me/gifts/{id}")
    suspend fun getRewardDetail(@Path("id") id: Int): Response<ApiResponse<Reward>>

    /**
     * Takes the gift id as a String and adds a status query, whereas getRewardDetail takes an Int
     * id.
     */
    @GET("me/redemptions/{gift_id}")
    suspend fun getRedemptionDetail(@Path("gift_id") giftId: String, @Query("status") status: String): Response<ApiResponse<Reward>>

    /**
     * The redeem result is decoded with the paginated wrapper, not ApiResponse.
     */
    @POST("me/gifts/add")
    suspend fun redeem(@Body params: RedeemParams): Response<ApiPaginationResponse<GenericResult>>

    @GET("me/redemptions")
    suspend fun getRedemptionList(@QueryMap queryMap: MutableMap<String, Any>): Response<ApiPaginationResponse<Reward>>

    /**
     * A POST that returns coupon data. quantity defaults to 1 when the caller omits it, and the
     * form always carries that field.
     */
    @POST("me/redemptions/{gift_id}/code")
    @FormUrlEncoded
    suspend fun getCouponInfo(@Path("gift_id") giftId: String, @Field("quantity") quantity: Int = 1): Response<ApiResponse<CouponInfo>>

    @GET("parking-system/gifts")
    suspend fun getParkingRewards(): Response<ApiResponse<RewardListResult>>

    /**
     * Both coupon marking calls post with path values only and no body fields. They differ only in
     * the last path segment.
     */
    @POST("me/redemptions/{gift_id}/unique-code/{code_id}/unused")
    suspend fun markCouponAsUnused(@Path("gift_id") giftId: String, @Path("code_id") codeId: Int): Response<ApiResponse<GenericResult>>

    @POST("me/redemptions/{gift_id}/unique-code/{code_id}/used")
    suspend fun markCouponAsUsed(@Path("gift_id") giftId:String, @Path("code_id") codeId: Int): Response<ApiResponse<GenericResult>>

    @GET("parking-system/redemptions")
    suspend fun getParkingRedemption(): Response<ApiPaginationResponse<Reward>>

    @POST("me/gifts/direct-pay")
    suspend fun redeemWithInAppPayment(@Body params: RedeemParams): Response<ApiResponse<PaymentResult>>

    @POST("parking-system/checkout/{car_id}/direct-pay/{in_app_payment_slug}")
    suspend fun attemptCheckoutCarWithInAppPayment(@Path("car_id") carId: Int,
                                                   @Path("in_app_payment_slug") payment: String): Response<ApiResponse<PaymentResult>>

    @HTTP(method = "DELETE", path = "parking-system/redemptions/{car_id}/reserve", hasBody = true)
    @FormUrlEncoded
    suspend fun cancelReserveCoupon(@Path("car_id") carId: Int, @Field("gift_id") giftId: String): Response<ApiResponse<GenericResult>>

    /**
     * Unlike getCouponInfo, quantity has no default here, so every caller must choose it.
     */
    @POST("parking-system/redemptions/{car_id}/reserve")
    @FormUrlEncoded
    suspend fun reserveCoupon(@Path("car_id") carId: Int,
                              @Field("gift_id") giftId: String,
                              @Field("quantity") quantity: Int): Response<ApiResponse<GenericResult>>

    @GET("me/ewallet/logs")
    suspend fun getPaymentRecords(): Response<ApiPaginationResponse<PaymentRecord>>

    @GET("me/ewallet")
    suspend fun getPaymentMethodInfo(): Response<ApiResponse<PaymentMethodInfo>>

    /**
     * A POST with no parameters. Retrofit sends an empty body because POST requires one.
     */
    @POST("me/ewallet")
    suspend fun addPaymentMethod(): Response<ApiResponse<GenericResult>>

    @PUT("me/ewallet/{token_id}/default")
    suspend fun setDefaultPaymentMethod(@Path("token_id") id: Int): Response<ApiResponse<GenericResult>>

    @DELETE("me/ewallet/{token_id}")
    suspend fun deletePaymentMethod(@Path("token_id") id: Int): Response<ApiResponse<GenericResult>>

    @GET("me/points")
    suspend fun getPointsTransactionList(): Response<ApiPaginationResponse<PointsTransactionSession>>

    @GET("me/transaction-approval/list")
    suspend fun getTransactionHistory(@QueryMap queryMap: MutableMap<String, Any>): Response<ApiPaginationResponse<TransactionSession>>

    @GET("me/personal-messages")
    suspend fun getPersonalInboxMessages(): Response<ApiPaginationResponse<InboxMessage>>

    /**
     * The id list goes as one form field string. Its format is whatever the caller builds.
     */
    @POST("me/personal-messages/delete")
    @FormUrlEncoded
    suspend fun deleteMessages(@Field("message_id_list") messageIds: String): Response<ApiResponse<InboxActionResult>>

    /**
     * markMessagesAsRead and markMessagesAsUnread post to the same path and differ only by the
     * default action value. A caller passing action explicitly overrides the method name's
     * meaning.
     */
    @POST("me/personal-messages/update-read")
    @FormUrlEncoded
    suspend fun markMessagesAsRead(@Field("message_id_list") messageIds: String,
                                   @Field("action") action: String = "read"): Response<ApiResponse<InboxActionResult>>

    @POST("me/personal-messages/update-read")
    @FormUrlEncoded
    suspend fun markMessagesAsUnread(@Field("message_id_list") messageIds: String,
                                     @Field("action") action: String = "unread"): Response<ApiResponse<InboxActionResult>>

    @GET("me/personal-messages/unread-status")
    suspend fun getNotificationStatus(): Response<ApiResponse<NotificationStatusResult>>

    @GET("me/personal-messages/{id}")
    suspend fun getInboxRewardExpiryDetail(@Path("id") messageId: String): Response<ApiResponse<InboxRewardDetail>>

    @DELETE("me/transaction")
    suspend fun deleteAllTransactionHistory(): Response<ApiResponse<GenericResult>>

    /**
     * Sends the player id as a form field using PATCH.
     */
    @PATCH("me/player_id")
    @FormUrlEncoded
    suspend fun subscribeOneSignalPushNotification(@Field("player_id") playerId: String): Response<ApiResponse<GenericResult>>

    /**
     * Both notification triggers are plain GETs with no parameters. Their effect, if any, comes
     * only from the response.
     */
    @GET("me/personal-messages/update-point-notifications")
    suspend fun triggerPointsNotification(): Response<ApiResponse<GenericResult>>

    @GET("me/personal-messages/update-reward-notifications")
    suspend fun triggerRewardsNotification(): Response<ApiResponse<GenericResult>>

    @GET("referrals/contents/referrer_tnc")
    suspend fun getReferrerTerms(): Response<ApiResponse<ReferrerTncResult>>

    @GET("referrals/contents/referee_tnc")
    suspend fun getRefereeTerms(): Response<ApiResponse<RefereeTncResult>>

    @GET("me/digital-receipt/form-info")
    suspend fun getReceiptFormInfo(): Response<ApiResponse<ReceiptFormResult>>

    /**
     * Sends a multipart request. TransactionShop is not a RequestBody, so the registered converter
     * serializes it into the store part. A null transactionDate or transactionAmount leaves that
     * part out entirely. The unnamed salesReceipt list adds each MultipartBody.Part as built, with
     * its own name and headers, so an empty list adds no receipt parts.
     */
    @Multipart
    @POST("me/transaction/add-auto")
    suspend fun addTransaction(@Part("store") store: TransactionShop,
                               @Part("payment_method_id") paymentMethodId: RequestBody,
                               @Part("accuracy") accuracy: RequestBody,
                               @Part("transaction_date") transactionDate: RequestBody?,
                               @Part("transaction_amount") transactionAmount: RequestBody?,
                               @Part salesReceipt: MutableList<MultipartBody.Part>
                               ): Response<ApiResponse<AddTransactionResult>>

    /**
     * The e-payment and sale receipt calls take the transaction id as a String path segment and
     * both decode into GenericResult.
     */
    @GET("me/transaction-approval/receipt/{transaction_approval_id}/e-payment")
    suspend fun getEPaymentReceiptImage(@Path("transaction_approval_id") transactionId: String): Response<ApiResponse<GenericResult>>

    @GET("me/transaction-approval/receipt/{transaction_approval_id}/sale")
    suspend fun getSaleReceiptImage(@Path("transaction_approval_id") transactionId: String): Response<ApiResponse<GenericResult>>

    /**
     * The password travels as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("me/verify")
    suspend fun authBeforePayment(@Field("password") password: String): Response<ApiResponse<GenericResult>>

    /**
     * Both the bio-auth id and the device id are required form fields.
     */
    @FormUrlEncoded
    @POST("me/profile/bio-auth")
    suspend fun registerBioAuth(@Field("bio_auth_id") authId: String,
                                @Field("udid") deviceId: String): Response<ApiResponse<GenericResult>>

    /**
     * Despite the get prefix this is a POST with only a path id. Retrofit sends an empty body.
     */
    @POST("me/home-event/{id}/go")
    suspend fun getHomeEvent(@Path("id") id: Int): Response<ApiResponse<HomeEventResult>>

}
