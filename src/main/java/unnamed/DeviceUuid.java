/*
 * Builds and caches a query-string fragment of device identifiers and supplies a UUID that stays
 * stable across launches. The UUID is looked up first in a shared file guarded by an OS file lock,
 * then in app preferences, and only then freshly generated; the winning value is written back to
 * whichever source disagreed. getUuid creates a short-lived instance per call that owns the file
 * handle and lock, and acquireLock must succeed before readOrCreateUuid, which expects lockFile to
 * be open.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.channels.FileLock;
import java.util.UUID;

public class DeviceUuid {

    private static final String tag = CommonUtils.simpleNameOf(DeviceUuid.class);

    /**
     * Cache for getUuid; it is non-empty after the first call, so later calls skip the file and
     * preferences.
     */
    private static String uuid = "";
    /**
     * Stays empty until the first getDeviceParams call finishes building the string.
     */
    private static String cachedParams = "";

    private RandomAccessFile lockFile = null;
    private FileLock fileLock = null;
    /**
     * Generated per instance up front and used only when neither the file nor preferences hold a
     * valid UUID.
     */
    private final String randomUuid = UUID.randomUUID().toString();

    /**
     * Double-checked build: each value is URL-encoded and left blank when empty, so with no MAC
     * the result looks like imei=X&mac=&uuid=Y&channelid=Z& with a trailing ampersand.
     */
    public static String getDeviceParams(final Context context) {
        if (CommonUtils.isEmpty(cachedParams)) {
            synchronized (cachedParams) {
                if (CommonUtils.isEmpty(cachedParams)) {
                    StringBuilder params = new StringBuilder();

                    TelephonyManager telManager = (TelephonyManager)context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                    final String imei = telManager.getDeviceId();
                    params.append("imei=");
                    if (CommonUtils.isNotEmpty(imei))
                        params.append(URLEncoder.encode(imei));

                    WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    final String mac = wifiInfo.getMacAddress();
                    params.append("&mac=");
                    if (CommonUtils.isNotEmpty(mac))
                        params.append(URLEncoder.encode(mac));

                    // Calls getUuid, so the first parameter build may also touch the lock file and
                    // preferences.
                    final String uuid = getUuid();
                    params.append("&uuid=");
                    if (CommonUtils.isNotEmpty(uuid))
                        params.append(URLEncoder.encode(uuid));

                    final String channelid = AppPaths.channel;
                    params.append("&channelid=");
                    if (CommonUtils.isNotEmpty(channelid))
                        params.append(URLEncoder.encode(channelid));

                    params.append("&");
                    cachedParams = params.toString();
                }
            }
        }
        return cachedParams;
    }

    /**
     * Synchronized on the class so concurrent first calls resolve one value. If the file lock
     * cannot be taken, uuid stays empty, fails validation and falls through to preferences, then
     * to the instance's random UUID, which is saved to preferences; the result is therefore always
     * a valid UUID string.
     */
    public static synchronized String getUuid() {
        DeviceUuid uuidUtils = new DeviceUuid();
        if (CommonUtils.isEmpty(uuid)) {
            if (uuidUtils.acquireLock()) {
                uuid = uuidUtils.readOrCreateUuid();
                // Calling this after readOrCreateUuid has already released on a read error is
                // harmless, since releaseLock nulls both fields.
                uuidUtils.releaseLock();
            }

            if (!isValidUuid(uuid)) {
                VsPreferences vsPreferences = VsPreferences.getInstance(CrashApplication.getInstance());
                uuid = vsPreferences.getAppUid();
                if (!isValidUuid(uuid)) {
                    uuid = uuidUtils.randomUuid;
                    vsPreferences.setAppUid(uuid);
                }
            }
        }
        Log.e(tag, "UUID is: " + uuid);
        return uuid;
    }

    /**
     * Any string UUID.fromString rejects counts as invalid, including null, which makes fromString
     * throw.
     */
    private static boolean isValidUuid(final String uuid) {
        boolean valid = false;
        try {
            UUID created = UUID.fromString(uuid);
            valid = true;
        }
        catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * Reads the first line of the locked file. A valid file value wins and is copied into
     * preferences if they differ; otherwise the preference value, or failing that the random UUID,
     * replaces it and is written to the start of the file. Preferences are rewritten only when the
     * chosen value came from the file or is the random UUID. A read failure releases the lock and
     * returns whatever was read so far, possibly null.
     */
    private String readOrCreateUuid() {
        String fileUuid = null;
        boolean replaced = false;
        boolean shouldSaveToPref = false;
        VsPreferences vsPreferences = null;

        try {
            vsPreferences = VsPreferences.getInstance(CrashApplication
                .getInstance());
            lockFile.seek(0);

            fileUuid = lockFile.readLine();
            // check file uuid is ok
            boolean valid = isValidUuid(fileUuid);
            if (!valid) {
                // try pref uuid
                fileUuid = vsPreferences.getAppUid();
                valid = isValidUuid(fileUuid);
                if (!valid)
                    fileUuid = randomUuid;

                shouldSaveToPref = !valid;
                replaced = true;
            }
            else {
                // save file's data back into pref
                final String prefUuid = vsPreferences.getAppUid();
                shouldSaveToPref = !fileUuid.equals(prefUuid);
            }
        }
        catch (Exception e) {
            releaseLock();
            e.printStackTrace();
            Log.i(tag, "READ EXCEPTION: Wrong while Reading");
            return fileUuid;
        }
        // Write failures are swallowed, so the chosen value is returned even if it was not
        // persisted.
        try {
            if (shouldSaveToPref)
                vsPreferences.setAppUid(fileUuid);

            if (replaced) {
                // Writing from offset 0 overwrites the old line in place, and the "rwd" mode makes
                // each write reach storage synchronously.
                lockFile.seek(0);
                lockFile.write((fileUuid + "\r\n").getBytes());
                Log.i(tag, "REPLACE SUCCESS: " + fileUuid);
            }
        }
        catch (Exception e) {
        }

        return fileUuid;
    }

    /**
     * Opens the shared file, creating its directory, if needed, then retries tryLock with
     * Thread.yield for about 120 ms; tryLock returns null while another process holds the lock. On
     * timeout or error the file is closed and false is returned, and an already held lock returns
     * true.
     */
    private boolean acquireLock() {
        final long timeout = System.currentTimeMillis() + 120;

        if (fileLock != null && fileLock.isValid())
            Log.i(tag, "LOCK WARNING: Already Locked");
        else {
            try {
                if (lockFile == null) {
                    File comDir = new File(AppPaths.commonDir);
                    comDir.mkdirs();
                    lockFile = new RandomAccessFile(AppPaths.uuidFile, "rwd");
                }

                while (fileLock == null || !fileLock.isValid()) {
                    fileLock = lockFile.getChannel().tryLock();
                    // The deadline is checked after tryLock, so at least one attempt is made.
                    if (System.currentTimeMillis() > timeout)
                        break;
                    Thread.yield();
                }
                if (fileLock == null || !fileLock.isValid()) {
                    releaseLock();
                    Log.i(tag, "LOCK ERROR: Locked by Others");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                releaseLock();
                Log.i(tag, "LOCK EXCEPTION: Wrong while Locking");
            }
        }
        return fileLock != null;
    }

    /**
     * Releases the lock before closing the file, and nulls each field even when its call throws,
     * so a later acquireLock starts from scratch.
     */
    private void releaseLock() {
        if (fileLock != null) {
            try {
                fileLock.release();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                fileLock = null;
            }
        }
        if (lockFile != null) {
            try {
                lockFile.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                lockFile = null;
            }
        }
    }
}
