/*
 * Shows locally downloaded wallpapers as a list of three-image rows, with a normal browsing mode
 * and a select-and-delete mode driven from the shared title bar. Normal-mode onResume loads
 * records from WallpaperDatabaseManager into dataList, groups them with buildRows into ImageRow
 * objects in itemList, and gives those to a WallpaperGridAdapter. startDeleteMode and
 * restoreNormalMode flip inSelectMode, backEnabled, the adapter's edit mode and the title bar
 * buttons; backEnabled decides whether a later onResume reloads data or restores select mode.
 * refreshData rebuilds the rows from the adapter's remaining items. List touches go through
 * onTouch to a GestureDetector whose onScroll pulls the list at its top or bottom by half the
 * finger distance, reset on release.
 */
package com.baidu.wallpaper.ui.downloadmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaperex.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BackKeyClickListener;
import unnamed.BackKeyClickListener2;
import unnamed.BackgroundClearClickListener;
import unnamed.BaseFragment;
import unnamed.NormalModeClickListener;
import unnamed.DebugLog;
import unnamed.DeleteClickListener;
import unnamed.DownloadRecord;
import unnamed.EditClickListener;
import unnamed.ExitDialogUtils;
import unnamed.GridClickListener;
import unnamed.ImageRow;
import unnamed.RefreshClickListener;
import unnamed.RefreshPageClickListener;
import unnamed.ReloadClickListener;
import unnamed.RetryClickListener;
import unnamed.WallpaperDatabaseManager;
import unnamed.WallpaperGridAdapter;
import unnamed.Analytics;

public class DownloadmanageAct extends BaseFragment implements GestureDetector.OnGestureListener, View.OnTouchListener{

	/**
	 * Static, so shared by all instances: true after onCreateView, onResume and restoreNormalMode,
	 * false after startDeleteMode, onPause and onStop.
	 */
	public static boolean resumed = false;

	DisplayMetrics displayMetrics;
	private WallpaperGridAdapter adapter;
	private TitleBar titleBar;

	private boolean inSelectMode;

	/**
	 * These static accessors take the fragment as an argument so helper classes, such as the click
	 * listeners built with this, can reach its private state.
	 */
	public static MainActivity getMainActivity(DownloadmanageAct downloadmanageact){
		return downloadmanageact.getMainActivity();
	}

	public static WallpaperGridAdapter getAdapter(DownloadmanageAct downloadmanageact){
		return downloadmanageact.adapter;
	}

	public static TitleBar getTitleBar(DownloadmanageAct downloadmanageact){
		return downloadmanageact.titleBar;
	}


	/**
	 * Holds the ImageRow objects the adapter shows; recreated on each normal onResume and refilled
	 * by refreshData.
	 */
	private 
	ArrayList itemList;



	public static boolean isInSelectMode(DownloadmanageAct downloadmanageact){
		return downloadmanageact.inSelectMode ;
	}

	public static void clearSelectMode(DownloadmanageAct downloadmanageact){
		downloadmanageact.inSelectMode = false;
	}

	public static int getItemCount(DownloadmanageAct downloadmanageact){
		return downloadmanageact.itemCount;
	}

	//手势操作
	private GestureDetector gestureDetector = null;

	private boolean isPulling = false;

	private ListView listView;

	private int startY;

	/**
	 * startY minus the current raw Y; positive when the finger has moved up.
	 */
	private int scrollDistance;

	private RelativeLayout rootLayout;

	/**
	 * The raw DownloadRecords; its size drives the empty-state display and the selection loops.
	 */
	private ArrayList dataList = null;
	public WallpaperDatabaseManager database=null;

	/**
	 * Set by buildRows to the record count, not the row count.
	 */
	private int itemCount=0;

	/**
	 * Set true on resume and restore, cleared by the first list touch in normal mode.
	 */
	public boolean isIdle=true;

	private int unusedCount=0;

	Menu menu = null;

	boolean footerAdded = false;
	private TextView noDataText = null;
	private ImageView noDataPic=null;

	private final int viewType=1;

	/**
	 * -1 means no press position is recorded.
	 */
	private float downY = -1.0F;

	private float moveY = 0.0F;

	private Button discoverButton;

	public LinearLayout footerView;
	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		// The widgets inside this layout are looked up in onResume through getView().
		View view = paramLayoutInflater.inflate(R.layout.downloadmanagerview, paramViewGroup, false);
		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		titleBar = getMainActivity().getTitleBar();
		// This fragment receives the gesture callbacks defined below.
		gestureDetector = new GestureDetector(this);
		resumed = true;

