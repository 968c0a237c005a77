// Stand-in for Play services' ClientSettings as app.models.ModelBuilder builds it: the account, the scopes,
// the real client package and view names, and the sign-in options.
package client;

import android.accounts.Account;

import collections.ScopeSet;

import options.ClientOptions;

public final class AccountSettings {
    public final Account account;
    public final ScopeSet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final ClientOptions options;

    public AccountSettings(Account account, ScopeSet scopes, String realClientPackageName, String realClientClassName, ClientOptions options) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.options = options;
    }
}
