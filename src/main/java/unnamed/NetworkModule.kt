/*
 * Builds one Retrofit client for a server address, with OkHttp carrying a token-adding interceptor
 * and Moshi handling JSON bodies.
 */
package unnamed

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * OkHttp, Moshi and Retrofit for one server address. Each request carries the stored token, when there is one,
 * as "Authorization: Bearer <token>".
 */
class NetworkModule(val baseUrl: String, token: () -> String?) {
    val moshi: Moshi = Moshi.Builder().build()

    val okHttp: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val value = token()
            val request = chain.request()
            chain.proceed(if (value.isNullOrBlank()) request else request.newBuilder().header("Authorization", "Bearer $value").build())
        }
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttp)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
