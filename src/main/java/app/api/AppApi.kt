/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, covering stores, inbox,
 * promotions, badges, gifts and redemptions, e-wallets, parking, receipts and transactions,
 * profile and sign-up. Retrofit turns each suspend method into one request and returns the raw
 * Response, so a non-2xx status comes back with isSuccessful false and does not throw, while
 * network failures surface as exceptions from the suspended call. Paths are relative and resolve
 * against the base URL the Retrofit instance is built with. Request data goes out as
 * JSON-converted @Body objects, @FormUrlEncoded fields, multipart parts, path segments or query
 * strings. The interface holds no state, so calls do not depend on each other at this level.
 */
package app.api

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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.home.CompositeContent
import app.home.ContentList
import api.ApiResponse
import api.AuthService
import app.badge.BadgeInfo
import app.badge.BadgeLog
import app.happening.Happenings
import app.happening.HappeningsDetail
import app.inbox.model.InboxRewardDetail
import app.model.storedetail.StoreDetail
import app.otp.model.ContactInfo
import app.otp.model.MemberExistResult
import app.otp.model.OtpCodeParams
import app.otp.model.OtpCodeResult
import app.otp.model.OtpVerifyCodeParams
import app.otp.model.OtpVerifyCodeResult
import app.otp.model.VerifyResponse
import app.parcel.CouponInfo
import app.parcel.RedeemParams
import app.parcel.RewardListResult
import app.paging2.PaginationResponse
import app.parking.AddCarParams
import app.parking.Car
import app.parking.CarCheckoutParams
import app.parking.CarPlateStatus
import app.parking.Parking
import app.parking.ParkingDetail
import app.parking.ParkingLocation
import app.parking.UpdateCarPaymentParams
import app.parking.UpdateCarSettingsParams
import app.payment.PaymentMethodInfo
import app.payment.PaymentRecord
import app.points.PointsTransactionSession
import app.profile.question.ProfileQuestion
import app.profile.question.ProfileQuestionAnswerParams
import app.transaction.AddTransactionResult
import app.transaction.DigitalReceiptContent
import app.transaction.DigitalReceiptForm
import app.transaction.ReceiptRecognition
import app.transaction.TransactionSession
import account.profile.ReferrerTncResult
import account.profile.UpdateProfileParams
import appconfig.model.Category
import appconfig.model.GenericResult
import appconfig.model.NotificationStatusResult
import appconfig.model.AppData
import appconfig.model.User
import auth.model.LoginParams
import auth.model.LoginResult
import auth.model.ResetPasswordParams
import auth.model.TncResult
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.model.register.RefereeTncResult
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import payment.PaymentResult

/**
 * Extends AuthService, so the same Retrofit proxy also serves whatever endpoints that interface
 * declares.
 */
interface AppApi : AuthService {
    @POST("me/home-event/{id}/go")
    suspend fun confirmHomeEvent(@Path("id") id: Int): Response<ApiResponse<ContentList>>

    //Stores
    @GET("stores/type-category-list")
    suspend fun getStoreTypeCategories(@Query("type") id: Int): Response<PaginationResponse<Category>>

    /**
     * Each map entry becomes one query parameter sent as its string form, so mapOf("page" to 2)
     * requests stores/list?page=2, and an empty map sends no query string at all.
     */
    @GET("stores/list")
    suspend fun getStores(@QueryMap queryMap: Map<String, Any>): Response<PaginationResponse<Store>>

    @GET("stores/details/{id}")
    suspend fun getStoreDetails(@Path("id") id: Int): Response<ApiResponse<StoreDetail>>

    //Inbox (Personal Messages)
    @GET("me/personal-messages")
    suspend fun getPersonalMessages(): Response<PaginationResponse<InboxMessage>>

    /**
     * Sends message_id_list and action as an application/x-www-form-urlencoded body; the ids
     * travel as a single string, so several ids must already be joined into one value before the
     * call.
     */
    @FormUrlEncoded
    @POST("me/personal-messages/update-read")
    suspend fun markMessagesRead(@Field("message_id_list") messageIds: String, @Field("action") action: String): Response<ApiResponse<Any>>

    /**
     * Issues the same request shape as markMessagesRead: same path, same two form fields, same
     * result type.
     */
    @FormUrlEncoded
    @POST("me/personal-messages/update-read")
    suspend fun updateMessagesReadStatus(@Field("message_id_list") messageIds: String, @Field("action") action: String): Response<ApiResponse<Any>>

