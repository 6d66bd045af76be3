/*
 * Gson-mapped flags for the user's favourite, like and follow state of an item, plus its like
 * count; the setters let the client update that state locally after an action.
 */
package com.welmenia.scfocus.beans.pod;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's relation to a podcast episode or programme.
 */
public class PodSocialModel implements Serializable {
  private boolean fav;
  private boolean like;
  /**
   * The reply key is like_count in snake case, and this annotation maps it onto likeCount, so
   * renaming the field does not change the key.
   */
  @SerializedName("like_count")
  private int likeCount;
  private boolean follow;

  public boolean isFav() {
    return fav;
  }

  public void setFav(boolean fav) {
    this.fav = fav;
  }

  public boolean isLike() {
    return like;
  }

  public void setLike(boolean like) {
    this.like = like;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public boolean isFollow() {
    return follow;
  }

  public void setFollow(boolean follow) {
    this.follow = follow;
  }
}
