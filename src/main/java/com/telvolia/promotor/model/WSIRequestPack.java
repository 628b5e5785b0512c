/*
 * Describes one request to the server. Callers fill it through the setters, then ToJsonString
 * turns the whole object into JSON and ToAesJsonString encrypts that JSON with AesHelper.
 */
package com.telvolia.promotor.model;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.crypto.AesHelper;

import java.io.Serializable;

public class WSIRequestPack implements Serializable
{
    private int Sequence = 0;
    private String Method = "";
    private String DeviceCode = "";
    private String AuthKey = "";
    private String Params = "";
    private String CompressFlag = "";

    /**
     * Serializes first and encrypts second, so the output is the cipher text of exactly what
     * ToJsonString returns at that moment.
     */
    public String ToAesJsonString()
    {

        return AesHelper.encrypt(ToJsonString());
    }

    /**
     * Gson uses the field names as JSON keys, giving keys such as "Sequence" and "AuthKey", so
     * renaming a field changes what is sent.
     */
    public String ToJsonString()
    {
        return new Gson().toJson(this);
    }

    public String getAuthKey()
    {
        return this.AuthKey;
    }

    public String getCompressFlag()
    {
        return this.CompressFlag;
    }

    public String getDeviceCode()
    {
        return this.DeviceCode;
    }

    public String getMethod()
    {
        return this.Method;
    }

    public String getParams()
    {
        return this.Params;
    }

    public int getSequence()
    {
        return this.Sequence;
    }

    public void setAuthKey(String value)
    {
        this.AuthKey = value;
    }

    public void setCompressFlag(String value)
    {
        this.CompressFlag = value;
    }

    public void setDeviceCode(String value)
    {
        this.DeviceCode = value;
    }

    public void setMethod(String value)
    {
        this.Method = value;
    }

    public void setParams(String value)
    {
        this.Params = value;
    }

    public void setSequence(int value)
    {
        this.Sequence = value;
    }

}
