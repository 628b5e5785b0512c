/*
 * Binds FillModeRcAdapter to inspection items parsed from short JSON templates, one row per item
 * in a RecyclerView laid out at 480 by 1600. It then edits the rows as a user would and checks
 * what each item object keeps in FillValue, FillName and Remark. Location rows use a
 * LocationService bound through Robolectric and region data from LocalStore. The promotion
 * products answer is checked against product ids in the app's database, which is closed after
 * every test.
 */
package com.telvolia.promotor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.widget.ExpandableListView;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.service.LocationService;
import app.data.local.store.LocalStore;
import org.junit.After;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The form's delegates: the checks they make before an answer is kept, and how each picking mode keeps its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MCApplication.class)
public class FillModeRcAdapterTest {

    /**
     * The same objects handed to the adapter, so the answers it writes are read back here
     * directly.
     */
    private List<InspectTemplate_Item> items;
    private RecyclerView list;

    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    private void show(String json) {
        // A blank current user is stored under "ui" before the form is bound, as a login leaves
        // one there.
        PrefsHelper.getInstance().put("ui", new UserInfo());
        // Gson reads leniently by default, so the templates can use single quotes and bare field
        // names.
        items = new Gson().fromJson(json, new TypeToken<List<InspectTemplate_Item>>() {}.getType());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FillModeRcAdapter(activity, items));
        activity.setContentView(list);
        // A RecyclerView creates its rows only when laid out; all rows fit in 1600 px, so
        // getChildAt(i) is the row of item i.
        AppRun.layOut(list, 480, 1600);
    }

    @Test
    public void numbersOutsideMinMaxAndTextNotMatchingItsPatternAreNotKept() {
        show("[{Item:{FillMode:1,Name:'销售额',MinValue:'0',MaxValue:'100000'}},"
                + "{Item:{FillMode:13,Name:'店长电话',RegularExpression:'^1[0-9]{10}$'}}]");
        EditText amount = list.getChildAt(0).findViewById(R.id.et_content);
        EditText phone = list.getChildAt(1).findViewById(R.id.et_content);

        // Each setText runs the row's check at once. -5 is below MinValue 0 and 200000 is above
        // MaxValue 100000, so the field shows the bound and the item keeps no answer.
        amount.setText("-5");
        assertEquals("最小值为：0", amount.getError().toString());
        amount.setText("200000");
        assertEquals("最大值为：100000", amount.getError().toString());
        assertEquals("", items.get(0).getFillName());
        amount.setText("128.5");
        assertEquals("128.5", items.get(0).getFillValue());

        // Five digits fail ^1[0-9]{10}$, which wants a 1 followed by ten more digits; the
        // eleven-digit number passes and is kept.
        phone.setText("12345");
        assertEquals("最大值为：确保文本格式为：^1[0-9]{10}$", phone.getError().toString());
        assertEquals("", items.get(1).getFillName());
        phone.setText("13800000101");
        assertEquals("13800000101", items.get(1).getFillValue());
    }

    @Test
    public void dateOutsideMinMaxIsRefusedWithItsBound() {
        show("[{Item:{FillMode:7,Name:'到货日期',MinValue:'2020-01-01',MaxValue:'2020-12-31'}}]");
        View row = list.getChildAt(0);

        // DatePickerDialog months count from 0. (2019, 11, 31) is 31 December 2019, before the
        // minimum; (2021, 0, 1) is 1 January 2021, after the maximum. A toast refuses both.
        pick(row, 2019, 11, 31);
        assertEquals("最小日期为：2020-01-01", ShadowToast.getTextOfLatestToast());
        pick(row, 2021, 0, 1);
        assertEquals("最大日期为：2020-12-31", ShadowToast.getTextOfLatestToast());
        assertEquals("", items.get(0).getFillName());

        // Month 5 is June, inside the range, so 2020-06-15 is stored and shown.
        pick(row, 2020, 5, 15);
        assertEquals("2020-06-15", items.get(0).getFillValue());
        assertEquals("2020-06-15", ((TextView) row.findViewById(R.id.textValue)).getText().toString());
    }

    @Test
    public void wheelPickerKeepsTheOptionTurnedToOnConfirm() {
        show("[{Item:{FillMode:6,Name:'客流情况',Options:[{Name:'少'},{Name:'一般'},{Name:'多'}]}}]");
        list.getChildAt(0).findViewById(R.id.itemInspectContainer).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView wheel = popup.getContentView().findViewById(R.id.mainWheel);
        // The wheel opens on item 1 of the three options; turning it to 2 and confirming keeps 多
        // and closes the popup.
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(2);
        popup.getContentView().findViewById(R.id.pop_btnConfirm).performClick();

        assertFalse(popup.isShowing());
        assertEquals("多", items.get(0).getFillValue());
        assertEquals("多", ((TextView) list.getChildAt(0).findViewById(R.id.textValue)).getText().toString());
    }

    @Test
    public void yesNoAsksItsRemarkOnlyOnTheValueThatNeedsItAndMultipleChoiceKeepsTheTicked() {
        show("[{Item:{FillMode:5,Name:'是否缺货',DefaultValue:'N',NeedExtRemark:'Y'}},"
                + "{Item:{FillMode:4,Name:'在售规格',Options:[{Code:'S',Name:'小盒'},{Code:'M',Name:'中盒'},{Code:'L',Name:'礼盒'}]}}]");
        View yesNo = list.getChildAt(0);
        EditText remark = yesNo.findViewById(R.id.etRemark);
        // DefaultValue N is the starting answer. With NeedExtRemark Y, the remark box only appears
        // once the switch turns the answer to Y.
        assertEquals("N", items.get(0).getFillValue());
        assertEquals(View.GONE, remark.getVisibility());
        yesNo.findViewById(R.id.switchBtn).performClick();
        assertEquals("Y", items.get(0).getFillValue());
        assertEquals(View.VISIBLE, remark.getVisibility());
        remark.setText("断货三天");
        assertEquals("断货三天", items.get(0).getRemark());
        // Switching back gives 否 as the answer's name and clears the remark typed for Y.
        yesNo.findViewById(R.id.switchBtn).performClick();
        assertEquals("否", items.get(0).getFillName());
        assertEquals("", items.get(0).getRemark());

        android.view.ViewGroup options = list.getChildAt(1).findViewById(R.id.ll_item_root);
        // Ticks S, then L, then unticks S, so only L is left: its code in FillValue and its name
        // in FillName.
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        options.getChildAt(0).performClick();
        assertEquals("L", items.get(1).getFillValue());
        assertEquals("礼盒", items.get(1).getFillName());
    }

    @Test
    public void locationComesFromThePositionThenFromTheRegionPicked() {
        Application app = serveLocation();
        show("[{Item:{FillMode:11,Name:'门店所在地区'}}]");
        // Lets the bound service deliver its position, which fills the empty row.
        ShadowLooper.idleMainLooper();
        assertEquals("上海市 上海市 黄浦区", items.get(0).getFillValue());

        TextView location = list.getChildAt(0).findViewById(R.id.tv_location);
        location.performClick();
        // Confirming the region popup as it opens replaces the position with the region it shows,
        // both in the item and on screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btnConfirm).performClick();
        assertEquals("广东省 深圳市 福田区", items.get(0).getFillValue());
        assertEquals("广东省 深圳市 福田区", location.getText().toString());
    }

    @Test
    public void eachLocationRowKeepsItsOwnLocation() {
        Application app = serveLocation();
        show("[{Item:{FillMode:11,Name:'门店所在地区'}},"
                + "{Item:{FillMode:11,Name:'经销商所在地区'},FillName:'北京市 北京市 西城区',FillValue:'北京市 北京市 西城区'}]");
        ShadowLooper.idleMainLooper();
        // The position goes into the empty row, not into the saved row bound after it.
        TextView saved = list.getChildAt(1).findViewById(R.id.tv_location);
        assertEquals("北京市 北京市 西城区", items.get(1).getFillValue());
        assertEquals("北京市 北京市 西城区", saved.getText().toString());
        assertEquals("上海市 上海市 黄浦区", items.get(0).getFillValue());

        // A region picked on the saved row goes into that row.
        saved.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btnConfirm).performClick();
        assertEquals("广东省 深圳市 福田区", items.get(1).getFillValue());
        assertEquals("广东省 深圳市 福田区", saved.getText().toString());
        assertEquals("上海市 上海市 黄浦区", items.get(0).getFillValue());
    }

    @Test
    public void promotionProductsTickedInTheirDialogAreKept() {
        LocalStore.getInstance().init();
        show("[{Item:{FillMode:12,Name:'促销产品'}}]");
        list.getChildAt(0).findViewById(R.id.ll_item_root).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ExpandableListView products = dialog.findViewById(R.id.listView);
        products.expandGroup(0);
        // getChildView builds a row from the dialog's own adapter; clicking it ticks the first
        // product of the first group.
        View row = products.getExpandableListAdapter().getChildView(0, 0, false, null, products);
        String name = ((TextView) row.findViewById(R.id.tvPDTName)).getText().toString();
        row.performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();

        assertFalse(dialog.isShowing());
        // Names and database ids are each kept with a trailing |, and the row shows the names one
        // to a line.
        assertEquals(name + "|", items.get(0).getFillName());
        assertEquals(AppDatabase.getInstance().getProductDao().findIdByShortName(name) + "|", items.get(0).getFillValue());
        assertEquals(name + "\n", ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());

        // Bound again, the row still shows one name a line, and the next edit starts from that product.
        list.getAdapter().notifyDataSetChanged();
        AppRun.layOut(list, 480, 1600);
        assertEquals(name + "\n", ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_item_root).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(name + "|", items.get(0).getFillName());
    }

    /** Binding the location service hands back the running service, with the region data loaded for the picker. */
    private Application serveLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // bindService for LocationService then hands out the binder of a service Robolectric has
        // actually created, so the adapter talks to a running service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        LocalStore.getInstance().init();
        return app;
    }

    private void pick(View row, int year, int month, int day) {
        row.findViewById(R.id.itemInspectContainer).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm, so the toast or the stored date is in place before
        // the asserts.
        ShadowLooper.idleMainLooper();
    }
}
