/*
 * Binds each failed upload's type text, error text and local photo into a row. The row's delete
 * button drops the entry from the list, tells the page through onChanged, then removes the stored
 * picture on ThreadPool.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telvolia.mcsappframework.adapter.listview.CommonAdapter2;
import com.telvolia.mcsappframework.adapter.listview.ViewHolder2;
import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.promotor.R;
import com.telvolia.promotor.helper.PictureUtil;
import com.telvolia.promotor.model.UploadProgress;
import com.telvolia.promotor.room.AppDatabase;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 上传失败的照片：照片、类型、失败原因，单张删除后通过 onChanged 通知页面刷新
 */
public class UploadProgressAdapter extends CommonAdapter2<UploadProgress> {
    private final Callback<Void, UploadProgress> onChanged;

    public UploadProgressAdapter(Context context, List<UploadProgress> datas, Callback<Void, UploadProgress> onChanged) {
        super(context, R.layout.item_upload_progress, datas);
        this.onChanged = onChanged;
    }

    @Override
    protected void convert(ViewHolder2 holder, final UploadProgress item, int position) {
        holder.setText(R.id.tv_upload_type, item.getText());
        holder.setText(R.id.tv_upload_error, item.getUperror());
        ImageLoader.getInstance().displayImage("file://" + item.getFilepath(), (ImageView) holder.getView(R.id.iv_upload_photo));
        // The listener is set again on every bind, so a recycled row deletes the item it was last
        // bound to.
        holder.setOnClickListener(R.id.bt_upload_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item leaves the list before onChanged runs, so a refresh from the callback
                // already lacks the row; List.remove drops the first equal element.
                mDatas.remove(item);
                onChanged.call(item);
                // The lookup by GUID and the deletion run on the pool rather than on the click's
                // thread, after the row is already gone.
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        PictureUtil.deletePicture(AppDatabase.getInstance().getPictureDao().findByGuid(item.getGUID()));
                    }
                });
            }
        });
    }
}
