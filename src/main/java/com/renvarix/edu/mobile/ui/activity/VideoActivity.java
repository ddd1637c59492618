/*
 * VideoTime carries one code string from the sync reply, readable only through getCode.
 */
package com.renvarix.edu.mobile.ui.activity;

/**
 * 视频学习: 学时同步(/rest/single courseWareService)的返回
 */
public class VideoActivity {

    public static class VideoTime {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
