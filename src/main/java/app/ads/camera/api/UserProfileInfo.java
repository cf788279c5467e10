package app.ads.camera.api;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileInfo {
  public String userSupa;
  public String userName;
  public String avatarUrl;
  public boolean hasIdentify;
  public int followState;
  public int followers;
  public int following;
  public Integer sex;
  public String insAccount;
  public boolean isSelf;
  public int actifacts;
  public int materials;
  public int likes;
  public List<Object> inRanking;

  public final String getAvatarUrl() {
    return this.avatarUrl;
  }

  public final String getUserSupa() {
    return this.userSupa;
  }

  public final String getUserName() {
    return this.userName;
  }

  public UserProfileInfo(String userSupa, String userName, String avatarUrl, boolean hasIdentify, int followState, int followers, int following, Integer sex, String insAccount, boolean isSelf, int actifacts, int materials, int likes, List<Object> inRanking) {
    this.userSupa = userSupa;
    this.userName = userName;
    this.avatarUrl = avatarUrl;
    this.hasIdentify = hasIdentify;
    this.followState = followState;
    this.followers = followers;
    this.following = following;
    this.sex = sex;
    this.insAccount = insAccount;
    this.isSelf = isSelf;
    this.actifacts = actifacts;
    this.materials = materials;
    this.likes = likes;
    this.inRanking = inRanking;
  }

  /** Kotlin's default-arguments constructor: the callers pass the defaults themselves. */
  public UserProfileInfo(String userSupa, String userName, String avatarUrl, boolean hasIdentify, int followState, int followers, int following, Integer sex, String insAccount, boolean isSelf, int actifacts, int materials, int likes, List<Object> inRanking, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this(userSupa, userName, avatarUrl, hasIdentify, followState, followers, following, sex, insAccount, isSelf, actifacts, materials, likes, inRanking);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UserProfileInfo)) return false;
    UserProfileInfo item = (UserProfileInfo)other;
    if (!Intrinsics.areEqual(this.userSupa, item.userSupa)) return false;
    if (!Intrinsics.areEqual(this.userName, item.userName)) return false;
    if (!Intrinsics.areEqual(this.avatarUrl, item.avatarUrl)) return false;
    if (this.hasIdentify != item.hasIdentify) return false;
    if (this.followState != item.followState) return false;
    if (this.followers != item.followers) return false;
    if (this.following != item.following) return false;
    if (!Intrinsics.areEqual(this.sex, item.sex)) return false;
    if (!Intrinsics.areEqual(this.insAccount, item.insAccount)) return false;
    if (this.isSelf != item.isSelf) return false;
    if (this.actifacts != item.actifacts) return false;
    if (this.materials != item.materials) return false;
    if (this.likes != item.likes) return false;
    if (!Intrinsics.areEqual(this.inRanking, item.inRanking)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.userSupa.hashCode();
    result = (result * 31 + this.userName.hashCode()) * 31;
    String avatar = this.avatarUrl;
    int hash = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
    int identifyHash = this.hasIdentify ? 1 : 0;

    result = (((hash + identifyHash) * 31 + this.followState) * 31 + this.followers) * 31 + this.following;
    Integer sexValue = this.sex;
    int fieldHash = 0;
    if (sexValue == null) {
      hash = 0;
    } else {
      hash = sexValue.hashCode();
    }

    result = (result + hash) * 31;
    String account = this.insAccount;
    if (account != null) {
      fieldHash = account.hashCode();
    }

    result = (result + fieldHash) * 31;
    int selfHash = this.isSelf ? 1 : 0;

    result = ((((result + selfHash) * 31 + this.actifacts) * 31 + this.materials) * 31 + this.likes) * 31;
    List<Object> ranking = this.inRanking;
    if (ranking != null) {
      fieldHash = ranking.hashCode();
    } else {
      fieldHash = 0;
    }

    return result + fieldHash;
  }

  @Override
  public String toString() {
    return "UserInfo(userSupa=" + this.userSupa + ", userName=" + this.userName + ", avatarUrl=" + this.avatarUrl + ", hasIdentify=" + this.hasIdentify + ", followState=" + this.followState + ", followers=" + this.followers + ", following=" + this.following + ", sex=" + this.sex + ", insAccount=" + this.insAccount + ", isSelf=" + this.isSelf + ", actifacts=" + this.actifacts + ", materials=" + this.materials + ", likes=" + this.likes + ", inRanking=" + this.inRanking + ")";
  }
}
