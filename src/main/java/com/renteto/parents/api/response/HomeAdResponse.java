/*
 * Reply for a home-page popup ad: a single DataBean with a link, an image, a title and an id,
 * nested one level inside ResultBean.
 */
package com.renteto.parents.api.response;

public class HomeAdResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public DataBean data ;

        public static class DataBean {

            public String link;
            public String img;
            public String title;

            //弹窗的id
            public String id;
        }
    }
}
