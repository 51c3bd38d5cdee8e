/*
 * Declares the parent-side HTTP endpoints as a Retrofit service interface, from which Retrofit
 * builds the implementation at runtime: each method maps one POST path to a request-body type and
 * a response type. The body object is serialized by whatever converter the Retrofit instance is
 * built with, and the reply is converted into the declared response class. Every method returns an
 * RxJava 1 Observable, so the Retrofit instance needs an RxJava call adapter, nothing is sent
 * until someone subscribes, and each subscription sends its own request. Paths have no leading
 * slash, so they resolve under the base URL's path. Some paths and types are shared:
 * LiveGoods/myLiveGoodsList backs two methods with different body and response types,
 * SendMessageResponse and SearchRegionResponse are each returned by two methods, and
 * updateHomeworkAnswer posts a prebuilt MultipartBody as-is instead of a converted params object.
 */
package com.renteto.parents.api;

import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.AddStatisticsParams;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.params.AdvertParams;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.BaseParams;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.ConversationMessageParams;
import com.renteto.parents.api.params.CreateGroupParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.DissolveGroupParams;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.FinishLiveStreamParams;
import com.renteto.parents.api.params.GetCurrentNewsParams;
import com.renteto.parents.api.params.GetHomeTestReportParams;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.params.GetMessageNumParams;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.params.GetMyCouponListParams;
import com.renteto.parents.api.params.GetOrderCouponListParams;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.params.GetRongTokenParams;
import com.renteto.parents.api.params.GetUserInfoParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.LookCoursePlanParams;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.params.OnLineLiveStreamParams;
import com.renteto.parents.api.params.OrderListVerificationParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.QueryGroupUserParams;
import com.renteto.parents.api.params.QuitGroupParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StatisticsParams;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.params.UpMessageParams;
import com.renteto.parents.api.params.UpdateStatisticsParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.AddStatisticsResponse;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.api.response.CurrentNewsResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.DissolveGroupResponse;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.api.response.GetMessageNumResponse;
import com.renteto.parents.api.response.GetMyCouponListResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.GetRongTokenResponse;
import com.renteto.parents.api.response.GetUserInfoResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HomeTestReportResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.api.response.OrderCouponListResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryGroupUserResponse;
import com.renteto.parents.api.response.QuitGroupResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.SendMessageResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StatisticsResponse;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.api.response.UpMessageResponse;
import com.renteto.parents.api.response.UpdateStatisticsResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.api.response.ZeroPayResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 家长接口
 */
public interface ParentApi {

    //获取启动广告
    @POST("app/basedata/Ad/getStartAd")
    Observable<AdvertResponse> getStartAdvert(@Body AdvertParams params);

    //家长登录
    @POST("app/login/ParentsLogin/login")
    Observable<LoginResponse> login(@Body LoginParams params);

    /**
     * Posts a GetUserInfoParams body to Im/getUserInfo and emits the converted
     * GetUserInfoResponse. The Im paths sit directly under the base URL, not under the app/ prefix
     * most parent endpoints use, so one base URL serves both groups. The result is a plain
     * response-body Observable. With Retrofit's RxJava adapter, a non-2xx status therefore reaches
     * the subscriber as an HttpException through onError, and a network failure arrives as an
     * IOException, instead of an emitted item. Callers must handle onError to see either case.
     */
    @POST("Im/getUserInfo")
    Observable<GetUserInfoResponse> getUserInfo(@Body GetUserInfoParams params);

    /**
     * Requests a token from Im/getToken with a GetRongTokenParams body and emits
     * GetRongTokenResponse. The Observable is cold: creating it does not contact the server, and
     * each subscription sends a new request. To reuse one token, keep the first emitted response
     * rather than subscribing again. The method name is generic, so the Im/getToken path is the
     * surest string to search for when tracing where this call is made.
     */
    @POST("Im/getToken")
    Observable<GetRongTokenResponse> getToken(@Body GetRongTokenParams params);

    /**
     * Sends a private message by posting ConversationMessageParams to Im/publishPrivate. The same
     * params type also feeds publishGroupMessage, so in this interface the choice between private
     * and group delivery rests only on which method, and so which path, is called. A field added
     * to ConversationMessageParams is sent by both methods. Both return SendMessageResponse, so
     * code handling the reply cannot tell the two apart by response type alone.
     */
    @POST("Im/publishPrivate")
    Observable<SendMessageResponse> publishPrivateMessage(@Body ConversationMessageParams params);

