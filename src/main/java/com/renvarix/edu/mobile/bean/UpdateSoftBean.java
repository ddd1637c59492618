/*
 * Holds an app update check result: a code string plus a DataBean with platform download links,
 * the latest mobile version, a description and two String flags. Nothing is compared or decided
 * here, and getters return whatever was stored, or null when unset.
 */
package com.renvarix.edu.mobile.bean;

public class UpdateSoftBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ishidereport and forcedversion are Strings, not booleans, so callers test them by string
         * comparison and must treat null as its own case.
         */
        private String ishidereport;//报KPI成绩
        private String androidDownloadUrl;
        private String forcedversion;//强制更新
        private String iosDownloadUrl;
        /**
         * mobileVersion is text, so String.compareTo compares it character by character: "1.10"
         * sorts before "1.9" because '1' is less than '9'.
         */
        private String mobileVersion;
        private String versiondescription;

        public String getIshidereport() {
            return ishidereport;
        }

        public void setIshidereport(String ishidereport) {
            this.ishidereport = ishidereport;
        }

        public String getAndroidDownloadUrl() {
            return androidDownloadUrl;
        }

        public void setAndroidDownloadUrl(String androidDownloadUrl) {
            this.androidDownloadUrl = androidDownloadUrl;
        }

        public String getMobileVersion() {
            return mobileVersion;
        }

        public void setMobileVersion(String mobileVersion) {
            this.mobileVersion = mobileVersion;
        }

        public String getVersiondescription() {
            return versiondescription;
        }

        public void setVersiondescription(String versiondescription) {
            this.versiondescription = versiondescription;
        }

        public String getIosDownloadUrl() {
            return iosDownloadUrl;
        }

        public void setIosDownloadUrl(String iosDownloadUrl) {
            this.iosDownloadUrl = iosDownloadUrl;
        }

        public String getForcedversion() {
            return forcedversion;
        }

        public void setForcedversion(String forcedversion) {
            this.forcedversion = forcedversion;
        }
    }
}
