package app.auth;

import com.google.android.gms.common.api.Scope;

import app.api.ApiDefinition.ApiClientBuilder;

import app.signin.SignInClient;

public final class AuthScopes {

    public static final ApiClientBuilder<SignInClient, EmptyApiOptions> CLIENT_BUILDER;

    static {
        // Created once at class load and shared by every user of CLIENT_BUILDER.
        CLIENT_BUILDER = new AuthClientBuilder();
        //作用域
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