    /**
     * Group counterpart of publishPrivateMessage. It takes the same ConversationMessageParams and
     * returns the same SendMessageResponse, and differs only in posting to Im/publishGroup. Any
     * change to the shared params or response class affects both message paths at once. Check the
     * private variant's callers before renaming or removing a field used here.
     */
    @POST("Im/publishGroup")
    Observable<SendMessageResponse> publishGroupMessage(@Body ConversationMessageParams params);

    /**
     * Posts CreateGroupParams to Im/createGroup and emits CreateGroupResponse. The interface keeps
     * no state between calls. The later group calls declared here (getGroupList, queryGroupUser,
     * quitGroup and dismissGroup) therefore see only what their own params objects carry, and
     * whatever group data they need must come from the caller. As with every method here,
     * subscribing twice sends the create request twice.
     */
    @POST("Im/createGroup")
    Observable<CreateGroupResponse> createGroup(@Body CreateGroupParams params);

    /**
     * Lists groups by posting GroupListParams to Im/getGroupList and emitting GroupListResponse.
     * Nothing here caches the list, so a screen that wants fresh data after createGroup, quitGroup
     * or dismissGroup must subscribe to this method again after that call's Observable has
     * emitted.
     */
    @POST("Im/getGroupList")
    Observable<GroupListResponse> getGroupList(@Body GroupListParams params);

    /**
     * Reads the acquaintance list from Im/getMyAcquaintances with GetMyAcquaintancesParams and
     * emits MyAcquaintancesResponse. The paired editMyAcquaintances posts to
     * Im/editMyAcquaintances with its own params type and returns EditMyAcquaintancesResponse, not
     * this list type. A view that edits and then shows the list again has to subscribe to this
     * method a second time once the edit has emitted.
     */
    @POST("Im/getMyAcquaintances")
    Observable<MyAcquaintancesResponse> getMyAcquaintances(@Body GetMyAcquaintancesParams params);

    /**
     * Posts GetOrganizationParams to Im/getOrganizationalStructure and emits OrganizationResponse.
     * The method name matches the path but not the params or response class names, so search by
     * all three when tracing this call.
     */
    @POST("Im/getOrganizationalStructure")
    Observable<OrganizationResponse> getOrganizationalStructure(@Body GetOrganizationParams params);

    /**
     * Leaves a group. The method is named quitGroup but posts QuitGroupParams to the shorter path
     * Im/quit, so a search for the method name alone will not find the path string. It emits
     * QuitGroupResponse. Group lists fetched earlier through getGroupList are not refreshed by
     * this call, so the caller must query again to see the change.
     */
    @POST("Im/quit")
    Observable<QuitGroupResponse> quitGroup(@Body QuitGroupParams params);

    /**
     * Posts QueryGroupUserParams to Im/queryGroupUser and emits QueryGroupUserResponse. Only the
     * params object tells the server which group to query; the interface adds nothing and keeps no
     * current group. Two subscriptions send two separate queries.
     */
    @POST("Im/queryGroupUser")
    Observable<QueryGroupUserResponse> queryGroupUser(@Body QueryGroupUserParams params);

    /**
     * Ends a group. One call carries three names: the method is dismissGroup, the path is
     * Im/dismiss, and the params and response types are DissolveGroupParams and
     * DissolveGroupResponse. Search by each when following this call through the code. Like
     * quitGroup, it leaves any previously fetched group list as it was, and only a new
     * getGroupList subscription shows the result.
     */
    @POST("Im/dismiss")
    Observable<DissolveGroupResponse> dismissGroup(@Body DissolveGroupParams params);

    /**
     * Posts EditMyAcquaintancesParams to Im/editMyAcquaintances and emits
     * EditMyAcquaintancesResponse. The read side is getMyAcquaintances, which uses a different
     * params and response pair. Because the reply is not a MyAcquaintancesResponse, showing the
     * updated list needs a separate read after this Observable emits. A failed edit arrives
     * through onError, not as an emitted response.
     */
    @POST("Im/editMyAcquaintances")
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(@Body EditMyAcquaintancesParams params);

    //编辑家长信息
    @POST("app/member/Parents/editParent")
    Observable<EditParentResponse> editParent(@Body EditParentParams params);

    //找回密码
    @POST("app/member/Parents/findParentPwd")
    Observable<FindParentPwdResponse> findParentPwd(@Body FindParentPwdParams params);

    //学生列表
    @POST("app/goods/Goods/getStudentList")
    Observable<StudentsResponse> getStudentList(@Body StudentsParams params);

    //添加学生
    @POST("app/goods/Goods/addStudent")
    Observable<AddStudentResponse> addStudent(@Body AddStudentParams params);

