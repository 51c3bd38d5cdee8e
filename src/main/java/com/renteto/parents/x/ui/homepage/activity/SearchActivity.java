/*
 * Lets the user pick a search category, type a keyword, and then either hand the filter back to
 * the caller or open a result screen, while keeping a search history in a local greenDAO database.
 * The static starters put the filter, a result-only flag and optional campus flag and name into
 * the Intent. initData reads those extras, wires the drop-down, the cancel button, the keyboard
 * action and the history list, then asks the presenter for the history of the current type and
 * owner key. The presenter answers through showSearchHistories, and a HistoryCountEvent on the
 * RxBus can hide the list. Each path that changes the type or clears history reloads with the same
 * type and owner key, so the list matches the query.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.IntentExtras;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.bus.HistoryCountEvent;
import com.renteto.parents.x.ui.homepage.adapter.SearchHistoryAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SearchPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements SearchView so the presenter can push loaded history rows back through
 * showSearchHistories.
 */
public class SearchActivity extends BaseMvpActivity implements SearchView {
    //筛选项
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    //输入框
    @Bind(R.id.inputBox)
    XEditText inputBox;
    //取消按钮
    @Bind(R.id.cancel)
    TextView cancel;
    //历史搜索条目
    @Bind(R.id.histories)
    ListView histories;
    //历史记录
    @Bind(R.id.history)
    LinearLayout history;
    //历史记录锚点
    @Bind(R.id.historyAnchor)
    TextView historyAnchor;
    /**
     * Hidden together with the drop-down when the filter's type is fixed.
     */
    @Bind(R.id.divider)
    View divider;
    //历史记录Adapter
    private SearchHistoryAdapter searchHistoryAdapter;
    //搜索条件
    private SearchFilter searchFilter;
    /**
     * Never null after initData; it is passed on to CampusSearchActivity when a campus search
     * runs.
     */
    private String campusName;
    /**
     * Cached value of the CAMPUS_FILTER extra, filled in by isCampusFilter on its first call.
     */
    private boolean campusFilter;
    private boolean campusFilterChecked = false;

