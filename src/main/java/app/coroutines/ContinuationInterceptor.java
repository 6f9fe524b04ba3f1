/*
 * Declares a context element that wraps continuations and later releases the wrapped ones. A
 * singleton key locates it within a context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    int b = begin$b();

    static int begin$b() {
        return 0;
    }

    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    public void releaseInterceptedContinuation(Continuation<?> continuation);

    public static final class InterceptorKey
    implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }

}
