/*
 * Carries a student's id, portrait, name, gender, age, class, course id and contact as a custom IM
 * message tagged JY:StudentMsg. encode and the byte-array constructor are the UTF-8 JSON pair.
 * writeToParcel and the Parcel constructor are the parcel pair. Each pair must agree on keys or on
 * field order. Sender user info travels under the JSON key user, and in a parcel it comes after
 * the eight strings.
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
 * 学生详情消息：学生的头像、姓名、性别、年龄、班级与课程
 */
@MessageTag(value = "JY:StudentMsg", flag = 3)
public class StudentDetailMessage extends MessageContent {

    private static final String TAG = "StudentDetailMessage";

    private String studentId;
    private String portraitUrl;
    private String name;
    private String gender;
    private String age;
    private String className;
    private String courseId;
    private String contact;

    public StudentDetailMessage() {
    }

    public StudentDetailMessage(String studentId, String portraitUrl, String name, String gender, String age, String className, String courseId, String contact) {
        this.studentId = studentId;
        this.portraitUrl = portraitUrl;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.className = className;
        this.courseId = courseId;
        this.contact = contact;
    }

    /**
     * Decodes what encode produced, and any key that is absent comes back as null. On malformed
     * JSON the error is only logged: fields read before the failure keep their values and the rest
     * stay null.
     */
    public StudentDetailMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            studentId = jsonObj.optString("studentId", null);
            portraitUrl = jsonObj.optString("portraitUrl", null);
            name = jsonObj.optString("name", null);
            gender = jsonObj.optString("gender", null);
            age = jsonObj.optString("age", null);
            className = jsonObj.optString("className", null);
            courseId = jsonObj.optString("courseId", null);
            contact = jsonObj.optString("contact", null);
            // User info is optional; without the user key the sender info stays unset.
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
            // put with a null value adds no key, so unset fields are left out of the JSON and
            // decode back to null.
            jsonObj.put("studentId", studentId);
            jsonObj.put("portraitUrl", portraitUrl);
            jsonObj.put("name", name);
            jsonObj.put("gender", gender);
            jsonObj.put("age", age);
            jsonObj.put("className", className);
            jsonObj.put("courseId", courseId);
            jsonObj.put("contact", contact);
            if (null != getJSONUserInfo())
                jsonObj.putOpt("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e(TAG, "encode " + e.getMessage());
        }
        // Reached only after an exception, so callers get null instead of bytes.
        return null;
    }

    /**
     * Parcelable needs this creator so the message can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<StudentDetailMessage> CREATOR = new Parcelable.Creator<StudentDetailMessage>() {
        @Override
        public StudentDetailMessage createFromParcel(Parcel source) {
            return new StudentDetailMessage(source);
        }

        @Override
        public StudentDetailMessage[] newArray(int size) {
            return new StudentDetailMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: the eight strings, then the user info. A
     * new field must be added to both methods in the same position.
     */
    protected StudentDetailMessage(Parcel in) {
        studentId = in.readString();
        portraitUrl = in.readString();
        name = in.readString();
        gender = in.readString();
        age = in.readString();
        className = in.readString();
        courseId = in.readString();
        contact = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(portraitUrl);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(className);
        dest.writeString(courseId);
        dest.writeString(contact);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }
}
