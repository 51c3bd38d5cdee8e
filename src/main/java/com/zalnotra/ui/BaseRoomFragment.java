/*
 * Base fragment for room screens that wires each page to room events and room signalling. On
 * attach it opens the "dataphone" shared preferences and registers with the event dispatcher for
 * events 103, 108, 109 and 110. onEvent moves each event to the UI thread, unpacks event 103 into
 * handleRoomMessage and sends 108 to 110 to their abstract handlers. Subclasses supply getLayoutId
 * and initViews; the base class inflates the layout, then calls initViews from onViewCreated.
 * publishMessage and deleteMessage turn a JSON string into room manager calls, and savePreference
 * writes to the preferences opened on attach.
 */
package com.zalnotra.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmeno.util.EventDispatcher;
import com.zalnotra.message.MessageCenter;
import com.velmeren.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRoomFragment extends Fragment implements com.talmeno.util.EventDispatcher.Listener, com.zalnotra.message.MessageHandler {
    /**
     * Set in onAttach, so it is null until the fragment has been attached.
     */
    protected Activity activity;
    protected SharedPreferences preferences = null;
    protected SharedPreferences.Editor preferencesEditor = null;

    /**
     * 初始化完成
     */
    protected abstract void initViews(View view);

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Mode 0 is the private mode, so only this app can read the file; the editor taken from it
        // backs savePreference.
        preferences = this.activity.getSharedPreferences("dataphone", 0);
        preferencesEditor = preferences.edit();// 获取编辑器
        // The dispatcher delivers only these four codes to onEvent, and onDetach removes the
        // registration, so events stop reaching this fragment once it is detached.
        EventDispatcher.getInstance().addListener(this, 103);
        EventDispatcher.getInstance().addListener(this, 108);
        EventDispatcher.getInstance().addListener(this, 109);
        EventDispatcher.getInstance().addListener(this, 110);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the inflated layout, so subclasses can look up
        // their views here.
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Passes null to the shared MessageCenter, so no listener is left pointing at this
        // torn-down view.
        MessageCenter.getInstance().setListener(null);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventDispatcher.getInstance().removeListener(this);

    }

    /**
     * 解析 JSON 并发布信令
     */
    @Override
    public void publishMessage(String json) {
        try {
            // Missing keys become empty strings through optString. For {"name":"X","id":"1"},
            // toID, data and both associated ids are sent as "" and the message is saved.
            // Malformed JSON is printed and nothing is published.
            JSONObject object = new JSONObject(json);
            String name = object.optString("name");
            String id = object.optString("id");
            String toID = object.optString("toID");
            String data = object.optString("data");
            String associatedMsgID = object.optString("associatedMsgID");
            String associatedUserID = object.optString("associatedUserID");
            // Saving is turned off only when do_not_save is true; when the key is absent or
            // false the message is saved.
            boolean save = !object.optBoolean("do_not_save", false);
            // The save flag sits between data and the associated ids in this argument list.
            TKRoomManager.getInstance().pubMsg(name, id, toID, data, save, associatedMsgID, associatedUserID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析 JSON 并删除信令
     */
    @Override
    public void deleteMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Deletion only reads name, id, toID and data; any other keys in the JSON are ignored.
            String name = object.optString("name");
            String id = object.optString("id");
            String toID = object.optString("toID");
            String data = object.optString("data");
            TKRoomManager.getInstance().delMsg(name, id, toID, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理信令的接口，各页面重写该方法以接受信令消息
     */
    protected abstract void handleRoomMessage(boolean bIsOwner, String fromId, String name,
                                              long ts, Object data, String associatedMsgID,
                                              String associatedUserID, String message, JSONObject extensionObj);

    protected abstract void handleEvent109();

    protected abstract void handleEvent110();

    protected abstract void handleEvent108();

    @Override
    public void onRoomLeave() {
    }

    @Override
    public void onChatMessage(final String string) {
    }

    /**
     * 将一个键值对保存在SharedPreferences
     *
     * @param key
     * @param value
     */
    @Override
    public void savePreference(String key, String value) {
        // The editor is null before onAttach, and then the call does nothing; commit writes
        // synchronously and its boolean result is not checked.
        if (preferencesEditor != null) {
            preferencesEditor.putString(key, value);
            preferencesEditor.commit();// 提交修改
        }
    }

    @Override
    public void onIntEvent(String key, int value) {
    }


    /**
     * 重写该方法，在此处监听相应的事件进行处理
     */
    @Override
    public void onEvent(final int event, final Object... args) {

        // A null argument array drops every event, including 108 to 110, whose handlers take no
        // arguments.
        if (args == null) {
            return;
        }
        // All handlers run on the UI thread, so subclasses may touch views directly.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes other than the four registered ones match no case and do nothing.
                switch (event) {
                    case 103:// 界面接收消息事件的回调处理
                        if (args != null) {
                            // The casts need at least ten elements in this exact order and types.
                            // A shorter array or a wrong type throws at runtime, and a null at
                            // index 0, 3 or 5 fails when it is unboxed.
                            boolean bIsOwner = (Boolean) args[0];
                            String fromId = (String) args[1];
                            String name = (String) args[2];
                            long ts = (Long) args[3];
                            Object data = args[4];
                            boolean bIs_id = (Boolean) args[5];
                            String associatedMsgID = (String) args[6];
                            String associatedUserID = (String) args[7];
                            String message = (String) args[8];
                            JSONObject extensionObj = (JSONObject) args[9];
                            handleRoomMessage(bIsOwner, fromId, name, ts,
                                    data, associatedMsgID, associatedUserID,
                                    message, extensionObj);
                        }
                        break;

                    case 108:
                        handleEvent108();
                        break;
                    case 109:
                        handleEvent109();
                        break;
                    case 110:
                        handleEvent110();
                        break;

                }
            }
        });

    }
}
