/*
 * Static helpers for screen metrics, unit conversion, saving view snapshots as PNG files, count
 * formatting in units of 万, small URL and text helpers, click debouncing and checking the app's
 * task state. initDisplayMetrics fills the static density and screen size fields; until it runs,
 * getDensity returns 1 and the size getters return 0. Snapshots go from createViewBitmap to one of
 * the two save methods, which return a saved path or an empty string on failure. lastClick is one
 * static value shared by every fastClick caller.
 */
package com.welmenia.scfocus.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.welmenia.scfocus.widget.preview.ImagePreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.List;

/**
 * 界面UI工具方法类
 */
public class UIUtils {

  private static float density = 1f;
  private static int screenWidth;
  private static int screenHeight;
  /**
   * Evaluated once when the class loads, as a folder under the external storage root.
   */
  public static final String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
      + "/sctv";

  public static int dpToPx(Resources resources, int dp) {
    // The int cast truncates toward zero, unlike dip2px, which adds 0.5 first.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        resources.getDisplayMetrics());
  }

  public static float getDensity() {
    return density;
  }

  public static int getScreenWidth() {
    return screenWidth;
  }

  public static int getScreenHeight() {
    return screenHeight;
  }

  public static void initDisplayMetrics(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(metrics);
    density = metrics.density;
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
  }

  /**
   * 根据View（主要是ListView,ScrollView,WebView）生成图片
   */
  public static Bitmap createViewBitmap(View v) {
    // The view must already be laid out, because a zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    v.draw(canvas);
    return bitmap;
  }

