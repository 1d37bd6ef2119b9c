package app.engine.device;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/** Utility class used to monitor joystick and mouse devices. */
public class InputDeviceMonitor implements InputManager.InputDeviceListener {

    public static final String TAG = InputDeviceMonitor.class.getSimpleName();

    public enum DeviceType {
        NONE,
        MOUSE,
        JOYSTICK
    }

    public static class DeviceFilter {
        public final DeviceType type;

        public DeviceFilter(DeviceType type) {
            this.type = type;
        }
    }

    /**
     * This interface can be implemented by clients to get notified of any device changes.
     */
    public interface DeviceListener {
        void onDeviceAdded(InputDevice device);

        void onDeviceRemoved(InputDevice device);
    }

    /**
     * A tracked device and its id. The entry is also used as the handler token of its delayed
     * removal, so that the removal can be cancelled if the device comes back in time.
     */
    public class DeviceEntry {
        public DeviceEntry(final InputDevice device, final int deviceId) {
            this.device = device;
            this.deviceId = deviceId;
        }

        public InputDevice device;
        public int deviceId;
    }

    public final DeviceType type;
    public final Context context;

    /**
     * Handler bound to the constructing thread's looper, so the constructor needs a looper thread;
     * delayed removals run there.
     */
    public final Handler handler = new Handler();

    /**
     * When set, hasDevices reports true even though nothing is tracked.
     */
    public boolean noInputManager = false;

    public final ArrayList<DeviceEntry> devices = new ArrayList<DeviceEntry>();
    public final ArrayList<InputDeviceMonitor.DeviceListener> listeners = new ArrayList<InputDeviceMonitor.DeviceListener>();

    public InputDeviceMonitor(Context context, DeviceFilter filter) {
        this.context = context;
        type = filter.type;

        // Type NONE skips listener registration entirely, so the list stays empty and no callbacks
        // arrive.
        if (!isEnabled()) {
            return;
        }

        // Register for InputDevice general updates (add/remove/change) callbacks.
        InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        if (inputManager == null) {
            noInputManager = true;
            return;
        }

        inputManager.registerInputDeviceListener(this, null);

        // Initialize list with existing supported devices.
        int[] ids = InputDevice.getDeviceIds();
        if (ids == null) {
            return;
        }

        // Ids with no device or of an unsupported kind are skipped; listeners are not notified for
        // this initial set.
        for (int deviceId : ids) {
            InputDevice device = InputDevice.getDevice(deviceId);
            if (device == null || !isSupportedDevice(type, device)) {
                continue;
            }

            devices.add(new DeviceEntry(device, deviceId));
        }
        Log.d(TAG, "devices found: " + devices.size());
    }

    /**
     * Checks whether the device is an external device of the expected type.
     *
     * @param expectedType The DeviceType to look for
     * @param dev Android InputDevice
     * @return True if device characteristics represent a physical device of that type
     */
    public static boolean isSupportedDevice(DeviceType expectedType, final InputDevice dev) {
        if (DeviceType.JOYSTICK == expectedType) {
            // A joystick source or a keyboard source counts, but the device must also be external.
            if ((!dev.supportsSource(InputDevice.SOURCE_JOYSTICK)
                    && !dev.supportsSource(InputDevice.SOURCE_KEYBOARD)
                    || !isExternal(dev))) {
                return false;
            }
            Log.i(TAG, "Detected joystick device:");
        } else { // MOUSE
            if (!dev.supportsSource(InputDevice.SOURCE_MOUSE) || !isExternal(dev)) return false;

            String deviceName = dev.getName();
            // These two names are rejected even when they report a mouse source.
            if (deviceName != null
                    && (deviceName.equals("hbtp_vm")
                        || deviceName.equals("input_mt_wrapper"))) {
                // Mouse device shouldn't be there.
                return false;
            }
            Log.i(TAG, "Detected mouse device:");
        }
        Log.i(TAG, dev.toString());

        return true;
    }

    /**
     * Returns true if is an external device, queried through the hidden isExternal method.
     *
     * @param dev Android InputDevice
     * @return true if external
     */
    public static boolean isExternal(InputDevice dev) {
        // isExternal is looked up reflectively; any failure or a non-Boolean result is treated as
        // not external.
        try {
            Method method = dev.getClass().getMethod("isExternal");
            Object retval = method.invoke(dev);
            if (retval instanceof Boolean && (Boolean) retval) {
                return true;
            }
        } catch (SecurityException e) {
            Log.i(TAG, "isExternal: " + e);
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "isExternal: " + e);
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "isExternal: " + e);
        } catch (IllegalAccessException e) {
            Log.i(TAG, "isExternal: " + e);
        } catch (InvocationTargetException e) {
            Log.i(TAG, "isExternal: " + e);
        } catch (NullPointerException e) {
            Log.i(TAG, "isExternal: " + e);
        } catch (ExceptionInInitializerError e) {
            Log.i(TAG, "isExternal: " + e);
        }

        return false;
    }

    /** Returns true if supported devices are connected or no input manager is available. */
    public boolean hasDevices() {
        return noInputManager || devices.size() > 0;
    }

    public boolean isEnabled() {
        return type != DeviceType.NONE;
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        Log.d(TAG, "onInputDeviceAdded" + deviceId);
        InputDevice device = InputDevice.getDevice(deviceId);
        if (device == null || !isSupportedDevice(type, device)) {
            return;
        }

        InputDeviceMonitor.DeviceEntry entry = null;

        // Matching by descriptor rather than id lets a reconnected device that got a new id be
        // recognized.
        String deviceDesc = device.getDescriptor();

        for (InputDeviceMonitor.DeviceEntry dev : devices) {
            if (deviceDesc.equals(dev.device.getDescriptor())) {
                entry = dev;
                break;
            }
        }

        // If the added device was NOT in the list, add it.
        if (entry == null) {
            devices.add(new InputDeviceMonitor.DeviceEntry(device, deviceId));
            // Notify listeners
            for (InputDeviceMonitor.DeviceListener listener : listeners) {
                listener.onDeviceAdded(device);
            }
        } else {
            // A returning device cancels its pending removal and keeps its entry, so listeners see
            // no remove or add.
            entry.deviceId = deviceId;
            entry.device = device;
            handler.removeCallbacksAndMessages(entry);
        }
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
        Log.w(TAG, "onInputDeviceChanged " + deviceId);
        // Implemented as remove followed by add; because removal is delayed, the add cancels it,
        // refreshing the entry without notifying listeners.
        onInputDeviceRemoved(deviceId);
        onInputDeviceAdded(deviceId);
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        Log.d(TAG, "onInputDeviceRemoved " + deviceId);
        InputDeviceMonitor.DeviceEntry entry = null;

        for (InputDeviceMonitor.DeviceEntry dev : devices) {
            if (dev.deviceId == deviceId) {
                entry = dev;
                break;
            }
        }

        // Removal is delayed 5000 ms with the entry as token, so a reconnect within that window
        // can cancel it. Example: removed at uptime 10000, dropped at 15000 unless re-added first.
        if (entry != null) {
            final InputDeviceMonitor.DeviceEntry removed = entry;
            // postAtTime so removed and added share same token.
            handler.postAtTime(
                    () -> {
                        devices.remove(removed);
                        // Notify listeners
                        for (InputDeviceMonitor.DeviceListener listener : listeners) {
                            listener.onDeviceRemoved(removed.device);
                        }
                    },
                    entry,
                    SystemClock.uptimeMillis() + 5000L);
        }
    }
}