    /**
     * The rest of the class casts presenter to SearchPresenter, so an override of newPresenter
     * must still return one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Result-only mode with request code 3: a search ends with result code 4 and the filter in the
     * returned Intent instead of opening a result screen.
     */
    public static void startForResult(AppCompatActivity activity, SearchFilter searchFilter) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("RESULT_ONLY", true);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Not result-only, so a search opens SearchListActivity and this screen finishes.
     */
    public static void startFromFragment(Fragment fragment, SearchFilter searchFilter) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("RESULT_ONLY", false);
        ActivityNavigator.Launcher.start(fragment, intent);
    }

    /**
     * Campus mode: the drop-down offers only two types, the owner key includes the campus id, and
     * a search opens CampusSearchActivity, even though the screen is started for a result.
     */
    public static void startCampusFilter(Activity activity, SearchFilter searchFilter, String campusName) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("RESULT_ONLY", false);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Campus mode in result-only form: the filter comes back with result code 4 and no result
     * screen is opened.
     */
    public static void startCampusResultOnly(Activity activity, SearchFilter searchFilter, String campusName) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    protected SearchPresenter newPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to a default-built filter, so the later getSearchType() calls never
        // run on null.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (searchFilter == null) {
            searchFilter = new SearchFilter.SearchFilterBuilder().build();
        }
        // Defaulting to an empty string means CampusSearchActivity never receives a null name.
        campusName = getIntent().getStringExtra("CAMPUS_NAME");
        if (campusName == null) {
            campusName = "";
        }
        // The label shows the filter's stored type name, not a name looked up from the list below.
        filterGoodType.setItemsText(searchFilter.getSearchTypeName());
        List list = new ArrayList();
        // In campus mode the list index becomes the search type, so the entry at index 0 gets the
        // teacher hint and the entry at index 1 gets the campus hint in updateHintText.
        if (isCampusFilter()) {
            list.add("老师");
            list.add("校区");
        } else {
            list = Constants.filterTypes;
        }

        filterGoodType.setItemsData(list);
        // The selected index is stored directly as the search type, so list order must match the
        // type numbers that updateHintText and the history queries use.
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemListener() {
            @Override
            public void onItemSelected(int index, String text) {
                searchFilter.setSearchTypeName(text);
                searchFilter.setSearchType(index);
                updateHintText();
                ((SearchPresenter) presenter).loadSearchHistories(searchFilter.getSearchType(), getOwnerKey());
            }
        });
        // A fixed type hides the only control that can change it.
        if (searchFilter.isFixedType()) {
            filterGoodType.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // Throttled clicks finish the screen without setting a result.
        addSubscription(RxView.clicks(cancel).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        }));
        // Only the IME search action is consumed; other actions return false so the default
        // handling still applies.
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHistoryAndSearch(inputBox.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
        //底部清除历史记录
        histories.addFooterView(LayoutInflater.from(this).inflate(R.layout.clear_search_history, null));
        // The clear button lives in the footer, so the footer must be added before this lookup.
        // The delete filters on the current type and owner, then the list is reloaded.
        addSubscription(RxView.clicks(histories.findViewById(R.id.clear)).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                DaoSessionHelper.getDaoSession().getSearchHistoryDao().queryBuilder()
                        .where(SearchHistoryDao.Properties.Type.eq(Integer.valueOf(searchFilter.getSearchType())),
                                SearchHistoryDao.Properties.Owner.eq(getOwnerKey())).buildDelete().executeDeleteWithoutDetachingEntities();
                ((SearchPresenter) presenter).loadSearchHistories(searchFilter.getSearchType(), getOwnerKey());
            }
        }));
        // With a footer added, the ListView wraps the adapter, and the footer position yields a
        // null item, so the null check stops a tap on the clear row from being read as a history
        // entry.
        addSubscription(RxAdapterView.itemClickEvents(histories).compose(CategoryHelper.<AdapterViewItemClickEvent>throttleClicks()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent event) {
                Object item = ((AdapterView) event.view()).getAdapter().getItem(event.position());
                if (item == null) {
                    return;
                }
                // Tapping a past entry runs that text as a new search and saves it again.
                saveHistoryAndSearch(((SearchHistory) item).getCondition());
            }
        }));
        //收到数量为0的事件时隐藏历史记录
        ((SearchPresenter) presenter).addSubscription(RxBus.toObservable(HistoryCountEvent.class).subscribe(new Action1<HistoryCountEvent>() {
            @Override
            public void call(HistoryCountEvent event) {
                // Before the first showSearchHistories call there is no adapter, so events
                // arriving that early are ignored.
                if (histories.getAdapter() == null) {
                    return;
                }
                // Only a zero count hides the list; showing it again is left to
                // showSearchHistories.
                if (event.count == 0) {
                    histories.setVisibility(View.GONE);
                    historyAnchor.setVisibility(View.GONE);
                }
            }
        }));
        // The hint is set for the initial type before the first history load.
        updateHintText();
        ((SearchPresenter) presenter).loadSearchHistories(searchFilter.getSearchType(), getOwnerKey());
    }

    /**
     * Reads the extra once; getOwnerKey calls this on every history query and save.
     */
    private boolean isCampusFilter() {
        if (!campusFilterChecked) {
            campusFilterChecked = true;
            campusFilter = getIntent().getBooleanExtra("CAMPUS_FILTER", false);
        }
        return campusFilter;
    }

    /**
     * Type 2 maps to the course hint and type 1 to the campus hint. Any other value, including 0,
     * gets the teacher hint.
     */
    private void updateHintText() {
        if (searchFilter.getSearchType() == 2) {
            inputBox.setHint(R.string.hint_search_course);
        } else if (searchFilter.getSearchType() == 1) {
            inputBox.setHint(R.string.hint_search_campus);
        } else {
            inputBox.setHint(R.string.hint_search_teacher);
        }
    }

    /**
     * Null or empty text does nothing and the screen stays open. Otherwise it saves a history row,
     * puts the keyword into the shared filter, and either opens a result screen or returns the
     * filter.
     */
    private void saveHistoryAndSearch(String searchCondition) {
        if (!TextUtils.isEmpty(searchCondition)) {
            SearchHistoryDao searchHistoryDao = DaoSessionHelper.getDaoSession().getSearchHistoryDao();
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setCondition(searchCondition);
            searchHistory.setCreatedTime(new Date().getTime());
            searchHistory.setLoginFlag(UserSession.isLoggedIn() ? 1 : 0);
            searchHistory.setOwner(getOwnerKey());
            searchHistory.setType(searchFilter.getSearchType());
            // The id comes from buildHistoryId, so the same text, user, type and campus always
            // give the same id.
            searchHistory.setId(buildHistoryId(searchCondition, searchFilter));

            // Any failure of the insert is only printed, so the search still goes ahead.
            try {
                searchHistoryDao.insert(searchHistory);
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchFilter.setKeyword(searchCondition);
            Intent intent = new Intent();
            IntentExtras intentParams = new IntentExtras().put("SEARCH_FILTER", searchFilter);
            intentParams.applyTo(intent);
            intent.putExtras(intentParams.toBundle());
            // RESULT_ONLY defaults to false here, so an Intent without it opens a result screen.
            if (!getIntent().getBooleanExtra("RESULT_ONLY", false)) {
                if (isCampusFilter()) {
                    CampusSearchActivity.start(this, searchFilter, campusName);
                } else {
                    SearchListActivity.startFromActivity(this, searchFilter);
                }
                finish();
            } else {
                // Result code 4 is what the starters' callers receive with request code 3.
                setResult(4, intent);
                finish();
            }
        }
    }

    /**
     * User id followed by the campus id in campus mode. For example, user 42 with campus 7 gives
     * "427", and the same user outside campus mode gives "42". There is no separator between the
     * two parts.
     */
    private String getOwnerKey() {
        return new StringBuilder().append(UserSession.getUserId()).append(isCampusFilter() ? searchFilter.getCampusId() : "").toString();
    }

    /**
     * Concatenates user id, text, type and campus id, then digests the result as UTF-8. For
     * example, user 42, "math", type 2 and campus 7 give the input "42math27". The campus id is
     * included even outside campus mode.
     */
    private String buildHistoryId(String content, SearchFilter searchFilter) {
        return ScreenUtils.digest((UserSession.getUserId() + content + searchFilter.getSearchType() + searchFilter.getCampusId()), "utf-8");
    }

    /**
     * Null or empty data hides the list and its anchor. The adapter is created on the first call,
     * even with empty data, and later calls only swap its data; that first call also lets the
     * HistoryCountEvent handler act.
     */
    @Override
    public void showSearchHistories(List<SearchHistory> data) {
        if (data != null && data.size() != 0) {
            histories.setVisibility(View.VISIBLE);
            historyAnchor.setVisibility(View.VISIBLE);

        } else {
            histories.setVisibility(View.GONE);
            historyAnchor.setVisibility(View.GONE);
        }
        if (histories.getAdapter() == null) {
            searchHistoryAdapter = new SearchHistoryAdapter(data);
            histories.setAdapter(searchHistoryAdapter);
        } else {
            searchHistoryAdapter.setData(data);
        }
    }
}
