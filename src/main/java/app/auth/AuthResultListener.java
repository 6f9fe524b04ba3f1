/*
 * Declares the two ApiListener callbacks: a cancellation, or a delivered AuthResult.
 */
package app.auth;

import app.api.ApiDefinition.ApiListener;

import app.signin.AuthResult;

public interface AuthResultListener extends ApiListener
{
    void onCancel();

    void onResult(final AuthResult p0);
}
