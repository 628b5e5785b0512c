/*
 * Lazily created singleton that asks the server for the rotating advertisement list of one page.
 * The page code becomes a one-key JSON body, and ApiClient sends it with the caller's sequence,
 * callback and a RotateAdv result type.
 */
package com.telvolia.promotor.api;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.promotor.network.ApiClient;
import com.telvolia.promotor.network.ResultCallback;
import com.telvolia.promotor.network.ResultObserver;
import com.telvolia.promotor.model.RotateAdv;

public class AdvApi {

    private AdvApi() {
    }

    private static AdvApi instance = null;

    /**
     * Builds the instance on first use. The second null test inside the lock stops a thread that
     * waited there from replacing the instance the previous thread just made.
     */
    public static AdvApi getInstance() {
        if (instance == null) {
            synchronized (AdvApi.class) {
                if (instance == null) {
                    instance = new AdvApi();
                }
            }
        }
        return instance;
    }

    public void loadRotateAdvs(int sequence, String pageCode, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("AdvPageCode", pageCode);
        ApiClient.getInstance().sendRequest(new ResultObserver(new TypeToken<RotateAdv>() {
        }.getType(), callback), sequence, "PublicService.GetRotateAdvList", new Gson().toJson(params), true);
    }
}
