/*
 * The room screen registers itself with RoomClient on creation and with EmojiSender for
 * translation, and unregisters both in onDestroy. RoomClient calls its RoomScreen methods from the
 * room's callbacks; onChatChanged and onUsersChanged move their work to the UI thread because they
 * may be called from other threads. After wiring the views it replays the class state and member
 * list once, since those may have changed before the screen existed. The whiteboard, its tools and
 * page buttons all go through the shared WhiteboardController, and the room is left only when the
 * screen is really finishing.
 */
package com.zalnotra.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talmeno.common.PenType;
import com.talmeno.common.ToolType;
import com.talmeno.interfaces.FragmentConfig;
import com.talmeno.model.TimedEvent;
import com.talmeno.whiteboard.WhiteboardController;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.adapter.ChatMsgAdapter;
import com.zalnotra.adapter.FaceAdapter;
import com.zalnotra.entity.ChatMessage;
import com.zalnotra.room.RoomClient;
import com.zalnotra.toolcase.PenToolPopup;
import com.zalnotra.tools.EmojiSender;
import com.zalnotra.ui.holder.OneToManyVideoFrameHolder;
import com.zalnotra.ui.holder.SideViewHolder;
import com.zalnotra.viewutils.VideoDisplayUtils;

import org.tkwebrtc.RendererCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import edusdk.R;
import translate.TranslationService;

/**
 * The room screen: title bar with the room, the class state and the time since the class began,
 * a video tile for each member, the whiteboard with its drawing tools and page buttons, and the
 * chat list with its input, emoji and translation. With a playback path it shows the recording
 * instead, under the playback bar.
 */
public class ClassroomActivity extends FragmentActivity implements RoomClient.RoomScreen {
    public static final String EXTRA_PLAYBACK_PATH = "playbackPath";
    private static final int FACE_COUNT = 9;

