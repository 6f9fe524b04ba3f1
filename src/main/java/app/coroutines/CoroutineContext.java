/*
 * Declares a context as a set of keyed elements that can be folded, queried, reduced by key and
 * combined. A single element acts as a context of size one, and DefaultImpls supplies that
 * lone-element behaviour for each operation.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext$plus$1;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    public <E extends Element> E get(ContextKey<E> key);

    public CoroutineContext minusKey(ContextKey<?> key);

    public CoroutineContext plus(CoroutineContext context);

    public static interface Element
    extends CoroutineContext {
        @Override
        public <E extends Element> E get(ContextKey<E> key);

        public ContextKey<?> getKey();

        public static final class DefaultImpls {
            /**
             * Adding the empty context returns this element unchanged. Otherwise the other context
             * is folded starting from this element, with the library's plus merge function as the
             * step.
             */
            public static CoroutineContext plus(Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return context != EmptyCoroutineContext.INSTANCE ? context.fold(element, CoroutineContext$plus$1.INSTANCE) : element;
            }

            /**
             * A lone element folds in one step: the operation is applied once, to the initial
             * value and this element.
             */
            public static <R> R fold(Element element, R r, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(r, element);
            }

            /**
             * Keys are matched with equals, not identity. On a mismatch null is returned, so
             * callers must check for it.
             */
            public static <E extends Element> E get(Element element, ContextKey<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            /**
             * Removing this element's own key leaves the empty context, and any other key leaves
             * the element unchanged.
             */
            public static CoroutineContext minusKey(Element element, ContextKey<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }

    }

    /**
     * Marker type that ties a key to the element type E returned by lookups; it has no members.
     */
    public static interface ContextKey<E extends Element> {
    }

}
