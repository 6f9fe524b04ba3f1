/*
 * Declares a callback that carries a context and receives its resumption result as a plain Object.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    public CoroutineContext getContext();

    public void resumeWith(Object result);
}
