/*
 * Opens the system live wallpaper picker for this app's wallpaper service, then closes itself
 * straight away. If starting the first picker throws, the generic chooser is tried instead. A
 * second failure is ignored.
 */
package com.galvonor.digginxmas2;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class AndroidLauncher extends Activity {
	  @Override protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);     
		    try {
		      Intent intent = new Intent();
		      // ACTION_CHANGE_LIVE_WALLPAPER exists only from API 16, so older systems get just
		      // the generic chooser list.
		      if (Build.VERSION.SDK_INT >= 16) {
		        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		        String packageName = DigginXmas2WallpaperService.class.getPackage().getName();
		        String className = DigginXmas2WallpaperService.class.getCanonicalName();
		        // The extra names the wallpaper service so the picker opens directly on its
		        // preview.
		        intent.putExtra( WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className) );
		      } else
		        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		      startActivityForResult(intent, 0);
		    } catch (Exception e) {
		      // Without the direct picker the generic chooser is asked for instead.
		      try {
		        startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 0);
		      } catch (Exception e2) {
		      }
		    }
		    // The activity finishes even if launching failed, so it never stays on screen.
		    finish();
		  }

}