    @GET("me/personal-messages/unread-status")
    suspend fun getUnreadStatus(): Response<ApiResponse<NotificationStatusResult>>

    /**
     * The id is a String here and is URL-encoded into the path, so a character such as a slash is
     * escaped rather than adding a segment.
     */
    @GET("me/personal-messages/{id}")
    suspend fun getPersonalMessage(@Path("id") messageId: String): Response<ApiResponse<InboxRewardDetail>>

    /**
     * Like the read-status calls, the ids to delete go as one form field named message_id_list.
     */
    @FormUrlEncoded
    @POST("me/personal-messages/delete")
    suspend fun deleteMessages(@Field("message_id_list") messageIds: String): Response<ApiResponse<Any>>

    //Happenings
    @GET("promotions")
    suspend fun getPromotions(@QueryMap queryMap: Map<String, Any>): Response<PaginationResponse<Happenings>>

    /**
     * Single promotion by numeric id, answered as one detail object rather than a page.
     */
    @GET("promotions/{id}")
    suspend fun getPromotion(@Path("id") id: Int): Response<ApiResponse<HappeningsDetail>>

    /**
     * The dining and tenant store lookups below share the StoreDetail result type and differ only
     * in the path prefix.
     */
    @GET("promotions/promotion-dining-stores/{id}")
    suspend fun getDiningPromotionStores(@Path("id") id: Int): Response<ApiResponse<StoreDetail>>

    @GET("promotions/promotion-tenant-stores/{id}")
    suspend fun getTenantPromotionStores(@Path("id") id: Int): Response<ApiResponse<StoreDetail>>

    //Badges
    @GET("me/badges")
    suspend fun getBadges(@Query("sorting") sorting: String): Response<PaginationResponse<Badge>>

    @GET("me/badges/info")
    suspend fun getBadgeInfo(): Response<ApiResponse<BadgeInfo>>

    @GET("me/badges/completed")
    suspend fun getCompletedBadges(@Query("sorting") sorting: String): Response<PaginationResponse<Badge>>

    /**
     * encoded = true stops Retrofit from escaping the value, so "me/badges/7" is sent as a
     * multi-segment path instead of me%2Fbadges%2F7; the argument replaces the whole relative URL.
     */
    @GET("{path}")
    suspend fun getPathBadge(@Path(value = "path", encoded = true) path: String): Response<ApiResponse<Badge>>

    /**
     * Same free-form path as getPathBadge, but the body is read as a paginated BadgeLog list, so
     * the caller must pick the method whose result type matches what that path returns.
     */
    @GET("{path}")
    suspend fun getPathInfo(@Path(value = "path", encoded = true) path: String): Response<PaginationResponse<BadgeLog>>

    /**
     * Both ids fill path segments, so badge 5 and location 9 give a PUT to
     * me/badges/5/points/9/checkin with no body.
     */
    @PUT("me/badges/{badge_id}/points/{location_id}/checkin")
    suspend fun checkInBadge(@Path("badge_id") id: Int, @Path("location_id") locationId: Int): Response<ApiResponse<GenericResult>>

    //Rewards
    @GET("me/gifts")
    suspend fun getGifts(): Response<ApiResponse<RewardListResult>>

    /**
     * RedeemParams is serialized by the Retrofit converter as the request body; the result is a
     * PaymentResult, unlike addGift below, which takes the same params.
     */
    @POST("me/gifts/hosted-checkout")
    suspend fun checkoutGift(@Body params: RedeemParams): Response<ApiResponse<PaymentResult>>

    /**
     * The same RedeemParams body as checkoutGift, but the answer is parsed as a PaginationResponse
     * of GenericResult.
     */
    @POST("me/gifts/add")
    suspend fun addGift(@Body params: RedeemParams): Response<PaginationResponse<GenericResult>>

    /**
     * Numeric gift id in the path, one Reward in the result.
     */
    @GET("me/gifts/{id}")
    suspend fun getGift(@Path("id") id: Int): Response<ApiResponse<Reward>>

    //Redemption (Rewards Redeemed)
    @GET("me/redemptions")
    suspend fun getRedemptions(@QueryMap queryMap: Map<String, Any>): Response<PaginationResponse<Reward>>