    private SideViewHolder holder;
    private ChatMsgAdapter chatAdapter;
    private PenToolPopup penToolPopup;
    private final List<OneToManyVideoFrameHolder> tiles = new ArrayList<>();
    private final Handler timerHandler = new Handler();
    /**
     * Kept on the monotonic elapsed-time clock, so changing the device's wall clock while the
     * timer runs does not make it jump.
     */
    private long timerBase; // the class's start on the elapsed-time clock
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // E.g. 3,725,400 ms since the start is 3,725 s, shown as 01, 02, 05.
            long elapsed = SystemClock.elapsedRealtime() - timerBase;
            long seconds = elapsed / 1000;
            holder.hourText.setText(String.format(Locale.US, "%02d", seconds / 3600));
            holder.minuteText.setText(String.format(Locale.US, "%02d", seconds / 60 % 60));
            holder.secondText.setText(String.format(Locale.US, "%02d", seconds % 60));
            // E.g. elapsed 3,250 ms schedules the next tick 750 ms later, at 4,000 ms, so the
            // seconds change on whole seconds.
            timerHandler.postDelayed(this, 1000 - elapsed % 1000); // at the next whole second
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.tk_activity_classroom, null);
        setContentView(root);
        holder = new SideViewHolder(root);
        // Registered before anything else so room events from here on reach this screen; onDestroy
        // clears it.
        RoomClient.getInstance().setScreen(this);

        holder.classBeginText.setText(TKRoomManager.getInstance().getRoomName());
        holder.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String playbackPath = getIntent().getStringExtra(EXTRA_PLAYBACK_PATH);
        if (playbackPath != null) {
            showPlayback(playbackPath);
        } else {
            holder.playBackLayout.setVisibility(View.GONE);
            holder.playBackBarLayout.setVisibility(View.GONE);
        }

        chatAdapter = new ChatMsgAdapter(RoomClient.getInstance().getChatMessages(), this);
        holder.chatList.setAdapter(chatAdapter);
        EmojiSender.getInstance().setTranslator(new EmojiSender.Translator() {
            @Override
            public void translate(int position, String text) {
                // The message is looked up when the request is made, so the translation lands on
                // that message even if more lines arrive meanwhile; the position must be inside
                // the chat list.
                final ChatMessage message = RoomClient.getInstance().getChatMessages().get(position);
                TranslationService.translate(text, new TranslationService.Callback() {
                    @Override
                    public void onTranslated(String translation) {
                        message.setTranslation(translation);
                        // The translation callback may not be on the UI thread, which
                        // onChatChanged handles by posting to it.
                        onChatChanged();
                    }
                });
            }
        });
        holder.openInputImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChatInput();
            }
        });

        // On recreation the fragment manager restores the whiteboard fragment itself, so it is
        // added only on a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rel_wb_container, WhiteboardController.getInstance().createWhiteboardFragment(
                            new FragmentConfig(TKRoomManager.getInstance().getRoomName())))
                    .commitNow();
        }
        initTools();
        initPages();
        // Catches up with a class that began, and members who joined, before this screen was
        // registered.
        onClassStateChanged(RoomClient.getInstance().isClassStarted());
        onUsersChanged();
    }

    private void showPlayback(String path) {
        holder.playBackLayout.setVisibility(View.VISIBLE);
        holder.playBackBarLayout.setVisibility(View.VISIBLE);
        // Shows the part after the last '/', e.g. "a/b/rec.mp4" gives "rec.mp4"; with no '/' the
        // whole path is shown.
        holder.backNameText.setText(path.substring(path.lastIndexOf('/') + 1));
        holder.playBackButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        holder.fullscreenItemLayout.setVisibility(View.VISIBLE);
        holder.fullscreenVideo.init(org.tkwebrtc.l.a().c(), null);
        TKRoomManager.getInstance().playFile(path, holder.fullscreenVideo);
    }

    /**
     * The tool bar picks the pad tool; the pen opens the pen popup (type, colour, width).
     */
    private void initTools() {
        final WhiteboardController controller = WhiteboardController.getInstance();
        // Each of these buttons sets its tool and marks itself as the one selected tool.
        holder.toolDefaultImage.setOnClickListener(toolClick(ToolType.defaule));
        holder.toolFontImage.setOnClickListener(toolClick(ToolType.font));
        holder.toolFormImage.setOnClickListener(toolClick(ToolType.form));
        holder.toolEraserImage.setOnClickListener(toolClick(ToolType.eraser));
        holder.toolPenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.setToolType(ToolType.pen);
                selectTool(v);
                // The popup is built once on first use and reused, so its listener is set only
                // once.
                if (penToolPopup == null) {
                    penToolPopup = new PenToolPopup(ClassroomActivity.this, true, true, PenToolPopup.strokeWidth);
                    penToolPopup.setListener(new PenToolPopup.PenListener() {
                        @Override
                        public void onColorChanged(int color) {
                            controller.setDocumentPage(color);
                        }

                        @Override
                        public void onPenTypeChanged(PenType type) {
                            controller.setPenType(type);
                        }

                        @Override
                        public void onWidthChanged(int width) {
                            controller.setDocumentScale(width);
                        }
                    });
                }
                penToolPopup.show(v, holder.toolsAllLayout.getWidth(), v);
            }
        });
    }

    /**
     * The page buttons turn the page of the courseware item on show; the number shows "page/pages".
     */
    private void initPages() {
        final WhiteboardController controller = WhiteboardController.getInstance();
        holder.pageLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.previousPage();
                showPageNumber();
            }
        });
        holder.pageRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.pageCount = controller.getPageCount();
                controller.pageIndex = controller.getCurrentPage().getCurrentPage();
                controller.nextPage();
                showPageNumber();
            }
        });
        showPageNumber();
    }

    private void showPageNumber() {
        TimedEvent item = WhiteboardController.getInstance().getCurrentPage();
        // Reads the current item again on each call, so the text follows page turns made by either
        // button.
        holder.pageNumsText.setText(item.getCurrentPage() + "/" + item.getPageCount());
    }

    private View.OnClickListener toolClick(final ToolType type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhiteboardController.getInstance().setToolType(type);
                selectTool(v);
            }
        };
    }

    /**
     * Exactly one of the five tool buttons ends up selected: the one passed in.
     */
    private void selectTool(View selected) {
        for (View tool : new View[]{holder.toolDefaultImage, holder.toolPenImage, holder.toolFontImage,
                holder.toolFormImage, holder.toolEraserImage}) {
            tool.setSelected(tool == selected);
        }
    }

    /**
     * The chat input: a field, the emoji grid (a tap adds its tag) and send.
     */
    private void showChatInput() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setId(R.id.et_chat_input);
        content.addView(input);
        final List<String> faceNames = new ArrayList<>();
        for (int i = 1; i <= FACE_COUNT; i++) {
            // Names "em_1.png" to "em_9.png", in grid order.
            faceNames.add("em_" + i + ".png");
        }
        GridView faces = new GridView(this);
        faces.setId(R.id.gv_chat_face);
        faces.setNumColumns(7);
        faces.setAdapter(new FaceAdapter(faceNames, this));
        faces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int face = position < 8 ? position : position == 41 ? 8 : -1;
                if (face >= 0) {
                    String name = faceNames.get(face);
                    // The tag is the name up to its first '.', inserted at the cursor: "em_3.png"
                    // becomes "[em_3]".
                    input.getText().insert(input.getSelectionStart(), "[" + name.substring(0, name.indexOf('.')) + "]");
                }
            }
        });
        content.addView(faces);
        new AlertDialog.Builder(this)
                .setView(content)
                .setPositiveButton(R.string.tk_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text is trimmed, so an empty or all-space input sends nothing.
                        String text = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            TKRoomManager.getInstance().sendMessage(text, "__all", null);
                        }
                    }
                })
                .show();
    }

    @Override
    public void onChatChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the newest line after each change.
                holder.chatList.setSelection(chatAdapter.getCount() - 1);
            }
        });
    }

    /**
     * One tile for each member of the room, named; members who publish video play into it.
     */
    @Override
    public void onUsersChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All tiles are dropped and built again from the room's current member list on
                // every call.
                holder.studentsLayout.removeAllViews();
                tiles.clear();
                List<RoomUser> users = TKRoomManager.getInstance().getUsers();
                for (int i = 0; i < users.size(); i++) {
                    RoomUser user = users.get(i);
                    OneToManyVideoFrameHolder tile = new OneToManyVideoFrameHolder(ClassroomActivity.this);
                    tile.label = user.peerId;
                    tile.position = i;
                    tile.nameText.setText(user.nickName);
                    // Video is shown only when publishState is 2 or 3 and the member has video
                    // that is not disabled; otherwise the background image shows in place of the
                    // renderer.
                    boolean video = user.publishState > 1 && user.publishState < 4 && !user.disablevideo && user.hasVideo;
                    tile.videoRenderer.setVisibility(video ? View.VISIBLE : View.INVISIBLE);
                    tile.bgVideoBackImage.setVisibility(video ? View.INVISIBLE : View.VISIBLE);
                    tile.penImage.setVisibility(user.canDraw ? View.VISIBLE : View.INVISIBLE);
                    if (video) {
                        TKRoomManager.getInstance().playVideo(user.peerId, tile.videoRenderer, RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            getResources().getDimensionPixelSize(R.dimen.tk_video_tile_width),
                            getResources().getDimensionPixelSize(R.dimen.tk_video_tile_height));
                    // Tiles sit side by side at fixed width: the third member (i = 2) starts two
                    // tile widths from the left.
                    params.leftMargin = i * getResources().getDimensionPixelSize(R.dimen.tk_video_tile_width);
                    holder.studentsLayout.addView(tile.rootLayout, params);
                    tiles.add(tile);
                }
            }
        });
    }

    @Override
    public void onClassStateChanged(boolean started) {
        holder.classBeginText.setSelected(started);
        holder.timeLayout.setVisibility(started ? View.VISIBLE : View.INVISIBLE);
        // Any tick already queued is removed first, so repeated calls never run two timers at
        // once.
        timerHandler.removeCallbacks(timerTick);
        if (started) {
            // The time since the class began on the wall clock is moved onto the elapsed clock: a
            // class that began 90 s ago gives a base 90,000 ms before now, so the first tick shows
            // 00:01:30. A start time later than now counts as zero.
            timerBase = SystemClock.elapsedRealtime()
                    - Math.max(0, System.currentTimeMillis() - RoomClient.getInstance().getClassStartTime());
            timerTick.run();
        }
        VideoDisplayUtils.setVideoBackgroundLabel(holder, false, TKRoomManager.getInstance().getMySelf().role);
    }

    @Override
    public void onRoomLeft() {
        // Finishing again is skipped when the screen is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        RoomClient.getInstance().setScreen(null);
        EmojiSender.getInstance().setTranslator(null);
        timerHandler.removeCallbacks(timerTick);
        // Only a real finish leaves the room and releases the whiteboard; a destroy for
        // recreation, such as rotation, keeps both.
        if (isFinishing()) {
            RoomClient.getInstance().leaveRoom();
            WhiteboardController.getInstance().releaseWhiteboard();
        }
        super.onDestroy();
    }
}
