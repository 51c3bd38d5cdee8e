package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

public class AdvertResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        /**
         * Serializable, so a cached advert can travel in an Intent. filePath is where the app
         * saved the image; status "1" marks an advert that may be shown.
         */
        public static class DataBean implements Serializable {
            public String status;
            public String img;
            public String jump_link;
            public String filePath;
        }
    }
}
