/*
 * Shows a list headed by the current city from CityManager and followed by cities with campuses.
 * The copy stored in the CampusCity table shows first, and when the server answers, its list
 * replaces that copy. Tapping a city with an id stores it as current and sets result 2. If nothing
 * started the screen for a result, it opens the main screen before finishing.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CampusCityAdapter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the city: the current one first, then the cities that have campuses (kept in the
 * CampusCity table, refreshed from the server). The choice is kept by CityManager and answered
 * with result 2; opened on the start path (not for a result) it goes on to the main screen.
 */
public class ChangeCityActivity extends BaseMvpActivity implements CampusCityAdapter.OnCityClickListener {
    public static final int RESULT_CITY_CHANGED = 2;

    /**
     * The backing list is owned by this activity and shared with the adapter, so it is changed in
     * place and the adapter notified rather than replaced.
     */
    private final List<CampusCity> cities = new ArrayList<>();
    private CampusCityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_change_city);
        RecyclerView cityList = (RecyclerView) findViewById(R.id.cityList);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CampusCityAdapter(cities, this);
        cityList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The stored cities show at once; the server answer redraws the list later but is not
        // written back to the table here.
        showCities(DaoSessionHelper.getDaoSession().getCampusCityDao().loadAll());
        addSubscription(ParentApi2.getCampusCities(new CampusCityParams.Builder()
                .buildWithMerchantId(ApiInitializer.getClientId()))
                .subscribe(new ApiSubscriber<CampusCityResponse>() {
                    @Override
                    public void onSuccess(CampusCityResponse response) {
                        showCities(response.result);
                    }
                }));
    }

    private void showCities(List<CampusCity> campusCities) {
        // Clearing first means each call rebuilds the whole list, so the current-city row appears
        // once however many times this runs.
        cities.clear();
        cities.add(new CampusCity(CityManager.getCityId(""),
                CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel())));
        // A null list leaves only the current-city row.
        if (campusCities != null) {
            cities.addAll(campusCities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCityClick(int position) {
        CampusCity city = adapter.getCity(position);
        // Rows with a null or empty id are ignored: nothing is stored, no result is set and the
        // screen stays open.
        if (city == null || TextUtils.isEmpty(city.getId())) {
            return;
        }
        CityManager.setCurrentCity(city.getId(), city.getName());
        setResult(RESULT_CITY_CHANGED);
        // getCallingActivity is null when the screen was opened with plain startActivity, so only
        // then does it go on to MainActivity.
        if (getCallingActivity() == null) {
            ActivityNavigator.Launcher.start(this, MainActivity.class);
        }
        finish();
    }
}
