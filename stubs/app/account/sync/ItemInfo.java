/*
 * Stand-in for the closed sign-in SDK's result of a bound-account request. No member is used.
 */
package app.account.sync;

public class ItemInfo {
}
