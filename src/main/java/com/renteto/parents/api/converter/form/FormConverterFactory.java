/*
 * Supplies Retrofit with converters: responses are parsed as JSON through a Gson adapter built for
 * the target type, while every request body, whatever its type, is encoded as a form by
 * FormRequestBodyConverter using the stored charset. String conversion is left to the Retrofit
 * base class.
 */
package com.renteto.parents.api.converter.form;

import com.renteto.parents.api.converter.json.ResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FormConverterFactory extends Converter.Factory {
    private final Gson gson;
    public String charset;

    public static FormConverterFactory create(String charset) {
        return create(new Gson(), charset);
    }

    public static FormConverterFactory create(Gson gson, String charset) {
        return new FormConverterFactory(gson, charset);
    }

    public FormConverterFactory(Gson gson, String charset) {
        // Only gson is checked; a null charset is stored as is and passed on to each request
        // converter.
        if (gson == null) throw new NullPointerException("gson can't be null in FormConverterFactory");
        this.charset = charset;
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up per call, so one factory serves any response type Gson can map.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Type and annotations are ignored, so this factory claims every request body Retrofit
        // asks about, and a converter factory added after it is never consulted for request
        // bodies.
        return new FormRequestBodyConverter<>(charset);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Defers to Converter.Factory, whose default returns null, so Retrofit falls back to its
        // own toString conversion.
        return super.stringConverter(type, annotations, retrofit);
    }
}
