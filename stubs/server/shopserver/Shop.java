/*
 * Shop server stand-in, state and endpoints: a replacement for the shop's web API, written from
 * what the app sends and reads (notes/server-api.md). Everything is kept in memory, seeded from
 * shop.json, and every answer is computed from that state and the request. Success answers carry
 * "error": null and no "error_code"; failures carry both (server-api.md §0.4). The bank gateway
 * and SMS are plain stand-ins: the gateway page always answers unpaid (only test code flips a
 * record to paid, setPaid), and SMS codes are written to stdout and kept for smsCode.
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import shopserver.ShopServer.Req;
import shopserver.ShopServer.Resp;

public final class Shop {

    static final class Line {
        int product, variant, count;
        long price;
    }

    /** A basket; after checkout the same record is the order (status 2 and up). */
    static final class Basket {
        String session, uid, coupon = "", message = "", deliveryTime = "", receipt = "", app = "";
        int id, userId, addressId, postMethod, paymentMethod, status = 1;
        long date, update, item, post, tax, discount, sum;
        String postCode = "";
        final List<Line> lines = new ArrayList<>();
    }

    private final Map<String, Object> data, site;
    private final long started = now();
    private final int pageSize;
    private final List<Map<String, Object>> pages, menus, brands, products, offers, articles, users, states,
            shipping, payments, statuses, coupons, gifts, comments, phones;
    private final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final Map<String, Basket> baskets = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Set<Integer>> wishes = new HashMap<>();
    private final Map<Integer, Long> wallets = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> ledgers = new HashMap<>();
    private final Map<String, Map<String, Object>> charges = new LinkedHashMap<>();
    private final Set<String> usedGifts = new HashSet<>(), votes = new HashSet<>(), seen = new HashSet<>();
    private final List<Map<String, Object>> alarms = new ArrayList<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Shop(String json) {
        data = map(Json.parse(json));
        site = map(data.get("site"));
        pageSize = (int) n(site.get("page_size"));
        pages = list(data.get("pages"));
        menus = list(data.get("menus"));
        brands = list(data.get("brands"));
        products = list(data.get("products"));
        offers = list(data.get("offers"));
        articles = list(data.get("articles"));
        users = list(data.get("users"));
        states = list(data.get("states"));
        shipping = list(data.get("shipping"));
        payments = list(data.get("payments"));
        statuses = list(data.get("order_statuses"));
        coupons = list(data.get("coupons"));
        gifts = list(data.get("gift_cards"));
        comments = list(data.get("comments"));
        phones = list(data.get("phones"));
        for (Map<String, Object> u : users) {
            int id = (int) n(u.get("id"));
            wallets.put(id, 0L);
            u.put("regdate", ago(u.get("days_ago")));
            if (n(u.get("wallet")) > 0) ledger(id, n(u.get("wallet")), 0, "deposit", "Opening balance", "", ago(u.get("days_ago")));
        }
        for (Map<String, Object> a : list(data.get("addresses"))) addresses.put((int) n(a.get("id")), a);
        for (Map<String, Object> c : comments) {
            c.put("date", ago(c.get("days_ago")));
            c.put("approved", true);
        }
        for (Map<String, Object> o : list(data.get("orders"))) {
            Basket b = new Basket();
            b.session = s(o.get("session"));
            b.uid = uid();
            b.id = ++nextId;
            b.userId = (int) n(o.get("user"));
            b.status = (int) n(o.get("status"));
            b.date = b.update = ago(o.get("days_ago"));
            b.postMethod = (int) n(o.get("post_method"));
            b.paymentMethod = (int) n(o.get("payment_method"));
            b.addressId = (int) n(o.get("address"));
            for (Map<String, Object> i : list(o.get("items"))) {
                Line l = new Line();
                l.product = (int) n(i.get("product"));
                l.variant = (int) n(i.get("variant"));
                l.count = (int) n(i.get("count"));
                b.lines.add(l);
            }
            freeze(b);
            baskets.put(b.session, b);
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** Test code only: the bank says the order or wallet charge with this session is paid. */
    public synchronized boolean setPaid(String session) {
        Basket b = baskets.get(session);
        if (b != null && b.status == 2) {
            b.status = 4;
            b.update = now();
            return true;
        }
        Map<String, Object> c = charges.get(session);
        if (c != null && !Boolean.TRUE.equals(c.get("paid"))) {
            c.put("paid", true);
            int user = (int) n(c.get("user"));
            ledger(user, n(c.get("amount")), 0, "charge", "Online wallet charge", session, now());
            return true;
        }
        return false;
    }

    /** Test code only: sets one key of the config the app downloads; returns the value it had. */
    public synchronized Object setConfig(String key, Object value) {
        return map(data.get("config")).put(key, value);
    }

    /**
     * Test code only: replaces one part of the seed that is read on every request (such as
     * "home_widgets") with this JSON text; returns the part it had, as JSON text.
     */
    public synchronized String setPart(String key, String json) {
        return Json.write(data.put(key, Json.parse(json)));
    }

    /** Test code only: the live rows of one list of the seed (such as "pages"), to add to and take from. */
    public synchronized List<Map<String, Object>> rows(String key) {
        return list(data.get(key));
    }

    /** Test code only: sets one key of the site's settings (e.g. "latest_version"); returns the value it had. */
    public synchronized Object setSite(String key, Object value) {
        return site.put(key, value);
    }

    /** Whether the app reported the push message with this id as opened (notification_url). */
    public synchronized boolean notificationSeen(String messageId) {
        for (String s : seen) if (s.startsWith(messageId + "/")) return true;
        return false;
    }

    /** Test code only: sets a product's stock (as when others buy it); returns the stock it had. */
    public synchronized long setStock(int productId, long stock) {
        Map<String, Object> p = product(productId);
        long old = n(p.get("stock"));
        p.put("stock", stock);
        return old;
    }

    /** The last sign-in code "sent" by SMS to this mobile number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Resp api(Req r) {
        switch (r.path) {
            case "info": return json(info(r));
            case "shop": return json(ok("info", data.get("info"), "file_fields", data.get("file_fields"), "stuff_fields", data.get("stuff_fields")));
            case "config": return new Resp(200, "application/json; charset=utf-8", config(r.site));
            case "side-menu": return new Resp(200, "text/xml; charset=utf-8", sideMenu(r.site));
            case "pages": return json(tree(pages, r, true));
            case "menus": return json(tree(menus, r, false));
            case "phone-detect": return phoneDetect(r);
            case "banners": return json(banners(r));
            case "slides": return json(slides(r));
            case "products": return json(productList(r));
            case "incredibles": return json(incredibles(r));
            case "brands": return json(brandList(r));
            case "articles": case "contents": return json(articleList(r));
            case "content": return json(article(r));
            case "content/related": return json(related(r));
            case "widgets": return new Resp(200, "application/json; charset=utf-8", widgets(r));
            case "product": return json(product(r, false));
            case "product/wished": return json(product(r, true));
            case "search": return json(search(r));
            case "basket/add": return json(basketAdd(r));
            case "basket": return json(basketList(r));
            case "basket/remove": return json(basketRemove(r));
            case "basket/info": return json(basketInfo(r));
            case "wishlist": return json(wishList(r));
            case "wish": return json(wish(r));
            case "user/login": return json(login(r));
            case "user/signup-fields": return json(ok("items", data.get("signup_fields")));
            case "user/signup": return json(signUp(r));
            case "user/mobile": return json(mobile(r));
            case "user/lost-password": return json(lostPassword(r));
            case "user/info": return json(userInfo(r));
            case "user/addresses": return json(addressList(r));
            case "user/address/save": return json(addressSave(r));
            case "user/address/remove": return json(addressRemove(r));
            case "basket/address": return json(basketAddress(r));
            case "locations": return json(locations(r));
            case "basket/shipping": return json(shippingList(r));
            case "basket/set-shipping": return json(setShipping(r));
            case "basket/coupon": return json(coupon(r));
            case "payment/methods": return json(paymentMethods(r));
            case "basket/set-payment": return json(setPayment(r));
            case "basket/checkout": return json(checkout(r));
            case "gateway": return gateway(r);
            case "orders/announce": return json(announce(r));
            case "orders/track": return json(track(r));
            case "orders/statuses": return json(orderStatuses(r));
            case "orders": return json(orders(r));
            case "user/files": return json(files(r));
            case "file": return file(r);
            case "wallet/balance": return json(balance(r));
            case "wallet/charge": return json(walletCharge(r));
            case "wallet/gift": return json(gift(r));
            case "wallet/transactions": return json(transactions(r));
            case "page": return json(htmlPage(r));
            case "comments": return json(r.has("vote_comment") ? vote(r) : commentList(r));
            case "comments/save": return json(commentSave(r));
            case "alarm": return json(alarm(r));
            case "notification": return json(notification(r));
            case "device": return json(device(r));
            default: return new Resp(404, "application/json; charset=utf-8", Json.write(err(404, "Unknown address: " + r.path)));
        }
    }

    // ---------------------------------------------------------------- start-up

    private Map<String, Object> info(Req r) {
        if (!r.key.isEmpty() && user(r) == null) return err(401, "This account no longer exists.");
        String v = r.p("version");
        int update = older(v, s(site.get("min_version"))) ? 2 : older(v, s(site.get("latest_version"))) ? 1 : 0;
        if (!r.p("reg_id").isEmpty()) devices.put(r.p("reg_id"), m("reg_id", r.p("reg_id"), "user", userId(r), "version", v));
        return ok("update_version", String.valueOf(update), "menu_update", stamp(sideMenu(r.site)), "config_update", stamp(config(r.site)),
                "page_update", stamp(Json.write(pages) + Json.write(menus)), "update", String.valueOf(started),
                "server_time", now(), "timezone", site.get("timezone"), "static_url", r.site + "static/",
                "domain", site.get("domain"), "id", site.get("id"), "plan", site.get("plan"), "root", site.get("root"),
                "status", site.get("status"), "time", String.valueOf(started), "title", site.get("title"), "url", r.site);
    }

    /** True when version a is a number below b ("1.2" < "1.10"); unreadable versions are current. */
    private static boolean older(String a, String b) {
        if (!a.matches("\\d+(\\.\\d+)*") || !b.matches("\\d+(\\.\\d+)*")) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0, q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private String config(String siteUrl) {
        return Json.write(m("config", data.get("config"), "widgets", m("home", data.get("home_widgets")))).replace("{site}", siteUrl);
    }

    private String sideMenu(String siteUrl) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<menu>\n");
        for (Map<String, Object> g : list(data.get("side_menu"))) {
            String tag = s(g.get("tag"));
            x.append("  <").append(tag);
            for (Map.Entry<String, Object> e : g.entrySet())
                if (!e.getKey().equals("tag") && !e.getKey().equals("items")) attr(x, e.getKey(), s(e.getValue()));
            if (!g.containsKey("items")) {
                x.append("/>\n");
                continue;
            }
            x.append(">\n");
            for (Map<String, Object> item : list(g.get("items"))) {
                x.append("    <item");
                for (Map.Entry<String, Object> e : item.entrySet()) attr(x, e.getKey(), s(e.getValue()));
                x.append("/>\n");
            }
            x.append("  </").append(tag).append(">\n");
        }
        return x.append("</menu>\n").toString().replace("{site}", siteUrl);
    }

    private static void attr(StringBuilder x, String k, String v) {
        x.append(' ').append(k).append("=\"").append(v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
    }

    /** pagesUrl / menuUrl: the whole tree, or the children of `parent`. */
    private Map<String, Object> tree(List<Map<String, Object>> nodes, Req r, boolean pageTree) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : nodes) {
            if (r.has("parent") && !s(p.get("parent")).equals(r.p("parent"))) continue;
            String id = s(p.get("id"));
            String kind = pageTree ? "pages" : "menus";
            Map<String, Object> item = m("id", n(p.get("id")), "image", r.site + "static/files/" + kind + "/" + id + ".png",
                    "icon", r.site + "static/files/icons/" + kind + "-" + id + ".png", "order", n(p.get("order")),
                    "parent", s(p.get("parent")), "title", p.get("title"),
                    "menu_title", p.containsKey("menu_title") ? p.get("menu_title") : p.get("title"),
                    "module", p.containsKey("module") ? p.get("module") : "NoSet",
                    "url", pageTree ? r.site + "page/" + id : s(p.get("url")).replace("{site}", r.site));
            items.add(item);
        }
        return ok("items", items);
    }

    /** The device-model page: the body is base64 of "model=<Build.MODEL>"; the answer's body text is JSON. */
    private Resp phoneDetect(Req r) {
        String model = "";
        try {
            String decoded = ShopServer.base64Decode(r.body);
            model = decoded.startsWith("model=") ? decoded.substring(6).trim() : decoded.trim();
        } catch (IllegalArgumentException ignored) {
        }
        Map<String, Object> hit = null;
        for (Map<String, Object> p : phones)
            if (!model.isEmpty() && model.toLowerCase().contains(s(p.get("match")).toLowerCase())) hit = p;
        String body = Json.write(m("phone_correct", hit == null ? "" : hit.get("name"), "phone_detect", model, "phone_model", model,
                "phone_page_id", hit == null ? "0" : hit.get("page_id"), "phone_id", hit == null ? "0" : hit.get("id"),
                "phone_image", hit == null ? "" : r.site + "static/files/phones/" + s(hit.get("id")) + ".png"));
        return new Resp(200, "text/html; charset=utf-8", "<html><head><title>phone</title></head><body>" + body + "</body></html>");
    }

    private Map<String, Object> banners(Req r) {
        String page = r.p("page_id").isEmpty() ? "0" : r.p("page_id");
        List<Object> items = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> b : list(data.get("banners"))) {
            if (!s(b.get("page")).equals(page)) continue;
            items.add(m("banner", b.get("image"), "order", String.valueOf(++order), "position", s(b.get("position")),
                    "transparent", false, "type", b.get("type"), "url", s(b.get("url")).replace("{site}", r.site), "title", b.get("title")));
        }
        return ok("items", items);
    }

    private Map<String, Object> slides(Req r) {
        String page = r.p("page_id").isEmpty() ? "0" : r.p("page_id");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> sl : list(data.get("slides")))
            if (s(sl.get("page")).equals(page))
                items.add(m("image", sl.get("image"), "title", sl.get("title"), "link", s(sl.get("link")).replace("{site}", r.site)));
        return ok("items", items, "slide_dimension", m("x", 855, "y", 314));
    }

    private String widgets(Req r) {
        Object w = map(data.get("widget_pages")).get(r.p("page_id"));
        return Json.write(m("widgets", w == null ? new ArrayList<>() : w)).replace("{site}", r.site);
    }

    // ---------------------------------------------------------------- catalogue

    private Map<String, Object> product(Object id) {
        return byId(products, id);
    }

    private static boolean isFile(Map<String, Object> p) {
        return "file".equals(s(p.get("type")));
    }

    private Map<String, Object> runningOffer(Map<String, Object> p) {
        long now = now();
        for (Map<String, Object> o : offers)
            if (s(o.get("product")).equals(s(p.get("id"))) && offerStart(o) <= now && now < offerEnd(o)) return o;
        return null;
    }

    private long offerStart(Map<String, Object> o) {
        return started + n(o.get("start_hours")) * 3600;
    }

    private long offerEnd(Map<String, Object> o) {
        return started + n(o.get("end_hours")) * 3600;
    }

    /** Unit price now: the variant's or the product's, reduced while an offer runs. */
    private long price(Map<String, Object> p, Map<String, Object> variant) {
        long base = n((variant != null ? variant : p).get("price"));
        Map<String, Object> o = runningOffer(p);
        return o == null ? base : Math.round(base * (100 - n(o.get("percent"))) / 100000.0) * 1000;
    }

    private long oldPrice(Map<String, Object> p) {
        return runningOffer(p) != null ? n(p.get("price")) : n(p.get("old_price"));
    }

    private String imageBase(String siteUrl) {
        return siteUrl + "static/files/products/";
    }

    private String thumb(Map<String, Object> p, String siteUrl) {
        return imageBase(siteUrl) + s(p.get("id")) + "-1.png";
    }

    private Map<String, Object> variant(Map<String, Object> p, Object id) {
        return byId(list(p.get("variants")), id);
    }

    private Map<String, Object> thumbItem(Map<String, Object> p, String siteUrl) {
        return m("id", s(p.get("id")), "title", p.get("title"), "price", String.valueOf(price(p, null)),
                "old_price", String.valueOf(oldPrice(p)), "product_status", (int) n(p.get("status")),
                "thumb", thumb(p, siteUrl), "variant", !list(p.get("variants")).isEmpty());
    }

    /** The ids of a page and of all pages below it. */
    private Set<String> branch(String pageId) {
        Set<String> ids = new LinkedHashSet<>(List.of(pageId));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Map<String, Object> p : pages)
                if (ids.contains(s(p.get("parent"))) && ids.add(s(p.get("id")))) grew = true;
        }
        return ids;
    }

    private boolean matches(String q, String... texts) {
        String all = String.join(" ", texts).toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+"))
            if (!word.isEmpty() && !all.contains(word)) return false;
        return true;
    }

    private String brandName(Object id) {
        Map<String, Object> b = byId(brands, id);
        return b == null ? "" : s(b.get("name"));
    }

    /** category_products_url filters (GC.makeQuery) and sort. */
    private List<Map<String, Object>> filter(Req r) {
        Set<String> cats = null;
        if (!r.p("page_id").isEmpty() && !r.p("page_id").equals("0"))
            cats = "1".equals(r.p("subpage")) ? branch(r.p("page_id")) : Set.of(r.p("page_id"));
        List<String> ids = r.p("id").isEmpty() ? null : List.of(r.p("id").split(","));
        Map<String, Object> relate = r.p("relateto").isEmpty() ? null : product(r.p("relateto"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) {
            String id = s(p.get("id"));
            if (cats != null && !cats.contains(s(p.get("page")))) continue;
            if (ids != null && !ids.contains(id)) continue;
            if (!r.p("brand_id").isEmpty() && !r.p("brand_id").equals(s(p.get("brand")))) continue;
            if (!r.p("q").isEmpty() && !matches(r.p("q"), s(p.get("title")), s(p.get("subtitle")), brandName(p.get("brand")))) continue;
            if ("1".equals(r.p("off")) && oldPrice(p) <= price(p, null)) continue;
            if ("1".equals(r.p("special")) && !Boolean.TRUE.equals(p.get("special"))) continue;
            if ("1".equals(r.p("incredible")) && runningOffer(p) == null) continue;
            if ("1".equals(r.p("product_status")) && n(p.get("status")) != 1) continue;
            if ("1".equals(r.p("image")) && n(p.get("images")) < 1) continue;
            if (!r.p("relateto").isEmpty() && (relate == null || id.equals(s(relate.get("id"))) || !s(p.get("page")).equals(s(relate.get("page"))))) continue;
            out.add(p);
        }
        String sort = r.p("sort");
        if (ids != null && sort.isEmpty()) {
            out.sort(Comparator.comparingInt(p -> ids.indexOf(s(p.get("id")))));
            return out;
        }
        Comparator<Map<String, Object>> c;
        if (sort.equals("price")) c = Comparator.comparingLong(p -> price(p, null));
        else if (sort.equals("hit")) c = Comparator.comparingLong(p -> n(p.get("hit")));
        else if (sort.equals("title")) c = Comparator.comparing(p -> s(p.get("title")));
        else c = Comparator.comparingLong(p -> -n(p.get("days_ago")));
        c = c.thenComparingLong(p -> n(p.get("id")));
        out.sort(r.p("order").equalsIgnoreCase("asc") ? c : c.reversed());
        return out;
    }

    /** `limit` caps the whole list; `page` (from 1) pages it by the app's page size. */
    private <T> List<T> page(List<T> all, Req r) {
        int limit = parseInt(r.p("limit"), 0), page = Math.max(1, parseInt(r.p("page"), 1));
        if (limit > 0 && all.size() > limit) all = all.subList(0, limit);
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private Map<String, Object> productList(Req r) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : page(filter(r), r)) items.add(thumbItem(p, r.site));
        return ok("items", items, "dimension", m("thumb", m("x", 300, "y", 300), "normal", m("x", 600, "y", 600)));
    }

    private Map<String, Object> incredibles(Req r) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> o : offers) {
            Map<String, Object> p = product(o.get("product"));
            long base = n(p.get("price"));
            items.add(m("currency", "toman", "id", s(p.get("id")), "image", thumb(p, r.site), "image_url", imageBase(r.site),
                    "image_file", s(p.get("id")) + "-1.png", "off_id", s(o.get("id")), "off_percent", (int) n(o.get("percent")),
                    "old_price", String.valueOf(base), "price", String.valueOf(Math.round(base * (100 - n(o.get("percent"))) / 100000.0) * 1000),
                    "product_status", (int) n(p.get("status")), "subtitle", o.get("subtitle"),
                    "timer_start", offerStart(o), "timer_end", offerEnd(o), "title", p.get("title")));
        }
        return ok("items", items, "dimension", m("thumb", m("x", 300, "y", 300)));
    }

    private Map<String, Object> brandList(Req r) {
        List<String> ids = r.p("id").isEmpty() ? null : List.of(r.p("id").split(","));
        int limit = parseInt(r.p("limit"), 0);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> b : brands) {
            if (ids != null && !ids.contains(s(b.get("id")))) continue;
            if (limit > 0 && items.size() >= limit) break;
            items.add(m("id", s(b.get("id")), "image", "brand-" + s(b.get("id")) + ".png", "name", b.get("name"), "slug", b.get("slug")));
        }
        return ok("image_url", r.site + "static/files/brands/", "items", items);
    }

    private Map<String, Object> search(Req r) {
        String q = r.p("q").trim();
        List<Object> found = new ArrayList<>(), cats = new ArrayList<>(), marks = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Map<String, Object> p : products)
                if (found.size() < 10 && matches(q, s(p.get("title")), s(p.get("subtitle")), brandName(p.get("brand"))))
                    found.add(m("id", s(p.get("id")), "title", p.get("title"), "image", thumb(p, r.site)));
            for (Map<String, Object> p : pages)
                if ("2102".equals(p.get("module")) && matches(q, s(p.get("title"))))
                    cats.add(m("id", s(p.get("id")), "title", p.get("title")));
            for (Map<String, Object> b : brands)
                if (matches(q, s(b.get("name")), s(b.get("slug"))))
                    marks.add(m("id", s(b.get("id")), "title", b.get("name"), "image", r.site + "static/files/brands/brand-" + s(b.get("id")) + ".png"));
        }
        return ok("products", found, "pages", cats, "brands", marks);
    }

    private Map<String, Object> product(Req r, boolean signedIn) {
        Map<String, Object> u = user(r);
        if (signedIn && u == null) return err(2, "Please sign in first.");
        Map<String, Object> p = product(r.p("id"));
        if (p == null) return err(3, "Product not found.");
        p.put("hit", n(p.get("hit")) + 1);
        String id = s(p.get("id"));
        List<Object> images = new ArrayList<>(), variants = new ArrayList<>();
        for (int i = 1; i <= n(p.get("images")); i++) images.add(id + "-" + i + ".png");
        for (Map<String, Object> v : list(p.get("variants")))
            variants.add(m("id", s(v.get("id")), "title", v.get("title"), "price", String.valueOf(price(p, v)),
                    "count", (int) n(v.get("count")), "status", n(v.get("count")) > 0));
        Map<String, Object> o = runningOffer(p);
        Map<String, Object> cat = byId(pages, p.get("page"));
        long stock = n(p.get("stock"));
        return ok("id", id, "title", p.get("title"), "subtitle", s(p.get("subtitle")), "price", String.valueOf(price(p, null)),
                "old_price", String.valueOf(oldPrice(p)), "off_percent", o == null ? 0 : (int) n(o.get("percent")),
                "product_status", (int) n(p.get("status")), "image_url", imageBase(r.site), "images", images, "thumb", thumb(p, r.site),
                "text", "<p>" + s(p.get("title")) + ": " + s(p.get("subtitle")) + "</p>" + detailsHtml(p),
                "variants", variants, "details", details(p),
                "min_order", p.containsKey("min") ? (int) n(p.get("min")) : 1, "max_order", (int) n(p.get("max")),
                "quantity", stock < 0 ? 0 : (int) stock, "unit", s(p.get("unit")), "type", isFile(p) ? "file" : "stuff",
                "wished", u != null && wishes.getOrDefault((int) n(u.get("id")), Set.of()).contains((int) n(p.get("id"))),
                "comments", countComments("2102", id), "hit", n(p.get("hit")), "module", "2102",
                "page_id", s(p.get("page")), "page_title", cat == null ? "" : cat.get("title"),
                "brand_id", s(p.get("brand")), "brand", brandName(p.get("brand")), "share", r.site + "product/" + id,
                "dimension", m("normal", m("x", 600, "y", 600), "thumb", m("x", 300, "y", 300)));
    }

    /** The attribute table: groups of {title, type ("text" or "yesno"), value}. */
    private List<Object> details(Map<String, Object> p) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : list(p.get("details"))) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : list(g.get("items")))
                items.add(m("title", i.get("title"), "type", i.containsKey("type") ? i.get("type") : "text", "value", s(i.get("value"))));
            groups.add(m("title", g.get("title"), "items", items));
        }
        return groups;
    }

    private String detailsHtml(Map<String, Object> p) {
        StringBuilder h = new StringBuilder();
        for (Map<String, Object> g : list(p.get("details"))) {
            h.append("<h4>").append(s(g.get("title"))).append("</h4><ul>");
            for (Map<String, Object> i : list(g.get("items"))) h.append("<li>").append(s(i.get("title"))).append(": ").append(s(i.get("value"))).append("</li>");
            h.append("</ul>");
        }
        return h.toString();
    }

    // ---------------------------------------------------------------- articles, pages, comments

    private Map<String, Object> articleItem(Map<String, Object> a, String siteUrl, boolean full) {
        Map<String, Object> item = m("id", s(a.get("id")), "title", a.get("title"), "thumb", siteUrl + "static/files/articles/thumb/" + s(a.get("id")) + ".png",
                "date", String.valueOf(ago(a.get("days_ago"))), "hit", s(a.get("hit")));
        if (full) {
            item.put("subtitle", s(a.get("subtitle")));
            item.put("text", s(a.get("text")).replace("{site}", siteUrl));
        }
        return item;
    }

    /** articles_url (home widget) and contents_page (Articles screen). */
    private Map<String, Object> articleList(Req r) {
        Set<String> cats = r.p("page_id").isEmpty() || r.p("page_id").equals("0") ? null : branch(r.p("page_id"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : articles) if (cats == null || cats.contains(s(a.get("page")))) all.add(a);
        Comparator<Map<String, Object>> c = r.p("sort").equals("hit") ? Comparator.comparingLong(a -> n(a.get("hit")))
                : Comparator.comparingLong(a -> -n(a.get("days_ago")));
        all.sort(r.p("order").equalsIgnoreCase("asc") ? c : c.reversed());
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : page(all, r)) items.add(articleItem(a, r.site, true));
        return ok("items", items, "dimension", m("thumb", m("x", 300, "y", 200)));
    }

    private Map<String, Object> article(Req r) {
        Map<String, Object> a = byId(articles, r.p("id"));
        if (a == null) return err(3, "Article not found.");
        a.put("hit", n(a.get("hit")) + 1);
        Map<String, Object> item = articleItem(a, r.site, true);
        item.put("image", s(a.get("id")) + ".png");
        item.put("image_url", r.site + "static/files/articles/");
        item.put("comments", countComments("2101", s(a.get("id"))));
        return ok("items", List.of(item), "dimension", m("normal", m("x", 800, "y", 400)));
    }

    private Map<String, Object> related(Req r) {
        Map<String, Object> a = byId(articles, r.p("id"));
        if (a == null) return err(3, "Article not found.");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> o : articles)
            if (o != a && s(o.get("page")).equals(s(a.get("page")))) items.add(articleItem(o, r.site, false));
        return ok("items", items, "dimension", m("normal", m("x", 300, "y", 200)));
    }

    private Map<String, Object> htmlPage(Req r) {
        Map<String, Object> p = byId(pages, r.p("page_id"));
        if (p == null || !"1998".equals(p.get("module"))) return err(3, "Page not found.");
        return ok("page_title", p.get("title"), "page_text", s(p.get("text")), "show_comment_form", s(p.get("comments")));
    }

    private int countComments(String module, String entry) {
        int c = 0;
        for (Map<String, Object> x : comments)
            if (module.equals(s(x.get("module"))) && entry.equals(s(x.get("entry"))) && Boolean.TRUE.equals(x.get("approved"))) c++;
        return c;
    }

    private Map<String, Object> commentList(Req r) {
        String parent = r.p("parent").isEmpty() ? "0" : r.p("parent");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : comments)
            if (Boolean.TRUE.equals(c.get("approved")) && s(c.get("parent")).equals(parent)
                    && (r.p("entry_id").isEmpty() || s(c.get("entry")).equals(r.p("entry_id")))
                    && (r.p("module").isEmpty() || s(c.get("module")).equals(r.p("module")))) all.add(c);
        all.sort(Comparator.comparingLong(c -> -n(c.get("date"))));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : page(all, r)) {
            int childs = 0;
            for (Map<String, Object> x : comments)
                if (Boolean.TRUE.equals(x.get("approved")) && s(x.get("parent")).equals(s(c.get("id")))) childs++;
            items.add(m("id", s(c.get("id")), "parent", s(c.get("parent")), "entry_id", s(c.get("entry")), "author", c.get("author"),
                    "date", String.valueOf(n(c.get("date"))), "message", c.get("message"), "like", s(c.get("like")),
                    "deslike", s(c.get("dislike")), "childs", String.valueOf(childs)));
        }
        return ok("items", items);
    }

    private Map<String, Object> vote(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        Map<String, Object> c = byId(comments, r.p("vote_comment"));
        if (c == null) return err(3, "Comment not found.");
        String kind = r.p("vote_type").equals("dislike") ? "dislike" : "like";
        if (!votes.add(s(u.get("id")) + ":" + s(c.get("id")))) return err(2000, "You have already voted for this comment.");
        c.put(kind, n(c.get(kind)) + 1);
        return ok("vote", (int) n(c.get(kind)));
    }

    private Map<String, Object> commentSave(Req r) {
        Map<String, Object> u = user(r);
        String module = r.p("module"), entry = r.p("entry_id");
        // module 0 with entry 0 is a message to the shop (ContactUs): kept, never listed
        boolean exists = "0".equals(module) ? "0".equals(entry) : "2101".equals(module) ? byId(articles, entry) != null
                : "1998".equals(module) ? byId(pages, entry) != null : product(entry) != null;
        if (!exists) return err(3, "Nothing to comment on.");
        if (r.p("message").trim().isEmpty()) return err(3, "Write your comment first.");
        if (u == null && r.p("author").trim().isEmpty()) return err(3, "Write your name.");
        if (!r.p("parent").isEmpty() && !r.p("parent").equals("0") && byId(comments, r.p("parent")) == null) return err(3, "Comment not found.");
        int id = ++nextId;
        comments.add(m("id", id, "module", "0".equals(module) || "2101".equals(module) || "1998".equals(module) ? module : "2102", "entry", entry,
                "parent", r.p("parent").isEmpty() ? "0" : r.p("parent"), "author", u != null ? u.get("nickname") : r.p("author"),
                "email", r.p("email"), "subject", r.p("subject"), "message", r.p("message"), "date", now(), "like", 0, "dislike", 0,
                "approved", u != null, "user", u == null ? 0 : u.get("id")));
        return ok("comment_id", id);
    }

    // ---------------------------------------------------------------- basket

    private Basket basket(Req r) {
        String s = r.p("session");
        return s.isEmpty() ? null : baskets.get(s);
    }

    private Line line(Basket b, int product, int variant) {
        for (Line l : b.lines) if (l.product == product && l.variant == variant) return l;
        return null;
    }

    private Map<String, Object> basketAdd(Req r) {
        Map<String, Object> p = product(r.p("id"));
        if (p == null) return err(3, "Product not found.");
        Basket b = basket(r);
        if (b != null && b.status != 1) return err(4, "This basket is closed.");
        if (n(p.get("status")) != 1) return err(9, "This product can't be bought now.");
        Map<String, Object> v = null;
        if (!list(p.get("variants")).isEmpty()) {
            v = variant(p, r.p("variant_id"));
            if (v == null) return err(8, "Choose a model first.");
        }
        int count = parseInt(r.p("count"), 1);
        if (count < 1) return err(9, "The count must be at least 1.");
        int pid = (int) n(p.get("id")), vid = v == null ? 0 : (int) n(v.get("id"));
        Line l = b == null ? null : line(b, pid, vid);
        int total = (l == null ? 0 : l.count) + count;
        long stock = v != null ? n(v.get("count")) : n(p.get("stock"));
        if (stock >= 0 && total > stock) return err(9, "Only " + stock + " left in stock.");
        if (n(p.get("max")) > 0 && total > n(p.get("max"))) return err(10, "At most " + n(p.get("max")) + " per order.");
        if (total < n(p.get("min"))) return err(10, "At least " + n(p.get("min")) + " per order.");
        if (b == null) {
            b = new Basket();
            b.session = token("S", 12);
            b.uid = r.p("uid").isEmpty() ? uid() : r.p("uid");
            b.date = now();
            baskets.put(b.session, b);
        }
        if (b.userId == 0) b.userId = userId(r);
        if (l == null) {
            l = new Line();
            l.product = pid;
            l.variant = vid;
            b.lines.add(l);
        }
        l.count = total;
        b.update = now();
        return ok("count", b.lines.size(), "uid", b.uid, "session", b.session);
    }

    private Map<String, Object> basketList(Req r) {
        if (r.p("session").isEmpty()) return err(2142, "There is no basket yet.");
        Basket b = basket(r);
        if (b == null) return err(2120, "This basket no longer exists.");
        List<Object> items = new ArrayList<>();
        for (Line l : b.lines) {
            Map<String, Object> p = product(l.product), v = variant(p, l.variant);
            long unit = b.status == 1 ? price(p, v) : l.price;
            items.add(m("count", String.valueOf(l.count), "image", thumb(p, r.site), "price", String.valueOf(unit),
                    "product_id", s(p.get("id")), "sum_price", unit * l.count, "title", p.get("title"), "type", isFile(p) ? "file" : "stuff",
                    "variant_id", String.valueOf(l.variant), "variant_title", v == null ? "" : v.get("title"), "unit", s(p.get("unit"))));
        }
        Map<String, Object> out = ok("items", items);
        if (!items.isEmpty()) {
            totals(b);
            out.put("basket_price", b.item);
            out.put("basket_type", physical(b) ? 1 : 2);
            out.put("basket_status", b.status);
        }
        if ("1".equals(r.p("show_text"))) {
            long free = n(site.get("free_shipping_over"));
            out.put("basket_text", !physical(b) ? "Files can be downloaded right after payment."
                    : b.item >= free ? "Post is free for this basket." : "Add " + (free - b.item) + " toman more for free post.");
        }
        return out;
    }

    private Map<String, Object> basketRemove(Req r) {
        Basket b = basket(r);
        if (b == null) return err(7, "This basket no longer exists.");
        if (b.status != 1) return err(4, "This basket is closed.");
        String vid = r.p("variant_id");
        Line l = line(b, parseInt(r.p("id"), -1), vid.isEmpty() ? 0 : parseInt(vid, -1));
        if (l == null) return err(5, "This product is not in the basket.");
        b.lines.remove(l);
        b.update = now();
        return ok("count", b.lines.size());
    }

    private Map<String, Object> basketInfo(Req r) {
        Basket b = basket(r);
        if (b == null) return err(2120, "This basket no longer exists.");
        Map<String, Object> a = addresses.get(b.addressId);
        String[] keys = {"address", "family", "mobile", "email", "name", "postalcode", "tel", "location"};
        Map<String, Object> out = ok();
        for (String k : keys) out.put(k, a == null ? "" : s(a.get(k)));
        out.put("city", a == null ? "" : s(a.get("city")));
        out.put("state", a == null ? "" : s(a.get("state")));
        out.put("address_id", a == null ? "" : String.valueOf(b.addressId));
        return out;
    }

    private boolean physical(Basket b) {
        for (Line l : b.lines) if (!isFile(product(l.product))) return true;
        return false;
    }

    /** Post price code for a method and the basket's address: digits, "0" free, "-1" on delivery, "-2" not available. */
    private long postPrice(Map<String, Object> method, Basket b, long items) {
        Map<String, Object> a = addresses.get(b.addressId);
        String state = a == null ? "" : s(a.get("state")), city = a == null ? "" : s(a.get("city"));
        if (method.containsKey("states") && !ids(method.get("states")).contains(state)) return -2;
        if (method.containsKey("cities") && !ids(method.get("cities")).contains(city)) return -2;
        long price = n(method.get("price"));
        return price > 0 && items >= n(site.get("free_shipping_over")) ? 0 : price;
    }

    private long discount(Basket b, long items) {
        Map<String, Object> c = coupon(b.coupon);
        if (c == null) return 0;
        long d = c.containsKey("percent") ? items * n(c.get("percent")) / 100 : n(c.get("amount"));
        if (n(c.get("max")) > 0) d = Math.min(d, n(c.get("max")));
        return Math.min(d, items);
    }

    private Map<String, Object> coupon(String code) {
        for (Map<String, Object> c : coupons) if (s(c.get("code")).equalsIgnoreCase(code)) return c;
        return null;
    }

    /** Sums of an open basket from today's prices (orders keep the sums frozen at checkout). */
    private void totals(Basket b) {
        if (b.status != 1) return;
        long items = 0;
        for (Line l : b.lines) {
            Map<String, Object> p = product(l.product);
            items += price(p, variant(p, l.variant)) * l.count;
        }
        Map<String, Object> method = byId(shipping, b.postMethod);
        long post = method == null || !physical(b) ? 0 : postPrice(method, b, items);
        b.item = items;
        b.postCode = method == null || !physical(b) ? "" : String.valueOf(post);
        b.post = Math.max(0, post);
        b.tax = items * n(site.get("tax_percent")) / 100;
        b.discount = discount(b, items);
        b.sum = b.item + b.post + b.tax - b.discount;
    }

    private void freeze(Basket b) {
        int status = b.status;
        b.status = 1;
        totals(b);
        for (Line l : b.lines) {
            Map<String, Object> p = product(l.product);
            l.price = price(p, variant(p, l.variant));
        }
        b.status = status;
    }

    private Map<String, Object> shippingList(Req r) {
        Basket b = basket(r);
        if (b == null || b.status != 1) return err(5, "This basket no longer exists.");
        totals(b);
        List<Object> items = new ArrayList<>();
        if (physical(b)) {
            for (Map<String, Object> sm : shipping) {
                Map<String, Object> item = m("id", s(sm.get("id")), "label", sm.get("label"), "title", sm.get("title"), "name", sm.get("name"),
                        "price", String.valueOf(postPrice(sm, b, b.item)));
                if (Boolean.TRUE.equals(sm.get("slots"))) item.put("delivery_time", deliveryTimes());
                items.add(item);
            }
        }
        return ok("enable_discount_coupon", !coupons.isEmpty(), "basket_discount_coupon", b.coupon, "items", items);
    }

    private Map<String, Object> deliveryTimes() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.ofHoursMinutes(3, 30));
        List<Object> days = new ArrayList<>(), hours = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ZonedDateTime d = now.plusDays(i);
            days.add(m("value", d.format(DateTimeFormatter.ISO_LOCAL_DATE), "title", d.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)), "today", i == 0));
        }
        for (int h = 9; h < 21; h += 4) hours.add(m("value", h + "-" + (h + 4), "title", h + " to " + (h + 4), "past", now.getHour() >= h + 4));
        return m("days", days, "hours", hours);
    }

    private Map<String, Object> setShipping(Req r) {
        Map<String, Object> body;
        try {
            body = map(Json.parse(r.body));
        } catch (RuntimeException e) {
            return err(3, "The request can't be read.");
        }
        Basket b = baskets.get(s(body.get("session")));
        if (b == null || b.status != 1) return err(5, "This basket no longer exists.");
        totals(b);
        String methodId = s(body.get("post_method"));
        if (physical(b)) {
            if (b.addressId == 0) return err(3, "Choose an address first.");
            Map<String, Object> method = byId(shipping, methodId);
            if (method == null) return err(3, "Choose a post method.");
            if (postPrice(method, b, b.item) == -2) return err(3, "This post method doesn't reach your address.");
            b.postMethod = (int) n(method.get("id"));
            b.deliveryTime = Boolean.TRUE.equals(method.get("slots")) ? s(body.get("delivery_time")) : "";
        } else {
            b.postMethod = 0;
        }
        if (body.containsKey("message")) b.message = s(body.get("message"));
        b.update = now();
        return ok("session", b.session);
    }

    private Map<String, Object> coupon(Req r) {
        Basket b = basket(r);
        if (b == null || b.status != 1) return err(5, "This basket no longer exists.");
        String code = r.form.containsKey("code") ? r.p("code") : r.p("check_coupon");
        Map<String, Object> c = coupon(code.trim());
        if (c == null) return err(3, "This coupon code is not valid.");
        if (n(c.get("days_left")) < 0) return err(3, "This coupon has expired.");
        totals(b);
        if (b.item < n(c.get("min_basket"))) return err(3, "This coupon needs a basket of at least " + n(c.get("min_basket")) + " toman.");
        b.coupon = s(c.get("code"));
        totals(b);
        return ok("discount_price", String.valueOf(b.discount));
    }

    private Map<String, Object> methodItem(Map<String, Object> pm) {
        return m("id", s(pm.get("id")), "title", pm.get("title"), "name", pm.get("name"), "online", Boolean.TRUE.equals(pm.get("online")),
                "description", s(pm.get("description")));
    }

    private Map<String, Object> paymentMethods(Req r) {
        Map<String, Object> u = user(r);
        List<Object> items = new ArrayList<>();
        if (!"1".equals(r.p("get_basket"))) {
            String def = "0";
            for (Map<String, Object> pm : payments)
                if (Boolean.TRUE.equals(pm.get("online"))) {
                    items.add(methodItem(pm));
                    if (def.equals("0")) def = s(pm.get("id"));
                }
            return ok("items", items, "default", Integer.parseInt(def));
        }
        Basket b = basket(r);
        // an order awaiting payment (2: the bank said unpaid, or no receipt yet) can still be paid
        if (b == null || b.status > 2) return err(5, "This basket no longer exists.");
        if (b.lines.isEmpty()) return err(5, "Your basket is empty.");
        if (!r.p("address_id").isEmpty() && owns(r, b, addresses.get(parseInt(r.p("address_id"), -1)))) b.addressId = parseInt(r.p("address_id"), -1);
        if (r.has("basket_message")) b.message = r.p("basket_message");
        for (Map<String, Object> pm : payments) {
            if (Boolean.TRUE.equals(pm.get("signed_in")) && u == null) continue;
            if ("cod".equals(pm.get("name")) && !physical(b)) continue;
            items.add(methodItem(pm));
        }
        totals(b);
        Map<String, Object> a = addresses.get(b.addressId);
        Map<String, Object> c = coupon(b.coupon);
        return ok("items", items, "basket_info", m("basket_sum_price", String.valueOf(b.sum), "basket_item_price", String.valueOf(b.item),
                "basket_service_price", "0", "basket_tax_price", String.valueOf(b.tax), "basket_post_price", b.postCode,
                "basket_address", a == null ? "" : addressText(a), "basket_name", a == null ? "" : s(a.get("name")),
                "basket_family", a == null ? "" : s(a.get("family")), "basket_discount_price", b.discount == 0 ? "0" : "-" + b.discount,
                "basket_discount_description", c == null ? "" : "Coupon " + s(c.get("code")), "basket_post_method", String.valueOf(b.postMethod)));
    }

    private Map<String, Object> setPayment(Req r) {
        Basket b = basket(r);
        if (b == null || b.status > 2) return err(5, "This basket no longer exists.");
        Map<String, Object> pm = byId(payments, r.p("payment_method"));
        if (pm == null) return err(3, "Choose a payment method.");
        if (Boolean.TRUE.equals(pm.get("signed_in")) && user(r) == null) return err(2, "Please sign in first.");
        b.paymentMethod = (int) n(pm.get("id"));
        if (r.has("basket_message")) b.message = r.p("basket_message");
        return ok("session", b.session);
    }

    private Map<String, Object> checkout(Req r) {
        Basket b = basket(r);
        if (b == null) return err(6, "This basket no longer exists.");
        if (b.status > 2) return err(6, "This basket is already closed.");
        if (b.lines.isEmpty()) return err(6, "Your basket is empty.");
        // an order awaiting payment keeps its sums and the stock it took; only the method changes
        boolean placed = b.status == 2;
        totals(b);
        if (physical(b) && b.addressId == 0) return err(6, "Choose an address first.");
        if (physical(b) && b.postMethod == 0) return err(6, "Choose a post method first.");
        for (Line l : b.lines) {
            Map<String, Object> p = product(l.product), v = variant(p, l.variant);
            long stock = v != null ? n(v.get("count")) : n(p.get("stock"));
            if (!placed && (n(p.get("status")) != 1 || (stock >= 0 && l.count > stock))) return err(6, s(p.get("title")) + ": not enough in stock.");
        }
        Map<String, Object> pm = byId(payments, r.has("payment_method") ? r.p("payment_method") : b.paymentMethod);
        if (pm == null) return err(6, "Choose a payment method first.");
        if (b.userId == 0) b.userId = userId(r);
        int method = (int) n(pm.get("id"));
        if (Boolean.TRUE.equals(pm.get("signed_in"))) {
            if (user(r) == null) return err(6, "Please sign in first.");
            if (wallets.getOrDefault(b.userId, 0L) < b.sum) return err(6, "Your wallet balance is not enough.");
        }
        if (!placed) {
            freeze(b);
            b.id = ++nextId;
            b.date = now();
        }
        b.paymentMethod = method;
        b.update = now();
        for (Line l : placed ? new ArrayList<Line>() : b.lines) {
            Map<String, Object> p = product(l.product), v = variant(p, l.variant);
            Map<String, Object> holder = v != null ? v : p;
            String key = v != null ? "count" : "stock";
            if (n(holder.get(key)) >= 0) holder.put(key, n(holder.get(key)) - l.count);
        }
        if (Boolean.TRUE.equals(pm.get("online"))) {
            b.status = 2;
            b.app = r.p("app");
            return ok("form", m("session", b.session, "amount", b.sum, "gateway", pm.get("name"), "app", b.app, "type", "order"));
        }
        String message;
        if (Boolean.TRUE.equals(pm.get("signed_in"))) {
            ledger(b.userId, 0, b.sum, "order", "Order " + b.session, b.session, now());
            b.status = 4;
            message = "Your order is paid from your wallet.";
        } else if ("card".equals(pm.get("name"))) {
            b.status = 2;
            message = "Your order is registered. Transfer the sum to the card, then send the receipt with the payment code.";
        } else {
            b.status = 3;
            message = "Your order is registered; you pay on delivery.";
        }
        return ok("message", message, "sum", String.valueOf(b.sum), "session", b.session);
    }

    /** The bank gateway stand-in: shows the sum and always answers unpaid unless a test set the record paid. */
    private Resp gateway(Req r) {
        Map<String, Object> form;
        try {
            form = map(Json.parse(r.p("data")));
        } catch (RuntimeException e) {
            return new Resp(400, "text/html; charset=utf-8", "<html><body><p>Bad payment request.</p></body></html>");
        }
        String session = s(form.get("session"));
        boolean wallet = "wallet".equals(s(form.get("type")));
        Basket b = baskets.get(session);
        Map<String, Object> c = charges.get(session);
        if (wallet ? c == null : b == null) return new Resp(404, "text/html; charset=utf-8", "<html><body><p>Unknown payment.</p></body></html>");
        boolean paid = wallet ? Boolean.TRUE.equals(c.get("paid")) : b.status >= 4;
        long amount = wallet ? n(c.get("amount")) : b.sum;
        String app = wallet ? s(c.get("app")) : b.app;
        String action = app + (wallet ? "_wallet" : "");
        String extras = paid ? "S.session=" + session + ";S.message=" + enc("Payment received.") + ";S.sum=" + amount
                : "S.error_code=1;S.error=" + enc("The payment was not done.");
        return new Resp(200, "text/html; charset=utf-8", "<html><head><title>Bank gateway</title></head><body><h3>Bank gateway (stand-in)</h3>"
                + "<p>Payment " + session + ": " + amount + " toman</p><p>Status: " + (paid ? "paid" : "unpaid") + "</p>"
                + "<p><a href=\"intent:#Intent;action=" + action + ";" + extras + ";end\">Back to the shop</a></p></body></html>");
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- orders

    private Basket order(String session) {
        Basket b = baskets.get(session);
        return b == null || b.status < 2 ? null : b;
    }

    private String statusTitle(int status) {
        for (Map<String, Object> st : statuses) if (n(st.get("status")) == status) return s(st.get("title"));
        return "";
    }

    private Map<String, Object> orderItem(Basket b, String siteUrl, boolean full) {
        Map<String, Object> a = addresses.get(b.addressId);
        Map<String, Object> pm = byId(payments, b.paymentMethod), sm = byId(shipping, b.postMethod);
        Map<String, Object> st = a == null ? null : byId(states, a.get("state"));
        Map<String, Object> city = st == null ? null : byId(list(st.get("cities")), a.get("city"));
        Map<String, Object> o = m("session", b.session, "sum_price", full ? (Object) b.sum : String.valueOf(b.sum),
                "address", a == null ? "" : s(a.get("address")), "payment_method", full ? (Object) b.paymentMethod : String.valueOf(b.paymentMethod),
                "payment_method_title", pm == null ? "" : pm.get("title"), "post_method_title", sm == null ? "" : sm.get("title"),
                "state", st == null ? "" : st.get("name"), "city", city == null ? "" : city.get("name"), "status_title", statusTitle(b.status),
                "mobile", a == null ? "" : s(a.get("mobile")), "name", a == null ? "" : s(a.get("name")), "family", a == null ? "" : s(a.get("family")));
        if (!full) return o;
        o.putAll(m("id", b.id, "user_id", b.userId, "state_id", a == null ? 0 : (int) n(a.get("state")), "city_id", a == null ? 0 : (int) n(a.get("city")),
                "date", b.date, "update", b.update, "post_method", b.postMethod, "address_id", b.addressId,
                "postalcode", a == null ? "" : s(a.get("postalcode")), "email", a == null ? "" : s(a.get("email")),
                "mellicode", a == null ? "" : s(a.get("mellicode")), "tel", a == null ? "" : s(a.get("tel")), "message", b.message,
                "status", b.status, "weight", 0, "service_price", 0, "tax_price", b.tax, "post_price", b.post, "item_price", b.item));
        List<Object> items = new ArrayList<>();
        for (Line l : b.lines) {
            Map<String, Object> p = product(l.product), v = variant(p, l.variant);
            items.add(m("product_id", s(p.get("id")), "price", String.valueOf(l.price), "count", String.valueOf(l.count), "title", p.get("title"),
                    "sum_price", String.valueOf(l.price * l.count), "variant_id", String.valueOf(l.variant), "thumb", thumb(p, siteUrl),
                    "variant_title", v == null ? "" : v.get("title")));
        }
        o.put("items", items);
        return o;
    }

    private Map<String, Object> track(Req r) {
        Basket b = order(r.p("session").trim());
        if (b == null) return err(3, "No order has this payment code.");
        return ok("baskets", List.of(orderItem(b, r.site, !"0".equals(r.p("show_details")))));
    }

    private Map<String, Object> announce(Req r) {
        Basket b = order(r.p("session").trim());
        if (b == null) return err(3, "No order has this payment code.");
        Map<String, Object> pm = byId(payments, b.paymentMethod);
        if (pm == null || !"card".equals(pm.get("name"))) return err(3, "This order is not paid card to card.");
        if (b.status != 2) return err(3, "This order needs no receipt.");
        if (r.p("code").trim().isEmpty()) return err(3, "Enter the receipt code.");
        b.receipt = r.p("bankname") + ":" + r.p("code") + ":" + r.p("description");
        b.status = 3;
        b.update = now();
        return ok("session", b.session, "msg", "Your receipt " + r.p("code") + " is recorded; we check it within one working day.");
    }

    private List<Basket> ordersOf(int user) {
        List<Basket> out = new ArrayList<>();
        for (Basket b : baskets.values()) if (b.userId == user && b.status >= 2) out.add(b);
        out.sort(Comparator.comparingLong((Basket b) -> -b.date));
        return out;
    }

    private Map<String, Object> orderStatuses(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> st : statuses) {
            int count = 0;
            for (Basket b : ordersOf((int) n(u.get("id")))) if (b.status == n(st.get("status"))) count++;
            items.add(m("count", count, "status", (int) n(st.get("status")), "title", st.get("title")));
        }
        return ok("items", items);
    }

    private Map<String, Object> orders(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        List<Basket> all = new ArrayList<>();
        for (Basket b : ordersOf((int) n(u.get("id")))) if (r.p("status").isEmpty() || String.valueOf(b.status).equals(r.p("status"))) all.add(b);
        List<Object> out = new ArrayList<>();
        for (Basket b : page(all, r)) out.add(orderItem(b, r.site, true));
        return ok("baskets", out);
    }

    private Map<String, Object> files(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        List<Object> items = new ArrayList<>();
        for (Basket b : ordersOf((int) n(u.get("id")))) {
            if (b.status < 4) continue;
            for (Line l : b.lines) {
                Map<String, Object> p = product(l.product);
                if (!isFile(p)) continue;
                Map<String, Object> f = map(p.get("file"));
                long size = n(f.get("size"));
                items.add(m("date", String.valueOf(b.date), "file_link", r.site + "api/file?id=" + b.id + "-" + l.product, "file_title", f.get("title"),
                        "id", b.id + "-" + l.product, "product_id", s(p.get("id")), "product_title", p.get("title"), "size", size,
                        "size_title", String.format(Locale.ROOT, "%.1f MB", size / 1048576.0)));
            }
        }
        return ok("items", items);
    }

    /** A bought file, authorised by the private_key in the query (the download manager sends no headers). */
    private Resp file(Req r) {
        Map<String, Object> u = user(r.p("private_key"));
        Integer user = u == null ? null : (int) n(u.get("id"));
        String[] id = r.p("id").split("-");
        if (user != null && id.length == 2)
            for (Basket b : ordersOf(user))
                if (String.valueOf(b.id).equals(id[0]) && b.status >= 4)
                    for (Line l : b.lines)
                        if (String.valueOf(l.product).equals(id[1]) && isFile(product(l.product)))
                            return new Resp(200, "application/octet-stream", "Demo content of " + s(map(product(l.product).get("file")).get("title")) + "\n");
        return new Resp(403, "text/plain", "Not allowed.");
    }

    // ---------------------------------------------------------------- wallet

    private void ledger(int user, long deposit, long withdraw, String type, String text, String ref, long date) {
        long balance = wallets.getOrDefault(user, 0L) + deposit - withdraw;
        wallets.put(user, balance);
        ledgers.computeIfAbsent(user, k -> new ArrayList<>()).add(0, m("transaction_id", ++nextId, "transaction_deposit", deposit,
                "transaction_withdraw", withdraw, "transaction_balance", balance, "transaction_date", date, "transaction_type", type,
                "transaction_decription", text, "transaction_data", ref));
    }

    private Map<String, Object> balance(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        return ok("balance", String.valueOf(wallets.getOrDefault((int) n(u.get("id")), 0L)));
    }

    private Map<String, Object> walletCharge(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        long amount = parseLong(r.p("pay_amount"), -1);
        if (amount < n(site.get("min_wallet_charge"))) return err(3, "The least charge is " + n(site.get("min_wallet_charge")) + " toman.");
        Map<String, Object> pm = byId(payments, r.p("pay_method"));
        if (pm == null || !Boolean.TRUE.equals(pm.get("online"))) return err(3, "Choose an online payment method.");
        String session = token("W", 12);
        charges.put(session, m("session", session, "user", u.get("id"), "amount", amount, "method", pm.get("id"), "app", r.p("app"),
                "nickname", r.p("pay_nickname"), "mobile", r.p("pay_mobile"), "paid", false, "date", now()));
        return ok("session", session, "form", m("session", session, "amount", amount, "gateway", pm.get("name"), "app", r.p("app"), "type", "wallet"));
    }

    private Map<String, Object> gift(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        String code = r.p("code").trim();
        Map<String, Object> g = null;
        for (Map<String, Object> x : gifts) if (s(x.get("code")).equalsIgnoreCase(code)) g = x;
        if (g == null) return err(3, "This gift card is not valid.");
        if (!usedGifts.add(s(g.get("code")))) return err(3, "This gift card has already been used.");
        ledger((int) n(u.get("id")), n(g.get("amount")), 0, "gift", "Gift card " + s(g.get("code")), s(g.get("code")), now());
        return ok("gift_amount", String.valueOf(n(g.get("amount"))));
    }

    private Map<String, Object> transactions(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        return ok("transactions", page(ledgers.getOrDefault((int) n(u.get("id")), new ArrayList<>()), r));
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> user(Req r) {
        return user(r.key);
    }

    /** The user a private key belongs to, or null. */
    private Map<String, Object> user(String key) {
        int x = key.indexOf('x');
        if (!key.startsWith("K") || x < 0) return null;
        Map<String, Object> u = byId(users, key.substring(1, x));
        return u != null && key.equals(key(u)) ? u : null;
    }

    /**
     * A user's private key: derived from the user with the seed's secret, so keys of the seeded
     * users stay valid when the server restarts, and keys of users it no longer has fail (401).
     */
    private String key(Map<String, Object> u) {
        try {
            byte[] h = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((s(site.get("key_secret")) + ":" + s(u.get("id")) + ":" + s(u.get("username"))).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder("K" + s(u.get("id")) + "x");
            for (int i = 0; i < 12; i++) b.append(String.format("%02x", h[i]));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private int userId(Req r) {
        Map<String, Object> u = user(r);
        return u == null ? 0 : (int) n(u.get("id"));
    }

    private Map<String, Object> userJson(Map<String, Object> u, String siteUrl) {
        return m("id", s(u.get("id")), "username", u.get("username"), "url", siteUrl + "user/" + s(u.get("username")),
                "regdate", String.valueOf(n(u.get("regdate"))), "nickname", s(u.get("nickname")), "mobile", s(u.get("mobile")),
                "gender", s(u.get("gender")), "email", s(u.get("email")), "avatar", siteUrl + "static/files/avatars/" + s(u.get("id")) + ".png",
                "about", s(u.get("about")));
    }

    private Map<String, Object> signedIn(Map<String, Object> u, Req r) {
        return ok("private_key", key(u), "user", userJson(u, r.site));
    }

    private Map<String, Object> findUser(String name) {
        if (name.trim().isEmpty()) return null;
        for (Map<String, Object> u : users)
            if (name.equalsIgnoreCase(s(u.get("username"))) || name.equalsIgnoreCase(s(u.get("email"))) || name.equals(s(u.get("mobile")))) return u;
        return null;
    }

    private Map<String, Object> login(Req r) {
        Map<String, Object> u = findUser(r.p("user_name").trim());
        if (u == null || s(u.get("password")).isEmpty() || !s(u.get("password")).equals(r.p("user_password")))
            return err(1, "The username or password is wrong.");
        return signedIn(u, r);
    }

    private Map<String, Object> lostPassword(Req r) {
        Map<String, Object> u = findUser(r.p("email").trim());
        if (u == null) return err(1, "No account has this email or username.");
        if (s(u.get("email")).isEmpty()) return err(3, "This account has no email; sign in with your mobile number.");
        System.out.println("MAIL to " + s(u.get("email")) + ": password reset link " + r.site + "reset/" + token("R", 16));
        return ok("successful", true);
    }

    private static boolean validMobile(String m) {
        return m.matches("09\\d{9}");
    }

    private static boolean validEmail(String e) {
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Map<String, Object> mobile(Req r) {
        String mobile = r.p("user_mobile").trim();
        if (!validMobile(mobile)) return err(3, "The mobile number is not valid.");
        if (!r.has("user_code")) {
            String code = String.valueOf(1000 + random.nextInt(9000));
            smsCodes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": your sign-in code is " + code);
            return ok("sms_sent", 1);
        }
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(r.p("user_code").trim())) return err(4, "The code is wrong.");
        smsCodes.remove(mobile);
        Map<String, Object> u = findUser(mobile);
        if (u == null) u = newUser(mobile, "", mobile, "", "");
        return signedIn(u, r);
    }

    private Map<String, Object> newUser(String username, String password, String mobile, String email, String nickname) {
        Map<String, Object> u = m("id", (long) ++nextId, "username", username, "password", password, "nickname", nickname, "mobile", mobile,
                "email", email, "gender", "", "about", "", "regdate", now());
        users.add(u);
        wallets.put((int) n(u.get("id")), 0L);
        return u;
    }

    private Map<String, Object> signUp(Req r) {
        for (Map<String, Object> f : list(data.get("signup_fields")))
            if (Boolean.TRUE.equals(f.get("enable")) && Boolean.TRUE.equals(f.get("require")) && r.p(s(f.get("name"))).trim().isEmpty())
                return err(3, s(f.get("title")) + " is needed.");
        String name = r.p("user_name").trim(), mobile = r.p("user_mobile").trim(), email = r.p("user_email").trim();
        if (!name.isEmpty() && findUser(name) != null) return err(5, "This username is taken.");
        if (!mobile.isEmpty() && !validMobile(mobile)) return err(6, "The mobile number is not valid.");
        if (!mobile.isEmpty() && findUser(mobile) != null) return err(6, "This mobile number has an account.");
        if (!email.isEmpty() && (!validEmail(email) || findUser(email) != null)) return err(7, "This email is not valid or has an account.");
        if (r.p("user_password").length() < 6) return err(8, "The password needs at least 6 characters.");
        Map<String, Object> u = newUser(name.isEmpty() ? mobile : name, r.p("user_password"), mobile, email, r.p("user_nickname").trim());
        return signedIn(u, r);
    }

    private Map<String, Object> userInfo(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        if (r.method.equals("POST") && !r.form.isEmpty()) {
            String mobile = r.p("user_mobile").trim(), email = r.p("user_email").trim(), gender = r.p("user_gender");
            if (r.p("user_nickname").trim().isEmpty()) return err(3, "Write your name.");
            if (!validMobile(mobile)) return err(3, "The mobile number is not valid.");
            Map<String, Object> other = findUser(mobile);
            if (other != null && other != u) return err(3, "This mobile number has another account.");
            if (!email.isEmpty() && !validEmail(email)) return err(3, "The email is not valid.");
            if (!gender.isEmpty() && !gender.equals("1") && !gender.equals("2")) return err(3, "Choose a gender.");
            u.put("nickname", r.p("user_nickname").trim());
            u.put("mobile", mobile);
            if (r.has("user_email")) u.put("email", email);
            if (!gender.isEmpty()) u.put("gender", gender);
        }
        return ok("user", userJson(u, r.site));
    }

    // ---------------------------------------------------------------- addresses, places

    private boolean owns(Req r, Basket b, Map<String, Object> a) {
        if (a == null) return false;
        int user = userId(r);
        return user != 0 ? n(a.get("user")) == user : b != null && b.session.equals(s(a.get("session")));
    }

    private String addressText(Map<String, Object> a) {
        Map<String, Object> st = byId(states, a.get("state"));
        Map<String, Object> city = st == null ? null : byId(list(st.get("cities")), a.get("city"));
        return (st == null ? "" : s(st.get("name")) + ", ") + (city == null ? "" : s(city.get("name")) + ", ") + s(a.get("address"));
    }

    private Map<String, Object> addressJson(Map<String, Object> a) {
        Map<String, Object> st = byId(states, a.get("state"));
        Map<String, Object> city = st == null ? null : byId(list(st.get("cities")), a.get("city"));
        return m("id", s(a.get("id")), "address", s(a.get("address")), "city_id", s(a.get("city")), "city", city == null ? "" : city.get("name"),
                "description", s(a.get("description")), "family", s(a.get("family")), "mobile", s(a.get("mobile")), "email", s(a.get("email")),
                "name", s(a.get("name")), "postalcode", s(a.get("postalcode")), "state_id", s(a.get("state")), "state", st == null ? "" : st.get("name"),
                "tel", s(a.get("tel")), "mellicode", s(a.get("mellicode")), "location", s(a.get("location")));
    }

    private Map<String, Object> addressList(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        List<Object> items = new ArrayList<>();
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> a : addresses.values()) if (n(a.get("user")) == n(u.get("id"))) own.add(a);
        Collections.reverse(own);
        for (Map<String, Object> a : own) items.add(addressJson(a));
        return ok("items", items);
    }

    private static Map<String, Object> addressErr(String text) {
        Map<String, Object> e = err(3, text);
        e.put("info", text);
        return e;
    }

    private Map<String, Object> addressSave(Req r) {
        Map<String, Object> u = user(r);
        Basket b = basket(r);
        if (u == null && b == null) return addressErr("Add a product to the basket or sign in first.");
        Map<String, Object> old = null;
        if (!r.p("address_id").isEmpty()) {
            old = addresses.get(parseInt(r.p("address_id"), -1));
            if (!owns(r, b, old)) return addressErr("Address not found.");
        }
        Map<String, Object> st = byId(states, r.p("state"));
        if (st == null) return addressErr("Choose a state.");
        if (byId(list(st.get("cities")), r.p("city")) == null) return addressErr("Choose a city of " + s(st.get("name")) + ".");
        if (r.p("name").trim().isEmpty() || r.p("family").trim().isEmpty()) return addressErr("Write the name and family name.");
        if (!r.p("mobile").isEmpty() && !validMobile(r.p("mobile"))) return addressErr("The mobile number is not valid.");
        if (!r.p("postalcode").isEmpty() && !r.p("postalcode").matches("\\d{10}")) return addressErr("The postal code has 10 digits.");
        if (!r.p("email").isEmpty() && !validEmail(r.p("email"))) return addressErr("The email is not valid.");
        Map<String, Object> a = old != null ? old : m("id", (long) ++nextId);
        for (String k : new String[]{"name", "family", "address", "postalcode", "tel", "mellicode", "mobile", "email", "description", "location"})
            if (r.has(k) || old == null) a.put(k, r.p(k).trim());
        a.put("state", n(st.get("id")));
        a.put("city", parseLong(r.p("city"), 0));
        if (u != null) a.put("user", u.get("id"));
        else a.put("session", b.session);
        addresses.put((int) n(a.get("id")), a);
        if (u == null) b.addressId = (int) n(a.get("id"));
        return ok("address_id", s(a.get("id")));
    }

    private Map<String, Object> basketAddress(Req r) {
        Basket b = basket(r);
        if (b == null || b.status != 1) return err(5, "This basket no longer exists.");
        int id = parseInt(r.p("address_id"), -1);
        if (!owns(r, b, addresses.get(id))) return err(3, "Address not found.");
        if (b.addressId != id) b.postMethod = 0;
        b.addressId = id;
        return ok("address_id", String.valueOf(id));
    }

    private Map<String, Object> addressRemove(Req r) {
        if (user(r) == null) return err(2, "Please sign in first.");
        int id = parseInt(r.p("address_id"), -1);
        if (!owns(r, null, addresses.get(id))) return err(3, "Address not found.");
        addresses.remove(id);
        return ok("address_id", String.valueOf(id));
    }

    private Map<String, Object> locations(Req r) {
        if (!r.has("state")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> st : states) items.add(m("id", s(st.get("id")), "name", st.get("name")));
            return ok("items", items);
        }
        Map<String, Object> st = byId(states, r.p("state"));
        List<Object> items = new ArrayList<>();
        if (st != null) for (Map<String, Object> c : list(st.get("cities"))) items.add(m("id", s(c.get("id")), "name", c.get("name")));
        return ok("capital_id", st == null ? "" : s(st.get("capital")), "items", items);
    }

    /** The reverse-geocoding stand-in (osm_service): the nearest known city, as XML. */
    synchronized Resp reverseGeocode(Req r) {
        double lat = parseDouble(r.p("lat")), lon = parseDouble(r.p("lon"));
        Map<String, Object> best = null, bestState = null;
        double bestD = Double.MAX_VALUE;
        // Unlike a reverse geocoder such as OpenStreetMap's, which resolves the place at the point
        // itself, this takes the seed city with the least squared difference in degrees and always
        // names Iran as the country. An unreadable lat or lon counts as 0.
        for (Map<String, Object> st : states)
            for (Map<String, Object> c : list(st.get("cities"))) {
                double d = Math.pow(((Number) c.get("lat")).doubleValue() - lat, 2) + Math.pow(((Number) c.get("lon")).doubleValue() - lon, 2);
                if (d < bestD) {
                    bestD = d;
                    best = c;
                    bestState = st;
                }
            }
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<reversegeocode><result lat=\"" + lat + "\" lon=\"" + lon + "\">"
                + s(best.get("name")) + ", " + s(bestState.get("name")) + ", Iran</result><addressparts><city>" + s(best.get("name"))
                + "</city><province>" + s(bestState.get("name")) + "</province><country>Iran</country></addressparts></reversegeocode>\n";
        return new Resp(200, "text/xml; charset=utf-8", xml);
    }

    // ---------------------------------------------------------------- wish list, alarms, devices

    private Map<String, Object> wishList(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in to see your wish list.");
        List<Object> items = new ArrayList<>();
        for (int id : wishes.getOrDefault((int) n(u.get("id")), Set.of())) items.add(thumbItem(product(id), r.site));
        return ok("items", items);
    }

    private Map<String, Object> wish(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return err(2, "Please sign in first.");
        Set<Integer> set = wishes.computeIfAbsent((int) n(u.get("id")), k -> new LinkedHashSet<>());
        if ("1".equals(r.p("clear"))) {
            set.clear();
            return ok("clear", true);
        }
        Map<String, Object> p = product(r.p("product_id"));
        if (p == null) return err(3, "Product not found.");
        int id = (int) n(p.get("id"));
        boolean wished = !set.remove(id);
        if (wished) set.add(id);
        return ok("wished", wished);
    }

    private Map<String, Object> alarm(Req r) {
        Map<String, Object> p = product(r.p("product_id"));
        if (p == null) return err(3, "Product not found.");
        if (n(p.get("status")) == 1) return err(3, "This product is available now.");
        if (r.p("alert_email").isEmpty() && r.p("alert_sms").isEmpty() && r.p("alert_reg_id").isEmpty())
            return err(3, "Give an email, a mobile number or allow notifications.");
        if (!r.p("alert_email").isEmpty() && !validEmail(r.p("alert_email"))) return err(3, "The email is not valid.");
        if (!r.p("alert_sms").isEmpty() && !validMobile(r.p("alert_sms"))) return err(3, "The mobile number is not valid.");
        int id = ++nextId;
        alarms.add(m("id", id, "product", p.get("id"), "email", r.p("alert_email"), "sms", r.p("alert_sms"), "reg_id", r.p("alert_reg_id"), "user", userId(r)));
        return ok("alert_id", String.valueOf(id));
    }

    private Map<String, Object> notification(Req r) {
        if (r.p("seen").isEmpty()) return err(3, "Which message?");
        seen.add(r.p("seen") + "/" + r.p("reg_id"));
        return ok("message_id", r.p("seen"));
    }

    private Map<String, Object> device(Req r) {
        if (r.p("reg_id").isEmpty()) return err(3, "No device id.");
        devices.put(r.p("reg_id"), m("reg_id", r.p("reg_id"), "model", r.p("device_model"), "version", r.p("version"), "user", userId(r)));
        return ok();
    }

    // ---------------------------------------------------------------- site pages

    /** A public site page: with page2api=1 its description for the app (GetPageInfo), else a plain HTML page. */
    synchronized Resp sitePage(Req r) {
        String[] parts = r.path.replaceAll("^/+|/+$", "").split("/");
        String kind = parts[0], id = parts.length > 1 ? parts[1] : "";
        Map<String, Object> items = null;
        if (kind.isEmpty()) {
            items = m("type", "home", "title", site.get("title"));
        } else if (kind.equals("page") && byId(pages, id) != null) {
            Map<String, Object> p = byId(pages, id);
            String module = s(p.get("module"));
            boolean page = module.equals("1998") || module.equals("1991");
            items = m("type", page ? "page" : "category", "module_code", module, "page_id", id, "post_id", "0", "title", p.get("title"));
        } else if (kind.equals("product") && product(id) != null) {
            Map<String, Object> p = product(id);
            items = m("type", "post", "module_code", "2102", "page_id", s(p.get("page")), "post_id", id, "title", p.get("title"));
        } else if (kind.equals("article") && byId(articles, id) != null) {
            Map<String, Object> a = byId(articles, id);
            items = m("type", "post", "module_code", "2101", "page_id", s(a.get("page")), "post_id", id, "title", a.get("title"));
        } else if (kind.equals("brand") && byId(brands, id) != null) {
            items = m("type", "task", "task", "brand", "brand_id", id, "title", brandName(id));
        } else if (kind.equals("search")) {
            items = m("type", "task", "task", "search", "q", r.p("q"), "title", r.p("q"));
            for (String k : new String[]{"sort", "order", "off", "special", "status"}) if (r.has(k)) items.put(k, r.p(k));
        }
        if ("1".equals(r.p("page2api")))
            return items == null ? json(err(404, "Page not found.")) : json(ok("items", items));
        String title = items == null ? "Page not found" : s(items.get("title"));
        return new Resp(items == null ? 404 : 200, "text/html; charset=utf-8",
                "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    // ---------------------------------------------------------------- helpers

    static Resp json(Object o) {
        return new Resp(200, "application/json; charset=utf-8", Json.write(o));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = m("error", null);
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> err(int code, String text) {
        return m("error", text, "error_code", code);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    static long n(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return parseLong(s(o), 0);
    }

    private static Set<String> ids(Object o) {
        Set<String> out = new HashSet<>();
        if (o instanceof List) for (Object x : (List<?>) o) out.add(s(x));
        return out;
    }

    static Map<String, Object> byId(List<Map<String, Object>> items, Object id) {
        String key = s(id);
        for (Map<String, Object> x : items) if (s(x.get("id")).equals(key)) return x;
        return null;
    }

    static int parseInt(String v, int fallback) {
        return (int) parseLong(v, fallback);
    }

    static long parseLong(String v, long fallback) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double parseDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Unix seconds; the JDK clock, also inside a Robolectric sandbox. */
    static long now() {
        return Instant.now().getEpochSecond();
    }

    private long ago(Object days) {
        return started - n(days) * 86400;
    }

    private static String stamp(String text) {
        return Integer.toHexString(text.hashCode());
    }

    private String token(String prefix, int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private String uid() {
        return token("U", 10);
    }
}
