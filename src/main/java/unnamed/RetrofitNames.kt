package unnamed

import retrofit2.Retrofit

// Retrofit 2.11.0 under the names the first commit gives it.

fun <T> Retrofit.p(service: Class<T>): T = create(service)
