/*
 * Builds external-storage paths and app identity values once, when the class loads, in two static
 * blocks that run in the order they appear. The first block names the app folder under the Baidu
 * directory. It uses the value getReportUrl returns, or the package name when that is empty, or
 * the first 8 characters of a random UUID when there is no application instance. The second block
 * reads the version code, version name and channel from package info, and keeps the hard-coded
 * defaults if any step throws.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.util.Locale;
import java.util.UUID;

public final class AppPaths
{
	public static final int versionCode;
	
	public static final String storageRoot=Environment
			.getExternalStorageDirectory() + "/";
	
	public static final String baiduDir = new StringBuilder(
			String.valueOf(storageRoot)).append("Baidu/").toString();
	
	public static final String appDir;
	
	static {
		StringBuilder builder=new StringBuilder(baiduDir);
		CrashApplication baseApplication=CrashApplication.getInstance();
		Context context=null;
		String name=null;
		
		if(baseApplication!=null){
			context=baseApplication.getBaseContext();
			name=baseApplication.getReportUrl();
			
			if(CommonUtils.isEmpty(name)){
				name=context.getPackageName();
			}
		}else{
			name=UUID.randomUUID().toString();
			if(name!=null
					&& name.length()>8){
				name=name.substring(0, 8);
			}
		}
		appDir = builder.append(name)
				.append("/").toString();
	}
	
	/**
	 * Field initializers and static blocks run in textual order, so appDir is already assigned
	 * when logDir and updateDir are built from it; moving these fields above the first static
	 * block would make them read a null appDir.
	 */
	public static final String logDir = new StringBuilder(
			String.valueOf(AppPaths.appDir)).append("Log/").toString();
	
	public static final String updateDir = new StringBuilder(
			String.valueOf(AppPaths.appDir)).append("Update/").toString();
	
	public static final String commonDir = new StringBuilder(
			String.valueOf(AppPaths.baiduDir)).append("Common/").toString();
	
	public static final String uuidFile = new StringBuilder(
			String.valueOf(AppPaths.commonDir)).append(".uuid").toString();
	
	public static final String channel;
	
	public static final String versionName;
	
	public static final String language;
	
	static {
		CrashApplication baseApplication=CrashApplication.getInstance();
		Context context=null;
		int versionCode2=1;
		String versionName2="1.0.0";
		String channel2="8xXx8";
		
		try{
			// A null application instance throws NullPointerException here, and the catch below
			// keeps the defaults of version code 1 and name "1.0.0".
			context=baseApplication.getBaseContext();
			final PackageInfo info=context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			
			versionCode2=info.versionCode;
			versionName2=info.versionName;
			channel2=ChannelReader2.getChannel(context);
		}catch(Exception e){
		}
		versionCode=versionCode2;
		versionName=versionName2;
		channel=channel2;
		// Set outside the try, so language is filled even when the package lookup fails.
		language=Locale.getDefault().getLanguage();
	}
}
