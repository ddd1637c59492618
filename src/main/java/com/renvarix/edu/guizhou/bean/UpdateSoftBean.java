/*
 * Holds a top-level code and one DataBean of six string settings. Accessors only store and return
 * values; nothing parses, validates or compares them. Every field stays null until its setter
 * runs.
 */
package com.renvarix.edu.guizhou.bean;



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

    /**
     * All six fields are Strings. ishidereport is declared ahead of the others, which has no
     * effect, since declaration order does not change how the accessors behave.
     */
    public static class DataBean {

        private String ishidereport;

        public String getIshidereport() {
            return ishidereport;
        }

        public void setIshidereport(String ishidereport) {
            this.ishidereport = ishidereport;
        }

        private String androidDownloadUrl;
        /**
         * mobileVersion and forcedversion are text, so String.compareTo orders them by character:
         * "1.10" sorts before "1.9". A numeric version check must split the text on dots and parse
         * each part first.
         */
        private String mobileVersion;
        private String versiondescription;
        private String iosDownloadUrl;
        private String forcedversion;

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
