package app.net.request;

import app.account.sync.AccountRecord;

/** The parts of the signed-in account that its request cookie is signed with. */
public class AccountCookieParts {
    public static String getName(AccountRecord account) {
        return account.userId;
    }

    public static String getToken(AccountRecord account) {
        return account.token;
    }

    public static String getSecret(AccountRecord account) {
        return account.secret;
    }
}
