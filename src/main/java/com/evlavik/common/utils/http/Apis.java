package com.evlavik.common.utils.http;

public class Apis {
    public static final String CHECK_UPDATE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1019";
    public static final String REGISTER = "http://203.0.113.10:80/cargo_driver_interface/do?c=1004"; //注册
    public static final String SEND_CODE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1020"; //发送验证码
    public static final String LOGIN = "http://203.0.113.10:80/cargo_driver_interface/do?c=1001";   //登录
    public static final String DELETE_MYLINE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1008";   //删除常跑路线
    //修改登录密码
    public static final String UPDATE_LOGIN_PWD = "http://203.0.113.10:80/cargo_driver_interface/do?c=1036";
    public static final String UPDATE_PHONE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1009";   //更换手机号
    public static final String ADD_MYLINE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1007";  //新增常跑路线
    //忘记密码
    public static final String FORGET_LOGIN_PWD = "http://203.0.113.10:80/cargo_driver_interface/do?c=1015";
    public static final String CASH_OUT = "http://203.0.113.10:80/cargo_driver_interface/do?c=1027"; //提现
    //提交认证
    public static final String DRIVER_AUTH = "http://203.0.113.10:80/cargo_driver_interface/do?c=1013";
    //修改用户信息
    public static final String UPDATE_USER_INFO = "http://203.0.113.10:80/cargo_driver_interface/do?c=1003";
    //用户信息
    public static final String USER_INFO = "http://203.0.113.10:80/cargo_driver_interface/do?c=1002";
    //货单列表--首页里的
    public static final String DATA_INDEX = "http://203.0.113.10:80/cargo_driver_interface/do?c=1018";
    //货单列表--抢单里面的
    public static final String SOURCE_LIST = "http://203.0.113.10:80/cargo_driver_interface/do?c=1011";
    //货单详情
    public static final String SOURCE_DETAIL = "http://203.0.113.10:80/cargo_driver_interface/do?c=1012";
    //订单列表 1021
    public static final String ORDERLIST = "http://203.0.113.10:80/cargo_driver_interface/do?c=1021";
    //反馈
    public static final String FEEDBACK = "http://203.0.113.10:80/cargo_driver_interface/do?c=1017";
    //货拍保证金支付
    public static final String WECHAT_ORDER = "http://203.0.113.10:80/cargo_driver_interface/do?c=1024";
    public static final String MYLINE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1005";  //我的常跑路线
    public static final String MY_NOTICE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1006";  //我的通知列表
    //联系他 1010
    public static final String CALL_SHE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1010";
    //充值保证金支付
    public static final String DEPOSITE_ORDER = "http://203.0.113.10:80/cargo_driver_interface/do?c=1023";
    //账户信息
    public static final String ACCOUT_INFO = "http://203.0.113.10:80/cargo_driver_interface/do?c=1014";
    public static final String ORDER_DETAIL = "http://203.0.113.10:80/cargo_driver_interface/do?c=1022";
    //发布评论
    public static final String PINGLUN = "http://203.0.113.10:80/cargo_driver_interface/do?c=1028";
    //删除通知 1029
    public static final String DELETE_NOTICE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1029";
    //提交评价 1031
    public static final String COMMENT = "http://203.0.113.10:80/cargo_driver_interface/do?c=1031";
    //获取评论总数和平均星级 1026
    public static final String COMMENT_TIPS = "http://203.0.113.10:80/cargo_driver_interface/do?c=1026";
    //地区 1061
    public static final String PROVINCE = "http://203.0.113.10:80/cargo_driver_interface/do?c=1061";
    //获取app版本号
    public static final String APP_VERSION = "http://203.0.113.10:80/cargo_driver_interface/do?c=1019";
    //历史货源
    public static final String GOODS_HISTORY_LIST = "http://203.0.113.10:80/cargo_driver_interface/do?c=1032";
    //举报 、投诉
    public static final String JUBAO = "http://203.0.113.10:80/cargo_driver_interface/do?c=1034";
    //货主相关评价（记录）
    public static final String GOODS_HOLDER = "http://203.0.113.10:80/cargo_driver_interface/do?c=1035";
    //忘记支付密码
    public static final String FORGET_PAY_PWD = "http://203.0.113.10:80/cargo_driver_interface/do?c=1037";
    //查看头像
    public static final String SEE_PHOTO = "http://203.0.113.10:80/cargo_driver_interface/do?c=1038";
    //上传司机所在地
    public static final String UPDATE_LOCATION = "http://203.0.113.10:80/cargo_driver_interface/do?c=1039";
    //接单
    public static final String ORDER_STATUS = "http://203.0.113.10:80/cargo_driver_interface/do?c=1063";

}
