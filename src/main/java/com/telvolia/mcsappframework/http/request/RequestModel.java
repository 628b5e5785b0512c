/*
 * As a plain xmlns attribute, NameSpace becomes Call's default namespace, which its
 * RequestPackJson child inherits; null fields are left out of the XML.
 */
package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Web 方法 Call(string RequestPackJson)；NameSpace 写作 Call 元素的 xmlns
 */
@Root(name = "Call")
public class RequestModel {
    @Attribute(name = "xmlns", required = false)
    public String NameSpace;

    @Element(name = "RequestPackJson", required = false)
    public String RequestPackJson;
}
