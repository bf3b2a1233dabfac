/*
 * Adapts Retrofit methods that return Call. get works out the body type and the executor, and
 * adapt wraps each call so that its asynchronous results are delivered on that executor. Every
 * other Call method goes straight to the delegate, so execute still runs and returns on the
 * caller's thread. When the executor is dropped, adapt hands back the original call.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.SkipCallbackExecutor;

/**
 * Retrofit's built-in call adapter factory (DefaultCallAdapterFactory, package-private there): it
 * adapts service methods that return Call&lt;T&gt;, and hands enqueued results to the callback
 * executor unless the method is annotated @SkipCallbackExecutor.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    private final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit to try its next factory; a method that returns, say, String is
        // declined here.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Call<? extends Foo> and Call<Foo> both give Foo as the response type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Executor executor = callbackExecutor;
        // A single SkipCallbackExecutor among the annotations is enough to drop the executor.
        for (Annotation annotation : annotations) {
            if (annotation instanceof SkipCallbackExecutor) {
                executor = null;
            }
        }
        // A final copy, so the anonymous adapter can capture it.
        final Executor resultExecutor = executor;
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                return resultExecutor == null ? call : new ExecutorCallbackCall<>(resultExecutor, call);
            }
        };
    }

    /** A call whose enqueued results reach the callback on the executor. */
    static final class ExecutorCallbackCall<T> implements Call<T> {
        final Executor callbackExecutor;
        final Call<T> delegate;

        ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // A null callback fails here, before the delegate is enqueued.
            Objects.requireNonNull(callback, "callback == null");
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // Cancellation is checked when the task runs, so a cancel between the response
                    // and its delivery still becomes a failure.
                    callbackExecutor.execute(() -> {
                        // A call canceled meanwhile fails, as OkHttp reports a canceled call.
                        if (delegate.isCanceled()) {
                            // Callbacks receive the wrapper, not the delegate, so callers see the
                            // Call object they hold.
                            callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(ExecutorCallbackCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Failures are forwarded on the executor without a cancellation check.
                    callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // Makes a fresh delegate clone with the same executor, since a Retrofit Call may run
            // only once.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
