/*
 * Holds the running Application in a static field and sets up Universal-Image-Loader once at
 * start.
 */
package com.telvolia.mcsappframework;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用基类：保存应用实例，供框架中不带Context的单例（PrefsHelper、ToastUtils等）使用
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, not in onCreate, because attachBaseContext runs before content providers
        // start, so getInstance is usable earlier; before this it returns null.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 图片加载（广告轮播、照片）用默认配置
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
