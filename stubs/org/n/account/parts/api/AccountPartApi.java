/*
 * Stand-in for the closed sign-in SDK's parts API: the object the host hands to
 * AccountApiHolder.setApi. No member of it is called here.
 */
package org.n.account.parts.api;

public interface AccountPartApi {
}