    //编辑学生
    @POST("app/goods/Goods/editStudent")
    Observable<EditStudentResponse> editStudent(@Body EditStudentParams params);

    //孩子学校列表
    @POST("app/merchant/Merchant/getStudentSchools")
    Observable<ChildSchoolsResponse> getStudentSchools(@Body ChildSchoolsParams params);

    //孩子的家庭作业
    @POST("Homework/getHomeworkList")
    Observable<ChildWorkResponse> getHomeworkList(@Body ChildWorkParams params);

    //家庭作业详情
    @POST("Homework/getHomeworkInfo")
    Observable<ChildWorkDetailsResponse> getHomeworkInfo(@Body HomeWorkDetailsParams params);

    //查看课程表
    @POST("app/goods/Goods/getCourseList")
    Observable<TimeTableResponse> getCourseList(@Body TimeTableParams params);

    //查看课程表开课日期
    @POST("app/goods/Goods/getCourseListOpenDate")
    Observable<TimeTableOpenDateResponse> getCourseListOpenDate(@Body TimeTableOpenDateParams params);

    //查看学生购买的课程
    @POST("app/goods/Goods/getStudentCourse")
    Observable<StudentCourseResponse> getStudentCourse(@Body StudentCourseParams params);

    //查看学生考试成绩
    @POST("StudentExamination/getStudentAchievement")
    Observable<HomeTestReportResponse> getStudentAchievement(@Body GetHomeTestReportParams params);

    //查询考勤表
    @POST("app/teaching/Attendance/getAttendanceStatusList")
    Observable<AttendanceDetailsResponse> getAttendanceStatusList(@Body AttendanceDetailsParams params);

    //查询分类
    @POST("app/goods/Categories/getCategoriesList")
    Observable<CategoryResponse> getCategoriesList(@Body CategoryParams params);

    //获取首页图片
    @POST("ImgExhibition/getHomeImg")
    Observable<HomePageImgResponse> getHomeImg(@Body HomeImgParams params);

    //获取首页广告图片
    @POST("ImgExhibition/getHomeAdImg")
    Observable<HomeAdResponse> getHomeAdImg(@Body HomeAdParams params);

    //获取首页快讯
    @POST("Article/getArticleList")
    Observable<CurrentNewsResponse> getArticleList(@Body GetCurrentNewsParams params);

    //商家配置信息
    @POST("app/merchant/Merchant/getMerchantInfo")
    Observable<MerchantDefaultInfoResponse> getMerchantInfo(@Body MerchantDefaultInfoParams params);

    //查找商品规格详细信息
    @POST("app/goods/Goods/getGoodsDetailInformation")
    Observable<GoodsDetailResponse> getGoodsDetailInformation(@Body GoodsDetailParams params);

    //查询套餐品列表
    @POST("app/goods/Goods/getGoodsPackagesList")
    Observable<GoodsPackagesListResponse> getGoodsPackagesList(@Body GoodsPackagesListParams params);

    //查询商品老师列表
    @POST("app/goods/Campus/getGoodsTeacherList")
    Observable<GoodsTeacherListResponse> getGoodsTeacherList(@Body GoodsTeacherListParams params);

    //查询商品评论列表
    @POST("app/goods/Comment/getGoodsCommentList")
    Observable<GoodsCommentsResponse> getGoodsCommentList(@Body GoodsCommentsParams params);

    /**
     * Fetches a goods item's image and video data by posting GoodsImgVideoParams to
     * app/goods/Campus/getGoodsImgVideo and emitting GoodsImgVideoResponse. The path sits under
     * app/goods/Campus, like getGoodsTeacherList, while the goods detail and package calls above
     * use app/goods/Goods, so the controller segment of related goods paths varies. Each
     * subscription sends its own request, and nothing is cached between screens.
     */
    @POST("app/goods/Campus/getGoodsImgVideo")
    Observable<GoodsImgVideoResponse> getGoodsImgVideo(@Body GoodsImgVideoParams params);

    //获取商品列表
    @POST("app/goods/Goods/getGoodsList")
    Observable<GoodsResponse> getGoodsList(@Body GoodsParams params);

    //获取配置信息
    @POST("Configure/getConfigure")
    Observable<AppConfigResponse> getAppConfig(@Body AppConfigParams params);

    //预约试听
    @POST("app/goods/Goods/addAudition")
    Observable<AuditionResponse> addAudition(@Body AuditionParams params);

    //获取支付方式
    @POST("Configure/getMerchantPayMode")
    Observable<GetPayMethodResponse> getMerchantPayMode(@Body BaseParams params);

