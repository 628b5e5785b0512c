package com.google.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.entity.CameraParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera module's TakePhotoActivity (the camera, a device, can't run here).
 * Started for a result with a CameraParam under "CameraParam", it takes its "photo" at once: a
 * plain grey JPEG, 3:4, as high as the param's picHight (640 when unset), with the param's
 * watermark lines drawn at the bottom, saved in the app's files dir at the param's quality (80
 * when unset, 50 for Quantity.Low). It returns the file's path under "result", and the
 * "position" extra when it was given one, as the camera would; RESULT_CANCELED when the file
 * can't be written.
 */
public class TakePhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraParam param = (CameraParam) getIntent().getSerializableExtra("CameraParam");
        try {
            String path = takePhoto(param);
            Intent data = new Intent();
            data.putExtra("result", path);
            if (getIntent().hasExtra("position"))
                data.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String takePhoto(CameraParam param) throws IOException {
        int height = param.getPicHight() > 0 ? param.getPicHight() : 640;
        int width = height * 3 / 4;
        int quality = param.getPicQuality() > 0 ? param.getPicQuality()
                : param.getQuantity() == CameraParam.Quantity.Low ? 50 : 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);
        if (!TextUtils.isEmpty(param.getWatermark())) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(height / 32f);
            String[] lines = param.getWatermark().split("\n");
            float lineHeight = paint.getTextSize() * 1.4f;
            float y = height - lineHeight * lines.length;
            for (String line : lines) {
                canvas.drawText(line, lineHeight / 2, y, paint);
                y += lineHeight;
            }
        }
        File file = File.createTempFile("IMG_", ".jpg", getFilesDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
