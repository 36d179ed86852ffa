/*
 * Loads the catalog once in the constructor, then serves users, tokens, SMS codes, comments,
 * reports, sign-ins, daily tasks and VIP orders from in-memory maps whose ids count up from fixed
 * starts, so everything a user changes is lost when the server stops. During that load each book's
 * chapters are numbered as the book id times 100 plus their position (book 7's second chapter
 * becomes 702), and the non-whitespace characters of their text are summed into the book's words.
 * The maps are not synchronized, and ObjectStore takes this object's monitor before it touches
 * shared state.
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The stand-in backend's data: the stored catalog (data/catalog.json, read once) and everything
 * the users change, kept in memory for the life of the server. Callers hold the store's lock.
 */
final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A failed call: answered as {"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    // ---- the stored catalog, as Gson reads it from catalog.json ----
    static final class Catalog {
        List<Channel> channels; List<Category> categories; List<Custom> customCategories; List<Book> books;
        List<Comment> comments; List<Banner> banners; List<Message> messages; List<DailyTask> dailyTasks;
        List<SignDay> signinDays; List<Exchange> goldExchange; List<Price> vipPrices; Config config;
    }
    static final class Channel { int id; String name; }
    static final class Category { int id; String name; int channelId; }
    static final class Custom { int id; String name; List<Integer> cids; }
    static final class Book {
        int id, cid, isVip, status, heat; boolean adolescent; String name, author, description, updateTime;
        List<Chapter> chapters; transient int channelId, words;
    }
    static final class Chapter { String title; boolean vip; List<String> text; transient int id, order, bookId; transient String content; }
    static final class Banner { int id, type; String title, tarUrl; }
    static final class Message { int id; String title, msg, createTime; }
    static final class DailyTask { int id, taskType, norm, gold; String title; }
    static final class SignDay { int id, numberDays, awardGold; }
    static final class Exchange { int id, goldNumber, type, norm; }
    static final class Price { int ordinaryId, firstId, monthNumber; double firstMoney, ordinaryMoney; }
    static final class Config { String packageName, customerService; boolean advertState; com.google.gson.JsonElement appVersion; }

    // ---- what users change ----
    static final class Comment {
        int id, userId, bookId, starNumber; String userNick, avatar = "", content, createTime;
    }
    static final class User {
        int id, gold, source, signinTotal, streak; String nick, phone = "", avatar = "", wxOpenId, clientIp = "";
        LocalDateTime vipUntil, lastSignin, lookMsgTime;
        final Set<Integer> shelf = new LinkedHashSet<>();
        final List<String> feedback = new ArrayList<>();
        LocalDate taskDay; final Set<Integer> tasksDone = new LinkedHashSet<>();
    }
    static final class Report { int userId, bookId, commentId; String typeTitle, content, createTime; }
    static final class Order { int id, userId, priceId, months, status = 1; double money; String payType, tradeNo; }
    private static final class Code { String code; long expires; }

    final Catalog cat;
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    Clock clock = Clock.system(ZONE);
    final Path dataDir;
    private int nextUser = 1001, nextComment = 1, nextOrder = 5001;

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Reader r = Files.newBufferedReader(dataDir.resolve("catalog.json"), StandardCharsets.UTF_8)) {
            cat = new Gson().fromJson(r, Catalog.class);
        }
        for (Book b : cat.books) {
            b.channelId = category(b.cid).channelId;
            for (int i = 0; i < b.chapters.size(); i++) {
                Chapter c = b.chapters.get(i);
                c.id = b.id * 100 + i + 1;
                c.order = i + 1;
                c.bookId = b.id;
                c.content = String.join("\n", c.text);
                b.words += c.content.replaceAll("\\s", "").length();
                chapters.put(c.id, c);
            }
            books.put(b.id, b);
        }
        for (Comment c : cat.comments) { c.id = nextComment++; comments.add(c); }
    }

    LocalDateTime now() { return LocalDateTime.now(clock); }
    LocalDate today() { return LocalDate.now(clock); }
    static String fmt(LocalDateTime t) { return t == null ? "" : FMT.format(t); }

    Category category(int id) {
        for (Category c : cat.categories) if (c.id == id) return c;
        throw new Fail(404, "分类不存在");
    }

    Book book(int id) {
        Book b = books.get(id);
        if (b == null) throw new Fail(404, "书籍不存在");
        return b;
    }

    // ---- books: computed figures, JSON shape (BookNetBean), lists ----
    List<Comment> commentsOf(int bookId) {
        List<Comment> list = comments.stream().filter(c -> c.bookId == bookId).collect(Collectors.toList());
        Collections.reverse(list); // newest first
        return list;
    }

    float rating(Book b) {
        List<Comment> list = commentsOf(b.id);
        if (list.isEmpty()) return 0f;
        double avg = list.stream().mapToInt(c -> c.starNumber).average().orElse(0);
        return Math.round(avg * 10) / 10f;
    }

    int heat(Book b) {
        long shelved = users.values().stream().filter(u -> u.shelf.contains(b.id)).count();
        return b.heat + 10 * (int) shelved + 5 * commentsOf(b.id).size();
    }

    Map<String, Object> bookJson(Book b, String base) {
        float rating = rating(b);
        return BackendServer.obj("id", b.id, "bookId", b.id, "bookName", b.name, "author", b.author,
                "description", b.description, "words", b.words, "totalChapters", b.chapters.size(),
                "cover", base + "static/img/book-" + b.id + ".png", "cid", b.cid, "channelId", b.channelId,
                "isVip", b.isVip, "updateTime", b.updateTime, "status", b.status,
                "rate", String.format(Locale.ROOT, "%.1f", rating), "averageRating", rating);
    }

    List<Map<String, Object>> page(List<Book> list, int current, int size, String base) {
        int from = Math.max(0, (Math.max(current, 1) - 1) * Math.max(size, 1));
        return list.stream().skip(from).limit(Math.max(size, 1)).map(b -> bookJson(b, base)).collect(Collectors.toList());
    }

    List<Book> sorted(Comparator<Book> order) {
        return books.values().stream().sorted(order.thenComparing(b -> b.id)).collect(Collectors.toList());
    }

    List<Book> byHeat() { return sorted(Comparator.comparingInt((Book b) -> -heat(b))); }
    List<Book> byNewest() { return sorted(Comparator.comparing((Book b) -> b.updateTime).reversed()); }
    List<Book> byRating() { return sorted(Comparator.comparingDouble((Book b) -> -rating(b)).thenComparingInt(b -> -heat(b))); }

    List<Book> search(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return Collections.emptyList();
        return byHeat().stream().filter(b -> b.name.toLowerCase(Locale.ROOT).contains(k)
                || b.author.toLowerCase(Locale.ROOT).contains(k) || category(b.cid).name.contains(k))
                .collect(Collectors.toList());
    }

    // ---- users, tokens, SMS codes ----
    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String newToken(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User newUser(int source) {
        User u = new User();
        u.id = nextUser++;
        u.source = source;
        users.put(u.id, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    void delete(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        comments.removeIf(c -> c.userId == u.id);
    }

    static String checkPhone(String phone) {
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) throw new Fail(400, "手机号格式不正确");
        return phone;
    }

    /** Issues a 6-digit code for (purpose, phone), valid 5 minutes, logged to stdout. */
    void issueCode(String purpose, String phone) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expires = clock.millis() + 5 * 60_000;
        codes.put(purpose + ":" + phone, c);
        lastCode.put(phone, c.code);
        System.out.println("[stub-backend] SMS code for " + phone + " (" + purpose + "): " + c.code);
    }

    /** Accepts a code once: a right code is used up, a wrong one leaves the issued code in place. */
    void useCode(String purpose, String phone, String code) {
        Code c = codes.get(purpose + ":" + phone);
        if (c == null || c.expires < clock.millis()) throw new Fail(400, "验证码已失效，请重新获取");
        if (!c.code.equals(code)) throw new Fail(400, "验证码错误");
        codes.remove(purpose + ":" + phone);
    }

    boolean isVip(User u) { return u != null && u.vipUntil != null && u.vipUntil.isAfter(now()); }

    void addVip(User u, LocalDateTime from, int months, int days) {
        LocalDateTime start = isVip(u) ? u.vipUntil : from;
        u.vipUntil = start.plusMonths(months).plusDays(days);
    }

    Map<String, Object> userJson(User u) {
        return BackendServer.obj("id", u.id, "userNick", u.nick, "phonenumber", u.phone, "avatar", u.avatar,
                "gold", u.gold, "signinPresentNumber", signinBonus(u), "lookSystemMsgTime", fmt(u.lookMsgTime),
                "lastSigninDate", fmt(u.lastSignin), "vipLastTime", fmt(u.vipUntil), "registeredSource", u.source);
    }

    // ---- sign-in and daily tasks ----
    /** Extra gold a sign-in gives on top of the day's award: 10 for a VIP, else none. */
    int signinBonus(User u) { return isVip(u) ? 10 : 0; }

    /** The running 7-day streak as the task screen shows it: 0 when broken or when a full week ended yesterday. */
    int streakShown(User u) {
        if (u.lastSignin == null) return 0;
        LocalDate last = u.lastSignin.toLocalDate();
        if (last.equals(today())) return u.streak;
        if (last.equals(today().minusDays(1)) && u.streak < 7) return u.streak;
        return 0;
    }

    int signIn(User u) {
        if (u.lastSignin != null && u.lastSignin.toLocalDate().equals(today())) throw new Fail(400, "今天已签到，请明天再来");
        u.streak = streakShown(u) + 1;
        u.signinTotal++;
        u.lastSignin = now();
        int award = cat.signinDays.get(Math.min(u.streak, cat.signinDays.size()) - 1).awardGold + signinBonus(u);
        u.gold += award;
        return award;
    }

    Set<Integer> tasksDone(User u) {
        if (!today().equals(u.taskDay)) { u.taskDay = today(); u.tasksDone.clear(); }
        return u.tasksDone;
    }

    long commentsToday(User u) {
        String day = today().toString();
        return comments.stream().filter(c -> c.userId == u.id && c.createTime.startsWith(day)).count();
    }

    int completeTask(User u, int taskId) {
        DailyTask t = cat.dailyTasks.stream().filter(x -> x.id == taskId).findFirst()
                .orElseThrow(() -> new Fail(404, "任务不存在"));
        if (tasksDone(u).contains(taskId)) throw new Fail(400, "今日任务奖励已领取");
        if (t.taskType == 3 && commentsToday(u) < t.norm) throw new Fail(400, "任务尚未完成");
        u.tasksDone.add(taskId);
        u.gold += t.gold;
        return t.gold;
    }

    // ---- comments and reports ----
    Comment addComment(User u, int bookId, int star, String content) {
        book(bookId);
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        if (content.length() > 200) throw new Fail(400, "评论内容不能超过200个字符");
        if (star < 1 || star > 5) throw new Fail(400, "评分须在1到5之间");
        Comment c = new Comment();
        c.id = nextComment++;
        c.userId = u.id;
        c.bookId = bookId;
        c.starNumber = star;
        c.content = content.trim();
        c.userNick = u.nick;
        c.avatar = u.avatar;
        c.createTime = fmt(now());
        comments.add(c);
        return c;
    }

    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        throw new Fail(404, "评论不存在");
    }

    /** A comment as the detail screen shows it: the author's current name, avatar and VIP date. */
    Map<String, Object> commentJson(Comment c) {
        User u = users.get(c.userId);
        return BackendServer.obj("id", c.id, "userId", c.userId, "userNick", u != null ? u.nick : c.userNick,
                "avatar", u != null ? u.avatar : c.avatar, "bookId", c.bookId, "content", c.content,
                "starNumber", c.starNumber, "createTime", c.createTime, "vipLastTime", u != null ? fmt(u.vipUntil) : "");
    }

    void report(User u, int bookId, int commentId, String type, String content) {
        Comment c = comment(commentId);
        if (c.bookId != bookId) throw new Fail(400, "评论不属于该书");
        if (type == null || type.trim().isEmpty()) throw new Fail(400, "请选择举报类型");
        for (Report r : reports) if (r.userId == u.id && r.commentId == commentId) throw new Fail(400, "已举报过该评论");
        Report r = new Report();
        r.userId = u.id; r.bookId = bookId; r.commentId = commentId; r.typeTitle = type;
        r.content = content == null ? "" : content; r.createTime = fmt(now());
        reports.add(r);
    }

    // ---- VIP orders (a billing stand-in: created unpaid; only markPaid pays) ----
    Price priceFor(int priceId) {
        for (Price p : cat.vipPrices) if (p.ordinaryId == priceId || p.firstId == priceId) return p;
        throw new Fail(404, "套餐不存在");
    }

    boolean firstPurchase(User u) {
        return u == null || orders.values().stream().noneMatch(o -> o.userId == u.id && o.status == 2);
    }

    Order createOrder(User u, int priceId, String payType) {
        Price p = priceFor(priceId);
        boolean first = p.firstId == priceId;
        if (first && !firstPurchase(u)) throw new Fail(400, "首充优惠仅限首次开通");
        Order o = new Order();
        o.id = nextOrder++;
        o.userId = u.id;
        o.priceId = priceId;
        o.months = p.monthNumber;
        o.money = first ? p.firstMoney : p.ordinaryMoney;
        o.payType = payType;
        o.tradeNo = "STUB" + o.id + hex(4);
        orders.put(o.id, o);
        return o;
    }

    boolean markPaid(int orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 1) return false;
        o.status = 2;
        User u = users.get(o.userId);
        if (u != null) addVip(u, now(), o.months, 0);
        return true;
    }
}
