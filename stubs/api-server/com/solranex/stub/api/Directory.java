package com.solranex.stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the directory's REST server (see ApiServer): the data of the directory,
 * loaded from seed.json, and the rules of its endpoints. Accounts, reviews, favorites, redeemed deals
 * and sent e-mails change while the server runs; nothing is written back to the seed.
 */
final class Directory {

    private static final List<String> MODULES = Arrays.asList("listing", "deal", "event", "classified", "article", "blog");
    private static final List<String> FAVORITABLE = Arrays.asList("listing", "classified", "event", "article");
    private static final int PAGE_SIZE = 10;
    /** How many items a page of a paged list holds. */
    int pageSize = PAGE_SIZE;
    private static final long DAY = 24L * 3600 * 1000;

    /** An HTTP error: the server answers with this status and the error body DirectoryApiErrors reads. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final String base;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> items = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> categories = new HashMap<>();
    private final Map<String, Map<String, String>> categoryParents = new HashMap<>();
    private final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    private final Map<Long, Long> locationParents = new HashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final List<JsonObject> favorites = new ArrayList<>();
    private final List<JsonObject> redeems = new ArrayList<>();
    /** E-mails the directory has accepted for delivery (contact messages and password resets). */
    final List<JsonObject> outbox = new ArrayList<>();
    private final SimpleDateFormat stamp = utc("yyyy-MM-dd'T'HH:mm:ssZ");
    private final SimpleDateFormat day = utc("yyyy-MM-dd");
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100;

    Directory(InputStream seedJson, String base) {
        this.base = base;
        seed = prepare(new Gson().fromJson(new InputStreamReader(seedJson, StandardCharsets.UTF_8), JsonObject.class), today())
                .getAsJsonObject();
        JsonObject modules = seed.getAsJsonObject("modules");
        for (String m : MODULES) {
            items.put(m, objects(modules.getAsJsonArray(m)));
            categories.put(m, new LinkedHashMap<String, JsonObject>());
            categoryParents.put(m, new HashMap<String, String>());
            indexCategories(m, seed.getAsJsonObject("categories").getAsJsonArray(m), null);
        }
        indexLocations(seed.getAsJsonArray("locations"), null);
        for (JsonObject account : objects(seed.getAsJsonArray("accounts"))) {
            account.addProperty("password_hash", hash(str(account.remove("password"))));
            accounts.add(account);
        }
        reviews.addAll(objects(seed.getAsJsonArray("reviews")));
        favorites.addAll(objects(seed.getAsJsonArray("favorites")));
    }

    // ---- simple documents

    JsonObject config() {
        return seed.getAsJsonObject("config").deepCopy();
    }

    JsonObject terms() {
        return wrap(seed.get("terms").deepCopy());
    }

    JsonObject privacy() {
        return wrap(seed.get("privacy").deepCopy());
    }

    JsonObject page(long id) {
        JsonElement page = seed.getAsJsonObject("pages").get(Long.toString(id));
        if (page == null) throw new Failure(404, "No page " + id);
        return wrap(page.deepCopy());
    }

    // ---- module lists and details

    JsonObject home(long account) {
        JsonObject home = new JsonObject();
        home.add("sliders", sliders(MODULES));
        for (String m : Arrays.asList("listing", "deal", "event", "classified", "article")) {
            JsonArray list = new JsonArray();
            for (JsonObject it : m.equals("event") ? upcomingEvents() : items.get(m)) {
                if (bool(it, "featured")) list.add(render(m, it, account, false));
            }
            home.add(m + "s", list);
        }
        return wrap(home);
    }

    JsonObject listingSlider() {
        return wrap(sliders(Collections.singletonList("listing")));
    }

