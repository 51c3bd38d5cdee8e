package com.renteto.parents.x.utils.advert;

import com.renteto.parents.api.response.AdvertResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Keeps the splash adverts between starts: the main screen writes the list it got, the launch
 * screen reads it back.
 */
public interface AdvertCache {
    /**
     * The adverts in the stream, in their order, as a list the caller may change.
     */
    List<AdvertResponse.ResultBean.DataBean> read(InputStream stream) throws IOException;

    void write(OutputStream stream, List<AdvertResponse.ResultBean.DataBean> adverts) throws IOException;
}
