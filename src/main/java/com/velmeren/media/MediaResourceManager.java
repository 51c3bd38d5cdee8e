/*
 * Builds and owns the local media for a WebRTC session: one camera track with its capturer, a
 * small video track and a second audio track, a screen-share track, and the main audio track, all
 * made through one PeerConnectionFactory. The constructor picks a camera enumerator and counts its
 * devices. createMediaConstraints must run next, because both create methods pass its
 * audioConstraints to the factory. Camera frames flow from the capturer through the main
 * VideoSource callback, which hands each frame to the FrameCallback and copies it into the small
 * source when one exists. Start, stop, toggle and switch requests are queued on the
 * LooperExecutor, while create and close run on the caller's thread; the small source is guarded
 * by a lock on this object because frames and stop requests reach it from different threads.
 */
package com.velmeren.media;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.projection.MediaProjection;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;

import com.velmeren.utils.LooperExecutor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.tkwebrtc.AudioTrack;
import org.tkwebrtc.Camera2Enumerator;
import org.tkwebrtc.PeerConnectionFactory;
import org.tkwebrtc.VideoRenderer;
import org.tkwebrtc.VideoSource;
import org.tkwebrtc.VideoSourceEx;
import org.tkwebrtc.VideoTrack;
import org.tkwebrtc.a_2;
import org.tkwebrtc.af;
import org.tkwebrtc.ah;
import org.tkwebrtc.c;
import org.tkwebrtc.i;
import org.tkwebrtc.k;
import org.tkwebrtc.l;
import org.tkwebrtc.w;
import org.tkwebrtc.z;

import thirdpatry.a.a.e_2;

public final class MediaResourceManager {
    private static final String TAG = MediaResourceManager.class.getSimpleName();
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String VIDEO_SMALL_TRACK_ID = "ARDAMSv0small";
    private static final String AUDIO_SMALL_TRACK_ID = "ARDAMSa0small";
    private static final int HD_VIDEO_WIDTH = 1280;
    private static final int HD_VIDEO_HEIGHT = 720;
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 1280;
    private static final int MAX_VIDEO_FPS = 30;
    private static final String MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth";
    private static final String MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth";
    private static final String MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight";
    private static final String MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight";
    private static final String MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate";
    private static final String MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate";
    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    private static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    private static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    private static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
    private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    /**
     * Supplies the camera width, height and fps used at source creation and on restart, plus the
     * loopback, noAudioProcessing and videoCallEnabled flags read during setup.
     */
    private TKMediaEngine.NBMPeerConnectionParameters peerConnectionParameters;
    /**
     * Every Runnable queued here runs on this executor, so those bodies run in submission order
     * with respect to each other.
     */
    private LooperExecutor executor;
    private PeerConnectionFactory factory;
    /**
     * Camera capturer from canOpenCamera, or null when no camera is open or opening failed; the
     * create methods return early while it is null, and the switch methods refuse to act.
     */
    private ah videoCapturer;
    private i enumerator;
    private String currentCameraName;
    /**
     * Set to true in the constructor and never changed in this class, so getVideoEnabled always
     * returns true here.
     */
    private boolean renderVideo;
    private boolean enableLocalVideo;
    private boolean enableLocalAudio;
    /**
     * Copied from the parameters and forced to false by createMediaConstraints when
     * numberOfCameras is 0, which turns the whole video path off.
     */
    private boolean videoCallEnabled;
    private VideoTrack localVideoTrack;
    private VideoTrack localVideoTrackEx;
    private VideoTrack screenVideoTrack;
    private AudioTrack localAudioTrack;
    private AudioTrack localSmallAudioTrack;
    private int currentCameraId;
    private int numberOfCameras;
    private Context context;
    /**
     * Frame rate for screen capture, used both when the screen track is built and on each
     * orientation-driven resize.
     */
    private int screenShareFps = 20;
    private w pcConstraints;
    private w videoConstraints;
    private w audioConstraints;
    private w sdpMediaConstraints;
    /**
     * True after stopVideoSource has run; startVideoSource acts only while it is true and
     * stopVideoSource only while it is false, so repeated calls of either are ignored.
     */
    private boolean videoSourceStopped;

    /**
     * Source of the small video track. Camera frames are copied into it from the main source
     * callback, and it is read and cleared only while holding this object's lock.
     */
    private VideoSourceEx videoSourceEx;
    private VideoSource videoSource;
    private a_2 audioSource;
    /**
     * Starts as null, so the first createLocalMediaStream matches neither FRONT nor BACK and falls
     * back to the first device, then records that device's side.
     */
    private NBMCameraPosition currentCameraPosition;
    /**
     * Default size and rate of the small video track, 320x240 at 10 fps, applied when
     * createCapturerVideoTrackEx builds it; setSmallVideoProfile can change the live source
     * afterwards.
     */
    private int smallWidth = 320;
    private int smallHeight = 240;
    private int smallFps = 10;