    /**
     * giftId fills the path while status rides as a query parameter, for example
     * me/redemptions/abc?status=active.
     */
    @GET("me/redemptions/{gift_id}")
    suspend fun getRedemption(@Path("gift_id") giftId: String, @Query("status") status: String): Response<ApiResponse<Reward>>

    /**
     * quantity goes as a form field next to the path id, so asking for 2 codes posts quantity=2.
     */
    @FormUrlEncoded
    @POST("me/redemptions/{gift_id}/code")
    suspend fun getRedemptionCode(@Path("gift_id") giftId: String, @Field("quantity") quantity: Int): Response<ApiResponse<CouponInfo>>

    /**
     * This call and markCodeUsed below differ only in the final path segment, unused or used.
     */
    @POST("me/redemptions/{gift_id}/unique-code/{code_id}/unused")
    suspend fun markCodeUnused(@Path("gift_id") giftId: String, @Path("code_id") codeId: Int): Response<ApiResponse<GenericResult>>

    @POST("me/redemptions/{gift_id}/unique-code/{code_id}/used")
    suspend fun markCodeUsed(@Path("gift_id") giftId: String, @Path("code_id") codeId: Int): Response<ApiResponse<GenericResult>>

    @GET("me/home")
    suspend fun getHome(): Response<ApiResponse<CompositeContent>>

    //Payment Methods
    @GET("me/ewallet")
    suspend fun getEwallets(): Response<ApiResponse<PaymentMethodInfo>>

    /**
     * Declared without a body or fields, so Retrofit posts an empty body.
     */
    @POST("me/ewallet")
    suspend fun addEwallet(): Response<ApiResponse<GenericResult>>

    /**
     * token_id is an Int path segment; setDefaultEwallet below addresses the same resource with
     * /default appended.
     */
    @DELETE("me/ewallet/{token_id}")
    suspend fun deleteEwallet(@Path("token_id") id: Int): Response<ApiResponse<GenericResult>>

    @PUT("me/ewallet/{token_id}/default")
    suspend fun setDefaultEwallet(@Path("token_id") id: Int): Response<ApiResponse<GenericResult>>

    //Payment History
    @GET("me/ewallet/logs")
    suspend fun getEwalletLogs(): Response<PaginationResponse<PaymentRecord>>

    //Parking
    @GET("parking/list")
    suspend fun getParkingList(): Response<ApiResponse<Parking>>

    @GET("me/digital-receipt/form-info")
    suspend fun getDigitalReceiptForm(): Response<ApiResponse<DigitalReceiptForm>>

    /**
     * The slug is URL-encoded into the path, so spaces or slashes in it are escaped.
     */
    @GET("parking-system/vacancy/{carpark_slug}")
    suspend fun getVacancy(@Path("carpark_slug") slug: String): Response<ApiResponse<ParkingLocation>>

    @GET("parking-system/list")
    suspend fun getParkingSystemList(): Response<PaginationResponse<Car>>

    /**
     * The added car is sent as the JSON body, and the reply is parsed as a paginated Car list, the
     * same type the list and remove endpoints return.
     */
    @POST("parking-system/add")
    suspend fun addCar(@Body params: AddCarParams): Response<PaginationResponse<Car>>

    @DELETE("parking-system/remove/{car_id}")
    suspend fun removeCar(@Path("car_id") carId: Int): Response<PaginationResponse<Car>>

    @GET("parking-system/gifts")
    suspend fun getParkingGifts(): Response<ApiResponse<RewardListResult>>

