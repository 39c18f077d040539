/*
 * Checks, through Robolectric's application resources, that the constant ids in StringResourceIds,
 * StringResourceIds2, DrawableIds and DrawableResourceIds point at resources with the expected
 * entry name, type or text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The id constants that the code uses resolve to the packaged resources of the same name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void constantIdsResolveToTheirResources() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        assertEquals("app_name", res.getResourceEntryName(StringResourceIds.app_name));
        // This line compares text, not entry names: the constant must give the same string as the
        // generated R id.
        assertEquals(app.getString(com.baidu.wallpaperex.R.string.app_name), res.getString(StringResourceIds2.app_name));
        assertEquals("icon", res.getResourceEntryName(DrawableIds.icon));
        // Only the resource type is checked here, so any drawable id passes this line.
        assertEquals("drawable", res.getResourceTypeName(DrawableResourceIds.icon));
    }
}
