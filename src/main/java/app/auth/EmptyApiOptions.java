/*
 * API options that carry no settings: equals accepts any EmptyApiOptions and hashCode is a
 * constant, so DEFAULT and any new instance behave as the same key.
 */
package app.auth;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class EmptyApiOptions implements ApiOptions
{
    @RecentlyNonNull
    public static final EmptyApiOptions DEFAULT;

    /**
     * Hashes a fixed array of false and null entries, giving the same value for each instance, as
     * equals requires for objects it calls equal.
     */
    @Override
    public final int hashCode() {
        Boolean valueOf = Boolean.valueOf(false);
        return Arrays.hashCode(new Object[] { valueOf, valueOf, null, valueOf, valueOf, null, null, null, null });
    }

    static {
        DEFAULT = new EmptyApiOptions();
    }

    public EmptyApiOptions() { }

    @Override
    public final boolean equals(@Nullable final Object o) {
        return o == this || (o instanceof EmptyApiOptions && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null));
    }
}
