/*
 * Contact-card message for the Rong IM library, carried in two ways. encode writes the seven
 * string fields as UTF-8 JSON, plus the sender UserInfo under "user" when one is set, and the
 * byte[] constructor reads the same keys back. The Parcel constructor and writeToParcel move the
 * same fields and the UserInfo in a fixed order, and CREATOR rebuilds instances from a Parcel. The
 * no-arg constructor leaves every field null.
 */
package com.renteto.parents.x.ui.IM.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片消息：被推荐联系人的 id、名字、头像，以及发送人与机构
 */
@MessageTag(value = "JY:CardMsg", flag = 3)
public class ContactMessage extends MessageContent {

    private static final String TAG = "ContactMessage";

    private String userId;
    private String name;
    private String portraitUri;
    private String sendUserId;
    private String sendUserName;
    private String clientId;
    private String extra;

    public ContactMessage() {
    }

    public ContactMessage(String userId, String name, String portraitUri, String sendUserId, String sendUserName, String clientId, String extra) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.clientId = clientId;
        this.extra = extra;
    }

    /**
     * Missing keys become null through optString's fallback, which matches encode dropping null
     * fields. A parse error is logged and swallowed, so a bad payload yields a message whose
     * fields are null or only partly filled. Fields read before the failing step keep their
     * values.
     */
    public ContactMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            userId = jsonObj.optString("userId", null);
            name = jsonObj.optString("name", null);
            portraitUri = jsonObj.optString("portraitUri", null);
            sendUserId = jsonObj.optString("sendUserId", null);
            sendUserName = jsonObj.optString("sendUserName", null);
            clientId = jsonObj.optString("clientId", null);
            extra = jsonObj.optString("extra", null);
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e(TAG, "decode " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // JSON rather than written as null.
            jsonObj.put("userId", userId);
            jsonObj.put("name", name);
            jsonObj.put("portraitUri", portraitUri);
            jsonObj.put("sendUserId", sendUserId);
            jsonObj.put("sendUserName", sendUserName);
            jsonObj.put("clientId", clientId);
            jsonObj.put("extra", extra);
            // The UserInfo is attached only when one is set; the byte[] constructor checks for the
            // same "user" key.
            if (null != getJSONUserInfo())
                jsonObj.putOpt("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e(TAG, "encode " + e.getMessage());
        }
        // Reached only after an encoding error, in which case callers get null instead of bytes.
        return null;
    }

    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    /**
     * Reads seven strings and then the UserInfo, in writeToParcel's order. Changing the order on
     * only one side mixes up the fields.
     */
    protected ContactMessage(Parcel in) {
        userId = in.readString();
        name = in.readString();
        portraitUri = in.readString();
        sendUserId = in.readString();
        sendUserName = in.readString();
        clientId = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(portraitUri);
        dest.writeString(sendUserId);
        dest.writeString(sendUserName);
        dest.writeString(clientId);
        dest.writeString(extra);
        // Written last, after the strings, through ParcelUtils, which is also how the Parcel
        // constructor reads it.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getExtra() {
        return extra;
    }
}