    private z screenCapturer;
    private VideoSource screenVideoSource;
    private a_2 smallAudioSource;
    private FrameCallback frameCallback;
    /**
     * Read once in the constructor. Field initializers have already set it to true by then, so as
     * written the constructor uses new c(false) as the enumerator.
     */
    public boolean mobilenameOnList =true;
    /**
     * Cap in pixels on the shorter screen side during screen share; the longer side is scaled to
     * keep the display's aspect ratio.
     */
    private final int screenHLocker = 720;

    /**
     * Resizes screen capture when the device orientation changes; close disables it and sets it to
     * null.
     */
    OrientationEventListener mOrientationListener ;

    private HashMap<String, VideoSource> mtVideoSource = new HashMap<>();
    private HashMap<String, ah> mtVideoCapturer = new HashMap<>();
    private HashMap<String, VideoTrack> mtVideoTrack = new HashMap<>();


  /**
   * Stores its collaborators, turns local audio on by default, builds the enumerator and counts
   * cameras. It also starts the orientation listener, which does nothing until a screen capturer
   * exists.
   */
  MediaResourceManager(TKMediaEngine.NBMPeerConnectionParameters peerConnectionParameters, LooperExecutor executor,
    PeerConnectionFactory factory, Context ct, FrameCallback frameCallback) {
    this.numberOfCameras = 0;
    this.peerConnectionParameters = peerConnectionParameters;
    this.executor = executor;
    this.factory = factory;
    this.context = ct;
    this.renderVideo = true;
    this.videoCallEnabled = peerConnectionParameters.videoCallEnabled;
    this.enableLocalAudio = true;
    this.frameCallback = frameCallback;
      if (!mobilenameOnList
              && Camera2Enumerator.a(this.context)) {//判断camera2是否可用
      this.enumerator = new Camera2Enumerator(this.context);
    }else{
      this.enumerator = new c(false);
    }

    // A null device array counts as zero cameras, which later makes createMediaConstraints switch
    // to audio only.
    this.numberOfCameras = this.enumerator.a() != null ? this.enumerator.a().length : 0;//拿到当前所有摄像头信息

    mOrientationListener = new OrientationEventListener(ct, SensorManager.SENSOR_DELAY_NORMAL) {
      @Override
      public void onOrientationChanged(int rotation) {
        if(screenCapturer!=null){
          DisplayMetrics dm = ct.getResources().getDisplayMetrics();
          int width = dm.widthPixels;
          int height = dm.heightPixels;
          int targetWidth,targetHeight;
          // The shorter side is compared with the cap. A display of 720x1280 is not over the cap,
          // so its size passes through unchanged.
          if (width > height) {
            if(height>screenHLocker){
              targetHeight=screenHLocker;
              targetWidth= (int) ((double)screenHLocker/(double)dm.heightPixels*(double)dm.widthPixels);
            }else{
              targetHeight=height;
              targetWidth=width;
            }
          } else {
            if(width>screenHLocker){
              targetWidth=screenHLocker;
              targetHeight= (int) ((double)screenHLocker/(double)dm.widthPixels*(double)dm.heightPixels);
            }else{
              targetHeight=height;
              targetWidth=width;
            }
          }

          int finalTargetWidth = targetWidth;
          int finalTargetHeight = targetHeight;
          // The resize is queued on the executor, and screenCapturer is checked again there
          // because close may null it between this callback and the Runnable.
          executor.execute(new Runnable() {
            @Override
            public void run() {
              if(screenCapturer!=null){
                screenCapturer.b(finalTargetWidth, finalTargetHeight, screenShareFps);
              }
            }
          });
        }
      }
    };
    // On devices without orientation sensing the listener stays off, and the screen keeps the size
    // chosen when its track was built.
    if (mOrientationListener.canDetectOrientation()) {
      mOrientationListener.enable();
    } else {
      mOrientationListener.disable();
    }
  }

  public String getCurrentCameraName() {
    return this.currentCameraName;
  }

  public VideoTrack getLocalVideoTrack() {
    return this.localVideoTrack;
  }

  public VideoTrack getLocalVideoTrackEx() {
    return this.localVideoTrackEx;
  }

  public VideoTrack getScreenVideoTrack() {
    return this.screenVideoTrack;
  }

