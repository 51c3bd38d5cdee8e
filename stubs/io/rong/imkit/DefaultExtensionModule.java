// Stand-in for the RongCloud IM SDK (in-process): the extension module RongIM.init registers: offers the picture entry.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    private RongExtension extension;

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onDetachedFromExtension() {
        this.extension = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // No emoticon tab is offered here, while RongCloud's default module supplies its emoji
        // tab.
        return new ArrayList<>();
    }

    @Override
    public void onDisconnect() {
    }
}
