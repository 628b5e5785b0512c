/*
 * A horizontal picture strip with a camera button for one inspection template item. Tapping the
 * button checks the item's maximum picture count against the pictures held, asks for a photo
 * quality, then starts the photo activity for a result with request code 2. The pictures list is
 * shared with the image adapter, so refilling it and notifying updates the strip. Delete taps from
 * the adapter are passed on to the registered listener with their index.
 */
package com.telvolia.promotor.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.util.NumberUtils;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.mcsappframework.util.ValueCallback;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends LinearLayout implements View.OnClickListener {
    /**
     * Static, so the album choice set on any instance applies to every CameraView.
     */
    private static boolean needChooseFromAlbum = false;
    private Context context;
    private View rootView;
    private ImageButton cameraButton;
    private RecyclerView recyclerView;
    private ImageAdapter imageAdapter;
    /**
     * Handed to the adapter in initViews and only changed in place, never reassigned, so the
     * adapter keeps seeing its contents.
     */
    private List<Picture> pictures = new ArrayList<>();
    private ArrayList<InspectTemplate_Item> templateItems ;
    /**
     * Index into templateItems of the item this view serves; it is also sent with the photo
     * intent.
     */
    public int position =0;
    private String watermark;

    public ImageAdapter getImageAdapter() {
        return imageAdapter;
    }
    public List<Picture> getPictures() {
        return pictures;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCamera) {
            // MaxValue is parsed to an int. Above zero it caps the count: with a max of 3, two
            // pictures allow a shot and three show the toast. Zero allows a shot while at most six
            // are held, so a seventh can be added. A negative value matches neither side and
            // always shows the toast. setDatas must have supplied an entry at position before this
            // runs.
            if((NumberUtils.toInt(templateItems.get(position).getItem().getMaxValue())>0 && pictures.size() < NumberUtils.toInt(templateItems.get(position).getItem().getMaxValue()))
                    ||(NumberUtils.toInt(templateItems.get(position).getItem().getMaxValue())==0 && pictures.size() <=6)){
                // The intent and camera parameters are final because both dialog buttons fill and
                // send them later.
                final Intent intent = new Intent(context, TakePhotoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("IsNeedChooseFromAlbum", needChooseFromAlbum);
                final CameraParam cameraParam = new CameraParam();
                // A null or empty watermark leaves the CameraParam default untouched.
                if(watermark!=null&&!"".equals(watermark)){
                    cameraParam.setWatermark(watermark);
                }
                // The two buttons differ only in picture height and quality, 1280/60 versus
                // 800/40; the context must be an Activity for the startActivityForResult cast.
                new AlertDialog.Builder(context, 3).setMessage("请选择照片品质")
                    .setPositiveButton("高清", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraParam.setPicHight(1280);
                            cameraParam.setPicQuality(60);
                            intent.putExtra("CameraParam", cameraParam);
                            ((Activity) context).startActivityForResult(intent, 2);
                        }
                    }).setNegativeButton("普通", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraParam.setPicHight(800);
                            cameraParam.setPicQuality(40);
                            intent.putExtra("CameraParam", cameraParam);
                            ((Activity) context).startActivityForResult(intent, 2);
                        }
                    }).show();
            }
            else{
                ToastUtils.show("图片已达最大数量");
            }
        }
    }

    /**
     * Copies the given items into a list of its own, created on first use, so later edits to the
     * caller's list don't reach this view.
     */
    public void setDatas(ArrayList<InspectTemplate_Item> datas){
        if(templateItems==null){
            templateItems=new ArrayList<InspectTemplate_Item>();
        }
        templateItems.clear();
        templateItems.addAll(datas);

    }

    public void setIsNeedChooseFromAlbum(boolean chooseFromAlbum) {
        needChooseFromAlbum = chooseFromAlbum;
    }

    public void setOnPictureDelete(OnPictureDeleteListener listener) {
        pictureDeleteListener = listener;
    }

    public void setPictureMaxCount(int value) {
        if (value <= 0) {
            ToastUtils.showError("请输入有效数值");
        }
    }

    private OnPictureDeleteListener pictureDeleteListener;

    public interface OnPictureDeleteListener {
        void onPictureDelete(int position);
    }


    /**
     * Clears before adding, then notifies the adapter, which holds this same list.
     */
    public void setPictures(List<Picture> list) {
        pictures.clear();
        pictures.addAll(list);
        imageAdapter.notifyDataSetChanged();
    }

    public void setPosition(int position){
        this.position=position;
    }

    public void setWaterParams(String watermark) {
        this.watermark = watermark;
    }

    private void setupListeners() {
        cameraButton.setOnClickListener(this);
        // Only forwards the index the adapter reports; with no listener registered the event is
        // dropped.
        imageAdapter.setOnDeleteListener(new ValueCallback<Void, Integer>() {
            @Override
            public Void onValue(Integer data) {
                if (pictureDeleteListener != null) pictureDeleteListener.onPictureDelete(data);
                return null;
            }
        });
    }

    private void initViews() {
        // Passing this as root attaches the layout to the view, so rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_fl_camera, this);
        cameraButton = (ImageButton) rootView.findViewById(R.id.btnCamera);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ImageAdapter(context, R.layout.item_fl_image, pictures);
        recyclerView.setAdapter(imageAdapter);
    }

    public CameraView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflation from XML takes this path; views are built before listeners because setupListeners
     * uses the button and adapter that initViews creates.
     */
    public CameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setupListeners();
    }
}
