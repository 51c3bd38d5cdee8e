/*
 * Extends RongIM's default extension module. On init it registers three custom message types, each
 * paired with its display template. It also supplies the input plugins shown for a conversation.
 * Every other override only forwards to the default module.
 */
package com.renteto.parents.x.ui.IM.ui.plugin;

import com.renteto.parents.x.ui.IM.message.ContactMessage;
import com.renteto.parents.x.ui.IM.message.ContactMessageTemplate;
import com.renteto.parents.x.ui.IM.message.CourseMessage;
import com.renteto.parents.x.ui.IM.message.CourseMessageTemplate;
import com.renteto.parents.x.ui.IM.message.StudentDetailMessage;
import com.renteto.parents.x.ui.IM.message.StudentDetailMessageTemplate;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationExtensionModule extends DefaultExtensionModule {

    private ContactPluginModule contactPlugin;
    private CoursePluginModule coursePlugin;
    private StudentPluginModule studentPlugin;

    @Override
    public void onInit(String appKey) {
        // super.onInit runs first, so the default module is set up before the custom types are
        // added.
        super.onInit(appKey);
        // Each message class is registered next to its template, so RongIM can both decode the
        // message and render it.
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageTemplate(new ContactMessageTemplate());
        RongIM.registerMessageType(CourseMessage.class);
        RongIM.registerMessageTemplate(new CourseMessageTemplate());
        RongIM.registerMessageType(StudentDetailMessage.class);
        RongIM.registerMessageTemplate(new StudentDetailMessageTemplate());
    }

    /**
     * The connect, attach, detach, receive, emoticon and disconnect hooks keep the default
     * module's behaviour unchanged.
     */
    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Each call builds a new list. For PRIVATE and every other type alike, the returned list
        // holds exactly one ImagePlugin.
        List<IPluginModule> moduleList = new ArrayList<>();
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            moduleList = new ArrayList<>();
            moduleList.add(new ImagePlugin());
            coursePlugin = new CoursePluginModule();
            contactPlugin = new ContactPluginModule();
            studentPlugin = new StudentPluginModule();
        } else {
            moduleList.clear();
            moduleList.add(new ImagePlugin());
        }
        return moduleList;
    }


    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }
}
