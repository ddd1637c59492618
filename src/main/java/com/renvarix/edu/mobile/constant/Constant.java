/*
 * Holds app-wide settings as static fields: endpoint URLs and relative paths, server result codes,
 * message and broadcast keys, and mutable flags that any class can read or reassign. Final String
 * fields set only from literals are compile-time constants, inlined into the classes that use
 * them, so changing one means recompiling those classes. The non-final fields such as isLogin,
 * isMobile, courseSize and ONEINSTALL are process-wide state with no locking, and they return to
 * their initial values in each new process because nothing here saves them. SDCARD is computed
 * once, when this class is first initialized, from the external storage directory.
 */
package com.renvarix.edu.mobile.constant;

import android.os.Environment;

/**
 * 用常量存
 */
public class Constant {
    /**
     * host
     */
    public static String HOST = "https://api.learning-portal.example/edu-gateway";
    /**
     * HOST is not final, but CHARACTERS, INFORMATION, INFORMATION_LIST and INFORMATION_IMG copy
     * its value once during class initialization, so reassigning HOST later leaves them unchanged;
     * the URLs written out as full literals do not follow HOST at all.
     */
    public static String IMG_HOST = "http://static.learning-portal.example";

    public static String SITEID = "6480fecb1532410bbc158c1996ecc98a";

            public static final String PLAYURL =  "http://media.learning-portal.example/key_";
    /**
     * 微信appid
     */
    public static final String APP_ID = "";

    public static final String WXAPP_ID = "YOUR_WX_APP_ID"; // 填应用AppId

    public static final String MCH_ID = "YOUR_MCH_ID"; // 微信支付商户号
    /**
     * 获取首页轮播图
     */
    public static final String CHARACTERS = HOST + "/channel/getIndexBanner";
    /**
     * 首页教育频道
     */
    public static final String INFORMATION = HOST + "/channel/getIndexNews";
    /**
     * 获取单点登录口
     */
    public static final String LOGINURL = "https://api.learning-portal.example/edu-gateway/rest/auth" ;
    /**
     * 免登陆地址
     */
    public static final String SINGLE = "https://api.learning-portal.example/edu-gateway/rest/single";
    /**
     * 用户主页
     */
    public static final String ARCHIVERSNUM = "https://api.learning-portal.example/edu-gateway/user/index";
    /**
     * 学习档案
     */
    public static final String ARCHIVES = "https://api.learning-portal.example/edu-gateway/user/studyArchives";
    /**
     * 获取验证码
     */
    public static final String CAPTCHAURL =  "https://api.learning-portal.example/edu-gateway/user/captcha";
    /**
     * 升级app的接口
     */
    public static final String UPDATEAPP = "https://api.learning-portal.example/edu-gateway/rest/clientinfo";
    /**
     * 获取系统配置列表
     */
    public static final String CONFIG =  "https://api.learning-portal.example/edu-gateway/sys/config";
    /**
     * 获取紧急通告
     */
    public static final String getEmergencyNotice = "https://api.learning-portal.example/edu-gateway/cms/getEmergencyNotice";
    /**
     * 退出
     */
    public static final String OUTURL = "https://api.learning-portal.example/edu-gateway/user/logout";
    /**
     * 我的课程
     */
    public static final String MYCOURSE = "https://api.learning-portal.example/edu-gateway/course/getUserCourse";
    /**
     * 课程类别接口
     */
    public static final String COURSECREDIT = "https://api.learning-portal.example/edu-gateway/course/courseCredit";
    /**
     * 购物车
     */
    public static final String SHOPPINGCARLIST = "https://api.learning-portal.example/edu-gateway/trade/cartList";
    /**
     * 删除购物车
     */
    public static final String DELETESHOPPINGCAR = "https://api.learning-portal.example/edu-gateway/trade/deleteCartCourse";
    /**
     *  添加购物车
     */
    public static final String ADDSHOPPINGCAR =  "https://api.learning-portal.example/edu-gateway/trade/addCourses";
    /**
     * 保存申请的学习档案信息
     */
    public static final String SAVECOURSECREDIT = "https://api.learning-portal.example/edu-gateway/course/applyCredit";
    /**
     * 获取到订单
     */
    public static final String GETORDERS = "https://api.learning-portal.example/edu-gateway/trade/getOrderList";
    /**
     * 提交订单
     */
    public static final String SUBMITOREDER = "https://api.learning-portal.example/edu-gateway/trade/saveOrder";
    /**
     * 获取到订单的id
     */
    public static final String ORDERSDETAILS = "https://api.learning-portal.example/edu-gateway/trade/getOrder";
    /**
     * 取消订单
     */
    public static final String CANCELOREDES = "https://api.learning-portal.example/edu-gateway/trade/cancelOrder";
    /**
     * 删除订单
     */
    public static final String DELORDER = "https://api.learning-portal.example/edu-gateway/trade/delOrder";
    /**
     * 支付
     */
    public static final String PAY = "https://api.learning-portal.example/edu-gateway/trade/toPay";
    /**
     * 我的考试
     */
    public static final String MYEXAMINATION = "https://api.learning-portal.example/edu-gateway/course/usercourse";
    /**
     * 开始我的考试
     */
    public static final String STARTMYEXAMINATION = "https://api.learning-portal.example/edu-gateway/exam/doexam";
    /**
     * 查看考试结果
     */
    public static final String SHOWANSWER = "https://api.learning-portal.example/edu-gateway/exam/showanswer";
    /**
     * 申请考试
     */
    public static final String ASSIGNMENT = "https://api.learning-portal.example/edu-gateway/exam/applyexam";
    /**
     * 评论
     */
    public static final String COMMENT = "/course/comment";
    /**
     * 课程类型列表
     */
    public static String TYPE = "/course/coursetype";
    /**
     * 课程列表
     */

