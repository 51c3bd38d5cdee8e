/*
 * Holds public references to the shared widgets of a classroom screen, looked up from a root view
 * that a subclass must assign before calling initViews. Most groups work in two steps: the loading
 * indicator, title bar, audio control, bottom chat, fullscreen video, playback bar, tools and page
 * controls are first found under rootView, and their children are then searched only inside that
 * container. The fields are filled once and are public, so other code reads and changes the
 * widgets directly through the holder. If a container id is missing, findViewById returns null and
 * the next child lookup under it throws NullPointerException.
 */
package com.zalnotra.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import edusdk.R;

import org.tkwebrtc.SurfaceViewRenderer;

import pl.droidsonroids.gif.GifImageView;

/**
 * Has no constructor that sets rootView, so SideViewHolder and WebViewHolder each assign rootView
 * and then call initViews.
 */
public class ClassroomViewHolder {
    //其他可见元素
    public RelativeLayout loadingLayout;     //加载动画
    public ImageView loadingImage;     //加载动画
    public TextView loadText;     //加载提示语

    public RelativeLayout titleBarLayout;     //顶部信息条
    public LinearLayout topLayout;     //顶部信息条
    public ImageView backImage;     //返回键
    public TextView classBeginText;
    public TextView handUpText;
    public LinearLayout timeLayout;        //计时器
    public TextView separatorOneText;     //计时器
    public TextView separatorTwoText;     //计时器
    public TextView hourText;     //计时器
    public TextView minuteText;     //计时器
    public TextView secondText;     //计时器
    public LinearLayout wifiLayout;        //wifi
    public ImageView wifiImage;
    public TextView wifiStatusText;     //网路状态
    public ImageView wifiDownImage;
    public LinearLayout topRightLayout;        //顶部靠右工具集合
    public RelativeLayout memberListLayout;        //成员列表
    /**
     * The check boxes in this block and the flip camera image are all found inside titleBarLayout,
     * not in the whole tree.
     */
    public CheckBox memberListCheck;
    public ImageView handImage;        //举手人数
    public TextView handContentText;
    public CheckBox mediaListCheck;
    public CheckBox toolCaseCheck;
    public CheckBox toolLayoutCheck;
    public CheckBox controlCheck;
    public CheckBox choosePhotoCheck;
    public ImageView flipCameraImage;         //翻转相机

    public RelativeLayout controlLayout;
    public RelativeLayout audioControlLayout;
    public FrameLayout playDiskLayout;
    public GifImageView diskGif;         //旋转播放盘
    public ImageView playImage;
    public LinearLayout audioSeekLayout;
    public TextView mediaNameText;     //音频名称
    public TextView mediaTimeText;     //音频时长
    public SeekBar mediaSeekBar;       //音频进度条
    public ImageView mediaVoiceImage;  //音量喇叭图片
    public SeekBar mediaVoiceSeekBar;  //音量进度条
    public LinearLayout closeMp3Layout;



    public RelativeLayout bottomChatLayout;     //底部聊天
    public RelativeLayout messageLayout;
    public CheckBox messageCheck;
    public TextView unreadMessageText;      //底部未读消息条数
    public ImageView openInputImage;      //输入键盘
    public CheckBox shutChatCheck;
    public ListView chatList;

    public RelativeLayout fullscreenItemLayout; //全屏显示的视频内容
    public SurfaceViewRenderer fullscreenVideo;
    public ImageView fullscreenBgBackImage;
    public ImageView fullscreenVideoBackImage;
    public RelativeLayout fullscreenBackgroundLayout;
    public TextView inBackText;

    public RelativeLayout playBackLayout;
    public RelativeLayout playBackBarLayout;
    public RelativeLayout playBackButtonLayout; //返回房间
    public TextView backNameText;     //回放视频名称

    public LinearLayout toolsIncludeLayout;
    public LinearLayout toolsAllLayout;
    public ImageView toolsBottomLineImage;
    public LinearLayout toolsTopLayout;
    public ImageView topArrowsImage;
    public ImageView toolDefaultImage;
    public ImageView toolPenImage;
    public ImageView toolFontImage;
    public ImageView toolFormImage;
    public ImageView toolEraserImage;
    /**
     * Plain View handles bound to the ids view1, view2, view7 and view8 inside the tools include.
     */
    public View toolsView1;
    public View toolsView2;
    public View toolsView7;
    public View toolsView8;

    public LinearLayout pagesIncludeLayout;  //翻页组件集合
    public LinearLayout pagesLayout;
    public ImageView pageLeftImage;  //翻页左键
    public TextView pageNumsText;   //显示当前页码
    public ImageView pageRightImage; //翻页右键
    public ImageView pageLargeImage;
    public ImageView pageSmallImage;
    public ImageView pageFullScreenImage;
    public ImageView pageRemarkImage;        //标注留言键
    public LinearLayout remarkLayout;
    public TextView remarkText;
    public FrameLayout videoContainer;            //视频总布局