    //确认支付
    @POST("app/order/Order/getMyOrderConfirmPayment")
    Observable<AddOrderResponse> getOrderConfirmPayment(@Body ConfirmPaymentParams params);

    //课程评论
    @POST("app/communion/GcComment/getComment")
    Observable<ParentCommentsResponse> getComment(@Body ParentCommentsParams params);

    //课程编辑评论
    @POST("app/communion/GcComment/editComment")
    Observable<EditParentResponse> editComment(@Body EditParentCommentParams params);

    //老师详情
    @POST("app/member/Employee/getTeacherDetail")
    Observable<TeacherDetailResponse> getTeacherDetail(@Body TeacherDetailParams params);

    //老师评论
    @POST("app/communion/UcComment/getComment")
    Observable<TeacherCommentsResponse> getTeacherComments(@Body TeacherCommentsParams params);

    //家长详情
    @POST("app/member/Parents/getParentDetail")
    Observable<ParentDetailResponse> getParentDetail(@Body ParentDetailParams params);

    //添加购物车
    @POST("Goods/addParentShoopingCart")
    Observable<AddShopCarStateResponse> addShopCart(@Body AddShopCarParams params);

    //购物车详情
    @POST("app/goods/Goods/getParentShoppingCartLIst")
    Observable<ShopCarDetailResponse> getParentShoppingCartList(@Body ShopCarDetailParams params);

    //编辑购物车
    @POST("app/goods/Goods/editParentShoppingCart")
    Observable<EditShopCarStateResponse> editShopCart(@Body EditShopCarParams params);

    //添加订单
    @POST("app/order/Order/addOrder")
    Observable<AddOrderResponse> addOrder(@Body AddOrderParams params);

    //我购买的课程列表
    @POST("app/order/Order/getMyOrderList")
    Observable<ParentOrdersResponse> getMyOrderList(@Body ParentOrdersParams params);

    //获取已预约的课程
    @POST("app/clue/ClueParentAudition/getParentAudition")
    Observable<ParentAuditionsResponse> getParentAuditions(@Body ParentAuditionsParams params);

    //获取订单核验列表
    @POST("app/goods/Goods/getGoodsOrderListVerification")
    Observable<OrderVerificationResponse> getGoodsOrderListVerification(@Body OrderListVerificationParams params);

    //获取子订单列表
    @POST("app/goods/Goods/getGoodsOrderList")
    Observable<SubOrderListResponse> getGoodsOrderList(@Body GoodsOrderListParams params);

    //申请退款
    @POST("app/order/Order/addOrderRefund")
    Observable<AddOrderRefundResponse> addOrderRefund(@Body AddRefundParams params);

    //支付
    @POST("app/order/Order/orderPayment")
    Observable<OrderPaymentResponse> orderPayment(@Body OrderPaymentParams params);

    //检查订单支付结果
    @POST("app/activity/Finance/checkPayStatusByKeywordField")
    Observable<CheckPayStatusResponse> checkPayStatus(@Body CheckPayStatusParams checkPayStatusParams);

    //退款记录详情
    @POST("app/order/Order/getOrderRefundDetails")
    Observable<OrderRefundDetailsResponse> getOrderRefundDetails(@Body OrderRefundDetailsParams params);

    //删除订单
    @POST("app/order/Order/delMyOrder")
    Observable<DeleteOrderResponse> deleteOrder(@Body DeleteOrderParams params);

    //取消订单
    @POST("app/order/Order/cancelMyOrder")
    Observable<CancelOrderResponse> cancelOrder(@Body CancelOrderParams params);

    //退款记录
    @POST("app/order/Order/getOrderRefundList")
    Observable<OrderRefundListResponse> getOrderRefundList(@Body OrderRefundListParams params);

    //得到我的订单
    @POST("app/order/Order/getMyOrderDetailsNew")
    Observable<MyOrderDetailsResponse> getMyOrderDetails(@Body MyOrderDetailsParams params);

    //取消预约
    @POST("app/clue/ClueParentAudition/cancelAudition")
    Observable<CancelAuditionResponse> cancelAudition(@Body CancelAuditionParams params);

    //添加统计
    @POST("Statistics/addStatistics")
    Observable<AddStatisticsResponse> addStatistics(@Body AddStatisticsParams params);

    //更新统计
    @POST("Statistics/updateStatistics")
    Observable<UpdateStatisticsResponse> updateStatistics(@Body UpdateStatisticsParams params);

