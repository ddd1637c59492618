/*
 * Holds the login reply as nested objects: a status code and message at the top, and under data
 * the token, the user's profile and the account's balance. Every field is private and read through
 * getters, and setUserphoto is the only setter, so the photo is the only value other code can
 * change once the object exists.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 登录返回
 */
public class LoginBean {

    /**
     * Kept as a String, so any check against it compares text, not numbers.
     */
    private String code;
    private String message;
    /**
     * Nothing here initialises it, so getData() returns null whenever it was never filled; token,
     * userinfo and accountInfo can only be reached through it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private UserinfoBean userinfo;
        private AccountInfoBean accountInfo;

        public String getToken() {
            return token;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public static class UserinfoBean {
            private String id;
            private String username;
            private String userphoto;
            private String realname;
            private String idcard;
            private String sex;
            private String birthday;
            private String education;
            private String jobtitle;
            private String hrid;
            private String organization;
            private String address;
            private String zipcode;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getUserphoto() {
                return userphoto;
            }

            /**
             * The one mutable profile field, so a new photo can be put into the held reply without
             * rebuilding the whole object.
             */
            public void setUserphoto(String userphoto) {
                this.userphoto = userphoto;
            }

            public String getRealname() {
                return realname;
            }

            public String getIdcard() {
                return idcard;
            }

            /**
             * 性别: Constant.MAM 男, Constant.WOMAM 女
             */
            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getEducation() {
                return education;
            }

            public String getJobtitle() {
                return jobtitle;
            }

            /**
             * 人事账号
             */
            public String getHrid() {
                return hrid;
            }

            /**
             * 单位名称
             */
            public String getOrganization() {
                return organization;
            }

            public String getAddress() {
                return address;
            }

            public String getZipcode() {
                return zipcode;
            }
        }

        public static class AccountInfoBean {
            /**
             * Kept as text, so a caller that adds up or compares balances must parse it first and
             * handle a value that is not a number.
             */
            private String availableBalance;

            public String getAvailableBalance() {
                return availableBalance;
            }
        }
    }
}
