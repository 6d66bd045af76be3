// Stand-in for the DLNA cast wrapper's ClingDLNAManager (com.android.cling, unpublished; a Kotlin class whose
// companion hands out the instance). No network search runs: the search list stays empty unless code adds a
// device to it.
package com.android.cling

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.cling.control.DeviceControl
import com.android.cling.control.OnDeviceControlListener
import com.android.cling.entity.ClingDevice
import org.fourthline.cling.model.meta.Device

class ClingDLNAManager private constructor() {

    companion object {
        private var instance: ClingDLNAManager? = null

        @Synchronized
        fun getInstant(): ClingDLNAManager = instance ?: ClingDLNAManager().also { instance = it }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val searchDevices = MutableLiveData<MutableList<ClingDevice>>(ArrayList())

    var selectedDevice: ClingDevice? = null
        private set

    fun getSearchDevices(): LiveData<MutableList<ClingDevice>> = searchDevices

    /** Binds the (absent) search service; the found devices stay what code put in the search list. */
    fun startBindUpnpService(context: Context, onBound: (() -> Unit)?): ServiceConnection {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        handler.post {
            searchDevices.value = searchDevices.value
            onBound?.invoke()
        }
        return connection
    }

    fun stopBindService(context: Context, connection: ServiceConnection) {}

    fun connectDevice(device: ClingDevice, listener: OnDeviceControlListener?): DeviceControl {
        selectedDevice = device
        handler.post { listener?.onConnected(device.device) }
        return DeviceControl(device)
    }

    fun disconnectDevice(device: Device<*, *, *>) {
        if (selectedDevice?.device === device) selectedDevice = null
    }
}
