/*
 * Wraps one private SharedPreferences file, named by prefsName, behind a lazily created singleton,
 * and holds the key names and defaults that update and feedback code read and write through it.
 * The preferences are opened when the single instance is built, from the application object, so
 * getInstance must not be called before that object exists. Strings are read with a default the
 * caller passes in and longs with a default of zero. Each write is committed synchronously, and
 * the commit result is returned to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.wallpaper.WallpaperApp;

/**
 * 应用配置类(单例)。
 */
public final class AppConfig {

    private static AppConfig instance = null;

    /**
     * Fallback that getLastVersion returns when no last version has been stored yet.
     */
    public static String defaultVersion = "1.0.0";

    /**
     * 是否打开版本更新
     */
    public static boolean updateEnabled = true;

    public static String defaultApkUrl =
            "http://download.example/appstore/apk_upload.apk";

    public static String configName = "config";

    public static String prefsName = "config1_2";

    /**
     * 记录上一次检查更新到的版本号
     */
    public static String keyLastVersion = "last_version";

    /**
     * 当前版本号
     */
    public static String keyCurrentVersion = "current_version";

    /**
     * 上一次更新的时间
     */
    public static String keyUpdateTime = "update_time";

    /**
     * 软件下载的url
     */
    public static String keyApkUrl = "apk_url";

    /**
     * 软件更新版本备注
     */
    public static String keyApkNote = "apk_note";

    /**
     * 是否是强制更新
     */
    public static String keyIsForce = "isforce";

    /**
     * 用户反馈
     */
    public static String keyFeedback = "feedback";

    /**
     * 联系方式
     */
    public static String keyContact = "contact";

    /**
     * 时间间隔
     */
    public static String keyTimeGap = "timegap";

    /**
     * 是否第一次加载
     */
    public static String keyFirst = "first";

    /**
     * Opened once when the instance is built; since only one instance is ever created, every
     * getter and setter works on this same file.
     */
    private SharedPreferences prefs = WallpaperApp.getInstance().getSharedPreferences(prefsName,
            Context.MODE_PRIVATE);

    private AppConfig() {
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance and open the
     * preferences twice.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * 获取某个属性的值
     * 
     * @param name 属性名称
     * @param defvalue 默认值
     * @return 属性的值
     */
    public final String getString(String name, String defvalue) {
        return prefs.getString(name, defvalue);
    }

    /**
     * 设置属性的值
     * 
     * @param name 属性名称
     * @param value 属性的值
     * @return 成功返回true,否则为false
     */
    public final boolean putString(String name, String value) {
        SharedPreferences.Editor editor = null;
        synchronized (name) {
            editor = prefs.edit();
            editor.putString(name, value);
            // commit writes to storage synchronously and returns false if the write failed, which
            // is what the caller receives.
            return editor.commit();
        }
    }

    /**
     * 获取用户自定义属性名称的值
     * 
     * @param name 属性名称
     * @return 属性的值(PS:如果属性值不存在,则返回默认值0)
     */
    public final long getLong(String name) {
        // A key that was never written reads as 0, so a caller cannot tell an absent value from a
        // stored 0.
        return prefs.getLong(name, 0);
    }

    /**
     * 设置用户自定义属性名称的值
     * 
     * @param name 属性名称
     * @param value 属性的值
     * @return 成功返回true,否则为false
     */
    public final boolean putLong(String name, long value) {
        SharedPreferences.Editor editor = null;
        synchronized (name) {
            editor = prefs.edit();
            editor.putLong(name, value);
            return editor.commit();
        }
    }

    public final String getLastVersion() {
        // Returns defaultVersion, "1.0.0", until keyLastVersion has been written.
        return prefs.getString(keyLastVersion, defaultVersion);
    }
}
