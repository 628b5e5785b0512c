/*
 * Stand-in for the promoter app's SOAP web service (POST {base}MCSWSIAPI.asmx, web method
 * Call(RequestPackJson) answered by CallResponse/CallResult), which can't be had. It is a small
 * working replacement that listens on this machine only and keeps its state in memory.
 *
 * It reads its data from stubs/server-data.json (another file with -Dstub.data=...): accounts,
 * tasks, stores, schedules and attendance around the day it starts (dates are day offsets),
 * inspection templates, adverts, messages, modules and a newer app version. It serves every
 * method the app calls: the RSA/AES key exchange kept per device, AES and gzip both ways, login
 * with a GUID AuthKey, -100 for an unknown or idle AuthKey, lists filtered by dates, task or
 * schedule, submitted attendance and results stored with new ids, uploaded pictures served back
 * at {base}Attachment/{GUID}, advert images at {base}adv/{file} and the APK at {base}apk/{file}.
 *
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=stub.server.StubServer -Dexec.args=8090
 * then run the app with -Dpromotor.baseUrl=http://127.0.0.1:8090/pbmif/
 * In tests: StubServer.start(0) returns the bound port.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

public class StubServer {
    private static final String MIN_DATE = "1900-01-01T00:00:00";
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Methods whose Params the app AES-encrypts. */
    private static final List<String> ENCRYPTED = Arrays.asList("GetRotateAdvList", "UploadAttendancePicture",
            "InspectResultGetByInspectSchedule", "GetInspectScheduleByID", "GetInspectTemplate",
            "InspectResultSubmit", "UploadInspectPicture");
    /** Methods answered before the key exchange or without a session: their Result stays plain. */
    private static final List<String> PLAIN = Arrays.asList("GetLastVersionInfo", "GetAttachmentDownloadURL", "ApplyAESEncryptKey");
    /** Set by a test to refuse picture uploads, as a server that can't store them for a while. */
    public static volatile boolean refusePictures;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * Captured once at construction; each day offset in the data file is added to it, so seeded
     * tasks, schedules and messages stay around the start day however long the process runs.
     */
    private final LocalDate today = LocalDate.now();
    private final JsonObject data;
    /**
     * Device keys and sessions start empty and the records start from the data file; all of it
     * lives only in memory and is gone when the process stops.
     */
    private final Map<String, String[]> deviceKeys = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JsonObject> tasks = new ArrayList<>();
    private final List<JsonObject> schedules = new ArrayList<>();
    private final List<JsonObject> attendances = new ArrayList<>();
    private final List<JsonObject> results = new ArrayList<>();
    private final Map<String, byte[]> attachments = new HashMap<>();
    private final Map<String, byte[]> adverts = new HashMap<>();
    private final Map<String, Boolean> readMessages = new HashMap<>();
    private byte[] apk;
    /**
     * Seeded attendances and results take ids from 5001 up, and new submissions continue the same
     * counter, so ids never repeat across the two lists.
     */
    private int nextId = 5000;

    private static class Session {
        JsonObject account;
        String device;
        String appVersion;
        long lastSeen;
    }

    private static class Reply {
        int ret;
        String info;
        String result;

        Reply(int ret, String info, String result) {
            this.ret = ret;
            this.info = info;
            this.result = result;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server: http://127.0.0.1:" + port + "/pbmif/  (run the app with -Dpromotor.baseUrl=http://127.0.0.1:" + port + "/pbmif/)");
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) and returns the bound port. */
    public static int start(int port) throws IOException {
        String file = System.getProperty("stub.data", "stubs/server-data.json");
        StubServer stub = new StubServer(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject());
        // Bound to the loopback address only, so the app must run on the same machine; a backlog
        // of 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        // A cached pool serves requests in parallel, while call is synchronized, so pack handling
        // still runs one at a time against the shared maps.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    StubServer(JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("BeginDate", day(t.remove("BeginDay").getAsInt()) + "T00:00:00");
            t.addProperty("EndDate", day(t.remove("EndDay").getAsInt()) + "T23:59:59");
            t.addProperty("CloseDate", t.get("EndDate").getAsString());
            t.addProperty("InsertTime", t.get("BeginDate").getAsString());
            t.add("ToStaffs", new JsonArray());
            tasks.add(t);
        }
        for (JsonElement e : data.getAsJsonArray("schedules")) {
            JsonObject d = e.getAsJsonObject(), s = new JsonObject();
            JsonObject client = byId(data.getAsJsonArray("clients"), d.get("Client").getAsInt());
            String date = day(d.get("Day").getAsInt());
            s.addProperty("ID", d.get("ID").getAsInt());
            s.addProperty("Task", d.get("Task").getAsInt());
            s.addProperty("TaskName", find(tasks, "ID", d.get("Task").getAsInt()).get("Name").getAsString());
            s.addProperty("Client", client.get("ID").getAsInt());
            s.addProperty("ClientName", client.get("Name").getAsString());
            s.addProperty("ClientAddr", client.get("Addr").getAsString());
            s.addProperty("Longitude", client.get("Longitude").getAsDouble());
            s.addProperty("Latitude", client.get("Latitude").getAsDouble());
            s.addProperty("TaskClient", client.get("ID").getAsInt());
            s.addProperty("Promotor", d.get("Promotor").getAsInt());
            s.addProperty("PromotorName", user(d.get("Promotor").getAsInt()).get("StaffName").getAsString());
            s.addProperty("OnTime", date + "T" + d.get("On").getAsString() + ":00");
            s.addProperty("OffTime", date + "T" + d.get("Off").getAsString() + ":00");
            s.addProperty("RestOnTime", d.has("RestOn") ? date + "T" + d.get("RestOn").getAsString() + ":00" : MIN_DATE);
            s.addProperty("RestOffTime", d.has("RestOff") ? date + "T" + d.get("RestOff").getAsString() + ":00" : MIN_DATE);
            s.addProperty("ProductName", d.get("ProductName").getAsString());
            s.addProperty("Remark", "");
            schedules.add(s);
        }
        // Seeded pictures are generated as solid 320x240 PNGs of the listed colour, not read from
        // files.
        for (JsonElement e : data.getAsJsonArray("pictures")) {
            JsonObject p = e.getAsJsonObject();
            attachments.put(p.get("GUID").getAsString(), png(320, 240, p.get("Color").getAsString()));
        }
        for (JsonElement e : data.getAsJsonArray("attendances")) {
            JsonObject d = e.getAsJsonObject(), a = new JsonObject();
            JsonObject s = find(schedules, "ID", d.get("Schedule").getAsInt());
            String date = s.get("OnTime").getAsString().substring(0, 10);
            a.addProperty("ID", ++nextId);
            a.addProperty("Classify", 1);
            a.addProperty("InspectSchedule", s.get("ID").getAsInt());
            a.addProperty("Staff", d.get("Staff").getAsInt());
            a.addProperty("BeginTime", date + "T" + d.get("Begin").getAsString() + ":00");
            a.addProperty("EndTime", d.has("End") ? date + "T" + d.get("End").getAsString() + ":00" : MIN_DATE);
            a.addProperty("Longitude", s.get("Longitude").getAsDouble());
            a.addProperty("Latitude", s.get("Latitude").getAsDouble());
            a.addProperty("EndWorkLongitude", s.get("Longitude").getAsDouble());
            a.addProperty("EndWorkLatitude", s.get("Latitude").getAsDouble());
            a.addProperty("Address", s.get("ClientAddr").getAsString());
            a.addProperty("Remark", d.get("Remark").getAsString());
            JsonArray atts = new JsonArray();
            for (JsonElement g : d.getAsJsonArray("Pictures"))
                atts.add(attachment(g.getAsString(), g.getAsString() + ".png", attachments.get(g.getAsString()).length));
            a.add("Atts", atts);
            attendances.add(completeAttendance(a, s));
        }
        for (JsonElement e : data.getAsJsonArray("results")) {
            JsonObject d = e.getAsJsonObject(), r = new JsonObject();
            JsonObject s = find(schedules, "ID", d.get("Schedule").getAsInt());
            r.addProperty("ID", ++nextId);
            r.addProperty("InspectSchedule", s.get("ID").getAsInt());
            r.addProperty("InspectTemplate", d.get("Template").getAsInt());
            r.addProperty("Promotor", d.get("Staff").getAsInt());
            r.addProperty("InsertTime", s.get("OnTime").getAsString().substring(0, 10) + "T" + d.get("Time").getAsString() + ":00");
            r.add("Items", d.getAsJsonArray("Items").deepCopy());
            results.add(completeResult(r, s));
        }
        // Advert images likewise become solid 720x300 PNGs, keyed by their file name and served
        // later under adv/.
        for (JsonElement e : data.getAsJsonObject("adverts").getAsJsonArray("Items")) {
            JsonObject a = e.getAsJsonObject();
            adverts.put(a.get("Image").getAsString(), png(720, 300, a.get("Color").getAsString()));
        }
        // The update package is a zip holding a single text entry with the version name, so the
        // app can download it but it carries no app.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/stand-in.txt"));
            zip.write(("Stand-in update package, version " + data.getAsJsonObject("version").get("VersionName").getAsString()).getBytes(StandardCharsets.UTF_8));
        }
        apk = bytes.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/MCSWSIAPI.asmx")) {
                // The base URL is rebuilt from the Host header and request path, so the apk,
                // Attachment and adv links handed back point at whatever address the app used.
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - "MCSWSIAPI.asmx".length());
                soap(exchange, base);
                return;
            }
            String[] parts = path.split("/");
            byte[] body = null;
            if (parts.length >= 2 && "GET".equals(exchange.getRequestMethod())) {
                String dir = parts[parts.length - 2], name = parts[parts.length - 1];
                synchronized (this) {
                    if ("Attachment".equals(dir))
                        body = attachments.get(name);
                    else if ("adv".equals(dir))
                        body = adverts.get(name);
                    else if ("apk".equals(dir) && name.equals(data.getAsJsonObject("version").get("ApkFile").getAsString()))
                        body = apk;
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            // The content type is sniffed from the first bytes (PNG or JPEG signature), then from
            // the apk folder, else octet-stream.
            String type = body.length > 1 && body[0] == (byte) 0x89 ? "image/png"
                    : body.length > 1 && body[0] == (byte) 0xFF && body[1] == (byte) 0xD8 ? "image/jpeg"
                    : "apk".equals(parts[parts.length - 2]) ? "application/vnd.android.package-archive" : "application/octet-stream";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private void soap(HttpExchange exchange, String base) throws Exception {
        byte[] request;
        try (InputStream in = exchange.getRequestBody()) {
            request = in.readAllBytes();
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request));
        Element packElement = (Element) doc.getElementsByTagNameNS("*", "RequestPackJson").item(0);
        if (packElement == null) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        String callNs = packElement.getParentNode().getNamespaceURI();
        JsonObject pack = JsonParser.parseString(packElement.getTextContent()).getAsJsonObject();
        String resultPack = gson.toJson(call(pack, base));
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><CallResponse xmlns=\"" + (callNs == null ? "" : escape(callNs)) + "\"><CallResult>" + escape(resultPack)
                + "</CallResult></CallResponse></soap:Body></soap:Envelope>";
        byte[] out = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- packs

    /** Decodes one WSIRequestPack, runs its method and builds the WSIResultPack. */
    synchronized JsonObject call(JsonObject pack, String base) {
        String method = str(pack, "Method");
        String name = method.substring(method.lastIndexOf('.') + 1);
        Session session = null;
        String[] key = null;
        Reply reply;
        try {
            if (!PLAIN.contains(name) && !"Login".equals(name)) {
                session = pack.has("AuthKey") && !pack.get("AuthKey").isJsonNull() ? sessions.get(pack.get("AuthKey").getAsString()) : null;
                // The idle limit comes from sessionMinutes in the data file; an expired session is
                // dropped and the call gets -100 without running its method.
                long idle = data.get("sessionMinutes").getAsLong() * 60000L;
                if (session == null || System.currentTimeMillis() - session.lastSeen > idle) {
                    if (session != null)
                        sessions.remove(pack.get("AuthKey").getAsString());
                    return resultPack(pack, new Reply(-100, "登录已失效，请重新登录", ""), null, false);
                }
                session.lastSeen = System.currentTimeMillis();
                key = deviceKeys.get(session.device);
            }
            String paramsText = str(pack, "Params");
            JsonObject params = new JsonObject();
            if (!paramsText.isEmpty()) {
                if (ENCRYPTED.contains(name))
                    paramsText = aesDecrypt(paramsText, key);
                if ("Y".equalsIgnoreCase(str(pack, "CompressFlag")))
                    paramsText = gunzip(paramsText);
                params = JsonParser.parseString(paramsText).getAsJsonObject();
            }
            if ("Login".equals(name))
                key = deviceKeys.get(str(params, "DeviceCode"));
            reply = run(name, params, session, base);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(-1, "服务器处理失败：" + e, "");
        }
        return resultPack(pack, reply, key, !PLAIN.contains(name));
    }

    private JsonObject resultPack(JsonObject pack, Reply reply, String[] key, boolean encrypt) {
        String result = reply.result == null ? "" : reply.result;
        boolean compress = false;
        if (encrypt && key != null && !result.isEmpty()) {
            // Results of 2048 characters or more are gzipped before encryption, a fixed cut-off
            // here; plain methods, empty results and sessions without a device key go back neither
            // encrypted nor compressed.
            if (result.length() >= 2048) {
                result = gzip(result);
                compress = true;
            }
            result = aesEncrypt(result, key);
        } else {
            encrypt = false;
        }
        JsonObject out = new JsonObject();
        out.addProperty("Sequence", pack.has("Sequence") ? pack.get("Sequence").getAsInt() : 0);
        out.addProperty("Return", reply.ret);
        out.addProperty("ReturnInfo", reply.info);
        out.addProperty("Result", result);
        out.addProperty("EncryptFlag", encrypt ? "Y" : "N");
        out.addProperty("CompressFlag", compress ? "Y" : "N");
        return out;
    }

    private Reply ok(int ret, Object result) {
        return new Reply(ret, "", result instanceof String ? (String) result : gson.toJson(result));
    }

    private Reply fail(String info) {
        return new Reply(-1, info, "");
    }

    // ---------------------------------------------------------------- methods

    private Reply run(String name, JsonObject p, Session session, String base) throws Exception {
        int staff = session == null ? 0 : session.account.getAsJsonObject("User").get("StaffID").getAsInt();
        switch (name) {
            case "GetLastVersionInfo": {
                JsonObject v = data.getAsJsonObject("version").deepCopy();
                JsonObject out = new JsonObject();
                out.addProperty("AppCode", str(p, "AppCode"));
                for (String k : new String[]{"AppName", "AppAbout", "CurrentVersion", "VersionName", "MiniVersion", "PublishRemark"})
                    out.add(k, v.get(k));
                out.addProperty("PublishDate", day(v.get("PublishDay").getAsInt()) + "T00:00:00");
                out.addProperty("AppDownloadURL", base + "apk/" + v.get("ApkFile").getAsString());
                out.addProperty("AppDownloadURL2", base + "apk/" + v.get("ApkFile").getAsString());
                return ok(0, out);
            }
            case "GetAttachmentDownloadURL": {
                String url = base + "Attachment/";
                return new Reply(0, url, url + str(p, "Guid"));
            }
            case "ApplyAESEncryptKey": {
                String device = str(p, "DeviceCode");
                String[] key = {randomText(16), randomText(16)};
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                        new BigInteger(1, Base64.getMimeDecoder().decode(str(p, "Modulus"))),
                        new BigInteger(1, Base64.getMimeDecoder().decode(str(p, "Exponent")))));
                JsonObject out = new JsonObject();
                out.addProperty("CryptAESKey", rsaEncrypt(publicKey, key[0]));
                out.addProperty("CryptAESIV", rsaEncrypt(publicKey, key[1]));
                deviceKeys.put(device, key);
                return ok(0, out);
            }
            case "Login": {
                String[] key = deviceKeys.get(str(p, "DeviceCode"));
                JsonObject account = null;
                for (JsonElement e : data.getAsJsonArray("accounts"))
                    if (str(e.getAsJsonObject(), "UserName").equals(str(p, "UserName")))
                        account = e.getAsJsonObject();
                String password = null;
                try {
                    // Passwords are compared with the plain text in the data file; a missing
                    // device key or bad ciphertext leaves password null, so it reads as a wrong
                    // password.
                    password = aesDecrypt(str(p, "Password"), key);
                } catch (Exception ignored) {
                }
                if (account == null || !str(account, "Password").equals(password))
                    return fail("用户名或密码错误");
                Session s = new Session();
                s.account = account;
                s.device = str(p, "DeviceCode");
                s.appVersion = p.has("ExtParams") ? str(JsonParser.parseString(str(p, "ExtParams")).getAsJsonObject(), "AppVersion") : "";
                s.lastSeen = System.currentTimeMillis();
                String authKey = UUID.randomUUID().toString();
                sessions.put(authKey, s);
                JsonObject out = new JsonObject();
                out.addProperty("AuthKey", authKey);
                out.addProperty("UserName", str(account, "UserName"));
                return ok(0, out);
            }
            case "GetCurrentUser": {
                JsonObject u = session.account.getAsJsonObject("User").deepCopy();
                u.addProperty("DeviceCode", session.device);
                u.addProperty("AppVersion", session.appVersion);
                return ok(0, u);
            }
            case "GetRotateAdvList": {
                JsonObject adv = data.getAsJsonObject("adverts").deepCopy();
                adv.addProperty("PageCode", str(p, "AdvPageCode"));
                for (JsonElement e : adv.getAsJsonArray("Items")) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("ImageURL", base + "adv/" + item.remove("Image").getAsString());
                    item.remove("Color");
                }
                return ok(0, adv);
            }
            case "GetActivityModuleListJson": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("modules"))
                    if (e.getAsJsonObject().get("Menu").getAsInt() == p.get("Menu").getAsInt())
                        out.add(e);
                return ok(0, out);
            }
            case "GetNewMsg": {
                int count = 0;
                JsonObject latest = null;
                JsonArray messages = data.getAsJsonArray("messages");
                for (int i = 0; i < messages.size(); i++) {
                    JsonObject m = messages.get(i).getAsJsonObject();
                    // Messages count as read once they are reported: a second call for the same
                    // staff returns 0 with empty title, content and time.
                    if (m.get("Staff").getAsInt() == staff && !readMessages.containsKey(staff + ":" + i)) {
                        readMessages.put(staff + ":" + i, true);
                        count++;
                        if (latest == null || m.get("Day").getAsInt() > latest.get("Day").getAsInt())
                            latest = m;
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("NewMsgCount", String.valueOf(count));
                out.addProperty("Title", latest == null ? "" : str(latest, "Title"));
                out.addProperty("Content", latest == null ? "" : str(latest, "Content"));
                out.addProperty("SendTime", latest == null ? "" : day(latest.get("Day").getAsInt()) + "T08:00:00");
                return ok(0, out);
            }
            case "GetInspectAttendanceListBySchedule": {
                JsonArray out = new JsonArray();
                for (JsonObject a : attendances) {
                    boolean match = p.has("InspectSchedule")
                            ? a.get("InspectSchedule").getAsInt() == p.get("InspectSchedule").getAsInt()
                            : a.get("Staff").getAsInt() == staff && inRange(a.get("BeginTime").getAsString(), str(p, "BeginTime"), str(p, "EndTime"));
                    if (match)
                        out.add(inspectAttendance(a));
                }
                return ok(0, out);
            }
            case "InspectAttendanceADDJson": {
                JsonObject sent = JsonParser.parseString(str(p, "AttendanceJson")).getAsJsonObject();
                if (!sent.has("attendance") || !sent.get("attendance").isJsonObject())
                    return fail("考勤数据为空");
                JsonObject a = sent.getAsJsonObject("attendance");
                JsonObject s = find(schedules, "ID", a.has("InspectSchedule") ? a.get("InspectSchedule").getAsInt() : 0);
                if (s == null || s.get("Promotor").getAsInt() != staff)
                    return fail("排班不存在");
                JsonObject old = find(attendances, "ID", a.has("ID") ? a.get("ID").getAsInt() : 0);
                if (old != null)
                    attendances.remove(old);
                else
                    a.addProperty("ID", ++nextId);
                a.addProperty("Staff", staff);
                for (String k : new String[]{"BeginTime", "EndTime"})
                    a.addProperty(k, dateTime(str(a, k)));
                if (!a.has("Atts") || !a.get("Atts").isJsonArray())
                    a.add("Atts", new JsonArray());
                attendances.add(completeAttendance(a, s));
                return ok(a.get("ID").getAsInt(), "");
            }
            case "UploadAttendancePicture":
            case "UploadInspectPicture": {
                if (refusePictures)
                    return fail("图片暂时无法保存");
                boolean attendance = "UploadAttendancePicture".equals(name);
                JsonObject owner = attendance ? find(attendances, "ID", p.get("AttendanceID").getAsInt())
                        : find(results, "ID", p.get("ResultID").getAsInt());
                if (owner == null)
                    return fail(attendance ? "考勤记录不存在" : "检查结果不存在");
                String guid = str(p, "PicGUID");
                byte[] bytes = Base64.getMimeDecoder().decode(str(p, "PicData"));
                // Uploaded bytes stay in memory under the GUID as sent and are served back at
                // Attachment/{GUID}; uploading the same GUID again replaces both the bytes and its
                // Atts entry.
                attachments.put(guid, bytes);
                JsonArray atts = owner.getAsJsonArray("Atts");
                for (int i = atts.size() - 1; i >= 0; i--)
                    if (guid.equals(str(atts.get(i).getAsJsonObject(), "GUID")))
                        atts.remove(i);
                atts.add(attachment(guid, str(p, "PicName"), bytes.length));
                JsonObject out = new JsonObject();
                out.addProperty("PicGUID", guid);
                return ok(0, out);
            }
            case "GetInspectTaskListsByPromtor": {
                JsonArray out = new JsonArray();
                for (JsonObject t : tasks) {
                    boolean mine = false;
                    for (JsonObject s : schedules)
                        mine |= s.get("Task").getAsInt() == t.get("ID").getAsInt() && s.get("Promotor").getAsInt() == staff;
                    boolean overlaps = str(t, "BeginDate").substring(0, 10).compareTo(str(p, "EndDate").substring(0, 10)) <= 0
                            && str(t, "EndDate").substring(0, 10).compareTo(str(p, "BeginDate").substring(0, 10)) >= 0;
                    int classify = p.get("Classify").getAsInt(), state = p.get("State").getAsInt();
                    if (mine && overlaps && (classify == 0 || classify == t.get("Classify").getAsInt()) && (state == 0 || state == t.get("State").getAsInt()))
                        out.add(t);
                }
                return ok(0, out);
            }
            case "GetInspectTaskByID": {
                JsonObject t = find(tasks, "ID", p.get("Task").getAsInt());
                return t == null ? fail("任务不存在") : ok(0, t);
            }
            case "GetInspectTaskScheduleByPromotor": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject s : schedules) {
                    boolean match = p.has("Task") ? s.get("Task").getAsInt() == p.get("Task").getAsInt()
                            : inRange(str(s, "OnTime"), str(p, "BeginDate"), str(p, "EndDate"));
                    if (match && s.get("Promotor").getAsInt() == staff)
                        found.add(s);
                }
                found.sort((a, b) -> str(a, "OnTime").compareTo(str(b, "OnTime")));
                JsonArray out = new JsonArray();
                for (JsonObject s : found)
                    out.add(withAttendance(s));
                return ok(0, out);
            }
            case "GetInspectScheduleByID": {
                JsonObject s = find(schedules, "ID", p.get("InspectSchedule").getAsInt());
                return s == null ? fail("排班不存在") : ok(0, withAttendance(s));
            }
            case "InspectResultGetByInspectSchedule": {
                JsonArray out = new JsonArray();
                int template = p.has("Template") ? p.get("Template").getAsInt() : 0;
                for (JsonObject r : results)
                    if (r.get("InspectSchedule").getAsInt() == p.get("InspectSchedule").getAsInt()
                            && (template == 0 || r.get("InspectTemplate").getAsInt() == template))
                        out.add(r);
                return ok(0, out);
            }
            case "GetInspectTemplate": {
                JsonObject t = template(p.get("ID").getAsInt());
                return t == null ? fail("检查模板不存在") : ok(0, t);
            }
            case "InspectResultSubmit": {
                JsonObject r = JsonParser.parseString(str(p, "Result")).getAsJsonObject();
                JsonObject s = find(schedules, "ID", r.has("InspectSchedule") ? r.get("InspectSchedule").getAsInt() : 0);
                if (s == null || s.get("Promotor").getAsInt() != staff)
                    return fail("排班不存在");
                JsonObject old = find(results, "ID", r.has("ID") ? r.get("ID").getAsInt() : 0);
                if (old != null) {
                    results.remove(old);
                    if (!r.has("Atts") || r.getAsJsonArray("Atts").size() == 0)
                        r.add("Atts", old.getAsJsonArray("Atts"));
                } else {
                    r.addProperty("ID", ++nextId);
                }
                r.addProperty("Promotor", staff);
                String inserted = str(r, "InsertTime");
                // A missing or 1900 InsertTime is replaced by the server's local time; any other
                // value is only normalised by dateTime.
                r.addProperty("InsertTime", inserted.isEmpty() || inserted.startsWith("1900") ? LocalDateTime.now().format(DT) : dateTime(inserted));
                if (!r.has("Items") || !r.get("Items").isJsonArray())
                    r.add("Items", new JsonArray());
                results.add(completeResult(r, s));
                return ok(r.get("ID").getAsInt(), "");
            }
            default:
                return fail("未知的方法：" + name);
        }
    }

    // ---------------------------------------------------------------- records

    private JsonObject completeAttendance(JsonObject a, JsonObject s) {
        JsonObject u = user(a.get("Staff").getAsInt());
        // Every attendance gets this one classify name; the states below come only from string
        // comparison with the schedule times, so a BeginTime one minute after OnTime gives OnState
        // 2.
        a.addProperty("ClassifyName", "门店考勤");
        a.addProperty("Schedule", s.get("ID").getAsInt());
        a.addProperty("Client", s.get("Client").getAsInt());
        a.addProperty("ClientName", str(s, "ClientName"));
        a.addProperty("InspectScheduleOnTime", str(s, "OnTime"));
        a.addProperty("InspectScheduleOffTime", str(s, "OffTime"));
        a.addProperty("StaffName", str(u, "StaffName"));
        if (str(a, "ImageGUID").isEmpty())
            a.addProperty("ImageGUID", "00000000-0000-0000-0000-000000000000");
        boolean late = str(a, "BeginTime").compareTo(str(s, "OnTime")) > 0;
        boolean out = !str(a, "EndTime").isEmpty() && !str(a, "EndTime").startsWith("1900");
        boolean early = out && str(a, "EndTime").compareTo(str(s, "OffTime")) < 0;
        a.addProperty("OnState", late ? 2 : 1);
        a.addProperty("OnStateName", late ? "迟到" : "正常");
        a.addProperty("OffState", !out ? 0 : early ? 4 : 1);
        a.addProperty("OffStateName", !out ? "未签退" : early ? "早退" : "正常");
        return a;
    }

    private JsonObject inspectAttendance(JsonObject a) {
        JsonObject ia = new JsonObject();
        ia.add("attendance", a);
        int state = a.get("OnState").getAsInt() == 2 ? 2 : a.get("OffState").getAsInt() == 4 ? 4 : 1;
        ia.addProperty("AttendanceState", state);
        ia.addProperty("AttendanceStateName", state == 2 ? "迟到" : state == 4 ? "早退" : a.get("OffState").getAsInt() == 0 ? "已签到" : "正常");
        ia.add("attendanceAICheck", new JsonArray());
        return ia;
    }

    /** A schedule with its latest attendance, or an explicit null attendance when none yet. */
    private JsonObject withAttendance(JsonObject s) {
        JsonObject out = s.deepCopy(), latest = null;
        for (JsonObject a : attendances)
            if (a.get("InspectSchedule").getAsInt() == s.get("ID").getAsInt() && (latest == null || a.get("ID").getAsInt() > latest.get("ID").getAsInt()))
                latest = a;
        if (latest != null) {
            out.add("inspectAttendance", inspectAttendance(latest));
        } else {
            JsonObject ia = new JsonObject();
            ia.add("attendance", JsonNull.INSTANCE);
            ia.addProperty("AttendanceState", 0);
            ia.addProperty("AttendanceStateName", "未打卡");
            ia.add("attendanceAICheck", new JsonArray());
            out.add("inspectAttendance", ia);
        }
        return out;
    }

    private JsonObject completeResult(JsonObject r, JsonObject s) {
        JsonObject t = find(tasks, "ID", s.get("Task").getAsInt());
        JsonObject template = template(r.get("InspectTemplate").getAsInt());
        r.addProperty("InspectTask", t.get("ID").getAsInt());
        r.addProperty("InspectTaskName", str(t, "Name"));
        r.addProperty("Client", s.get("Client").getAsInt());
        r.addProperty("ClientName", str(s, "ClientName"));
        r.addProperty("PromotorName", str(user(r.get("Promotor").getAsInt()), "StaffName"));
        r.addProperty("InsertStaff", r.get("Promotor").getAsInt());
        r.addProperty("InsertStaffName", str(user(r.get("Promotor").getAsInt()), "StaffName"));
        r.addProperty("InspectTemplateName", template == null ? "" : str(template, "Name"));
        // Every stored result is marked submitted (State 1) and both improve dates are pinned to
        // MIN_DATE, whatever the app sent.
        r.addProperty("State", 1);
        r.addProperty("StateName", "已提交");
        for (String k : new String[]{"PreImproveDate", "ActImproveDate"})
            r.addProperty(k, MIN_DATE);
        if (!r.has("Atts") || !r.get("Atts").isJsonArray())
            r.add("Atts", new JsonArray());
        if (!r.has("Issues") || !r.get("Issues").isJsonArray())
            r.add("Issues", new JsonArray());
        for (JsonElement e : r.getAsJsonArray("Items")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject item = template == null ? null : templateItem(template, d.get("InspectItem").getAsInt());
            if (item != null) {
                d.addProperty("InspectItemName", str(item.getAsJsonObject("Item"), "Name"));
                d.addProperty("FillMode", item.getAsJsonObject("Item").get("FillMode").getAsInt());
                d.addProperty("ItemGroup", str(item, "ItemGroup"));
            }
        }
        return r;
    }

    /** Builds an InspectTemplate, with a Dim2KeyItems entry per second key holding an empty detail per item. */
    private JsonObject template(int id) {
        JsonObject d = byId(data.getAsJsonArray("templates"), id);
        if (d == null)
            return null;
        JsonObject t = new JsonObject();
        for (String k : new String[]{"ID", "Code", "Name", "Classify", "ClassifyName", "EnabledFlag", "Dim2KeyMode"})
            t.add(k, d.get(k));
        t.addProperty("Remark", "");
        JsonArray items = new JsonArray();
        int sort = 0;
        for (JsonElement e : d.getAsJsonArray("Items")) {
            JsonObject src = e.getAsJsonObject(), item = new JsonObject(), ti = new JsonObject();
            for (String k : new String[]{"Code", "DefaultValue", "DicTableName", "FreshStatus", "IsDisplaySKU", "ItemGroup", "MaxValue",
                    "MinValue", "Name", "NeedExtRemark", "RegularExpression", "Remark", "SubTitle", "Unit"})
                item.addProperty(k, str(src, k));
            item.addProperty("ID", src.get("ID").getAsInt());
            item.addProperty("FillMode", src.get("FillMode").getAsInt());
            item.addProperty("InspectTemplateCode", str(d, "Code"));
            item.add("Options", src.has("Options") ? src.get("Options") : new JsonArray());
            ti.add("Item", item);
            ti.addProperty("SortID", ++sort);
            ti.addProperty("IsMustFill", src.has("IsMustFill") ? src.get("IsMustFill").getAsInt() : 0);
            ti.addProperty("ItemGroup", str(src, "ItemGroup"));
            ti.addProperty("Remark", "");
            ti.addProperty("FillValue", str(src, "FillName"));
            ti.addProperty("FillName", str(src, "FillName"));
            items.add(ti);
        }
        t.add("Items", items);
        JsonArray keys = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("Dim2Keys")) {
            JsonObject k = e.getAsJsonObject(), dic = new JsonObject(), result = new JsonObject();
            dic.addProperty("ID", k.get("ID").getAsInt());
            dic.addProperty("Name", str(k, "Name"));
            dic.addProperty("Value", String.valueOf(k.get("ID").getAsInt()));
            dic.addProperty("DicTableName", str(k, "DicTableName"));
            dic.addProperty("Remark", "");
            result.addProperty("InspectTemplate", id);
            result.addProperty("Dim2KeyMode", d.get("Dim2KeyMode").getAsInt());
            JsonArray details = new JsonArray();
            for (JsonElement ie : items) {
                JsonObject ti = ie.getAsJsonObject(), item = ti.getAsJsonObject("Item"), detail = new JsonObject();
                detail.addProperty("Dim2KeyID", k.get("ID").getAsInt());
                detail.addProperty("Dim2KeyText", str(k, "Name"));
                detail.addProperty("Dim2KeyValue", String.valueOf(k.get("ID").getAsInt()));
                detail.addProperty("FillMode", item.get("FillMode").getAsInt());
                detail.addProperty("FillName", str(ti, "FillName"));
                detail.addProperty("FillValue", str(ti, "FillValue"));
                detail.addProperty("InspectItem", item.get("ID").getAsInt());
                detail.addProperty("InspectItemName", str(item, "Name"));
                detail.addProperty("ItemGroup", str(ti, "ItemGroup"));
                detail.addProperty("IsMustFill", ti.get("IsMustFill").getAsInt());
                detail.addProperty("Remark", "");
                detail.addProperty("SubTitle", str(item, "SubTitle"));
                detail.addProperty("Unit", str(item, "Unit"));
                details.add(detail);
            }
            result.add("Items", details);
            dic.add("result", result);
            keys.add(dic);
        }
        t.add("Dim2KeyItems", keys);
        return t;
    }

    private JsonObject templateItem(JsonObject template, int itemId) {
        for (JsonElement e : template.getAsJsonArray("Items"))
            if (e.getAsJsonObject().getAsJsonObject("Item").get("ID").getAsInt() == itemId)
                return e.getAsJsonObject();
        return null;
    }

    private JsonObject attachment(String guid, String name, int size) {
        JsonObject att = new JsonObject();
        att.addProperty("AttName", name);
        att.addProperty("AttUri", "Attachment/" + guid);
        att.addProperty("ExtName", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        att.addProperty("FileSize", size);
        att.addProperty("GUID", guid);
        att.addProperty("CreateTime", System.currentTimeMillis());
        return att;
    }

    private JsonObject user(int staff) {
        for (JsonElement e : data.getAsJsonArray("accounts"))
            if (e.getAsJsonObject().getAsJsonObject("User").get("StaffID").getAsInt() == staff)
                return e.getAsJsonObject().getAsJsonObject("User");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    private String day(int offset) {
        return today.plusDays(offset).toString();
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" or with a T, as the server's "yyyy-MM-ddTHH:mm:ss". */
    private static String dateTime(String text) {
        if (text == null || text.length() < 10)
            return MIN_DATE;
        String t = text.replace(' ', 'T');
        return t.length() >= 19 ? t.substring(0, 19) : t.length() == 16 ? t + ":00" : t.substring(0, 10) + "T00:00:00";
    }

    private static boolean inRange(String dateTime, String begin, String end) {
        String d = dateTime.substring(0, 10);
        return d.compareTo(begin.substring(0, 10)) >= 0 && d.compareTo(end.substring(0, 10)) <= 0;
    }

    private static JsonObject find(List<JsonObject> list, String field, int id) {
        for (JsonObject o : list)
            if (o.get(field).getAsInt() == id)
                return o;
        return null;
    }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonElement e : array)
            if (e.getAsJsonObject().get("ID").getAsInt() == id)
                return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String randomText(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String rsaEncrypt(PublicKey key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher aes(int mode, String[] key) throws Exception {
        if (key == null)
            throw new IllegalStateException("no AES key for this device");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key[0].getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key[1].getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String aesDecrypt(String text, String[] key) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String aesEncrypt(String text, String[] key) {
        try {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String gzip(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static String gunzip(String text) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A solid-colour RGB PNG, colour as "#RRGGBB". */
    static byte[] png(int width, int height, String color) throws IOException {
        int rgb = Integer.parseInt(color.substring(1), 16);
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++)
                z.write(row);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        // Header bytes give 8-bit depth and colour type 2 (RGB), no interlace; each row starts
        // with filter byte 0 and the rows are zlib-deflated.
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        d.writeInt(body.length);
        d.write(type.getBytes(StandardCharsets.US_ASCII));
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
