/*
 * Turns each WSIResultPack into a ResultCallback call. Return -100 sends the user to the login
 * screen, and other negative returns are reported as failures. Non-negative results are decrypted,
 * decompressed when flagged, and passed on as a string or parsed into the requested type. Network
 * loss at subscribe time, stream errors and exceptions during handling are reported through
 * onFailure.
 */
package com.telvolia.promotor.network;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.crypto.AesHelper;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.GzipUtil;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.common.MCode;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.WSIResultPack;
import com.telvolia.promotor.ui.activity.LoginActivity;

import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResultObserver<T> implements Observer<WSIResultPack> {
    @SuppressWarnings("all")
    ResultCallback callback;
    private Disposable disposable;
    Type type;

    @SuppressWarnings("all")
    public ResultObserver(Type type, ResultCallback<Type> callback) {
        this.type = type;
        this.callback = callback;
    }


    @Override
    public void onNext(WSIResultPack wsiResultPack) {
        try {
            // -100 shows a toast and starts LoginActivity as a new task, which starting from the
            // application context requires; the callback is not called.
            if (wsiResultPack.getReturn() == -100)
            {
                ToastUtils.show("长时间未操作，请重新登录！");
                Intent intent = new Intent(BaseApplication.getInstance(),LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
                return;
            }
            else if (wsiResultPack.getReturn() < 0) {
                callback.onFailure(wsiResultPack.getSequence(), wsiResultPack.getReturn(), wsiResultPack.getReturnInfo());
            } else {

                String result = AesHelper.decrypt(wsiResultPack.getResult());
                if ("Y".equalsIgnoreCase(wsiResultPack.getCompressFlag()))
                    result = GzipUtil.decompress(result);
                // If decryption and decompression yield an empty string, the raw result is passed
                // on instead.
                if (TextUtils.isEmpty(result))
                    result = wsiResultPack.getResult();


                if (wsiResultPack.getSequence() == Sequence.InspectResultSubmit) {
                    new Gson().toJson(result);
                }

                // A type equal to the String type token sends the text through unparsed; any other
                // type is parsed with Gson. The return code is passed as the count argument.
                if (type == new TypeToken<String>() {
                }.getType()) {
                    callback.onSuccess(wsiResultPack.getSequence(), result, wsiResultPack.getReturnInfo(), wsiResultPack.getReturn());
                } else {
                    T data=new Gson().fromJson(result, type);
                    callback.onSuccess(wsiResultPack.getSequence(), data, wsiResultPack.getReturnInfo(), wsiResultPack.getReturn());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
            callback.onFailure(0, 0, "请求失败");
        }
    }

    @Override
    public void onComplete() {
        // onSubscribe runs before any other observer call, so the disposable is set by then.
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void onError(Throwable e) {
        // The sequence argument here is MCode.ABNORMITYCODE rather than the request's sequence,
        // and the code is -1.
        callback.onFailure(
                MCode.ABNORMITYCODE,-1,
                 e.getMessage());
        onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable =d;
        // With no network the subscription is disposed at once, cancelling the request, and the
        // failure is reported before any result.
        if (!CharsetUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            callback.onFailure(MCode.ABNORMITYCODE,-1,"当前网络不可用，请检查网络情况");
            onComplete();
        }
    }
}
