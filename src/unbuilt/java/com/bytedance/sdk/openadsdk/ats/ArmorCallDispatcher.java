/*
 * Implements ArmorService both directly and as a Function command bus: apply reads an integer
 * command from index 0 of a SparseArray, casts the following indices to the argument types that
 * command expects, and calls the matching method. Every ArmorService method hands its work
 * straight to a static method or singleton of the crypt, verify, ArmorCallApi, SoftDecTool,
 * device-status or HAR sensor classes, so the dispatcher keeps no state of its own. Callers that
 * hold only Function objects pass them for commands 16 and 18, where adapters turn them into
 * callbacks.
 */
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.bytedance.sdk.component.armorbridge.ArmorCallbackAdapter;
import com.bytedance.sdk.component.armorbridge.ArmorService;
import com.bytedance.sdk.component.armorbridge.HarSensorCallbackAdapter;
import com.bytedance.sdk.component.panglearmor.ArmorCallApi;
import com.bytedance.sdk.component.panglearmor.ArmorListener;
import com.bytedance.sdk.component.panglearmor.CryptUtils;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.panglearmor.VerifyUtils;
import com.bytedance.sdk.component.panglearmor.config.ArmorConfigBuilder;
import com.bytedance.sdk.component.panglearmor.har.DeviceStatus;
import com.bytedance.sdk.component.panglearmor.har.HarSensorManager;
import com.bytedance.sdk.component.panglearmor.har.HarSettings;
import com.bytedance.sdk.openadsdk.core.ContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkGlobal;

import java.util.function.Function;

import org.json.JSONObject;

