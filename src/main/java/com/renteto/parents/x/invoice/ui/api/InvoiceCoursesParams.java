/*
 * Request for the courses a parent can invoice for one student, filtered by campus, year and
 * season ids. It is filled through a Builder that writes into one params object and returns it
 * from build.
 */
package com.renteto.parents.x.invoice.ui.api;

import com.renteto.parents.api.params.BaseBuilder;
import com.renteto.parents.api.params.BaseParams;

public class InvoiceCoursesParams extends BaseParams {

    private String parent_id;
    private String student_id;
    /**
     * The three filter ids stay null unless their setters are called.
     */
    private String campus_id;
    private String year_id;
    private String season_id;

    /**
     * build and buildWithMerchantId both return the builder's own instance. Reusing one Builder
     * for a second request changes the request already built.
     */
    public static class Builder implements BaseBuilder<InvoiceCoursesParams> {
        private final InvoiceCoursesParams params;

        public Builder() {
            params = new InvoiceCoursesParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder yearId(String yearId) {
            params.year_id = yearId;
            return this;
        }

        public Builder seasonId(String seasonId) {
            params.season_id = seasonId;
            return this;
        }

        public InvoiceCoursesParams build() {
            return params;
        }

        @Override
        public InvoiceCoursesParams buildWithMerchantId(String merchantId) {
            // Sets the inherited merchant_id on the same instance before returning it.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
