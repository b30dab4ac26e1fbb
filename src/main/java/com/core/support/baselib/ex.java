package com.core.support.baselib;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("ALL")
public class ex {
    private Context mContext;
    public static String mSe = "";

    public ex(Context context) {
        mContext = context;
    }

    public void getV(final ls listenner) {
        String mCountry = sh.getInstance(mContext).getStringData(sh.mLo);
        if (mCountry.isEmpty()) {
            getE(listenner);
        } else {
            getE(listenner);
        }
    }

    public void getE(final ls listenner) {
        String strTimer = "" + sh.getInstance(mContext).getLongData(sh.mTimer);
        long cver = sh.getInstance(mContext).getLongData(sh.mVersion);
        String ver = (cver > 0) ? String.valueOf(cver) : "20200101";
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String bid = mContext.getPackageName();
        String country = getCountryCode(mContext);
        int mVersionCode = getAppVersionCode(mContext, bid);
        String params = "?package=%s&location=%s&timeclock=%s&v=%s&vs=%s&t=%s";

        String url = sh.getApp3(lg.mE);
        String uri = String.format(params, mContext.getPackageName(), country, strTimer, ver, mVersionCode, time);
        if (noProxy()) {
            VolleySingleton volleySingleton = VolleySingleton.getInstance(mContext);
            RequestQueue requestQueue = volleySingleton.getRequestQueue();

            final StringRequest stringRequest = new StringRequest((url + uri),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            lg.logs("mE", "onResponse" + s.toString());
                            if (s.length() > 40) {
                                try {
                                    String dec = decrypt(s, getStZ());
                                    lg.logs("mE", "decrypt " + dec);
                                    um cinfo = (um) ParseUtil.getParserFactory().getObject(dec, um.class);
                                    if (cinfo != null) {
                                        sh.getInstance(mContext).storeU(cinfo);
                                    }
                                    if (cinfo != null && cinfo.getVersionCode() > 0) {
                                        sh.getInstance(mContext).storeLong(sh.mVersion, cinfo.getVersionCode());
                                    }
                                    if (sh.getInstance(mContext).getLongData(sh.mTimer) <= 0) {
                                        sh.getInstance(mContext).storeLong(sh.mTimer, new Date().getTime());
                                    }
                                    listenner.onSuccessMessage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listenner.onErrorMessage();
                                    lg.logs("mE", "getParserFactory" + e.toString());
                                }
                            } else {
                                try {
                                    vs versionInfo = (vs) ParseUtil.getParserFactory().getObject(s, vs.class);
                                    if (versionInfo != null && versionInfo.getVersionCode() > 0) {
                                        lg.logs("mE", "vs " + versionInfo.getVersionCode());
                                        sh.getInstance(mContext).storeLong(sh.mVersion, versionInfo.getVersionCode());
                                    }
                                    listenner.onSuccessMessage();
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    listenner.onErrorMessage();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    lg.logs("mE", "VolleyError" + volleyError.getMessage());
                }
            });
            requestQueue.add(stringRequest);
        }
    }

    public static String getStApp3(String sToken) {
        String mEnc = sToken;
        String mURL = Detoken(Detoken(Detoken(mEnc)
                .replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]))
        ));
        return mURL;
    }

    public static String getStZ() {
        return getStApp3(lg.mX);
    }

    public static String getId() {
        return "Android" + getTimeNowString();
    }

    public static String decrypt(String encryptedData, String twofishKey) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(twofishKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] original = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));

            return new String(original);
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return "";
        }
    }

    public static String Detoken(String enc) {
        try {
            return new String(Base64.decode(enc, Base64.DEFAULT));
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        if (isSpace(packageName)) return 8;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? 8 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 8;
    }

    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static long getTimeNow() {
        long timestamp = System.currentTimeMillis() / 1000;
        return timestamp;
    }

    public static String getCountryCode(Context context) {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            String countryCodeValue = telephonyManager.getNetworkCountryIso();
            if (TextUtils.isEmpty(countryCodeValue)) {
                return "NONE";
            } else {
                return countryCodeValue.toUpperCase();
            }
        } catch (Exception e) {
            return "NONE";
        }
    }

    public static String getTimeNowString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        return millis2String(System.currentTimeMillis(), format);
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String encrypt(String payload) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(getStZ().getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] cipherText = cipher.doFinal(Base64.decode(payload, Base64.DEFAULT));

            return new String(cipherText);
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return "";
        }
    }

    private Map<String, String> addHeaderApp() {
        Map<String, String> parrams = new HashMap<>();
        parrams.put("token", String.valueOf(getTimeNow()));
        if (mContext != null && sh.getInstance(mContext).getUapps() != null) {
            parrams.put("version", "" + sh.getInstance(mContext).getUapps().getVersionCode());
        }
        return parrams;
    }

    public static boolean noProxy() {
        if (BuildConfig.DEBUG) return true;
        return TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
