/*
 * Checks that list, map and entity values survive being stored as strings. The first test stores
 * an ExpandeablePDTDetail with two price levels, one trace code and one null list, then reads it
 * back through Room by category. The second calls the converters directly. It pairs
 * ListConverters' writers with ListConverter's readers and checks that MapConverter and
 * EntityConverter each invert their own output.
 */
package com.telvolia.promotor.room.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.collection.ArrayMap;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.FreshScope;
import com.telvolia.promotor.model.InspectTemplate;
import com.telvolia.promotor.model.TraceCode;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListConvertersTest {

    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    @Test
    public void listColumnsComeBackFromTheDatabase() {
        ExpandeablePDTDetail detail = new ExpandeablePDTDetail();
        detail.setPDTID(7);
        detail.setCategory(3);
        // Each setLevelPrice call appends one entry in call order, so the row read back has two
        // entries and the second is 11 with its own label.
        detail.setLevelPrice(12.5, "≥10箱");
        detail.setLevelPrice(11, "≥20箱");
        TraceCode code = new TraceCode();
        code.setCode("TC-001");
        code.setVerfiyQuantity(2);
        detail.setCodeLibs(Collections.singletonList(code));
        // A null list column must read back as null, not as an empty list.
        detail.setLevelPricelist7(null);
        AppDatabase.getInstance().getExpandeablePDTDetailDao().insertAll(Collections.singletonList(detail));

        ExpandeablePDTDetail read = AppDatabase.getInstance().getExpandeablePDTDetailDao().findByCategory(3).get(0);
        assertEquals(2, read.getLevelPricelist().size());
        // A delta of 0 makes the double comparison exact.
        assertEquals(11, read.getLevelPricelist().get(1).getPrice(), 0);
        assertEquals("≥20箱", read.getLevelPricelist().get(1).getPriceT());
        assertEquals("TC-001", read.getCodeLibs().get(0).getCode());
        assertEquals(2, read.getCodeLibs().get(0).getVerfiyQuantity());
        assertNull(read.getLevelPricelist7());
    }

    @Test
    public void productColumnsAndOtherConvertersRoundTrip() {
        // Product's Atts and FreshScopes are written by ListConverters and read by ListConverter.
        Attachment att = new Attachment();
        att.setGUID("g-1");
        att.setAttName("门头.jpg");
        List<Attachment> atts = ListConverter.str2Att(ListConverters.attachmentsToJson(Collections.singletonList(att)));
        assertEquals("门头.jpg", atts.get(0).getAttName());
        FreshScope scope = new FreshScope();
        scope.setStatus(2);
        scope.setEndDay(30);
        List<FreshScope> scopes = ListConverter.str2FS(ListConverters.freshScopesToJson(Collections.singletonList(scope)));
        assertEquals(30, scopes.get(0).getEndDay());
        // A null attachment list must encode to a string that str2Att turns back into null, so a
        // missing list stays missing instead of becoming empty.
        assertNull(ListConverter.str2Att(ListConverters.attachmentsToJson(null)));

        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("a", 1);
        // Comparing with Integer.valueOf(1) also checks that the value type survives decoding,
        // because a different boxed number type would fail equals.
        assertEquals(Integer.valueOf(1), MapConverter.strAM(MapConverter.aM2Str(map)).get("a"));
        InspectTemplate template = new InspectTemplate();
        template.setName("陈列检查");
        template.setItems(new ArrayList<>());
        assertEquals("陈列检查", EntityConverter.strIT(EntityConverter.iT2Str(template)).getName());
    }
}
