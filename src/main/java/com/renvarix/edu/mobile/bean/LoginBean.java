package com.renvarix.edu.mobile.bean;

/**
 * 登录返回
 */
public class LoginBean {

    private String code;
    private String message;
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

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getUserphoto() {
                return userphoto;
            }

            public void setUserphoto(String userphoto) {
                this.userphoto = userphoto;
            }
        }

        public static class AccountInfoBean {
            private String availableBalance;

            public String getAvailableBalance() {
                return availableBalance;
            }
        }
    }
}
