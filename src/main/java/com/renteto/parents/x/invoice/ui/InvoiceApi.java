/*
 * Wraps the invoice endpoints of the app's HTTP API as static calls that return RxJava
 * Observables. Each public method gets the Retrofit-backed InvoiceService from service(). It then
 * makes the matching POST with the caller's params object as the request body. Finally it passes
 * the result through applySchedulers, so every call goes through the same ResponseTransformer
 * pipeline. Nothing is stored between calls, and callers only see the typed response Observable.
 */
package com.renteto.parents.x.invoice.ui;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.common.rx.ResponseTransformer;
import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsParams;
import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceResponse;
import com.renteto.parents.x.invoice.ui.api.LastInvoicedInformationParams;
import com.renteto.parents.x.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceParams;
import com.renteto.parents.x.invoice.ui.api.VerifyInvoiceValidResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

class InvoiceApi {
    interface InvoiceService {

        /**
         * Paths are relative, so they are resolved against whatever base URL the service was built
         * with.
         */
        @POST("app/finance/Invoice/getLastInvoiceInfo")
        Observable<LastInvoicedInformationResponse> getLastInvoiceInfo(@Body LastInvoicedInformationParams params);

        @POST("app/finance/Invoice/getInvoicingGoodsList")
        Observable<InvoiceCoursesResponse> getInvoicingGoods(@Body InvoiceCoursesParams params);

        @POST("app/finance/Invoice/makeInvoice")
        Observable<InvoiceResponse> makeInvoice(@Body InvoiceParams params);

        @POST("app/finance/Invoice/getInvoiceInfo")
        Observable<InvoiceDetailResponse> getInvoiceDetail(@Body InvoiceDetailParams params);

        @POST("app/finance/Invoice/getInvoiceList")
        Observable<InvoiceRecordsResponse> getInvoiceRecords(@Body InvoiceRecordsParams params);

        @POST("app/finance/Invoice/getInvoicingConditions")
        Observable<InvoiceCourseFilterResponse> getInvoicingConditions(@Body InvoiceCourseFilterParams params);

        /**
         * The email endpoint takes VerifyInvoiceParams and answers with
         * VerifyInvoiceValidResponse; its request and response types do not follow the endpoint's
         * name.
         */
        @POST("app/finance/Invoice/sendInvoiceEmail")
        Observable<VerifyInvoiceValidResponse> sendInvoiceEmail(@Body VerifyInvoiceParams params);
    }

    /**
     * Builds the service through ApiClient each time a wrapper method runs, so this class holds no
     * service instance.
     */
    private static InvoiceService service() {
        return ApiClient.createService(InvoiceService.class);
    }

    /**
     * Applies the transformer from ResponseTransformer.create() through compose, so all seven
     * endpoints share one response handling step. The generic T keeps each endpoint's own response
     * type for the caller.
     */
    private static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(ResponseTransformer.create());
    }

    public static Observable<LastInvoicedInformationResponse> getLastInvoiceInfo(LastInvoicedInformationParams params) {
        return applySchedulers(service().getLastInvoiceInfo(params));
    }

    public static Observable<InvoiceCoursesResponse> getInvoicingGoods(InvoiceCoursesParams params) {
        return applySchedulers(service().getInvoicingGoods(params));
    }

    /**
     * Issuing an invoice goes through the same path as the read-only calls; the caller subscribes
     * to the returned Observable to get the InvoiceResponse.
     */
    public static Observable<InvoiceResponse> makeInvoice(InvoiceParams params) {
        return applySchedulers(service().makeInvoice(params));
    }

    public static Observable<InvoiceDetailResponse> getInvoiceDetail(InvoiceDetailParams params) {
        return applySchedulers(service().getInvoiceDetail(params));
    }

    public static Observable<InvoiceRecordsResponse> getInvoiceRecords(InvoiceRecordsParams params) {
        return applySchedulers(service().getInvoiceRecords(params));
    }

    public static Observable<InvoiceCourseFilterResponse> getInvoicingConditions(InvoiceCourseFilterParams params) {
        return applySchedulers(service().getInvoicingConditions(params));
    }

    public static Observable<VerifyInvoiceValidResponse> sendInvoiceEmail(VerifyInvoiceParams params) {
        return applySchedulers(service().sendInvoiceEmail(params));
    }
}
