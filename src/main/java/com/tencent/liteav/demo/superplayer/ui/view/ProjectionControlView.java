/*
 * Casts a live URL to a DLNA renderer and shows a bar with the device name and a stop button while
 * a cast runs. initProjectionScreen opens the device picker, observes discovery results from the
 * shared ClingDLNAManager and starts discovery. Picking a row either reuses the connected device
 * or reconnects, then sets the transport URI. On success the URL and device UDN are saved through
 * SharedKitUtil, and a stop clears them. checkIsProjecting, checkMultiProjecting and
 * isScreenProjecting read these saved values to resume an earlier cast, switch it to another URL
 * or report on it. destroy releases the timer, the device, the bound service and the dialog.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.android.cling.ClingDLNAManager;
import com.android.cling.control.DeviceControl;
import com.android.cling.control.OnDeviceControlListener;
import com.android.cling.control.ServiceActionCallback;
import com.android.cling.entity.ClingDevice;
import com.android.cling.entity.ClingPlayType;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.listener.OnCastListener;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.tencent.liteav.demo.superplayer.util.SharedKitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.PositionInfo;

public class ProjectionControlView extends RelativeLayout {

    /**
     * Preference keys for the cast URL and the device UDN. An empty string under either key means
     * no cast is active.
     */
    private static final String PROJECTION_SCREEN_URL = "projection_screen_url";
    private static final String PROJECTION_SCREEN_DEVICE = "projection_screen_device";
    private TextView tvTitle;
    private Context context;
    private LinearLayout llStop;
    private LinearLayout llDevice;
    private OnCastListener onCastListener;
    private ProjectionScreenDialog dialogProjectionScreen;
    private DeviceControl deviceControl;
    private List<ClingDevice> listDevice = new ArrayList<>();
    private String currentLiveUrl;
    private String currentDeviceUuid;
    /**
     * Listener with no behavior, used for the reconnect during a restore check; that path is
     * driven by position updates instead.
     */
    private OnDeviceControlListener controlListener = new OnDeviceControlListener() {
        @Override
        public void onConnected(Device<?, ?, ?> device) {

        }

        @Override
        public void onDisconnected(Device<?, ?, ?> device) {

        }
    };
    private ProjectionListener projectionListener;
    /**
     * True while a cast found in preferences is being restored. It is cleared once the renderer
     * reports a playback time other than zero, or when initProjectionScreen gets no device UUID.
     */
    private boolean isCheckProjecting;
    /**
     * Non-null once discovery has been bound. It guards against registering the search observer
     * and binding discovery a second time.
     */
    private ServiceConnection serviceConnection;
    /**
     * Index into listDevice of the last row the user picked, or of the device the restore check
     * reconnected. checkMultiProjecting reuses it.
     */
    private int devicePosition;
    private Disposable disposable;

    public ProjectionControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_projection_control, this, true);
        tvTitle = root.findViewById(R.id.view_pro_con_tv_title);
        llStop = root.findViewById(R.id.view_pro_con_ll_stop);
        llDevice = root.findViewById(R.id.view_pro_con_ll_device);

        // The listener hears about the stop right away, while the bar hides only after the
        // renderer confirms the stop.
        llStop.setOnClickListener(v -> {
            if (onCastListener != null) {
                onCastListener.onStopCast();
            }
            stopProjection();
        });
        llDevice.setOnClickListener(v -> {
            dialogProjectionScreen.show();
        });
    }

    public void initProjectionScreen(AppCompatActivity activity, String liveUrl, String deviceUuid, OnCastListener onCastListener) {
        this.onCastListener = onCastListener;
        this.currentLiveUrl = liveUrl;
        this.currentDeviceUuid = deviceUuid;

        if (dialogProjectionScreen == null) {
            dialogProjectionScreen = new ProjectionScreenDialog(context, new OnRvItemClickListener() {
                @Override
                public void onRvItemClick(int position) {
                    // The refresh sentinel arrives through the row-click path, so it must be
                    // tested before the value is used as an index into listDevice.
                    if (position == ProjectionScreenDialog.EVENT_REFRESH) {
                        startSearchDevice();
                    } else {
                        devicePosition = position;
                        ClingDevice selectedDevice = ClingDLNAManager.Companion.getInstant().getSelectedDevice();
                        String url = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_URL, "");
                        // The existing connection is reused only when the manager's selected
                        // device is the current UUID and the saved URL is this live URL. Otherwise
                        // the selected device is dropped and the tapped one is connected, and its
                        // onConnected sets the URI.
                        if (selectedDevice != null && currentDeviceUuid.equals(getDeviceUuid(selectedDevice)) && currentLiveUrl.equals(url)) {
                            startProjection(currentLiveUrl, position);
                        } else {
                            disConnectDevice();
                            connectDevice(currentLiveUrl, position);
                        }
                    }
                }

                @Override
                public void onClickDismiss() {
                    if (onCastListener != null) {
                        onCastListener.onStopCast();
                    }
                }
            });
        }
        dialogProjectionScreen.show();

        // Only the first call registers the observer and starts discovery, so later calls just
        // reopen the dialog with new URL and UUID values.
        if (serviceConnection == null) {
            LiveData<List<ClingDevice>> searchDevices = ClingDLNAManager.Companion.getInstant().getSearchDevices();
            searchDevices.observe(activity, list -> {
                // Null or empty updates are ignored, so the dialog keeps showing the previous
                // devices.
                if (list != null && list.size() != 0) {
                    listDevice.clear();
                    listDevice.addAll(list);
                    if (dialogProjectionScreen != null) {
                        dialogProjectionScreen.setSearchDevice(listDevice);
                    }

                    // Only the newest device in each update is tested against the saved UUID. For
                    // example, when restoring UUID X, the update [A] is skipped and the update [A,
                    // X] reconnects X with devicePosition 1.
                    ClingDevice device = list.get(list.size() - 1);
                    if (isCheckProjecting && currentDeviceUuid.equals(getDeviceUuid(device))) {
                        devicePosition = list.size() - 1;
                        deviceControl = ClingDLNAManager.Companion.getInstant().connectDevice(device, controlListener);
                        LiveData<PositionInfo> currentPositionInfo = deviceControl.getCurrentPositionInfo();
                        currentPositionInfo.observe(activity, positionInfo -> {
                            // An absolute time of "00:00:00" is treated as nothing playing. Any
                            // other time means the earlier cast is still running, so the bar is
                            // shown once, and clearing the flag stops later updates from showing
                            // it again.
                            if (isCheckProjecting && !"00:00:00".equals(positionInfo.getAbsTime())) {
                                show(device.getName(), getDeviceUuid(device), currentLiveUrl);
                                if (dialogProjectionScreen != null) {
                                    dialogProjectionScreen.setConnectDevice(getDeviceUuid(device));
                                }
                                isCheckProjecting = false;
                            }
                        });
                    }
                }
            });

            startSearchDevice();
        }

        // An empty UUID means a fresh cast request, so the picker stays open. A UUID means a
        // restore, so the dialog closes and the reconnect happens in the observer.
        if (TextUtils.isEmpty(currentDeviceUuid)) {
            isCheckProjecting = false;
        } else {
            dialogProjectionScreen.dismiss();
        }
    }

    /**
     * Restores only when both the saved URL and the saved UUID are set and the saved URL equals
     * liveUrl. The cast listener is taken from the field as it stands.
     */
    public void checkIsProjecting(AppCompatActivity activity, String liveUrl) {
        String deviceUuid = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_DEVICE, "");
        String url = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_URL, "");
        if (TextUtils.isEmpty(deviceUuid) || TextUtils.isEmpty(url)) {
            return;
        }
        if (!liveUrl.equals(url)) {
            return;
        }

        isCheckProjecting = true;
        initProjectionScreen(activity, liveUrl, deviceUuid, onCastListener);
    }

    private void startSearchDevice() {
        // The returned connection is kept so destroy can unbind it. Refresh binds again and
        // replaces it.
        serviceConnection = ClingDLNAManager.Companion.getInstant().startBindUpnpService(context, null);
    }

    private void connectDevice(String liveUrl, int position) {
        // position indexes listDevice, which mirrors the latest discovery result. The URI is sent
        // only after the device reports it is connected.
        deviceControl = ClingDLNAManager.Companion.getInstant().connectDevice(listDevice.get(position), new OnDeviceControlListener() {
            @Override
            public void onConnected(Device<?, ?, ?> device) {
                startProjection(liveUrl, position);
            }

            @Override
            public void onDisconnected(Device<?, ?, ?> device) {
                Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void disConnectDevice() {
        ClingDevice selectedDevice = ClingDLNAManager.Companion.getInstant().getSelectedDevice();
        if (selectedDevice != null) {
            ClingDLNAManager.Companion.getInstant().disconnectDevice(selectedDevice.getDevice());
        }
    }

    private void startProjection(String liveUrl, int position) {
        // Does nothing until a connect has produced deviceControl.
        if (deviceControl == null) {
            return;
        }
        deviceControl.setAVTransportURI(liveUrl, "", ClingPlayType.TYPE_VIDEO, new ServiceActionCallback<Unit>() {
            @Override
            public void onSuccess(Unit data) {
                Toast.makeText(context, "投屏成功", Toast.LENGTH_SHORT).show();
                String deviceUuid = getDeviceUuid(listDevice.get(position));
                show(listDevice.get(position).getName(), deviceUuid, liveUrl);
                dialogProjectionScreen.setConnectDevice(deviceUuid);
                // The dialog closes 500 ms after success. The timer runs on a new thread and the
                // dismiss is moved to the main thread, where dialogs must be touched. The
                // Disposable is kept so destroy can cancel a pending dismiss.
                disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            dialogProjectionScreen.dismiss();
                        });
            }

            @Override
            public void onFailure(String reason) {
                Toast.makeText(context, "投屏失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void stopProjection() {
        if (deviceControl == null) {
            return;
        }
        deviceControl.stop(new ServiceActionCallback<Unit>() {
            @Override
            public void onSuccess(Unit data) {
                hide();
                // An empty UUID matches no device, so this clears the indicator in the picker.
                dialogProjectionScreen.setConnectDevice("");
                Toast.makeText(context, "停止投屏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String reason) {
                Toast.makeText(context, "停止投屏失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(String title, String deviceUuid, String liveUrl) {
        tvTitle.setText(title);
        setVisibility(VISIBLE);
        if (onCastListener != null) {
            onCastListener.onShowCastView();
        }
        // These two saved values are what isScreenProjecting and the check methods read back.
        SharedKitUtil.setParam(context, PROJECTION_SCREEN_URL, liveUrl);
        SharedKitUtil.setParam(context, PROJECTION_SCREEN_DEVICE, deviceUuid);
        if (projectionListener != null) {
            projectionListener.onShow();
        }
    }

    private void hide() {
        setVisibility(GONE);
        if (onCastListener != null) {
            onCastListener.onHideCastView();
        }
        // Empty strings here are what the check methods treat as no cast.
        SharedKitUtil.setParam(context, PROJECTION_SCREEN_URL, "");
        SharedKitUtil.setParam(context, PROJECTION_SCREEN_DEVICE, "");
        if (projectionListener != null) {
            projectionListener.onHide();
        }
    }

    /**
     * Example: with a saved device X and URL u1, calling with u1 returns true and calling with u2
     * returns false.
     */
    public boolean isScreenProjecting(String liveUrl) {
        String deviceUuid = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_DEVICE, "");
        String url = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_URL, "");
        if (TextUtils.isEmpty(deviceUuid) || !liveUrl.equals(url)) {
            return false;
        }
        return true;
    }

    /**
     * Without a live connection this falls back to the restore path. With a connection and a saved
     * cast of another URL, the same devicePosition is switched to liveUrl, reconnecting first if
     * the manager has no selected device. The same URL or no saved cast leaves things as they are.
     */
    public void checkMultiProjecting(AppCompatActivity activity, String liveUrl) {
        if (deviceControl == null) {
            checkIsProjecting(activity, liveUrl);
        } else {
            String deviceUuid = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_DEVICE, "");
            String url = (String) SharedKitUtil.getParam(context, PROJECTION_SCREEN_URL, "");
            if (TextUtils.isEmpty(deviceUuid) || TextUtils.isEmpty(url)) {
                return;
            }
            if (liveUrl.equals(url)) {
                return;
            }
            currentLiveUrl = liveUrl;
            ClingDevice selectedDevice = ClingDLNAManager.Companion.getInstant().getSelectedDevice();
            if (selectedDevice == null) {
                disConnectDevice();
                connectDevice(currentLiveUrl, devicePosition);
            } else {
                startProjection(currentLiveUrl, devicePosition);
            }
        }
    }

    private String getDeviceUuid(ClingDevice clingDevice) {
        // The UDN identifier string is the device key used here, in preferences and in the
        // adapter's indicator match.
        return clingDevice.getDevice().getIdentity().getUdn().getIdentifierString();
    }

    public void destroy() {
        if (disposable != null) {
            disposable.dispose();
        }

        disConnectDevice();
        if (serviceConnection != null) {
            List<ClingDevice> clingDevices = ClingDLNAManager.Companion.getInstant().getSearchDevices().getValue();
            // Empties the shared search list in place so the LiveData value keeps no devices from
            // this session.
            clingDevices.clear();
            ClingDLNAManager.Companion.getInstant().stopBindService(context, serviceConnection);
        }

        if (dialogProjectionScreen != null) {
            dialogProjectionScreen.dismiss();
            // Dropping the dialog makes the next initProjectionScreen build a new one.
            dialogProjectionScreen = null;
        }
    }

    public void setProjectionListener(ProjectionListener projectionListener) {
        this.projectionListener = projectionListener;
    }

    /**
     * Called after the cast bar has been shown or hidden and the saved values updated.
     */
    public interface ProjectionListener {
        void onShow();

        void onHide();
    }

}