		// Inflated once here; onResume adds it to the list and onPause removes it.
		footerView = (LinearLayout) paramLayoutInflater.inflate(R.layout.managepage_list_footer, null);
		footerView.setOnClickListener(new BackgroundClearClickListener(this));
		

		return view;
	}

	private View.OnClickListener itemClickListener = new GridClickListener(this);

	public static void openLargePic ( DownloadmanageAct downloadmanageact,int position){

		Bundle bundle = new Bundle();

		// The large-picture screen gets the position within this list, with "Manager" as the
		// source id.
		bundle.putInt("position", position);
		bundle.putString("id", "Manager");

		Intent intent = new Intent();
		intent.setClass(downloadmanageact.getActivity(),LargePiclActivity.class);

		intent.putExtras(bundle);

		downloadmanageact.startActivity(intent);
	}
	//将每3张连续图片作为一个ImageRow
	private void buildRows(ArrayList records){
		ImageRow rowdata = null;
		// Rows are appended, never cleared, so callers must empty itemList first. Seven records
		// give full rows at i = 2 and 5, and i = 6 starts a third row holding only its left slot;
		// no records leave itemList unchanged and itemCount 0.
		itemCount=records.size();

		for(int i=0; i<records.size(); ++i)
		{
			switch(i%3){
			case 0:
				rowdata = new ImageRow();
				rowdata.leftLargePath = ((DownloadRecord) records.get(i)).largeSavePath;
				rowdata.leftLargeUid = ((DownloadRecord) records.get(i)).largeUid;
				rowdata.leftThumbPath = ((DownloadRecord) records.get(i)).thumbSavePath;
				rowdata.leftThumbUid = ((DownloadRecord) records.get(i)).thumbUid;
				rowdata.leftSourceUid = ((DownloadRecord) records.get(i)).sourceUid;
				// A partial row is added only when its last filled slot is the final record; full
				// rows are added in the third case.
				if(i == records.size()-1){
					itemList.add(rowdata);
				}
				break;
			case 1:
				rowdata.middleLargePath = ((DownloadRecord) records.get(i)).largeSavePath;
				rowdata.middleLargeUid = ((DownloadRecord) records.get(i)).largeUid;
				rowdata.middleThumbPath = ((DownloadRecord) records.get(i)).thumbSavePath;
				rowdata.middleThumbUid = ((DownloadRecord) records.get(i)).thumbUid;
				rowdata.middleSourceUid = ((DownloadRecord) records.get(i)).sourceUid;
				if(i == records.size()-1){
					itemList.add(rowdata);
				}
				break;
			case 2:
				rowdata.rightLargePath = ((DownloadRecord) records.get(i)).largeSavePath;
				rowdata.rightLargeUid = ((DownloadRecord) records.get(i)).largeUid;
				rowdata.rightThumbPath = ((DownloadRecord) records.get(i)).thumbSavePath;
				rowdata.rightThumbUid = ((DownloadRecord) records.get(i)).thumbUid;
				rowdata.rightSourceUid = ((DownloadRecord) records.get(i)).sourceUid;
				itemList.add(rowdata);
				
				break;
			default:
			}
		}

	}

	@Override
	public final void onResume() {

		super.onResume();

		DebugLog.info("moon", "DownloadMange.OnResume");
		
		Analytics.track(getMainActivity(), "DownloadmanageOpen","open");
		resumed = true;
		isIdle=true;

		// backEnabled is set by startDeleteMode and cleared by restoreNormalMode; false means
		// normal mode, so data is reloaded.
		if(backEnabled == false){//not in select mode
			dataList = new ArrayList();
			database = new WallpaperDatabaseManager(getActivity());
			dataList =  database.database.loadRecords();


			itemList = new ArrayList();

			buildRows(dataList);

			adapter = new WallpaperGridAdapter(getActivity(), itemList);

			adapter.setEditMode(false);
			noDataText = (TextView)this.getView().findViewById(R.id.NoDataText);
			rootLayout = (RelativeLayout)this.getView().findViewById(R.id.manager_relativelayout);
			noDataPic = (ImageView)this.getView().findViewById(R.id.NoDataPic);
			discoverButton = (Button)this.getView().findViewById(R.id.discover);

			listView = (ListView) this.getView().findViewById(R.id.manager_grid);
			DebugLog.info("moon", "mbfooteradded = "+footerAdded);
			// Added on every resume; the matching removal in onPause keeps one footer on the list.
			listView.addFooterView(footerView,null,true);
			footerView.setVisibility(View.VISIBLE);
			// With no records the page turns white and shows the hint and a button wired to
			// RetryClickListener.
			if(dataList.isEmpty()){
				//隐藏显示图片的部分，显示没有图片的提示
				rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				noDataText.setVisibility(View.VISIBLE);
				noDataPic.setVisibility(View.VISIBLE);
				discoverButton.setVisibility(View.VISIBLE);
				discoverButton.setOnClickListener(new RetryClickListener(this));
			}
			else {
				int color = Color.parseColor("#222324");
				rootLayout.setBackgroundColor(color);
				noDataText.setVisibility(View.GONE);
				noDataPic.setVisibility(View.GONE);
				discoverButton.setVisibility(View.GONE);
			}
			listView.setAdapter(adapter);

			ViewGroup.LayoutParams lpSet = listView.getLayoutParams();
			// The list is sized to the full display height in pixels.
			lpSet.height = displayMetrics.heightPixels;
			listView.setLayoutParams(lpSet);

			this.titleBar.setTitle(getString(R.string.app_manager_title));

			this.titleBar.setSearchButtonVisible(false);

			this.titleBar.setCancelButtonVisible(false);

			this.titleBar.setRefreshButtonVisible(false);

			titleBar.setEditButtonVisible(true);

			listView.setLongClickable(true);
			listView.setOnTouchListener(this);

			getMainActivity().setTabBarVisible(true);

			adapter.setItemClickListener(this.itemClickListener);
			// Edit is disabled when there is nothing to select.
			if(dataList.size()==0){
				titleBar.getEditButton().setEnabled(false);
			}
			else {
				titleBar.getEditButton().setEnabled(true);
			}
			titleBar.setEditButtonOnClicker(new RefreshPageClickListener(this));

			titleBar.setCancleButtonOnClicker(new NormalModeClickListener(this));

			inSelectMode = false;

			//disable by default
			this.titleBar.setButtonEnabledState(this.titleBar.getDeleteButton(), false);

		}
		else{
			// Select mode resumed: data is not reloaded, so the adapter and list come from an
			// earlier normal-mode onResume.
			titleBar.setEditButtonVisible(false);
			titleBar.setCancelButtonVisible(true);
			listView.addFooterView(footerView,null,true);
			footerView.setVisibility(View.VISIBLE);
			this.titleBar.setDeleteButtonVisible(true);

			int selcont = adapter.getSelectedCount();
			DebugLog.info("moon", "selcont = "+selcont);
			// Delete stays disabled until at least one item is selected.
			if(selcont == 0){
				this.titleBar.setButtonEnabledState(this.titleBar.getDeleteButton(),false);
			}
			else{
				this.titleBar.setButtonEnabledState(this.titleBar.getDeleteButton(),true);
			}
			getString(R.string.downloadmanageact_delete);
			this.titleBar.setDeleteButtonOnClicker(new DeleteClickListener(this));

			if(selcont != 0){
				String deleteText = getString(R.string.delete) + "(" + selcont + ")";
				this.titleBar.setDeleteButtonOnClicker(null);
			}
			getMainActivity().setTabBarVisible(false);
			inSelectMode = true;
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = false;

		// Back is consumed only in select mode, where it returns to normal mode; otherwise false
		// lets the caller handle it.
		if(inSelectMode == true && keyCode == KeyEvent.KEYCODE_BACK) {
			restoreNormalMode();
			result = true;
		}

		return result;
	}

	public final void startDeleteMode()
	{//进入选择模式
		Analytics.track(getMainActivity(), "DownloadTitleDel", "TitleDel");

		// Delete starts disabled, since nothing is selected yet.
		titleBar.setButtonEnabledState(titleBar.getDeleteButton(),false);

		Toast.makeText(getActivity(), getString(R.string.downloadmanageact_clickdelpic),
				Toast.LENGTH_SHORT).show();

		resumed = false;
		isIdle = false;
		adapter.setEditMode(true);
		// Edit mode changes how rows draw, so the list is refreshed at once.
		adapter.notifyDataSetChanged();

    	titleBar.setEditButtonVisible(false);
    	titleBar.setCancelButtonVisible(true);
    	titleBar.setCancleButtonOnClicker(new BackKeyClickListener(this));
    	titleBar.setLargePicBackVisible(false);
    	titleBar.setIconButtonOnClicker(new BackKeyClickListener2(this));
    	titleBar.setDeleteButtonVisible(true);
    	getString(R.string.downloadmanageact_delete);
    	titleBar.setDeleteButtonOnClicker(new EditClickListener(this));

    	getMainActivity().setTabBarVisible(false);

    	inSelectMode = true;
		// With backEnabled true, the next onResume restores select mode instead of reloading.
		backEnabled = true;
		// The footer is hidden while selecting and shown again by restoreNormalMode.
		footerView.setVisibility(View.GONE);
	}
    public static void refreshData(DownloadmanageAct downloadmanageact){
    	int counter = 0;
    	// Each adapter item is a HashMap with keys largePath, largeUid, thumPath, thumUid and
    	// sourceUid; every key needs a value or toString throws NullPointerException.
    	ArrayList data = downloadmanageact.adapter.getItems();
    	int size=data.size();
    	ArrayList tempData = new ArrayList();
		
    	for(int i = 0; i < size; i++)
		{
			DownloadRecord datasub =
					new DownloadRecord();
			datasub.largeSavePath =   ((HashMap) data.get(i)).get("largePath").toString();
			datasub.largeUid =   ((HashMap)data.get(i)).get("largeUid").toString();
			datasub.thumbSavePath =   ((HashMap)data.get(i)).get("thumPath").toString();
			datasub.thumbUid =   ((HashMap)data.get(i)).get("thumUid").toString();
			datasub.sourceUid =   ((HashMap)data.get(i)).get("sourceUid").toString();
			
			tempData.add(datasub);
		}
    	

		// Both lists are emptied before rebuilding, since buildRows only appends.
		downloadmanageact.itemList.clear();
		downloadmanageact.dataList.clear();
		while(counter <tempData.size())
		{
			downloadmanageact.dataList.add
			(((DownloadRecord) tempData.get(counter)));
			counter = counter + 1;
		}
		//按剩余的图片数据重新生成行
		downloadmanageact.buildRows(tempData);
		downloadmanageact.adapter.notifyDataSetChanged();
		// Once every item is gone, normal mode returns and shows the empty state.
		if(tempData.size()==0){
			downloadmanageact.restoreNormalMode();
		}

    }

	public final void restoreNormalMode()
	{
		resumed = true;
		isIdle = true;

		titleBar.setLargePicBackVisible(false);
		adapter.clearSelection();

		if(dataList.size() == 0){
			titleBar.getEditButton().setEnabled(false);
			//显示没有图片的界面
			rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			noDataText.setVisibility(View.VISIBLE);
			noDataPic.setVisibility(View.VISIBLE);
			discoverButton.setVisibility(View.VISIBLE);
			// Here the empty-state button uses RefreshClickListener rather than the
			// RetryClickListener set in onResume.
			discoverButton.setOnClickListener(new RefreshClickListener(this));
		}else {
			int color = Color.parseColor("#222324");
			rootLayout.setBackgroundColor(color);
			titleBar.getEditButton().setEnabled(true);
			noDataText.setVisibility(View.GONE);
			noDataPic.setVisibility(View.GONE);
			discoverButton.setVisibility(View.GONE);
		}
    	titleBar.setEditButtonOnClicker(new ReloadClickListener(this));
		// Leaving edit mode after clearSelection redraws rows without selection marks.
		adapter.setEditMode(false);
		adapter.notifyDataSetChanged();
		titleBar.setCancelButtonVisible(false);
		titleBar.setDeleteButtonVisible(false);
		titleBar.setEditButtonVisible(true);
		titleBar.setTitle("Manager");
		getMainActivity().setTabBarVisible(true);
		inSelectMode = false;
		backEnabled = false;
		titleBar.setTitle(getString(R.string.app_manager_title));
		footerView.setVisibility(View.VISIBLE);
	}


	@Override
	public final void onPause() {
		resumed = false;
		getMainActivity().showOtherTitle();
		titleBar.setEditButtonVisible(false);
		titleBar.setCancelButtonVisible(false);
		titleBar.setDeleteButtonVisible(false);
		// Closes the database opened in the last normal-mode onResume.
		database .database.close();
		// Removing the footer balances the addFooterView done on each resume.
		listView.removeFooterView(footerView);
		getMainActivity().setTabBarVisible(true);
		super.onPause();
		Analytics.track(getMainActivity(), "DownloadmanageClosed","closed");
	}

  	@Override
  	public final void onStop() {
		resumed = false;
		getMainActivity().showOtherTitle();
  		titleBar.setEditButtonVisible(false);
  		titleBar.setCancelButtonVisible(false);
  		titleBar.setDeleteButtonVisible(false);

  		super.onStop();
  	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch in normal mode marks the page as busy.
		if(isIdle == true && inSelectMode==false){
			isIdle = false;
		}
		int action = event.getAction();
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		int c = listView.getCount();

		//手指抬起或取消时，若已到顶部或底部则复位
		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			
			downY = -1;
			isPulling = false;
			
			// On release at the top or bottom, any pull offset is undone.
			if(first == 0 || last == c-1 ){
				listView.scrollTo(0, 0);
			}
		} 

		if(event.getAction()== MotionEvent.ACTION_DOWN){
			downY = event.getY();
		}

		if(event.getAction()== MotionEvent.ACTION_MOVE){
			if(downY == -1){
				downY = event.getY();
			}
			moveY = event.getY();
			float dis = moveY - downY;
		}

		// The detector's result becomes the return value, so a pull consumes the event and the
		// ListView does not also scroll.
		if (!gestureDetector.onTouchEvent(event)) {
			isPulling = false;
		} else {
			isPulling = true;
		}

		return isPulling;
	}

	@Override
	public boolean onDown(MotionEvent paramMotionEvent) {

		downY = paramMotionEvent.getY();

		// Returning false leaves the DOWN event for the ListView itself.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2){

		// A fling clears the recorded press.
		downY = -1;

		return false;
	}

	@Override
	public void onLongPress(MotionEvent paramMotionEvent) {

	}

	@Override
	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) 
	{
		boolean result = true;
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		int c = listView.getCount();
		
		// Pulling with neither end visible just resets the offset.
		if(isPulling == true && first !=0 && last !=c-1){
			listView.scrollTo(0, 0);
		}else{
			View view = listView.getChildAt(first);
			if(isPulling == false){
				// Until a pull starts, startY follows each move, so the pull is measured from
				// where the edge was reached.
				startY = (int) paramMotionEvent2.getRawY();
			}

			// Pull at the top: first row flush with the top and the finger moving down. A 200 px
			// drag down gives scrollDistance -200 and scrollTo(0, -100), shifting content down
			// 100.
			if(view != null && (isPulling == true || first == 0 && view.getTop() == 0 && paramFloat2 < 0)){
				scrollDistance = (startY - (int) paramMotionEvent2.getRawY());
				listView.scrollTo(0, scrollDistance/2);
			}else if(last == c - 1 && paramFloat2 > 0){
				scrollDistance = (startY - (int) paramMotionEvent2.getRawY());
				listView.scrollTo(0, scrollDistance/2);
			}else{
				// Returning false clears isPulling in onTouch.
				result = false;
			}
		}

		return result;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean result =false;
		switch (item.getItemId()) {
		case R.id.SelectAll:
			// Indexes run over the record count, and only unselected items are toggled, so nothing
			// gets deselected.
			for (int i = 0; i < dataList.size(); i++) {
				if (!(adapter.isSelected(i))) {
					adapter.toggleSelection(i);
				}
			}
			
			if (adapter.getSelectedCount() != 0) {
				String deleteText = getString(R.string.delete) + "(" + adapter.getSelectedCount() + ")";
				titleBar.setDeleteButtonOnClicker(null);
				// Delete is enabled once anything is selected.
				this.titleBar.setButtonEnabledState(this.titleBar.getDeleteButton(), true);
			}
			result = true;
			break;
		case R.id.CancelSelAll:
			deselectAll();
			result = true;
			break;
		case R.id.feedback:
			Intent intent = new Intent();
			intent.setClass(getActivity(), FeedbackView.class);
			startActivity(intent);
			result = true;
			break;
		case R.id.exitapp:
			ExitDialogUtils.showExitConfirm(getActivity());
			result = true;
			break;
		default:
			break;
		}
		
		return result;
	}
	
	//取消全部选择
	private void deselectAll() {

		// Only selected items are toggled, turning every selection off; delete is then disabled
		// when the count reaches zero.
		for(int i = 0; i < dataList.size();i++)
		{
			if(adapter.isSelected(i))
			{
				adapter.toggleSelection(i);
			}
		}

		int selcont = adapter.getSelectedCount();
		if(selcont == 0){
			TitleBar titleBar3 = titleBar ;
			getString(R.string.delete);
			titleBar3.setDeleteButtonOnClicker(null);
			titleBar3.setButtonEnabledState(titleBar3.getDeleteButton(), false);
		}

	}

	
}
