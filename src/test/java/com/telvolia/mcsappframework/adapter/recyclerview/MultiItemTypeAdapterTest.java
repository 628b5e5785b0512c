package com.telvolia.mcsappframework.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiItemTypeAdapterTest {

    /** Numbers go to a two-line row, other texts to a one-line row. */
    private static class NumberDelegate implements ItemViewDelegate<String> {
        public int getItemViewLayoutId() { return android.R.layout.simple_list_item_2; }
        public boolean isForViewType(String item, int position) { return item.matches("\\d+"); }
        public void convert(ViewHolder holder, String s, int position) {
            holder.setText(android.R.id.text1, "No. " + s);
            holder.setText(android.R.id.text2, "row " + position);
        }
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void eachItemIsBoundByTheDelegateThatClaimsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiItemTypeAdapter<String> adapter = new MultiItemTypeAdapter<>(activity, Arrays.asList("7", "门店", "12"));
        adapter.addItemViewDelegate(new NumberDelegate());
        adapter.addItemViewDelegate(new ItemViewDelegate<String>() {
            public int getItemViewLayoutId() { return android.R.layout.simple_list_item_1; }
            public boolean isForViewType(String item, int position) { return true; }
            public void convert(ViewHolder holder, String s, int position) { holder.setText(android.R.id.text1, s); }
        });
        RecyclerView list = show(adapter);

        assertEquals(3, list.getChildCount());
        assertEquals("No. 7", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("row 2", ((TextView) list.getChildAt(2).findViewById(android.R.id.text2)).getText().toString());
        assertEquals("门店", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
    }

    @Test
    public void commonAdapterRebindsNewDataAndReportsTheTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> clicked = new ArrayList<>();
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a"))) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, position + ":" + s);
            }
        };
        adapter.setItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<String>() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, String item, int position) {
                clicked.add(item);
                clicked.add(position);
            }
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, String item, int position) { return false; }
        });
        RecyclerView list = show(adapter);
        adapter.setData(new ArrayList<>(Arrays.asList("x", "y")));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("1:y", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("y", 1), clicked);
    }
}
