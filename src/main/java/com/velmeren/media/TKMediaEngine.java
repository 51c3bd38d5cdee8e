/*
 * Creates, negotiates and tears down peer connections keyed by string ids, binds surface renderers
 * to local and remote video tracks, and forwards connection, capture, audio and stats events to
 * one Observer. Most work that changes state is posted to a single LooperExecutor, so initialize,
 * offers, renderer changes and close run in the order they were submitted, on one thread.
 * initialize must have finished on that executor before any method that uses PCRManager or
 * mediaResourceManager without a null check. Two timers post periodic work to the same executor:
 * stats collection every 1000 ms, and freeze or resume detection from the last-seen timestamps
 * that the frame and audio callbacks store. A native mixer and MP3 recorder pair is built when
 * recording starts and freed when it stops, and USB attach or detach broadcasts compare camera
 * name lists to report devices that were added or removed.
 */
package com.velmeren.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.velmeren.media.entity.IceState;
import com.velmeren.media.entity.RtcStats;
import com.velmeren.media.entity.TKAudioInfo;
import com.velmeren.media.entity.TKIceCandidate;
import com.velmeren.media.entity.TKStreamState;
import com.velmeren.media.entity.TKVideoFrame;
import com.velmeren.media.entity.TK_AUDIO_STATE;
import com.velmeren.media.entity.TK_VIDEO_STATE;
import com.velmeren.room.TKBaseStatsReport;
import com.velmeren.room.TKVideoMirrorMode;
import com.velmeren.utils.LooperExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.tkwebrtc.AudioTrack;
import org.tkwebrtc.DataChannel;
import org.tkwebrtc.Logging;
import org.tkwebrtc.MediaStream;
import org.tkwebrtc.PeerConnectionFactory;
import org.tkwebrtc.SurfaceViewRenderer;
import org.tkwebrtc.VideoRenderer;
import org.tkwebrtc.ab;
import org.tkwebrtc.l;
import org.tkwebrtc.t;
import org.tkwebrtc.u;
import org.tkwebrtc.v;
import org.tkwebrtc.voiceengine.WebRtcAudioTrack;
import org.tkwebrtc.x;

import thirdpatry.a.a.e_2;

/**
 * The engine registers itself as observer on every connection it creates and with the factory, so
 * their callbacks land in the methods below. Most of those methods only forward to the observer,
 * after a null check.
 */
