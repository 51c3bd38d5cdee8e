/*
 * The Builder holds a single params object and each setter writes into it, so build and
 * buildWithMerchantId return that same instance rather than a copy.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

/**
 * Asks for the campus, year and season choices of the courses that can be invoiced.
 */
public class InvoiceCourseFilterParams extends BaseParams {

    private String parent_id;
    private String student_id;

    /**
     * Calling build twice returns the same object, and setters used after build still change it.
     */
    public static class Builder implements BaseBuilder<InvoiceCourseFilterParams> {
        private final InvoiceCourseFilterParams params;

        public Builder() {
            params = new InvoiceCourseFilterParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public InvoiceCourseFilterParams build() {
            return params;
        }

        @Override
        public InvoiceCourseFilterParams buildWithMerchantId(String merchantId) {
            // merchant_id is inherited from BaseParams. It is set on the same object that build
            // would return.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