  /**
   * Writes bmp as a quality-100 PNG into dir, creating the folder if needed and overwriting any
   * file of that name, and returns dir + "/" + fileName, or an empty string if any step throws.
   */
  public static String initImagePath(Bitmap bmp, String fileName) {
    String path = "";
    try {
      File file = new File(dir);
      if (!file.exists()) {
        file.mkdirs();
      }
      File newFile = new File(file, "/" + fileName);
      newFile.createNewFile();
      try (FileOutputStream fOut = new FileOutputStream(newFile)) {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        fOut.flush();
      }
      path = dir + "/" + fileName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return path;
  }

  public static String initImagePathToGallery(Context mContext, Bitmap bmp, String fileName) {
    String path = "";
    // On Android 10 and later the image goes through MediaStore into Pictures/<folderName>, and
    // the returned path is that relative folder rather than the file itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配android10
      String folderName = ImagePreview.getInstance().getFolderName();
      ContentResolver contentResolver = mContext.getContentResolver();
      ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
      values.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
      values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
      // RELATIVE_PATH是相对路径不是绝对路径;
      values.put(MediaStore.MediaColumns.RELATIVE_PATH,
          Environment.DIRECTORY_PICTURES + "/" + folderName + "/");
      Uri insertUri = contentResolver
          .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      // A null insert Uri gives a null stream, so the compress or flush call throws, the exception
      // is caught, and path stays empty.
      try (OutputStream openOutputStream =
          insertUri != null ? contentResolver.openOutputStream(insertUri) : null) {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
        openOutputStream.flush();
        path = Environment.DIRECTORY_PICTURES + "/" + folderName;
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // Older versions write straight into DCIM/Camera, reuse an existing file of the same name,
      // and return the full file path.
      String storePath =
          Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
              + File.separator + "Camera" + File.separator;
      try {
        File file = new File(storePath);
        if (!file.exists()) {
          file.mkdirs();
        }
        File newFile = new File(file, "/" + fileName);
        if (!newFile.exists()) {
          newFile.createNewFile();
        }
        try (FileOutputStream fOut = new FileOutputStream(newFile)) {
          bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
          fOut.flush();
        }
        path = storePath + "/" + fileName;
      } catch (Exception e) {
        e.printStackTrace();
      }
      // 发广播通知图库扫描新保存的文件
      File file = new File(path);
      Uri uri = Uri.fromFile(file);
      mContext.sendBroadcast(
          new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
    return path;
  }

  private static long lastClick;

  public static boolean fastClick() {
    long time = System.currentTimeMillis();
    // A fast click does not move lastClick, so the window is measured from the last click that was
    // accepted.
    if (time - lastClick < 500) {   //500ms内的重复点击视为快速点击
      return true;
    }
    lastClick = time;
    return false;
  }

  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
   */
  public static int dip2px(Context context, int dps) {
    // 获取屏幕密度
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    float density = dm.density;
    // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0,
    // giving 28 px.
    return (int) (dps * density + 0.5);
  }

  /**
   * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
   */
  public static int px2dip(Context context, int pxs) {
    // 获取屏幕密度
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    float density = dm.density;
    // Same rounding in reverse: 28 px at density 2.75 is about 10.18 + 0.5, giving 10 dp.
    return (int) (pxs / density + 0.5f);
  }

  /**
   * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
   */
  public static int px2sp(Context context, int pxs) {
    //获取字体缩放密度
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    float fontscale = dm.scaledDensity;
    return (int) (pxs / fontscale + 0.5f);
  }

  /**
   * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
   */
  public static int sp2px(Context context, int spValue) {
    //获取字体缩放密度
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    // scaledDensity includes the user's font size setting, so the result changes with that setting
    // even at one screen density.
    float fontscale = dm.scaledDensity;
    return (int) (spValue * fontscale + 0.5f);
  }

  /**
   * Tries the EXTERNAL_STORAGE environment variable, then the platform external storage directory,
   * then SECONDARY_STORAGE, and returns null only when all three are empty.
   */
  public static String getSDPath() {
    String sdcard_path = System.getenv("EXTERNAL_STORAGE");

    if (!TextUtils.isEmpty(sdcard_path)) {
      return sdcard_path;
    }
    sdcard_path = Environment.getExternalStorageDirectory().getAbsolutePath();
    if (!TextUtils.isEmpty(sdcard_path)) {
      return sdcard_path;
    }
    String sdcard = System.getenv("SECONDARY_STORAGE");

    if (!TextUtils.isEmpty(sdcard)) {
      return sdcard;
    } else {
      return null;
    }
  }

  /**
   * 点赞、评论、播放数量格式
   */
  public static String getNumber(long index) {
    // Counts above one million collapse to 100万+; from 10001 to 999999 the count is shown in 万
    // with one decimal; 10000 and below, negatives included, print as plain numbers.
    String back = "";
    if (index > 1000000) {
      back = "100万+";
    } else if (index == 1000000) {
      back = "100万";
    } else if (index > 10000) {
      BigDecimal decimal = new BigDecimal(index / 10000.0);

      // Rounding mode 1 is BigDecimal.ROUND_DOWN, so digits are cut off: 12345 becomes 1.2345 and
      // is shown as 1.2万.
      decimal = decimal.setScale(1, 1);
      back = decimal.toString() + "万";
    } else {
      back = index + "";
    }
    return back;
  }

  /**
   * Uses the same scale as getNumber, except that zero and negative counts give an empty string.
   */
  public static String getCommentsNumber(long commentNum) {
    String back = "";
    if (commentNum > 1000000) {
      back = "100万+";
    } else if (commentNum == 1000000) {
      back = "100万";
    } else if (commentNum > 10000) {
      BigDecimal decimal = new BigDecimal(
          commentNum / 10000.0);
      // 保留1位小数，多余部分直接舍去
      decimal = decimal.setScale(1, 1);
      back = decimal.toString() + "万";
    } else if ( commentNum > 0) {
      back = commentNum + "";
    }
    return back;
  }

  /**
   * Only counts above 10000 are formatted; 10000 and below give an empty string.
   */
  public static String getListNumber(long commentNum) {
    String back = "";
    if (commentNum > 1000000) {
      back = "100万+";
    } else if (commentNum == 1000000) {
      back = "100万";
    } else if (commentNum > 10000) {
      BigDecimal decimal = new BigDecimal(
          commentNum / 10000.0);
      // 保留1位小数，多余部分直接舍去
      decimal = decimal.setScale(1, 1);
      back = decimal.toString() + "万";
    }
    return back;
  }

  /**
   * 截取URL中第三个'/'之前的部分
   */
  public static String getDomain(String str) {
    String domain = "";
    if (!TextUtils.isEmpty(str)) {
      int count = 0, num = 0;

      for (int i = 0; i < str.length(); i++) {
        if (str.charAt(i) == '/') {
          count++;
          if (count == 3) {
            num = i;
          }
        }

      }
      domain = str.substring(0, num);
    }
    return domain;
  }

  /**
   * 计算文本长度，全角字符按2计
   */
  public static int textLength(String str) {
    int length = 0;
    for (int i = 0; i < str.length(); i++) {
      // Each character counts 2 when it falls within the given Unicode range and 1 otherwise, so
      // ab中 measures 4.
      if (str.substring(i, i + 1).matches("[Α-￥]")) {
        length += 2;
      } else {
        length += 1;
      }
    }
    return length;
  }

  public static boolean isExistApp() {
    String brand = android.os.Build.MANUFACTURER;
    // Compares the device manufacturer, ignoring case, against seven fixed names.
    return "Huawei".equalsIgnoreCase(brand) || "Xiaomi".equalsIgnoreCase(brand)
        || "Meizu".equalsIgnoreCase(brand) || "vivo".equalsIgnoreCase(brand)
        || "samsung".equalsIgnoreCase(brand) || "LENOVO".equalsIgnoreCase(brand)
        || "OPPO".equalsIgnoreCase(brand);
  }

  /**
   * 判断当前app的程序状态：2-栈底为启动页 1-前台 0-后台
   */
  public static int isBackground(Context context) {
    // Only the first of up to 20 returned tasks is read. The splash check runs before the
    // foreground check, and any exception, such as one from an empty task list, falls through to
    // 0.
    try {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(20);
      String s = rti.get(0).baseActivity.getClassName();
      if (s.equals("com.welmenia.scfocus.ui.activity.SplashActivity")) {
        return 2;
      }
      if (rti.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
        return 1;
      }
    } catch (Exception e) {
    }
    return 0;
  }
}
