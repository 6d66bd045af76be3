/*
 * Keeps the logged-in user in a lazily created singleton and persists it with Java serialization
 * to the private file user.o. init loads that file on a background pool at startup, so isLoginS
 * stays false until the load finishes. setUser changes the user, posts a login-status event and
 * saves it. Setting a null user logs out of the Youzan SDK, clears a cached account list and
 * deletes the file instead of writing it.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.FUsers;
import com.youzan.androidsdk.YouzanSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户登陆相关
 */
public class UserManager {

  private static UserManager instance;
  private FUsers user;

  private UserManager() {

  }

  public static UserManager getInstance() {
    if (instance == null) {
      instance = new UserManager();
    }
    return instance;
  }

  /**
   * 是否登录
   */
  public boolean isLoginS() {
    return user != null;
  }

  private static final String FILE_NAME = "user.o";

  /**
   * 应用启动时加载保存的用户
   */
  public static void init(final Context context) {
    // The instance must exist before the background task assigns instance.user.
    getInstance();// 确保实例已创建
    new ResultAsyncTask<Void>() {

      @Override
      protected Void doInBackground(Void... params) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
          fis = context.openFileInput(FILE_NAME);
          ois = new ObjectInputStream(fis);
          Object obj = ois.readObject();
          // Any other object type or any read failure, including a missing file on first launch,
          // leaves user null.
          if (obj instanceof FUsers) {
            instance.user = ((FUsers) obj);
          }
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          OtherUtils.close(ois, fis);
        }
        return null;
      }

    }.executeOnPool();
  }

  /**
   * 保存当前登录用户到本地文件
   */
  public static synchronized void saveLogin(final Context context) {
    // Nothing is written for a null user, so logout relies on delUserCache to remove the file.
    if (instance == null || instance.user == null) {
      return;
    }
    new ResultAsyncTask<Void>(context, "UserManager") {

      @Override
      protected Void doInBackground(Void... params) {
        // The context passed to the task's constructor is read back from obj here and cleared in
        // the finally block.
        Context context = (Context) obj;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
          fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
          oos = new ObjectOutputStream(fos);
          oos.writeObject(instance.user);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          OtherUtils.close(oos, fos);
          obj = null;
        }
        return null;
      }

    }.executeOnPool();
  }

  /**
   * 获取用户信息
   */
  public FUsers getUser() {
    return user;
  }

  /**
   * 清除用户资料缓存
   */
  public synchronized void delUserCache(final Context context) {
    // Only the scheduling is synchronized; the deletion itself happens later on the pool, and a
    // missing file is ignored.
    if (context == null) {
      return;
    }
    new ResultAsyncTask<Void>() {

      @Override
      protected Void doInBackground(Void... params) {
        File logFile = context.getFileStreamPath(FILE_NAME);
        if (logFile != null) {
          logFile.delete();
        }
        return null;
      }

    }.executeOnPool();
  }

  public UserManager setUser(Context context, FUsers user) {
    this.user = user;
    EventBus.postEvent("event_login_status_change");
    // saveLogin runs before the null check and returns early when this call is a logout.
    saveLogin(context);
    if (user == null) {
      try {
        // An IllegalStateException from the logout call is swallowed so that the local cleanup
        // still runs.
        YouzanSDK.userLogout(context);
      } catch (IllegalStateException e) {
      }
      LocalListCache.saveJson("UserAccount_9", "");
      getInstance().delUserCache(context);
    }
    return this;
  }

  public String getToken() {
    if (isLoginS()) {
      return user.getToken();
    }
    return null;
  }

  /**
   * 根据登录方式加载正确的名字
   */
  public String getSourceNameByOpenType() {
    if (instance == null || instance.user == null) {
      return null;
    } else {
      String name;
      // An empty account type and any type not listed below both map to the phone-number label.
      String type = TextUtils.isEmpty(user.getAccountType()) ? "手机号"
          : user.getAccountType();
      switch (type) {
        case "WECHAT":
          name = "微信";
          break;
        case "QQ":
          name = "QQ";
          break;
        case "WEIBO":
          name = "微博";
          break;
        default:
          name = "手机号";
      }
      return name;
    }
  }
}
