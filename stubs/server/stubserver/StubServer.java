/*
 * Replaces the app's remote API server (https://api.tourapp.example, RetrofitClient.BASE_URL, set
 * with -Dhiholiday.api.url=...), which cannot be reached here. It answers the /V3/... paths of the
 * services in ir.jalnonia.hiholiday.api from the JSON files in stubs/server/data (another dir with
 * -Dstubserver.data=DIR): lists are filtered and paged per request, logins are checked against the
 * members, registrations are validated and kept in memory, and image paths (/Images/...) are answered
 * with a small generated PNG. Status answers are {"message":"..."} with HTTP 200, as the app's
 * response handlers only read successful bodies.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Pattern MOBILE = Pattern.compile("09\\d{9}");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern LATIN = Pattern.compile("[A-Za-z0-9_.]+");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<JsonObject> airports, flights, lastSecond, opportunities, seekers, suppliers, tours, posts, members;
    private final JsonObject version;

    /** A reply: HTTP status, content type and body. */
    private static final class Reply {
        final int code; final String type; final byte[] body;
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    /** A bad request value (not a number, a bad date); answered with {"message":"Error"}. */
    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private StubServer(File dataDir, int port) throws IOException {
        airports = load(dataDir, "airports.json");
        flights = load(dataDir, "flights.json");
        lastSecond = load(dataDir, "lastsecond.json");
        opportunities = load(dataDir, "opportunities.json");
        seekers = load(dataDir, "seekers.json");
        suppliers = load(dataDir, "suppliers.json");
        tours = load(dataDir, "tours.json");
        posts = load(dataDir, "posts.json");
        members = load(dataDir, "members.json");
        version = parse(new File(dataDir, "version.json")).getAsJsonObject();
        for (JsonObject f : flights) resolveRelativeDate(f);
        for (JsonObject f : lastSecond) resolveRelativeDate(f);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(new File(System.getProperty("stubserver.data", "stubs/server/data")), port);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:PORT", for the app's API base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (BadRequest | NumberFormatException e) {
            reply = message("Error");
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, msgJson("Error"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        List<String> s = new ArrayList<>();
        for (String seg : ex.getRequestURI().getRawPath().split("/"))
            if (!seg.isEmpty()) s.add(URLDecoder.decode(seg.replace("+", "%2B"), "UTF-8"));
        String method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host : baseUrl();

        if (s.size() >= 2 && s.get(0).equalsIgnoreCase("Images"))
            return method.equals("GET") ? png(ex.getRequestURI().getPath()) : json(405, msgJson("MethodNotAllowed"));
        // every API path is /V3/{Area}/{Action}/{ApiKey}/...; any key value is accepted
        if (s.size() < 4 || !s.get(0).equalsIgnoreCase("V3"))
            return json(404, msgJson("NotFound"));
        String path = (s.get(1) + "/" + s.get(2)).toLowerCase();
        List<String> p = s.subList(4, s.size());
        boolean post = path.startsWith("member/");
        if (!method.equals(post ? "POST" : "GET"))
            return json(405, msgJson("MethodNotAllowed"));

        switch (path + "#" + p.size()) {
            case "region/airport#0":
                return list("Airports", airports, base);
            case "post/detail#1": {
                long id = num(p.get(0));
                for (JsonObject o : posts)
                    if (o.get("PostID").getAsLong() == id) return list("Posts", Collections.singletonList(o), base);
                return message("NoData");
            }
            case "version/mobile#2": // Mobile/UpdateNotification/{key}/{VersionNumber}
                if (!s.get(3).equalsIgnoreCase("UpdateNotification")) break;
                return versionStatus(p.get(1));
            case "flight/oneway#6":
                return flights(p.get(0), p.get(1), p.get(2), p.get(2), p.get(3), p.get(4), p.get(5), base);
            case "flight/range#7":
                return flights(p.get(0), p.get(1), p.get(2), p.get(3), p.get(4), p.get(5), p.get(6), base);
            case "flight/lastsecond#2": {
                List<JsonObject> all = new ArrayList<>(lastSecond);
                all.sort(BY_DEPARTURE);
                return page("Flights", all, p.get(0), p.get(1), base);
            }
            case "job/opportunity#2": case "job/opportunity#3":
                return page("Opportunities", search(opportunities, p, "Name", "Expertise", "City"), p.get(0), p.get(1), base);
            case "job/seeker#2": case "job/seeker#3":
                return page("Seekers", search(seekers, p, "Name", "Expertise", "City"), p.get(0), p.get(1), base);
            case "supplier/get#2": case "supplier/get#3":
                return page("Suppliers", search(suppliers, p, "Name", "ManagerName", "CityName"), p.get(0), p.get(1), base);
            case "supplier/detail#1": {
                JsonObject o = supplier(num(p.get(0)));
                if (o == null) return message("NoData");
                JsonObject r = new JsonObject();
                r.add("Supplier", withImages(o, base));
                return json(200, r);
            }
            case "tour/get#3":
                return page("Tours", search(tours, p, "TourTitle", "DepartCityName", "ArrivalCityName", "TourDescription"), p.get(0), p.get(1), base);
            case "tour/getbydisplaymode#3":
                return page("Tours", where(tours, "DisplayMode", num(p.get(2))), p.get(0), p.get(1), base);
            case "tour/getbytype#3":
                return page("Tours", where(tours, "Type", num(p.get(2))), p.get(0), p.get(1), base);
            case "tour/detail#1": {
                List<JsonObject> found = where(tours, "TourID", num(p.get(0)));
                return found.isEmpty() ? message("NoData") : list("Tour", found, base);
            }
            case "member/login#0":
                return login(form(ex));
            case "member/register#0":
                return register(form(ex));
            default:
                break;
        }
        return json(404, msgJson("NotFound"));
    }

    // ---------------------------------------------------------------- endpoints

    private Reply versionStatus(String sent) {
        boolean old = compareVersions(sent, version.get("CurrentVersion").getAsString()) < 0;
        JsonObject st = new JsonObject();
        st.addProperty("Status", old ? "VersionNumberOutDate" : "VersionNumberUpToDate");
        st.addProperty("Subject", old ? version.get("Subject").getAsString() : "");
        st.addProperty("Message", old ? version.get("Message").getAsString() : "");
        st.addProperty("Link", version.get("Link").getAsString());
        st.addProperty("BeActive", version.get("BeActive").getAsBoolean());
        JsonObject r = new JsonObject();
        r.add("VersionStatus", st);
        return json(200, r);
    }

    /** One-way (start == end) or range search: route, Jalali dates, capacity, then one page. */
    private Reply flights(String dep, String arr, String start, String end, String capacity, String size, String number,
                          String base) {
        int from = jalaliKey(start), to = jalaliKey(end);
        long cap = num(capacity);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : flights) {
            int day = jalaliKey(f.get("PersianDepartureDate").getAsString());
            if (atPlace(f, "Departure", dep) && atPlace(f, "Arrival", arr) && day >= from && day <= to
                    && f.get("Capacity").getAsInt() >= cap)
                found.add(f);
        }
        found.sort(BY_DEPARTURE);
        return page("DepartureFlights", found, size, number, base);
    }

    private Reply login(Map<String, String> form) {
        String username = form.getOrDefault("Username", ""), password = form.getOrDefault("Password", "");
        synchronized (members) {
            for (JsonObject m : members) {
                if (!str(m, "Username").equalsIgnoreCase(username)) continue;
                if (!str(m, "Password").equals(password)) return message("PasswordIsWrong");
                if (m.has("Status")) return message(str(m, "Status"));
                JsonObject member = new JsonObject();
                for (String k : Arrays.asList("Email", "FullName", "Mobile", "Username")) member.addProperty(k, str(m, k));
                JsonObject r = new JsonObject();
                r.add("Member", member);
                return json(200, r);
            }
        }
        return message("UserNameIsWrong");
    }

    private Reply register(Map<String, String> form) {
        String username = form.getOrDefault("Username", "").trim(), password = form.getOrDefault("Password", "");
        String mobile = form.getOrDefault("Mobile", "").trim(), email = form.getOrDefault("Email", "").trim();
        if (!LATIN.matcher(username).matches()) return message("UsernameMustBeLatin");
        if (!MOBILE.matcher(mobile).matches()) return message("MobileIsInvalid");
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) return message("EmailIsInvalid"); // e-mail is optional in the app
        synchronized (members) {
            for (JsonObject m : members) {
                if (str(m, "Username").equalsIgnoreCase(username)) return message("UsernameExists");
                if (str(m, "Mobile").equals(mobile)) return message("MobileExists");
                if (!email.isEmpty() && str(m, "Email").equalsIgnoreCase(email)) return message("EmailExists");
            }
            JsonObject m = new JsonObject();
            m.addProperty("Username", username);
            m.addProperty("Password", password);
            m.addProperty("FullName", username);
            m.addProperty("Mobile", mobile);
            m.addProperty("Email", email);
            m.addProperty("Subscribe", Boolean.parseBoolean(form.get("Subscribe")));
            m.addProperty("Description", form.getOrDefault("Description", ""));
            members.add(m);
        }
        return message("RegisterSuccessful");
    }

    // ---------------------------------------------------------------- filtering, paging, output

    private static final Comparator<JsonObject> BY_DEPARTURE = Comparator
            .comparingInt((JsonObject f) -> jalaliKey(f.get("PersianDepartureDate").getAsString()))
            .thenComparing(f -> f.get("DepartureDate").getAsString());

    /** p holds PageSize, PageNumber and maybe Search; without a search everything matches. */
    private static List<JsonObject> search(List<JsonObject> all, List<String> p, String... fields) {
        if (p.size() < 3) return all;
        String q = p.get(2).trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all)
            for (String f : fields)
                if (str(o, f).toLowerCase().contains(q)) { found.add(o); break; }
        return found;
    }

    private static List<JsonObject> where(List<JsonObject> all, String field, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all)
            if (o.has(field) && o.get(field).getAsLong() == value) found.add(o);
        return found;
    }

    /** Pages start at 1; an empty page (none found, or past the last page) is NoData. */
    private Reply page(String name, List<JsonObject> all, String size, String number, String base) {
        long pageSize = num(size), pageNumber = Math.max(1, num(number));
        if (pageSize < 1) throw new BadRequest();
        long from = (pageNumber - 1) * pageSize;
        if (from >= all.size()) return message("NoData");
        return list(name, all.subList((int) from, (int) Math.min(all.size(), from + pageSize)), base);
    }

    private Reply list(String name, List<JsonObject> items, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(withImages(o, base));
        JsonObject r = new JsonObject();
        r.add(name, a);
        return json(200, r);
    }

    /**
     * A copy of a record for the wire: relative image paths get the server's address, and a record
     * with a SupplierID gets its Supplier object from the suppliers (flights and tours differ).
     */
    private JsonObject withImages(JsonObject o, String base) {
        JsonObject c = new JsonParser().parse(o.toString()).getAsJsonObject();
        if (c.has("SupplierID") && c.has("TourID")) {
            JsonObject sup = supplier(c.get("SupplierID").getAsLong()), t = new JsonObject();
            if (sup != null) {
                t.addProperty("SupplierName", str(sup, "Name"));
                for (String k : Arrays.asList("Phone1", "Email", "ManagerMobile", "AgentMobile")) t.addProperty(k, str(sup, k));
                c.add("Supplier", t);
            }
        } else if (c.has("SupplierID") && c.has("FlightNo")) {
            JsonObject sup = supplier(c.get("SupplierID").getAsLong()), t = new JsonObject();
            if (sup != null) {
                t.add("SupplierID", c.get("SupplierID"));
                t.addProperty("Name", str(sup, "Name"));
                t.addProperty("Website", str(sup, "Website"));
                c.add("Supplier", t);
            }
        }
        prefixImages(c, base);
        return c;
    }

    private static void prefixImages(JsonObject o, String base) {
        for (String k : keys(o)) {
            JsonElement v = o.get(k);
            if (v.isJsonObject()) prefixImages(v.getAsJsonObject(), base);
            else if ((k.equals("Logo") || k.equals("ThumbNailSrc")) && v.isJsonPrimitive() && v.getAsString().startsWith("/"))
                o.addProperty(k, base + v.getAsString());
        }
    }

    private static List<String> keys(JsonObject o) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) keys.add(e.getKey());
        return keys;
    }

    private JsonObject supplier(long id) {
        for (JsonObject o : suppliers)
            if (o.get("SupplierID").getAsLong() == id) return o;
        return null;
    }

    /** Flights from the same city match both its code and the codes of its airports. */
    private boolean atPlace(JsonObject flight, String end, String code) {
        String airport = flight.getAsJsonObject(end).get("Code").getAsString();
        if (airport.equalsIgnoreCase(code)) return true;
        for (JsonObject a : airports)
            if (str(a, "Code").equalsIgnoreCase(airport) && str(a, "ParentRegionCode").equalsIgnoreCase(code)) return true;
        return false;
    }

    private Reply message(String msg) {
        return json(200, msgJson(msg));
    }

    private static JsonObject msgJson(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("message", msg);
        return o;
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A 48x48 PNG in a colour taken from the path, so different images look different. */
    private static Reply png(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() | 0x404040).getRGB();
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- values

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readAll(ex), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest();
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A Jalali date as y*10000+m*100+d, whatever the separator ("-" or "/") and padding. */
    static int jalaliKey(String date) {
        String[] p = date.trim().split("[^0-9]+");
        if (p.length < 3) throw new BadRequest();
        int y = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
        if (m < 1 || m > 12 || d < 1 || d > 31) throw new BadRequest();
        return y * 10000 + m * 100 + d;
    }

    /** Versions compare by their numeric parts ("31414", or dotted like "3.14.1"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return u < v ? -1 : 1;
        }
        return 0;
    }

    /**
     * A data record with "DaysFromToday": n gets its dates from today + n days: PersianDepartureDate
     * "y/mm/dd" and DepartureDate "yyyy-mm-ddT" + the time the data holds in DepartureDate.
     */
    private static void resolveRelativeDate(JsonObject f) {
        if (!f.has("DaysFromToday")) return;
        LocalDate day = LocalDate.now().plusDays(f.remove("DaysFromToday").getAsLong());
        int[] j = toJalali(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        f.addProperty("PersianDepartureDate", String.format("%d/%02d/%02d", j[0], j[1], j[2]));
        f.addProperty("DepartureDate", day + "T" + str(f, "DepartureDate"));
    }

    /** Gregorian to Jalali (the usual arithmetic conversion). */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }

    private static List<JsonObject> load(File dir, String name) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : parse(new File(dir, name)).getAsJsonArray()) list.addAll(repeat(e.getAsJsonObject()));
        return list;
    }

    /**
     * A record {"Repeat": [from, to], ...} stands for one record per n in from..to: "{n}" in its
     * strings becomes n, and a value of just "{n}" becomes the number n. Other records stand as read.
     */
    private static List<JsonObject> repeat(JsonObject o) {
        if (!o.has("Repeat")) return Collections.singletonList(o);
        JsonArray range = o.remove("Repeat").getAsJsonArray();
        List<JsonObject> copies = new ArrayList<>();
        for (long n = range.get(0).getAsLong(); n <= range.get(1).getAsLong(); n++) {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                boolean text = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
                if (text && v.getAsString().equals("{n}")) c.addProperty(e.getKey(), n);
                else if (text) c.addProperty(e.getKey(), v.getAsString().replace("{n}", String.valueOf(n)));
                else c.add(e.getKey(), v);
            }
            copies.add(c);
        }
        return copies;
    }

    private static JsonElement parse(File f) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        }
    }
}
