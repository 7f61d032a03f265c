/*
 * Shows a full-screen splash, gathers device details (system language and country, SIM carrier,
 * Android ID, model, manufacturer, OS codename, app version) into shared preferences, and on a
 * first install registers the device with the backend. Registration is keyed by the Wi-Fi MAC when
 * one can be read and by the Android ID otherwise; each path looks the device up, updates the
 * record it finds or saves a new one, and keeps the found record id in a field between the lookup
 * and the update. All server calls are asynchronous Retrofit callbacks, and only a successful save
 * or update response clears the install flag. Separately, a background thread waits three seconds
 * and then opens the intro or home screen, so navigation never waits for registration.
 */
package com.weldadex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.weldadex.R;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.device_id_model.DeviceIdItem;
import com.weldadex.model.device_id_model.DeviceIdItemResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.PrefManager;
import com.weldadex.utils.Utils;

import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The call builders read every value back from shared preferences rather than from the fields, so
 * onCreate must store those keys before any registration call is built.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The splash thread sleeps this long whatever state registration is in.
     */
    private static int SPLASH_TIME_OUT = 3000;//milli second
    private PrefManager prefManager;
    private String lang, e_id, u_id, country_code, country;
    private String deviceIdUnique, simOperatorName, androidId;
    private String deviceName, deviceManufacturer, release_version, os_name;
    private InfographService infographService;
    /**
     * Server record id from the MAC lookup, set in getDeviceId_2 and read by
     * callSaveDeviceLangApi. updateDeviceData runs only after it is set; before that it holds 0.
     */
    int id;
    /**
     * Along with u_id and e_id, these are set in onCreate to the anonymous-user constant and the
     * open-app audit type, and are read only by callOpenAppAuditApi.
     */
    private String users, app_open_au_id, app_open_audit_type, token;
    private static final String TAG = "SPLASH_SCREEN";
    private AuditService auditService;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Server record id from the Android ID lookup, set in getVendorId and read by
     * callSaveVendorApi, in the same order as id on the MAC path.
     */
    int vendor_id;


    /**
     * The lint warning suppressed here covers reading hardware identifiers such as ANDROID_ID and
     * the MAC address.
     */
    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The system Resources give the device's own locale, not the app's configuration. The
        // language is a code such as "en", while the country on the next line is a display name
        // rather than a code.
        lang = Resources.getSystem().getConfiguration().locale.getLanguage();
        country = Resources.getSystem().getConfiguration().locale.getDisplayCountry();
        Log.e("System Language", "System Language Getting:-... " + lang);
        Log.e("System Language", "System Language Getting:-... " + country);
        // Stored so the call builders can send it later.
        Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.LANG_ID, lang);
        Utils.setValueInSharedPreference(getApplicationContext(),DataConstants.DEVICE_COUNTRY_NAME,country);
        prefManager = new PrefManager(getApplicationContext());
        //  initialize the api interface
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        // initialize the api interface
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        //audit

        app_open_audit_type = DataConstants.AUDIT_OPEN_APP;
        users = String.valueOf(DataConstants.USER_ANNOM);
        app_open_au_id = DataConstants.AUDIT_OPEN_APP;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);

        // The carrier name is only stored and sent to the server; nothing here branches on it.
        TelephonyManager telephonyManager = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        simOperatorName = telephonyManager.getSimOperatorName();
        // The Android ID serves both as the vendor id and as the lookup key on the fallback
        // registration path.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("Operator name", "SIM operator Getting:- " + simOperatorName);
        Log.e("Vendor_id", "Device Vendor_id  Getting:- " + androidId);
        //Get Device Information
        deviceName = Build.MODEL;
        deviceManufacturer = Build.MANUFACTURER;
        // The OS name is the VERSION_CODES field whose value is this device's SDK level. A field
        // that holds no SDK level is skipped.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                // For example, on SDK level 29 the matching field is Q, which callers later send
                // as "Android-Q". If several fields match, the last one getFields returns wins. If
                // none match, os_name stays null.
                if (field.getInt(null) == Build.VERSION.SDK_INT) os_name = field.getName();
            } catch (Exception ex) {
            }
        }
        // Used only in the log line below.
        final int version = Build.VERSION.SDK_INT;
        try {
            // The app's versionName from its own package info. If the lookup throws
            // NameNotFoundException, release_version stays null and null is stored.
            release_version = getApplicationContext().getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Logging only; getMacAddr is called again inside the first-install branch.
        Log.e("Infografz", "Getting data " + deviceName +
                deviceManufacturer + os_name + release_version + version +
                "Mac_ID:-" + getMacAddr() );

        // These five keys, together with language and country, make up the body of every save and
        // update call built below.
        Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.DEVICE_MANUFACTURER, deviceManufacturer);
        Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.DEVICE_MODEL, deviceName);
        Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.DEVICE_OS, os_name);
        Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.RELEASE_VERSION, release_version);
        Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.DEVICE_CARRIER_NAME, simOperatorName);

        // Registration runs only while the first-install flag is set. The flag is cleared once the
        // server has saved or updated the device, so a launch whose registration failed, or was
        // killed before it finished, leaves it to the next launch.
        if (prefManager.isFirstTimeInstall()) {
            // The Android ID and MAC are stored only on a first-install launch, so later launches
            // send whatever an earlier launch stored. The vendor path may later overwrite MAC_ID.
            Utils.setValueInSharedPreference(getApplicationContext(),DataConstants.DEVICE_VENDOR_ID,androidId);
            Utils.setValueInSharedPreference(getApplicationContext(),DataConstants.MAC_ID,getMacAddr());
            // getMacAddr returns an empty string when it cannot read an address, and that selects
            // the Android ID path.
            if(Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.MAC_ID)!=null && !Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.MAC_ID).isEmpty()) {
                Log.e(TAG,"When MacId is available"+Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.MAC_ID));
                saveDeviceIdWithMacId();
            }
            else{
                Log.e(TAG,"When MacId is  not available:-" +Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.MAC_ID));
                saveDeviceIdWithVendorId();
            }

        }
