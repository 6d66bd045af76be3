// Stand-in for the DLNA cast wrapper's DeviceControl (com.android.cling, unpublished): drives one renderer.
// The renderer stand-in plays nothing; it keeps the URI it was given and reports the time since then.
package com.android.cling.control;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.cling.entity.ClingDevice;
import com.android.cling.entity.ClingPlayType;

import org.fourthline.cling.support.model.PositionInfo;

import java.util.Locale;

import kotlin.Unit;

public class DeviceControl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ClingDevice device;
    private final MutableLiveData<PositionInfo> positionInfo = new MutableLiveData<>();

    public DeviceControl(ClingDevice device) {
        this.device = device;
    }

    public LiveData<PositionInfo> getCurrentPositionInfo() {
        long sec = device.playingUri == null ? 0 : (SystemClock.uptimeMillis() - device.playingSince) / 1000;
        positionInfo.setValue(new PositionInfo(String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60)));
        return positionInfo;
    }

    public void setAVTransportURI(String url, String title, ClingPlayType type, ServiceActionCallback<Unit> callback) {
        device.playingUri = url;
        device.playingSince = SystemClock.uptimeMillis();
        handler.post(() -> callback.onSuccess(Unit.INSTANCE));
    }

    public void stop(ServiceActionCallback<Unit> callback) {
        device.playingUri = null;
        handler.post(() -> callback.onSuccess(Unit.INSTANCE));
    }
}
