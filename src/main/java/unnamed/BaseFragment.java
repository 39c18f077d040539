/*
 * Base class for the app's fragments. On resume it makes the MainActivity title bar visible. Its
 * onKeyDown is a plain method rather than a framework callback, and it takes Back only while
 * backUrl is set, passing it to the activity through goBack.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.baidu.wallpaper.MainActivity;

public abstract class BaseFragment extends Fragment{
	protected String backUrl;
	public static boolean backEnabled = false;

	@Override
	public void onResume() {
		DebugLog.logInfo("BaseActivity","onResume");
		super.onResume();
		
		getMainActivity().getTitleBar().setVisibility(View.VISIBLE);
	}
	
	/**
	 * Final, so subclasses cannot replace it; it only logs and calls through.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		DebugLog.logInfo("BaseActivity","onCreate");
		super.onCreate(savedInstanceState);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		DebugLog.logInfo("BaseActivity", "onKeyDown");
		if(keyCode == KeyEvent.KEYCODE_BACK && backUrl != null ){
			goBack();
			return true;
		}
		else{
			return false;
		}				
	}
	/**
	 * Simulates a back key press on the host activity.
	 */
	protected final void goBack(){
		DebugLog.logInfo("BaseActivity", "goBack");
		try {
			getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
			// backUrl is cleared only if the activity call does not throw.
			backUrl = null;
		} catch (Exception e) {				
			e.printStackTrace();				
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
	protected final MainActivity getMainActivity() {
		// Callers such as onResume use the result directly, without a null check.
		return (MainActivity)CommonUtils.castOrNull(getActivity(), MainActivity.class);
	}
}
