/*
 * strict=false at each level skips elements and attributes not mapped here. Body and CallResponse
 * must be present or parsing fails; a missing CallResult just leaves result null.
 */
package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP 应答信封：Envelope/Body/CallResponse/CallResult，命名空间不参与匹配
 */
@Root(name = "Envelope", strict = false)
public class ResponseEnvelope {
    @Element(name = "Body")
    public ResponseBody body;

    @Root(name = "Body", strict = false)
    public static class ResponseBody {
        @Element(name = "CallResponse")
        public ResponseModel CallResponse;
    }

    @Root(name = "CallResponse", strict = false)
    public static class ResponseModel {
        @Element(name = "CallResult", required = false)
        public String result;
    }
}
