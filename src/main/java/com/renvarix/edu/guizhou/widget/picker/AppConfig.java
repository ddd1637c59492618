package com.renvarix.edu.guizhou.widget.picker;

/**
 * 应用程序常量配置类
 *
 */
public class AppConfig {

    /**
     * 是否允许生成调试日志。<br/>
     * 正式上线项目前请设为false。
     */
    public static boolean DEBUG_ENABLE = false;

    /**
     * 调试时统一使用的日志tag。<br/>
     * 不参与未来逻辑，只是为了调试时日志输出的内容过滤方便。
     */
    public static String DEBUG_TAG = "PickerDebug";
}
