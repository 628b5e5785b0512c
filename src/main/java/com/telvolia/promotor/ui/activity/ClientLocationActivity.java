/*
 * Shows one client's location as a labelled marker on an AMap MapView. The schedule arrives as a
 * serializable intent extra and is stored in ClientLocationVM. The binding, the view model and
 * that schedule must already be set up when super.onCreate returns, because onCreate uses them
 * straight after it. The MapView gets each lifecycle call forwarded from the activity.
 */
package com.telvolia.promotor.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.databinding.ActivityClientLocationBinding;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.ClientLocationVM;

public class ClientLocationActivity extends BaseActivity {
    private ActivityClientLocationBinding binding;
    private ClientLocationVM viewModel;

    @Override
    protected void initData() {
        viewModel.setSchedule((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        binding.layoutNavigation.titleText.setText("门店地图");

        binding.layoutNavigation.navImageButton.setOnClickListener(v -> unregisterActivity());

    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_location);
        // AndroidViewModelFactory builds ClientLocationVM with the Application passed in.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ClientLocationVM.class);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive onCreate before getMap is used, so this call comes before
        // bindMap and the marker.
        binding.mapView.onCreate(savedInstanceState);
        viewModel.bindMap(binding.mapView.getMap());
        // The marker layout is inflated without a parent, filled with the client name and turned
        // into a bitmap used as the marker icon.
        View v = View.inflate(this, R.layout.location_marker, null);
        TextView textView = v.findViewById(R.id.clientName);
        textView.setText(viewModel.getSchedule().getClientName());
        Bitmap b = CharsetUtils.convertViewToBitmap(v);
        LatLng latLng = new LatLng(viewModel.getSchedule().getLatitude(), viewModel.getSchedule().getLongitude());
        // An anchor of 0.5, 0.5 centres the icon bitmap on the client's coordinates. The marker's
        // title is the client address.
        binding.mapView.getMap().addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(viewModel.getSchedule().getClientAddr()).draggable(true).snippet("")
                .zIndex(1.0f).icon(BitmapDescriptorFactory.fromBitmap(b)).visible(true));
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown; onPause below follows the
        // same order.
        if (binding.mapView != null) binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (binding.mapView != null) binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes only after the activity has resumed, the reverse of the pause order.
        if (binding.mapView != null) binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the same bundle it is later created from.
        binding.mapView.onSaveInstanceState(outState);
    }
}
