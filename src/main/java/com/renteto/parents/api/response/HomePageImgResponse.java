/*
 * Reply holding home-page imagery: slogan and middle lists of strings, plus banner entries that
 * each pair an image with a link and a title.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HomePageImgResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<String> slogan;
        public List<String> middle;

        public List<BannerBean> banner;

        public static class BannerBean {
            public String img;
            public String link;
            public String title;
        }
    }
}
