/*
 * Feeds a chat list with one of two row layouts per message: a user row with nickname,
 * emoji-rendered text and a translation toggle, or a system row for join/leave, background and
 * other notices. getView asks getItemViewType for the row kind, then inflates or reuses the
 * matching holder and fills it. User rows go through bindMessage, which uses parseEmoji to turn
 * [em_N] tags into bitmap spans loaded from the "face/" asset folder. The message list is stored
 * by reference, so the adapter always reads the caller's current contents. Translation is
 * requested through EmojiSender with the row position, and translated text is shown only once the
 * message reports itself translated.
 */
package com.zalnotra.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnotra.entity.ChatMessage;
import com.zalnotra.room.ClassroomConfig;
import com.zalnotra.tools.EmojiSender;
import com.zalnotra.tools.HttpTextView;
import com.zalnotra.ui.EmojiSpan;
import com.velmeren.room.TKRoomManager;

import edusdk.R;

import org.apache.commons.text.StringEscapeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.annotation.Skinable;

@Skinable
public class ChatMsgAdapter extends BaseAdapter {
	    /**
	     * Indexed directly by the positions the list view passes in, so its order is the display
	     * order.
	     */
	    private ArrayList<ChatMessage> messages;
     	private Context context;     
        /**
         * The values 0 and 1 match what getItemViewType returns, and getViewTypeCount returns 2 to
         * cover both; the list view expects view types in the range 0 to count minus one.
         */
        private final int TYPE_TEXT = 0; 
        private final int TYPE_SYSTEM = 1; 
         
 
        public ChatMsgAdapter(ArrayList<ChatMessage> messages,Context context) { 
            this.messages = messages;
            this.context = context;
        } 
         
        @Override
        public int getCount() { 
            return messages.size(); 
        } 
         
        @Override
        public Object getItem(int position) { 
            return  position;
        } 

        @Override
        public long getItemId(int position) { 
            return position; 
        } 
         
        @Override
        public int getViewTypeCount() { 
            return 2; 
        } 
         