    //直播课
    @POST("LiveGoods/myLiveGoodsList")
    Observable<OnLineLiveStreamResponse> getOnLineLiveStreamList(@Body OnLineLiveStreamParams params);

    //提交评论
    @POST("app/communion/GcComment/addComment")
    Observable<AddParentCommentResponse> addParentComment(@Body AddParentCommentParams params);

    //申请退款记录
    @POST("app/order/Order/getRefundRecordsList")
    Observable<OrderRefundRecordListResponse> getRefundRecordsList(@Body OrderRefundRecordListParams parentOrdersParams);

    //申请退款记录详情
    @POST("app/order/Order/getRefundRecordsDetails")
    Observable<RefundDetailsResponse> getRefundRecordsDetails(@Body RefundDetailsParams params);

    //重新编辑申请退款
    @POST("app/order/Order/editRefundRecords")
    Observable<EditApplyRefundResponse> editRefundRecords(@Body EditApplyRefundParams editApplyRefundParams);

    //电子签名配置信息
    @POST("Order/getSignatureConfig")
    Observable<SignatureConfigResponse> getSignatureConfig(@Body SignatureConfigParams signatureConfigParams);

    //作业提交
    @POST("Homework/updateHomeworkAnswer")
    Observable<HomeWorkUploadResponse> updateHomeworkAnswer(@Body MultipartBody multipartBody);

    //记录家长访问次数
    @POST("app/log/ParentLoginLog/addParentMoreLoginLog")
    Observable<StatisticsResponse> addParentMoreLoginLog(@Body StatisticsParams statisticsParams);

    //查询一级区域课程数量
    @POST("app/goods/Campus/getRegionCampusGoodsNumber")
    Observable<SearchRegionResponse> getRegionCampusGoodsNumber(@Body SearchRegionParams params);

    //查询校区列表
    @POST("app/goods/Campus/getCampusList")
    Observable<SearchCampusResponse> getCampusList(@Body SearchCampusParams params);

    //查询校区详情
    @POST("app/goods/Campus/getCampusDetails")
    Observable<CampusDetailResponse> getCampusDetails(@Body CampusDetailParams campusCityParams);

    //查询校区老师
    @POST("app/goods/Campus/getCampusTeacherList")
    Observable<TeachersResponse> getCampusTeacherList(@Body TeachersParams params);

    //校区简易列表
    @POST("app/goods/Campus/getCampusListEasy")
    Observable<SearchRegionResponse> getCampusListEasy(@Body CampusListEasyParams params);

    //城市分类下的校区的信息
    @POST("app/goods/Campus/getCampusCity")
    Observable<CampusCityResponse> getCampusCity(@Body CampusCityParams params);

    //获取我的优惠券列表
    @POST("Coupon/getCouponList")
    Observable<GetMyCouponListResponse> getCouponList(@Body GetMyCouponListParams params);

    //获取订单可用优惠券列表
    @POST("Coupon/getOrderCouponList")
    Observable<OrderCouponListResponse> getOrderCouponList(@Body GetOrderCouponListParams params);

    //获取已结束的直播课
    @POST("LiveGoods/myLiveGoodsList")
    Observable<FinishLiveStreamResponse> getMyLiveGoodsList(@Body FinishLiveStreamParams params);

    //零元支付
    @POST("app/order/Order/orderFreePayment")
    Observable<ZeroPayResponse> orderFreePayment(@Body ZeroPayParams params);

    //获取消息管理列表
    @POST("app/message/MessageManagement/getMessageList")
    Observable<GetMessageListResponse> getMessageList(@Body GetMessageListParams params);

    //获取未读消息条数
    @POST("app/message/MessageManagement/getMessageUnreadNumber")
    Observable<GetMessageNumResponse> getMessageUnreadNumber(@Body GetMessageNumParams params);

    //将消息标记为已读
    @POST("app/message/MessageManagement/upMessage")
    Observable<UpMessageResponse> upMessage(@Body UpMessageParams params);

    //获取验证码
    @POST("app/msg/Sms/getVerifyCode")
    Observable<VerificationCodeResponse> getVerifyCode(@Body VerificationCodeParams params);

    //查看商品评论数据
    @POST("app/communion/GcComment/getParentGoodsCommunionShowContent")
    Observable<CommentGoodsDetailResponse> getParentGoodsCommentContent(@Body CommentGoodsDetailParams foodsCommentParams);

    //查看直播课程安排
    @POST("LiveGoods/liveGoodsLessonList")
    Observable<LookCoursePlanResponse> getLiveGoodsLessonList(@Body LookCoursePlanParams lookCoursePlanParams);
}
