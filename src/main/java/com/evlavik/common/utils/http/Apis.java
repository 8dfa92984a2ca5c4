/*
 * Builds the endpoint addresses the client posts to: each constant is the shared BASE prefix with
 * a numeric command code appended as the value of the c query parameter. HOST is read from the
 * system property hyt.api once, when the class is first initialised, and falls back to a fixed
 * address when the property is unset, so setting the property later changes nothing. The constants
 * are plain strings, and nothing here sends a request.
 */
package com.evlavik.common.utils.http;

public class Apis {
    /** 接口地址，取设置 hyt.api */
    public static final String HOST = System.getProperty("hyt.api", "http://203.0.113.10:80");
    /**
     * BASE ends in "c=", so each code is appended directly; for example LOGIN becomes HOST +
     * "/cargo_driver_interface/do?c=1001".
     */
    private static final String BASE = HOST + "/cargo_driver_interface/do?c=";
    /**
     * Uses the same command code, 1019, as APP_VERSION, so both names reach the same endpoint.
     */
    public static final String CHECK_UPDATE = BASE + "1019";
    public static final String REGISTER = BASE + "1004"; //注册
    public static final String SEND_CODE = BASE + "1020"; //发送验证码
    public static final String LOGIN = BASE + "1001";   //登录
    public static final String DELETE_MYLINE = BASE + "1008";   //删除常跑路线
    //修改登录密码
    public static final String UPDATE_LOGIN_PWD = BASE + "1036";
    public static final String UPDATE_PHONE = BASE + "1009";   //更换手机号
    public static final String ADD_MYLINE = BASE + "1007";  //新增常跑路线
    //忘记密码
    public static final String FORGET_LOGIN_PWD = BASE + "1015";
    public static final String CASH_OUT = BASE + "1027"; //提现
    //提交认证
    public static final String DRIVER_AUTH = BASE + "1013";
    //修改用户信息
    public static final String UPDATE_USER_INFO = BASE + "1003";
    //用户信息
    public static final String USER_INFO = BASE + "1002";
    //货单列表--首页里的
    public static final String DATA_INDEX = BASE + "1018";
    //货单列表--抢单里面的
    public static final String SOURCE_LIST = BASE + "1011";
    //货单详情
    public static final String SOURCE_DETAIL = BASE + "1012";
    //订单列表 1021
    public static final String ORDERLIST = BASE + "1021";
    //反馈
    public static final String FEEDBACK = BASE + "1017";
    //货拍保证金支付
    public static final String WECHAT_ORDER = BASE + "1024";
    public static final String MYLINE = BASE + "1005";  //我的常跑路线
    public static final String MY_NOTICE = BASE + "1006";  //我的通知列表
    //联系他 1010
    public static final String CALL_SHE = BASE + "1010";
    //充值保证金支付
    public static final String DEPOSITE_ORDER = BASE + "1023";
    //账户信息
    public static final String ACCOUT_INFO = BASE + "1014";
    public static final String ORDER_DETAIL = BASE + "1022";
    //发布评论
    public static final String PINGLUN = BASE + "1028";
    //删除通知 1029
    public static final String DELETE_NOTICE = BASE + "1029";
    //提交评价 1031
    public static final String COMMENT = BASE + "1031";
    //获取评论总数和平均星级 1026
    public static final String COMMENT_TIPS = BASE + "1026";
    //地区 1061
    public static final String PROVINCE = BASE + "1061";
    //获取app版本号
    public static final String APP_VERSION = BASE + "1019";
    //历史货源
    public static final String GOODS_HISTORY_LIST = BASE + "1032";
    //举报 、投诉
    public static final String JUBAO = BASE + "1034";
    //货主相关评价（记录）
    public static final String GOODS_HOLDER = BASE + "1035";
    //忘记支付密码
    public static final String FORGET_PAY_PWD = BASE + "1037";
    //查看头像
    public static final String SEE_PHOTO = BASE + "1038";
    //上传司机所在地
    public static final String UPDATE_LOCATION = BASE + "1039";
    //接单
    public static final String ORDER_STATUS = BASE + "1063";

}
