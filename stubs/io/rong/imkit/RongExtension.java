// Stand-in for the RongCloud IM SDK (in-process): the conversation screen's input bar: text field, send button and the "+" board of plugins.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Attached by its fragment to one conversation. The board lists the plugins every registered
 * extension module offers for the conversation's type; a plugin starts activities through
 * startActivityForPluginResult and hears their result in its onActivityResult.
 */
public class RongExtension extends LinearLayout {

    private final EditText input;
    private final LinearLayout board;
    private final HorizontalScrollView boardScroll;
    private final SparseArray<IPluginModule> pendingResults = new SparseArray<>();
    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boardScroll.getVisibility() == VISIBLE) {
                    collapseExtension();
                } else {
                    boardScroll.setVisibility(VISIBLE);
                }
            }
        });
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim()) && fragment instanceof ConversationFragment) {
                    ((ConversationFragment) fragment).onSendText(text);
                    input.setText("");
                }
            }
        });
        bar.addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        boardScroll = new HorizontalScrollView(context);
        board = new LinearLayout(context);
        board.setOrientation(HORIZONTAL);
        boardScroll.addView(board);
        boardScroll.setVisibility(GONE);
        addView(boardScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds the bar to a conversation: the extension modules are attached and the board filled
     * with their plugins for this conversation type.
     */
    public void setConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        detach();
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        board.removeAllViews();
        Context context = getContext();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            attachedModules.add(module);
            List<IPluginModule> plugins = module.getPluginModules(conversationType);
            if (plugins == null) {
                continue;
            }
            for (final IPluginModule plugin : plugins) {
                Button button = new Button(context);
                button.setText(plugin.obtainTitle(context));
                Drawable icon = plugin.obtainDrawable(context);
                if (icon != null) {
                    int size = (int) (40 * context.getResources().getDisplayMetrics().density);
                    icon.setBounds(0, 0, size, size);
                    button.setCompoundDrawables(null, icon, null, null);
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                    }
                });
                board.addView(button);
            }
        }
    }

    /** Tells the attached modules the bar is gone. */
    public void detach() {
        for (IExtensionModule module : attachedModules) {
            module.onDetachedFromExtension();
        }
        attachedModules.clear();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Starts the activity from the hosting fragment; its result goes to the plugin's
     * onActivityResult with the same request code (0..65535).
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("requestCode must be between 0 and 65535");
        }
        if (fragment == null) {
            throw new IllegalStateException("RongExtension is not attached to a conversation");
        }
        pendingResults.put(requestCode, plugin);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands an activity result to the plugin that asked for it; false when none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingResults.get(requestCode);
        if (plugin == null) {
            return false;
        }
        pendingResults.remove(requestCode);
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    /** Closes the "+" board and the soft keyboard. */
    public void collapseExtension() {
        boardScroll.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
