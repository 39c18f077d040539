/*
 * Runs either the update check or the cache clear of the more-options view off the main thread,
 * chosen by its first parameter, and handles the resulting string on the main thread. onPreExecute
 * picks the progress message from the view's clear-cache flag and shows the dialog. onPostExecute
 * hides the dialog, then maps each known result string to a toast or, for an available update, to
 * the upgrade dialog and a new-version marker. Any other result only hides the dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.baidu.wallpaper.ui.more.MoreView;
import com.baidu.wallpaperex.R;

/**
 * 执行检查更新和清除缓存的异步任务
 */
public final class CacheTask extends AsyncTask {
    final MoreView moreView;

    @Override
    protected final Object doInBackground(Object... params) {
        Object[] arrays = params;
        // params must have at least one element; a first parameter other than "checkupdate" or
        // "clear" yields "", which matches none of the results handled in onPostExecute.
        if (arrays[0].equals("checkupdate")) {
            return moreView.checkUpdate();
        } else if (arrays[0].equals("clear")) {
            return MoreView.clearCache();
        } else {
            return "";
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast and the equals calls below need a non-null String result.
        String resultStr = (String) result;
        super.onPostExecute(resultStr);
        MoreView.getProgressDialog(moreView).hide();
        if (resultStr.equals("update_no")) {
            Toast.makeText(moreView.getActivity(), moreView.getResources().getString(R.string.moreview_yijing_shi_zuixin_banben), Toast.LENGTH_SHORT).show();
        } else if (resultStr.equals("update_fail")) {
            // On failure the network state is queried again, so the toast can tell no connection
            // apart from a request that failed.
            if (NetworkState.getInstance(moreView.getActivity()).refreshNetworkState() == NetworkState.NETWORK_DISCONNECTED) {
                Toast.makeText(moreView.getActivity(), moreView.getResources().getString(R.string.moreview_jiancha_wangluo_shezhi), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(moreView.getActivity(), moreView.getResources().getString(R.string.moreview_jiancha_wangluo_qingqiu_shibai), Toast.LENGTH_SHORT).show();
            }
        } else if (resultStr.equals("update_yes")) {
            moreView.showUpgradeDialog();
            // The new-version marker is shown only when compareVersions returns a positive value
            // for the stored last version against the installed version name.
            if (WallpaperUtils.compareVersions(AppConfig.getInstance().getLastVersion(), WallpaperUtils.getVersionName(MoreView.getMainActivity(moreView).getBaseContext())) > 0) {
                MoreView.getNewImage(moreView).setVisibility(View.VISIBLE);
            } else {
                MoreView.getNewImage(moreView).setVisibility(View.GONE);
            }
        } else if (resultStr.equals("clear_yes")) {
            Toast.makeText(moreView.getActivity(), moreView.getResources().getString(R.string.moreview_qingchu_huancun_chenggong), Toast.LENGTH_SHORT).show();
        } else if (resultStr.equals("clear_fail")) {
            Toast.makeText(moreView.getActivity(), moreView.getResources().getString(R.string.moreview_qingchu_huancun_shibai), Toast.LENGTH_SHORT).show();
        }
    }

    private CacheTask(MoreView view) {
        super();
        moreView = view;
    }

    /**
     * The byte parameter is ignored; this constructor only delegates to the private one.
     */
    public CacheTask(MoreView view, byte marker) {
        this(view);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Flag 0 selects the update-check message and any other value the cache-clear message; the
        // flag is read here, not from the task parameter, so it must be set before execute.
        if (MoreView.getClearCacheFlag(moreView) == 0) {
            MoreView.getProgressDialog(moreView).setMessage(
                    moreView.getResources().getString(R.string.moreview_zhengzai_jiancha_gengxin));
        } else {
            MoreView.getProgressDialog(moreView).setMessage(
                    moreView.getResources().getString(R.string.moreview_zhengzai_qingchu_huancun));
        }
        MoreView.getProgressDialog(moreView).show();
    }
}
