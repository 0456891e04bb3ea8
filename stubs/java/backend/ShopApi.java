// Stand-in for the app's backend server: goods, cart, orders, payment channels, courier tracking and the warehouse.
package backend;

import backend.Store.Cart;
import backend.Store.Channel;
import backend.Store.Goods;
import backend.Store.Item;
import backend.Store.Order;
import backend.Store.Sku;
import backend.Store.Stored;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.fail;
import static backend.Store.money;
import static backend.Store.normal;
import static backend.Store.obj;

class ShopApi {
    static void register(Router r, Store s) {
        r.post("/goods/list", q -> {
            String name = q.str("name").trim();
            List<JsonObject> l = new ArrayList<>();
            for (Goods g : s.goods) {
                if ((q.integer("is_integral") == 1) != (g.is_integral == 1) || g.goods_sku.isEmpty()) continue;
                if (q.integer("is_level_valid") == 1 && g.is_level_valid != 1) continue;
                if (q.lng("goods_nation_id") > 0 && g.nation_id != q.lng("goods_nation_id")) continue;
                if (!name.isEmpty() && !g.name.contains(name) && !g.summary.contains(name)) continue;
                Sku k = g.goods_sku.get(0);
                for (Sku x : g.goods_sku) if (Store.num(x.price) < Store.num(k.price)) k = x;
                l.add(obj("id", g.id, "name", g.name, "price", k.price, "picture", s.pic(g.picture), "vip_price", k.vip_price));
            }
            return Store.page(l, q);
        });
        r.post("/goods/details", q -> {
            User u = s.meOrNull(q);
            Goods g = null;
            for (Goods x : s.goods) if (x.id == q.lng("id")) g = x;
            if (g == null) throw fail("商品不存在或已下架");
            JsonArray skus = new JsonArray();
            for (Sku k : g.goods_sku) skus.add(obj("id", k.id, "name", k.name, "picture", s.urls(k.picture.isEmpty() ? g.picture : k.picture), "stock", k.stock,
                    "sales", k.sales, "price", k.price, "vip_price", k.vip_price, "level_valid", s.levelValid(u, k) ? 1 : 0,
                    "limit_quantity", k.limit_quantity, "allowed_purchase_quantity", s.allowed(u, k)));
            return obj("id", g.id, "name", g.name, "is_subsidy", g.is_subsidy, "picture", s.urls(g.picture), "summary", g.summary, "details", s.urls(g.details), "goods_sku", skus);
        });
        r.post("/goods_nation/list", q -> s.nations.stream().map(n -> obj("id", n.id, "name", n.name, "flag", s.url(n.flag))).toArray());
        r.post("/goods_sku_price_logs/list", q -> {
            Sku k = s.sku(q.lng("goods_sku_id"));
            if (k == null) throw fail("规格不存在");
            List<Store.Price> l = new ArrayList<>(k.prices);
            if (l.isEmpty() || !l.get(l.size() - 1).date.equals(Store.today())) {
                Store.Price p = new Store.Price(); p.price = (float) Store.num(k.price); p.date = Store.today(); l.add(p);
            }
            return l;
        });

        r.post("/shopping_cart/list", q -> {
            User u = s.me(q);
            JsonArray a = new JsonArray();
            for (Cart c : s.carts) {
                if (c.user_id != u.id) continue;
                Sku k = s.sku(c.goods_sku_id); Goods g = s.goodsOf(k);
                a.add(obj("id", c.id, "goods_sku_id", k.id, "goods_name", g.name, "picture", s.pic(k.picture.isEmpty() ? g.picture : k.picture), "goods_sku_name", k.name,
                        "quantity", c.quantity, "price", k.price, "vip_price", k.vip_price, "limit_quantity", k.limit_quantity,
                        "allowed_purchase_quantity", s.allowed(u, k), "is_subsidy", g.is_subsidy));
            }
            return a;
        });
        r.post("/shopping_cart/add", q -> {
            User u = s.me(q);
            Sku k = buyable(s, u, q.lng("goods_sku_id"));
            if (s.goodsOf(k).is_integral == 1) throw fail("积分商品不能加入购物车");
            Cart c = null;
            for (Cart x : s.carts) if (x.user_id == u.id && x.goods_sku_id == k.id) c = x;
            int n = q.integer("quantity") + (c == null ? 0 : c.quantity);
            check(s, u, k, q.integer("quantity"), n);
            if (c == null) { c = new Cart(); c.id = s.nextId(); c.user_id = u.id; c.goods_sku_id = k.id; s.carts.add(0, c); }
            c.quantity = n;
            return null;
        });
        r.post("/shopping_cart/edit", q -> {
            User u = s.me(q);
            Cart c = null;
            for (Cart x : s.carts) if (x.user_id == u.id && x.id == q.lng("id")) c = x;
            if (c == null) throw fail("购物车商品不存在");
            check(s, u, s.sku(c.goods_sku_id), q.integer("quantity"), q.integer("quantity"));
            c.quantity = q.integer("quantity");
            return null;
        });
        r.post("/shopping_cart/delete", q -> {
            User u = s.me(q);
            List<Long> ids = longs(q.body.get("id"));
            if (ids.isEmpty()) throw fail("请选择要删除的商品");
            s.carts.removeIf(c -> c.user_id == u.id && ids.contains(c.id));
            return null;
        });

        r.post("/order_form/create", q -> {
            User u = s.me(q);
            Store.Address a = s.address(u, q.lng("user_address_id"));
            JsonArray rows = q.body.has("goods_sku") && q.body.get("goods_sku").isJsonArray() ? q.body.getAsJsonArray("goods_sku") : new JsonArray();
            if (rows.size() == 0) throw fail("请选择要购买的商品");
            Map<Sku, Integer> want = new LinkedHashMap<>();
            List<Long> cartIds = new ArrayList<>();
            Boolean integral = null;
            for (JsonElement e : rows) {
                JsonObject o = e.getAsJsonObject();
                Sku k = buyable(s, u, o.get("id").getAsLong());
                boolean in = s.goodsOf(k).is_integral == 1;
                if (integral != null && integral != in) throw fail("积分商品需单独下单");
                integral = in;
                want.merge(k, o.has("quantity") ? o.get("quantity").getAsInt() : 0, Integer::sum);
                if (o.has("shopping_cart_id") && !o.get("shopping_cart_id").isJsonNull()) cartIds.add(o.get("shopping_cart_id").getAsLong());
            }
            Order o = new Order();
            for (Map.Entry<Sku, Integer> e : want.entrySet()) {
                Sku k = e.getKey();
                check(s, u, k, e.getValue(), e.getValue());
                Item i = new Item(); i.goods_sku_id = k.id; i.quantity = e.getValue(); i.price = s.unitPrice(u, k);
                o.items.add(i);
                o.price += Store.num(i.price) * i.quantity;
            }
            for (Item i : o.items) s.sku(i.goods_sku_id).stock -= i.quantity;
            o.id = s.nextId(); o.user_id = u.id; o.price = Store.round(o.price); o.is_integral = integral ? 1 : 0;
            o.order_number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
            o.created_at = Store.now();
            deliverTo(o, a);
            s.orders.add(0, o);
            s.carts.removeIf(c -> c.user_id == u.id && cartIds.contains(c.id));
            return obj("id", o.id);
        });
        r.post("/order_form/subsidy", q -> {
            User u = s.me(q);
            Order o = s.order(u, q.lng("id"));
            double amount = Store.round(q.dbl("amount")), max = 0;
            if (o.status != 1) throw fail("订单状态已变更");
            if (o.subsidy > 0) throw fail("该订单已使用购物金抵扣");
            for (Item i : o.items) if (s.goodsOf(s.sku(i.goods_sku_id)).is_subsidy == 1) max += Store.num(i.price) * i.quantity;
            if (max <= 0) throw fail("该订单商品不支持购物金抵扣");
            if (amount <= 0) throw fail("请输入抵扣金额");
            if (amount > u.subsidy) throw fail("购物金不足，可用" + money(u.subsidy));
            if (amount > Store.round(max)) throw fail("最多可抵扣" + money(max));
            o.subsidy = amount;
            s.book(u, "subsidy", -amount, "购物抵扣", "订单 " + o.order_number);
            return null;
        });
        r.post("/cashier_counter/list_v2", q -> {
            s.me(q);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            JsonArray allow = new JsonArray();
            for (Channel c : s.channels) if (c.goods) {
                groups.computeIfAbsent(c.group, k -> new JsonArray()).add(obj("id", c.id, "is_password", c.is_password, "value", c.value,
                        "max_amount", c.max_amount, "min_amount", c.min_amount, "icon", s.url(c.icon)));
                allow.add(c.id);
            }
            JsonArray list = new JsonArray();
            groups.forEach((g, items) -> list.add(obj("name", g, "icon", items.get(0).getAsJsonObject().get("icon"), "value", items)));
            return obj("list", list, "category", "A", "allow", allow);
        });
        r.post("/cashier_counter/list", q -> {
            s.me(q);
            JsonArray a = new JsonArray();
            for (Channel c : s.channels) if (c.recharge) a.add(obj("id", c.id, "value", c.value, "max_amount", c.max_amount, "min_amount", c.min_amount));
            return a;
        });
        r.post("/order_form/paying", q -> {
            User u = s.me(q);
            Order o = s.order(u, q.lng("id"));
            s.expireOrders();
            if (o.status != 1) throw fail(o.status == 6 ? "订单已取消" : "订单已支付");
            if (o.is_integral == 1) {
                if (q.integer("paying_mode") != 4) throw fail("积分商品只能使用积分支付");
                s.checkPayPassword(u, q.str("password"));
                if (u.integral < o.price) throw fail("积分不足，当前积分" + Store.trim(u.integral));
                s.book(u, "integral", -o.price, "积分兑换", "订单 " + o.order_number);
                s.paid(o, "积分支付");
                return obj("jump_url", "", "call", "none", "paying_mode", "4");
            }
            Channel c = s.channel(q.integer("paying_mode"));
            if (!c.goods) throw fail("该支付方式不支持购物");
            double pay = s.payable(o);
            if (!c.is_password) return s.external(u, c, "order", o.id, pay, true);
            s.checkPayPassword(u, q.str("password"));
            if (u.balance < pay) throw fail("余额不足，当前余额" + money(u.balance));
            s.book(u, "balance", -pay, "购物消费", "订单 " + o.order_number);
            s.paid(o, c.value);
            return obj("jump_url", "", "call", "none", "paying_mode", String.valueOf(c.id));
        });
        r.post("/order_form/list", q -> {
            User u = s.me(q);
            s.expireOrders();
            List<JsonObject> l = new ArrayList<>();
            for (Order o : s.orders) if (o.user_id == u.id && (q.integer("status") == 0 || o.status == q.integer("status"))
                    && (q.integer("is_integral") == 1) == (o.is_integral == 1))
                l.add(obj("id", o.id, "order_number", o.order_number, "price", price(o), "subsidy", o.subsidy, "status", o.status,
                        "created_at", o.created_at, "details", s.itemsView(o.items, u)));
            return Store.page(l, q);
        });
        r.post("/order_form/details", q -> {
            User u = s.me(q);
            s.expireOrders();
            Order o = s.order(u, q.lng("id"));
            return obj("id", o.id, "status", o.status, "order_number", o.order_number, "waybill_number", o.waybill_number, "mailing_at", o.mailing_at,
                    "price", price(o), "paying_mode", o.paying_mode, "name", o.name, "subsidy", o.subsidy, "phone", o.phone, "address", o.address,
                    "paying_at", o.paying_at, "receiving_at", o.receiving_at, "cancel_at", o.cancel_at, "created_at", o.created_at, "details", s.itemsView(o.items, u));
        });
        r.post("/order_form/count", q -> {
            User u = s.me(q);
            s.expireOrders();
            return obj("count", s.orders.stream().filter(o -> o.user_id == u.id && o.status == q.integer("status")).count());
        });
        r.post("/order_form/cancel", q -> {
            Order o = s.order(s.me(q), q.lng("id"));
            if (o.status != 1) throw fail("当前订单不可取消");
            s.cancel(o, "用户取消");
            return null;
        });
        r.post("/order_form/delete", q -> {
            Order o = s.order(s.me(q), q.lng("id"));
            if (o.status != 4 && o.status != 6) throw fail("当前订单不可删除");
            s.orders.remove(o);
            return null;
        });
        r.post("/order_form/receiving", q -> {
            Order o = s.order(s.me(q), q.lng("id"));
            if (o.status != 3) throw fail("当前订单不可确认收货");
            o.status = 4; o.receiving_at = Store.now();
            o.tracks.add(0, Store.track("已签收，签收人：本人", o.address));
            return null;
        });
        r.post("/order_form/save", q -> {
            User u = s.me(q);
            Order o = s.order(u, q.lng("id"));
            if (o.status != 2) throw fail("只有已付款的订单可以寄存");
            o.status = 9;
            for (Item i : o.items) {
                Stored w = new Stored();
                w.id = s.nextId(); w.user_id = u.id; w.order_id = o.id; w.goods_sku_id = i.goods_sku_id; w.quantity = i.quantity;
                w.created_at = Store.now(); w.buyback_price = i.price;
                s.stored.add(0, w);
            }
            return null;
        });
        r.post("/order_form/traffic", q -> {
            User u = s.me(q);
            Order o = s.order(u, q.lng("id"));
            if (o.status != 2) throw fail("只有已付款的订单可以申请发货");
            deliverTo(o, s.address(u, q.lng("address_id")));
            o.status = 8;
            return null;
        });
        r.post("/order_form/courier", q -> {
            User u = s.me(q);
            long id = q.lng("id");
            switch (q.integer("mode")) {
                case 1: return s.order(u, id).tracks;
                case 2: for (Store.Claim c : s.claims) if (c.id == id && c.user_id == u.id) return c.tracks; break;
                case 3: for (Store.Mailing m : s.mailings) if (m.id == id && m.user_id == u.id) return m.tracks; break;
                default: throw fail("查询类型错误");
            }
            throw fail("物流信息不存在");
        });

        r.post("/warehouse/list", q -> {
            User u = s.me(q);
            List<JsonObject> l = new ArrayList<>();
            for (Stored w : s.stored) if (w.user_id == u.id && w.buyback == 0 && w.handsel_to.isEmpty()) {
                Sku k = s.sku(w.goods_sku_id); Order o = orderOf(s, w);
                l.add(obj("id", w.id, "goods_name", s.goodsOf(k).name, "goods_sku_name", k.name, "goods_sku_id", k.id, "order_number", o == null ? "" : o.order_number,
                        "picture", s.pic(k.picture.isEmpty() ? s.goodsOf(k).picture : k.picture), "created_at", w.created_at, "paying_at", o == null ? "" : o.paying_at,
                        "is_buyback", normal(1, "自购存入"), "buyback_status", normal(w.buyback_status, w.buyback_status == 0 ? "未回购" : "回购中"),
                        "buyback_price", w.buyback_price, "max_quantity", w.quantity, "min_quantity", 1));
            }
            return Store.page(l, q);
        });
        r.post("/warehouse/handsel_list", q -> {
            User u = s.me(q);
            Map<String, JsonArray> by = new LinkedHashMap<>();
            for (Stored w : s.stored) if (w.user_id == u.id && !w.handsel_to.isEmpty()) {
                Sku k = s.sku(w.goods_sku_id);
                by.computeIfAbsent(w.handsel_to, x -> new JsonArray()).add(obj("id", w.id, "receive_account", w.handsel_to, "order_form_id", w.order_id,
                        "goods_name", s.goodsOf(k).name, "picture", s.pic(s.goodsOf(k).picture), "goods_sku_name", k.name, "created_at", w.handsel_at));
            }
            List<JsonObject> l = new ArrayList<>();
            by.forEach((acc, info) -> l.add(obj("receive_account", acc, "info", info)));
            return Store.page(l, q);
        });
        r.post("/warehouse/buyback_yes", q -> {
            User u = s.me(q);
            List<JsonObject> l = new ArrayList<>();
            for (Stored w : s.stored) if (w.user_id == u.id && w.buyback == 1) {
                Sku k = s.sku(w.goods_sku_id);
                l.add(obj("id", w.id, "picture", s.pic(s.goodsOf(k).picture), "goods_name", s.goodsOf(k).name, "goods_sku_name", k.name,
                        "buyback_price", w.buyback_price, "buyback_at", w.buyback_at));
            }
            return Store.page(l, q);
        });
        r.post("/warehouse_mailing/list", q -> {
            User u = s.me(q);
            long st = q.obj("search").has("status") ? q.obj("search").get("status").getAsLong() : 0;
            List<JsonObject> l = new ArrayList<>();
            for (Store.Mailing m : s.mailings) if (m.user_id == u.id && (st == 0 || m.status == st))
                l.add(obj("id", m.id, "order_number", m.order_number, "status", mailingStatus(m), "details", s.itemsView(m.items, u)));
            return Store.page(l, q);
        });
        r.post("/warehouse_mailing/details", q -> {
            User u = s.me(q);
            Store.Mailing m = mailing(s, u, q.lng("id"));
            return obj("id", m.id, "order_number", m.order_number, "courier_number", m.courier_number, "status", mailingStatus(m), "name", m.name,
                    "phone", m.phone, "mailing_at", m.mailing_at, "receiving_at", m.receiving_at, "created_at", m.created_at, "address", m.address,
                    "details", s.itemsView(m.items, u));
        });
        r.post("/warehouse_mailing/receiving", q -> {
            Store.Mailing m = mailing(s, s.me(q), q.lng("id"));
            if (m.status != 2) throw fail("当前状态不可确认收货");
            m.status = 3; m.receiving_at = Store.now();
            m.tracks.add(0, Store.track("已签收，签收人：本人", m.address));
            return null;
        });
    }

