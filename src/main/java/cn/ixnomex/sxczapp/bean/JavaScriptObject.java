/*
 * Exposes methods marked @JavascriptInterface so that script in a WebView can work with the app.
 * Script can read and write values in the private preferences file "sxczapp_data", query device
 * and package details, and start activities, the camera or gallery, a service or a broadcast.
 * Reads call SharedPreferences directly, and every save goes through saveData and PreferencesUtil
 * with the same file name. Activities started for a result (request codes 1, 2 and 3) report back
 * to the hosting activity, not to this object. The camera's target path is kept in the static
 * fileFullName.
 */
package cn.ixnomex.sxczapp.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.ixnomex.sxczapp.util.AppInstallChecker;
import cn.ixnomex.sxczapp.util.Downloader;
import cn.ixnomex.sxczapp.util.PreferencesUtil;
import cn.ixnomex.sxczapp.util.SpeechHelper;
import cn.ixnomex.sxczapp.activity.MainActivity;
import cn.ixnomex.sxczapp.activity.WebViewActivity;
import cn.ixnomex.sxczapp.service.LocationService;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.torrerio.services.util.UUID;

import java.io.File;
import java.util.regex.Pattern;

public class JavaScriptObject {
    /**
     * Built once in the constructor by SpeechHelper; speaking reuses it for every call.
     */
    SpeechSynthesizer mTts = null;
    private Activity activity;
    /**
     * new Handler() binds to the Looper of the thread that builds this object, and throws if that
     * thread has none.
     */
    private final Handler myHandler;

    /**
     * Absolute path of the photo file from the latest camera request in paizhao. It is static, so
     * each new request overwrites it for all instances.
     */
    public static String fileFullName;

    /**
     * Java runs field initializers before the constructor body. mTtsInitListener is declared last,
     * but it is already set when it is passed to SpeechHelper here.
     */
    public JavaScriptObject(Activity activity) {
        this.activity = activity;
        //TTS初始化
        // 使用SpeechSynthesizer 进行语音合成.
        mTts = SpeechHelper.createSynthesizer(activity.getApplicationContext(), mTtsInitListener);
        myHandler = new Handler();
    }

    @JavascriptInterface
    public void finish(){
        // Ends the whole hosting activity, not just the page.
        activity.finish();
    }