    public static String COURSELISTS = "/course/courseLists";
    /**
     *  课程详情
     */
    public static final String COURSEDETAIL = "/course/coursedetail";
    /**
     * 选择题
     */
    public static final String MULTISELECT  = "4af04def240565d1012405e560a40007";
    /**
     * 单选题
     */

    public static final String RADIO  = "4af04def240565d1012405e4ff4a0006";
    /**
     *   判断题
     */

    public static final String JUDGMENTQUESTIONS  = "4af04def240565d1012405e597830008";
    /**
     * 发送邮箱验证码
     */
    public static final String SUBMINTVERIFICATION = "/user/findpwd/validateCode/email";

    /**
     * 发送短信验证码
     */
    public static final String PHONESUBMINTVERIFICATION = "/user/findpwd/validateCode/mobile";
    /**
     * 验证完成之后重置密码
     */
    public static final String RESETPASSWORDS = "/user/resetPwd";


    /**
     * 邮箱找回密码
     */
    public static final String EMAILBACKPASSWORD = "/user/forgetpwd/email";
    /**
     * 短信找回密码
     */
    public static final String PHONEBACKPASSWORD = "/user/forgetpwd/sms";
    /**
     * Codes are Strings, so compare them with equals rather than ==, and keep the leading zeros:
     * "000" and "0" are different values.
     */
    public static final String SUCCESS = "000";
    public static final String ACCOUNT_NOT_EXIST = "UL1E01"; // 账号不存在
    public static final String ACCOUNT_DUPLICATE = "UL1E02"; // 重复登录
    public static final String ACCOUNT_PASSWORD_ERROR = "UL1E03"; // 密码错误
    public static final String ACCOUNT_STOP_USE = "UL1E06"; // 账号停用
    public static final String ERROR_COUNT_MORE = "UL1E07"; // 错误次数过多

    public static final String EXTRUSION = "100"; // 1有其他用户登陆(被挤掉)
    public static final String ONEHUNDREDANDONE = "101";
    public static final String ONEHUNDREDANDTWO= "102";
    public static final String ONEHUNDREDANDTHREE= "103";
    /**
     * 资讯详情url
     */
    public static final String INFORMATION_DETAILS = "https://testaapi.learning-portal.example/gateway/channel/newsinfo";
    /**
     * 资讯列表
     */
    public static final String INFORMATION_LIST = HOST + "/channel/getNewsList";
    /**
     * 资讯图片的前缀
     */
    public static final String INFORMATION_IMG = HOST;
    /**
     * 判断手机用的变量
     */
    public static boolean isMobile = false;

    /**
     * 是否已登录
     */
    public static boolean isLogin = false;

    /**
     *   添加数据到local的常量
     */

    public static final class Messageabel{
        /**
         * 添加到购物车的常量
         */
        public static final String ADDSHOPPING = "addshopping";

        /**
         * Like ADDSHOPPING, these keys are distinct lower-case strings, so code that matches on
         * them can tell all four apart by string comparison.
         */
        public static final String UPDATESHOPPING = "updateshopping";

        public static final String UPDATEBALANCE = "updatebalance";
        public static final String FILENUMBER = "filenumber";

    }
    /**
     * 记录男性的变量
     */
    public static String MAM = "02";
    /**
     * 记录是否是女性的变量
     */
    public static String WOMAM = "01";

    public static final class BROADCAST_FILTER {
        /**
         * EXTRA_CODE and FILTER_CODE hold different values, so using one where the other is
         * expected will not match.
         */
        public static final String EXTRA_CODE = "broadcast_intent";
        public static final String FILTER_CODE = "broadcast_filter";
    }


    /**
     * SIZE, unlike the final keys above, can be reassigned at runtime, and any reassignment is
     * seen by every class that reads it afterwards.
     */
    public static String SIZE = "size";
    /**
     * 课程购物车的变量
     */
    public  static int courseSize = 0;
    /**
     * 记录刷新购物车的常量
     */
    public static final String REFRESH_INCART = "refresh_incart";

    /**
     * 首次安装的标记
     */
    public static boolean ONEINSTALL = true;
    /**
     * 存储缓存到本地
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory() + "/Edu";


}