    /**
     * Must be non-null before initViews runs, since every lookup in the tree starts from it.
     */
    protected View rootView;

    /**
     * Each container must be assigned before the lines that search inside it, so moving a child
     * lookup above its container's line makes it dereference null; subclasses call this through
     * super and then add their own lookups.
     */
    protected void initViews() {
        loadingLayout = rootView.findViewById(R.id.re_laoding);    //加载动画
        // Searched inside loadingLayout, so if re_laoding is not in the inflated tree this line
        // throws before any later field is set.
        loadingImage = loadingLayout.findViewById(R.id.loadingImageView);     //加载动画
        loadText = loadingLayout.findViewById(R.id.tv_load);     //加载提示语

        titleBarLayout = rootView.findViewById(R.id.title_bar);     //顶部信息条
        // Title bar children resolve only under title_bar, so an id that exists elsewhere in
        // rootView but not under this container yields null.
        topLayout = titleBarLayout.findViewById(R.id.ll_top);     //顶部信息条
        backImage = titleBarLayout.findViewById(R.id.img_back);     //返回键
        classBeginText = titleBarLayout.findViewById(R.id.txt_class_begin);
        handUpText = titleBarLayout.findViewById(R.id.txt_hand_up);        //举手人数
        timeLayout = titleBarLayout.findViewById(R.id.lin_time);        //计时器
        separatorOneText = titleBarLayout.findViewById(R.id.txt_mao_01);     //计时器
        separatorTwoText = titleBarLayout.findViewById(R.id.txt_mao_02);     //计时器
        hourText = titleBarLayout.findViewById(R.id.txt_hour);     //计时器
        minuteText = titleBarLayout.findViewById(R.id.txt_min);     //计时器
        secondText = titleBarLayout.findViewById(R.id.txt_ss);     //计时器
        wifiLayout = titleBarLayout.findViewById(R.id.lin_wifi);        //wifi
        wifiImage = titleBarLayout.findViewById(R.id.img_wifi);
        wifiStatusText = titleBarLayout.findViewById(R.id.txt_wifi_status);     //网路状态
        wifiDownImage = titleBarLayout.findViewById(R.id.img_wifi_down);
        topRightLayout = titleBarLayout.findViewById(R.id.re_top_right);        //顶部靠右工具集合
        memberListLayout = titleBarLayout.findViewById(R.id.rl_member_list);        //成员列表
        memberListCheck = titleBarLayout.findViewById(R.id.cb_member_list);
        handImage = titleBarLayout.findViewById(R.id.iv_hand);        //举手人数
        handContentText = titleBarLayout.findViewById(R.id.txt_hand_content);
        mediaListCheck = titleBarLayout.findViewById(R.id.cb_file_person_media_list);
        toolCaseCheck = titleBarLayout.findViewById(R.id.cb_tool_case);
        toolLayoutCheck = titleBarLayout.findViewById(R.id.cb_tool_layout);
        controlCheck = titleBarLayout.findViewById(R.id.cb_control);
        choosePhotoCheck = titleBarLayout.findViewById(R.id.cb_choose_photo);
        flipCameraImage = titleBarLayout.findViewById(R.id.flip_camera);         //翻转相机

        controlLayout = rootView.findViewById(R.id.rel_control_layout);
        audioControlLayout = rootView.findViewById(R.id.lin_audio_control);
        // The play disk, gif, play button and the media name, time and both seek bars below are
        // all searched in audioControlLayout.
        playDiskLayout = audioControlLayout.findViewById(R.id.fl_play_disk);
        diskGif = audioControlLayout.findViewById(R.id.img_disk);         //旋转播放盘
        playImage = audioControlLayout.findViewById(R.id.img_play);
        // Unlike its neighbours, this layout is looked up from rootView, while mediaNameText and
        // the seek bars after it are still searched in audioControlLayout, so those views resolve
        // only if they sit inside lin_audio_control.
        audioSeekLayout = rootView.findViewById(R.id.lin_audio_seek);
        mediaNameText = audioControlLayout.findViewById(R.id.txt_media_name);     //音频名称
        mediaTimeText = audioControlLayout.findViewById(R.id.txt_media_time);     //音频时长
        mediaSeekBar = audioControlLayout.findViewById(R.id.sek_media);       //音频进度条
        mediaVoiceImage = audioControlLayout.findViewById(R.id.img_media_voice);  //音量喇叭图片
        mediaVoiceSeekBar = audioControlLayout.findViewById(R.id.sek_media_voice);  //音量进度条
        closeMp3Layout = audioControlLayout.findViewById(R.id.ll_close_mp3);



        bottomChatLayout = rootView.findViewById(R.id.lin_bottom_chat);     //底部聊天
        // Chat widgets, including the unread count and the chat ListView, are searched only within
        // bottomChatLayout.
        messageLayout = bottomChatLayout.findViewById(R.id.rl_message);
        messageCheck = bottomChatLayout.findViewById(R.id.cb_message);
        unreadMessageText = bottomChatLayout.findViewById(R.id.tv_no_read_message_number);      //底部未读消息条数

        openInputImage = bottomChatLayout.findViewById(R.id.iv_open_input);      //输入键盘
        shutChatCheck = bottomChatLayout.findViewById(R.id.cb_choose_shut_chat);
        chatList = bottomChatLayout.findViewById(R.id.lv_chat);

        fullscreenItemLayout = rootView.findViewById(R.id.rel_fullscreen_videoitem); //全屏显示的视频内容
        // The fullscreen renderer, its back images, background and tv_inback text are all children
        // of rel_fullscreen_videoitem.
        fullscreenVideo = fullscreenItemLayout.findViewById(R.id.fullscreen_sf_video);
        fullscreenBgBackImage = fullscreenItemLayout.findViewById(R.id.fullscreen_bg_video_back);
        fullscreenVideoBackImage = fullscreenItemLayout.findViewById(R.id.fullscreen_img_video_back);
        fullscreenBackgroundLayout = fullscreenItemLayout.findViewById(R.id.re_suf_background);
        inBackText = fullscreenItemLayout.findViewById(R.id.tv_inback);

        playBackLayout = rootView.findViewById(R.id.re_play_back);
        // The bar is found from rootView, not from playBackLayout, so it resolves wherever it sits
        // in the tree; the back button and name text are then searched inside the bar.
        playBackBarLayout = rootView.findViewById(R.id.rel_play_back_bar);
        playBackButtonLayout = playBackBarLayout.findViewById(R.id.re_back); //返回房间
        backNameText = playBackBarLayout.findViewById(R.id.tv_back_name);     //回放视频名称

        toolsIncludeLayout = rootView.findViewById(R.id.tools_include);
        // Every tool view is searched in toolsIncludeLayout; the order among these sibling lookups
        // does not matter because each one reads only that container.
        toolsAllLayout = toolsIncludeLayout.findViewById(R.id.ll_tools_all);
        toolsBottomLineImage = toolsIncludeLayout.findViewById(R.id.tools_bottom_line);
        toolsTopLayout = toolsIncludeLayout.findViewById(R.id.tools_top);
        toolDefaultImage = toolsIncludeLayout.findViewById(R.id.tool_default);
        toolPenImage = toolsIncludeLayout.findViewById(R.id.tools_pen);
        toolFontImage = toolsIncludeLayout.findViewById(R.id.tools_font);
        toolFormImage = toolsIncludeLayout.findViewById(R.id.tools_form);
        toolEraserImage = toolsIncludeLayout.findViewById(R.id.tools_eraser);
        topArrowsImage = toolsIncludeLayout.findViewById(R.id.iv_top_arrows);
        toolsView1 = toolsIncludeLayout.findViewById(R.id.view1);
        toolsView2 = toolsIncludeLayout.findViewById(R.id.view2);
        toolsView7 = toolsIncludeLayout.findViewById(R.id.view7);
        toolsView8 = toolsIncludeLayout.findViewById(R.id.view8);


        pagesIncludeLayout = rootView.findViewById(R.id.pages_include_ll);  //翻页组件集合
        // pagesIncludeLayout and pagesLayout are both found from rootView on their own; the page
        // buttons and number text below are searched in pagesLayout.
        pagesLayout = rootView.findViewById(R.id.pages_include);
        pageLeftImage = pagesLayout.findViewById(R.id.page_iv_left);  //翻页左键
        pageNumsText = pagesLayout.findViewById(R.id.page_tv_nums);   //显示当前页码
        pageRightImage = pagesLayout.findViewById(R.id.page_iv_right); //翻页右键

        pageLargeImage = pagesLayout.findViewById(R.id.page_iv_large);

        pageSmallImage = pagesLayout.findViewById(R.id.page_iv_small);
        pageFullScreenImage = pagesLayout.findViewById(R.id.page_iv_full_screen);
        pageRemarkImage = pagesLayout.findViewById(R.id.page_iv_remark);        //标注留言键
        // The remark layout and text are found from rootView, not from pagesLayout, even though
        // the remark button is a page control.
        remarkLayout = rootView.findViewById(R.id.remark_ll);
        remarkText = rootView.findViewById(R.id.remark_tv);
        // Looked up last and directly from rootView, so it depends on no earlier assignment.
        videoContainer = rootView.findViewById(R.id.video_container);            //视频总布局
    }
}
