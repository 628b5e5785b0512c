/*
 * Keeps the local Room database in line with the signed-in account through one shared LocalStore:
 * it either empties every table or loads bundled reference data. init parses the raw JSON with
 * Gson into the private Data holder, then writes cities, products and details in one transaction.
 */
package app.data.local.store;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.OfficialCity;
import com.telvolia.promotor.model.Product;
import com.telvolia.promotor.room.AppDatabase;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 本地数据：切换账号时清空本地各表；基础数据（行政区划、产品、产品明细）从随应用发布的
 * res/raw/local_store.json 填入。两者都不能在主线程调用。
 */
public class LocalStore {
    /**
     * volatile so a thread that sees a non-null instance also sees it fully built, which the
     * double-checked lock in getInstance relies on.
     */
    private static volatile LocalStore instance;

    public static LocalStore getInstance() {
        if (instance == null) {
            synchronized (LocalStore.class) {
                if (instance == null) {
                    instance = new LocalStore();
                }
            }
        }
        return instance;
    }

    /**
     * 清空本地各表（照片、产品明细、产品、行政区划）
     */
    public void clear() {
        AppDatabase.getInstance().clearAllTables();
    }

    /**
     * 填入基础数据，已有的同主键记录被替换
     */
    public void init() {
        final Data data;
        try (Reader reader = new InputStreamReader(BaseApplication.getInstance().getResources()
                .openRawResource(R.raw.local_store), StandardCharsets.UTF_8)) {
            // Gson fills Data's fields by name, so the JSON's top-level keys must be cities,
            // products and details; a missing key leaves that list null.
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        final AppDatabase db = AppDatabase.getInstance();
        // If any insert throws, runInTransaction rolls back, so the tables never hold only part of
        // the bundled data.
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                db.getOfficialCityDao().insertAll(data.cities);
                db.getProductDao().insertAll(data.products);
                db.getExpandeablePDTDetailDao().insertAll(data.details);
            }
        });
    }

    private static class Data {
        List<OfficialCity> cities;
        List<Product> products;
        List<ExpandeablePDTDetail> details;
    }
}