//      setting splash screen for 3 second delay
        Thread splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the stack trace is printed and navigation
                    // happens at once.
                    Thread.sleep(SPLASH_TIME_OUT);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The first-launch flag is separate from the first-install flag used for
                // registration; this class only reads it.
                if (!prefManager.isFirstTimeLaunch()) {
                    Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(mainIntent);
                    // finish removes the splash from the back stack so Back does not return to it.
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    startActivity(intent);
                    finish();
                }
            }});
        splashThread.start();
    }


    /**
     * Formats the hardware address of the interface named wlan0 as colon-separated hex. It returns
     * an empty string when there is no such interface, when that interface has no address, or when
     * any exception is thrown.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Interface names are compared without regard to case, and every other interface
                // is skipped.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A null address ends the search right away, even if another interface could
                // match.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // The hex digits are not zero-padded. For example, bytes 0x02, 0x0A, 0x1F give
                    // "2:a:1f", not "02:0a:1f".
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0) {
                    // This drops the trailing colon. An empty address array leaves the builder
                    // empty, so the result is "".
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        // Reached when the loop finds no wlan0 interface or an exception was caught.
        return "";
    }
    /**
     * Entry point of the Android ID path; it starts the lookup that decides between saving and
     * updating.
     */
    private void saveDeviceIdWithVendorId() {
        Log.d(TAG, "loadVendorId:- if mac Address is empty ");
        //  check from backend that do I have "vendorid" available
        getVendorId();
    }
    /**
     * Builds the save call for the Android ID path. Its sixth argument, the slot where the MAC
     * path sends MAC_ID, carries the Android ID, which is also the last argument. The OS is sent
     * with an "Android-" prefix.
     */
    private Call<DeviceIdItem> callSaveVendorIdApi() {

        return infographService.saveDeviceWithVendorId(
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.LANG_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MANUFACTURER),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MODEL),
                "Android-" +  (Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_OS)),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.RELEASE_VERSION),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_VENDOR_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_CARRIER_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_COUNTRY_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_VENDOR_ID)
        );
    }
    /**
     * Entry point of the MAC path; it starts the lookup that decides between saving and updating.
     */
    private void saveDeviceIdWithMacId() {
        Log.d(TAG, "loadDeviceId:- if mac Address is available ");
        //check from backend that do I have "macid" available
        getDeviceId_2();
    }
    /**
     * Builds the same save call as the Android ID path, but the sixth argument is the stored MAC,
     * while the Android ID is still sent last.
     */
    private Call<DeviceIdItem> callSaveDeviceWithMacIdApi() {
        return infographService.saveDeviceWithMacId(
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.LANG_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MANUFACTURER),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MODEL),
                "Android-" +  (Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_OS)),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.RELEASE_VERSION),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_CARRIER_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_COUNTRY_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_VENDOR_ID)
        );
    }

    /**
     * Looks the device up by its stored MAC. A positive count leads to updating the first record
     * returned; a count of zero saves a new record.
     */
    private void getDeviceId_2() {
        Log.d("DeviceID:-", "getDeviceId: ");
        callGetDeviceIdApi().enqueue(new Callback<DeviceIdItem>() {
            @Override
            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {
                try {
                    // On an unsuccessful HTTP response the body is null, and the
                    // NullPointerException is caught below. Nothing more happens, so the install
                    // flag stays set.
                    int deviceIdItem = response.body().getCount();
                    DeviceIdItem item = response.body();
                    if(deviceIdItem>0){
                        Log.e("For count","If count is greater than zero");
                        List<DeviceIdItemResult> deviceIdItemResults = item.getResults();
                        // Only the first result is used. If the count is positive but the list is
                        // empty, the IndexOutOfBoundsException is caught and nothing is sent.
                        id = deviceIdItemResults.get(0).getId();
                        Log.e("Device_id", "getting device id" +id);
                        //update the item
                        updateDeviceData();
                    }
                    else {
                        Log.e("For count","If count is zero");
                        // Adding callBack Here
                        Call<DeviceIdItem> call1 = callSaveDeviceWithMacIdApi();
                        call1.enqueue(new Callback<DeviceIdItem>() {
                            @Override
                            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {
                                // The install flag is cleared only for a 2xx response, and the
                                // body is logged either way.
                                if (response.isSuccessful()) prefManager.setFirstTimeInstall(false);
                                try {
                                    Log.e(TAG, "device id" + String.valueOf(response.body()));
                                } catch (NullPointerException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                // After a network failure the install flag stays set, so the next launch runs
                // registration again.
                t.printStackTrace();
            }
        });

    }
    /**
     * The lookup key is the MAC stored during this first-install launch.
     */
    private Call<DeviceIdItem> callGetDeviceIdApi() {
        return infographService.getDeviceId(Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.MAC_ID));
    }
    /**
     * Sends the update for the record whose id getDeviceId_2 stored in id, and clears the install
     * flag only if the server accepts it.
     */
    private void updateDeviceData() {
        Log.d("DeviceDataUpdate:-", "loadUpdateDeviceData: ");
        Call<DeviceIdItem> call = callSaveDeviceLangApi();
        call.enqueue(new Callback<DeviceIdItem>() {
            @Override
            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {
                if (response.isSuccessful()) prefManager.setFirstTimeInstall(false);
            }

            @Override
            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    /**
     * The record id goes first, followed by the same fields as the MAC save call, with the MAC in
     * the sixth slot.
     */
    private Call<DeviceIdItem> callSaveDeviceLangApi() {
        return infographService.updateDeviceDataID(
                String.valueOf(id),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.LANG_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MANUFACTURER),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MODEL),
                "Android-" +  (Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_OS)),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.RELEASE_VERSION),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_CARRIER_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_COUNTRY_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_VENDOR_ID)
        );
    }

    /**
     * Looks up the device by Android ID. As on the MAC path, a record found is updated and a new
     * one is saved only when none exists.
     */
    private void getVendorId() {
        Log.d("VendorID:-", "getVendorId: ");
        callGetVendorIdApi().enqueue(new Callback<DeviceIdItem>() {
            @Override
            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {
                try {
                    // As on the MAC path, a null body or an empty result list is caught below, and
                    // the install flag then stays set.
                    int deviceVendorItem = response.body().getCount();
                    DeviceIdItem item = response.body();
                    if(deviceVendorItem>0){
                        Log.e("For count","If count is greater than zero");
                        List<DeviceIdItemResult> deviceIdItemResults = item.getResults();
                        // Only the first matching record's id is kept, for callSaveVendorApi.
                        vendor_id = deviceIdItemResults.get(0).getId();
                        Log.e("Vendor_id", "getting Vendor id" +vendor_id);
                        //update the item
                        updateVendorData();
                    }
                    else {
                        Log.e("For count","If count is zero");
                    // Adding callBack Here
                    Call<DeviceIdItem> call1 = callSaveVendorIdApi();
                    call1.enqueue(new Callback<DeviceIdItem>() {
                        @Override
                        public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {
                            // The flag is cleared only for a 2xx response, but the MAC_ID swap
                            // below runs either way.
                            if (response.isSuccessful()) prefManager.setFirstTimeInstall(false);
                            try {
                                // MAC_ID is replaced with the Android ID, so later readers of
                                // MAC_ID, such as the audit call, receive the Android ID.
                                Utils.removesharedPreferenceKey(getApplicationContext(), DataConstants.MAC_ID);
                                Log.e("Removed ","Mac_id"+ Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID));
                                Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.MAC_ID,androidId);
                                Log.e("Device id  ", "setting vendor_id as device_id:-"+Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID));
                            } catch (NullPointerException | IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }
    /**
     * The lookup key is the Android ID stored during this first-install launch.
     */
    private Call<DeviceIdItem> callGetVendorIdApi() {
        return infographService.getVendorId(Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.DEVICE_VENDOR_ID));
    }
    /**
     * Sends the update for the record found by getVendorId, then swaps MAC_ID for the Android ID
     * just as a new save does.
     */
    private void updateVendorData() {
        Log.d("VendorDataUpdate:-", "loadUpdateVendorData: ");
        Call<DeviceIdItem> call = callSaveVendorApi();
        call.enqueue(new Callback<DeviceIdItem>() {
            @Override
            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {
                if (response.isSuccessful()) prefManager.setFirstTimeInstall(false);
                try {
                    // The swap runs whether or not the update succeeded.
                    Utils.removesharedPreferenceKey(getApplicationContext(), DataConstants.MAC_ID);
                    Log.e("Removed ","Mac_id"+ Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID));
                    Utils.setValueInSharedPreference(getApplicationContext(), DataConstants.MAC_ID,androidId);
                    Log.e("Device id  ", "setting vendor_id as device_id:-"+Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID));
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    /**
     * vendor_id goes first; the Android ID fills both the sixth and last slots, matching the
     * vendor save call.
     */
    private Call<DeviceIdItem> callSaveVendorApi() {
        return infographService.updateVendorDataID(
                String.valueOf(vendor_id),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.LANG_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MANUFACTURER),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_MODEL),
                "Android-" +  (Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_OS)),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.RELEASE_VERSION),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_VENDOR_ID),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_CARRIER_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_COUNTRY_NAME),
                Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.DEVICE_VENDOR_ID)
        );
    }


    /**
     * Posts an open-app audit event; the response is ignored, and a failure only prints a stack
     * trace.
     */
    private void loadOpenAppAudit() {
        Log.d(TAG, "loadOpenAppAudit(): ");
        Call<AuditItem> call = callOpenAppAuditApi();
        call.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private Call<AuditItem> callOpenAppAuditApi() {
        // The device key is whatever MAC_ID holds at call time, which is the Android ID once the
        // vendor path has swapped it in. The other arguments are the anonymous-user and open-app
        // values set in onCreate.
        return auditService.saveOpenAppAudit(Utils.getValueFromSharedPreference(getApplicationContext(),DataConstants.MAC_ID), app_open_audit_type, u_id, app_open_au_id, e_id, users);
    }


}
