/*
 * Reacts to Wi-Fi network-state broadcasts by making sure the APK files for certain built-in
 * adverts are on local storage. It acts only when background data is allowed and the active
 * network is a connected Wi-Fi link. It then parses the advert list from an XML resource, keeps
 * the adverts whose titles match the news or weimei strings, and checks each for a readable APK
 * under StoragePaths.advertDir. A missing or unparseable file starts a UrlFetchThread, which is
 * given this receiver, the advert and the context. configJson and statusText are private and
 * reached from outside only through the static accessors.
 */
package com.baidu.launcherex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import unnamed.AdvertItem;
import unnamed.AdvertManager;
import unnamed.HomeLauncherUtils;
import unnamed.StoragePaths;
import unnamed.StringResourceIds;
import unnamed.StyleableIds;
import unnamed.UrlFetchThread;
import unnamed.XmlIds;
import unnamed.XmlUtils;

public class NetWorkReceiver extends BroadcastReceiver {

    private JSONObject configJson = null;

    private String statusText = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();

            // With no active network, or with the background-data setting turned off, handling
            // ends and nothing is fetched.
            if (mNetworkInfo == null || !connectMgr.getBackgroundDataSetting()) {
                return;
            }

            boolean wifiConnected = false;

            int netType = mNetworkInfo.getType();
            // A non-Wi-Fi active network, such as mobile data, returns here, so fetching happens
            // only over Wi-Fi. A Wi-Fi network that is not yet connected leaves wifiConnected
            // false and does nothing.
            if (netType == ConnectivityManager.TYPE_WIFI) {
                wifiConnected = mNetworkInfo.isConnected();
            } else {
                return;
            }

            if (wifiConnected) {
                ArrayList localAdverts = loadLocalAdverts(context);
                for (Iterator iterator = localAdverts.iterator(); iterator.hasNext();) {
                    AdvertItem advert = (AdvertItem) iterator.next();

                    // Skips every advert whose name matches neither title string.
                    if (!advert.name.equals(context.getString(StringResourceIds.advert_title_news))
                            && !advert.name.equals(context
                                    .getString(StringResourceIds.advert_title_weimei))) {
                        continue;
                    }
                    // The expected path is advertDir followed by the advert id and .apk. For
                    // example, an id of 12 gives advertDir + "12.apk".
                    String apkPath = new StringBuilder(String.valueOf(StoragePaths.advertDir))
                            .append(advert.id).append(".apk").toString();
                    File apkFile = new File(apkPath);
                    boolean hasApk = false;
                    if (apkFile.exists()) {
                        // getPackageArchiveInfo returns null when the file cannot be parsed as a
                        // package, which is how a partial or corrupt download is told apart from a
                        // complete one.
                        PackageInfo packageInfo = context.getPackageManager()
                                .getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null) {
                            hasApk = true;
                        } else {
                            // broken download, fetch it again
                            apkFile.delete();
                        }
                    }
                    if (!hasApk) {
                        // One thread is started for each advert still lacking a valid APK, so a
                        // broadcast that finds both adverts missing starts two threads.
                        new UrlFetchThread(this, advert, context).start();
                    }

                }
            }
        }
    }

    public static JSONObject getConfigJson(NetWorkReceiver receiver) {
        return receiver.configJson;
    }

    public static void setConfigJson(NetWorkReceiver receiver, JSONObject configJson) {
        receiver.configJson = configJson;
    }

    public static void setStatusText(NetWorkReceiver receiver, String message) {
        receiver.statusText = message;
    }

    public static String getStatusText(NetWorkReceiver receiver) {
        return receiver.statusText;
    }

    /**
     * Builds one AdvertItem for each start tag inside the root adverts element, reading attributes
     * through the advert styleable. Items whose package can already be launched are left out. Any
     * exception stops parsing and returns the items collected so far, which may be an empty list.
     * The parser is closed in every case.
     */
    private static ArrayList loadLocalAdverts(Context context) {
        ArrayList localAdverts = new ArrayList();
        XmlResourceParser resParser = null;
        try {
            resParser = context.getResources()
                    .getXml(XmlIds.local_advert_widget);
            AttributeSet attrs = Xml.asAttributeSet(resParser);
            XmlUtils.beginDocument(resParser, "adverts");

            // This is the depth of the root element. An end tag at or above it ends the adverts
            // list, so the loop stops there or at the end of the document.
            int depth = resParser.getDepth();
            do {
                int type = resParser.next();
                if (((type == XmlPullParser.END_TAG) && (resParser.getDepth() <= depth))
                        || (type == XmlPullParser.END_DOCUMENT))
                    break;
                if (type != XmlPullParser.START_TAG)
                    continue;
                // The attributes come from the current start tag, because attrs wraps the live
                // parser. The TypedArray is recycled at the end of each normal pass.
                TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.advert);
                AdvertItem advert = new AdvertItem();
                advert.id = ta.getString(StyleableIds.advert_id);
                advert.pkgName = ta.getString(StyleableIds.advert_packagename);
                int iconId = ta.getResourceId(StyleableIds.advert_iconurl, 0);
                int imageId = ta.getResourceId(StyleableIds.advert_imgurl, 0);
                int nameId = ta.getResourceId(StyleableIds.advert_advTitle, 0);
                int noteId = ta.getResourceId(StyleableIds.advert_describe, 0);
                // Title and description are stored as resource ids and turned into text here,
                // while icon and image keep the raw id as a decimal string. A missing title or
                // description gives id 0, for which getString throws, and parsing stops with the
                // list so far.
                advert.name = context.getString(nameId);
                advert.note = context.getString(noteId);
                advert.icon = String.valueOf(iconId);
                advert.image = String.valueOf(imageId);
                advert.size = "0";
                advert.type = "1";
                advert.url = ta.getString(StyleableIds.advert_apkurl);
                advert.buildIntent();
                // An advert is kept only when its package cannot already be launched. When
                // AdvertManager reports the show flag missing, the advert for the hard-coded
                // app-search package is dropped as well.
                boolean show = (HomeLauncherUtils.isLaunchable(context, advert.pkgName) == false);
                if (show && AdvertManager.isShowFlagMissing(context)) {
                    if (advert.pkgName.equals("com.baidu.appsearch"))
                        show = false;
                }
                if (show)
                    localAdverts.add(advert);
                ta.recycle();
            } while (true);
        } catch (Exception e) {
            // nothing to do
        } finally {
            if (resParser != null) {
                resParser.close();
            }
        }
        return localAdverts;
    }

}