        @Override
        public int getItemViewType(int position) { 
     	// With zero messages getCount is 0, and this check returns type 0 instead of indexing into
     	// an empty list.
     	if (messages.size()>0) {
				ChatMessage entity = messages.get(position);
				// A system message maps to 1 (TYPE_SYSTEM), any other message to 0 (TYPE_TEXT);
				// for example, a join notice gets the system layout.
				int isSystem = entity.isSystemMessage() ?  1 : 0; 
	            
	            return isSystem;
			}else {
	            return 0;
			}
     	
        } 
         
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) { 
        ChatViewHolder holder = null; 
        SystemViewHolder systemHolder = null; 
       
        int type = getItemViewType(position); 
            	// A new row gets a holder for its type, stored in the view tag; a reused row is
            	// recycled per view type, so the cast in the else branch matches the layout that
            	// was inflated.
            	if (convertView==null) {
            		  switch (type) { 
		                case TYPE_TEXT: 
		                	holder = new ChatViewHolder();
		                    convertView = LayoutInflater.from(context).inflate(R.layout.tk_layout_chat_list_item, null); 
		                    holder.normalLayout = (LinearLayout) convertView.findViewById(R.id.lin_normal);
		                    holder.nickname = (TextView) convertView.findViewById(R.id.txt_msg_nickname); 
		                    holder.messageText = (HttpTextView) convertView.findViewById(R.id.txt_ch_msg);
		                    holder.translationButton = (ImageView) convertView.findViewById(R.id.img_translation);
		                    holder.translationText  = (TextView) convertView.findViewById(R.id.txt_eng_msg);
		                    holder.translationLine = convertView.findViewById(R.id.view);
		                    convertView.setTag(holder);   
		                    break;
		                case TYPE_SYSTEM:
		                	systemHolder = new SystemViewHolder();
		                	convertView = LayoutInflater.from(context).inflate(R.layout.tk_layout_system_chat_list_item, null);
		                	systemHolder.systemLayout = ((RelativeLayout) convertView.findViewById(R.id.rel_system));
		                    systemHolder.messageText = ((TextView) convertView.findViewById(R.id.txt_ch_msg));
		                    systemHolder.line = convertView.findViewById(R.id.view);
		                    convertView.setTag(systemHolder);
						break;
		               
		        }
			}else {	
			     switch (type) {
		                case TYPE_TEXT:
		                	holder = (ChatViewHolder) convertView.getTag();
		                    break;
		                case TYPE_SYSTEM:
		                	systemHolder = (SystemViewHolder) convertView.getTag(); 
						break;
		               
		        }
			}
            
             // chat_type is derived the same way as type, so the holder this switch uses is the
             // one filled in above.
             if (messages.size()>0) {
            	 ChatMessage entity = messages.get(position);
            	 int chat_type = messages.get(position).isSystemMessage()? 1 : 0;
            	switch (chat_type) {
				case TYPE_TEXT:
					if (entity!=null) {
						if (entity.getUser() != null) {
			
							// The unescaped nickname is written back onto the user object, so
							// later renders see the decoded form; for example, "&amp;" becomes
							// "&".
							entity.getUser().nickName = StringEscapeUtils.unescapeHtml4(entity.getUser().nickName);
	
							// The local user's own messages are matched by peerId and labelled
							// with the localized "me" string in a separate style.
							if (TKRoomManager.getInstance().getMySelf().peerId.equals(entity.getUser().peerId)) {
                                holder.nickname.setTextAppearance(context, R.style.msg_nickname_color);
                                holder.nickname.setText(context.getString(R.string.me));
							} else {
								holder.nickname.setTextAppearance(context, R.style.white);
								holder.nickname.setText(entity.getUser().nickName);
							}
                            bindMessage(entity,position,holder.messageText,holder.translationText,holder.translationButton,holder.translationLine);
							holder.normalLayout.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
								}
							});
						}
						
					}	                               
					break;
				case TYPE_SYSTEM:
                    // The style is reset first because a recycled row may still carry the ban or
                    // enter style of an earlier message.
                    systemHolder.messageText.setTextAppearance(context, R.style.white);
					if (entity!=null) {
						if (entity.getUser() != null) {
							if (entity.isSystemMessage()) {
								// Message type 1 builds "nickname (role) joined" or "left"; other
								// system messages with a user combine the "devicetype" property
								// with the back or returned string.
								if (entity.getMessageType() == 1) {
									
									systemHolder.messageText.setTextAppearance(context, R.style.msg_system_enter);
									systemHolder.messageText.setText(entity.getUser().nickName + " (" + roleName(entity.getUser().role) + ") " + (entity
																			.isJoin() ? context.getString(R.string.join) :context.getString(R.string.leave)));
									
								}else {
									if (entity.getBanType() == 1) {
										systemHolder.messageText.setTextAppearance(context, R.style.msg_system_ban);
									}
									String back = entity.isInBackground() ? context.getString(R.string.back_msg):context.getString(R.string.re_back_msg);
									String devicetype = ((String) entity.getUser().properties.get("devicetype"));
									
									String result =   devicetype+ back;
									
									systemHolder.messageText.setText(result);
								}
							}
						}else {
							// A system message with no user shows its raw message text.
							if (entity.isSystemMessage()) {
								if (entity.getBanType() == 1) {
									systemHolder.messageText.setTextAppearance(context, R.style.msg_system_ban);
								}
								systemHolder.messageText.setText(entity.getMessage());
							}
						}
					}
					
					systemHolder.systemLayout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
						}
					});
					break;
                     
				default:
					break;
				}
			}	                               
	     		                       
	        return convertView; 
        } 
        /**
         * Caches the row's child views so findViewById runs only when a row is inflated.
         */
        class ChatViewHolder{
        TextView nickname;
        TextView translationText;
        HttpTextView messageText;
        ImageView translationButton;
        View translationLine;
        LinearLayout normalLayout;
        }

        class SystemViewHolder{
            TextView messageText;
            View line;
            RelativeLayout systemLayout;
        }

    /**
     * Sets the emoji-rendered text, a long-press copy action and the translate click, then shows
     * or hides the translation line and text from the message's translated flag.
     */
    public void bindMessage(final ChatMessage message, final int position, HttpTextView textView, TextView tvEn, ImageView translation, View translationLine) {

        if (!TextUtils.isEmpty(message.getMessage())) {

            SpannableStringBuilder builder = parseEmoji(message.getMessage());
            textView.setTextColor(this.context.getResources().getColor(R.color.white));
            textView.setLinkTextColor(this.context.getResources().getColor(R.color.white));
            textView.setUrlText(builder);
        }

        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The raw text is copied, including any [em_N] tags; returning false leaves the
                // long press unconsumed.
                cmb.setText(message.getMessage());
                Toast.makeText(context, ChatMsgAdapter.this.context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(message.getMessage())) {

                    // strip emoji tags before translating
                    String normalMsg = message.getMessage().replaceAll("(\\[em_)\\d{1}(\\])", "");
                    // The pattern matches a single digit only, so "hi[em_3]" is sent as "hi"; the
                    // row position is passed along with the text.
                    EmojiSender.getInstance().translate(position, normalMsg);
                }

            }
        });



        // Only the text is set here; whether it shows is decided by the translated flag below.
        if (!TextUtils.isEmpty(message.getTranslation())) {
            tvEn.setText(parseEmoji(message.getTranslation()));
        }

        // The config only selects between two icon sets; both branches show the line and text when
        // translated and hide them otherwise.
        if (ClassroomConfig.isZhongRiMeng()) {

            if (message.isTranslated()) {
                translation.setImageResource(R.drawable.tk_translation_zhongri_disable);
                translationLine.setVisibility(View.VISIBLE);
                tvEn.setVisibility(View.VISIBLE);
            } else {
                translation.setImageResource(R.drawable.tk_translation_zhongri_default);
                tvEn.setVisibility(View.GONE);
                translationLine.setVisibility(View.GONE);
            }
        } else {
            if (message.isTranslated()) {
                translation.setImageResource(R.drawable.tk_translation_disable);
                translationLine.setVisibility(View.VISIBLE);
                tvEn.setVisibility(View.VISIBLE);
            } else {
                translation.setImageResource(R.drawable.tk_translation_default);
                tvEn.setVisibility(View.GONE);
                translationLine.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Example: in "hi[em_3]" the match spans indices 2 to 8; dropping the brackets gives "em_3",
     * so "face/em_3.png" is decoded and drawn over those 6 characters. If an asset fails to load,
     * the exception is caught for that tag alone, the tag stays as plain text, and the loop goes
     * on to the next match.
     */
    private SpannableStringBuilder parseEmoji(String content) {
        Bitmap bmp;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile("(\\[em_)\\d{1}(\\])");
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            String image = matcher.group();
            try {
                int start = "[".length();
                int end = image.length() - "]".length();
                String fileName = image.substring(start, end);
                fileName += ".png";

                // The stream is closed in finally, even when decoding throws.
                InputStream in = context.getAssets().open("face/" + fileName);
                try {
                    bmp = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                EmojiSpan span = new EmojiSpan(context, bmp);
                builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return builder;

    }

       /**
        * Maps role codes 0, 1, 2 and 4 to localized names; any other code yields an empty string.
        */
       private String roleName (int role){
              if(role == 0){
                   return   context.getString(R.string.teacher);
              }else if(role == 2){
                   return   context.getString(R.string.student);
              }else if(role == 4){
                   return   context.getString(R.string.lass_patrol);
              }else if(role == 1){
             return context.getString(R.string.assistant);
            }else{
                   return  "";
              }
       }
   
}
