// Stand-in for the RongCloud IM SDK (in-process): base of a message template, the view that shows one content type in the conversation screen.
package io.rong.imkit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A subclass names the content type it shows by its type argument
 * ({@code class CourseMessageTemplate extends MessageTemplate<CourseMessage>}) and is registered
 * with RongIM.registerMessageTemplate.
 */
public abstract class MessageTemplate<T extends MessageContent> {

    public abstract View newView(Context context, ViewGroup group);

    public abstract void bindView(View view, int position, T content, Message message);

    /** The row of a message of this type was tapped. */
    public void onItemClick(View view, int position, T content, Message message) {
    }

    /** The content class from the subclass's type argument. */
    @SuppressWarnings("unchecked")
    public Class<? extends MessageContent> getMessageClass() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != MessageTemplate.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<? extends MessageContent>) argument;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " does not name its content type");
    }
}
