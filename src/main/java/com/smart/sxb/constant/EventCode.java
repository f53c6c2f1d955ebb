/*
 * Integer codes that identify app-wide events: login and logout, payment and order steps, booking
 * and teacher selection, wrong-question and collection updates, course, download, sharing and push
 * notices, and switching between children. Most values run upward from 998 in steps of one, but
 * declaration order does not follow value order, and one five-digit code stands apart at the end.
 * Every value is distinct, so a receiver that switches on the code sees one case per constant.
 */
package com.smart.sxb.constant;

public class EventCode {
    /*登录相的关变量*/
    public final static int event_code_wxlogin_success = 998; //微信登录成功
    /**
     * The two WeChat codes sit just below 1000, ahead of the rest of the login group.
     */
    public final static int event_code_wx_login = 999; //微信登录 无法登录时使用
    public final static int event_code_login_success = 1000; // 登录成功
    public final static int event_code_login_out = 1001; // 退出登录
    public final static int event_code_refresh_relation = 1002; // 刷新亲子关系
    public final static int event_code_refresh_home = 1003; // 刷新首页
    public final static int event_code_update_vip_price = 1004; // 更新会员价格
    public final static int event_code_select_time = 1005; // 优惠卷过期时间选择

    /*支付相关的全局变量*/
    public final static int event_code_buy_package = 1006; // 购买套餐时
    public final static int event_code_buy_pay = 1007; // 支付后通知刷新订单并跳转
    public final static int event_code_buy_t_pay_success = 1008; // 通信中  支付成功的通知
    public final static int event_code_buy_s_cancel_reason = 1009; // 取消原因接口通信
    public final static int event_code_buy_s_cancel_success = 1010; // 取消订单成功的通知
    public final static int event_code_delete_order = 1011; // 删除订单成功的通知
    public final static int event_code_xb_select = 1012; // 选择学币
    public final static int event_code_sm_success = 1013; // 上门支付成功
    public final static int event_code_buy_df_pay_success = 1014; // 代付成功
    /**
     * 1045 is filed with the payment group even though the codes after it restart at 1015, so pick
     * a new value by scanning the whole class rather than the last line of a group.
     */
    public final static int event_code_buy_nine_video = 1045; // 九节课

    /*预约相关的全局变量*/
    public final static int event_code_estimate_select_time = 1015;//选择老师的时间通知
    public final static int event_code_estimate_select_teacher = 1016; //预约时选择老师的通知
    public final static int event_code_refresh_scrollview_y = 1017; //查看老师主页 tab显隐
    public final static int event_code_refresh_error_type = 1018; //错题集 刷新左边的
    public final static int event_code_delete_question_error = 1019; //错题集 移除题目时 通知移除
    public final static int event_code_refresh_collection = 1020; //收藏题目后 刷新错题详情页
    public final static int event_code_refresh_collection_cancel = 1021; //收藏题目后 刷新错题详情页
    public final static int event_code_intent_question_home = 1022; //题库 跳转到错题详情
    public final static int event_code_refresh_error_list = 1023; //错题添加的变量和题目
    public final static int event_code_refresh_calender = 1024; //刷新预约时间
    public final static int event_code_refresh_subject = 1025; //刷新科目

    public final static int event_code_refresh_make_list = 1026; //刷新列表
    public final static int event_code_intent_answer = 1027; //从错题解析跳转到收藏页面


    public final static int event_code_update_package = 1028; //更新课程包  套餐也会用到
    public final static int event_code_bind_smade = 1029; //绑定陕磨版本
    public final static int event_code_update_home_point = 1030; //刷新首页气泡


    public final static int event_code_evaluate_success = 1031; //评价拍单插单老师成功
    public final static int event_code_to_class_one = 1032; //到1对1页面
    public final static int event_code_refresh_class_one = 1033; //刷新1对1页面
    public final static int event_code_to_paper = 1034; //跳转试卷报告
    public final static int event_code_finish_airplay = 1035; //结束投屏



    public final static int event_code_show_video_notice= 1036; //显示视频提示
    public final static int event_code_course_detail_refresh= 1037; //刷新课程详情 下载list
    public final static int event_code_update_download= 1038;   //更新下载进度
    public final static int event_code_delete_pic = 1039;   //删除题目
    public final static int event_code_show_share = 1040;   //显示题目分享
    public final static int event_code_show_share_login = 1041;   //显示题目分享
    public final static int event_code_child_collect_code = 1042;   //学生收藏时的通信


    /**
     * The numbered lines below describe push subtypes but are not constants, so nothing in this
     * class tells one subtype from another.
     */
    public final static int event_code_push = 1043;   //极光推送的相关类型
    //1.跳转到历史收藏页
    //2.显示一张优惠卷的图片 后台传的url
    //3.显示学币的弹框

    public final static int event_code_refresh_coupon= 1044; //刷新优惠卷

    /**
     * 1047 and 1046 appear in reverse order, and 1048 to 1050 continue on from the larger of the
     * two.
     */
    public final static int event_code_get_role= 1047; //获取用户的学生列表  角色


    public final static int event_code_finsh_login = 1046; //页面完成 页面初始化

    public final static int event_code_child_list= 1048; //切换孩子

    public final static int event_code_set_child= 1049; //拍照页面  刷新其他页面

    public final static int event_code_is_dowmload= 1050; //是否上传下载


    /*======================================退出时获取学币相关的变量===============================*/
    public final static int event_code_intent_history = 10271; //从退出界面跳转到历史收藏页

}
