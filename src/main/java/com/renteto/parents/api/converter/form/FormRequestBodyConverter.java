/*
 * Turns any object into an application/x-www-form-urlencoded request body: FormParamMapper
 * flattens the object into a key-to-value map using the given charset, and the body writes those
 * pairs as key=value joined by '&'.
 */
package com.renteto.parents.api.converter.form;

import com.renteto.parents.api.FormParamMapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

import retrofit2.Converter;

public class FormRequestBodyConverter<T> implements Converter<T, RequestBody> {
    static final String TAG = FormRequestBodyConverter.class.getSimpleName();
    private static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public String charset;

    public FormRequestBodyConverter(String charset) {
        this.charset = charset;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T source) throws IOException {
        // Mapping happens once, when convert runs; writeTo only reads this map, so writing the
        // body again gives the same pairs in the map's iteration order.
        final Map<String, String> params = FormParamMapper.createParams(source, charset);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return FORM_MEDIA_TYPE;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                int count = 0;
                Buffer buffer = sink.buffer();
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    // count++ > 0 is false only on the first pair, so '&' goes between pairs:
                    // entries a→1 and b→2 are written as a=1&b=2.
                    if (count++ > 0) buffer.writeByte('&');
                    // Keys and values are always URL-encoded as UTF-8, matching charset=utf-8 in
                    // the content type, whatever the charset field holds; a null value makes
                    // URLEncoder.encode throw.
                    buffer.writeUtf8(URLEncoder.encode(key, "UTF-8"));
                    buffer.writeByte('=');
                    buffer.writeUtf8(URLEncoder.encode(params.get(key), "UTF-8"));
                }
            }
        };
    }
}
