package app.coroutines;

import functions.Function1;

import runtime.Intrinsics;

/**
 * Key for an element with a base type: topKey names the outermost base key and safeCast narrows an
 * element to E.
 */
public abstract class AbstractKey<B extends CoroutineContext.Element, E extends B>
implements CoroutineContext.ContextKey<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.ContextKey<?> topKey;

    public AbstractKey(CoroutineContext.ContextKey<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Nested keys resolve to the key of their outermost base
        this.topKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topKey : baseKey;
    }
}
