package com.briralia.user.stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * State of the stand-in shop server (see {@link ShopServer}): read once from seed.json (Gson, JSON keys =
 * field names), then changed only by the requests the app sends. Also draws the placeholder pictures.
 */
final class ShopData {

    static class Cat {
        String cat_id, cat_name, parent_id;
    }

    static class Goods {
        String goods_id, cat_id, goods_sn, goods_name, shop_price, market_price, goods_desc, img;
        int stock, sales;
        /** Price in the gold-coin shop and in the points shop (0 = not offered there); when it was put up. */
        int gold, points;
        long add_time;
    }

    static class User {
        /** type "1" = phone and password, "2" = QQ, "3" = WeChat (user_name is then the nickname). */
        String user_id, type, user_name, password, alias, headimg, sex, birthday, email, parent_id;
    }

    static class Address {
        String address_id, user_id, consignee, mobile, country, province, city, district, address, tag;
    }

    static class Line {
        String goods_id, price;
        int number;
    }

    static class Order {
        String order_id, order_sn, user_id, consignee, mobile, user_address;
        int status;
        long add_time;
        boolean deleted;
        List<Line> lines = new ArrayList<>();
    }

    static class CartRow {
        String rec_id, user_id, goods_id;
        int number;
    }

    static class Comment {
        String comment_id, goods_id, user_id, content, rank;
        long add_time;
    }

    static class Gold {
        String user_id, change_desc;
        int pay_gold, pay_points;
        long change_time;
    }

    static class Account {
        /** process_type "0" = pay-in, "1" = refund/withdrawal; is_paid "1" = done. */
        String id, user_id, amount, process_type, is_paid, user_note, admin_note, payment;
        long add_time, paid_time;
    }

    static class Profit {
        String id, user_id, order_id, status;
    }

    static class Task {
        String id, user_id, to_userid, time, content, status;
        long add_time;
        int remind_time;
    }

    static class Rank {
        double min;
        String name;
    }

    /** Picture name -> colour "#rrggbb". */
    Map<String, String> pictures = new HashMap<>();
    List<String> banners = new ArrayList<>();
    /** The picture new users start with. */
    String default_headimg;
    /** Home section key (group_buy, goods_hot, ...) -> goods ids. */
    Map<String, List<String>> sections = new HashMap<>();
    int home_limit = 4;
    /** Commission percent on level 1/2/3 partners' orders, and on the user's own orders. */
    int[] partner_percent = {0, 0, 0};
    int self_percent;
    List<Rank> ranks = new ArrayList<>();
    List<Cat> categories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<CartRow> cart = new ArrayList<>();
    /** User id -> collected goods ids. */
    Map<String, List<String>> collects = new HashMap<>();
    List<Comment> comments = new ArrayList<>();
    List<Gold> gold = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Profit> profits = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();

    /** Phone -> the last code sendCode made for it. */
    final transient Map<String, String> codes = new HashMap<>();
    /** Push ids bound by User/pushRegiste: "channel id/push user id" -> user name. */
    final transient Map<String, String> pushBindings = new HashMap<>();
    /** Uploaded avatars: file name -> bytes. */
    final transient Map<String, byte[]> uploads = new HashMap<>();
    private final transient Map<String, byte[]> drawn = new HashMap<>();

    static ShopData load(File seed) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, ShopData.class);
        }
    }

    /** seed.json in stubs/server, looked up from the working directory, then upwards from the class folder. */
    static File findSeed() {
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) {
            return f;
        }
        try {
            File dir = new File(ShopData.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) {
                    return f;
                }
            }
        } catch (Exception ignored) {
            // no code source: fall through
        }
        throw new IllegalStateException("stubs/server/seed.json not found; pass its path as the second argument");
    }

    // ---- look-ups -------------------------------------------------------------------------------------------

    User user(String id) {
        for (User u : users) {
            if (u.user_id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User phoneUser(String phone) {
        for (User u : users) {
            if (!"2".equals(u.type) && !"3".equals(u.type) && u.user_name.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Goods goods(String id) {
        for (Goods g : goods) {
            if (g.goods_id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.order_id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    List<String> collectsOf(String userId) {
        List<String> l = collects.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            collects.put(userId, l);
        }
        return l;
    }

    /** The next free number among ids. */
    static String nextId(List<String> ids) {
        long max = 0;
        for (String id : ids) {
            try {
                max = Math.max(max, Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not count
            }
        }
        return String.valueOf(max + 1);
    }

    // ---- computed figures -----------------------------------------------------------------------------------

    static BigDecimal amount(Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : o.lines) {
            sum = sum.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.number)));
        }
        return sum;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** What a user has paid: the sum of their paid orders. */
    BigDecimal paid(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : orders) {
            if (o.user_id.equals(u.user_id) && o.status == 1) {
                sum = sum.add(amount(o));
            }
        }
        return sum;
    }

    /** 1..3 if member is that many referral steps below u, else 0. */
    int level(User u, User member) {
        User p = member;
        for (int lv = 1; lv <= 3; lv++) {
            p = p.parent_id == null ? null : user(p.parent_id);
            if (p == null) {
                return 0;
            }
            if (p == u) {
                return lv;
            }
        }
        return 0;
    }

    /** Commission percent u earns on an order: own order, or a partner's by level, else 0. */
    int percentOn(User u, Order o) {
        if (o.user_id.equals(u.user_id)) {
            return self_percent;
        }
        User buyer = user(o.user_id);
        int lv = buyer == null ? 0 : level(u, buyer);
        return lv == 0 ? 0 : partner_percent[lv - 1];
    }

    static BigDecimal share(BigDecimal amount, int percent) {
        return amount.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100));
    }

    String rankName(BigDecimal paid) {
        String name = null;
        double best = -1;
        for (Rank r : ranks) {
            if (paid.doubleValue() >= r.min && r.min > best) {
                best = r.min;
                name = r.name;
            }
        }
        return name;
    }

    // ---- pictures ---------------------------------------------------------------------------------------------

    /** The bytes served for /img/NAME: an uploaded avatar, or the placeholder of a picture the data names. */
    byte[] picture(String file) throws IOException {
        byte[] b = uploads.get(file);
        if (b != null || !file.endsWith(".png")) {
            return b;
        }
        String name = file.substring(0, file.length() - 4);
        String colour = pictures.get(name);
        if (colour == null) {
            return null;
        }
        b = drawn.get(name);
        if (b == null) {
            b = solidPng(Integer.parseInt(colour.substring(1), 16), 240, 240);
            drawn.put(name, b);
        }
        return b;
    }

    /** A w x h PNG of one colour (8-bit RGB, no filter). */
    static byte[] solidPng(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(header);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
