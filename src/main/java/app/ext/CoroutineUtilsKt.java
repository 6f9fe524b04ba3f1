/*
 * Coroutine and runtime helpers: building and cancelling scopes, closing resources after an error,
 * clamping ints, reading bounded numeric system properties, running a suspend block in a child
 * scope, picking random ints, and encoding and rethrowing Result failures. The scope helpers
 * depend on the Job in the context: createCoroutineScope adds one when it is missing, cancelScope
 * requires one, and isActive treats a missing one as active. The property readers chain
 * getSystemProperty, a hand-written decimal parse and a range check.
 */
package app.ext;

import java.io.Closeable;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.random.Random;
import kotlin.text.CharsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public class CoroutineUtilsKt {
  public static final CoroutineScope createCoroutineScope(
      CoroutineContext coroutineContext) {
    // A scope without a Job could not be cancelled. Adding a fresh job with no parent lets
    // cancelScope and isActive work on the result.
    if (coroutineContext.get(Job.Key) == null) {
      coroutineContext = coroutineContext.plus(new JobImpl(null));
    }
    return new ContextScope(coroutineContext);
  }

  public static void cancelScopeDefault(
      CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object marker) {
    Job job = (Job) coroutineContext.get(Job.Key);
    if (job != null) {
      job.cancel(null);
    }
  }

  public static void cancelScope(
      CoroutineScope coroutineScope, CancellationException cancellationException, int mask) {
    Job job = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
    // Unlike cancelScopeDefault, which quietly skips a context without a job, this variant throws
    // IllegalStateException.
    if (job == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("Scope cannot be cancelled because it does not have a job: ");
      sb.append((Object) coroutineScope);
      throw new IllegalStateException(sb.toString());
    }
    job.cancel(null);
  }

  public static final void closeFinally(
      Closeable closeable, Throwable cause) throws IOException {
    if (cause == null) {
      closeable.close();
      return;
    }
    try {
      closeable.close();
    } catch (Throwable closeException) {
      // With a prior error, a close failure is attached to it as suppressed and swallowed. The
      // cause itself is not thrown here, so the caller must rethrow it.
      ExceptionsKt.addSuppressed(cause, closeException);
    }
  }

  public static final int coerceIn(int value, int minimum, int maximum) {
    if (minimum <= maximum) {
      // For example, coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0.
      return value < minimum ? minimum : value > maximum ? maximum : value;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("Cannot coerce value to an empty range: maximum ");
    sb.append(maximum);
    sb.append(" is less than minimum ");
    sb.append(minimum);
    sb.append('.');
    throw new IllegalArgumentException(sb.toString());
  }

  public static final long getLongProperty(
      String propertyName, long defaultValue, long minValue, long maxValue) {
    String systemProperty = getSystemProperty(propertyName);
    // An absent property returns defaultValue with no range check. A present one must parse and
    // fall within minValue..maxValue, or an IllegalStateException is thrown.
    if (systemProperty != null) {
      Intrinsics.checkParameterIsNotNull(systemProperty, "$this$toLongOrNull");
      Intrinsics.checkParameterIsNotNull(systemProperty, "$this$toLongOrNull");
      CharsKt.checkRadix(10);
      // Decimal parse that yields null on malformed input or overflow
      Long parsed = null;
      int length = systemProperty.length();
      if (length != 0) {
        char firstChar = systemProperty.charAt(0);
        boolean negative = false;
        boolean valid = true;
        long limit = -Long.MAX_VALUE;
        int index = 1;
        // A leading char below '0' must be a sign followed by at least one more char. '-' switches
        // the limit to Long.MIN_VALUE; any other such char, or a lone sign, is invalid.
        if (Intrinsics.compare(firstChar, 48) < 0) {
          if (length == 1) {
            valid = false;
          } else if (firstChar == '-') {
            limit = Long.MIN_VALUE;
            negative = true;
          } else if (firstChar != '+') {
            valid = false;
          }
        } else {
          // With no sign, parsing starts at the first char, and a non-digit there fails in
          // Character.digit.
          index = 0;
        }
        if (valid) {
          // Digits are accumulated as a negative number to cover Long.MIN_VALUE
          long accumulated = 0L;
          // Long.MIN_VALUE / 36, narrowed to limit / 10 once it is exceeded
          long limitBeforeMultiply = -256204778801521550L;
          for (; index < length; index++) {
            int digit = Character.digit((int) systemProperty.charAt(index), 10);
            if (digit < 0) {
              valid = false;
              break;
            }
            // The first time the accumulator drops below the threshold, the threshold is tightened
            // to limit / 10 and checked again. Dropping below the tightened threshold means
            // multiplying by ten would overflow, so parsing fails.
            if (accumulated < limitBeforeMultiply) {
              if (limitBeforeMultiply != -256204778801521550L) {
                valid = false;
                break;
              }
              limitBeforeMultiply = limit / 10;
              if (accumulated < limitBeforeMultiply) {
                valid = false;
                break;
              }
            }
            accumulated *= 10;
            // After the multiply, subtracting the digit must not go below limit. This catches
            // overflow on the final digit.
            if (accumulated < limit + digit) {
              valid = false;
              break;
            }
            accumulated -= digit;
          }
          if (valid) {
            // For example, '-12' accumulates -1, -10, -12 and is kept negative, while '42'
            // accumulates -4, -40, -42 and is negated to 42.
            parsed = negative ? accumulated : -accumulated;
          }
        }
      }
      if (parsed == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("System property '");
        sb.append((Object) propertyName);
        sb.append("' has unrecognized value '");
        sb.append((Object) systemProperty);
        sb.append('\'');
        throw new IllegalStateException(sb.toString());
      }
      defaultValue = parsed;
      if (minValue > defaultValue || maxValue < defaultValue) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("System property '");
        sb2.append((Object) propertyName);
        sb2.append("' should be in range ");
        sb2.append(minValue);
        sb2.append("..");
        sb2.append(maxValue);
        sb2.append(", but is '");
        sb2.append(defaultValue);
        sb2.append('\'');
        throw new IllegalStateException(sb2.toString());
      }
    }
    return defaultValue;
  }

  public static final String getSystemProperty(String propertyName) {
    int i = SystemPropsKt.getAVAILABLE_PROCESSORS();
    String value = null;
    try {
      value = System.getProperty(propertyName);
    } catch (SecurityException unused) {
      // Property not accessible: treated as absent
    }
    return value;
  }

  public static int getIntProperty$default(
      String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
    // Mask bit 4 replaces minValue with 1, and bit 8 replaces maxValue with Integer.MAX_VALUE.
    // Because the parsed value must lie within these int bounds, the cast back to int keeps it
    // intact.
    return (int) getLongProperty(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue,
        (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
  }

  public static long getLongPropertyDefault(
      String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
    return getLongProperty(propertyName, defaultValue, (mask & 4) != 0 ? 1L : minValue,
        (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
  }

  public static final <R> Object coroutineScope(
      Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> suspendCallback,
      Continuation<? super R> continuation) {
    // The child coroutine takes the caller's context and continuation, and the block starts at
    // once without dispatch. When the block finishes without suspending, its value is returned
    // directly.
    ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
    return UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, suspendCallback);
  }

  public static final int randomInt(IntRange intRange, Random random) {
    Intrinsics.checkParameterIsNotNull(random, "random");
    try {
      return RandomKt.nextInt(random, intRange);
    } catch (IllegalArgumentException e) {
      // An empty range makes nextInt throw IllegalArgumentException, which is rethrown as
      // NoSuchElementException with the same message.
      throw new NoSuchElementException(e.getMessage());
    }
  }

  public static final Object createFailure(
      Throwable exception) {
    Intrinsics.checkParameterIsNotNull(exception, "exception");
    return new Result.Failure(exception);
  }

  public static final void throwOnFailure(
      Object obj) {
    // Any value other than a Result.Failure, null included, passes through.
    if (!(obj instanceof Result.Failure)) {
      return;
    }
    throw rethrow(((Result.Failure) obj).exception);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at runtime and checked exceptions escape undeclared.
    // The RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  public static final boolean isActive(CoroutineScope coroutineScope) {
    Job job = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
    if (job != null) {
      return job.isActive();
    }
    // A scope without a job is reported as active.
    return true;
  }
}
