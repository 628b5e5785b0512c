/*
 * Holds the server's reply to one request: sequence number, return code, message, result string
 * and flags for how the result was encrypted and compressed.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class WSIResultPack implements Serializable
{
    private int Sequence = 0;
    /**
     * Defaults describe a failed exchange: ReturnInfo says communication with the server failed
     * and Return is -9999991, so a pack no reply fills in keeps that failure message.
     */
    private int Return = -9999991;
    private String ReturnInfo = "与服务器通信失败";
    private String Result = "";
    /**
     * Both flags start as "N" and keep that value unless a setter changes them.
     */
    private String EncryptFlag = "N";
    private String CompressFlag = "N";

    public String getCompressFlag()
    {
        return this.CompressFlag;
    }

    public String getEncryptFlag()
    {
        return this.EncryptFlag;
    }

    public String getResult()
    {
        return this.Result;
    }

    public int getReturn()
    {
        return this.Return;
    }

    public String getReturnInfo()
    {
        return this.ReturnInfo;
    }

    public int getSequence()
    {
        return this.Sequence;
    }

    public void setCompressFlag(String value)
    {
        this.CompressFlag = value;
    }

    public void setEncryptFlag(String value)
    {
        this.EncryptFlag = value;
    }

    public void setResult(String value)
    {
        this.Result = value;
    }

    public void setReturn(int value)
    {
        this.Return = value;
    }

    public void setReturnInfo(String value)
    {
        this.ReturnInfo = value;
    }

    public void setSequence(int value)
    {
        this.Sequence = value;
    }

}
