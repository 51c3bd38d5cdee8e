/*
 * Request to issue one invoice for a student's courses. The Builder fills a single params object
 * field by field, and build returns it. buildWithMerchantId first sets the inherited merchant_id.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;
import java.util.ArrayList;

/**
 * One invoice for the chosen courses: type "1" paper, "2" electronic; header is the invoice title.
 */
public class InvoiceParams extends BaseParams {

    private String parent_id;
    private String platform_id;
    private String student_id;
    private String phone;
    private String email;
    private String type;
    private String header;
    /**
     * Null unless markPerson is called, which is the only setter for it.
     */
    private String header_type;
    private ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> goods_order;

    /**
     * The setters never validate: phone, email, type and header are stored as given, null
     * included.
     */
    public static class Builder implements BaseBuilder<InvoiceParams> {
        private final InvoiceParams params;

        public Builder() {
            params = new InvoiceParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder platformId(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder email(String email) {
            params.email = email;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder header(String header) {
            params.header = header;
            return this;
        }

        /**
         * The courses this invoice covers, sent as they came from the invoicing goods list.
         */
        public Builder addCourses(ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
            // Keeps the caller's list itself, so adding to or clearing that list after this call
            // changes the request too. Passing null leaves goods_order null.
            params.goods_order = courses;
            return this;
        }

        /**
         * The title is a person's name ("1"), not a company's.
         */
        public Builder markPerson() {
            params.header_type = "1";
            return this;
        }

        public InvoiceParams build() {
            // Returns the builder's own object, so setters called afterwards still change it.
            return params;
        }

        @Override
        public InvoiceParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
