/*
 * A bottom popup of three linked wheels for picking a province, city and district, all read from
 * the official city table by parent ID, with provinces under parent 1. Moving the province wheel
 * reloads the cities, and filling the city wheel reloads the districts. While a wheel is being
 * scrolled, change events are ignored and the reload runs once when scrolling ends. A positive
 * selected district ID is resolved to its city and province so each wheel can open on the stored
 * choice; confirm reports a space-joined name and the ID of the deepest level shown.
 */
package com.telvolia.promotor.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.util.SizeUtils;
import com.telvolia.mcsappframework.wheel.OnWheelChangedListener;
import com.telvolia.mcsappframework.wheel.OnWheelScrollListener;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;
import com.telvolia.mcsappframework.wheel.adapter.TextWheelAdapter;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.OfficialCity;
import com.telvolia.promotor.room.AppDatabase;

import java.util.ArrayList;

public class RegionPickerPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private OnRegionSelectListener resultCallback;
    private ArrayList<OfficialCity> provinces;
    private ArrayList<OfficialCity> cities;
    private ArrayList<OfficialCity> districts;
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView districtWheel;
    /**
     * District ID to preselect; when it is positive, provinceId and cityId are derived from it
     * before the wheels are built.
     */
    private int selectedId;
    private int provinceId;
    private int cityId;
    /**
     * Set between the start and finish of a scroll on either listened wheel; changedListener skips
     * its reload meanwhile.
     */
    private Boolean scrolling = false;


    public RegionPickerPopup(Context context, int selectedId, OnRegionSelectListener resultCallback) {
        super();
        this.context = context;
        this.resultCallback = resultCallback;
        this.selectedId = selectedId;

        // The lookups expect the ID to name a district whose parent is a city; provinceId and
        // cityId must be set before initView, because setupWheel reads them.
        if (selectedId > 0) {
            OfficialCity district = AppDatabase.getInstance().getOfficialCityDao().findById(selectedId);
            OfficialCity city = AppDatabase.getInstance().getOfficialCityDao().findById(district.getSuperID());
            provinceId = city.getSuperID();
            cityId = city.getID();
        }

        this.initView(this.context);
        this.setWidth(SizeUtils.getScreenWidth());
        this.setHeight(SizeUtils.dp2px(240f));
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popupAnimBottom);
    }

    @Override
    public void onClick(View v) {
        // Any click dismisses the popup first; only confirm goes on to report.
        this.dismiss();
        if(v.getId() == R.id.pop_btnConfirm) {
            // Districts are loaded with each city shown; with no city shown yet, nothing is reported.
            if(districts == null) return;

            // When a city has no districts, the city's own ID is reported; otherwise the district
            // name is appended and its ID replaces the city's.
            String regionName = provinces.get(provinceWheel.getCurrentItem()).getName() + " " + cities.get(cityWheel.getCurrentItem()).getName();
            int regionId = cities.get(cityWheel.getCurrentItem()).getID();
            if(districts != null && districts.size() > 0) {
                regionName += " " + districts.get(districtWheel.getCurrentItem()).getName();
                regionId = districts.get(districtWheel.getCurrentItem()).getID();
            }

            resultCallback.onRegionSelected(regionName, regionId);
        }
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.component_pop_regionpicker, null);
        this.setContentView(contentView);
        contentView.findViewById(R.id.pop_btnConfirm).setOnClickListener(this);
        provinceWheel = contentView.findViewById(R.id.provinceWheel);
        cityWheel = contentView.findViewById(R.id.cityWheel);
        districtWheel = contentView.findViewById(R.id.districtWheel);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setCyclic(true);
        cityWheel.setVisibleItems(5);
        cityWheel.setCyclic(true);
        districtWheel.setVisibleItems(5);
        districtWheel.setCyclic(true);

        provinces = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(1);
        if(provinces.size() == 1) {
            provinceWheel.setCyclic(false);
        }
        // The district wheel gets no listeners, since nothing depends on it until confirm.
        provinceWheel.addChangingListener(changedListener);
        cityWheel.addChangingListener(changedListener);
        provinceWheel.addScrollingListener(scrollingListener);
        cityWheel.addScrollingListener(scrollingListener);
        setupWheel(provinceWheel, provinces);
        // Like the single-city case in setupWheel, a lone province keeps index 0 and reports no
        // change, so its cities are loaded here directly, which in turn loads the districts.
        if(provinces.size() == 1) {
            cities = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(provinces.get(0).getID());
            setupWheel(cityWheel, cities);
        }
    }


    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Mid-scroll steps are skipped; onScrollingFinished does the reload for the final item
            // instead.
            if(scrolling) {
                return;
            }
            // A province change reloads the cities, and their setup reloads the districts in turn.
            switch(wheel.getId()){
                case R.id.provinceWheel:
                    cities = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(provinces.get(newValue).getID());
                    setupWheel(cityWheel, cities);
                    break;
                case R.id.cityWheel:
                    districts = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(cities.get(newValue).getID());
                    setupWheel(districtWheel, districts);
                    break;
            }
        }
    };


    private OnWheelScrollListener scrollingListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            scrolling = false;
            switch(wheel.getId()){
                case R.id.provinceWheel:
                    // Reads the wheel's current item rather than an event value, since the steps
                    // during the scroll were skipped.
                    cities = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(provinces.get(provinceWheel.getCurrentItem()).getID());
                    setupWheel(cityWheel, cities);
                    break;
                case R.id.cityWheel:
                    districts = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(cities.get(cityWheel.getCurrentItem()).getID());
                    setupWheel(districtWheel, districts);
                    break;
            }
        }
    };


    private void setupWheel(WheelView wheel, ArrayList<OfficialCity> datas) {
        // Each call builds a fresh adapter that shows the entries' Name field.
        TextWheelAdapter adapter = new ListWheelAdapter<OfficialCity>(this.context, datas, "Name");
        adapter.setTextSize(16);
        wheel.setViewAdapter(adapter);
        int position;
        int pitchId = 0;
        // Defaults to the middle entry, for example index 3 of 7.
        position = datas.size() / 2;
        // The stored IDs are applied on every reload, not only the first: after the user moves to
        // another province, cityId is not in the new list and the city wheel falls back to the
        // middle.
        if(this.selectedId != 0) {
            switch(wheel.getId()){
                case R.id.provinceWheel:
                    pitchId = provinceId;
                    break;
                case R.id.cityWheel:
                    pitchId = cityId;
                    break;
                case R.id.districtWheel:
                    pitchId = this.selectedId;
                    break;
            }
        }

        // The first entry with the wanted ID wins.
        for(int i = 0; i< datas.size(); i++)
        {
            if(datas.get(i).getID() == pitchId)
            {
                position = i;
                break;
            }
        }
        if(datas.size() == 1) position = 0;
        wheel.setCurrentItem(position);
        // The districts follow the city shown, also when the city wheel keeps its index (a single
        // city) and so reports no change.
        if(wheel == cityWheel && datas.size() > 0) {
            // Only the city wheel reaches this branch, so the nested district setup ends the
            // chain.
            districts = (ArrayList<OfficialCity>) AppDatabase.getInstance().getOfficialCityDao().findBySuperId(datas.get(position).getID());
            setupWheel(districtWheel, districts);
        }
    }

    /**
     * Receives the joined name and the ID of the deepest level reported.
     */
    public interface OnRegionSelectListener{
        void onRegionSelected(String name, int id);
    }
}