public class TKMediaEngine implements FrameCallback,
        TKPeerConnection.Observer, AudioTrack.a_2 {
    /**
     * Native mixer handle. 0 means no mixer exists. Every wrapper that uses an existing handle
     * skips the native call while it is 0.
     */
    long mixer;
    /**
     * Native recorder handle, 0 while not recording. mp3RecorderStartRecord builds a fresh mixer
     * and recorder only when this is 0, so mp3RecorderDestroy has to put it back to 0.
     */
    long mp3recorder;
    /**
     * View that currently shows the local camera. It is set when a renderer is attached for
     * localId, so that selectCameraPosition can apply the mirror setting to it again.
     * detachRendererFromPeer, closeAllConnection and close clear it.
     */
    private SurfaceViewRenderer mySuferView;

    /**
     * Source names registered on the native mixer by mixerCreate. Inside this class only
     * onAudioData(byte[]...) feeds data, and it uses REMOTE_SOURCE.
     */
    public static String MIC_SOURCE="MIC_SOURCE";
    public static String REMOTE_SOURCE="REMOTE_SOURCE";

    private static final String TAG = "TKMediaEngine";
    /**
     * Monitor for the check-then-put on audioStates in onAudioData(String...). It stops two
     * buffers for a new peer from each inserting their own entry.
     */
    private final String lock = "lock";

    /**
     * Built in initialize. GenerateOfferTask and ProcessOfferTask create no connection while it is
     * null.
     */
    private SignalingParameters signalingParameters = null;
    private PeerConnectionResourceManager PCRManager;
    private MediaResourceManager mediaResourceManager;
    private NBMPeerConnectionParameters peerConnectionParameters;
    private final LooperExecutor executor;
    /**
     * Streams the engine builds for its own connections: localstream for the main id,
     * localsmallstream for ids ending in ":tksmall", screenStream for the screen id.
     * closeConnection and closeAllConnection pass their tracks to b() and then null the fields.
     */
    MediaStream localstream, localsmallstream,screenStream;
    /**
     * A cancelled java.util.Timer cannot schedule again, so initialize cancels these and replaces
     * them before it schedules any tick.
     */
    private Timer statsTimer, streamStateTimer;
    /**
     * Set at the end of the initialize task on the executor. isInitialized can therefore still
     * return false for a while after initialize() has returned.
     */
    private boolean initialized = false;
    private PeerConnectionFactory peerConnectionFactory;
    /**
     * Created in initialize. c() of it is passed when the camera and screen streams are created,
     * and close calls h() on it.
     */
    private l rootEglBase;
    /**
     * Renderer currently bound for each peer id, the local id included. The detach, switch and
     * close paths look up here the renderer they pass to b().
     */
    private ConcurrentHashMap<String, TKVideoRenderer> peerVideo = new ConcurrentHashMap<String, TKVideoRenderer>();
    /**
     * Frame callback registered per peer id by attachRendererToPeer. onRemoteStreamAdded binds a
     * new renderer only for ids found here that have no entry in peerVideo.
     */
    private ConcurrentHashMap<String, VideoRenderer.a_2> renderCallbacks = new ConcurrentHashMap<String, VideoRenderer.a_2>();
    /**
     * Time each peer was last seen, keyed by peer id. renderFrame updates the video entry on every
     * frame and onAudioData updates the audio entry on every buffer. An entry first appears with
     * the first frame or buffer.
     */
    private ConcurrentHashMap<String, TKStreamState> videoStates = new ConcurrentHashMap<String, TKStreamState>();
    private ConcurrentHashMap<String, TKStreamState> audioStates = new ConcurrentHashMap<String, TKStreamState>();
    private Context context;
    private Observer observer;
    /**
     * Id of the engine's own main connection. Derived ids add ":tksmall" for the small stream and
     * ":screen" for screen sharing.
     */
    private String localId = "";

    /**
     * Field trial strings are appended one after another in createPeerConnectionFactoryInternal.
     * Each ends in "/", so they join without a separator.
     */
    private static final String FIELD_TRIAL_VP9 = "WebRTC-SupportVP9/Enabled/";
    private static final String
            FIELD_TRIAL_AUTOMATIC_RESIZE =
            "WebRTC-MediaCodecVideoEncoder-AutomaticResize/Enabled/";
    private TKMediaConfiguration config;
    /**
     * When true, createPeerConnectionFactoryInternal appends the trial that disables AGC.
     */
    private boolean isDisableAGC = false;
    /**
     * When 0, createPeerConnectionFactoryInternal calls v.a() and u.a() before it initialises the
     * globals.
     */
    private int video_codec = 0;
    /**
     * Set true when a local renderer is attached and false when it is detached. closeAllConnection
     * and close also reset it, so it tracks whether a local preview view is bound.
     */
    private boolean isFirstVideo = false;
    private boolean isFirstAudio = true;
    /**
     * Peer ids that already rendered a frame since their last attach, detach, stream removal or
     * switch. It is guarded by synchronizing on the set itself. renderFrame uses membership to
     * decide whether a frame counts as the first one.
     */
    private HashSet<String> videoPlaySet = new HashSet<String>();
    /**
     * Current camera side. With TKVideoMirrorModeAuto the local view is mirrored exactly when this
     * is true.
     */
    private boolean isFront = true;
    private TKVideoMirrorMode mirrorMode = TKVideoMirrorMode.TKVideoMirrorModeAuto;
    /**
     * Camera names from the last check. The USB receiver compares the new list with this one, and
     * both the receiver and startLocalMedia refresh it.
     */
    String[] oldCameraNames=new String[0];

    /**
     * Before initialize there is no PCRManager, so the value is only stored. initialize then
     * passes it to the PeerConnectionResourceManager constructor.
     */
    public void setLocalId(String localId) {
        this.localId = localId;
        if (PCRManager != null)
            PCRManager.setLocalId(localId);
    }

    public void setFirstVideo(boolean isFirstVideo) {
        this.isFirstVideo = isFirstVideo;
    }

    public void setFirstAudio(boolean isFirstAudio) {
        this.isFirstAudio = isFirstAudio;
    }

    public boolean isFirstVideo() {
        return isFirstVideo;
    }

    public boolean isFirstAudio() {
        return isFirstAudio;
    }

    /**
     * Static pass-through that touches no engine state, so it can be called before any engine
     * exists.
     */
    public static void setAudioSource(int audiosource) {
        WebRtcAudioTrack.a(audiosource);
    }

    public void setFront(boolean isFront) {
        this.isFront = isFront;
    }

    /**
     * Read only when a local renderer is attached and in selectCameraPosition. A view that is
     * already attached keeps its mirror setting until one of those runs.
     */
    public void setLocalVideoMirrorMode(TKVideoMirrorMode mirror) {
        mirrorMode = mirror;
    }

    @Override
    public void onLocalSdpOfferGenerated(String sdp, String id) {
        if (observer != null)
            observer.onLocalSdpOfferGenerated(sdp, id);
    }

    @Override
    public void onLocalSdpAnswerGenerated(String sdp, String id) {
        if (observer != null)
            observer.onLocalSdpAnswerGenerated(sdp, id);
    }

    @Override
    public void onIceCandidate(TKIceCandidate iceCandidate, String id) {
        if (observer != null)
            observer.onIceCandidate(iceCandidate, id);
    }

    @Override
    public void onIceStatusChanged(IceState state, String id) {
        if (observer != null)
            observer.onIceStatusChanged(state, id);

    }

    /**
     * Binds a renderer only when all of these hold: a callback for this connection id exists in
     * renderCallbacks, no renderer is bound yet, and the connection's stream has exactly one entry
     * in b. The stream comes from connection.getMediaStream(), not from the stream parameter. The
     * callback is reused, so the frames go to the view chosen at attach time.
     */
    @Override
    public void onRemoteStreamAdded(MediaStream stream,
                                    TKPeerConnection connection) {
        if (renderCallbacks.containsKey(connection.getConnectionId())
                && connection.getMediaStream().b.size() == 1
                && !peerVideo.containsKey(connection.getConnectionId())) {
            TKVideoRenderer
                    remoteRenderer =
                    new TKVideoRenderer(renderCallbacks.get(connection.getConnectionId()));
            peerVideo.put(connection.getConnectionId(), remoteRenderer);
            connection.getMediaStream().b.get(0).a(remoteRenderer);
        }

    }

    /**
     * Clearing the play flag makes the first frame of any later stream for this id raise
     * onFirstVideoFrame again. The renderer entry in peerVideo stays.
     */
    @Override
    public void onRemoteStreamRemoved(MediaStream stream,
                                      TKPeerConnection connection) {
        if (connection != null)
        {
            synchronized (videoPlaySet) {
                videoPlaySet.remove(connection.getConnectionId());
            }
        }

    }

    private boolean isVideoPlaying(String peerId) {
        synchronized (videoPlaySet) {
            return videoPlaySet.contains(peerId);
        }
    }

    @Override
    public void onPeerConnectionError(String error) {
        if (observer != null)
            observer.onPeerConnectionError(error);

    }

    @Override
    public void onDataChannel(DataChannel dataChannel,
                              TKPeerConnection connection) {
    }

    @Override
    public void onBufferedAmountChange(long previousAmount,
                                       TKPeerConnection connection, DataChannel channel) {
    }

    @Override
    public void onStateChange(TKPeerConnection connection, DataChannel channel) {
    }

    @Override
    public void onMessage(DataChannel.a_2 buffer,
                          TKPeerConnection connection, DataChannel channel) {
    }

    @Override
    public void onAudioVolume(String peerid, int level) {
        if (observer != null)

            observer.onAudioVolume(peerid, level);

    }

    /**
     * The per-connection result goes to the observer without the RtcStats argument. That argument
     * is added into totalRtcStats, which getStats resets on every tick before it requests new
     * stats.
     */
    @Override
    public void onComplete(ArrayList<TKBaseStatsReport> reports, String peerId,
                           HashMap<String, Object> infos, RtcStats rtcStat) {
        if (observer != null)
            observer.onComplete(reports, peerId, infos);
        totalRtcStats.add(rtcStat);
    }

    /**
     * Each buffer refreshes the peer's audio timestamp, and the stream-state timer compares
     * against it. The first buffer for a peer creates the entry. The result is the observer's
     * answer, or false when there is no observer.
     */
    @Override
    public boolean onAudioData(String peerId, byte[] data, int bits_per_sample,
                               int sample_rate, int number_of_channels, int number_of_frames) {
        synchronized (lock) {
            if (audioStates.containsKey(peerId) && audioStates.get(peerId) != null) {
                audioStates.get(peerId).ts = System.currentTimeMillis();
            } else {
                audioStates.put(peerId, new TKStreamState(System.currentTimeMillis()));
            }
        }
        if (observer != null)
            return observer.onAudioData(peerId, data, bits_per_sample, sample_rate, number_of_channels, number_of_frames);
        else
            return false;
    }

    public void onAudioVolume(int level) {
    }


    /**
     * Packs the buffer format into TKAudioInfo and sends the data to the mixer as REMOTE_SOURCE.
     * The data reaches native code only while a mixer exists, that is between
     * mp3RecorderStartRecord and mp3RecorderStopRecord. The format code 1 is the value of
     * TK_SAMPLE_FMT_S16. This method always returns false.
     */
    public boolean onAudioData(byte[] data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames) {
        TKAudioInfo audioinfo = new TKAudioInfo();
        audioinfo.bytes_per_sample = bits_per_sample;
        audioinfo.fromat = 1;
        audioinfo.number_of_channels = number_of_channels;
        audioinfo.number_of_frames = number_of_frames;
        audioinfo.sample_rate=sample_rate;
        // A null buffer is dropped here so that no null array reaches the native mixer.
        if (data !=null ){
            mixerReceiveData(REMOTE_SOURCE, data,
                    audioinfo);
        }
        return false;
    }

    @Override
    public void CameraLost(String cameraname) {
        if (observer != null)
            observer.CameraLost(cameraname);

    }

    @Override
    public void onCapturerStarted() {
        if (observer != null)
            observer.onCapturerStarted();

    }

    @Override
    public void onCapturerStopped() {
        if (observer != null)
            observer.onCapturerStopped();

    }

    @Override
    public boolean onCaptureVideoFrame(VideoRenderer.b videoFrame) {
        if (observer != null)
            return observer.onCaptureVideoFrame(videoFrame);
        else
            return false;
    }

    @Override
    public void onLocalAudioVolume(int volume) {
        if (observer != null)
            observer.onLocalAudioVolume(volume);
    }

    @Override
    public boolean onLocalAudioData(byte[] data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames) {
        if (observer != null)
            return observer.onLocalAudioData(data, bits_per_sample, sample_rate, number_of_channels, number_of_frames);
        else
            return false;
    }

    /**
     * Returns the names that are present in only one of the two arrays.
     */
    private static String[] getSymmetricDifference( String[] currentNames,  String[] oldNames) {
        // Seeds a set from the longer array, then toggles each name of the shorter one: names in
        // both are removed, names only in the shorter are added. Example: current {A,B,C} and old
        // {A,B} give {C}. When the lengths are equal, the set is seeded from oldNames. Duplicates
        // collapse, and the order of the result comes from HashSet iteration, so diff[0] is
        // arbitrary when more than one name differs.
        Set<String> symmetricDifferencesSet = new HashSet<String>(Arrays.asList((currentNames.length > oldNames.length) ? currentNames : oldNames));
        String[] names = (currentNames.length > oldNames.length) ? oldNames : currentNames;
        for (String string : names) {
            boolean isExist = symmetricDifferencesSet.contains(string);
            if (isExist) {
                symmetricDifferencesSet.remove(string);
            } else {
                symmetricDifferencesSet.add(string);
            }
        }
        return symmetricDifferencesSet.toArray(new String[symmetricDifferencesSet.size()]);
    }

    /**
     * Registered in initialize and unregistered in close. Each broadcast compares the current
     * camera names with oldCameraNames, and the last statement refreshes that baseline, so every
     * broadcast is compared with the state after the previous one.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();


            UsbDevice usbDevice = intent.getParcelableExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE);
            String deviceName = usbDevice.getDeviceName();
            int deviceId = usbDevice.getDeviceId();
            int cameras = Camera.getNumberOfCameras();
            if (android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                String[] newCameraNames =  getDeviceNames();
                TKPeerConnection pc = getConnection(localId);

                // Local capture starts from a USB camera only when the local connection and the
                // resource manager exist and the device list goes from empty to non-empty. Capture
                // starts on the first listed name, and the local video track is then passed to a()
                // on the local connection's stream.
                if(pc!=null&&mediaResourceManager!=null){
                    if(oldCameraNames.length==0&&newCameraNames.length>0){
                        startLocalMediaSync(newCameraNames[0]);
                        pc.getMediaStream().a(mediaResourceManager.getLocalVideoTrack());
                    }
                }
                // Only a larger list counts as an attach and only a smaller list as a detach. A
                // swap that keeps the count reports nothing. State 1 is sent for attach and 0 for
                // detach.
                if (newCameraNames.length>oldCameraNames.length) {
                    String[] diff=getSymmetricDifference(newCameraNames, oldCameraNames);
                    if (observer != null&&diff.length>0) {
                        observer.onVideoDeviceStateChanged(diff[0],1);
                    }

                }
            } else if (android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {

                String[] newCameraNames = getDeviceNames();
                if (oldCameraNames.length>newCameraNames.length) {
                    String[] diff=getSymmetricDifference(newCameraNames, oldCameraNames);
                    if (observer != null&&diff.length>0) {
                        observer.onVideoDeviceStateChanged(diff[0],0);
                    }
                }

            }
            oldCameraNames = getDeviceNames();
        }
    };

    /**
     * Creates the timers and starts the executor here, so initialize can post to it right away.
     * The receiver format in config supplies width, height and frame rate (cast to int), and
     * config bandwidths and codec names fill the rest. Video stays enabled, loopback off, hardware
     * codec acceleration on, audio processing on and CPU overuse detection on.
     */
    public TKMediaEngine(TKMediaConfiguration config, Context context,
            Observer observer, int video_codec, boolean isDisableAGC) {
        this.context = context;
        this.observer = observer;
        this.config = config;
        this.isDisableAGC = isDisableAGC;
        this.video_codec = video_codec;
        statsTimer = new Timer();
        streamStateTimer = new Timer();
        executor = new LooperExecutor();
        executor.requestStart();

        peerConnectionParameters = new NBMPeerConnectionParameters(true,
                false, config.getReceiverVideoFormat().width, config
                .getReceiverVideoFormat().heigth,
                (int) config.getReceiverVideoFormat().frameRate,
                config.getVideoBandwidth(), config.getVideoCodec().toString(),
                true, config.getAudioBandwidth(), config.getAudioCodec()
                .toString(), false, true);

    }


    static {
        // Runs when the class is initialised. If the library cannot be loaded,
        // UnsatisfiedLinkError is thrown and no native method below can be used.
        System.loadLibrary("audioMixer");
    }

    private native long nativeMP3RecorderCreate(long mixer);
    private native void nativeMP3RecorderStartRecord(long  mp3Recorder,String filepath);
    private native void nativeMP3RecorderStopRecord(long  mp3Recorder);
    private native void nativeMP3RecorderSetAudioParam(long  mp3Recorder,int sampleRate,int nChannel,int  bitsPerSample);
    private native void nativeMP3RecorderPause(long mp3Recorder,boolean isPause);
    private native void nativeMP3RecorderDestroy(long mp3recorder);
    /**
     * Sample format codes handed to the native recorder through getValue(). The default recording
     * format TK_SAMPLE_FMT_S16 passes 1.
     */
    enum TK_SAMPLEFMT {
        TK_SAMPLE_FMT_NONE(-1),
        TK_SAMPLE_FMT_U8(0),          ///< unsigned 8 bits
        TK_SAMPLE_FMT_S16(1),         ///< signed 16 bits
        TK_SAMPLE_FMT_S32(2),         ///< signed 32 bits
        TK_SAMPLE_FMT_FLT(3),         ///< float
        TK_SAMPLE_FMT_DBL(4),        ///< double

        TK_SAMPLE_FMT_U8P(5),         ///< unsigned 8 bits, planar
        TK_SAMPLE_FMT_S16P(6),        ///< signed 16 bits, planar
        TK_SAMPLE_FMT_S32P(7),        ///< signed 32 bits, planar
        TK_SAMPLE_FMT_FLTP(8),        ///< float, planar
        TK_SAMPLE_FMT_DBLP(9),       ///< double, planar
        TK_SAMPLE_FMT_S64(10),         ///< signed 64 bits
        TK_SAMPLE_FMT_S64P(11),        ///< signed 64 bits, planar

        TK_AV_SAMPLE_FMT_NB(12);
        private final int value;

        private TK_SAMPLEFMT(int v) {
            this.value = v;
        }

        public int getValue() {
            return value;
        }
    }
    private native long nativeMixerCreate();
    private native int nativeMixerAddSource(long mixerhandle,String sourcename);
    private native int nativeMixerRemoveSource(long mixerhandle,String sourcename);
    private native int nativeMixerReceiveData(long mixerhandle,String sourcename,byte[]buffer,TKAudioInfo info);
    private native void nativeMixerDestroy(long mixerhandle);
    /**
     * Does not check for an existing handle. Its only caller, mp3RecorderStartRecord, calls it
     * only while no recorder exists, and stop frees the mixer together with the recorder.
     */
    private void mixerCreate(){
        mixer=nativeMixerCreate();
        nativeMixerAddSource(mixer,MIC_SOURCE);
        nativeMixerAddSource(mixer,REMOTE_SOURCE);

    }
    private void mixerDestroy(){
        if (mixer!=0){
            nativeMixerDestroy(mixer);
            mixer=0;
        }

    }
    /**
     * Public entry for feeding audio. It does nothing when no mixer exists, so callers do not need
     * to know whether recording is active.
     */
    public void mixerReceiveData(String sourcename,byte[]buffer,TKAudioInfo info){
        if (mixer!=0){
            nativeMixerReceiveData(mixer,sourcename,buffer,info);
        }
    }
    /**
     * The recorder is created on top of the mixer handle. If no mixer exists, mp3recorder stays 0
     * and the later recorder calls skip.
     */
    private void mp3RecorderCreate(){
        if (mixer!=0){
            mp3recorder= nativeMP3RecorderCreate(mixer);
        }

    }
    private void mp3RecorderDestroy(){
        if (mp3recorder!=0){
            nativeMP3RecorderDestroy(mp3recorder);
            mp3recorder=0;
        }

    }
    private void mp3RecorderSetAudioParam(int sampleRate,int nChannel,int bitsPerSample){
        if (mp3recorder!=0){
            nativeMP3RecorderSetAudioParam(mp3recorder,sampleRate,nChannel,bitsPerSample);
        }    }
    /**
     * Order matters: mixer with both sources first, then a recorder bound to it, then the format
     * (44100 Hz, 2 channels, code 1), and only then start. A second call while recording is a
     * no-op because mp3recorder is no longer 0.
     */
    public void mp3RecorderStartRecord(String path){
        if (mp3recorder==0){
            mixerCreate();
            mp3RecorderCreate();
            mp3RecorderSetAudioParam(GENERAL_AUDIO_SAMPLE,GENERAL_AUDIO_CHANNEL,GENERAL_AUDIO_FORMAT.getValue());
            nativeMP3RecorderStartRecord(mp3recorder,path);
        }
    }
    /**
     * Stops the native recording, then frees the mixer and the recorder. Both handles end at 0, so
     * the next start rebuilds them from scratch.
     */
    public void mp3RecorderStopRecord(){
        if (mp3recorder!=0)
        {
            nativeMP3RecorderStopRecord(mp3recorder);
            mixerDestroy();
            mp3RecorderDestroy();
        }
    }
    /**
     * Pausing only reaches native code while a recorder exists.
     */
    public void mp3RecorderPause(boolean isPause){
        if (mp3recorder!=0){
            nativeMP3RecorderPause(mp3recorder,isPause);
        }
    }

    /**
     * Default recording format passed by mp3RecorderStartRecord: 44100 Hz, stereo, and signed
     * 16-bit, whose code is 1.
     */
    int GENERAL_AUDIO_SAMPLE = 44100;
    int GENERAL_AUDIO_CHANNEL = 2;
    TK_SAMPLEFMT GENERAL_AUDIO_FORMAT = TK_SAMPLEFMT.TK_SAMPLE_FMT_S16;


    /**
     * Every step runs on the executor, so later tasks from generateOffer or startLocalMedia find
     * the factory and managers ready. observer.onInitialize is called last, after the factory,
     * managers, timers and USB receiver are all in place.
     */
    public void initialize() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                signalingParameters = new SignalingParameters(true,
                        "", null, null);
                createPeerConnectionFactoryInternal(context);
                PCRManager = new PeerConnectionResourceManager(
                        peerConnectionFactory, peerConnectionParameters,
                        executor, localId);
                mediaResourceManager = new MediaResourceManager(
                        peerConnectionParameters, executor,
                        peerConnectionFactory, context, TKMediaEngine.this);
                rootEglBase = l.a();
                initialized = true;

                statsTimer.cancel();
                statsTimer = new Timer();
                streamStateTimer.cancel();
                streamStateTimer = new Timer();
                // Stats ticks every 1000 ms. Stream-state ticks every 600 ms, the same value the
                // freeze threshold in enableVideoStateEvents uses.
                enableStatsEvents(true, 1000);
                enableVideoStateEvents(true, 600);

                 IntentFilter  filterUSB = new IntentFilter();
                 filterUSB.addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED);
                 filterUSB.addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED);
                context.registerReceiver(mUsbReceiver, filterUSB);
                observer.onInitialize();
            }
        });

    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Offer side of negotiation. Each run first rebuilds the media constraints. A connection is
     * created only if none exists for the id, so repeated offers for the same id do nothing.
     */
    private class GenerateOfferTask implements Runnable {
        String connectionId;
        boolean includeLocalMedia;
        boolean hasAudio;
        boolean hasVideo;
        private GenerateOfferTask(String connectionId,
                                  boolean includeLocalMedia, boolean hasAudio, boolean hasVideo) {
            this.connectionId = connectionId;
            this.includeLocalMedia = includeLocalMedia;
            this.hasAudio = hasAudio;
            this.hasVideo = hasVideo;
        }

        @Override
        public void run() {
            if (mediaResourceManager != null) {
                mediaResourceManager.createMediaConstraints();
            }
            TKPeerConnection currentConn = PCRManager != null ? PCRManager
                    .getConnection(connectionId) : null;
            if (null == currentConn && signalingParameters != null
                    && mediaResourceManager != null && null != connectionId) {
                TKPeerConnection connection = PCRManager.createPeerConnection(
                        signalingParameters,
                        mediaResourceManager.getPcConstraints(), connectionId,
                        includeLocalMedia);
                connection.addObserver(TKMediaEngine.this);
                // Ids without the ":tksmall" suffix get the main local tracks in a stream labelled
                // "ARDAMS". Null tracks are skipped, so the stream may carry only audio, only
                // video or nothing.
                if (includeLocalMedia&&!connectionId.endsWith(":tksmall")) {
                    localstream = peerConnectionFactory
                            .b("ARDAMS");
                    if (null != mediaResourceManager.getLocalAudioTrack()) {
                        localstream.a(mediaResourceManager
                                .getLocalAudioTrack());
                    }
                    if (null != mediaResourceManager.getLocalVideoTrack()) {
                        localstream.a(mediaResourceManager
                                .getLocalVideoTrack());

                    }
                    connection.setMediaStream(localstream);
                    connection.getPc().a(localstream);

                } else if (includeLocalMedia&&connectionId.endsWith(":tksmall")) {
                    localsmallstream = peerConnectionFactory
                            .b("small");
                    if (null != mediaResourceManager.getLocalVideoTrackEx()) {
                        localsmallstream.a(mediaResourceManager
                                .getLocalVideoTrackEx());

                    }
                    if (null != mediaResourceManager.getLocalSmallAudioTrack()) {
                        localsmallstream.a(mediaResourceManager
                                .getLocalSmallAudioTrack());
                    }
                    connection.setMediaStream(localsmallstream);
                    connection.getPc().a(localsmallstream);

                }
                // Applies to any id ending in "screen" that contains localId, such as "me:screen"
                // with localId "me", whatever includeLocalMedia says. When includeLocalMedia is
                // also true, the block above runs first and this one after it.
                if (connectionId.endsWith("screen")&&connectionId.contains(localId)) {
                    screenStream=peerConnectionFactory
                            .b("screen");
                    if (null != mediaResourceManager.getScreenVideoTrack()) {
                        screenStream.a(mediaResourceManager
                                .getScreenVideoTrack());

                    }
                    connection.setMediaStream(screenStream);
                    connection.getPc().a(screenStream);

                }
                // The offer is created last, after every stream has been passed to the connection.
                // Its results come back through the observer registered above.
                connection.createOffer(mediaResourceManager
                        .getSdpMediaConstraints());
            }

        }
    }

    public void generateOffer(String connectionId, boolean includeLocalMedia, boolean hasAudio, boolean hasVideo) {
        executor.execute(new GenerateOfferTask(connectionId, includeLocalMedia, hasAudio, hasVideo));
    }

    /**
     * Answer side of negotiation. The connection is created without local media. The remote offer
     * is applied synchronously before createAnswer, so the answer is built against it. An id that
     * already has a connection is ignored.
     */
    private class ProcessOfferTask implements Runnable {
        ab remoteOffer;
        String connectionId;

        private ProcessOfferTask(ab  remoteOffer,
                                 String connectionId) {
            this.remoteOffer = remoteOffer;
            this.connectionId = connectionId;
        }

        @Override
        public void run() {
            TKPeerConnection currentConn = PCRManager != null ? PCRManager
                    .getConnection(connectionId) : null;
            if (null == currentConn && signalingParameters != null) {
                TKPeerConnection connection = PCRManager.createPeerConnection(
                        signalingParameters,
                        mediaResourceManager.getPcConstraints(), connectionId,
                        false);
                connection.addObserver(TKMediaEngine.this);
                connection.setRemoteDescriptionSync(remoteOffer);
                connection.createAnswer(mediaResourceManager
                        .getSdpMediaConstraints());
            }

        }
    }

    public void processOffer( ab remoteOffer, String connectionId) {
        executor.execute(new ProcessOfferTask(remoteOffer, connectionId));
    }

    /**
     * Runs on the calling thread, not on the executor. If called before a queued GenerateOfferTask
     * has created the connection, it finds none and reports an error to the observer instead, so
     * callers must wait until the offer has been generated.
     */
    public void processAnswer( ab remoteAnswer, String connectionId) {
        TKPeerConnection connection = null;
        if (PCRManager != null)
            connection = PCRManager.getConnection(connectionId);
        if (connection != null) {
            connection.setRemoteDescription(remoteAnswer);
        } else {
            observer.onPeerConnectionError("Connection for id " + connectionId
                    + " cannot be found!");
        }
    }


    /**
     * Converts the candidate into a t built from sdpMid, sdpMLineIndex and sdp, then applies it on
     * the calling thread. An unknown id is reported through onPeerConnectionError, not thrown.
     */
    public void addRemoteIceCandidate(TKIceCandidate candidate, String connectionId) {
        t iceCandidate = new t(candidate.sdpMid, candidate.sdpMLineIndex,
                candidate.sdp);
        TKPeerConnection connection = null;
        if (PCRManager != null)
            connection = PCRManager.getConnection(connectionId);
        if (connection != null) {
            connection.addRemoteIceCandidate(iceCandidate);
        } else {
            observer.onPeerConnectionError("Connection for id " + connectionId
                    + " cannot be found!");
        }
    }

    /**
     * Queued on the executor. For the main local id, the local audio and video tracks are passed
     * to b() on localstream before the connection closes, and the field is nulled. The small id
     * does the same with the secondary tracks. Other ids are only closed. An id with no connection
     * is ignored.
     */
    public void closeConnection(final String connectionId) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (PCRManager != null
                        && PCRManager.getConnection(connectionId) != null) {
                    if (connectionId.equals(localId)&&localstream!=null) {
                        localstream.b(mediaResourceManager.getLocalVideoTrack());
                        localstream.b(mediaResourceManager.getLocalAudioTrack());
                        localstream =null;

                        e_2.a( "bigSteamRemoved", "TKMediaEngine", Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                    if (connectionId.equals(localId+":tksmall")&&localsmallstream!=null) {
                        localsmallstream.b(mediaResourceManager.getLocalVideoTrackEx());
                        localsmallstream.b(mediaResourceManager.getLocalSmallAudioTrack());
                        localsmallstream =null;

                        e_2.a( "smallSteamRemoved", "TKMediaEngine", Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                    PCRManager.closeConnection(connectionId);
                }
            }
        });

    }

    /**
     * Returns null before initialize, after close, and for unknown ids.
     */
    public TKPeerConnection getConnection(String connectionId) {
        TKPeerConnection Connection = PCRManager == null ? null
                : PCRManager.getConnection(connectionId);
        return Connection;

    }

    /**
     * Needs initialize to have run and a connection for the id to exist.
     */
    public DataChannel getDataChannel(String Connectionid, String Label) {
        TKPeerConnection Conn = PCRManager.getConnection(Connectionid);
        return Conn.getDataChannel(Label);
    }

    /**
     * Returns null and logs an error when there is no PCRManager or no connection for the id.
     */
    public DataChannel createDataChannel(String connectionId, String label,
            DataChannel.b parameters) {
        DataChannel datachannel = null;
        TKPeerConnection connection = null;
        if (PCRManager != null)
            connection = PCRManager.getConnection(connectionId);
        if (connection != null) {
            datachannel = connection.createDataChannel(label, parameters);
        } else {
            Log.e("TKMediaEngine", "Cannot find connection by id: "
                    + connectionId);
        }
        return datachannel;
    }

    /**
     * Both timers are cancelled first, so no new ticks get scheduled. Ticks already posted run
     * after this task, and getStats returns early once PCRManager is null. All teardown depends on
     * PCRManager being non-null, so a second close does nothing and never unregisters the receiver
     * twice.
     */
    public void close() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                enableStatsEvents(false, 0);
                enableVideoStateEvents(false, 0);
                if (PCRManager != null) {
                    // Recording is stopped before the connections close, so the mixer is freed
                    // while the engine's objects still exist.
                    mp3RecorderStopRecord();
                    PCRManager.closeAllConnections();
                    mediaResourceManager.close();
                    peerConnectionFactory.b();
                    PCRManager = null;
                    mediaResourceManager = null;
                    peerConnectionFactory = null;
                    rootEglBase.h();
                    peerVideo.clear();
                    renderCallbacks.clear();
                    // These resets put fields back to their constructor defaults, so a new
                    // initialize starts from the same state as a fresh engine.
                    localId = "";
                    isFirstVideo = false;
                    isFirstAudio = true;
                    synchronized (videoPlaySet) {
                        videoPlaySet.clear();
                    }
                    videoStates.clear();
                    mySuferView = null;
                    isFront = true;
                    isLocalMediaStart = false;
                    context.unregisterReceiver(mUsbReceiver);
                    mirrorMode = TKVideoMirrorMode.TKVideoMirrorModeAuto;
                    initialized = false;
                    position=MediaResourceManager.NBMCameraPosition.FRONT;
                    // onClose is called only after every field has been reset.
                    observer.onClose();
                }

            }
        });

    }

    /**
     * Closes every connection but keeps the factory, resource managers, timers, USB receiver and
     * localId. New connections can then be created without calling initialize again.
     */
    public void closeAllConnection() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (PCRManager != null) {
                    if(localstream!=null){
                        if(mediaResourceManager.getLocalAudioTrack()!=null){
                            localstream.b(mediaResourceManager.getLocalAudioTrack());
                        }
                        if(mediaResourceManager.getLocalVideoTrack()!=null){
                            localstream.b(mediaResourceManager.getLocalVideoTrack());
                        }
                        localstream=null;
                    }
                    if(localsmallstream!=null){
                        if(mediaResourceManager.getLocalVideoTrackEx()!=null){
                            localsmallstream.b(mediaResourceManager.getLocalVideoTrackEx());
                        }
                        if(mediaResourceManager.getLocalSmallAudioTrack()!=null){
                            localsmallstream.b(mediaResourceManager.getLocalSmallAudioTrack());
                        }
                        localsmallstream=null;
                    }
                    // Before closing, every connection whose stream has entries in b and which has
                    // a renderer in peerVideo gets b(renderer) called on its first entry.
                    for (TKPeerConnection connection : PCRManager.getConnections()
                            ) {

                            if (connection.getMediaStream()!=null&&connection.getMediaStream().b.size()>0&&peerVideo.containsKey(connection.getConnectionId()))
                                connection.getMediaStream().b.get(0).b(peerVideo.get(connection.getConnectionId()));

                    }

                    PCRManager.closeAllConnections();
                    peerVideo.clear();
                    renderCallbacks.clear();
                    isFirstVideo = false;
                    isFirstAudio = true;
                    synchronized (videoPlaySet) {
                        videoPlaySet.clear();
                    }
                    videoStates.clear();
                    mySuferView = null;
                }
            }
        });

    }

    /**
     * Camera path. Creates the local stream with c() of rootEglBase, starts the source, then
     * applies the stored camera position. Returns false before initialize.
     */
    private boolean startLocalMediaSync() {
        if (mediaResourceManager != null) {
            mediaResourceManager.createLocalMediaStream(rootEglBase.c());
            mediaResourceManager.startVideoSource();
            mediaResourceManager.selectCameraPosition(position);
            return true;
        } else
            return false;
    }

    /**
     * USB path. The device is chosen by name, so no front or back position is applied.
     */
    private boolean startLocalMediaSync(String deviceName) {
        if (mediaResourceManager != null) {
            mediaResourceManager.createLocalMediaStream(deviceName);
            mediaResourceManager.startVideoSource();
            return true;
        } else
            return false;
    }
    /**
     * Needs API level 21. The intent from startScreenMedia is passed on unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean startScreenMediaSync(Intent data) {
        if (mediaResourceManager != null) {
            mediaResourceManager.createScreenStream(rootEglBase.c(),data);
            return true;
        } else
            return false;
    }
    private boolean startSmallMediaSync() {
        if (mediaResourceManager != null) {
            mediaResourceManager.createLocalSmallStream();
            return true;
        } else
            return false;
    }

    /**
     * Picks a branch on the calling thread. The first branch builds the constraints and the local
     * stream once, guarded by isLocalMediaStart, and stores the camera names as the USB baseline.
     * The second branch checks again on the executor, so it still works when an earlier initialize
     * finishes first, but it only restarts the source and the camera side and creates no stream.
     * Both branches return true.
     */
    public boolean startLocalMedia() {
        Log.d("TKMediaEngine", "startLocalMedia");

        if (mediaResourceManager != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (mediaResourceManager != null&&!isLocalMediaStart) {
                            mediaResourceManager.createMediaConstraints();
                            startLocalMediaSync();
                        isLocalMediaStart=true;
                        oldCameraNames=mediaResourceManager.getDeviceNames();
                    }
                }
            });

            return true;
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (mediaResourceManager != null&&!isLocalMediaStart) {
                        mediaResourceManager.startVideoSource();
                        mediaResourceManager.selectCameraPosition(position);
                        isLocalMediaStart=true;
                    }
                }
            });
            return true;
        }
    }
    /**
     * Queued only when the resource manager already exists at call time. The return value says
     * whether the task was queued.
     */
    public boolean startLocalSmallMedia() {
        Log.d("TKMediaEngine", "startLocalMedia");

        if (mediaResourceManager != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (mediaResourceManager != null) {

                        startSmallMediaSync();

                    }
                }
            });

            return true;
        } else {
            return false;
        }
    }
    /**
     * Same contract as startLocalSmallMedia. The constraints are rebuilt before the screen stream
     * is created.
     */
    public boolean startScreenMedia(final Intent data) {
        Log.d("TKMediaEngine", "startLocalMedia");
        if (mediaResourceManager != null) {
            executor.execute(new Runnable() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void run() {
                    if (mediaResourceManager != null) {
                        mediaResourceManager.createMediaConstraints();
                        startScreenMediaSync(data);
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set by the startLocalMedia tasks on the executor. stopLocalMedia clears it on the calling
     * thread, and close clears it too.
     */
    private boolean isLocalMediaStart=false;
    /**
     * Runs directly on the calling thread. Clearing the flag lets the next startLocalMedia build
     * the local stream again.
     */
    public void stopLocalMedia() {
        Log.d("TKMediaEngine", "stopLocalMedia");
        if (mediaResourceManager != null) {
            mediaResourceManager.stopVideoSource();
            isLocalMediaStart = false;
        }
    }
    public void stopLocalSmallMedia() {
        if (mediaResourceManager != null ) {
            mediaResourceManager.stopVideoSourceEx();
        }
    }
    public void stopScreenMedia() {
        Log.d("TKMediaEngine", "stopLocalMedia");
        if (mediaResourceManager != null) {
            mediaResourceManager.stopScreenVideoSource();
        }
    }
    public void stopLocalAudioTrack(){
        if (mediaResourceManager!=null){
            mediaResourceManager.stopLocalAudioTrack();
        }
    }

    /**
     * The view is cast to SurfaceViewRenderer, and any other type throws ClassCastException. The
     * scaling type is set on the calling thread and everything else runs on the executor. The task
     * first releases older bindings that involve this peer or this view, then binds a new
     * renderer, so one view ends up fed by at most one peer. It needs initialize, because
     * PCRManager and mediaResourceManager are used without null checks.
     */
    public void attachRendererToPeer(Object view, final String peer, x.c scalingType, final int type) {
        final SurfaceViewRenderer
                rendererview =
                (SurfaceViewRenderer) view;
        rendererview.setScalingType(scalingType);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                VideoDataCallback
                        callback =
                        new VideoDataCallback(rendererview, peer, type);

                // If the peer already has a renderer, each connection in peerVideo that has a
                // stream with entries in b gets b(curRenderer) on its first entry. The peer's
                // entries are dropped when the old callback draws into a different view.
                TKVideoRenderer curRenderer = peerVideo.get(peer);
                for (String id : peerVideo.keySet()) {
                    if (curRenderer != null && PCRManager.getConnection(id) != null && PCRManager.getConnection(id).getMediaStream() != null) {
                        if (peerVideo.containsKey(peer) && PCRManager.getConnection(id).getMediaStream().b.size() != 0) {
                            PCRManager.getConnection(id).getMediaStream().b.get(0).b(curRenderer);
                            if (peerVideo.containsValue(curRenderer) && (null != rendererview) && peerVideo.get(peer).getCallbacks() != null && ((VideoDataCallback)peerVideo.get(peer).getCallbacks()).getsView()!= rendererview) {
                                peerVideo.remove(curRenderer);
                            }
                            if (renderCallbacks.containsKey(peer) && (null != rendererview) && peerVideo.get(peer).getCallbacks() != null && ((VideoDataCallback)peerVideo.get(peer).getCallbacks()).getsView()!= rendererview) {
                                renderCallbacks.remove(peer);
                            }

                        }
                    }

                }
                // Any other peer whose callback draws into this same view gets b() called with its
                // renderer on its connection's first b entry, and its entry is dropped.
                for (String id : peerVideo.keySet()) {
                    if (null != rendererview && peerVideo.get(id).getCallbacks() != null
                            && ((VideoDataCallback)peerVideo.get(id).getCallbacks()).getsView()== rendererview) {

                        if (PCRManager.getConnection(id) != null && PCRManager.getConnection(id).getMediaStream() != null && PCRManager.getConnection(id).getMediaStream().b.size() > 0) {
                            PCRManager.getConnection(id).getMediaStream().b.get(0).b(peerVideo.get(id));
                        }
                        // The local peer's entry is left to the block below, which unbinds it
                        // from the local video track before removing it.
                        if (!id.equals(localId) && peerVideo.containsValue(peerVideo.get(id))) {
                            peerVideo.remove(id);
                        }
                    }

                }
                // If the local preview draws into this view, its renderer is passed to b() on the
                // local video track and its entry is dropped, before the view is bound again
                // below.
                if (peerVideo.get(localId) != null&& (null != rendererview) && peerVideo.get(localId).getCallbacks() != null && ((VideoDataCallback)peerVideo.get(localId).getCallbacks()).getsView()== rendererview) {
                    mediaResourceManager.getLocalVideoTrack()
                            .b(peerVideo.get(localId));
                    if (peerVideo.containsValue(peerVideo.get(localId))) {
                        peerVideo.remove(localId);
                    }
                }
                // An empty peer id is treated as the local id. The local branch binds only when a
                // local video track and a view exist. The peer is marked as playing first, so
                // renderFrame does not treat the preview's first frame as new.
                if (peer.equals(localId) || TextUtils.isEmpty(peer)) {
                    if (mediaResourceManager.getLocalVideoTrack() != null) {
                        if (rendererview != null) {
                            mySuferView=rendererview;
                            isFirstVideo = true;
                            synchronized (videoPlaySet) {
                                if (!videoPlaySet.contains(peer))
                                    videoPlaySet.add(peer);
                            }
                            if (rendererview != null) {
                                // Auto mirrors only the front camera, Enable always mirrors, and
                                // Disabled never does.
                                switch (mirrorMode) {
                                    case TKVideoMirrorModeAuto://默认
                                        rendererview.setMirror(isFront);
                                        break;
                                    case TKVideoMirrorModeEnable://打开镜像
                                        rendererview.setMirror(true);
                                        break;
                                    case TKVideoMirrorModeDisabled://关闭镜像
                                        rendererview.setMirror(false);
                                        break;
                                }
                            }

                            callback.setLocal(true);
                            renderCallbacks.put(peer, callback);
                            TKVideoRenderer
                                    remoteRenderer =
                                    new TKVideoRenderer(callback);
                            mediaResourceManager.getLocalVideoTrack().a(true);
                            mediaResourceManager.getLocalVideoTrack()
                                    .a(remoteRenderer);
                            peerVideo.put(peer, remoteRenderer);

                        }
                    }
                } else {
                    // A remote renderer is bound only when the peer's stream has exactly one entry
                    // in b. Otherwise nothing is registered, not even in renderCallbacks, and the
                    // attach has to be repeated once the stream exists.
                    if (PCRManager.getConnection(peer) != null && PCRManager.getConnection(peer).getMediaStream() != null && PCRManager.getConnection(peer).getMediaStream().b.size() == 1) {

                        renderCallbacks.put(peer, callback);
                        TKVideoRenderer
                                remoteRenderer =
                                new TKVideoRenderer(callback);
                        PCRManager.getConnection(peer).getMediaStream().b.get(0)
                                .a(true);
                        PCRManager.getConnection(peer).getMediaStream().b.get(0)
                                .a(remoteRenderer);
                        peerVideo.put(peer,
                                remoteRenderer);
                        Log.d("TKMediaEngine", "Attached.");
                    }

                }
                // Calls reSet on the peer's connection after every attach attempt, whichever
                // branch ran.
                if (PCRManager.getConnection(peer) != null) {
                    PCRManager.getConnection(peer).reSet();
                }
            }
        });


    }

    /**
     * Clears the peer's video timestamp, callback and play flag first, so freeze detection and
     * first-frame reporting start over for the next attach. The final removal from peerVideo runs
     * even when no connection exists. Needs initialize, because PCRManager is used without a null
     * check.
     */
    public void detachRendererFromPeer(final String peer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoStates.containsKey(peer)) {
                    videoStates.remove(peer);
                }
                renderCallbacks.remove(peer);
                synchronized (videoPlaySet) {
                    videoPlaySet.remove(peer);
                }
                if (PCRManager.getConnection(peer) != null || (peer.equals(localId) || TextUtils.isEmpty(peer))) {
                    TKVideoRenderer curRenderer = peerVideo.get(peer);
                    // Remote path: only a stream with exactly one entry in b is handled.
                    // curRenderer is passed to b() on the first b entry of each connection in
                    // peerVideo that has one.
                    if (!peer.equals(localId) && !TextUtils.isEmpty(peer)) {
                        if (PCRManager.getConnection(peer) != null && PCRManager.getConnection(peer).getMediaStream() != null && PCRManager.getConnection(peer).getMediaStream().b.size() == 1) {
                            if (curRenderer != null) {
                                for (String id : peerVideo.keySet()) {
                                    if (PCRManager.getConnection(id) != null && PCRManager.getConnection(id).getMediaStream() != null && PCRManager.getConnection(id).getMediaStream().b.size() > 0) {
                                        PCRManager.getConnection(id).getMediaStream().b.get(0).b(curRenderer);
                                        peerVideo.remove(curRenderer);

                                    }

                                }
                            }
                        }
                    } else {
                        // Local or empty id: the renderer is passed to b() on the local video
                        // track, and the preview flag and view are cleared.
                        if (mediaResourceManager.getLocalVideoTrack() != null)
                            mediaResourceManager.getLocalVideoTrack().b(curRenderer);
                        isFirstVideo = false;
                        mySuferView = null;
                    }
                    if (PCRManager.getConnection(peer) != null) {
                        PCRManager.getConnection(peer).reSet();
                    }
                }
                peerVideo.remove(peer);
            }
        });


    }

    /**
     * Copies peerid's callback, so the copy keeps the same view and type, points it at
     * rePlacePeerId, and binds it to the first b entry of that peer's stream. The renderer for
     * peerid stays registered. Clearing rePlacePeerId from the play set makes its next frame count
     * as first. Nothing happens when peerid has no renderer or the replacement has no stream
     * entry.
     */
    public void switchRender(final String peerid, final String rePlacePeerId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerVideo.containsKey(peerid)) {
                    synchronized (videoPlaySet) {
                        videoPlaySet.remove(rePlacePeerId);
                    }
                    TKVideoRenderer curRenderer = peerVideo.get(peerid);
                    try {
                        VideoDataCallback callback = (VideoDataCallback)((VideoDataCallback) curRenderer.getCallbacks()).clone();
                        callback.setPeerId(rePlacePeerId);
                        TKVideoRenderer
                                newRenderer =
                                new TKVideoRenderer(callback);
                        if (PCRManager.getConnection(rePlacePeerId) != null && PCRManager.getConnection(rePlacePeerId).getMediaStream() != null && PCRManager.getConnection(rePlacePeerId).getMediaStream().b.size() > 0) {
                            PCRManager.getConnection(rePlacePeerId).getMediaStream().b.get(0).a(newRenderer);
                            peerVideo.put(rePlacePeerId, newRenderer);
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The map entries are removed only when the peer's stream has an entry in b to pass the
     * renderer to. Otherwise both entries stay.
     */
    public void removeRender(final String peerid) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerVideo.containsKey(peerid)) {
                    TKVideoRenderer curRenderer = peerVideo.get(peerid);
                    if (PCRManager.getConnection(peerid) != null && PCRManager.getConnection(peerid).getMediaStream() != null && PCRManager.getConnection(peerid).getMediaStream().b.size() > 0) {
                        PCRManager.getConnection(peerid).getMediaStream().b.get(0).b(curRenderer);
                        peerVideo.remove(peerid);
                        renderCallbacks.remove(peerid);
                    }

                }
            }
        });

    }

   /**
    * Frame sink for one view. It is an inner class, so it reads and updates the engine's
    * videoStates, videoPlaySet, observer and localId. isLocal suppresses observer events for the
    * local preview.
    */
   public   class VideoDataCallback implements  Cloneable,VideoRenderer.a_2 {
        boolean isFirst = true;
        boolean isLocal = false;

        private SurfaceViewRenderer sView;

        public SurfaceViewRenderer getsView() {
            return sView;
        }

        private String peerId;
        private int type;
        public VideoDataCallback(SurfaceViewRenderer sView, String peerId, int type) {
            this.sView = sView;
            this.peerId = peerId;
            this.type = type;
        }

        public void setPeerId(String peerId) {
            this.peerId = peerId;
        }

        public void setLocal(boolean isLocal) {
            this.isLocal = isLocal;
        }

        /**
         * For each frame, in this order: refresh the peer's video timestamp for freeze detection,
         * decide first-frame status from the play set, notify the observer, then draw into the
         * view. The view is drawn whatever the observer does.
         */
        public void renderFrame(VideoRenderer.b videoFrame) {

            if (videoStates.containsKey(peerId) && videoStates.get(peerId) != null) {
                videoStates.get(peerId).ts = System.currentTimeMillis();
            } else {
                videoStates.put(peerId, new TKStreamState(System.currentTimeMillis()));
            }
            // The first frame after the id is cleared from the set adds it again and counts as
            // first. Every later frame finds the id and does not count.
            synchronized (videoPlaySet) {
                if (videoPlaySet.contains(peerId)) {
                    isFirst = false;
                } else {
                    videoPlaySet.add(peerId);
                    isFirst = true;
                }
            }

            // Observer events are skipped for local callbacks and for any id that contains
            // localId. With localId "u1", frames for "u1:screen" raise no events. Fields a and b
            // of the frame fill the width and height arguments.
            if (isFirst && observer != null && !peerId.contains(localId) && !isLocal)
                observer.onFirstVideoFrame(peerId, type, videoFrame.a, videoFrame.b);

            // The id was just put into the set above, so this check fails only if a detach, switch
            // or stream removal clears it in between.
            if (observer != null && isVideoPlaying(peerId) && !peerId.contains(localId) && !isLocal) {
                TKVideoFrame tkVideoFrame = new TKVideoFrame(videoFrame.a, videoFrame.b, videoFrame.c, videoFrame.d, videoFrame.h);
                observer.onRenderVideoFrame(tkVideoFrame, peerId, type);
            }
            sView.a(videoFrame);

        }

        /**
         * Object.clone makes a shallow copy that shares sView. switchRender then changes the peer
         * id on the copy only.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {

            return super.clone();
        }
    }



    /**
     * Runs on the calling thread. It updates isFront and position, which later starts of local
     * media read, applies the mirror mode again to any attached preview, and then switches the
     * camera. Needs initialize, because mediaResourceManager is used without a null check.
     */
    public void selectCameraPosition(boolean isfront) {
        isFront = isfront;
        position =  isfront ? MediaResourceManager.NBMCameraPosition.FRONT
                : MediaResourceManager.NBMCameraPosition.BACK;
        if (null != mySuferView) {
            switch (mirrorMode) {
                case TKVideoMirrorModeAuto://默认
                    mySuferView.setMirror(isfront);
                    break;
                case TKVideoMirrorModeEnable://打开镜像
                    mySuferView.setMirror(true);
                    break;
                case TKVideoMirrorModeDisabled://关闭镜像
                    mySuferView.setMirror(false);
                    break;
            }
        }

        mediaResourceManager.selectCameraPosition(position);
    }
    /**
     * Camera side applied by startLocalMediaSync and by the restart branch of startLocalMedia.
     * close sets it back to FRONT.
     */
    MediaResourceManager.NBMCameraPosition position = MediaResourceManager.NBMCameraPosition.FRONT;
    public void switchCameraByName(String cameraname){

        mediaResourceManager.switchCamera(cameraname);
    }

    public boolean hasCameraPosition(MediaResourceManager.NBMCameraPosition position) {
        return mediaResourceManager.hasCameraPosition(position);
    }

    public boolean localVideoEnabled() {
        return mediaResourceManager.getLocalVideoEnabled();
    }

    /**
     * Queued on the executor and does nothing when there is no local video track. When a local
     * connection with a stream exists, enabling passes the track to a() on the stream, and
     * disabling passes it to b() only while the stream's b list has entries. a(enable) on the
     * track itself runs whether or not the connection exists.
     */
    public void enableLocalVideo(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != mediaResourceManager.getLocalVideoTrack()) {
                    if (PCRManager.getConnection(localId) != null && PCRManager.getConnection(localId).getMediaStream() != null) {
                        if (enable) {
                            PCRManager.getConnection(localId).getMediaStream().a(mediaResourceManager.getLocalVideoTrack());
                        } else {
                            if (PCRManager.getConnection(localId).getMediaStream().b.size() > 0) {
                                PCRManager.getConnection(localId).getMediaStream().b(mediaResourceManager.getLocalVideoTrack());
                            }
                        }
                    }

                    mediaResourceManager.getLocalVideoTrack().a(enable);
                }

            }
        });


    }
    /**
     * Same steps as enableLocalVideo, applied to the secondary video track and the connection with
     * id localId plus ":tksmall".
     */
    public void enableLocalSmallVideo(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String kRemLiveStream = localId+":tksmall";
                if (null != mediaResourceManager.getLocalVideoTrackEx()) {
                    if (PCRManager.getConnection(kRemLiveStream) != null && PCRManager.getConnection(kRemLiveStream).getMediaStream() != null) {
                        if (enable) {
                            PCRManager.getConnection(kRemLiveStream).getMediaStream().a(mediaResourceManager.getLocalVideoTrackEx());
                        } else {
                            if (PCRManager.getConnection(kRemLiveStream).getMediaStream().b.size() > 0) {
                                PCRManager.getConnection(kRemLiveStream).getMediaStream().b(mediaResourceManager.getLocalVideoTrackEx());
                            }
                        }
                    }

                    mediaResourceManager.getLocalVideoTrackEx().a(enable);
                }

            }
        });


    }
    public boolean localAudioEnabled() {
        return mediaResourceManager.getLocalAudioEnabled();
    }

    /**
     * Same pattern as enableLocalVideo for the local audio track, except that the stream's a list
     * is checked before b() is called. The enabled state is then stored through the resource
     * manager.
     */
    public void enableLocalAudio(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mediaResourceManager != null && null != mediaResourceManager.getLocalAudioTrack()) {
                    if (PCRManager.getConnection(localId) != null && PCRManager.getConnection(localId).getMediaStream() != null) {
                        if (enable) {
                            PCRManager.getConnection(localId).getMediaStream().a(mediaResourceManager.getLocalAudioTrack());
                        } else {
                            if (PCRManager.getConnection(localId).getMediaStream().a.size() > 0) {
                                PCRManager.getConnection(localId).getMediaStream().b(mediaResourceManager.getLocalAudioTrack());
                            }
                        }
                    }


                    mediaResourceManager.setLocalAudioEnabled(enable);
                }
            }
        });


    }
    /**
     * Audio counterpart for the ":tksmall" connection, using the secondary audio track.
     */
    public void enableLocalSmallAudio(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String kRemLiveStream = localId+":tksmall";
                if (mediaResourceManager != null && null != mediaResourceManager.getLocalSmallAudioTrack()) {
                    if (PCRManager.getConnection(kRemLiveStream) != null && PCRManager.getConnection(kRemLiveStream).getMediaStream() != null) {
                        if (enable) {
                            PCRManager.getConnection(kRemLiveStream).getMediaStream().a(mediaResourceManager.getLocalSmallAudioTrack());
                        } else {
                            if (PCRManager.getConnection(kRemLiveStream).getMediaStream().a.size() > 0) {
                                PCRManager.getConnection(kRemLiveStream).getMediaStream().b(mediaResourceManager.getLocalSmallAudioTrack());
                            }
                        }
                    }


                    mediaResourceManager.setLocalSmallAudioTrack(enable);
                }
            }
        });


    }

    /**
     * Does nothing before initialize or after close.
     */
    public void setRemoteAudioVolume(String peerid, double volume) {

        if (PCRManager != null) {
            PCRManager.setRemoteStreamAudioVolume(peerid, volume);
        }

    }

    public void setEnableRemoteStreamAudio(String peerid, boolean isEnable) {
        if (PCRManager != null) {
            PCRManager.setEnableRemoteStreamAudio(peerid, isEnable);
        }

    }

    /**
     * Counts cameras through the legacy Camera API and does not check any permission.
     * audioAuthorized below always returns true.
     */
    public boolean videoAuthorized() {

        return Camera.getNumberOfCameras() > 0;

    }

    public boolean audioAuthorized() {
        return true;
    }

    /**
     * Builds the field trial string: automatic resize always, VP9 support when video is on and the
     * codec string equals VP9, and the AGC-disabled trial when requested. With VP9 and AGC
     * disabled the result is the resize, VP9 and AGC trials joined in that order. Field trials and
     * Android globals are set up before the factory is constructed, and the engine is then passed
     * to a() on the factory.
     */
    private void createPeerConnectionFactoryInternal(Context context) {
        Log.d(TAG, "Create peer connection peerConnectionFactory. Use video: "
                + peerConnectionParameters.videoCallEnabled);
        String field_trials = FIELD_TRIAL_AUTOMATIC_RESIZE;
        if (peerConnectionParameters.videoCallEnabled
                && peerConnectionParameters.videoCodec != null
                && peerConnectionParameters.videoCodec
                .equals(TKMediaConfiguration.NBMVideoCodec.VP9.toString())) {
            field_trials += FIELD_TRIAL_VP9;
        }
        if (isDisableAGC) {
            String ACG_DISABLED = "WebRTC-UseAGC/Disabled/";
            field_trials += ACG_DISABLED;
        }
        Logging.a(Logging.b.LS_WARNING);
        PeerConnectionFactory.initializeFieldTrials(field_trials);
        if (video_codec == 0) {
            v.a();
            u.a();
        }
        PeerConnectionFactory.initializeAndroidGlobals(context, true);
        peerConnectionFactory = new PeerConnectionFactory(null);
        peerConnectionFactory.a(TKMediaEngine.this);
        Log.d(TAG, "Peer connection peerConnectionFactory created.");
    }

    /**
     * One object that is reused on every tick. getStats resets it, onComplete adds to it, and
     * onSendNetState receives the same reference each time.
     */
    private RtcStats totalRtcStats = new RtcStats();

    /**
     * Runs on the executor from the stats timer and returns at once when there are no connections.
     * Each connection first gets AVStatePackaged. The main local id then uses the local audio and
     * video tracks, localId plus ":screen" uses the screen track, and any other id uses the first
     * entries of its own stream's a and b lists. Each is passed with the connection to a() on its
     * pc.
     */
    private void getStats() {
        if (PCRManager == null || PCRManager.getConnections().size() == 0) {
            return;
        }
        totalRtcStats.reSet();
        for (TKPeerConnection connection : PCRManager.getConnections()) {
            connection.AVStatePackaged();
            if (connection.getConnectionId().equals(localId)) {
                if (null != connection.getMediaStream()
                        && null != connection.getMediaStream().a
                        && connection.getMediaStream().a.size() > 0) {

                    connection.getPc().a(connection,
                            mediaResourceManager.getLocalAudioTrack());
                }

                if (null != connection.getMediaStream()
                        && null != connection.getMediaStream().b
                        && connection.getMediaStream().b.size() > 0) {

                    connection.getPc().a(connection,
                            mediaResourceManager.getLocalVideoTrack());
                }
            } else if (connection.getConnectionId().equals(localId + ":screen")) {

                if (null != connection.getMediaStream()
                        && null != connection.getMediaStream().b
                        && connection.getMediaStream().b.size() > 0) {

                    connection.getPc().a(connection,
                            mediaResourceManager.getScreenVideoTrack());
                }
            } else {
                if (PCRManager.getConnection(connection.getConnectionId()) != null) {

                    if (null != connection.getMediaStream()
                            && null != connection.getMediaStream().a
                            && connection.getMediaStream().a.size() > 0) {

                        connection.getPc()
                                .a(connection,
                                        connection.getMediaStream().a.get(0));
                    }
                    if (null != connection.getMediaStream()
                            && null != connection.getMediaStream().b
                            && connection.getMediaStream().b.size() > 0) {

                        connection.getPc()
                                .a(connection,
                                        connection.getMediaStream().b.get(0));
                    }

                }

            }

        }
        // Reports the running total right after requesting new stats. It holds whatever onComplete
        // has added since the reset.
        if (observer != null) {
            observer.onSendNetState(totalRtcStats);
        }
    }

    /**
     * The TimerTask runs on the timer thread and only posts getStats to the executor, so stats
     * never run at the same time as other engine tasks. A cancelled timer throws
     * IllegalStateException when asked to schedule, which is caught and logged here. Disabling
     * cancels the timer for good.
     */
    private void enableStatsEvents(boolean enable, int periodMs) {
        if (enable) {
            try {
                statsTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                getStats();
                            }
                        });
                    }
                }, 0, periodMs);
            } catch (Exception e) {
                Log.e("TKMediaEngine", "Can not schedule statistics timer", e);
            }
        } else {
            statsTimer.cancel();
        }
    }

    /**
     * Every tick compares each entry's age with a fixed 600 ms, whatever periodMs is. Example:
     * last frame at 1000 and tick at 1700 give 700, so FROZEN is reported, and it is reported
     * again on every tick while the gap stays at 600 or more. A frame at 1750 and a tick at 2300
     * give 550 with isBroken set, so RESUME is reported once. Peers that never delivered anything
     * have no entry and are never reported.
     */
    private void enableVideoStateEvents(boolean enable, int periodMs) {
        if (enable) {
            try {
                streamStateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                for (String key : videoStates.keySet()) {
                                    if (System.currentTimeMillis()
                                            - videoStates.get(key).ts >= 600) {
                                        videoStates.get(key).isBroken = true;

                                        if (observer != null)
                                            observer.onVideoStateChange(key,
                                                    TK_VIDEO_STATE.TK_VIDEO_STATE_FROZEN);

                                    } else if (System.currentTimeMillis()
                                            - videoStates.get(key).ts < 600
                                            && videoStates.get(key).isBroken) {
                                        videoStates.get(key).isBroken = false;
                                        if (observer != null)
                                            observer.onVideoStateChange(key,
                                                    TK_VIDEO_STATE.TK_VIDEO_STATE_RESUME);
                                    }
                                }
                                for (String key : audioStates.keySet()) {
                                    if (System.currentTimeMillis()
                                            - audioStates.get(key).ts >= 600) {
                                        audioStates.get(key).isBroken = true;

                                        if (observer != null)
                                            observer.onAudioStateChange(key,
                                                    TK_AUDIO_STATE.TK_AUDIO_STATE_FROZEN);

                                    } else if (System.currentTimeMillis()
                                            - audioStates.get(key).ts < 600
                                            && audioStates.get(key).isBroken) {
                                        audioStates.get(key).isBroken = false;
                                        if (observer != null)
                                            observer.onAudioStateChange(key,
                                                    TK_AUDIO_STATE.TK_AUDIO_STATE_RESUME);
                                    }
                                }
                            }
                        });
                    }
                }, 0, periodMs);
            } catch (Exception e) {
                Log.e("TKMediaEngine", "Can not schedule videostate timer", e);
            }
        } else {
            streamStateTimer.cancel();
        }
    }

    /**
     * Returns an empty array before initialize or after close. The USB receiver relies on this to
     * compare lists safely.
     */
    public String[] getDeviceNames() {
        if (mediaResourceManager != null) {
            return mediaResourceManager.getDeviceNames();
        }
        return new String[0];
    }
    public void setVideoProfile(int w,int h,int fps){
        if (mediaResourceManager!=null){
            mediaResourceManager.setVideoProfile(w,h,fps);
        }
    }
    public void setSmallVideoProfile(int w,int h,int fps){
        if (mediaResourceManager!=null){
            mediaResourceManager.setSmallVideoProfile(w,h,fps);
        }
    }
    /**
     * Returns an empty name when there is no resource manager.
     */
    public String getCurrentCameraName(){
        if (mediaResourceManager!=null){
            return mediaResourceManager.getCurrentCameraName();
        }
        return  "";
    }
    /**
     * Only drops the peer's audio timestamp, which stops freeze reports for that id until its
     * audio arrives again and creates a new entry. Playback itself is not changed here.
     */
    public void muteAudio(final String peerId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (audioStates.containsKey(peerId)) {
                    audioStates.remove(peerId);
                }
            }
        });

    }

    /**
     * Immutable settings built once in the constructor. createPeerConnectionFactoryInternal reads
     * videoCallEnabled and videoCodec, and the whole object goes to both resource managers.
     */
    public static class NBMPeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoStartBitrate;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean cpuOveruseDetection;

        public NBMPeerConnectionParameters(boolean videoCallEnabled,
                                           boolean loopback, int videoWidth, int videoHeight,
                                           int videoFps, int videoStartBitrate, String videoCodec,
                                           boolean videoCodecHwAcceleration, int audioStartBitrate,
                                           String audioCodec, boolean noAudioProcessing,
                                           boolean cpuOveruseDetection) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoStartBitrate = videoStartBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.cpuOveruseDetection = cpuOveruseDetection;
        }
    }

    /**
     * Immutable. initialize builds one with initiator true and no offer or candidate list, and
     * every connection the engine creates uses that same instance.
     */
    public static class SignalingParameters {
        public final boolean initiator;
        public final String clientId;
        public final ab offerSdp;
        public final List<t> iceCandidates;

        public SignalingParameters(boolean initiator, String clientId,
                                   ab offerSdp, List<t> iceCandidates) {
            this.initiator = initiator;
            this.clientId = clientId;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    /**
     * Single listener fixed at construction. Calls made from executor tasks arrive on the executor
     * thread. Forwarded callbacks arrive on whatever thread called into the engine. onInitialize
     * is called with no null check, so the observer must not be null.
     */
    public interface Observer {
        void onInitialize();

        void onClose();

        void onLocalSdpOfferGenerated(String sdp, String connectionId);

        void onLocalSdpAnswerGenerated(String sdp, String connectionId);

        void onIceCandidate(TKIceCandidate candidate, String connectionId);

        void onIceStatusChanged(IceState state, String connectionId);

        void onPeerConnectionError(String error);

        /**
         * The argument is the shared totalRtcStats, which is reset on the next tick. Reading it
         * later shows the values of a later tick.
         */
        void onSendNetState(RtcStats rtcStats);

        void onAudioVolume(String peerId, int volume);

        void CameraLost(String cameraname);

        void onComplete(ArrayList<TKBaseStatsReport> tklocalReports, String peerId, HashMap<String,Object> stats);

        void onAudioStateChange(String peerId, TK_AUDIO_STATE state);

        void onVideoStateChange(String peerId, TK_VIDEO_STATE state);

        void onCapturerStarted();

        void onCapturerStopped();

        boolean onCaptureVideoFrame(VideoRenderer.b videoFrame);

        void onLocalAudioVolume(int volume);

        boolean onLocalAudioData(byte[] data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames);

        boolean onAudioData(String peerId, byte[] data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames);

        boolean onRenderVideoFrame(TKVideoFrame videoFrame, String peerid, int streamtype);

        void onFirstVideoFrame(String peerId, int streamtype, int width, int height);

        /**
         * The USB receiver passes 1 for an attached camera and 0 for a detached one.
         */
        void onVideoDeviceStateChanged(String deviceName, int state);
    }

}
