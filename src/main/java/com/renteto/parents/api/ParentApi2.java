/*
 * Wraps server endpoints as static methods that each return an RxJava 1 Observable for the caller
 * to subscribe to. Every method follows one path: obtain a service object from ApiClient (the
 * default one, or the ones returned for 2 or 3), call one endpoint method with the caller's
 * request object, and pass the resulting stream through ResponseTransformer.create() with compose.
 * The login, category and campus-city calls also hook in a handler with doOnNext ahead of compose,
 * so that handler sees each response as the service emitted it. The class declares no fields, so
 * its methods share no state and the class itself imposes no call order.
 */
package com.renteto.parents.api;

import com.renteto.parents.api.subscriber.action.CampusCityResultHandler;
import com.renteto.parents.api.subscriber.action.CategoryAction;
import com.renteto.parents.api.subscriber.action.LoginResultHandler;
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
import com.renteto.parents.common.rx.ResponseTransformer;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * 用户相关api请求接口
 */
public class ParentApi2 {

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    public static Observable<VerificationCodeResponse> requestVerificationCode(VerificationCodeParams params) {
        // Passes params unchanged to getVerifyCode on the default service. Nothing in this method
        // subscribes, so the caller decides when to subscribe to the returned Observable.
        return ApiClient.getDefaultService()
                .getVerifyCode(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 登录
     *
     * @param params
     * @return
     */
    public static Observable<LoginResponse> login(LoginParams params) {
        // A new LoginResultHandler is created on every call and attached with doOnNext before
        // compose. It therefore runs once for each LoginResponse the service emits, before
        // ResponseTransformer.create() acts on it. If it were moved after compose, it would see
        // the transformed stream instead. Anything it throws reaches the subscriber as onError.
        return ApiClient.getDefaultService()
                .login(params)
                .doOnNext(new LoginResultHandler())
                .compose(ResponseTransformer.create());
    }


    /**
     * 获取课程分类
     *
     * @param params
     * @return
     */
    public static Observable<CategoryResponse> getCategories(CategoryParams params) {
        // Same ordering as login. A fresh CategoryAction sees each CategoryResponse from
        // getCategoriesList before the shared transformer. An exception thrown inside it turns
        // into onError for the subscriber, as RxJava does for doOnNext.
        return ApiClient.getDefaultService()
                .getCategoriesList(params)
                .doOnNext(new CategoryAction())
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取校区城市
     *
     * @param params
     * @return
     */
    public static Observable<CampusCityResponse> getCampusCities(CampusCityParams params) {
        // CampusCityResultHandler is the third handler chained ahead of compose. It receives each
        // CampusCityResponse that getCampusCity emits, and the caller's subscriber gets the item
        // only after the handler returns.
        return ApiClient.getDefaultService()
                .getCampusCity(params)
                .doOnNext(new CampusCityResultHandler())
                .compose(ResponseTransformer.create());
    }

    /**
     * 搜索城市下的区域
     *
     * @param params
     * @return
     */
    public static Observable<SearchRegionResponse> searchRegions(SearchRegionParams params) {
        // Forwards to getRegionCampusGoodsNumber on the default service. getCampusListEasy below
        // also emits SearchRegionResponse, so code that consumes one result can take the other.
        return ApiClient.getDefaultService()
                .getRegionCampusGoodsNumber(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 搜索校区
     *
     * @param params
     * @return
     */
    public static Observable<SearchCampusResponse> searchCampuses(SearchCampusParams params) {
        // Search params go to getCampusList as given. No filtering or paging happens here, so any
        // limits carried in SearchCampusParams reach the service call untouched.
        return ApiClient.getDefaultService()
                .getCampusList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取校区详情
     *
     * @param params
     * @return
     */
    public static Observable<CampusDetailResponse> getCampusDetail(CampusDetailParams params) {
        // Calls getCampusDetails on the default service. params is passed straight through, so
        // whatever the caller supplies, including null, is handed to the service call as is.
        return ApiClient.getDefaultService()
                .getCampusDetails(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取课程评论
     *
     * @param params
     * @return
     */
    public static Observable<GoodsCommentsResponse> getGoodsComments(GoodsCommentsParams params) {
        // Reads comments through getGoodsCommentList. Unlike the three handler-backed calls above,
        // no side effect runs on the response before ResponseTransformer.create().
        return ApiClient.getDefaultService()
                .getGoodsCommentList(params)
                .compose(ResponseTransformer.create());
    }

    /***
     * 获取课程
     *
     * @param params
     * @return
     */
    public static Observable<GoodsResponse> getGoods(GoodsParams params) {
        // Lists courses through getGoodsList on the default service. Nothing is cached here, so
        // each call builds and returns a new composed Observable.
        return ApiClient.getDefaultService()
                .getGoodsList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取老师列表
     *
     * @param params
     * @return
     */
    public static Observable<TeachersResponse> getTeachers(TeachersParams params) {
        // Calls getCampusTeacherList on the default service. getGoodsTeacherList further down is a
        // separate endpoint and emits GoodsTeacherListResponse instead of TeachersResponse.
        return ApiClient.getDefaultService()
                .getCampusTeacherList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取课程下图片、视频
     *
     * @param params
     * @return
     */
    public static Observable<GoodsImgVideoResponse> getGoodsImgVideo(GoodsImgVideoParams params) {
        // Forwards to the same-named getGoodsImgVideo endpoint on the default service and emits
        // its result as GoodsImgVideoResponse.
        return ApiClient.getDefaultService()
                .getGoodsImgVideo(params)
                .compose(ResponseTransformer.create());
    }


    /**
     * 添加学生
     *
     * @param params
     * @return
     */
    public static Observable<AddStudentResponse> addStudent(@Body AddStudentParams params) {
        // The chain is split across lines but takes the same steps as the others: the default
        // service, then addStudent with the given params, then the shared transformer.
        return ApiClient
                .getDefaultService()
                .addStudent(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 修改学生信息
     *
     * @param params
     * @return
     */
    public static Observable<EditStudentResponse> editStudent(@Body EditStudentParams params) {
        // Pairs with addStudent. Both use the default service and the shared transformer; this one
        // calls editStudent with EditStudentParams and emits EditStudentResponse.
        return ApiClient
                .getDefaultService()
                .editStudent(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取学生列表
     *
     * @param params
     * @return
     */
    public static Observable<StudentsResponse> getStudents(@Body StudentsParams params) {
        // The student list comes from getStudentList on the default service, with StudentsParams
        // sent exactly as the caller built it.
        return ApiClient.getDefaultService()
                .getStudentList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取学生课程表
     *
     * @param params
     * @return
     */
    public static Observable<TimeTableResponse> getTimeTable(TimeTableParams params) {
        // The timetable comes from getCourseList. getTimeTableOpenDate below asks the same default
        // service, through getCourseListOpenDate, for the open dates as a separate call.
        return ApiClient.getDefaultService()
                .getCourseList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 家长信息
     *
     * @param params
     * @return
     */
    public static Observable<ParentDetailResponse> getParentDetail(ParentDetailParams params) {
        // Reads the profile through getParentDetail on the default service. editParent below sends
        // changes through a different endpoint method.
        return ApiClient.getDefaultService()
                .getParentDetail(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 修改家长信息
     *
     * @param params
     * @return
     */
    public static Observable<EditParentResponse> editParent(EditParentParams params) {
        // Submits changes through editParent. Its EditParentResponse type is also what
        // editParentComment emits, so a subscriber cannot tell the two results apart by type
        // alone.
        return ApiClient.getDefaultService()
                .editParent(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 提交试听信息
     *
     * @param params
     * @return
     */
    public static Observable<AuditionResponse> requestAudition(AuditionParams params) {
        // The endpoint method is addAudition on the default service. cancelAudition and
        // getParentAuditions below also go through the default service.
        return ApiClient.getDefaultService()
                .addAudition(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 课程详情
     *
     * @param params
     * @return
     */
    public static Observable<GoodsDetailResponse> getGoodsDetail(GoodsDetailParams params) {
        // Calls getGoodsDetailInformation on the default service and emits a GoodsDetailResponse
        // once the caller subscribes.
        return ApiClient.getDefaultService()
                .getGoodsDetailInformation(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取学生的课程
     *
     * @param params
     * @return
     */
    public static Observable<StudentCourseResponse> getStudentCourses(StudentCourseParams params) {
        // Delegates to getStudentCourse on the default service with the given StudentCourseParams,
        // and emits StudentCourseResponse.
        return ApiClient.getDefaultService()
                .getStudentCourse(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 添加课程到购物车
     *
     * @param params
     * @return
     */
    public static Observable<AddShopCarStateResponse> addShopCar(AddShopCarParams params) {
        // This is the only cart call routed through ApiClient.getService(2). getShopCarDetail and
        // editShopCar both use getDefaultService, so adding items and later reading or editing the
        // cart can go through different service objects.
        return ApiClient.getService(2)
                .addShopCart(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 购物车列表
     *
     * @param params
     * @return
     */
    public static Observable<ShopCarDetailResponse> getShopCarDetail(ShopCarDetailParams params) {
        // Reads the cart from getParentShoppingCartList on the default service, while addShopCar
        // adds entries through getService(2).
        return ApiClient.getDefaultService()
                .getParentShoppingCartList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取家长的所有试听
     *
     * @param params
     * @return
     */
    public static Observable<ParentAuditionsResponse> getParentAuditions(ParentAuditionsParams params) {
        // Lists auditions through getParentAuditions on the default service and emits
        // ParentAuditionsResponse.
        return ApiClient.getDefaultService()
                .getParentAuditions(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 取消试听
     *
     * @param params
     * @return
     */
    public static Observable<CancelAuditionResponse> cancelAudition(CancelAuditionParams params) {
        // Calls cancelAudition on the default service. This method returns only the
        // CancelAuditionResponse stream and does not reload getParentAuditions on its own.
        return ApiClient.getDefaultService()
                .cancelAudition(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取老师详情
     *
     * @param params
     * @return
     */
    public static Observable<TeacherDetailResponse> getTeacherDetail(TeacherDetailParams params) {
        // Calls getTeacherDetail on the default service. Comments about the teacher come from the
        // separate getTeacherComments call.
        return ApiClient.getDefaultService()
                .getTeacherDetail(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 编辑购物车状态
     *
     * @param params
     * @return
     */
    public static Observable<EditShopCarStateResponse> editShopCar(EditShopCarParams params) {
        // Changes cart entries through editShopCart on the default service. It emits
        // EditShopCarStateResponse, which is a different type from the AddShopCarStateResponse of
        // addShopCar.
        return ApiClient.getDefaultService()
                .editShopCart(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 课程（商品）订单列表
     *
     * @param params
     * @return
     */
    public static Observable<SubOrderListResponse> getGoodsOrderList(GoodsOrderListParams params) {
        // Calls getGoodsOrderList, but the stream is typed SubOrderListResponse, so subscribers
        // must handle that type.
        return ApiClient.getDefaultService()
                .getGoodsOrderList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 课程（商品）套餐列表
     *
     * @param params
     * @return
     */
    public static Observable<GoodsPackagesListResponse> getGoodsPackagesList(GoodsPackagesListParams params) {
        // Fetches packages from getGoodsPackagesList on the default service and emits
        // GoodsPackagesListResponse.
        return ApiClient.getDefaultService()
                .getGoodsPackagesList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 家长订单列表
     *
     * @param params
     * @return
     */
    public static Observable<ParentOrdersResponse> getParentOrders(ParentOrdersParams params) {
        // The order list comes from getMyOrderList. getMyOrderDetails below uses a separate
        // endpoint with MyOrderDetailsParams.
        return ApiClient.getDefaultService()
                .getMyOrderList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取家长所有评论
     *
     * @param params
     * @return
     */
    public static Observable<ParentCommentsResponse> getParentComments(ParentCommentsParams params) {
        // Backed by getComment on the default service, with the result typed as
        // ParentCommentsResponse.
        return ApiClient.getDefaultService()
                .getComment(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取老师评论
     *
     * @param params
     * @return
     */
    public static Observable<TeacherCommentsResponse> getTeacherComments(TeacherCommentsParams params) {
        // Calls getTeacherComments on the default service and emits TeacherCommentsResponse.
        return ApiClient.getDefaultService()
                .getTeacherComments(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 创建订单
     *
     * @param params
     * @return
     */
    public static Observable<AddOrderResponse> addOrder(AddOrderParams params) {
        // Creates the order through addOrder. confirmPayment emits the same AddOrderResponse type,
        // so a subscriber written for one can also consume the other.
        return ApiClient.getDefaultService()
                .addOrder(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 删除订单
     *
     * @param params
     * @return
     */
    public static Observable<DeleteOrderResponse> deleteOrder(DeleteOrderParams params) {
        // Calls deleteOrder on the default service. cancelOrder below is a separate endpoint with
        // its own params and response types.
        return ApiClient.getDefaultService()
                .deleteOrder(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 取消订单
     *
     * @param params
     * @return
     */
    public static Observable<CancelOrderResponse> cancelOrder(CancelOrderParams params) {
        // Calls cancelOrder on the default service and emits CancelOrderResponse. It is not tied
        // to deleteOrder in any way here.
        return ApiClient.getDefaultService()
                .cancelOrder(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 编辑评论
     *
     * @param params
     * @return
     */
    public static Observable<EditParentResponse> editParentComment(EditParentCommentParams params) {
        // Edits through editComment but emits EditParentResponse, the same type editParent
        // returns. This class has no separate response type for editing a comment.
        return ApiClient.getDefaultService()
                .editComment(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 添加评论
     *
     * @param params
     * @return
     */
    public static Observable<AddParentCommentResponse> addParentComment(AddParentCommentParams params) {
        // Calls addParentComment on the default service. getCommentGoodsDetail below reads comment
        // content through getParentGoodsCommentContent.
        return ApiClient.getDefaultService()
                .addParentComment(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取家长订单详情
     *
     * @param params
     * @return
     */
    public static Observable<MyOrderDetailsResponse> getMyOrderDetails(MyOrderDetailsParams params) {
        // Calls getMyOrderDetails on the default service and emits MyOrderDetailsResponse.
        return ApiClient.getDefaultService()
                .getMyOrderDetails(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取评论课程详情
     *
     * @param params
     * @return
     */
    public static Observable<CommentGoodsDetailResponse> getCommentGoodsDetail(CommentGoodsDetailParams params) {
        // The endpoint method is getParentGoodsCommentContent, and its reply is emitted as
        // CommentGoodsDetailResponse.
        return ApiClient.getDefaultService()
                .getParentGoodsCommentContent(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 确认支付
     *
     * @param params
     * @return
     */
    public static Observable<AddOrderResponse> confirmPayment(ConfirmPaymentParams params) {
        // Calls getOrderConfirmPayment and emits AddOrderResponse, the same result type as
        // addOrder.
        return ApiClient.getDefaultService()
                .getOrderConfirmPayment(params)
                .compose(ResponseTransformer.create());
    }


    /**
     * 获取订单支付信息
     *
     * @param params
     * @return
     */
    public static Observable<OrderPaymentResponse> getOrderPayment(OrderPaymentParams params) {
        // Calls orderPayment on the default service. Status polling goes through checkPayStatus,
        // and zeroPay uses the separate orderFreePayment endpoint.
        return ApiClient.getDefaultService()
                .orderPayment(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    public static Observable<FindParentPwdResponse> findParentPassword(FindParentPwdParams params) {
        // Calls findParentPwd on the default service and emits FindParentPwdResponse.
        return ApiClient.getDefaultService()
                .findParentPwd(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 检查支付状态
     *
     * @param params
     * @return
     */
    public static Observable<CheckPayStatusResponse> checkPayStatus(CheckPayStatusParams params) {
        // Calls checkPayStatus on the default service. Each call to this method builds a new
        // stream, so repeated checks need repeated calls.
        return ApiClient.getDefaultService()
                .checkPayStatus(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取课程表的开课日期
     *
     * @param params
     * @return
     */
    public static Observable<TimeTableOpenDateResponse> getTimeTableOpenDate(TimeTableOpenDateParams params) {
        // Calls getCourseListOpenDate on the same default service that getTimeTable uses, and
        // emits TimeTableOpenDateResponse.
        return ApiClient.getDefaultService()
                .getCourseListOpenDate(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 验证订单
     *
     * @param params
     * @return
     */
    public static Observable<OrderVerificationResponse> verifyOrderList(OrderListVerificationParams params) {
        // Calls getGoodsOrderListVerification and emits its reply as OrderVerificationResponse.
        return ApiClient.getDefaultService()
                .getGoodsOrderListVerification(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取广告
     *
     * @param params
     * @return
     */
    public static Observable<AdvertResponse> getAdverts(AdvertParams params) {
        // Calls getStartAdvert on the default service. getHomeAd below uses getService(2) and the
        // getHomeAdImg endpoint instead.
        return ApiClient.getDefaultService()
                .getStartAdvert(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取统计数据
     *
     * @param params
     * @return
     */
    public static Observable<StatisticsResponse> getStatistics(StatisticsParams params) {
        // The endpoint invoked is addParentMoreLoginLog on the default service, and its reply is
        // emitted as StatisticsResponse. addStatistics and updateStatistics use getService(2) and
        // other endpoints.
        return ApiClient.getDefaultService()
                .addParentMoreLoginLog(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 零元支付
     *
     * @param params
     * @return
     */
    public static Observable<ZeroPayResponse> zeroPay(ZeroPayParams params) {
        // Calls orderFreePayment on the default service. Unlike getOrderPayment, it emits
        // ZeroPayResponse.
        return ApiClient.getDefaultService()
                .orderFreePayment(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取孩子所在校区
     *
     * @param params
     * @return
     */
    public static Observable<ChildSchoolsResponse> getChildSchools(ChildSchoolsParams params) {
        // Calls getStudentSchools on the default service and emits ChildSchoolsResponse.
        return ApiClient.getDefaultService()
                .getStudentSchools(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取商户默认信息
     *
     * @param params
     * @return
     */
    public static Observable<MerchantDefaultInfoResponse> getMerchantDefaultInfo(MerchantDefaultInfoParams params) {
        // Calls getMerchantInfo on the default service. getPayMethod reads merchant pay modes from
        // a different service object, getService(2).
        return ApiClient.getDefaultService()
                .getMerchantInfo(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取学生考勤记录
     *
     * @param params
     * @return
     */
    public static Observable<AttendanceDetailsResponse> getAttendanceDetails(AttendanceDetailsParams params) {
        // Attendance records come from getAttendanceStatusList and are emitted as
        // AttendanceDetailsResponse.
        return ApiClient.getDefaultService()
                .getAttendanceStatusList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取校区简易列表
     *
     * @param params
     * @return
     */
    public static Observable<SearchRegionResponse> getCampusListEasy(CampusListEasyParams params) {
        // Calls getCampusListEasy but emits SearchRegionResponse, the same type as searchRegions.
        return ApiClient.getDefaultService()
                .getCampusListEasy(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取课程老师列表
     *
     * @param params
     * @return
     */
    public static Observable<GoodsTeacherListResponse> getGoodsTeacherList(GoodsTeacherListParams params) {
        // Calls getGoodsTeacherList on the default service. This endpoint is distinct from
        // getCampusTeacherList used by getTeachers.
        return ApiClient.getDefaultService()
                .getGoodsTeacherList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取消息列表
     *
     * @param params
     * @return
     */
    public static Observable<GetMessageListResponse> getMessageList(GetMessageListParams params) {
        // Calls getMessageList on the default service. The unread count comes from the separate
        // getMessageNum call.
        return ApiClient.getDefaultService()
                .getMessageList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取消息数量
     *
     * @param params
     * @return
     */
    public static Observable<GetMessageNumResponse> getMessageNum(GetMessageNumParams params) {
        // The count comes from getMessageUnreadNumber and is emitted as GetMessageNumResponse.
        return ApiClient.getDefaultService()
                .getMessageUnreadNumber(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 更新消息
     *
     * @param params
     * @return
     */
    public static Observable<UpMessageResponse> upMessage(UpMessageParams params) {
        // Forwards UpMessageParams to the same-named upMessage endpoint on the default service.
        return ApiClient.getDefaultService()
                .upMessage(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取订单退款列表
     *
     * @param params
     * @return
     */
    public static Observable<OrderRefundListResponse> getOrderRefundList(OrderRefundListParams params) {
        // Calls getOrderRefundList on the default service and emits OrderRefundListResponse.
        return ApiClient.getDefaultService()
                .getOrderRefundList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取订单退款信息
     *
     * @param params
     * @return
     */
    public static Observable<OrderRefundDetailsResponse> getOrderRefundDetails(OrderRefundDetailsParams params) {
        // Calls getOrderRefundDetails. It is a separate endpoint from getRefundRecordsDetails,
        // which getRefundDetails uses.
        return ApiClient.getDefaultService()
                .getOrderRefundDetails(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 退款申请
     *
     * @param params
     * @return
     */
    public static Observable<AddOrderRefundResponse> addRefund(AddRefundParams params) {
        // Calls addOrderRefund and emits AddOrderRefundResponse. editApplyRefund below uses the
        // separate editRefundRecords endpoint.
        return ApiClient.getDefaultService()
                .addOrderRefund(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取退款记录列表
     *
     * @param params
     * @return
     */
    public static Observable<OrderRefundRecordListResponse> getOrderRefundRecordList(OrderRefundRecordListParams params) {
        // Calls getRefundRecordsList on the default service and emits
        // OrderRefundRecordListResponse.
        return ApiClient.getDefaultService()
                .getRefundRecordsList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 退款详情
     *
     * @param params
     * @return
     */
    public static Observable<RefundDetailsResponse> getRefundDetails(RefundDetailsParams params) {
        // Calls getRefundRecordsDetails and emits RefundDetailsResponse.
        return ApiClient.getDefaultService()
                .getRefundRecordsDetails(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 编辑退款申请
     *
     * @param params
     * @return
     */
    public static Observable<EditApplyRefundResponse> editApplyRefund(EditApplyRefundParams params) {
        // Calls editRefundRecords on the default service and emits EditApplyRefundResponse.
        return ApiClient.getDefaultService()
                .editRefundRecords(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取首页图片
     *
     * @param params
     * @return
     */
    public static Observable<HomePageImgResponse> getHomePageImg(@Body HomeImgParams params) {
        // Goes through ApiClient.getService(2) rather than the default service. The argument
        // passed decides which service object ApiClient returns, and the following homework calls
        // use the same one.
        return ApiClient.getService(2)
                .getHomeImg(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取首页广告栏
     *
     * @param params
     * @return
     */
    public static Observable<HomeAdResponse> getHomeAd(HomeAdParams params) {
        // Calls getHomeAdImg on getService(2) and emits HomeAdResponse. It is separate from
        // getAdverts on the default service.
        return ApiClient.getService(2)
                .getHomeAdImg(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取作业详情
     *
     * @param params
     * @return
     */
    public static Observable<ChildWorkDetailsResponse> getHomeWorkDetails(HomeWorkDetailsParams params) {
        // Calls getHomeworkInfo on getService(2) and emits the result as ChildWorkDetailsResponse.
        return ApiClient.getService(2)
                .getHomeworkInfo(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 作业上传
     *
     * @param params
     * @return
     */
    public static Observable<HomeWorkUploadResponse> uploadHomeWork(MultipartBody params) {
        // Takes an okhttp3 MultipartBody instead of a params class, so the caller must assemble
        // the whole body first. It is handed unchanged to updateHomeworkAnswer on getService(2).
        return ApiClient.getService(2)
                .updateHomeworkAnswer(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取学生作业
     *
     * @param params
     * @return
     */
    public static Observable<ChildWorkResponse> getChildWork(ChildWorkParams params) {
        // Calls getHomeworkList on getService(2) and emits ChildWorkResponse.
        return ApiClient.getService(2)
                .getHomeworkList(params)
                .compose(ResponseTransformer.create());
    }

    /*
    获取学生测评报告
     */
    public static Observable<HomeTestReportResponse> getHomeTestReport(GetHomeTestReportParams params) {
        // Calls getStudentAchievement on getService(2) and emits HomeTestReportResponse.
        return ApiClient.getService(2)
                .getStudentAchievement(params)
                .compose(ResponseTransformer.create());
    }


    /**
     * 获取最新新闻
     * @param params
     * @return
     */
    public static Observable<CurrentNewsResponse> getCurrentNews(GetCurrentNewsParams params) {
        // The first call routed through ApiClient.getService(3). It forwards to getArticleList and
        // emits CurrentNewsResponse.
        return ApiClient.getService(3)
                .getArticleList(params)
                .compose(ResponseTransformer.create());
    }


    /**
     * 获取融云Token
     * @param params
     * @return
     */
    public static Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        // Calls getToken on getService(3) and emits GetRongTokenResponse. Nothing here stores the
        // result.
        return ApiClient.getService(3)
                .getToken(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 发送会话消息
     * @param params
     * @return
     */
    public static Observable<SendMessageResponse> sendMessage(ConversationMessageParams params) {
        // Uses the same ConversationMessageParams and SendMessageResponse as
        // sendConversationMessage but calls publishPrivateMessage. Choosing between the two
        // methods is what picks the endpoint.
        return ApiClient.getService(3)
                .publishPrivateMessage(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 发送会话消息
     * @param params
     * @return
     */
    public static Observable<SendMessageResponse> sendConversationMessage(ConversationMessageParams params) {
        // Uses the same inputs as sendMessage but calls publishGroupMessage on getService(3). Both
        // emit SendMessageResponse.
        return ApiClient.getService(3)
                .publishGroupMessage(params)
                .compose(ResponseTransformer.create());
    }
    /**
     * 我的联系人列表
     * @param params
     * @return
     */
    public static Observable<MyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        // Calls getMyAcquaintances on getService(3) and emits MyAcquaintancesResponse.
        return ApiClient.getService(3)
                .getMyAcquaintances(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 我的联系人编辑
     * @param params
     * @return
     */
    public static Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        // Sends edits through editMyAcquaintances on getService(3), the same service object
        // getMyAcquaintances reads from.
        return ApiClient.getService(3)
                .editMyAcquaintances(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取群列表
     * @param params
     * @return
     */
    public static Observable<GroupListResponse> getGroupList(GroupListParams params) {
        // Calls getGroupList on getService(3) and emits GroupListResponse.
        return ApiClient.getService(3)
                .getGroupList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取群成员信息
     * @param params
     * @return
     */
    public static Observable<QueryGroupUserResponse> queryGroupUsers(QueryGroupUserParams params) {
        // Calls queryGroupUser on getService(3) and emits QueryGroupUserResponse.
        return ApiClient.getService(3)
                .queryGroupUser(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取组织架构
     * @param params
     * @return
     */
    public static Observable<OrganizationResponse> getOrganization(GetOrganizationParams params) {
        // Calls getOrganizationalStructure on getService(3) and emits OrganizationResponse.
        return ApiClient.getService(3)
                .getOrganizationalStructure(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 创建群
     * @param params
     * @return
     */
    public static Observable<CreateGroupResponse> createGroup(CreateGroupParams params) {
        // Calls createGroup on getService(3). The dissolve and quit calls below go through the
        // same service object.
        return ApiClient.getService(3)
                .createGroup(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 解散群
     * @param params
     * @return
     */
    public static Observable<DissolveGroupResponse> dissolveGroup(DissolveGroupParams params) {
        // The endpoint method is dismissGroup, and its reply is emitted as DissolveGroupResponse.
        return ApiClient.getService(3)
                .dismissGroup(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 退出群
     * @param params
     * @return
     */
    public static Observable<QuitGroupResponse> quitGroup(QuitGroupParams params) {
        // Calls quitGroup on getService(3) and emits QuitGroupResponse.
        return ApiClient.getService(3)
                .quitGroup(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取用户融云信息
     * @param params
     * @return
     */
    public static Observable<GetUserInfoResponse> getUserInfo(GetUserInfoParams params) {
        // The last getService(3) call. It forwards to getUserInfo and emits GetUserInfoResponse.
        return ApiClient.getService(3)
                .getUserInfo(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 开始直播
     * @param params
     * @return
     */
    public static Observable<OnLineLiveStreamResponse> startOnLineLiveStream(OnLineLiveStreamParams params) {
        // Returns to getService(2). It calls getOnLineLiveStreamList and emits the reply as
        // OnLineLiveStreamResponse.
        return ApiClient.getService(2)
                .getOnLineLiveStreamList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 结束直播
     * @param params
     * @return
     */
    public static Observable<FinishLiveStreamResponse> finishLiveStream(FinishLiveStreamParams params) {
        // Calls getMyLiveGoodsList on getService(2), and its reply is emitted as
        // FinishLiveStreamResponse.
        return ApiClient.getService(2)
                .getMyLiveGoodsList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 查看课程计划
     * @param params
     * @return
     */
    public static Observable<LookCoursePlanResponse> getLookCoursePlan(LookCoursePlanParams params) {
        // Calls getLiveGoodsLessonList on getService(2) and emits LookCoursePlanResponse.
        return ApiClient.getService(2)
                .getLiveGoodsLessonList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 添加统计
     * @param params
     * @return
     */
    public static Observable<AddStatisticsResponse> addStatistics(AddStatisticsParams params) {
        // Calls addStatistics on getService(2). getStatistics above uses the default service and a
        // different endpoint.
        return ApiClient.getService(2)
                .addStatistics(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 更新统计
     * @param params
     * @return
     */
    public static Observable<UpdateStatisticsResponse> updateStatistics(UpdateStatisticsParams params) {
        // Calls updateStatistics on getService(2) with UpdateStatisticsParams and emits
        // UpdateStatisticsResponse.
        return ApiClient.getService(2)
                .updateStatistics(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取应用配置
     * @param params
     * @return
     */
    public static Observable<AppConfigResponse> getAppConfig(AppConfigParams params) {
        // Calls getAppConfig on getService(2) and emits AppConfigResponse.
        return ApiClient.getService(2)
                .getAppConfig(params)
                .compose(ResponseTransformer.create());
    }


    /**
     * 获取支付方式
     * @param params
     * @return
     */
    public static Observable<GetPayMethodResponse> getPayMethod(BaseParams params) {
        // This is the only method whose parameter is typed BaseParams. It calls getMerchantPayMode
        // on getService(2) and emits GetPayMethodResponse.
        return ApiClient.getService(2)
                .getMerchantPayMode(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 获取签名配置
     * @param params
     * @return
     */
    public static Observable<SignatureConfigResponse> getSignatureConfig(SignatureConfigParams params) {
        // Calls getSignatureConfig on getService(2) and emits SignatureConfigResponse.
        return ApiClient.getService(2)
                .getSignatureConfig(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 我的优惠券列表
     * @param params
     * @return
     */
    public static Observable<GetMyCouponListResponse> getMyCouponList(GetMyCouponListParams params) {
        // Calls getCouponList on getService(2). getOrderCouponList below uses a separate endpoint
        // and separate params.
        return ApiClient.getService(2)
                .getCouponList(params)
                .compose(ResponseTransformer.create());
    }

    /**
     * 订单优惠券列表
     * @param params
     * @return
     */
    public static Observable<OrderCouponListResponse> getOrderCouponList(GetOrderCouponListParams params) {
        // Calls getOrderCouponList on getService(2) with GetOrderCouponListParams and emits
        // OrderCouponListResponse.
        return ApiClient.getService(2)
                .getOrderCouponList(params)
                .compose(ResponseTransformer.create());
    }
}