    @JavascriptInterface
    public boolean getBooleanData(String key){
        // A missing key gives false. SharedPreferences throws ClassCastException if the key holds
        // another type, and the other getters behave the same way.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sxczapp_data", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    @JavascriptInterface
    public double getDoubleData(String key){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sxczapp_data", Context.MODE_PRIVATE);
        // Reads the value as a float and widens it to double, so a key written by saveFloatData is
        // readable here. A missing key gives 0.
        return sharedPreferences.getFloat(key, 0);
    }

    @JavascriptInterface
    public float getFloatData(String key){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sxczapp_data", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, 0);
    }

    @JavascriptInterface
    public String getImsi(){
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // getSubscriberId and getDeviceId need phone-state permission, or they throw
        // SecurityException.
        String imsi = tm.getSubscriberId();
        String zeroStr = "^0+$";
        Pattern zeroReg = Pattern.compile(zeroStr);
        // The fallback runs when the value is null, empty, or only zeros, which ^0+$ matches (for
        // example "000000"). The value from getDeviceId is returned without checking it again.
        if (imsi == null || "".equals(imsi) || zeroReg.matcher(imsi).find()) {
            //如果imsi为null,用iemi(也有可以为0的情况)
            imsi = tm.getDeviceId();
        }
        return imsi;
    }

    @JavascriptInterface
    public int getIntData(String key){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sxczapp_data", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    @JavascriptInterface
    public String getLocationLatitude(){
        // Reads the string key "lat" from the same file, and gives null until it has been saved.
        return getStringData("lat");
    }

    @JavascriptInterface
    public String getLocationLongitude(){
        return getStringData("lon");
    }

    @JavascriptInterface
    public long getLongData(String key){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sxczapp_data", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    @JavascriptInterface
    public String getMinCode() {
        // Returns Downloader.savePath as it is at the moment of the call.
        return Downloader.savePath;
    }

    @JavascriptInterface
    public String getStringData(String key){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sxczapp_data", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    @JavascriptInterface
    public int getVersionCode() {
        // 1 is returned if the package manager cannot find this package.
        int versionCode = 1;
        try {
            versionCode = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    @JavascriptInterface
    public String getVersionName(){
        // "1.0" is returned if the package manager cannot find this package.
        String versionName = "1.0";
        try {
            versionName = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    @JavascriptInterface
    public String hasLocation(){
        // Returns the stored string, not a boolean, and null if it was never saved.
        return getStringData("hasLocation");
    }

    @JavascriptInterface
    public void installApk(String filePath) {
        Activity context = this.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces every flag, so it must run before addFlags or the read grant would
            // be lost.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri =
                    FileProvider.getUriForFile(context, "cn.microvideo.jttoa.fileprovider", new File(filePath));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public boolean isAppInstalled(String appId){
        return AppInstallChecker.isInstalled(activity, appId);
    }

    @JavascriptInterface
    public void openUrl(String url, String title) {
        // The url and title go to WebViewActivity in a Bundle. Its result returns to the hosting
        // activity under request code 1.
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @JavascriptInterface
    public void paizhao(String type)
    {
        // "0" opens the gallery picker (request code 2), and any other value opens the camera
        // (request code 3). A null type throws NullPointerException.
        if (type.equals("0")) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 2);
            return;
        }
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra("android.intent.extra.title", "TakePhoto");
        //判断SD卡是否存在
        String sdStatus = Environment.getExternalStorageState();
        String sdPath;
        //若SD卡不存在或无法使用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            //使用内置储存器
            sdPath = Environment.getRootDirectory().getAbsolutePath();
        } else {//若SD卡正常，则文件存储到SD卡
            sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        //生成照片的存储路径并保存文件夹存储图片，名字唯一
        File cameraFolder = new File(sdPath + "/DCIM/Camera");
        if (!cameraFolder.exists())
            cameraFolder.mkdirs();
        // A new UUID on each call keeps photo names unique under DCIM/Camera. The path is stored
        // before the camera starts, so it is set by the time the result arrives.
        fileFullName = sdPath + "/DCIM/Camera" + "/testimg" + UUID.uuid() + ".jpg";
        cameraIntent.putExtra("mime_type", "image/jpeg");
        //保存照片到上面的路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoUri = FileProvider.getUriForFile(activity, "cn.microvideo.jttoa.fileprovider", new File(fileFullName));
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra("output", photoUri);
        } else {
            cameraIntent.putExtra("output", Uri.fromFile(new File(fileFullName)));
        }
        activity.startActivityForResult(cameraIntent, 3);
    }

    @JavascriptInterface
    public void refreshMain(){
        // Only records RESULT_OK for when the activity later finishes. It does not close it, so
        // script calls finish() separately.
        activity.setResult(Activity.RESULT_OK);
    }

    @JavascriptInterface
    public boolean saveBooleanData(String key, boolean value) {
        // The boolean is autoboxed and passed to saveData as an Object; the other typed savers
        // work the same way.
        return saveData(key, value);
    }

    public boolean saveData(String key, Object value){
        return PreferencesUtil.putPreference(activity, "sxczapp_data", key, value);
    }

    @JavascriptInterface
    public boolean saveFloatData(String key, float value) {
        return saveData(key, value);
    }

    @JavascriptInterface
    public boolean saveIntData(String key, int value){
        return saveData(key, value);
    }

    @JavascriptInterface
    public boolean saveLongData(String key, long value){
        return saveData(key, value);
    }

    @JavascriptInterface
    public boolean saveStringData(String key, String value){
        return saveData(key, value);
    }

    @JavascriptInterface
    public void showMainActivity(String callback) {
        // The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
        // start from it. The callback string goes under the key "url".
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", callback);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
    }

    @JavascriptInterface
    public void showToast(String msg, int duration) {
        // Zero gives LENGTH_SHORT and any other value gives LENGTH_LONG. For example, 3000 and -1
        // both show the long toast.
        int timeOut = Toast.LENGTH_SHORT;

        if (duration != 0) {
            timeOut = Toast.LENGTH_LONG;
        }
        Toast.makeText(activity, msg, timeOut).show();
    }


    @JavascriptInterface
    public void speaking(String contentStr)
    {
        // Passes the text and the synthesizer made in the constructor to SpeechHelper.
        SpeechHelper.speak(mTts,contentStr);
    }

    @JavascriptInterface
    public boolean startBankABC(String json){
        // Returns true only after a launch request when the bank app is installed. Otherwise
        // nothing starts and false is returned. The json is passed on unchanged with this package
        // name, the WebViewActivity class name and "pay".
        if(com.bank.pay.BankAppLauncher.isBankAppInstalled(activity))
        {
            com.bank.pay.BankAppLauncher.startBankApp(activity, "cn.ixnomex.sxczapp", "cn.ixnomex.sxczapp.activity.WebViewActivity", "pay", json);
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void startLocationService(String interval){
        // The string is parsed before the service starts. A non-numeric value throws
        // NumberFormatException and no service starts. The parsed value goes into a static field
        // on LocationService.
        LocationService.interval = Long.valueOf(interval);
        activity.startService(new Intent(activity.getApplicationContext(), LocationService.class));
    }

    @JavascriptInterface
    public void updateApp(String minCode, String url) {
        // An implicit broadcast with this action reaches any registered receiver, with minCode
        // under "type" and url under "url".
        Intent intent = new Intent();
        intent.setAction("cn.ixnomex.android.etc.service.update");
        intent.putExtra("type", minCode);
        intent.putExtra("url", url);
        activity.sendBroadcast(intent);
    }

    /**
     * 初始化监听器。
     */
    InitListener mTtsInitListener = new TtsInitListener(this);
}