    static String price(Order o) { return o.is_integral == 1 ? Store.trim(o.price) : money(o.price); }
    static void deliverTo(Order o, Store.Address a) { o.name = a.name; o.phone = a.phone; o.address = a.district + " " + a.address; }
    static Order orderOf(Store s, Stored w) { for (Order o : s.orders) if (o.id == w.order_id) return o; return null; }
    static JsonObject mailingStatus(Store.Mailing m) { return normal(m.status, m.status == 1 ? "待发货" : m.status == 2 ? "已发货" : "已完成"); }
    static Store.Mailing mailing(Store s, User u, long id) {
        for (Store.Mailing m : s.mailings) if (m.id == id && m.user_id == u.id) return m;
        throw fail("邮寄单不存在");
    }
    static List<Long> longs(JsonElement e) {
        List<Long> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsLong()));
        else if (e != null && e.isJsonPrimitive()) l.add(e.getAsLong());
        return l;
    }
    /** A SKU the user may buy at their level. */
    static Sku buyable(Store s, User u, long skuId) {
        Sku k = s.sku(skuId);
        if (k == null) throw fail("商品不存在或已下架");
        if (!s.levelValid(u, k)) throw fail("当前会员等级不可购买该商品");
        return k;
    }
    /** Quantity checks: at least one, within stock, within the purchase limit. */
    static void check(Store s, User u, Sku k, int add, int total) {
        if (add < 1 || total < 1) throw fail("购买数量至少为1");
        if (total > k.stock) throw fail(k.stock == 0 ? "商品已售罄" : "库存不足，仅剩" + k.stock + "件");
        Integer left = s.allowed(u, k);
        if (left != null && total > left) throw fail("超出限购数量，每人限购" + k.limit_quantity + "件，还可购买" + left + "件");
    }
}
