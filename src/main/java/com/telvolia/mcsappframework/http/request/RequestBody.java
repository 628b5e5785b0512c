/*
 * Simple XML writes this as Body; the Call field becomes its single child element.
 */
package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP 请求体，只含一个 Call 方法调用
 */
@Root(name = "Body")
public class RequestBody {
    @Element(name = "Call")
    public RequestModel Call;
}
