/*
 * Puts a hash of the app's first signing signature into a JSON object under "sig_hash", read
 * through the package manager for the app's own package.
 */
package com.bytedance.embedapplog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

class SignatureHashCollector extends BaseInfoCollector {

    private final Context context;

    SignatureHashCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    protected boolean putSignatureHash(JSONObject jsonObject) throws JSONException {

        String signatureHash = null;


        PackageManager pm = this.context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES asks the package manager to fill packageInfo.signatures.
            packageInfo = pm.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            // The method returns true on every path, including this failure; only the presence of
            // sig_hash shows whether a hash was found.
            return true;
        }


        if (packageInfo != null && packageInfo.signatures != null) {
            if (packageInfo.signatures.length > 0) {
                Signature signature = packageInfo.signatures[0];


                if (signature != null) {
                    signatureHash = HashUtil.hash(signature.toByteArray());
                }
            }
        }

        // The key is left out when there is no package info, no signature array, an empty array or
        // a null first signature.
        if (signatureHash != null) {
            jsonObject.put("sig_hash", signatureHash);
        }
        return true;
    }


}
