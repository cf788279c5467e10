/*
 * Exposes account and VIP queries and login actions through one shared instance, reading the
 * cached account record from AccountCache and VIP fields from CommonSharedPrefs. A login goes
 * through refreshAccount; on success it starts an account sync, resets the stored VIP state and
 * reports to the caller's AdStyle callback. The query methods catch exceptions (several also catch
 * AssertionError) and fall back to null, false or 0. The static vipFlag is shared by every caller
 * and is one of the checks isVip makes.
 */
package app.ads.camera.api;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ads.camera.module.PackageResolver;
import ad.ui.util.NativeAdViewSelector;
import app.login.callback.LoginCallback;
import app.account.cache.AccountCache;
import app.sdk.login.flow.permission.LoginListener;
import app.account.sync.AccountRecord;
import app.cache.util.AppFacade;

public final class AdLoader {
  public static final AdLoader INSTANCE = new AdLoader();
  
  /**
   * Static, so a value set through setVipFlag applies to every caller; isVip treats true as VIP
   * whatever the stored end time or status.
   */
  public static boolean vipFlag;
  
  public final String getParams(Context context, String params) {
    return null;
  }
  
  public final void setVipFlag(boolean flag) {
    vipFlag = flag;
  }
  
  /**
   * Loads the record by the application context and ignores expiry, unlike isLoggedIn, which loads
   * by PackageResolver.getAccountKey and rejects expired records, so a cached but expired record
   * counts here but not there.
   */
  public final boolean hasAccount() {
    boolean result = false;
    try {
      if (AppFacade.getContext() == null)
        return false; 
      AccountRecord account = AccountCache.loadAccount(AppFacade.getContext());
      if (account != null)
        result = true; 
    } catch (Exception | AssertionError e) {} 
    return result;
  }
  
  /**
   * Synchronized on the shared instance, like clearVipState; returns null for expired records
   * because it requires isLoggedIn first, which buildTapItem does not.
   */
  public final synchronized UserProfileInfo getTapItem() {
    if (!isLoggedIn())
      return null; 
    try {
      AccountRecord account = AccountCache.loadAccount(PackageResolver.getAccountKey());
      if (account == null)
        return null; 
      String token = account.token;
      // A record without a token yields null. Missing nickname or avatar become empty strings, so
      // UserProfileInfo never gets null text.
      if (token == null)
        return null; 
      String nickname = account.nickname;
      if (nickname == null)
        nickname = ""; 
      String avatarUrl = account.avatarUrl;
      if (avatarUrl == null)
        avatarUrl = ""; 
      return new UserProfileInfo(token, nickname, avatarUrl, false, 0, 0, 0, null, null, false, 0, 0, 0, null, 16376, null);
    } catch (Exception e) {
      return null;
    } catch (AssertionError e) {
      return null;
    } 
  }
  
  /**
   * A null context returns silently, so the callback gets no onStart, onFinish or onError.
   */
  public final void login(Context context, AdStyle callback) {
    if (context == null)
      return; 
    AccountCache.refreshAccount(context.getApplicationContext(), new LoginCallback<String>() {
          @Override
          public void onLoginFailed(int errorCode, String msg) {
            if (callback != null)
              callback.onError(errorCode, msg); 
          }
          
          @Override
          public void onSuccess(String result) {
            // The sync is only started here; clearVipState and callback.onSuccess run straight
            // after, without waiting for onLoginSuccess to set login state 1.
            AccountCache.syncAccount(context.getApplicationContext(), new LoginListener() {
                  @Override
                  public void onLoginSuccess(AccountRecord record) {
                    LoginStateHolder.getInstance().setLoginState(1);
                  }
                  
                  @Override
                  public void onPreLogin(int progress) {}
                  
                  @Override
                  public void onPrePrepare(int progress) {}
                  
                  @Override
                  public void onPrepareFinish() {}
                  
                  @Override
                  public void onLoginFailed(int i, String s) {}
                });
            // Zeroes the stored VIP status and end time on each successful login, so until new
            // values are written isVip depends only on the privilege window and vipFlag.
            AdLoader.INSTANCE.clearVipState(context);
            if (callback != null)
              callback.onSuccess(result); 
          }
          
          @Override
          public void onStart() {
            if (callback != null)
              callback.onStart(); 
          }
          
          @Override
          public void onFinish() {
            if (callback != null)
              callback.onFinish(); 
          }
        });
  }
  
