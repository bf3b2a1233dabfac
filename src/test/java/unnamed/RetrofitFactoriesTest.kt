/*
 * Builds a Retrofit client around the CallAdapter.Factory that
 * TypeSystemAdapter.singletonExecutorList returns, and calls a local JDK HttpServer that answers
 * /page with "ok". A counting executor shows which callbacks pass through it: a plain Call goes
 * through it once, and a method marked @SkipCallbackExecutor bypasses it. fetch turns the
 * asynchronous enqueue into a blocking result.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import retrofit2.http.GET

/** Retrofit's built-in factories in TypeSystemAdapter, used by a Retrofit service against a local server. */
class RetrofitFactoriesTest {
    /**
     * Both methods hit the same path and differ only in the annotation.
     */
    interface Pages {
        @GET("page")
        fun page(): Call<ResponseBody>

        @SkipCallbackExecutor
        @GET("page")
        fun direct(): Call<ResponseBody>
    }

    @Test
    fun factoriesForAPlatformWithACallbackExecutor() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/page") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        try {
            val executed = AtomicInteger()
            // The executor counts each callback and then runs it inline.
            val executor = Executor { executed.incrementAndGet(); it.run() }
            val adapter = TypeSystemAdapter(0)
            val factories = adapter.singletonExecutorList(executor)
            assertEquals(1, factories.size)
            assertTrue(adapter.emptyList().isEmpty())
            val factory = factories.single() as CallAdapter.Factory
            val retrofit = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/")
                .addCallAdapterFactory(factory)
                .build()
            // Asked about a return type that is not a Call, the factory returns null, which leaves
            // it to other factories.
            assertNull(factory.get(String::class.java, emptyArray(), retrofit))
            val pages = retrofit.create(Pages::class.java)

            assertEquals("ok", fetch(pages.page()))
            assertEquals(1, executed.get())
            // @SkipCallbackExecutor: the callback runs without the executor.
            assertEquals("ok", fetch(pages.direct()))
            assertEquals(1, executed.get())
        } finally {
            server.stop(0)
        }
    }

    private fun fetch(call: Call<ResponseBody>): String {
        val result = CompletableFuture<String>()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                result.complete(response.body()!!.string())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                result.completeExceptionally(t)
            }
        })
        // get throws a TimeoutException after 10 s. A failed call is thrown as an
        // ExecutionException that wraps the failure.
        return result.get(10, TimeUnit.SECONDS)
    }
}
