// Stand-in for the app's backend server: wallet balance, recharge, withdrawals, bound accounts, transfers and ledgers.
package backend;

import backend.Store.Card;
import backend.Store.Channel;
import backend.Store.Log;
import backend.Store.User;
import backend.Store.Withdrawal;
import com.google.gson.JsonArray;

import java.util.List;

import static backend.Store.fail;
import static backend.Store.money;
import static backend.Store.normal;
import static backend.Store.obj;

class WalletApi {
    static final String[] CARD_TYPES = {"", "支付宝", "微信", "储蓄卡", "信用卡"};
    static final String[] WITHDRAW_STATES = {"", "审核中", "打款中", "已到账", "已驳回"};

    static void register(Router r, Store s) {
        r.post("/user/recharge", q -> {
            User u = s.me(q);
            Channel c = s.channel(q.integer("pay_mode"));
            double amount = Store.round(q.dbl("amount"));
            if (!c.recharge) throw fail("该支付方式不支持充值");
            if (c.id != 3) return s.external(u, c, "recharge", 0, amount, c.platform.isEmpty());
            if (amount < c.min_amount || amount > c.max_amount) throw fail("充值的金额需在" + c.min_amount + "和" + c.max_amount + "之间");
            Card card = card(s, u, q.lng("card_holder_id"));
            if (card.category != 3 && card.category != 4) throw fail("请选择银行卡");
            Store.Payment p = new Store.Payment();
            p.id = s.nextId(); p.user_id = u.id; p.kind = "recharge"; p.target = card.id; p.amount = amount; p.channel = c.id; p.created_at = Store.now();
            s.payments.add(p);
            return obj("jump_url", String.valueOf(p.id), "paying_mode", String.valueOf(c.id), "call", "");
        });
        r.post("/order_form/union_pay", q -> {
            User u = s.me(q);
            Store.Payment p = s.payments.stream().filter(x -> x.id == q.lng("id") && x.user_id == u.id).findFirst().orElseThrow(() -> fail("支付单不存在"));
            if (q.str("valid_code").trim().isEmpty()) throw fail("请输入短信验证码");
            throw fail("银行卡快捷支付通道不可用，支付单 " + p.id + " 未完成");
        });
        r.post("/withdrawals/list", q -> {
            User u = s.me(q);
            JsonArray a = new JsonArray();
            for (Withdrawal w : Store.page(s.withdrawals.stream().filter(w -> w.user_id == u.id).toList(), q))
                a.add(obj("id", w.id, "amount", money(w.amount), "status", normal(w.status, WITHDRAW_STATES[w.status]), "category", w.category, "name", w.name,
                        "full_name", w.full_name, "card_number", w.card_number, "created_at", w.created_at, "reject_remark", w.reject_remark));
            return a;
        });
        r.post("/withdrawals/check", q -> {
            User u = s.me(q);
            Withdrawal w = s.withdrawals.stream().filter(x -> x.id == q.lng("id") && x.user_id == u.id).findFirst().orElseThrow(() -> fail("提现记录不存在"));
            return obj("status", normal(w.status, WITHDRAW_STATES[w.status]));
        });
        r.post("/withdrawals/add", q -> {
            User u = s.me(q);
            double amount = Store.round(q.dbl("amount"));
            Card card = card(s, u, q.lng("card_holder_id"));
            Channel type = s.card_types.stream().filter(t -> t.id == card.category).findFirst().orElse(null);
            if (type == null) throw new Router.ApiError(2000, CARD_TYPES[card.category] + "账户暂不支持提现，请解绑后绑定支付宝或储蓄卡");
            if (amount <= 0) throw fail("请输入提现金额");
            if (amount < type.min_amount || amount > type.max_amount) throw fail("提现金额需在" + type.min_amount + "和" + type.max_amount + "之间");
            s.checkPayPassword(u, q.str("password"));
            if (amount > u.balance) throw fail("余额不足，当前余额" + money(u.balance));
            Withdrawal w = new Withdrawal();
            w.id = s.nextId(); w.user_id = u.id; w.card_id = card.id; w.amount = amount;
            w.fee = Store.round(amount * Store.num(UserApi.config(s, 9)));
            w.category = type.value; w.name = card.name; w.full_name = card.full_name.isEmpty() ? card.name : card.full_name;
            w.card_number = card.card_number; w.created_at = Store.now();
            s.withdrawals.add(0, w);
            s.book(u, "balance", -amount, "提现", "提现到" + w.category + " " + card.card_number + (w.fee > 0 ? "，手续费" + money(w.fee) : ""));
            return null;
        });
        r.post("/card_holder/allow", q -> {
            s.me(q);
            JsonArray a = new JsonArray();
            for (Channel t : s.card_types) a.add(obj("id", t.id, "value", t.value, "max_amount", t.max_amount, "min_amount", t.min_amount));
            return a;
        });
        r.post("/card_holder/list", q -> {
            User u = s.me(q);
            JsonArray a = new JsonArray();
            for (Card c : s.cards) if (c.user_id == u.id && (!q.has("category") || q.integer("category") == 0 || c.category == q.integer("category")))
                a.add(obj("id", c.id, "name", c.name, "card_number", c.card_number, "full_name", c.full_name, "created_at", c.created_at,
                        "category", normal(c.category, CARD_TYPES[c.category])));
            return a;
        });
        r.post("/card_holder/add", q -> {
            User u = s.me(q);
            Card c = new Card();
            c.category = q.integer("category");
            if (c.category < 1 || c.category > 4) throw fail("账户类型错误");
            c.name = q.need("name", c.category > 2 ? "请输入持卡人姓名" : "请输入真实姓名");
            c.card_number = q.need("card_number", c.category > 2 ? "请输入银行卡号" : "请输入账号").replace(" ", "");
            if (c.category <= 2) c.full_name = CARD_TYPES[c.category];   // the institution, as a bank card names its bank
            else {
                c.full_name = q.need("full_name", "请输入开户银行");
                if (!c.card_number.matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
                c.phone = UserApi.phone(q.str("phone"));
                c.identity = q.str("identity").trim().toUpperCase();
                if (!c.identity.matches("\\d{17}[0-9X]")) throw fail("身份证号格式不正确");
                c.open_address = q.str("open_address").trim();
                if (c.category == 4) {
                    c.cvv2 = q.str("cvv2").trim(); c.expired_at = q.str("expired_at").trim();
                    if (!c.cvv2.matches("\\d{3}")) throw fail("请输入卡背面3位安全码");
                    if (c.expired_at.isEmpty()) throw fail("请输入信用卡有效期");
                }
            }
            for (Card x : s.cards) if (x.user_id == u.id && x.card_number.equals(c.card_number)) throw fail("该账户已绑定");
            c.id = s.nextId(); c.user_id = u.id; c.created_at = Store.now();
            s.cards.add(0, c);
            return null;
        });
        r.post("/card_holder/delete", q -> {
            User u = s.me(q);
            Card c = card(s, u, q.lng("id"));
            s.checkPayPassword(u, q.str("password"));
            s.cards.remove(c);
            return null;
        });
        r.post("/user/search_profile", q -> {
            User me = s.me(q), u = s.userByAccount(q.str("account").trim());
            if (u == null) throw fail("该用户不存在");
            if (u == me) throw fail("不能转账给自己");
            return obj("account", u.account, "avatar", s.url(u.avatar), "account_id", u.im_account);
        });
        r.post("/user/transfer", q -> {
            User u = s.me(q), to = s.userByAccount(q.str("to_account").trim());
            double amount = Store.round(q.dbl("amount"));
            if (to == null) throw fail("收款用户不存在");
            if (to == u) throw fail("不能转账给自己");
            if (amount <= 0) throw fail("请输入转账金额");
            s.checkPayPassword(u, q.str("password"));
            if (amount > u.balance) throw fail("余额不足，当前余额" + money(u.balance));
            s.book(u, "balance", -amount, "转账转出", "转给 " + to.account);
            s.book(to, "balance", amount, "转账转入", "来自 " + u.account);
            return null;
        });
        r.post("/balance_logs/list", q -> bills(s, s.ledger(s.me(q), "balance", q), q));
        r.post("/subsidy_logs/list", q -> bills(s, s.ledger(s.me(q), "subsidy", q), q));
    }

    static Card card(Store s, User u, long id) {
        for (Card c : s.cards) if (c.id == id && c.user_id == u.id) return c;
        throw fail("请选择绑定的账户");
    }

    /** DataBillList: the month's income and expenses and one page of its entries. */
    static Object bills(Store s, List<Log> l, Router.Req q) {
        double in = 0, out = 0;
        for (Log x : l) if (x.amount >= 0) in += x.amount; else out -= x.amount;
        JsonArray a = new JsonArray();
        for (Log x : Store.page(l, q)) a.add(s.logView(x));
        return obj("income", money(in), "expenses", money(out), "month_data", a);
    }
}