  /**
   * Runs the same sync as login but without resetting VIP state or reporting to a caller; only
   * success changes anything, setting login state 1, and failures are ignored.
   */
  public final void refreshLogin(Context context) {
    AccountCache.syncAccount(context, new LoginListener() {
          @Override
          public void onLoginSuccess(AccountRecord record) {
            LoginStateHolder.getInstance().setLoginState(1);
          }
          
          @Override
          public void onPreLogin(int progress) {}
          
          @Override
          public void onPrePrepare(int progress) {}
          
          @Override
          public void onPrepareFinish() {}
          
          @Override
          public void onLoginFailed(int i, String s) {}
        });
  }
  
  public final String getToken() {
    Context context = AppFacade.getContext();
    if (context == null)
      return null; 
    try {
      AccountRecord accountRecord = AccountCache.loadAccount(AppFacade.getContext());
      // With no cached record a sync is started with a null listener and null is returned at once,
      // without waiting for it.
      if (accountRecord == null) {
        AccountCache.syncAccount(AppFacade.getContext(), null);
        return null;
      } 
      return accountRecord.token;
    } catch (Exception e) {
      return null;
    } 
  }
  
  /**
   * Gives 0 both when no status is stored and when the read throws.
   */
  public final int getVipStatus() {
    try {
      return CommonSharedPrefs.getInt("vip_status_sp", AppFacade.getContext(), "key_vip_status", 0);
    } catch (Exception e) {
      return 0;
    } 
  }
  
  /**
   * Checks run in order: privilege window, vipFlag, stored end time, then status. With the default
   * start time 0, the elapsed time is the full current epoch time, far beyond the window, so the
   * check falls through; with end time 0 (default or after clearVipState), now >= 0 returns false
   * unless vipFlag is set.
   */
  public final boolean isVip() {
    long vipStartTime = CommonSharedPrefs.getLong("privilege_sp", AppFacade.getContext(), "key_privilege_start_time", 0L);
    long vipTime = System.currentTimeMillis() - vipStartTime;
    // privilege lasts three days from its start time
    if (vipTime < 259200000L)
      return true; 
    if (vipFlag)
      return true; 
    long vipEndTime = CommonSharedPrefs.getLong("vip_status_sp", AppFacade.getContext(), "key_vip_end_time", 0L);
    if (System.currentTimeMillis() >= vipEndTime)
      return false; 
    int vipStatus = CommonSharedPrefs.getInt("vip_status_sp", AppFacade.getContext(), "key_vip_status", 0);
    return (vipStatus == 1);
  }
  
  /**
   * True only for a non-null record that is not expired; any exception or AssertionError gives
   * false.
   */
  public final boolean isLoggedIn() {
    boolean result = false;
    try {
      AccountRecord account = AccountCache.loadAccount(PackageResolver.getAccountKey());
      if (account != null && !account.isExpired())
        result = true; 
    } catch (Exception | AssertionError e) {} 
    return result;
  }
  
  public final AccountRecord getAccountRecord() {
    try {
      return AccountCache.loadAccount(PackageResolver.getAccountKey());
    } catch (Exception e) {
      return null;
    } 
  }
  
  /**
   * Disables NativeAdViewSelector, stores the account key under the given pref names and zeroes
   * the VIP status and end time read by isVip and getVipStatus.
   */
  public final synchronized void clearVipState(Context context) {
    NativeAdViewSelector.setDisabled(true);
    CommonSharedPrefs.putString("u_i_f_n", PackageResolver.getAccountKey(), "u_i_s_k");
    CommonSharedPrefs.putInt("vip_status_sp", AppFacade.getContext(), "key_vip_status", 0);
    CommonSharedPrefs.putLong("vip_status_sp", AppFacade.getContext(), "key_vip_end_time", 0L);
  }
  
  /**
   * Builds the same UserProfileInfo as getTapItem but skips the isLoggedIn check and is not
   * synchronized, so an expired record still yields a result.
   */
  public final UserProfileInfo buildTapItem() {
    try {
      AccountRecord account = AccountCache.loadAccount(PackageResolver.getAccountKey());
      if (account == null)
        return null; 
      String token = account.token;
      if (token == null)
        return null; 
      String nickname = account.nickname;
      if (nickname == null)
        nickname = ""; 
      String avatarUrl = account.avatarUrl;
      if (avatarUrl == null)
        avatarUrl = ""; 
      return new UserProfileInfo(token, nickname, avatarUrl, false, 0, 0, 0, null, null, false, 0, 0, 0, null, 16376, null);
    } catch (Exception | AssertionError e) {
      return null;
    } 
  }
  
  public final void validateFileName(String fileName) {
  }
}