  public AudioTrack getLocalAudioTrack() {
    return this.localAudioTrack;
  }

  public AudioTrack getLocalSmallAudioTrack() {
    return this.localSmallAudioTrack;
  }

  /**
   * Returns a copy of the enumerator's names, so callers can't reorder the array the switch logic
   * searches. It returns an empty array instead of null when there is no enumerator or no device
   * list.
   */
  public String[] getDeviceNames(){
      if (enumerator != null && enumerator.a() != null){
          return enumerator.a().clone();
      }else{
          return new String[]{};
      }
  }



  /**
   * Builds the four constraint sets from the parameters. Must run before either create method,
   * since audioConstraints is null until then and is passed straight to the factory.
   */
  void createMediaConstraints() {
    this.pcConstraints = new w();
    // Loopback calls add the DtlsSrtpKeyAgreement entry with value false; all other calls add it
    // with value true.
    if (this.peerConnectionParameters.loopback) {
      this.pcConstraints.b.add(new w.a_2("DtlsSrtpKeyAgreement", "false"));
    } else {
      this.pcConstraints.b.add(new w.a_2("DtlsSrtpKeyAgreement", "true"));
    }

    // Checked here rather than in the constructor, so a device with no cameras starts an
    // audio-only call on every path that reads videoCallEnabled.
    if (this.numberOfCameras == 0) {
      e_2.c("No camera on device. Switch to audio only call.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
      this.videoCallEnabled = false;
    }

    this.audioConstraints = new w();
    this.videoConstraints = new w();
    // The four audio-processing entries go in only when processing is turned off; otherwise
    // audioConstraints stays an empty set.
    if (this.peerConnectionParameters.noAudioProcessing) {
      e_2.a("Disabling audio processing", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
      this.audioConstraints.a.add(new w.a_2("googEchoCancellation", "false"));
      this.audioConstraints.a.add(new w.a_2("googAutoGainControl", "false"));
      this.audioConstraints.a.add(new w.a_2("googHighpassFilter", "false"));
      this.audioConstraints.a.add(new w.a_2("googNoiseSuppression", "false"));
    }
    this.videoConstraints.a.add(new w.a_2("maxWidth", "80"));
    this.videoConstraints.a.add(new w.a_2("maxHeight", "60"));


    // Offer constraints ask to receive both audio and video whatever the local setup, so a peer's
    // media can still arrive in an audio-only call.
    this.sdpMediaConstraints = new w();
    this.sdpMediaConstraints.a.add(new w.a_2("OfferToReceiveAudio", "true"));
    this.sdpMediaConstraints.a.add(new w.a_2("OfferToReceiveVideo", "true"));
    this.sdpMediaConstraints.b.add(new w.a_2("DtlsSrtpKeyAgreement", "true"));
  }

  w getPcConstraints() {
    return this.pcConstraints;
  }

  w getSdpMediaConstraints() {
    return this.sdpMediaConstraints;
  }

  /**
   * Runs on the executor, so it applies after any toggle queued before it. The field is cleared,
   * so a later createLocalMediaStream builds a new audio track.
   */
  void stopLocalAudioTrack() {
    this.executor.execute(new Runnable() {
      public void run() {
        if (MediaResourceManager.this.localAudioTrack != null) {
          MediaResourceManager.this.localAudioTrack.a(false);
          MediaResourceManager.this.localAudioTrack = null;
        }

      }
    });
  }

  void stopLocalSmallAudioTrack() {
    this.executor.execute(new Runnable() {
      public void run() {
        if (MediaResourceManager.this.localSmallAudioTrack != null) {
          MediaResourceManager.this.localSmallAudioTrack.a(false);
          MediaResourceManager.this.localSmallAudioTrack = null;
        }

      }
    });
  }

  /**
   * Reapplies the width, height and fps from the parameters, not any later value set through
   * setVideoProfile, and only after a matching stopVideoSource.
   */
  void startVideoSource() {
    this.executor.execute(new Runnable() {
      public void run() {
        if (MediaResourceManager.this.videoCapturer != null && MediaResourceManager.this.videoSourceStopped) {
          e_2.a("Restart video source.", MediaResourceManager.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
          MediaResourceManager.this.videoCapturer.a(MediaResourceManager.this.peerConnectionParameters.videoWidth, MediaResourceManager.this.peerConnectionParameters.videoHeight, MediaResourceManager.this.peerConnectionParameters.videoFps);
          MediaResourceManager.this.videoSourceStopped = false;
        }

      }
    });
  }

  void stopVideoSource() {
    this.executor.execute(new Runnable() {
      public void run() {
        // The stopped flag is set even when the call below is interrupted, since that exception is
        // swallowed.
        if (MediaResourceManager.this.videoCapturer != null && !MediaResourceManager.this.videoSourceStopped) {
          e_2.a("Stop video source.", MediaResourceManager.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
          try {
            MediaResourceManager.this.videoCapturer.c();
          } catch (InterruptedException e) {
            ;
          }

          MediaResourceManager.this.videoSourceStopped = true;
        }

      }
    });
  }
/**
 * Tears down the small video path on the executor. The source is cleared under this object's lock
 * so the frame callback in createCapturerVideoTrack never copies into a source being released. Any
 * exception from the track call is printed and dropped, and the source has already been cleared by
 * then.
 */
void stopVideoSourceEx() {
    this.executor.execute(new Runnable() {
      public void run() {
        if (MediaResourceManager.this.videoSourceEx != null) {
          e_2.a("Stop video source.", MediaResourceManager.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
          try {
            // The same lock is taken in the main source's frame callback; without it, a frame
            // could reach videoSourceEx after its a() call.
            synchronized (MediaResourceManager.this) {
              MediaResourceManager.this.videoSourceEx.a();
              MediaResourceManager.this.videoSourceEx=null;
            }
              MediaResourceManager.this.localVideoTrackEx.a();
            MediaResourceManager.this.localVideoTrackEx=null;
          } catch (Exception e) {
              e.printStackTrace();
          }
        }

      }
    });
  }

  /**
   * Only logs when a screen capturer exists; the screen capture itself is released in close.
   */
  void stopScreenVideoSource() {
    this.executor.execute(new Runnable() {
      public void run() {
        if (MediaResourceManager.this.screenCapturer != null ) {
          e_2.a("Stop screen video source.", MediaResourceManager.TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

      }
    });
  }
  /**
   * Makes the main camera source, applies the parameter profile to both the source and the
   * capturer, and installs the per-frame hook. The frame callback's return value decides whether
   * the frame is dropped. Each frame is copied into the small source when one exists and its d
   * field is set, and every frame then passes through renderFrameDone whether or not it is
   * dropped.
   */
  private VideoTrack createCapturerVideoTrack(ah capturer) {
    this.videoSource = this.factory.a(capturer);
    this.videoSource.a(this.peerConnectionParameters.videoWidth, this.peerConnectionParameters.videoHeight, this.peerConnectionParameters.videoFps);
    capturer.a(this.peerConnectionParameters.videoWidth, this.peerConnectionParameters.videoHeight, this.peerConnectionParameters.videoFps);
    this.videoSource.a(new VideoSource.a_2() {
      public boolean onVideoData(VideoRenderer.b videoFrame) {
        boolean drop = false;
        if (frameCallback != null){
          drop = frameCallback.onCaptureVideoFrame(videoFrame);
        }
        synchronized (MediaResourceManager.this) {
          if(videoSourceEx != null && videoFrame.d != null) {
            videoSourceEx.a(videoFrame);
          }
        }
        VideoRenderer.renderFrameDone(videoFrame);
        return drop;
      }
    });
    // A new source counts as running, so the next stopVideoSource acts and a startVideoSource
    // before it does nothing.
    this.videoSourceStopped = false;
    this.localVideoTrack = this.factory.a(VIDEO_TRACK_ID, this.videoSource);

    this.localVideoTrack.a(this.renderVideo);
    return this.localVideoTrack;
  }
  /**
   * Needs videoSource to exist to receive frames, because the small source has no capturer of its
   * own and is fed only from the main source callback.
   */
  private VideoTrack createCapturerVideoTrackEx() {
    this.videoSourceEx = this.factory.a();
    this.videoSourceEx.a(this.smallWidth, this.smallHeight, this.smallFps);
    this.localVideoTrackEx = this.factory.a(VIDEO_SMALL_TRACK_ID, this.videoSourceEx);
    this.localVideoTrackEx.a(true);
    return this.localVideoTrackEx;
  }
  /**
   * Screen tracks are sized with the same cap rule as the orientation listener: a 1440x3040
   * portrait display gives 720x1520 at screenShareFps. The frame hook never drops a frame.
   */
  private VideoTrack createCapturerScreenTrack(ah capturer) {
    this.screenVideoSource = this.factory.a(capturer);
    int targetWidth;
    int targetHeight;
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    if (width > height) {
      if(height>screenHLocker){
        targetHeight=screenHLocker;
        targetWidth= (int) ((double)screenHLocker/(double)dm.heightPixels*(double)dm.widthPixels);
      }else{
        targetHeight=height;
        targetWidth=width;
      }
    } else {
      if(width>screenHLocker){
        targetWidth=screenHLocker;
        targetHeight= (int) ((double)screenHLocker/(double)dm.widthPixels*(double)dm.heightPixels);
      }else{
        targetHeight=height;
        targetWidth=width;
      }
    }

    capturer.a(targetWidth, targetHeight, screenShareFps);
    this.screenVideoSource.a(new VideoSource.a_2() {
      public boolean onVideoData(VideoRenderer.b videoFrame) {
        boolean drop = false;
        if (frameCallback != null){
        }
        return drop;
      }
    });
    this.screenVideoTrack = this.factory.a("screenshare", this.screenVideoSource);
    this.screenVideoTrack.a(true);
    return this.screenVideoTrack;
  }

  /**
   * Changes only the live main source and leaves the capturer alone; it does nothing before the
   * camera track exists or after close.
   */
  public void setVideoProfile( int width,  int height, int fps) {
    if (this.videoSource != null) {
      this.videoSource.a( width,  height, fps);
    }
  }
  public void setSmallVideoProfile( int width,  int height, int fps) {
    if (this.videoSourceEx != null) {
      this.videoSourceEx.a( width,  height, fps);
    }
  }
  /**
   * The observer is not read in this overload. Without a factory it only logs; otherwise it opens
   * the camera on the preferred side once, then makes or reuses the audio track and applies the
   * stored enable flags.
   */
  void createLocalMediaStream(final l.a_2 observer) {
    if (this.factory == null) {
      e_2.d("Peerconnection factory is not created", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    } else {
      String cameraDeviceName=null;
      // The video part runs only once. When a local video track already exists, later calls
      // only set up the audio track.
      if (this.videoCallEnabled && this.numberOfCameras > 0 && this.localVideoTrack == null) {
        cameraDeviceName = null;
        String[] deviceNames = this.enumerator.a();
        if (deviceNames != null && deviceNames.length > 0) {
          String[] names = deviceNames;
          int count = deviceNames.length;
          // The first device on the requested side wins. With position null or ANY the loop finds
          // nothing, and the fallback below chooses the first device.
          for(int index = 0; index < count; ++index) {
            String deviceName = names[index];
            if (this.currentCameraPosition == NBMCameraPosition.FRONT && this.enumerator.a(deviceName)) {
              this.currentCameraName = cameraDeviceName = deviceName;
              break;
            }

            if (this.currentCameraPosition == NBMCameraPosition.BACK && this.enumerator.b(deviceName)) {
              this.currentCameraName = cameraDeviceName = deviceName;
              break;
            }
          }

          if (cameraDeviceName == null) {
            // With devices named [X, Y], X becomes the camera, and its side is recorded from the
            // enumerator's a(name) test, so later position switches start from the right side.
            this.currentCameraName = cameraDeviceName = deviceNames[0];
            this.currentCameraPosition = this.enumerator.a(cameraDeviceName) ? NBMCameraPosition.FRONT : NBMCameraPosition.BACK;
          }
        }

        e_2.a("Opening camera: " + cameraDeviceName, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        // The capturer is opened only when none exists yet, so a capturer left from an earlier
        // call whose track was never built is reused.
        if (cameraDeviceName != null && this.videoCapturer == null) {
            canOpenCamera(cameraDeviceName);

        }

        // Returning here skips the audio setup too, so a camera failure leaves no local audio
        // track from this call.
        if (this.videoCapturer == null) {
          e_2.a("Error while opening camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
          return;
        }

        this.createCapturerVideoTrack(this.videoCapturer);
        this.localVideoTrack.a(this.enableLocalVideo);
      }

      // An existing audio track is kept rather than replaced: the published local stream may
      // still hold it, and a second one would leak its source.
      if (this.localAudioTrack == null) {
        this.audioSource = this.factory.a(this.audioConstraints);
        this.localAudioTrack = this.factory.a(AUDIO_TRACK_ID, this.audioSource, new AudioTrack.a_2() {
          public void onAudioVolume(int db) {
            if (frameCallback != null){
              frameCallback.onLocalAudioVolume(db);
            }
          }

          public boolean onAudioData(byte[] audioData, int bitsPerSample, int sampleRate, int numberOfChannels,int numberOfFrames) {
            if (frameCallback != null){
              frameCallback.onLocalAudioData(audioData, bitsPerSample, sampleRate, numberOfChannels,numberOfFrames);
            }
            return false;
          }
        });
      }
      // Runs on the caller's thread, so a setLocalAudioEnabled still waiting on the executor may
      // apply after this and override it.
      this.localAudioTrack.a(this.enableLocalAudio);


      e_2.a("Local media stream created.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }

  /**
   * Opens the named camera in place of any current one. The whole method is skipped once a local
   * video track exists, so it only takes effect before the first track is built or after close.
   */
  void createLocalMediaStream(String cameraDeviceName) {
    if (this.factory != null && this.localVideoTrack == null) {
      if (this.videoCallEnabled && this.numberOfCameras > 0) {
        String[] deviceNames = this.enumerator.a();
        if (deviceNames != null && deviceNames.length > 0 && 0 == 0) {
          this.currentCameraName = cameraDeviceName;
          this.currentCameraPosition = this.enumerator.a(cameraDeviceName) ? NBMCameraPosition.FRONT : NBMCameraPosition.BACK;
        } else {
          cameraDeviceName = null;
        }

        this.currentCameraName = cameraDeviceName;
        e_2.a("Opening camera: " + cameraDeviceName, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        // Any earlier capturer and source are released before reopening, so two capturers never
        // hold the same camera.
        if (this.videoCapturer != null) {
          this.videoCapturer.b();
          this.videoCapturer = null;
        }

        if (this.videoSource != null) {
          this.videoSource.a();
        }

        if (this.localVideoTrack != null) {
          this.localVideoTrack.a();
        }

        // A null name, which happens when the enumerator reports no devices, leaves videoCapturer
        // null, so the check below returns before any audio is created.
        if (cameraDeviceName != null && this.videoCapturer == null) {
            canOpenCamera(cameraDeviceName);
        }

          if (this.videoCapturer == null) {
            e_2.a("Error while opening camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
          }

        this.createCapturerVideoTrack(this.videoCapturer);
        this.localVideoTrack.a(this.enableLocalVideo);
      }

      // An existing audio track is kept, as in the other createLocalMediaStream.
      if (this.localAudioTrack == null) {
        this.audioSource = this.factory.a(this.audioConstraints);
        this.localAudioTrack = this.factory.a(AUDIO_TRACK_ID, this.audioSource, new AudioTrack.a_2() {
          public void onAudioVolume(int db) {
            if (frameCallback != null){
              frameCallback.onLocalAudioVolume(db);
            }
          }

          public boolean onAudioData(byte[] audioData, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames) {
            if (frameCallback != null){
              frameCallback.onLocalAudioData(audioData, bitsPerSample, sampleRate, numberOfChannels,numberOfFrames);
            }
            return false;
          }
        });
      }
      this.localAudioTrack.a(this.enableLocalAudio);


      e_2.a("Local media stream created.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    } else {
      e_2.d("Peerconnection factory is not created", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }
    /**
     * Counts retry attempts made after camera errors. onCameraOpening resets it, and onCameraError
     * stops scheduling retries once it reaches 3.
     */
    int counter = 0;
    /**
     * Assigns videoCapturer straight from the enumerator, which may give null; every caller checks
     * the field afterwards. The handler reports open, error and close events to the FrameCallback.
     */
    private void canOpenCamera(final String cameraDeviceName) {
        e_2.a("canOpenCamera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        this.videoCapturer = this.enumerator.a(cameraDeviceName, new k.a_2() {
            public void onCameraOpening(String camera) {
                e_2.d("onCameraOpening"+camera, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                counter = 0;
                if (frameCallback != null) {
                    frameCallback.onCapturerStarted();
                }

            }

            // Each error is reported to the FrameCallback first. Then, while fewer than three
            // retries have run, the current capturer is released on the executor and the same
            // device is opened again.
            public void onCameraError(String error) {
                e_2.d("onCameraError"+error, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
                if (frameCallback != null)
                    frameCallback.CameraLost(error);
                if(counter<3) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (videoCapturer != null) {
                                try {
                                    videoCapturer.c();
                                    videoCapturer.b();
                                    videoCapturer = null;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The counter goes up only after the reopen call, on the executor. A
                            // successful reopen reaches onCameraOpening, which puts it back to 0.
                            canOpenCamera(cameraDeviceName);
                            counter++;
                        }
                    });
                }
            }

            public void onCameraDisconnected() {
                e_2.d("onCameraDisconnected", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            public void onFirstFrameAvailable() {
                e_2.d("onFirstFrameAvailable" , TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            public void onCameraFreezed(String error) {
                e_2.d("onCameraFreezed"+error , TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            public void onCameraClosed() {

                if (frameCallback != null) {
                    frameCallback.onCapturerStopped();
                }
            }
        });

    }

    /**
     * The video half is built only if the main camera source exists, because it is fed from that
     * source; the audio half is always built, with no volume or data callback. It assumes the
     * factory exists and createMediaConstraints has run.
     */
    void createLocalSmallStream() {
    if(videoSource != null) {
        createCapturerVideoTrackEx();
    }
    this.smallAudioSource = this.factory.a(this.audioConstraints);
    this.localSmallAudioTrack = this.factory.a(AUDIO_SMALL_TRACK_ID, this.smallAudioSource, null);
    this.localSmallAudioTrack.a(true);
    e_2.a("Local media stream created.", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
  }


  /**
   * MediaProjection first appeared in Android API level 21, hence the annotation.
   */
  @RequiresApi(
    api = 21
  )
    void createScreenStream(final l.a_2 observer, Intent paramIntent) {
    this.screenCapturer = new z(paramIntent, new MediaProjection.Callback() {
      @Override
      public void onStop() {
        super.onStop();
      }
    });

    af helper = af.a("testthread", observer);
    this.screenCapturer.a(helper,this.context,new ah.a_2(){

      @Override
      public void onCapturerStarted(boolean success) {
        Log.d("media",success+"onCapturerStarted");

      }

      @Override
      public void onCapturerStopped() {
        Log.d("media","onCapturerStopped");

      }

      @Override
      public void onByteBufferFrameCaptured(byte[] data, int width, int height, int rotation, long timestamp) {
        Log.d("media","onByteBufferFrameCaptured");


      }

      @Override
      public void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp) {
        Log.d("media","onTextureFrameCaptured");

      }
    });

    // Once screenCapturer is set, orientation changes resize this capture on the executor.
    createCapturerScreenTrack(this.screenCapturer);
  }

  /**
   * Checks on the caller's thread, then queues the switch. The position is checked again on the
   * executor because an earlier queued switch may already have moved to that side. ANY never
   * passes hasCameraPosition, so it only logs the failure.
   */
  void selectCameraPosition(final NBMCameraPosition position) {
    if (this.videoCallEnabled && this.videoCapturer != null && this.hasCameraPosition(position)) {
      if (position != this.currentCameraPosition) {
        this.executor.execute(new Runnable() {
          @Override
          public void run() {
            e_2.a("Switch camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            if(position!=currentCameraPosition){
              String[] devices = getDeviceNames();
              // Fewer than two devices leaves nothing to switch to, so the request is dropped with
              // no log.
              if (devices.length >= 2) {
                int currentIndex = -1;
                List<String> DevicesList = Arrays.asList(devices);
                currentIndex = DevicesList.indexOf(currentCameraName);
                // This cycles forward from the current device to the next device on the requested
                // side. indexOf gives -1 when currentCameraName is not in the list, so the search
                // starts at the first device.
                String target = null;
                // For devices [A, B, C] with B current, the search tries C, then A, then B; B is
                // skipped because it is current. If no other device is on the requested side,
                // target stays null and no switch happens.
                for (int step = 1; step <= devices.length && target == null; ++step) {
                  String candidate = devices[(currentIndex + step) % devices.length];
                  if (!candidate.equals(currentCameraName) && (position == NBMCameraPosition.FRONT && enumerator.a(candidate) || position == NBMCameraPosition.BACK && enumerator.b(candidate))) {
                    target = candidate;
                  }
                }
                if (target != null) {
                  currentCameraName = target;
                  switchCameraInternal(currentCameraName);
                }

              }

            }



          }
        });
      }
    } else {
      e_2.d("Failed to switch camera. Video: " + this.videoCallEnabled + ". . Number of cameras: " + this.numberOfCameras, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

  }

  /**
   * Unlike selectCameraPosition, it does not check the device's side or whether it differs from
   * the current one. The position still flips inside switchCameraInternal.
   */
  void switchCamera(final String deviceName) {
    if (this.videoCallEnabled && this.videoCapturer != null) {
      this.executor.execute(new Runnable() {
        @Override
          public void run() {
            e_2.a("Switch camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            switchCameraInternal(deviceName);
          }
      });
    } else {
      e_2.d("Failed to switch camera. Video: " + this.videoCallEnabled + ". . Number of cameras: " + this.numberOfCameras, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

  }

  boolean getLocalVideoEnabled() {
    return this.enableLocalVideo;
  }

  boolean getLocalAudioEnabled() {
    return this.enableLocalAudio;
  }

  /**
   * The flag is stored before the track is checked, so it holds even with no audio track yet and
   * is applied when createLocalMediaStream builds one.
   */
  void setLocalAudioEnabled(final boolean enable) {
    this.executor.execute(new Runnable() {
      public void run() {
        MediaResourceManager.this.enableLocalAudio = enable;
        if (MediaResourceManager.this.localAudioTrack != null) {
          MediaResourceManager.this.localAudioTrack.a(MediaResourceManager.this.enableLocalAudio);
        }

      }
    });
  }

  /**
   * Unlike setLocalAudioEnabled, nothing is stored, so the call is lost if the small audio track
   * doesn't exist yet.
   */
  void setLocalSmallAudioTrack(final boolean enable) {
    this.executor.execute(new Runnable() {
      public void run() {
        if (MediaResourceManager.this.localSmallAudioTrack != null) {
          MediaResourceManager.this.localSmallAudioTrack.a(enable);
        }

      }
    });
  }

  boolean getVideoEnabled() {
    return this.renderVideo;
  }

  /**
   * True when any device matches the side, using the enumerator's a(name) test for FRONT and
   * b(name) for BACK. It is false for ANY, for a null or empty list, and when nothing matches.
   */
  boolean hasCameraPosition(NBMCameraPosition position) {
    String[] deviceNames = this.enumerator.a();
    if (deviceNames != null && deviceNames.length != 0) {
      String[] names = deviceNames;
      int count = deviceNames.length;
      for(int index = 0; index < count; ++index) {
        String deviceName = names[index];
        if (position == NBMCameraPosition.FRONT && this.enumerator.a(deviceName) || position == NBMCameraPosition.BACK && this.enumerator.b(deviceName)) {
          return true;
        }
      }

      return false;
    } else {
      return false;
    }
  }

  /**
   * Runs on the caller's thread, not the executor, releasing each object that exists and then
   * clearing every field. That lets the create methods rebuild from scratch, while the enumerator,
   * factory and callback stay in place. The orientation listener is cleared as well, so screen
   * resizing does not resume after this.
   */
  void close() {
    if(videoCapturer!=null) {
      videoCapturer.b();
    }
    if (this.audioSource != null) {
      this.audioSource.a();
    }
    if (this.smallAudioSource != null) {
      this.smallAudioSource.a();
    }
    if (this.videoSourceEx != null) {
      this.videoSourceEx.a();
    }
    if (this.localVideoTrackEx != null) {
      this.localVideoTrackEx.a();
    }
    if (this.videoSource != null) {
      this.videoSource.a();
    }
    if (this.localVideoTrack != null) {
      this.localVideoTrack.a();
    }
    if (this.localSmallAudioTrack != null) {
      this.localSmallAudioTrack.a();
    }
    if (this.localAudioTrack != null) {
      this.localAudioTrack.a();
    }
    if(mOrientationListener != null){
      mOrientationListener.disable();
    }
    if (this.screenCapturer != null) {
      this.screenCapturer.c();
      this.screenCapturer.b();
    }
    if (this.screenVideoSource != null) {
      this.screenVideoSource.a();
    }
    if (this.screenVideoTrack != null) {
      this.screenVideoTrack.a();
    }

    // Fields are cleared only after every release call, so a null check in the releases above
    // still sees each object.
    this.videoCapturer = null;

    localVideoTrackEx = null;
    videoSourceEx = null;
    this.localVideoTrack = null;
    this.localAudioTrack = null;
    this.localSmallAudioTrack = null;
    this.videoSource = null;
    this.audioSource = null;
    this.smallAudioSource = null;
    this.mOrientationListener = null;
    this.screenCapturer = null;
    this.screenVideoSource = null;
    this.screenVideoTrack = null;
  }

  /**
   * Acts only when the capturer is a k. It then flips the recorded side between BACK and FRONT
   * without checking which side the named camera is on, and an ANY position becomes BACK.
   */
  private void switchCameraInternal(String camera) {
    if (this.videoCapturer instanceof k) {
      if (this.videoCallEnabled && this.videoCapturer != null) {
        e_2.a("Switch camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        ((k)this.videoCapturer).a(camera, null);
        if (this.currentCameraPosition == NBMCameraPosition.BACK) {
          this.currentCameraPosition = NBMCameraPosition.FRONT;
        } else {
          this.currentCameraPosition = NBMCameraPosition.BACK;
        }

      } else {
        e_2.d("Failed to switch camera. Video: " + this.videoCallEnabled, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
      }
    } else {
      e_2.a("Will not switch camera, video caputurer is not a camera", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }

  /**
   * ANY is accepted as a position but matches no device; in createLocalMediaStream it leads to the
   * first-device fallback.
   */
  public static enum NBMCameraPosition {
    ANY,
    BACK,
    FRONT;

    private NBMCameraPosition() {
    }
  }
}
