// Stand-in for the RongCloud IM SDK (in-process): image message content (a local image URI), sent by ImagePlugin.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

@MessageTag(value = "rong:ImageMsg", flag = MessageTag.PERSISTED | MessageTag.COUNTED)
public class ImageMessage extends MessageContent {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Only the local URI is kept here; RongCloud's ImageMessage also carries a remote URI and a
     * thumbnail, which encode() here neither writes nor reads back.
     */
    private Uri localUri;

    public ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF_8));
            String uri = json.optString("localUri", null);
            localUri = uri == null ? null : Uri.parse(uri);
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            io.rong.common.RLog.e("ImageMessage", "JSONException " + e.getMessage());
        }
    }

    protected ImageMessage(Parcel in) {
        String uri = in.readString();
        localUri = uri == null ? null : Uri.parse(uri);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("localUri", localUri == null ? null : localUri.toString());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            io.rong.common.RLog.e("ImageMessage", "JSONException " + e.getMessage());
        }
        return json.toString().getBytes(UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