    /**
     * car_id fills the path while gift_id and quantity go as form fields.
     */
    @FormUrlEncoded
    @POST("parking-system/redemptions/{car_id}/reserve")
    suspend fun reserveRedemption(@Path("car_id") carId: Int, @Field("gift_id") giftId: String, @Field("quantity") quantity: Int): Response<ApiResponse<GenericResult>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "parking-system/redemptions/{car_id}/reserve", hasBody = true)
    suspend fun cancelRedemptionReserve(@Path("car_id") carId: Int, @Field("gift_id") giftId: String): Response<ApiResponse<GenericResult>>

    /**
     * Reads entry info for one car before paying; payCheckout below posts to the same
     * checkout/{car_id} prefix.
     */
    @GET("parking-system/checkout/{car_id}/entry-info")
    suspend fun getCheckoutEntryInfo(@Path("car_id") carId: Int): Response<ApiResponse<ParkingDetail>>

    /**
     * car_id fills the path and CarCheckoutParams is the JSON body.
     */
    @POST("parking-system/checkout/{car_id}/pay")
    suspend fun payCheckout(@Path("car_id") carId: Int, @Body params: CarCheckoutParams): Response<ApiResponse<ParkingDetail>>

    /**
     * The plate goes as a form field, not in the path, so its characters are form-encoded.
     */
    @FormUrlEncoded
    @POST("parking-system/check-status")
    suspend fun checkParkingStatus(@Field("plate_number") plate: String): Response<ApiResponse<CarPlateStatus>>

    @GET("parking-system/parking-history")
    suspend fun getParkingHistory(): Response<PaginationResponse<PaymentRecord>>

    /**
     * The {id} segment is filled from the parameter named carId.
     */
    @POST("parking-system/update/{id}/setting")
    suspend fun updateParkingSetting(@Path("id") carId: Int, @Body params: UpdateCarSettingsParams): Response<PaginationResponse<Car>>

    @POST("parking-system/update-payment")
    suspend fun updateParkingPayment(@Body params: UpdateCarPaymentParams): Response<PaginationResponse<Car>>

    /**
     * Hosted checkout for one car returns a PaymentResult, the same type as the gift hosted
     * checkout.
     */
    @POST("parking-system/checkout/{car_id}/hosted")
    suspend fun checkoutHosted(@Path("car_id") carId: Int): Response<ApiResponse<PaymentResult>>

    //Digital Receipt
    @GET("me/digital-receipt/content")
    suspend fun getDigitalReceipt(): Response<ApiResponse<DigitalReceiptContent>>

    //Points
    @GET("me/points")
    suspend fun getPoints(): Response<PaginationResponse<PointsTransactionSession>>

    //Transaction
    @Multipart
    @POST("me/transaction/receipt-recognise")
    suspend fun recogniseReceipt(
        @Part("payment_method_id") paymentMethodId: RequestBody,
        @Part("sale_receipt_accuracy") salesReceiptAccuracy: RequestBody,
        @Part receipts: List<MultipartBody.Part>
    ): Response<ApiResponse<ReceiptRecognition>>

    /**
     * Same query-map rule as getStores: each entry becomes one query parameter.
     */
    @GET("me/transaction-approval/list")
    suspend fun getTransactionApprovalList(@QueryMap queryMap: Map<String, Any>): Response<PaginationResponse<TransactionSession>>

    /**
     * This call and getEPaymentReceipt differ only in the last path segment, sale or e-payment.
     */
    @GET("me/transaction-approval/receipt/{transaction_approval_id}/sale")
    suspend fun getTransactionSaleReceipt(@Path("transaction_approval_id") transactionId: String): Response<ApiResponse<GenericResult>>

    @GET("me/transaction-approval/receipt/{transaction_approval_id}/e-payment")
    suspend fun getEPaymentReceipt(@Path("transaction_approval_id") transactionId: String): Response<ApiResponse<GenericResult>>

    /**
     * Numbers go as their string forms, so an amount of 12.5 is sent as "12.5" and an accuracy of
     * 0.9f as "0.9"; transaction_store_id is filled from transactionShopId.
     */
    @FormUrlEncoded
    @POST("me/transaction/add")
    suspend fun addTransaction(
        @Field("ocr_log_id") ocrLogId: Int,
        @Field("transaction_store_id") transactionShopId: Int,
        @Field("transaction_date") transactionDate: String,
        @Field("transaction_amount") transactionAmount: Double,
        @Field("receipt_number") receiptNumber: String,
        @Field("payment_method_id") paymentMethodId: Int,
        @Field("accuracy") accuracy: Float
    ): Response<ApiResponse<AddTransactionResult>>

    //Referrals
    @GET("referrals/contents/referrer_tnc")
    suspend fun getReferrerTerms(): Response<ApiResponse<ReferrerTncResult>>

    /**
     * Referee counterpart of getReferrerTerms, parsed into its own result type.
     */
    @GET("referrals/contents/referee_tnc")
    suspend fun getRefereeTerms(): Response<ApiResponse<RefereeTncResult>>

    //Document
    @GET("static-page/generic/privacy-policy")
    suspend fun getPrivacyPolicy(): Response<ApiResponse<TncResult>>

    /**
     * The three static pages share the TncResult type and differ only in the final path segment.
     */
    @GET("static-page/generic/terms-and-conditions")
    suspend fun getTermsAndConditions(): Response<ApiResponse<TncResult>>

    @GET("static-page/generic/disclaimer")
    suspend fun getDisclaimer(): Response<ApiResponse<TncResult>>

    /**
     * Credentials are sent as a JSON body.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginParams): Response<ApiResponse<LoginResult>>

    @POST("forget-password")
    suspend fun forgetPassword(@Body request: ResetPasswordParams): Response<ApiResponse<LoginResult>>

    @POST("me/logout")
    suspend fun logout(): Response<ApiResponse<GenericResult>>

    /**
     * The password goes as a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("me/verify")
    suspend fun verifyPassword(@Field("password") password: String): Response<ApiResponse<GenericResult>>

    @POST("me/profile/update-password")
    suspend fun updatePassword(@Body params: UpdateProfileParams): Response<ApiResponse<GenericResult>>

    @GET("me/profile")
    suspend fun getProfile(): Response<ApiResponse<User>>

    /**
     * A Boolean field is sent as "true" or "false"; the order of the two annotations does not
     * matter to Retrofit.
     */
    @PATCH("me/jailbreak")
    @FormUrlEncoded
    suspend fun updateJailbreak(@Field("jailbreak") rooted: Boolean): Response<ApiResponse<GenericResult>>

    @PATCH("me/player_id")
    @FormUrlEncoded
    suspend fun updatePlayerId(@Field("player_id") playerId: String): Response<ApiResponse<GenericResult>>

    /**
     * The language code goes as a form field named code.
     */
    @FormUrlEncoded
    @POST("me/languages")
    suspend fun updateLanguage(@Field("code") language: String): Response<ApiResponse<GenericResult>>

    /**
     * question_id is filled from the parameter named optionId, the answer is the body and edit is
     * a query string, so id 3 with edit "1" posts to me/profile-questions/3?edit=1.
     */
    @POST("me/profile-questions/{question_id}")
    suspend fun updateProfileQuestion(@Path("question_id") optionId: Int, @Body answer: ProfileQuestionAnswerParams, @Query("edit") edit: String): Response<ApiResponse<GenericResult>>

    @POST("me/profile")
    suspend fun updateProfile(@Body params: UpdateProfileParams): Response<ApiResponse<GenericResult>>

    /**
     * type filters the questions through a query parameter.
     */
    @GET("me/profile-questions")
    suspend fun getProfileQuestions(@Query("type") type: String): Response<PaginationResponse<ProfileQuestion>>

    @GET("app/load")
    suspend fun loadApp(): Response<ApiResponse<AppData>>

    /**
     * Both ids go as form fields; deviceId is sent under the name udid.
     */
    @FormUrlEncoded
    @POST("me/profile/bio-auth")
    suspend fun bioAuth(
        @Field("bio_auth_id") authId: String,
        @Field("udid") deviceId: String
    ): Response<ApiResponse<GenericResult>>

    /**
     * All four values become query parameters; countryCode is sent as area_code, and receiveSMS is
     * sent as true or false.
     */
    @GET("users/exist")
    suspend fun checkUserExists(
        @Query("type") type: String,
        @Query("area_code") countryCode: String,
        @Query("mobile") mobile: String,
        @Query("receive_sms") receiveSMS: Boolean
    ): Response<ApiResponse<MemberExistResult>>


   /**
    * The OTP request is a JSON body, unlike the form-encoded calls above.
    */
   @POST("users/otp/request")
    suspend fun requestOtp(@Body codeParams: OtpCodeParams): Response<ApiResponse<OtpCodeResult>>


    /**
     * The verification input is also a JSON body and is answered with its own result type.
     */
    @POST("users/otp/verify")
    suspend fun verifyOtp(@Body request: OtpVerifyCodeParams): Response<ApiResponse<OtpVerifyCodeResult>>

    /**
     * Registration posts ContactInfo as JSON and returns a VerifyResponse.
     */
    @POST("users/register")
    suspend fun registerUser(@Body form: ContactInfo): Response<ApiResponse<VerifyResponse>>
}
