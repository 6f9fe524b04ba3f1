/*
 * Static helpers that mirror small Kotlin standard-library routines: modulo, hash-map sizing,
 * character tests, read-only list building, radix checks, suppressed exceptions, strict map
 * lookup, deferred creation and single-entry maps. The methods share no state.
 */
package app.ext;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.collections.MapWithDefault;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CompletableDeferredKt;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

public class CollectionUtilsKt {

  /**
   * For a positive divisor the result lies in [0, i2). For example, mod(-7, 3) computes -7 % 3 =
   * -1, then -1 + 3 = 2. A zero divisor throws ArithmeticException.
   */
  public static final int mod(int i, int i2) {
    int i3 = i % i2;
    return i3 < 0 ? i3 + i2 : i3;
  }

  /**
   * Gives a capacity that holds i entries under a 0.75 load factor. For example, 12 gives 12 /
   * 0.75 + 1 = 17. Sizes below 3 just add one, values from 2^30 up are capped at
   * Integer.MAX_VALUE, and negative values come back unchanged.
   */
  public static final int initialCapacity(int i) {
    if (i >= 0) {
      return i < 3 ? i + 1 : i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }
    return i;
  }

  public static final boolean isWhitespace(char ch) {
    // isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace
    // alone rejects.
    return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
  }

  public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
    int size = list.size();
    // Size 0 maps to the shared EmptyList and size 1 to a new singleton list. Larger lists are
    // returned as the same object.
    return size != 0 ? size != 1 ? (List<T>) list : listOfSingle(list.get(0)) : EmptyList.INSTANCE;
  }

  public static final <T> List<T> listOf(T... elements) {
    return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
  }

  public static final <T> List<T> listOfSingle(T element) {
    List<T> singletonList = Collections.singletonList(element);
    Intrinsics.checkExpressionValueIsNotNull(singletonList, "java.util.Collections.singletonList(element)");
    return singletonList;
  }

  public static final <T> Collection<T> asList(T[] elements) {
    return CollectionsKt.asCollection(elements, false);
  }

  public static final int checkRadix(int i) {
    if (i >= 2 && i <= 36) {
      return i;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("radix ");
    sb.append(i);
    sb.append(" was not in valid range ");
    sb.append(new IntRange(2, 36));
    throw new IllegalArgumentException(sb.toString());
  }

  public static final boolean equalsIgnoreCase(char ch, char other, boolean ignoreCase) {
    if (ch == other) {
      return true;
    }
    if (!ignoreCase) {
      return false;
    }
    char upperCase = Character.toUpperCase(ch);
    char otherUpperCase = Character.toUpperCase(other);
    // The second comparison lowercases the uppercased forms. This catches characters whose
    // uppercase forms differ but whose lowercase forms agree.
    return (upperCase == otherUpperCase) || Character.toLowerCase(upperCase) == Character.toLowerCase(otherUpperCase);
  }

  public static final void addSuppressed(Throwable throwable, Throwable exception) {
    Intrinsics.checkParameterIsNotNull(throwable, "$this$addSuppressed");
    Intrinsics.checkParameterIsNotNull(exception, "exception");
    // The call is skipped for the same object, because Throwable.addSuppressed rejects
    // self-suppression.
    if (throwable == exception) {
      return;
    }
    PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
  }

  public static final <T> int lastIndex(List<? extends T> list) {
    Intrinsics.checkParameterIsNotNull(list, "$this$lastIndex");
    // An empty list gives -1.
    return list.size() - 1;
  }

  public static final <K, V> V getOrFail(Map<K, ? extends V> map, K key) {
    if (map instanceof MapWithDefault) {
      return (V) ((MapWithDefault) map).getOrImplicitDefault(key);
    }
    V value = map.get(key);
    // A null value counts as found only when the key is present. A mapped null is returned, while
    // an absent key throws NoSuchElementException.
    if (value != null || map.containsKey(key)) {
      return value;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("Key ");
    sb.append(key);
    sb.append(" is missing in the map.");
    throw new NoSuchElementException(sb.toString());
  }

  public static CompletableDeferred createDeferred(Job job, int i) {
    return CompletableDeferredKt.CompletableDeferred(job);
  }

  public static final <K, V> Map<K, V> mapOfPair(Pair<? extends K, ? extends V> pair) {
    Intrinsics.checkParameterIsNotNull(pair, "pair");
    Map<K, V> singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
    Intrinsics.checkExpressionValueIsNotNull(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
    return singletonMap;
  }
}
