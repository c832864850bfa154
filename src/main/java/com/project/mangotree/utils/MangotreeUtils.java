/*
 * Holds app-wide static settings: the addresses for the version check and the APK download, the
 * page address for each section the app shows, the privacy policy page, and a shared loading flag.
 */
package com.project.mangotree.utils;

public class MangotreeUtils {

    //版本
    public static  String VERVSION="https://update.example:9900/app/android/Version.ini";

    //APK
    public static  String APK="https://update.example:9900/app/android/App.apk";

    //首页地址
    public static String HOME = "https://www.site.example/p/1062243/";
    //PXIe系列
    public static String PXIe = "https://www.site.example/p/1062049/";
    /**
     * These fields are public and not final, so any code can reassign an address at run time and
     * later readers see the new value.
     */
    public static String HIL = "https://www.site.example/p/1062249/";
    //我的
    public static String MY = "https://www.site.example/p/1062250/";
    //RIO系列
    public static String RIO = "https://www.site.example/p/1062252/";
    //DAQ系列
    public static String DAQ = "https://www.site.example/p/1062253/";
    public static String PRODUCT = "https://www.site.example/p/1062245/";
    public static String KFRIO = "https://www.site.example/p/1062248/";
    public static String KFDAQ = "https://www.site.example/p/1062247/";
    //Loading显示状态
    public static boolean isLoading;
    //隐私政策
    public static String privacyPolicy = "https://www.site.example/p/1000545/";


}
