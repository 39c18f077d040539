/*
 * Wraps a list of ThemeInfo2 entries with bounds-checked access; one constructor parses the "data"
 * array of a server response. Callers that share an instance across threads lock on the instance
 * itself when appending.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThemeList2 {
    public ArrayList themes = new ArrayList();

    public ThemeList2(JSONObject jsonObject) {
        JSONArray items;
        // A null object, a missing "data" key or an empty array all give an empty list.
        if (jsonObject != null && (items = jsonObject.optJSONArray("data")) != null && items.length() > 0) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject wpInfo = items.optJSONObject(i);
                // Array elements that are not objects are skipped, so the list can be shorter than
                // the array.
                if (wpInfo != null) {
                    ThemeInfo2 info = new ThemeInfo2();
                    // optString returns an empty string for a missing key, so every field is set
                    // even when the JSON lacks it.
                    info.setPackageName(wpInfo.optString("packageName"));
                    info.setAuthor(wpInfo.optString("author"));
                    info.setThemeName(wpInfo.optString("themeName"));
                    info.setThemeId(wpInfo.optString("themeid"));
                    info.setDownloadNum(wpInfo.optString("downloadNum"));
                    info.setSize(wpInfo.optString("size"));
                    info.setPicUrl(wpInfo.optString("picUrl"));
                    this.themes.add(info);
                }
            }
        }
    }

    public ThemeList2() {
    }

    public final ThemeInfo2 getTheme(int index) {
        // Out-of-range indexes return null instead of throwing, so callers must check for null.
        if (index < 0 || index >= this.themes.size()) {
            return null;
        }
        return (ThemeInfo2) this.themes.get(index);
    }

    public final void addAll(ThemeList2 list) {
        for (int i = 0; i < list.themes.size(); i++) {
            // Appends the same entry objects, so both lists then share them and status changes
            // show through either list.
            this.themes.add(list.getTheme(i));
        }
    }

    public final void removeTheme(int index) {
        // An index out of range is ignored.
        if (index >= 0 && index < this.themes.size()) {
            this.themes.remove(index);
        }
    }
}
