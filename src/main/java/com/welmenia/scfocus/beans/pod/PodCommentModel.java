/*
 * Holds one podcast comment: text, nickname, avatar address and time, each with a getter and
 * setter.
 */
package com.welmenia.scfocus.beans.pod;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment on a podcast episode.
 */
public class PodCommentModel implements Serializable {
  private String text;
  private String nickname;
  /**
   * Gson maps the JSON key head_img onto this field when reading or writing; without the
   * annotation it would use the key headImg.
   */
  @SerializedName("head_img")
  private String headImg;
  /**
   * Kept as the raw string received; no date parsing happens here.
   */
  private String addtime;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getHeadImg() {
    return headImg;
  }

  public void setHeadImg(String headImg) {
    this.headImg = headImg;
  }

  public String getAddtime() {
    return addtime;
  }

  public void setAddtime(String addtime) {
    this.addtime = addtime;
  }
}
