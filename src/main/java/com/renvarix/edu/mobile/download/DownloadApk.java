package com.renvarix.edu.mobile.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * 下载更新: downloads the new version's apk through the system download manager and, once the
 * download completes, opens the installer on it. The download's id is kept in the app's
 * preferences, so a second click does not start a second download and a finished apk is installed
 * again from disk; an apk that is no newer than the installed app is deleted.
 */
public class DownloadApk {
    private static final String PREFS = "downloadApk";
    private static final String KEY_DOWNLOAD_ID = "downloadId";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Screens that have called registerBroadcast and not yet unregisterBroadcast; read and changed
     * only under the class lock.
     */
    private static int registrations;
    private static final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The id is -1 when the broadcast carries none. Only the download recorded in
            // preferences is installed, and completion is also broadcast for failed downloads,
            // which is why the status is checked.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != -1 && id == getDownloadId(context)
                    && getStatus(context, id) == DownloadManager.STATUS_SUCCESSFUL) {
                install(context, id);
            }
        }
    };

    public static void downloadApk(Context context, String url, String title, String appName) {
        // -1 means no download has been recorded.
        long id = getDownloadId(context);
        if (id != -1) {
            int status = getStatus(context, id);
            // A download still in progress is left alone, so repeated clicks start nothing new.
            if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED) {
                return;
            }
            // A finished apk that is newer than the installed app is installed from disk without
            // downloading it again.
            if (status == DownloadManager.STATUS_SUCCESSFUL && isNewerThanInstalled(context, id)) {
                install(context, id);
                return;
            }
            // Failed, gone, or no newer than what is installed: start again from the url.
            DownLoadUtils.getInstance(context).getDownloadManager().remove(id);
        }
        long newId = DownLoadUtils.getInstance(context).download(url, title, "正在下载" + appName, appName);
        // The id is stored right after enqueueing, because the receiver installs only when the
        // broadcast id equals the stored one.
        setDownloadId(context, newId);
    }

    /**
     * Screens that offer the update register while they live; the receiver is registered once, on
     * the application, so a finished download opens the installer once however many are open.
     */
    public static synchronized void registerBroadcast(Context context) {
        // Post-increment: only the first registration, taking the count from 0 to 1, registers the
        // receiver.
        if (registrations++ == 0) {
            context.getApplicationContext().registerReceiver(downloadCompleteReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    public static synchronized void unregisterBroadcast(Context context) {
        // Extra unregister calls are ignored rather than throwing; the receiver is removed only
        // when the count returns to 0.
        if (registrations > 0 && --registrations == 0) {
            context.getApplicationContext().unregisterReceiver(downloadCompleteReceiver);
        }
    }

    /** Deletes a finished update apk once the installed app is as new as it (the update was installed). */
    public static void removeFile(Context context) {
        long id = getDownloadId(context);
        // Only a successful download that is not newer than the installed app is removed; a
        // download in progress, or a newer apk not yet installed, is kept.
        if (id != -1 && getStatus(context, id) == DownloadManager.STATUS_SUCCESSFUL
                && !isNewerThanInstalled(context, id)) {
            DownLoadUtils.getInstance(context).getDownloadManager().remove(id);
            // The id is forgotten so that the next downloadApk starts afresh.
            setDownloadId(context, -1);
        }
    }

    private static void install(Context context, long id) {
        Uri uri = DownLoadUtils.getInstance(context).getDownloadManager().getUriForDownloadedFile(id);
        // Null when no downloaded file is available, for example after a failed or removed
        // download.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // NEW_TASK because the context may be the application; READ_URI_PERMISSION lets the
        // installer open the download manager's content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The download's status, or -1 when the download manager no longer knows the id. */
    private static int getStatus(Context context, long id) {
        Cursor cursor = DownLoadUtils.getInstance(context).getDownloadManager()
                .query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            cursor.close();
        }
    }

    private static boolean isNewerThanInstalled(Context context, long id) {
        Cursor cursor = DownLoadUtils.getInstance(context).getDownloadManager()
                .query(new DownloadManager.Query().setFilterById(id));
        String path = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // COLUMN_LOCAL_URI is a uri string and is null until the file exists; getPath
                    // gives the filesystem path that getPackageArchiveInfo needs.
                    path = localUri == null ? null : Uri.parse(localUri).getPath();
                }
            } finally {
                cursor.close();
            }
        }
        if (path == null) {
            return false;
        }
        try {
            // Null when the file is not a readable apk, which counts as not newer.
            PackageInfo apk = context.getPackageManager().getPackageArchiveInfo(path, 0);
            PackageInfo installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Example: installed versionCode 12 with apk 13 gives true, while apk 12 gives false,
            // so an apk of the same version counts as already installed; an apk from another
            // package always gives false.
            return apk != null && apk.packageName.equals(installed.packageName)
                    && apk.versionCode > installed.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static long getDownloadId(Context context) {
        return prefs(context).getLong(KEY_DOWNLOAD_ID, -1);
    }

    private static void setDownloadId(Context context, long id) {
        // apply writes in the background, but the next getDownloadId already sees the new value in
        // memory.
        prefs(context).edit().putLong(KEY_DOWNLOAD_ID, id).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
