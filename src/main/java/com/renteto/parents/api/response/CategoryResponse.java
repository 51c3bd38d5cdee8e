package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;
import java.util.List;

public class CategoryResponse extends BaseResponse {
    public Result result;

    /**
     * is_update is "1" when the categories changed since the update_time the request sent; the
     * new update_time is then kept for the next request.
     */
    public static class Result {
        public String is_update;
        public String update_time;
        public List<Level0Category> category;

        public static class Level0Category extends Category {
            public List<Level1Category> child;

            public static class Level1Category extends Category {
                public List<Level2Category> child;

                public static class Level2Category extends Category {
                }
            }
        }
    }
}
