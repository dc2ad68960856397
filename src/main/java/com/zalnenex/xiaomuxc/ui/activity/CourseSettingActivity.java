/*
 * Lets a trainer choose which course time slots to open on the coming days, submit them, and
 * change a free status. initData prepares the selection lists and the user before any view exists.
 * initView then shows the status, requests the slot template, and wires two pagers: one that pages
 * through dates and one that pages through the slots of each day. When the template arrives, one
 * slot list per day is built into timeLists and the trainer's saved periods are fetched.
 * selectedPeriods is what gets submitted and displayPeriods is what the slot adapter draws; both
 * are matched by date string and period_id.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.BaseRespModel;
import com.zalnenex.xiaomuxc.http.resp.PeriodListRespModel;
import com.zalnenex.xiaomuxc.http.resp.TrainerPeriodListRespModel;
import com.zalnenex.xiaomuxc.model.CourseTimeModel;
import com.zalnenex.xiaomuxc.model.DateVPModel;
import com.zalnenex.xiaomuxc.model.TrainerPeriodModel;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.CourseTimeVPAdapter;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.DateTimeVPAdapter;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.squareup.okhttp.Request.Builder;
import com.squareup.okhttp.RequestBody;
import com.handmark.pulltorefresh.library.PullToRefreshViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CourseSettingActivity extends BaseActivity {
	
	/**
	 * The tag takes the subclass's simple name, so log lines carry that name.
	 */
	static final String TAG = CourseSettingActivity_.class.getSimpleName();
	
	TextView titleText;
	
	ImageButton backButton;
	
	Button submitButton;
	
	CheckBox freeCheckBox;
	
	LinearLayout anchorLayout;
	
	TextView subjectText;
	
	TextView statusHint;
	
	PullToRefreshViewPager dateRefreshPager;
	
	/**
	 * Taken from dateRefreshPager in initDateViewPager; null before that.
	 */
	ViewPager dateViewPager;
	DateTimeVPAdapter dateAdapter;
	/**
	 * Backing list shared with dateAdapter; loadDateRange appends or inserts pages here and then
	 * notifies the adapter.
	 */
	ArrayList<DateVPModel> dateModels;
	
	PullToRefreshViewPager timeRefreshPager;
	
	ViewPager timeViewPager;
	/**
	 * Holds one slot list per day, and index i matches page i of timeViewPager;
	 * addAvailablePeriods and removeAvailablePeriods rely on that pairing.
	 */
	ArrayList<ArrayList<CourseTimeModel>> timeLists;
	CourseTimeVPAdapter timeAdapter;
	/**
	 * Days per date page: day index i sits on page i / 5 at position i % 5.
	 */
	private final int dayCount = 5;
	
	UserModel user;
	
	/**
	 * The periods sent by submitPeriods: server-saved ones merged in onTrainerPeriodListResponse
	 * plus ones added locally.
	 */
	ArrayList<TrainerPeriodModel> selectedPeriods;
	/**
	 * The periods passed to timeAdapter for drawing; add and remove keep it in step with
	 * selectedPeriods.
	 */
	ArrayList<TrainerPeriodModel> displayPeriods;
	/**
	 * Slot template from the server; buildCourseTimes copies it for every day, so it must be set
	 * before loadDateRange runs.
	 */
	ArrayList<CourseTimeModel> periodList;
	
	/**
	 * Set to 4 when loadDateRange prepends an earlier page.
	 */
	int dateIndex = 0;
	int pageIndex = 0;
	
	/**
	 * Set once the slot template arrives; onTrainerPeriodListResponse merges into selectedPeriods
	 * only while this is true.
	 */
	boolean hasPeriodList = false;
	
	/**
	 * Number of bookable days starting tomorrow; it matches the tomorrow-to-plus-six window
	 * requested in onPeriodListResponse.
	 */
	int dayRange = 7;
	
	/**
	 * Runs after views are bound, and refreshStatus needs the user loaded in initData. fetchConfig
	 * starts before the pagers are built, but CourseSettingActivity_ queues its response handling
	 * on the main looper.
	 */
	void initView() {
		titleText.setText(R.string.course_setting);
		submitButton.setText(R.string.btn_load);
		refreshStatus();
		fetchConfig();
		freeCheckBox.setOnCheckedChangeListener(new CourseSettingCheckedListener(this));
		initDateViewPager();
		initTimeViewPager();
	}
	
	/**
	 * is_free 0 shows the hint and makes the free checkbox and submit button unclickable; 1 hides
	 * the hint and makes them clickable; any other value leaves the views as they are.
	 */
	void refreshStatus() {
		if (user.is_free == 0) {
			subjectText.setText("带考中");
			statusHint.setVisibility(View.VISIBLE);
			freeCheckBox.setClickable(false);
			submitButton.setClickable(false);
		} else if (user.is_free == 1){
			subjectText.setText("科目二");
			statusHint.setVisibility(View.GONE);
			freeCheckBox.setClickable(true);
			submitButton.setClickable(true);
		} 
	}
	
	/**
	 * Date pages start empty until loadDateRange fills dateModels. This pager and the time pager
	 * share refreshListener.
	 */
	void initDateViewPager() {
		dateModels = new ArrayList<DateVPModel>();
		dateAdapter = new DateTimeVPAdapter(context, dateModels);
		dateViewPager = dateRefreshPager.getRefreshableView();
		dateRefreshPager.setOnRefreshListener(refreshListener);
		dateAdapter.setOnDateClickListener(new CourseSettingDayListener(this));
		dateViewPager.addOnPageChangeListener(new CourseSettingPageChangeListener(this));
		dateViewPager.setAdapter(dateAdapter);
	}
	
	/**
	 * The adapter receives its day lists later, through setData in loadDateRange.
	 */
	void initTimeViewPager() {
		timeLists = new ArrayList<ArrayList<CourseTimeModel>>();
		timeAdapter = new CourseTimeVPAdapter(context);
		timeAdapter.setOnPeriodClickListener(new CourseSettingSlotListener(this));
		timeViewPager = timeRefreshPager.getRefreshableView();
		timeRefreshPager.setOnRefreshListener(refreshListener);
		timeViewPager.addOnPageChangeListener(new CourseSettingPagerListener(this));
		timeViewPager.setAdapter(timeAdapter);
	}
	
	// Appoint status of the matching selected period, or -1 when it is not selected
	int findAppointStatus(TrainerPeriodModel model) {
		// A match needs an equal date string and period_id, and the first match wins. Example: if
		// selected holds {date d, period 3, status 0}, querying d/3 gives 0 and querying d/4 gives
		// -1.
		int result = -1;
		for(TrainerPeriodModel otherModel : selectedPeriods) {
			 if (otherModel.date.equals(model.date) && otherModel.period_id == model.period_id){
				 result = otherModel.appoint_status;
				 break;
			 }
		}
		return result;
	}
	
	/**
	 * Removes at most one matching entry from each list, using the same date and period_id test as
	 * findAppointStatus. The two lists are searched independently, so an entry held in only one of
	 * them is still removed there.
	 */
	void removePeriod(TrainerPeriodModel model) {
		for(int i = 0; i < selectedPeriods.size(); i++) {
			TrainerPeriodModel otherModel = selectedPeriods.get(i);
			if (otherModel.date.equals(model.date) && otherModel.period_id == model.period_id){
				selectedPeriods.remove(otherModel);
				break;
			}
		}
		for(int i = 0; i < displayPeriods.size(); i++) {
			TrainerPeriodModel otherModel = displayPeriods.get(i);
			if (otherModel.date.equals(model.date) && otherModel.period_id == model.period_id){
				displayPeriods.remove(otherModel);
				break;
			}
		}
	}
	
	void addAvailablePeriods() {
		// Works on the day page now shown in timeViewPager, so timeLists must have an entry at
		// that index.
		int index = timeViewPager.getCurrentItem();
		for(CourseTimeModel courseTime : timeLists.get(index)) {
			TrainerPeriodModel newModel = new TrainerPeriodModel();
			// Matching compares strings, so the date is formatted with the same
			// CommonUtil.dateFormat used everywhere else.
			newModel.date = CommonUtil.dateFormat.format(courseTime.date);
			newModel.period_id = courseTime.id;
			// Only slots with status 1 that are not yet selected are added, and the same new
			// object goes into both lists. Example: slots with status 1, 0, 1, where the first is
			// already selected, add only the third.
			if (findAppointStatus(newModel) == -1 && courseTime.status == 1) {
				selectedPeriods.add(newModel);
				displayPeriods.add(newModel);
			}
		}
		timeAdapter.refreshData(displayPeriods);
	}
	
	void removeAvailablePeriods() {
		// Mirrors addAvailablePeriods for the shown day, but drops only periods whose stored
		// appoint_status is 0. Entries with other statuses, and unselected slots (-1), are left
		// alone.
		int index = timeViewPager.getCurrentItem();
		for(CourseTimeModel courseTime : timeLists.get(index)) {
			TrainerPeriodModel newModel = new TrainerPeriodModel();
			newModel.date = CommonUtil.dateFormat.format(courseTime.date);
			newModel.period_id = courseTime.id;
			if (findAppointStatus(newModel) == 0) {
				removePeriod(newModel);
			}
		}
		timeAdapter.refreshData(displayPeriods);
	}
	
	void onBackClick() {
		onBackPressed();
	}
	
	void onSubmitClick() {
		submitPeriods();
	}
	
	
	/**
	 * The popup is focusable and touchable outside. A background drawable is set because
	 * PopupWindow needs one before outside touches dismiss it on older Android versions.
	 */
	void showHelpPopup() {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_time_order, null, false);
		final PopupWindow window = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAsDropDown(anchorLayout);
		TextView freeText = (TextView) view.findViewById(R.id.text_free);
		freeText.setOnClickListener(new CourseSettingFreeClickListener(this, window));
		TextView appointText = (TextView) view.findViewById(R.id.text_appoint);
		appointText.setOnClickListener(new CourseSettingPaidClickListener(this, window));
	}

	/**
	 * Ends the pull-to-refresh animation on either pager; the null checks let it run before views
	 * are bound.
	 */
	void stopRefresh() {
		if (timeRefreshPager != null && timeRefreshPager.isRefreshing()) {
			timeRefreshPager.onRefreshComplete();
		}
		if (dateRefreshPager != null && dateRefreshPager.isRefreshing()) {
			dateRefreshPager.onRefreshComplete();
		}
	}
	
	// firstWeek: build the first two date pages and the coming days; otherwise prepend an earlier date page
	void loadDateRange(int range, boolean firstWeek) {
		// In CourseSettingActivity_ this call is posted to the main looper, so the indicator stops
		// after this method returns.
		stopRefresh();
		if (firstWeek) {
			// Two pages of five give ten day cells, and cells range through 9 are grayed. With
			// range 7, i runs 9, 8, 7, which grays page 1 positions 4, 3 and 2. A range of 10 or
			// more grays nothing.
			dateModels.add(new DateVPModel(dayCount, 0, 1));
			dateModels.add(new DateVPModel(dayCount, 1, 1));
			for(int i = 9; i >= range; i--) {
				dateModels.get(i / dayCount).dateModels.get(i % dayCount).showGray = true;
			}
			dateAdapter.notifyDataSetChanged();
			Date currentDate = null;
			Calendar calendar = Calendar.getInstance();
			// Builds range slot lists starting tomorrow: with range 7 the dates are today+1
			// through today+7, at timeLists indexes 0 to 6.
			for(int i = 0; i < range; i++) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				currentDate = calendar.getTime();
				timeLists.add(buildCourseTimes(currentDate));
			}
			timeAdapter.setData(timeLists);
		} else {
			int size = dateModels.size();
			dateModels.add(0, new DateVPModel(dayCount, 1 - size, 1));
			dateAdapter.notifyDataSetChanged();
			// After the insert at index 0, the pager shows the new first page with its last cell
			// (position 4) selected; that cell's date anchors the new slot lists.
			dateViewPager.setCurrentItem(0);
			dateAdapter.setSelectedPosition(4);
			Date currentDate = dateModels.get(0).dateModels.get(4).date;
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(currentDate);
			// Each list is inserted at index 0 while stepping back one day, with no step on the
			// first pass, which leaves the lists in date order ending at the anchor. Example:
			// range 5 with anchor d puts d-4 through d at indexes 0 to 4, so item 4 is the anchor
			// day.
			for(int i = 0; i < range; i++) {
				calendar.add(Calendar.DAY_OF_MONTH, i == 0 ? 0 : -1);
				timeLists.add(0, buildCourseTimes(calendar.getTime()));
			}
			timeAdapter.setData(timeLists);
			timeViewPager.setCurrentItem(4);
			dateIndex = 4;
		}
	}
	
	/**
	 * Makes fresh copies of every template slot for one date, so a day's list can change without
	 * touching periodList or other days. An empty template gives an empty list.
	 */
	ArrayList<CourseTimeModel> buildCourseTimes(Date currentDate) {
		ArrayList<CourseTimeModel> result = new ArrayList<CourseTimeModel>();
		CourseTimeModel newModel;
		for(CourseTimeModel courseTime : periodList) {
			newModel = new CourseTimeModel();
			newModel.start_time = courseTime.start_time;
			newModel.status = courseTime.status;
			newModel.type = courseTime.type;
			newModel.id = courseTime.id;
			newModel.end_time = courseTime.end_time;
			newModel.date = currentDate;
			result.add(newModel);
		} 
		Logger.logError(TAG, CommonUtil.dateFormat.format(currentDate));
		return result;
	}
	
	void fetchConfig() {
		// Only nonce_str is signed; the random nonce and its sign are both put in the query
		// string.
		String url = ApiConfig.periodListUrl;
		String noncestr = CommonUtil.generateRandomCode();
		List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
		list.add(new SortableKeyValue("nonce_str", noncestr));
		String sign = NetUtils.buildSign(list, ApiConfig.signKey);
		url = url + "?nonce_str=" + noncestr + "&sign=" + sign;
		Logger.logError(TAG, "url = " + url);
		executeRequest(new Builder().url(url).build(), new CourseSettingPeriodListCallback(this), true, getString(R.string.text_loading));
	}
	
	/**
	 * Handles the slot template: unparsable JSON shows a toast, and a non-zero respCode does
	 * nothing.
	 */
	void onPeriodListResponse(String response) {
		Logger.logError(TAG, " response:" + response);
		hideLoading();
		PeriodListRespModel respModel = NetUtils.fromJson(response, PeriodListRespModel.class);
		if (respModel == null) {
			Toast.makeText(context, R.string.no_server_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		if (respModel.respCode == 0) {
			// periodList and hasPeriodList are set before loadDateRange copies the template and
			// before the trainer periods are merged.
			periodList = respModel.periodList;
			hasPeriodList = true;
			loadDateRange(dayRange, true);
			// Requests tomorrow through tomorrow plus six, the same seven days built from
			// dayRange. Example: today the 10th gives a start of the 11th and an end of the 17th.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			String startDateStr = CommonUtil.dateFormat.format(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 6);
			String endDateStr = CommonUtil.dateFormat.format(calendar.getTime());
			requestTrainerPeriods(startDateStr, endDateStr);
		} 
	}
	
	void requestTrainerPeriods(String startDate,String endDate) {
		// With no saved login id (-1), no request is made.
		long tid = AppSettings.getLatestLoginId(context);
		if (tid == -1) {
			return;
		}
		String noncestr = CommonUtil.generateRandomCode();
		List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
		list.add(new SortableKeyValue("tid", "" + tid));
		list.add(new SortableKeyValue("startDate", startDate));
		list.add(new SortableKeyValue("endDate", endDate));
		list.add(new SortableKeyValue("nonce_str", noncestr));
		// tid, both dates and nonce_str are signed, and the same values plus the sign go into the
		// query string.
		String sign = NetUtils.buildSign(list, ApiConfig.signKey);
		String url = ApiConfig.getTrainerPeriodUrl;
		url = url + "?tid=" + tid + "&startDate=" + startDate + "&endDate=" +  endDate + "&nonce_str=" + noncestr + "&sign=" + sign;
		Logger.logError(TAG, "url = " + url);
		executeRequest(new Builder().url(url).build(), new CourseSettingTrainerPeriodListCallback(this), true, getString(R.string.text_loading));
	}
	
	void onTrainerPeriodListResponse(String response) {
		Logger.logError(TAG, " response:" + response);
		hideLoading();
		TrainerPeriodListRespModel respModel = NetUtils.fromJson(response, TrainerPeriodListRespModel.class);
		if (respModel == null) {
			Toast.makeText(context, R.string.no_server_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		// Server periods go into selectedPeriods only after the template has loaded, so they are
		// resubmitted together with local additions. They are always prepended to displayPeriods
		// before the adapter redraws.
		if (respModel.respCode == 0) {
			if (hasPeriodList) {
				selectedPeriods.addAll(respModel.periodList);
			}
			displayPeriods.addAll(0, respModel.periodList);
			timeAdapter.refreshData(displayPeriods);
		} 
	}
	
	void submitPeriods() {
		long tid = AppSettings.getLatestLoginId(context);
		if (tid == -1) {
			return;
		}
		// The whole selectedPeriods list is sent as one JSON field named body.
		String body = new Gson().toJson(selectedPeriods);
		String noncestr = CommonUtil.generateRandomCode();
		List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
		list.add(new SortableKeyValue("body", body));
		list.add(new SortableKeyValue("tid", "" + tid));
		list.add(new SortableKeyValue("nonce_str", noncestr));
		// The sign is computed over body, tid and nonce_str and only then appended, so it is not
		// part of its own input.
		String sign = NetUtils.buildSign(list, ApiConfig.signKey);
		list.add(new SortableKeyValue("sign", sign));
		RequestBody requestBody = NetUtils.buildRequestBody(list);
		executeRequest(new Builder().url(ApiConfig.setTrainerPeriodUrl).post(requestBody).build(), new CourseSettingSubmitCallback(this), true, getString(R.string.text_submit));
	}
	
	/**
	 * Any parsed response shows respInfo whatever its respCode; only unparsable JSON shows the
	 * generic error.
	 */
	void onSubmitResponse(String response) {
		Logger.logError(TAG, " response:" + response);
		hideLoading();
		BaseRespModel respModel = NetUtils.fromJson(response, BaseRespModel.class);
		if (respModel == null) {
			Toast.makeText(context, R.string.no_server_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		if (respModel.respCode == 0) {
			Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
		}  else {
			Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posts the free flag with tid and a nonce; these are signed before the sign itself is
	 * appended.
	 */
	void updateFreeStatus(int status) {
		String noncestr = CommonUtil.generateRandomCode();
		List<SortableKeyValue> list = new LinkedList<SortableKeyValue>();
		list.add(new SortableKeyValue("free", "" + status));
		list.add(new SortableKeyValue("tid", "" + AppSettings.getLatestLoginId(context)));
		list.add(new SortableKeyValue("nonce_str", noncestr));
		String sign = NetUtils.buildSign(list, ApiConfig.signKey);
		list.add(new SortableKeyValue("sign", sign));
		RequestBody requestBody = NetUtils.buildRequestBody(list);
		executeRequest(new Builder().url(ApiConfig.setFreeUrl).post(requestBody).build(), new CourseSettingFreeStatusCallback(this), true, getString(R.string.text_submit));
	}

	void onUpdateFreeResponse(String response) {
		Logger.logError(TAG, " response:" + response);
		hideLoading();
		BaseRespModel respModel = NetUtils.fromJson(response,
				BaseRespModel.class);
		if (respModel == null) {
			Toast.makeText(context, R.string.no_server_data_error,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// On success the current user object is saved as it stands and the status views are
		// redrawn from user.is_free; this method does not change is_free itself.
		if (respModel.respCode == 0) {
			AppSettings.getDatabase(context).save(user);
			refreshStatus();
		} else {
			Toast.makeText(context, respModel.respInfo,
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * A single listener instance serves both pull-to-refresh pagers. It is created at field
	 * initialization, before initData runs.
	 */
	com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener refreshListener = new CourseSettingRefreshListener(this);

	@Override
	void initData() {
		context = this;
		selectedPeriods = new ArrayList<TrainerPeriodModel>();
		displayPeriods = new ArrayList<TrainerPeriodModel>();
		user = AppSettings.getLatestUser(context);
	}
}