    JsonObject list(String module, int page, long account) {
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject it : items(module)) hits.add(new Object[]{module, it});
        return paged(hits, page, account);
    }

    JsonObject detail(String module, long id, long account) {
        return wrap(render(module, find(module, id), account, false));
    }

    JsonObject upcoming(long account) {
        JsonArray list = new JsonArray();
        for (JsonObject it : upcomingEvents()) list.add(render("event", it, account, false));
        return wrap(list);
    }

    JsonObject recentArticles(long account) {
        List<JsonObject> articles = new ArrayList<>(items.get("article"));
        Collections.sort(articles, Collections.reverseOrder(byDate("publication_date")));
        JsonArray list = new JsonArray();
        for (JsonObject it : articles.subList(0, Math.min(PAGE_SIZE, articles.size()))) {
            list.add(render("article", it, account, false));
        }
        return wrap(list);
    }

    JsonObject categories(String module) {
        items(module);
        JsonArray list = new JsonArray();
        for (JsonElement c : seed.getAsJsonObject("categories").getAsJsonArray(module)) {
            list.add(category(c.getAsJsonObject(), true));
        }
        return wrap(list);
    }

    JsonObject featuredCategories(String module) {
        items(module);
        JsonArray list = new JsonArray();
        for (JsonObject c : categories.get(module).values()) {
            if (bool(c, "featured")) list.add(category(c, true));
        }
        JsonObject result = wrap(list);
        result.addProperty("more_categories", categories.get(module).size() > list.size());
        return result;
    }

    // ---- search and suggestions

    JsonObject search(Map<String, String> p, long account) {
        Set<String> wanted = csv(p.get("module"), ",");
        List<Object[]> all = new ArrayList<>();
        for (String m : MODULES) {
            for (JsonObject it : m.equals("event") ? sorted(items.get(m), byDate("start_date")) : items.get(m)) {
                if (matches(m, it, p)) all.add(new Object[]{m, it});
            }
        }
        List<Object[]> hits = new ArrayList<>();
        for (Object[] hit : all) {
            if (wanted.isEmpty() || wanted.contains(hit[0])) hits.add(hit);
        }
        sort(hits, p);
        JsonObject result = paged(hits, (int) number(p.get("page"), 1), account);
        result.add("filtering", filtering(all, hits, wanted, p));
        JsonArray sorts = new JsonArray();
        String[][] orders = {{"alphabetical", "name", "title"}, {"rating", "rating", "rating"},
                {"date", "newest", "date"}, {"distance", "distance", "distance"}};
        for (String[] o : orders) sorts.add(value(o[0], o[1], o[2], o[2].equals(p.get("order"))));
        result.add("sorting", param("order", null, sorts));
        return result;
    }

    JsonObject suggest(String q, boolean withCategories) {
        JsonArray list = new JsonArray();
        String w = lower(q);
        for (String m : MODULES) {
            for (JsonObject it : items.get(m)) {
                if (!w.isEmpty() && lower(str(it, "title")).contains(w)) {
                    list.add(obj("id", num(it, "id"), "title", str(it, "title"), "type", m));
                }
            }
            for (JsonObject c : withCategories ? categories.get(m).values() : Collections.<JsonObject>emptyList()) {
                if (!w.isEmpty() && lower(str(c, "title")).contains(w)) {
                    list.add(obj("id", num(c, "id"), "title", str(c, "title"), "friendly_url", str(c, "friendly_url"),
                            "type", m + "Category"));
                }
            }
        }
        return wrap(list);
    }

    JsonObject suggestLocation(String q) {
        JsonArray list = new JsonArray();
        String w = lower(q);
        for (long id : locations.keySet()) {
            String label = locationLabel(id);
            if (!w.isEmpty() && lower(label).contains(w)) list.add(obj("id", 0, "title", label, "friendly_url", Long.toString(id)));
        }
        return wrap(list);
    }

    // ---- reviews

    JsonObject reviews(String module, long id, int page) {
        reviewable(module);
        find(module, id);
        List<JsonObject> list = approvedReviews(module, id);
        Collections.sort(list, Collections.reverseOrder(byDate("added")));
        JsonArray data = new JsonArray();
        int from = (Math.max(page, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(list.size(), from + pageSize); i++) data.add(review(list.get(i), false));
        return withPaging(wrap(data), page, list.size());
    }

    JsonObject createReview(Map<String, String> f) {
        String module = f.get("module");
        reviewable(module);
        long itemId = number(f.get("module_id"), 0);
        find(module, itemId);
        long accountId = number(f.get("account_id"), 0);
        JsonObject account = accountId != 0 ? account(accountId) : null;
        JsonObject conf = seed.getAsJsonObject("config").getAsJsonObject("content").getAsJsonObject("reviews");
        if (account == null && strings(conf.getAsJsonArray("forceLogin")).contains(module)) {
            throw new Failure(401, "Please log in to review this " + module + ".");
        }
        String name = account != null ? fullName(account) : f.get("name");
        String email = account != null ? str(account, "email") : f.get("email");
        float rating = (float) decimal(f.get("rating"));
        if (blank(name)) throw new Failure(400, "Please enter your name.");
        if (!isEmail(email)) throw new Failure(400, "Please enter a valid e-mail address.");
        if (bool(conf, "required_fields") && (blank(f.get("title")) || blank(f.get("text")))) {
            throw new Failure(400, "Please enter a title and a review.");
        }
        if (rating < 1 || rating > 5) throw new Failure(400, "The rating must be between 1 and 5.");
        JsonObject r = obj("id", nextId++, "module", module, "module_id", itemId, "account_id", accountId, "name", name,
                "email", email, "location", f.get("location"), "title", f.get("title"), "text", f.get("text"),
                "rating", rating, "added", stamp.format(new Date()), "approved", true);
        reviews.add(r);
        JsonObject result = wrap(review(r, false));
        result.addProperty("message", "Thank you! Your review is published.");
        return result;
    }

    JsonObject myReviews(long accountId) {
        account(accountId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reviews) if (num(r, "account_id") == accountId) list.add(r);
        Collections.sort(list, Collections.reverseOrder(byDate("added")));
        JsonArray data = new JsonArray();
        for (JsonObject r : list) data.add(review(r, true));
        return wrap(data);
    }

    // ---- favorites

    JsonObject favorites(long accountId) {
        account(accountId);
        JsonArray data = new JsonArray();
        for (JsonObject f : favorites) {
            if (num(f, "account_id") == accountId) {
                data.add(render(str(f, "module"), find(str(f, "module"), num(f, "item_id")), accountId, false));
            }
        }
        return wrap(data);
    }

    JsonObject addFavorite(long accountId, String module, long itemId) {
        account(accountId);
        if (!FAVORITABLE.contains(module)) throw new Failure(400, "A " + module + " can't be a favorite.");
        find(module, itemId);
        long id = favoriteId(accountId, module, itemId);
        if (id == 0) {
            id = nextId++;
            favorites.add(obj("id", id, "account_id", accountId, "module", module, "item_id", itemId));
        }
        return wrap(obj("id", id));
    }

    /** Removes the account's reviews or favorites whose ids are listed ("3,7"). */
    JsonObject delete(String what, long accountId, String ids) {
        account(accountId);
        Set<String> gone = csv(ids, ",");
        List<JsonObject> list = what.equals("reviews") ? reviews : favorites;
        if (!list.removeIf(o -> num(o, "account_id") == accountId && gone.contains(str(o, "id")))) {
            throw new Failure(404, "None of these " + what + " is yours.");
        }
        return new JsonObject();
    }

    // ---- deals

    JsonObject redeem(long accountId, long dealId) {
        JsonObject account = accountId != 0 ? account(accountId) : null;
        if (account == null) throw new Failure(401, "Please log in to redeem this deal.");
        JsonObject deal = find("deal", dealId);
        if (redeemOf(accountId, dealId) != null) throw new Failure(409, "You have already redeemed this deal.");
        if (date(deal, "end_date").before(new Date())) throw new Failure(410, "This deal has expired.");
        if (num(deal, "amount") <= 0) throw new Failure(409, "This deal is sold out.");
        deal.addProperty("amount", num(deal, "amount") - 1);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        JsonObject r = obj("id", nextId++, "account_id", accountId, "deal_id", dealId, "code", code.toString(),
                "redeem_date", stamp.format(new Date()), "used", 0);
        redeems.add(r);
        return wrap(myDeal(r));
    }

    JsonObject myDeals(long accountId) {
        account(accountId);
        JsonArray data = new JsonArray();
        for (JsonObject r : redeems) if (num(r, "account_id") == accountId) data.add(myDeal(r));
        return wrap(data);
    }

    // ---- accounts and e-mail

    JsonObject createAccount(String first, String last, String email, String password) {
        if (blank(first) || blank(last)) throw new Failure(400, "Please enter your first and last name.");
        if (!isEmail(email)) throw new Failure(400, "Please enter a valid e-mail address.");
        if (password == null || password.length() < 5) throw new Failure(400, "The password needs 5 characters or more.");
        if (accountByEmail(email) != null) throw new Failure(409, "This e-mail address is already in use.");
        JsonObject account = obj("id", nextId++, "firstname", first.trim(), "lastname", last.trim(), "email", email.trim(),
                "password_hash", hash(password));
        accounts.add(account);
        return wrap(profile(account));
    }

    JsonObject login(String email, String password) {
        JsonObject account = accountByEmail(email);
        if (account == null || password == null || !hash(password).equals(str(account, "password_hash"))) {
            throw new Failure(401, "Wrong e-mail address or password.");
        }
        return wrap(profile(account));
    }

    JsonObject forgotPassword(String email) {
        JsonObject account = accountByEmail(email);
        if (account == null) throw new Failure(404, "No account uses this e-mail address.");
        String password = Long.toString(Math.abs(random.nextLong()), 36);
        account.addProperty("password_hash", hash(password));
        outbox.add(obj("to", str(account, "email"), "subject", "Your new password",
                "text", "Your new password is " + password + ". Please change it after you log in."));
        return wrap(obj("message", "We sent a new password to your e-mail address."));
    }

    JsonObject sendEmail(Map<String, String> f) {
        String module = f.get("module");
        JsonObject item = find(module, number(f.get("item_id"), 0));
        if (blank(f.get("name"))) throw new Failure(400, "Please enter your name.");
        if (!isEmail(f.get("email"))) throw new Failure(400, "Please enter a valid e-mail address.");
        if (blank(f.get("text"))) throw new Failure(400, "Please enter a message.");
        outbox.add(obj("to", str(item, "email"), "subject", f.get("subject"), "text", f.get("text"),
                "from", f.get("name") + " <" + f.get("email") + ">", "module", module, "item_id", num(item, "id")));
        return wrap(obj("id", outbox.size()));
    }

    /** A plain page of an item, the target of its detail_url. */
    String webPage(String module, long id) {
        JsonObject it = find(module, id);
        String text = first(it, "description", "summary", "abstract_text", "content");
        return "<html><head><title>" + str(it, "title") + "</title></head><body><h1>" + str(it, "title")
                + "</h1><img src=\"" + str(it, "image_url") + "\"><div>" + (text != null ? text : "") + "</div></body></html>";
    }

    // ---- rendering

    private JsonObject render(String module, JsonObject it, long account, boolean nested) {
        long id = num(it, "id");
        JsonObject o = it.deepCopy();
        o.remove("location_id");
        o.remove("listing_id");
        o.remove("featured");
        o.addProperty("type", module);
        JsonArray cats = new JsonArray();
        for (String c : strings(it.getAsJsonArray("categories"))) cats.add(category(categories.get(module).get(c), false));
        o.add("categories", cats);
        o.addProperty("detail_url", base + "/web/" + module + "/" + id);
        long favoriteId = favoriteId(account, module, id);
        if (favoriteId != 0) o.addProperty("favorite_id", favoriteId);
        if (module.equals("listing") || module.equals("article")) {
            o.addProperty("reviews", approvedReviews(module, id).size());
            Float rating = rating(module, it);
            if (rating != null || module.equals("article")) o.addProperty("rating", rating != null ? rating : 0f);
        }
        if (module.equals("event") && !o.has("location") && it.has("location_id")) {
            o.addProperty("location", locationLabel(num(it, "location_id")));
        }
        if (module.equals("deal")) {
            if (!o.has("name")) o.addProperty("name", str(it, "title"));
            JsonObject redeem = redeemOf(account, id);
            if (redeem != null) o.add("redeem", obj("code", str(redeem, "code")));
        }
        if (!nested) {
            if (module.equals("listing")) {
                o.add("classifieds", offered("classified", id, account));
                o.add("deals", offered("deal", id, account));
            } else if (it.has("listing_id")) {
                o.add("listing", render("listing", find("listing", num(it, "listing_id")), account, true));
            }
        }
        return o;
    }

    private JsonArray offered(String module, long listingId, long account) {
        JsonArray list = new JsonArray();
        for (JsonObject it : items.get(module)) {
            if (num(it, "listing_id") == listingId) list.add(render(module, it, account, true));
        }
        return list;
    }

    private JsonObject category(JsonObject c, boolean withChildren) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "friendly_url", "image_url"}) o.add(k, c.get(k));
        if (withChildren && c.has("children")) {
            JsonArray children = new JsonArray();
            for (JsonElement child : c.getAsJsonArray("children")) children.add(category(child.getAsJsonObject(), true));
            o.add("children", children);
        }
        return o;
    }

    private JsonObject review(JsonObject r, boolean withModule) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "text", "rating", "added", "response", "approved", "location"}) {
            if (r.has(k)) o.add(k, r.get(k));
        }
        JsonObject reviewer = new JsonObject();
        long accountId = num(r, "account_id");
        JsonObject account = accountId != 0 ? accountOrNull(accountId) : null;
        reviewer.addProperty("name", account != null ? fullName(account) : str(r, "name"));
        if (account != null && account.has("image")) reviewer.add("image", account.get("image"));
        o.add("reviewer", reviewer);
        if (withModule) {
            String module = str(r, "module");
            o.add("module", render(module, find(module, num(r, "module_id")), accountId, true));
        }
        return o;
    }

    private JsonObject myDeal(JsonObject r) {
        JsonObject deal = find("deal", num(r, "deal_id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "account_id", "code", "redeem_date", "used"}) o.add(k, r.get(k));
        o.addProperty("available", num(r, "used") == 0 && date(deal, "end_date").after(new Date()));
        o.add("deal", render("deal", deal, num(r, "account_id"), false));
        return o;
    }

    private JsonArray sliders(List<String> modules) {
        JsonArray list = new JsonArray();
        for (String m : modules) {
            for (JsonObject it : items.get(m)) {
                if (bool(it, "featured") && it.has("image_url")) {
                    list.add(obj("title", it.get("title"), "image_url", it.get("image_url"), "link", m + "_" + num(it, "id")));
                }
            }
        }
        return list;
    }

    private JsonObject paged(List<Object[]> hits, int page, long account) {
        JsonArray data = new JsonArray();
        int from = (Math.max(page, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(hits.size(), from + pageSize); i++) {
            data.add(render((String) hits.get(i)[0], (JsonObject) hits.get(i)[1], account, false));
        }
        return withPaging(wrap(data), page, hits.size());
    }

    private JsonObject withPaging(JsonObject result, int page, int total) {
        result.add("paging", obj("page", Math.max(page, 1), "pages", Math.max(1, (total + pageSize - 1) / pageSize)));
        return result;
    }

    // ---- search internals

    private boolean matches(String m, JsonObject it, Map<String, String> p) {
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"title", "description", "summary", "abstract_text", "author"}) text.append(' ').append(lower(str(it, k)));
        for (String c : strings(it.getAsJsonArray("categories"))) text.append(' ').append(lower(str(categories.get(m).get(c), "title")));
        for (String w : lower(p.get("q")).split("\\s+")) {
            if (text.indexOf(w) < 0) return false;
        }
        long location = locationOf(m, it);
        String where = lower(p.get("where"));
        if (!where.isEmpty() && !lower(str(it, "address")).contains(where)
                && !(location != 0 && lower(locationLabel(location)).contains(where))) {
            return false;
        }
        Set<String> cats = csv(p.get("category"), ",");
        if (!cats.isEmpty() && Collections.disjoint(descendants(categoryParents.get(m), cats),
                strings(it.getAsJsonArray("categories")))) {
            return false;
        }
        Set<String> locs = csv(p.get("location"), ",");
        if (!locs.isEmpty() && !locationWithin(location, locs)) return false;
        Set<String> range = csv(p.get("date"), ",");
        if (range.size() > 0) {
            Date[] span = span(m, it);
            Date from = parseDay(p.get("date").split(",")[0]);
            Date to = new Date(parseDay(p.get("date").split(",")[range.size() > 1 ? 1 : 0]).getTime() + DAY);
            if (span == null || !span[0].before(to) || span[1].before(from)) return false;
        }
        Set<String> ratings = csv(p.get("rating"), "-");
        if (!ratings.isEmpty()) {
            Float rating = rating(m, it);
            if (rating == null || !ratings.contains(Integer.toString((int) Math.floor(rating)))) return false;
        }
        if (p.get("topLeft") != null && p.get("bottomRight") != null) {
            double[] tl = point(p.get("topLeft"));
            double[] br = point(p.get("bottomRight"));
            double[] g = geo(m, it);
            return g != null && g[0] <= tl[0] && g[0] >= br[0] && g[1] >= tl[1] && g[1] <= br[1];
        }
        return true;
    }

    private void sort(List<Object[]> hits, Map<String, String> p) {
        String order = p.get("order");
        double[] here = p.get("lat") != null && p.get("lng") != null
                ? new double[]{decimal(p.get("lat")), decimal(p.get("lng"))} : null;
        if ("title".equals(order)) {
            hits.sort(Comparator.comparing(hit -> lower(str((JsonObject) hit[1], "title"))));
        } else if ("rating".equals(order)) {
            hits.sort(Comparator.comparingDouble(hit -> {
                Float rating = rating((String) hit[0], (JsonObject) hit[1]);
                return rating != null ? -rating : 1;
            }));
        } else if ("date".equals(order)) {
            hits.sort(Comparator.comparingDouble(hit -> {
                Date[] span = span((String) hit[0], (JsonObject) hit[1]);
                return span != null ? -span[0].getTime() : Double.MAX_VALUE;
            }));
        } else if ("distance".equals(order) && here != null) {
            hits.sort(Comparator.comparingDouble(hit -> {
                double[] g = geo((String) hit[0], (JsonObject) hit[1]);
                return g != null ? distance(here, g) : Double.MAX_VALUE;
            }));
        }
    }

    private JsonObject filtering(List<Object[]> all, List<Object[]> hits, Set<String> wanted, Map<String, String> p) {
        JsonObject filtering = new JsonObject();
        JsonArray modules = new JsonArray();
        Set<String> found = new HashSet<>();
        for (Object[] hit : all) found.add((String) hit[0]);
        for (String m : MODULES) {
            if (found.contains(m) || wanted.contains(m)) {
                modules.add(value(m, m.equals("blog") ? "blog" : m + "s", m, wanted.contains(m)));
            }
        }
        filtering.add("module", param("module", true, modules));
        Set<String> cats = csv(p.get("category"), ",");
        JsonArray catValues = new JsonArray();
        for (String m : MODULES) {
            for (JsonElement c : seed.getAsJsonObject("categories").getAsJsonArray(m)) {
                JsonObject v = treeValue(c.getAsJsonObject(), "friendly_url", cats, m::equals, hits, (hit, url) -> !Collections.disjoint(
                        descendants(categoryParents.get(m), Collections.singleton(url)), strings(((JsonObject) hit[1]).getAsJsonArray("categories"))));
                if (v != null) catValues.add(v);
            }
        }
        filtering.add("categories", param("category", null, catValues));
        Set<String> locs = csv(p.get("location"), ",");
        JsonArray locValues = new JsonArray();
        for (JsonElement l : seed.getAsJsonArray("locations")) {
            JsonObject v = treeValue(l.getAsJsonObject(), "id", locs, m -> true, hits,
                    (hit, id) -> locationWithin(locationOf((String) hit[0], (JsonObject) hit[1]), Collections.singleton(id)));
            if (v != null) locValues.add(v);
        }
        filtering.add("locations", param("location", null, locValues));
        if (found.contains("listing") || found.contains("article")) {
            Set<String> ratings = csv(p.get("rating"), "-");
            JsonArray values = new JsonArray();
            for (int r = 5; r >= 1; r--) values.add(value(null, Integer.toString(r), Integer.toString(r), ratings.contains(Integer.toString(r))));
            filtering.add("rating", param("rating", true, values));
        }
        if (found.contains("event") || found.contains("deal") || found.contains("article") || found.contains("blog")) {
            String date = p.get("date") != null ? p.get("date") : "";
            String today = day.format(new Date());
            String[][] options = {{"Any time", ""}, {"Today", today + "," + today},
                    {"Next 7 days", today + "," + day.format(new Date(System.currentTimeMillis() + 6 * DAY))},
                    {"Next 30 days", today + "," + day.format(new Date(System.currentTimeMillis() + 29 * DAY))}};
            JsonArray values = new JsonArray();
            boolean known = false;
            for (String[] o : options) {
                known |= o[1].equals(date);
                values.add(value(null, o[0], o[1], o[1].equals(date)));
            }
            values.add(value(null, "Custom", known ? null : date, !known));
            filtering.add("date", param("date", null, values));
        }
        return filtering;
    }

    /** A filter value for a category or location node, with the number of hits under it; null when none is. */
    private JsonObject treeValue(JsonObject node, String key, Set<String> selected, Predicate<String> under,
            List<Object[]> hits, BiPredicate<Object[], String> within) {
        String id = str(node, key);
        int count = 0;
        for (Object[] hit : hits) if (under.test((String) hit[0]) && within.test(hit, id)) count++;
        JsonArray children = new JsonArray();
        for (JsonElement child : node.has("children") ? node.getAsJsonArray("children") : new JsonArray()) {
            JsonObject v = treeValue(child.getAsJsonObject(), key, selected, under, hits, within);
            if (v != null) children.add(v);
        }
        if (count == 0 && !selected.contains(id)) return null;
        JsonObject v = value(null, str(node, "title"), id, selected.contains(id));
        v.addProperty("result_count", count);
        v.add("children", children);
        return v;
    }

    private static JsonObject value(String type, String label, String value, boolean selected) {
        return obj("type", type, "label", label, "value", value, "selected", selected);
    }

    private static JsonObject param(String name, Boolean multiple, JsonArray values) {
        return obj("param", name, "multiple", multiple, "values", values);
    }

    // ---- lookups

    private List<JsonObject> items(String module) {
        List<JsonObject> list = module != null ? items.get(module) : null;
        if (list == null) throw new Failure(400, "Unknown module " + module + ".");
        return list;
    }

    private JsonObject find(String module, long id) {
        for (JsonObject it : items(module)) if (num(it, "id") == id) return it;
        throw new Failure(404, "No " + module + " " + id + ".");
    }

    private void reviewable(String module) {
        JsonObject conf = seed.getAsJsonObject("config").getAsJsonObject("content").getAsJsonObject("reviews");
        if (!strings(conf.getAsJsonArray("modules")).contains(module)) {
            throw new Failure(400, "Reviews are not open for " + module + ".");
        }
    }

    private JsonObject accountOrNull(long id) {
        for (JsonObject a : accounts) if (num(a, "id") == id) return a;
        return null;
    }

    private JsonObject account(long id) {
        JsonObject account = accountOrNull(id);
        if (account == null) throw new Failure(404, "No account " + id + ".");
        return account;
    }

    private JsonObject accountByEmail(String email) {
        for (JsonObject a : accounts) if (email != null && str(a, "email").equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private static JsonObject profile(JsonObject account) {
        JsonObject o = account.deepCopy();
        o.remove("password_hash");
        return o;
    }

    private long favoriteId(long account, String module, long itemId) {
        for (JsonObject f : favorites) {
            if (account != 0 && num(f, "account_id") == account && module.equals(str(f, "module")) && num(f, "item_id") == itemId) {
                return num(f, "id");
            }
        }
        return 0;
    }

    private JsonObject redeemOf(long account, long dealId) {
        for (JsonObject r : redeems) {
            if (account != 0 && num(r, "account_id") == account && num(r, "deal_id") == dealId) return r;
        }
        return null;
    }

    private List<JsonObject> approvedReviews(String module, long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reviews) {
            if (module.equals(str(r, "module")) && num(r, "module_id") == id && bool(r, "approved")) list.add(r);
        }
        return list;
    }

    private Float rating(String module, JsonObject it) {
        List<JsonObject> list = approvedReviews(module, num(it, "id"));
        if (list.isEmpty()) return null;
        float sum = 0;
        for (JsonObject r : list) sum += r.get("rating").getAsFloat();
        return Math.round(sum / list.size() * 10) / 10f;
    }

    private List<JsonObject> upcomingEvents() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : sorted(items.get("event"), byDate("start_date"))) {
            if (!span("event", e)[1].before(new Date())) list.add(e);
        }
        return list;
    }

    private Date[] span(String m, JsonObject it) {
        String key = m.equals("event") ? "start_date" : m.equals("article") ? "publication_date"
                : m.equals("blog") ? "publish_date" : m.equals("deal") ? "end_date" : null;
        if (key == null || !it.has(key)) return null;
        Date start = m.equals("deal") ? new Date(0) : date(it, key);
        Date end = m.equals("event") && it.has("end_date") ? date(it, "end_date") : date(it, key);
        return new Date[]{start, end};
    }

    private double[] geo(String m, JsonObject it) {
        JsonObject g = it.has("geo") ? it.getAsJsonObject("geo")
                : it.has("listing_id") ? find("listing", num(it, "listing_id")).getAsJsonObject("geo") : null;
        return g != null ? new double[]{g.get("lat").getAsDouble(), g.get("lng").getAsDouble()} : null;
    }

    private long locationOf(String m, JsonObject it) {
        return it.has("location_id") ? num(it, "location_id")
                : it.has("listing_id") ? num(find("listing", num(it, "listing_id")), "location_id") : 0;
    }

    private boolean locationWithin(long location, Set<String> ids) {
        for (long l = location; l != 0; l = locationParents.containsKey(l) ? locationParents.get(l) : 0) {
            if (ids.contains(Long.toString(l))) return true;
        }
        return false;
    }

    private String locationLabel(long id) {
        StringBuilder label = new StringBuilder();
        for (long l = id; l != 0 && locations.containsKey(l); l = locationParents.containsKey(l) ? locationParents.get(l) : 0) {
            label.append(label.length() > 0 ? ", " : "").append(str(locations.get(l), "title"));
        }
        return label.toString();
    }

    private static Set<String> descendants(Map<String, String> parents, Set<String> roots) {
        Set<String> out = new HashSet<>();
        for (String c : parents.keySet()) {
            for (String p = c; p != null; p = parents.get(p)) {
                if (roots.contains(p)) out.add(c);
            }
        }
        return out;
    }

    private void indexCategories(String module, JsonArray list, String parent) {
        for (JsonObject c : objects(list)) {
            String url = str(c, "friendly_url");
            categories.get(module).put(url, c);
            categoryParents.get(module).put(url, parent);
            if (c.has("children")) indexCategories(module, c.getAsJsonArray("children"), url);
        }
    }

    private void indexLocations(JsonArray list, Long parent) {
        for (JsonObject l : objects(list)) {
            locations.put(num(l, "id"), l);
            if (parent != null) locationParents.put(num(l, "id"), parent);
            if (l.has("children")) indexLocations(l.getAsJsonArray("children"), num(l, "id"));
        }
    }

    // ---- small helpers

    /** Makes the seed's "/static/..." paths absolute and turns "@<days>[T<HH:mm>]" into dates from today. */
    private JsonElement prepare(JsonElement e, long today) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(prepare(entry.getValue(), today));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, prepare(a.get(i), today));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/static/")) return new JsonPrimitive(base + s);
            if (s.matches("@-?\\d+(T\\d\\d:\\d\\d)?")) {
                String[] parts = s.substring(1).split("T");
                long time = today + Long.parseLong(parts[0]) * DAY;
                if (parts.length > 1) {
                    time += (Long.parseLong(parts[1].substring(0, 2)) * 60 + Long.parseLong(parts[1].substring(3))) * 60000;
                }
                return new JsonPrimitive(stamp.format(new Date(time)));
            }
        }
        return e;
    }

    private static long today() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private Comparator<JsonObject> byDate(String key) {
        return Comparator.comparing(o -> date(o, key));
    }

    private static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> c) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.sort(copy, c);
        return copy;
    }

    private Date date(JsonObject o, String key) {
        try {
            return stamp.parse(str(o, key));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private Date parseDay(String s) {
        try {
            return day.parse(s.trim());
        } catch (ParseException e) {
            throw new Failure(400, "Dates are written yyyy-MM-dd.");
        }
    }

    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static double[] point(String s) {
        String[] parts = s.split(",");
        return new double[]{decimal(parts[0]), decimal(parts[1])};
    }

    /** An object of the given keys and values (strings, numbers, booleans, JSON or null). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v == null || v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String fullName(JsonObject account) {
        return str(account, "firstname") + " " + str(account, "lastname");
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    private static Set<String> csv(String s, String separator) {
        Set<String> set = new HashSet<>();
        if (s != null) for (String part : s.split(separator)) if (!part.trim().isEmpty()) set.add(part.trim());
        return set;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String str(JsonObject o, String key) {
        return str(o.get(key));
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static long number(String s, long fallback) {
        try {
            return s != null ? Long.parseLong(s.trim()) : fallback;
        } catch (NumberFormatException e) {
            throw new Failure(400, "Not a number: " + s);
        }
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            throw new Failure(400, "Not a number: " + s);
        }
    }

    private static String lower(String s) {
        return s != null ? s.trim().toLowerCase(Locale.ROOT) : "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isEmail(String s) {
        return s != null && s.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