public class ArmorCallDispatcher implements ArmorService, Function {
    /**
     * Returns the method's result for value-returning commands, and null for void commands and for
     * any command number without a case. A missing index yields null from SparseArray.get, so
     * commands whose arguments unbox to primitives (9, 10, 14, 15, 21, 25) fail with a
     * NullPointerException. An argument of the wrong type fails with a ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        try {
            // index 0 holds the command, the following indices hold its arguments
            SparseArray params = (SparseArray) input;
            // Unboxing fails if index 0 is empty; like every other failure in this method, it
            // reaches the catch below and is rethrown unchanged.
            int command = (Integer) params.get(0);
            Object param1, param2, param3, param4;
            switch (command) {
                case 1:
                    param1 = params.get(1);
                    return encrypt((byte[]) param1);
                case 2:
                    return getArmorLoadStatus();
                case 3:
                    param1 = params.get(1);
                    return decryptWithCBC((String) param1);
                case 4:
                    param1 = params.get(1);
                    return decrypt((byte[]) param1);
                case 5:
                    param1 = params.get(1);
                    param2 = params.get(2);
                    return signVerifyMD5withRSA((String) param1, (String) param2);
                case 6:
                    param1 = params.get(1);
                    return detectHostLocalIp((String) param1);
                case 7:
                    return getSoftChara();
                case 8:
                    param1 = params.get(1);
                    pglArmorCallApi2c((MotionEvent) param1);
                    break;
                case 9:
                    param1 = params.get(1);
                    param2 = params.get(2);
                    param3 = params.get(3);
                    param4 = params.get(4);
                    // Example input: {0: 9, 1: url, 2: Long time, 3: Integer flag, 4: Boolean
                    // wifi}. A time stored as an Integer instead of a Long throws a
                    // ClassCastException.
                    return pglArmorCallApi2ccc((String) param1, (Long) param2, (Integer) param3, (Boolean) param4);
                case 10:
                    param1 = params.get(1);
                    param2 = params.get(2);
                    pglArmorCallApi2src((Long) param1, (Integer) param2);
                    break;
                case 11:
                    param1 = params.get(1);
                    param2 = params.get(2);
                    return pglArmorCallApi2getProperty((String) param1, (String) param2);
                case 12:
                    return getArmorContext();
                case 13:
                    return getArchEnv();
                case 14:
                    param1 = params.get(1);
                    setBlt((Boolean)param1);
                    break;
                case 15:
                    param1 = params.get(1);
                    param2 = params.get(2);
                    softDecTool2ua((Double) param1, (Long) param2);
                    break;
                case 16:
                    param1 = params.get(1);
                    // A null entry is passed on as a null callback rather than wrapped; a non-null
                    // entry must be a Function.
                    setHARSensorCallBack(param1 != null ? new HarSensorCallbackAdapter((Function)param1) : (ArmorService.HarSensorCallback)param1);
                    break;
                case 17:
                    return registerHarSensors();
                case 18:
                    param1 = params.get(1);
                    // Null is handled as in command 16, and a non-null Function is adapted to an
                    // ArmorCallback.
                    initPglArmorCallApi(param1 != null ? new ArmorCallbackAdapter((Function) param1) : (ArmorService.ArmorCallback) param1);
                    break;
                case 19:
                    pglArmorCallApiCancelListener();
                    break;
                case 20:
                    param1 = params.get(1);
                    updateScreenStatus((String) param1);
                    break;
                case 21:
                    param1 = params.get(1);
                    updateNetworkStatus((Integer) param1);
                    break;
                case 22:
                    return getSpecificArmorLoadStatus();
                case 23:
                    param1 = params.get(1);
                    updateHARSettings((JSONObject) param1);
                    break;
                case 24:
                    initPglCryptUtils();
                    break;
                case 25:
                    param1 = params.get(1);
                    // The (int) cast from Object unboxes an Integer, so the argument must be
                    // stored as an Integer.
                    return enableSetHARSensorCallBack((int)param1);
               default:
                    break;
            }
            return null;
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw statement never runs. It lets the compiler
            // accept that apply ends on every path, while checked exceptions such as those from
            // signVerifyMD5withRSA leave apply unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public byte[] encrypt(byte[] b) {
        return CryptUtils.getInstance().encrypt(b);
    }

    @Override
    public boolean getArmorLoadStatus() {
        return CryptUtils.getArmorLoadStatus();
    }

    @Override
    public String decryptWithCBC(String str) {
        return CryptUtils.getInstance().decryptWithCBC(str);
    }

    @Override
    public byte[] decrypt(byte[] b) {
        return CryptUtils.getInstance().decrypt(b);
    }

    @Override
    public boolean signVerifyMD5withRSA(String str, String res) throws Exception {
        return VerifyUtils.signVerifyMD5withRSA(str, res);
    }

    @Override
    public boolean detectHostLocalIp(String str) {
        return VerifyUtils.detectHostLocalIp(str);
    }

    @Override
    public String getSoftChara() {
        return ArmorCallApi.getSoftChara();
    }

    @Override
    public void pglArmorCallApi2c(MotionEvent event) {
        ArmorCallApi.callApi2c(event);
    }

    @Override
    public String pglArmorCallApi2ccc(String url, long time, int flag, boolean isWifiActive) {
        return ArmorCallApi.callApi2ccc(url, time, flag, isWifiActive);
    }

    @Override
    public void pglArmorCallApi2src(long time, int flag) {
        ArmorCallApi.callApi2src(time, flag);
    }

    @Override
    public String pglArmorCallApi2getProperty(String url, String key) {
        return ArmorCallApi.getProperty(url, key);
    }

    @Override
    public Context getArmorContext() {
        return ArmorCallApi.getContext();
    }

    @Override
    public String getArchEnv() {
        return ArmorCallApi.getArchEnv();
    }

    @Override
    public void setBlt(boolean blt) {
        SoftDecTool.setBlt(blt);
    }

    @Override
    public void softDecTool2ua(double aDouble, long aLong) {
        SoftDecTool.ua(aDouble, aLong);
    }

    /**
     * The unchecked cast to T is erased, so the original throwable, checked or not, is thrown as
     * it is without wrapping. T is inferred as RuntimeException at the call site, so callers need
     * no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
    throw (T) t;
}

    @Override
    public void setHARSensorCallBack(ArmorService.HarSensorCallback callBack) {
        // Each call installs a new listener that forwards HAR data to this callBack. With a
        // null callBack, which clears the callback, the listener drops the data.
        HarSensorManager.getInstance().setListener(new HarSensorManager.Listener() {
            @Override
            public void onSensorData(JSONObject har) {
                if (callBack != null) {
                    callBack.reportSensorData(har);
                }
            }
        });
    }

    @Override
    public boolean registerHarSensors() {
        return HarSensorManager.getInstance().registerSensors();
    }

    @Override
    public void initPglArmorCallApi(final ArmorService.ArmorCallback callBack) {
        // The config is built from the shared application context, the SDK app id and the fixed
        // string "7106", and setEnabled(true) is applied to every config built here.
        Context context = ContextHolder.getContext();
        ArmorConfigBuilder builder = new ArmorConfigBuilder(context, SdkGlobal.getAppId(), "7106").setEnabled(true);
        builder.setListener(new ArmorListener() {
            @Override
            public void onSoftDecData(String type, JSONObject data) {
                if (callBack != null) {
                    callBack.reportSoftDecData(type, data);
                }
            }

            @Override
            public void onCryptInit(long code, boolean success) {
                if (callBack != null) {
                    callBack.setCryptInitStatus(code, success);
                }
            }
        });
        // Once init has this config, crypt-init status and soft-dec data reach callBack through
        // the listener above; with a null callBack they are dropped.
        ArmorCallApi.init(builder.build());
    }

    @Override
    public void pglArmorCallApiCancelListener() {
        ArmorCallApi.cancelListener();
    }

    @Override
    public void updateScreenStatus(String screenStatus) {
        DeviceStatus.getInstance().updateScreenStatus(screenStatus);
    }

    @Override
    public void updateNetworkStatus(int netWorkStatus) {
        DeviceStatus.getInstance().updateNetworkStatus(netWorkStatus);
    }

    @Override
    public int getSpecificArmorLoadStatus() {
        return CryptUtils.getSpecificArmorLoadStatus();
    }

    @Override
    public void updateHARSettings(JSONObject json) {
        HarSettings.getInstance().update(json);
    }

    @Override
    public void initPglCryptUtils() {
        // This only obtains the CryptUtils singleton and discards it, so whatever getInstance does
        // on first access runs before any encrypt or decrypt call.
        CryptUtils.getInstance();
    }

    /**
     * Returns true only when all four checks pass: HAR is enabled in the settings, the call
     * counter i falls on the sample rate, the time since the sensor manager's last report exceeds
     * the configured interval, and the manager is not limited.
     */
    @Override
    public boolean enableSetHARSensorCallBack(int i) {
        long curTime = System.currentTimeMillis();
        boolean isHarEnabled = HarSettings.getInstance().isEnabled();
        // Sampling keeps every sampleRate-th call, starting with i = 1. With a rate of 5, i = 1
        // gives 0 % 5 = 0 (true), i = 3 gives 2 % 5 = 2 (false), and i = 6 gives 5 % 5 = 0 (true).
        boolean enableSample = (i - 1) % HarSettings.getInstance().getSampleRate() == 0;
        // The elapsed milliseconds must strictly exceed getInterval(). With an interval of 60000
        // and a last report at 1000, a call at 61000 gives 60000 > 60000, which is false, while a
        // call at 61001 gives true.
        boolean isOverInterval = curTime - HarSensorManager.getInstance().getLastReportTime() > HarSettings.getInstance().getInterval();
        boolean isLimited = HarSensorManager.getInstance().isLimited();
        double acs = SoftDecTool.acs;
        long act = SoftDecTool.act;
        return enableSample && isOverInterval && isHarEnabled && !isLimited;
    }
}
