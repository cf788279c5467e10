/*
 * Stand-in for the closed sign-in SDK's host of a login channel: it gives the channel its Context.
 */
package app.sdk.login.flow.permission;

import android.content.Context;

public interface LoginHost {
    Context getContext();
}
