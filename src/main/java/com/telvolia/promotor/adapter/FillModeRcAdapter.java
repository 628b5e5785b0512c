/*
 * Builds a multi-type RecyclerView adapter for inspection template items by registering one item
 * view delegate per input kind with the framework base class. The base adapter then chooses which
 * registered delegate renders each item. The adapter itself holds no state beyond what the base
 * class keeps.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.promotor.adapter.inspect.InspectPickerAdapter;
import com.telvolia.promotor.adapter.inspect.InspectSwitchAdapter;
import com.telvolia.promotor.adapter.inspect.InspectRadioAdapter;
import com.telvolia.promotor.adapter.inspect.InspectTextAdapter;
import com.telvolia.promotor.adapter.inspect.LocationDelegate;
import com.telvolia.promotor.adapter.inspect.MultiChoiceDelegate;
import com.telvolia.promotor.adapter.inspect.PhotoDelegate;
import com.telvolia.promotor.adapter.inspect.PromotionProductDelegate;
import com.telvolia.promotor.adapter.inspect.TextInputDelegate;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class FillModeRcAdapter extends MultiItemTypeAdapter<InspectTemplate_Item> {

    public FillModeRcAdapter(Context context, List<InspectTemplate_Item> datas) {
        super(context, datas);
        // Every delegate gets the same list reference the adapter holds. The location, promotion
        // product and text delegates also receive the Context.
        addItemViewDelegate(new InspectPickerAdapter(datas));
        addItemViewDelegate(new TextInputDelegate(datas));
        addItemViewDelegate(new InspectRadioAdapter(datas));
        addItemViewDelegate(new MultiChoiceDelegate(datas));
        addItemViewDelegate(new InspectSwitchAdapter(datas));
        addItemViewDelegate(new PhotoDelegate(datas));
        addItemViewDelegate(new LocationDelegate(context, datas));
        addItemViewDelegate(new PromotionProductDelegate(context, datas));
        addItemViewDelegate(new InspectTextAdapter(context, datas));
    }
}
