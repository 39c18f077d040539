/*
 * Handles taps on the home banner list. The tapped position wraps onto the loaded banners by
 * modulo. A promotional banner then opens a web view, a type-1 banner opens its URL through a view
 * intent, and any other banner opens LargePiclActivity with a wrapped index, data source 3 and id
 * Banner. Taps do nothing while no banners are loaded.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallpaper.ui.home.HomeActivity;
import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class BannerClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    public BannerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // A zero count is skipped because every index below is taken modulo bannerCount.
        if (HomeActivity.getDataManager(activity).bannerCount != 0) {
            try {
                // Positions past the end wrap around: with 4 banners, position 9 picks banner 1.
                BannerInfo bannerInfo = (BannerInfo) HomeActivity.getDataManager(activity).getBanners().get(position % HomeActivity.getDataManager(activity).bannerCount);
                if (bannerInfo.popularization) {
                    // A missing or blank target falls back to a fixed default page; only a real
                    // target is logged and counted as a BannerRecommend event.
                    if (bannerInfo.targetUrl == null || bannerInfo.targetUrl.trim().equals("")) {
                        activity.openWebView("http://m.example/app");
                    } else {
                        DebugLog.info("moon", bannerInfo.targetUrl.trim());
                        activity.openWebView(bannerInfo.targetUrl.trim());
                        //添加G点统计
                        Analytics.onEvent(HomeActivity.getMainActivityOf(activity), "BannerRecommend", "Recommend");
                    }
                } else {
                    Intent intent;
                    // Type 1 hands the trimmed URL to whichever app handles ACTION_VIEW for it.
                    if (bannerInfo.type == 1) {
                        intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(bannerInfo.targetUrl.trim()));
                        activity.startActivity(intent);
                    } else {
                        Analytics.onEvent(HomeActivity.getMainActivityOf(activity), "BannerPic", "Pic");

                        Bundle data = new Bundle();
                        // The index passed on depends on dumpIndex: position 7 gives 7 % 5 = 2,
                        // and if dumpIndex is 1 the position drops to 6, so with 4 banners 6 % 4 =
                        // 2 is sent.
                        int pos = position % 5;
                        if (WallpaperDataManager.dumpIndex < pos) {
                            pos = position - 1;
                        } else {
                            pos = position;
                        }
                        data.putInt("position", pos % HomeActivity.getDataManager(activity).bannerCount);
                        data.putInt("dataSource", 3);
                        data.putString("id", "Banner");
                        intent = new Intent();
                        intent.setClass(activity.getActivity(), LargePiclActivity.class);
                        intent.putExtras(data);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // Any exception in this path is printed and the tap is otherwise ignored.
                e.printStackTrace();
            }
        }
    }
}
