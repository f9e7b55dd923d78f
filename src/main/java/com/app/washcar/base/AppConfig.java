/*
 * Keeps app settings as string key/value pairs in a Properties file named config inside the app's
 * private config directory. Every read loads the whole file again, and every write reads, changes
 * and rewrites the whole file, so nothing is cached between calls. One shared instance is created
 * on the first request and holds the Context it was first given.
 */
package com.app.washcar.base;

import android.content.Context;

import com.caltezo.utils.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class AppConfig {
    private Context mContext;
    private static AppConfig appConfig;
    // 保存系统参数的配置文件名
    private static final String APP_CONFIG = "config";

    /**
     * 文件操作读写的实例对象
     *
     * @param context
     * @return
     */
    public static AppConfig getAppConfig(Context context) {
        // Only the first call's Context is stored. Later calls return the same instance, whatever
        // context they pass.
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    /**
     * 根据key获取value
     *
     * @param key
     * @return
     */
    public String get(String key) {
        Properties props = get();
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * 获取该文件所有属性
     *
     * @return
     */
    public Properties get() {
        FileInputStream fis = null;
        // This set is returned even when loading fails, so callers get an empty set rather than
        // null, for example before the first write, when the file does not exist yet.
        Properties props = new Properties();
        try {
            // 获取系统配置参数文件的目录
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + APP_CONFIG);
            props.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(fis);
        }
        return props;
    }

    /**
     * 将属性集合保存到配置文件
     *
     * @param props
     */
    private void setProps(Properties props) {
        FileOutputStream fos = null;
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            // Opening the stream truncates the file, so the full set passed in replaces everything
            // stored.
            fos = new FileOutputStream(conf);

            props.store(fos, null);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(fos);
        }
    }

    /**
     * key相同，则替换保存，否则存储
     *
     * @param key
     * @param value
     */
    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);

        setProps(props);
    }

    /**
     * 删除配置文件中指定的key
     *
     * @param key
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key) {
            props.remove(k);
        }
        setProps(props);
    }
}
