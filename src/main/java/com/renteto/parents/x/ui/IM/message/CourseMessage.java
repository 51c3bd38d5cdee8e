/*
 * Defines a custom RongCloud message content tagged "JY:CourseMsg". It carries course id, name and
 * image, a title, sender id and name, an extra string, and optional user info. Over the network it
 * travels as UTF-8 JSON, written by encode and read back by the byte[] constructor. Between
 * processes it travels through writeToParcel and the Parcel constructor, reached via CREATOR. Each
 * pair must agree on keys or order. encode also replaces "[/u" hex "]" tokens in the sender name
 * with the characters they denote.
 */
package com.renteto.parents.x.ui.IM.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "JY:CourseMsg", flag = 3)
public class CourseMessage extends MessageContent {

    private static final String TAG = "CourseMessage";

    private String courseId;
    private String courseName;
    private String courseImg;

    private String title;


    private String sendUserId;
    private String sendUserName;

    private String extra;

    /**
     * Leaves all fields null.
     */
    public CourseMessage() {
    }

    /**
     * Equivalent to the seven-argument constructor, returning a new instance on each call.
     */
    public static CourseMessage obtain(String courseId, String courseName, String courseImg, String title, String sendUserId, String sendUserName, String extra) {
        CourseMessage courseMessage = new CourseMessage(courseId,courseName,courseImg,title,sendUserId,sendUserName,extra);
        return courseMessage;
    }

    public CourseMessage(String courseId, String courseName, String courseImg, String title, String sendUserId, String sendUserName, String extra) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseImg = courseImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.extra = extra;
    }

    /**
     * Reads the JSON produced by encode. Each field is set only when its key is present, so absent
     * keys leave fields null. A JSONException is logged, and any fields set before it stay set.
     */
    public CourseMessage(byte[] data) {
        JSONObject jsonObj = null;
        String jsonStr = null;
        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("courseId"))
                setCourseId(jsonObj.optString("courseId"));
            if (jsonObj.has("courseName"))
                setCourseName(jsonObj.optString("courseName"));
            if (jsonObj.has("courseImg"))
                setCourseImg(jsonObj.optString("courseImg"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("sendUserId"))
                setSendUserId(jsonObj.optString("sendUserId"));
            if (jsonObj.has("sendUserName"))
                setSendUserName(jsonObj.optString("sendUserName"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            // getJSONObject throws if "user" is present but is not an object. The catch then logs
            // it, and the earlier fields are already assigned.
            if(jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Puts the seven fields into a JSON object, adds "user" when user info exists, and returns its
     * UTF-8 bytes. In org.json, put with a null value removes the key, so null fields are omitted
     * and the decoding constructor leaves them null. A JSONException is logged, and the partly
     * filled object is still encoded.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("courseId", getCourseId());
            jsonObj.put("courseName", getCourseName());
            jsonObj.put("courseImg", getCourseImg());

            jsonObj.put("title", getTitle());

            jsonObj.put("sendUserId", getSendUserId());
            // getEmotion hands sendUserName to Pattern.matcher, so a null name is passed through as null.
            jsonObj.put("sendUserName", getSendUserName() == null ? null : getEmotion(getSendUserName()));

            jsonObj.put("extra", getExtra());

            /** 携带用户信息 */
            if (null != this.getJSONUserInfo())
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            // Returns null only if UTF-8 were unsupported, which the platform rules out.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces each token made of "[/u", one or more hex digits and "]" with the character at that
     * code point, keeping all other text. For example, "Hi[/u41]" becomes "HiA", because hex 41 is
     * 65. quoteReplacement stops characters such as "$" or "\" in the result from being read as
     * group references. parseInt throws when a digit run exceeds the int range, and
     * Character.toChars throws when the value is not a valid code point.
     */
    private String getEmotion(String s) {
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m = p.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(Character.toChars(Integer.parseInt(m.group(1), 16)))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<CourseMessage> CREATOR = new Parcelable.Creator<CourseMessage>() {

        @Override
        public CourseMessage createFromParcel(Parcel source) {
            return new CourseMessage(source);
        }

        @Override
        public CourseMessage[] newArray(int size) {
            return new CourseMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, then the user info through
     * ParcelUtils.
     */
    protected CourseMessage(Parcel in) {
        setCourseId(in.readString());
        setCourseName(in.readString());
        setCourseImg(in.readString());

        setTitle(in.readString());

        setSendUserId(in.readString());
        setSendUserName(in.readString());

        setExtra(in.readString());

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeString(courseImg);

        dest.writeString(title);

        dest.writeString(sendUserId);
        dest.writeString(sendUserName);

        dest.writeString(extra);

        // Must stay last to match the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }






    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
