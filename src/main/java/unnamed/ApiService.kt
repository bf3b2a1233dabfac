/*
 * Declares the server endpoints from which Retrofit builds the implementation: each suspend method
 * sends one request and resumes with the parsed CuboxResponse. Email and phone are separate
 * nullable fields, and Retrofit leaves a null field out of the form. The open extension wraps the
 * suspend open call in a lambda and starts it on the given continuation, returning the result or
 * the suspension marker, so a state machine written by hand can call it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import teltarel.cubox.ink.data.api.CuboxResponse
import teltarel.cubox.ink.data.api.LoginData
import teltarel.cubox.ink.data.api.SyncDataDto
import teltarel.cubox.ink.data.api.UpgradeBean
import teltarel.cubox.ink.data.region.RegionRepository

/**
 * The server's API (Retrofit). Requests are form-encoded POSTs or GETs under api/; every answer is a
 * CuboxResponse (HTTP 200, the outcome in its code). A signed-in request carries "Authorization: Bearer <token>".
 */
interface ApiService {
    /**
     * Signs in with a code that sendCode delivered; the answer carries LoginData.
     */
    @FormUrlEncoded
    @POST("api/user/login/code")
    suspend fun signInByCode(
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("code") code: String,
    ): CuboxResponse<LoginData>

    /** [password] is the MD5 hex of the password; [email] is the account, an email or a phone number. */
    @FormUrlEncoded
    @POST("api/user/login/password")
    suspend fun signInByPassword(@Field("email") email: String, @Field("password") password: String): CuboxResponse<LoginData>

    /** Sends a sign-in code to the account, once the captcha page has given its ticket and random string. */
    @FormUrlEncoded
    @POST("api/user/code/send")
    suspend fun sendCode(
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("ticket") ticket: String,
        @Field("randstr") randstr: String,
    ): CuboxResponse<Any>

    /**
     * Sends a received code together with a password for the account in one form; the reply's data
     * is untyped.
     */
    @FormUrlEncoded
    @POST("api/user/verify")
    suspend fun verifyAccount(
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("code") code: String,
        @Field("password") password: String,
    ): CuboxResponse<Any>

    /**
     * Sends no fields, so the only thing that names the account is the request's Authorization
     * header.
     */
    @POST("api/user/logout")
    suspend fun logout(): CuboxResponse<Any>

    /** The newest build on offer when it is newer than the app's [build]; no data otherwise. */
    @GET("api/app/upgrade")
    suspend fun upgrade(@Query("build") build: Long): CuboxResponse<UpgradeBean>

    /**
     * Takes no parameters; the answer's data is the region list, as RegionRepository's DTOs.
     */
    @GET("api/regions")
    suspend fun regions(): CuboxResponse<List<RegionRepository.RegionDto>>

    /** Reports that a card was opened; [read] true also marks it read (null: only reported). */
    @FormUrlEncoded
    @POST("api/card/open")
    suspend fun open(@Field("cardId") cardId: String, @Field("read") read: Boolean?): CuboxResponse<Any>

    /** The account's reading figures: its cards, those read, and its highlights. */
    @GET("api/stats")
    suspend fun stats(): CuboxResponse<Map<String, Int>>

    /**
     * One page of the account's changes: those after [syncTime] (an earlier page's serverUpdateTime; none: everything),
     * or the next page of the sync named [syncId]. A page's syncId is set while more pages follow.
     */
    @FormUrlEncoded
    @POST("api/sync")
    suspend fun sync(@Field("syncId") syncId: String?, @Field("syncTime") syncTime: String?): CuboxResponse<SyncDataDto>
}

/** What [ApiService.open] answers, as a hand-written state machine (CacheSyncJob) holds it. */
typealias OpenResponse = CuboxResponse<*>

/** [ApiService.open] called with its continuation, as a hand-written state machine (CacheSyncJob) calls it. */
fun ApiService.open(cardId: String, read: Boolean?, completion: Continuation<Any?>): Any? =
    suspend { open(cardId, read) }.startCoroutineUninterceptedOrReturn(completion)
