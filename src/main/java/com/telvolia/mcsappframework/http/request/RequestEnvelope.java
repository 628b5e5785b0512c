/*
 * Simple XML root of a SOAP request: the NamespaceList declares the xsi, xsd and soap12 prefixes
 * on Envelope, and the Namespace annotations put Envelope and Body under soap12.
 */
package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SOAP 1.2 请求信封：soap12:Envelope/soap12:Body/Call
 */
@Root(name = "Envelope")
@NamespaceList({
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap12", reference = "http://www.w3.org/2003/05/soap-envelope")
})
@Namespace(prefix = "soap12", reference = "http://www.w3.org/2003/05/soap-envelope")
public class RequestEnvelope {
    // Call, inside this, takes its namespace from RequestModel's xmlns attribute instead.
    @Element(name = "Body")
    @Namespace(prefix = "soap12", reference = "http://www.w3.org/2003/05/soap-envelope")
    public RequestBody body;
}
