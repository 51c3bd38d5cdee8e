// Stand-in for the RongCloud IM SDK (in-process): a module that extends the chat input bar and hears the SDK's life cycle.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public interface IExtensionModule {

    /** RongIM.init ran (or had run when the module was registered). */
    void onInit(String appKey);

    /** A connect succeeded with this token. */
    void onConnect(String token);

    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    void onReceivedMessage(Message message);

    /** The "+" board entries for a conversation of this type. */
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();

    /** The connection ended (another user connected). */
    void onDisconnect();
}
