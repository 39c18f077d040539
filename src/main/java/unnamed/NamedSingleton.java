/*
 * Keeps one DialogStrings instance behind a soft reference and reports the most recently passed
 * name as its dialog title.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.SoftReference;

public final class NamedSingleton extends DialogStrings {
   public static String currentName = "";
   public static SoftReference instanceRef = null;

   public static NamedSingleton getInstance(Context context, String name) {
      NamedSingleton instance;
      // A new instance is made if the reference was never set or the garbage collector cleared it.
      // Either way the static name is overwritten, so every holder of the instance sees the latest
      // name.
      if(instanceRef == null) {
         instance = null;
      } else {
         instance = (NamedSingleton)instanceRef.get();
      }

      if(instance == null) {
         instance = new NamedSingleton(context);
         instanceRef = new SoftReference(instance);
      }

      currentName = name;
      return instance;
   }

   private NamedSingleton(Context context) {
      super(context);
   }

   @Override
   public final String getDialogTitle() {
      return currentName;
   }
}
