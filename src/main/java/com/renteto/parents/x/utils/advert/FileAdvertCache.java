/*
 * Turns the advert list into XML and back with Android's pull parser and serializer. write emits a
 * root element holding one element per advert. read walks every parser event and builds an advert
 * from each advert start tag, ignoring everything else. The two methods share only the tag and
 * attribute names, so renaming one on one side leaves files already written unreadable by the
 * other.
 */
package com.renteto.parents.x.utils.advert;

import android.util.Xml;

import com.renteto.parents.api.response.AdvertResponse;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The advert cache as an XML file: one advert element per advert, its fields as attributes (a
 * missing field is left out and reads back as null). Both ends close the stream.
 */
public class FileAdvertCache implements AdvertCache {
    private static final String ROOT = "adverts";
    private static final String ADVERT = "advert";

    @Override
    public List<AdvertResponse.ResultBean.DataBean> read(InputStream stream) throws IOException {
        List<AdvertResponse.ResultBean.DataBean> adverts = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // Any advert element counts, wherever it is nested; the root name is never checked, so
            // a document without advert elements yields an empty list.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && ADVERT.equals(parser.getName())) {
                    AdvertResponse.ResultBean.DataBean advert = new AdvertResponse.ResultBean.DataBean();
                    // An absent attribute gives null, which matches write, since write skips null
                    // fields.
                    advert.status = parser.getAttributeValue(null, "status");
                    advert.img = parser.getAttributeValue(null, "img");
                    advert.jump_link = parser.getAttributeValue(null, "jump_link");
                    advert.filePath = parser.getAttributeValue(null, "filePath");
                    adverts.add(advert);
                }
            }
        } catch (XmlPullParserException e) {
            // Parser errors are rethrown as IOException so callers handle a single failure type.
            throw new IOException("bad advert cache", e);
        } finally {
            // Closed in finally, so the stream is released on parse errors as well; the caller
            // must not use it afterwards.
            stream.close();
        }
        return adverts;
    }

    @Override
    public void write(OutputStream stream, List<AdvertResponse.ResultBean.DataBean> adverts) throws IOException {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(stream, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, ROOT);
            // A null list writes an empty root, which reads back as an empty list.
            if (adverts != null) {
                for (AdvertResponse.ResultBean.DataBean advert : adverts) {
                    serializer.startTag(null, ADVERT);
                    attribute(serializer, "status", advert.status);
                    attribute(serializer, "img", advert.img);
                    attribute(serializer, "jump_link", advert.jump_link);
                    attribute(serializer, "filePath", advert.filePath);
                    serializer.endTag(null, ADVERT);
                }
            }
            serializer.endTag(null, ROOT);
            serializer.endDocument();
            // Flushed before the close in finally so buffered output reaches the stream.
            serializer.flush();
        } finally {
            stream.close();
        }
    }

    private static void attribute(XmlSerializer serializer, String name, String value) throws IOException {
        if (value != null) serializer.attribute(null, name, value);
    }
}
