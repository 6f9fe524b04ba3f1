/*
 * Exposes one shared AuthClientBuilder, created when the class first loads, as the client builder
 * for zae clients configured by EmptyApiOptions.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;

import com.google.android.gms.signin.zae;

public final class AuthScopes {

    public static final AbstractClientBuilder<zae, EmptyApiOptions> CLIENT_BUILDER;

    static {
        CLIENT_BUILDER = new AuthClientBuilder();
        //作用域
        new Scope("profile");
        new Scope("email");
    }
}
