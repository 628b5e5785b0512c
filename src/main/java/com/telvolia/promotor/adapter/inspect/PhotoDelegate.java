/*
 * Renders photo question rows (fill mode 9): a horizontal strip of the pictures named by the
 * item's fill name, and a button that requests camera permission and opens TakePhotoActivity. The
 * picture list is parsed from the fill name on each bind and handed to an ImageAdapter; when the
 * adapter reports a delete, the fill name and value are rebuilt from that same list. The add
 * button is hidden once ten or more pictures are present. The photo watermark carries the capture
 * time and the user name read once at construction.
 */
package com.telvolia.promotor.adapter.inspect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.helper.PictureUtil;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class PhotoDelegate implements ItemViewDelegate<InspectTemplate_Item> {

    /**
     * Read from the PrefsHelper entry "ui" when the delegate is built; that entry must be a
     * non-null UserInfo or the constructor throws.
     */
    private String userName;
    private List<InspectTemplate_Item> items;

    public PhotoDelegate(List<InspectTemplate_Item> list){
        this.items=list;
        userName=((UserInfo) PrefsHelper.getInstance().get("ui")).getUserName();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.items_inspect_photo;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 9;
    }

    @Override
    public void convert(ViewHolder holder, final InspectTemplate_Item item, final int position) {

        TextView tvGroup = holder.getView(R.id.tv_item_group);
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.tv_is_group, true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_is_group, false);
            }
        } else {
            // As with the first row, the header shows only where the group differs from the
            // previous row's.
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tvGroup.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.tv_is_group, true);
                tvGroup.setText(item.getItemGroup());
            } else {
                tvGroup.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_is_group, false);
            }
        }

        holder.setText(R.id.tv_title, Html.fromHtml((position + 1) + ". " + item.getItem().getName().replace("<", "&lt;")
                + (TextUtils.isEmpty(item.getItem().getUnit()) ? "" : ("(" + item.getItem().getUnit() + ")"))
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : ("<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>"))));

        final LinearLayout layout = holder.getView(R.id.ll_item_root);
        refreshBackground(item, layout);

        // Parsed from the fill name on every bind; this one list object is given to the adapter
        // below and read again in the delete callback.
        final List<Picture> pictures = PictureUtil.loadPictures(item.getFillName());
        // Ten is the cap on pictures: at 10 the add button is hidden, at 9 it stays visible.
        if (pictures.size() >= 10)
            holder.getView(R.id.imgbtn_picture).setVisibility(View.GONE);
        else
            holder.getView(R.id.imgbtn_picture).setVisibility(View.VISIBLE);

        RecyclerView recyclerView = holder.getView(R.id.rv_images);
        // A horizontal layout keeps the pictures in one scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext(), LinearLayoutManager.HORIZONTAL, false));

        final ImageAdapter adapter = new ImageAdapter(holder.getConvertView().getContext(), R.layout.items_image, pictures);
        recyclerView.setAdapter(adapter);
        adapter.setOnDeleteListener(new Callback<Void, Integer>() {
            @Override
            public Void call(Integer deletedPosition) {
                // The delete callback receives the deleted position, and the same limit of 10 is
                // applied to it.
                if (deletedPosition >= 10)
                    holder.getView(R.id.imgbtn_picture).setVisibility(View.GONE);
                else
                    holder.getView(R.id.imgbtn_picture).setVisibility(View.VISIBLE);
                // After a delete the fill name is rebuilt by PictureUtil.joinGuids from the shared
                // list, and the value copies the name so both hold the same string.
                item.setFillName(PictureUtil.joinGuids(pictures));
                item.setFillValue(item.getFillName());
                // A delete can leave the name empty, so the must-fill highlight is re-evaluated.
                refreshBackground(item, layout);
                return null;
            }
        });

        holder.setOnClickListener(R.id.imgbtn_picture, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The camera permission is requested through PermissionX on each tap; the row's
                // context must be a FragmentActivity for this cast and an Activity for the
                // startActivityForResult call below.
                PermissionX.init((FragmentActivity) holder.getConvertView().getContext()).permissions(Manifest.permission.CAMERA)
                        .request(new RequestCallback() {

                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    Intent intent = new Intent(holder.getConvertView().getContext(), TakePhotoActivity.class);
                                    // The row position travels in the "position" extra, and the
                                    // activity is started with request code 1.
                                    intent.putExtra("position", position);
                                    //拍照相关参数
                                    CameraParam param = new CameraParam();
                                    // The watermark has two lines: the current time formatted with
                                    // DATETIME_FORMAT, then the user name from the constructor.
                                    param.setWatermark("拍摄时间：" + DateUtil.formatCurrentTime(DateUtil.DATETIME_FORMAT) + "\n员工编码：" + userName);
                                    param.setPicHight(1280);//拍照压缩最大高度
                                    param.setPicQuality(80);//拍摄图片质量
                                    intent.putExtra("CameraParam", param);

                                    ((Activity) holder.getConvertView().getContext()).startActivityForResult(intent, 1);

                                } else {
                                    // If any permission is refused, a toast lists the denied ones
                                    // and no activity is started.
                                    ToastUtils.show("您拒绝了以下权限：" + deniedList);
                                }
                            }
                        });
            }
        });
    }

    private void refreshBackground(InspectTemplate_Item item, LinearLayout layout) {
        // Same rule as the other delegates: highlight only a must-fill row whose fill name is
        // empty.
        layout.setBackgroundResource((item.getFillName().length() == 0 && item.getIsMustFill() == 1) ? R.drawable.bg_inspect_item : R.drawable.bg_inspect_item_norm);
    }
}
