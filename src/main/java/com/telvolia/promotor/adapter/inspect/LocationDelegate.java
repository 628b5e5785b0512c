/*
 * Renders the location question row (fill mode 11) of an inspection list and fills it either from
 * a one-off device location fix or from a region the user picks. Binding a row with nothing saved
 * binds LocationService. The first location callback writes "province city district" into the
 * remembered row, clears locationPending and unbinds, so later binds show the saved text instead.
 * Tapping the location text opens a RegionPickerPopup whose choice overwrites that row's name and
 * value. The item list is the adapter's own, so writes here are what the rest of the form reads.
 */
package com.telvolia.promotor.adapter.inspect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.component.RegionPickerPopup;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.service.LocationService;

import java.util.List;

/**
 * A single instance serves every location row. position and locationView hold the row that bound
 * the location service, and the fix is written into that row; a picked region goes into the
 * tapped row.
 */
public class LocationDelegate implements ItemViewDelegate<InspectTemplate_Item>, View.OnClickListener {

    /**
     * Rows are written by index into this list, so its positions must match the adapter positions
     * passed to convert.
     */
    private List<InspectTemplate_Item> items;
    private LocationService locationService;
    private Intent serviceIntent;
    private Context context;
    private TextView locationView;
    private int position;

    /**
     * Starts true and turns false once the first fix is stored; nothing here sets it back, so one
     * instance stores at most one fix.
     */
    private boolean locationPending = true;

    public LocationDelegate(Context context, List<InspectTemplate_Item> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.items_inspect_location;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        // Only fill mode 11 selects this delegate.
        return item.getItem().getFillMode() == 11;
    }

    @Override
    public void convert(ViewHolder holder, final InspectTemplate_Item item, int position) {
        TextView locationView = holder.getView(R.id.tv_location);

        // Title markup holds the 1-based number, the name with "<" escaped so it is not read as a
        // tag, the unit in parentheses, a red star for must-fill rows and a small grey subtitle on
        // a new line; row 0 named Area with unit km and must-fill 1 shows "1. Area(km) *".
        holder.setText(R.id.tv_title, Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;")
                + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")"))
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));
        // The service is bound only while no fix has been stored and this row has no location
        // saved yet. Otherwise the saved text is shown and no fix is requested.
        if (locationPending && TextUtils.isEmpty(item.getFillName())) {
            this.position = position;
            this.locationView = locationView;
            bindLocationService();
        } else {
            locationView.setText(item.getFillName());
        }
        // One listener serves every row, so the tag carries the row position that onClick uses to
        // pick which item to update.
        locationView.setTag(position);
        locationView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_location) {
            final TextView tappedView = (TextView) v;
            final int tappedPosition = (Integer) v.getTag();
            RegionPickerPopup pickerPopup = new RegionPickerPopup(context, 0, new RegionPickerPopup.OnRegionSelectListener() {
                @Override
                public void onRegionSelected(String region, int id) {
                    tappedView.setText(region);
                    // The region text is stored as both the fill name and the fill value.
                    items.get(tappedPosition).setFillName(region);
                    items.get(tappedPosition).setFillValue(region);
                }
            });
            // The popup is anchored to the tapped view and placed at the bottom centre of the
            // window.
            pickerPopup.showAtLocation(tappedView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
        }
    }

    private void bindLocationService() {
        serviceIntent = new Intent(context, LocationService.class);
        // BIND_AUTO_CREATE creates the service if needed; each pending bind calls this again with
        // the same connection object.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            locationService = ((LocationService.LocationBinder) binder).getService();
            if (locationService != null) {
                // The listener may be called more than once; only a call made while
                // locationPending is still true is acted on.
                locationService.requestLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (locationPending) {
                            // The three parts are joined with single spaces, so province P, city C
                            // and district D give "P C D", and that one string is shown, stored as
                            // the name and stored as the value.
                            locationView.setText(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
                            items.get(position).setFillName(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
                            items.get(position).setFillValue(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());

                            locationPending = false;
                            if (locationService != null) {
                                // Unbinding right after storing ends the service use; nulling the
                                // field makes the guard above skip any second unbind.
                                context.unbindService(serviceConnection);
                                locationService = null;
                            }
                        }
                    }
                });
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Clearing the reference on disconnect also makes the unbind step after a fix skip.
            locationService = null;
        }
    };
}
