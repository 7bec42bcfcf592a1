// Part of the backend stand-in: the receipt tutorial and form, receipt uploads (multipart), their approval and history.
package stubs.backend;

import static stubs.backend.BackendServer.DAY;
import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.iso;
import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.route;
import static stubs.backend.BackendServer.tr;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class ReceiptApi {
    static final double DAILY_MAX = 20000;
    static final double DAILY_MIN = 50;
    static final float RECOGNITION = 0.6f;

    static final class Receipt {
        int id;
        AuthApi.Member member;
        StoresApi.Store store;
        int paymentMethod;
        float accuracy;
        String invoice;
        String status = "pending";
        String reason;
        String date; // the day of purchase the member picked (yyyy-MM-dd), if any
        Double amount; // the amount the member typed, then the one the back office approved
        long submittedAt;
        long reviewedAt;
        boolean hidden;
        boolean ePayment;
    }

    static final List<Receipt> RECEIPTS = new ArrayList<>();
    static final Map<String, BackendServer.Part> UPLOADS = new LinkedHashMap<>(); // media name -> image
    /** id, name, type, and how the app adds the payment slip: photographed ("camera") or picked from the gallery ("upload"). */
    private static final String[][] PAYMENT_METHODS = {{"1", "Cash", "cash", "camera"}, {"2", "Credit card", "card", "camera"}, {"3", "Octopus", "octopus", "camera"}, {"4", "Mobile payment", "mobile", "upload"}};
    private static int next;

    private ReceiptApi() {
    }

    static synchronized void seed() {
        RECEIPTS.clear();
        UPLOADS.clear();
        next = 1;
    }

    /** Test control (the back office): approve a receipt with its amount (points are earned), or reject it. */
    static synchronized boolean review(int id, boolean approve, double amount, String reason) {
        Receipt r = RECEIPTS.stream().filter(x -> x.id == id && x.status.equals("pending")).findFirst().orElse(null);
        if (r == null) {
            return false;
        }
        r.reviewedAt = System.currentTimeMillis();
        r.amount = amount;
        if (approve) {
            r.status = "approved";
            r.member.earn((int) Math.floor(amount), "Receipt", r.store.name);
            InboxApi.send(r.member, "receipt_approved", "Receipt approved", "You earned " + (int) Math.floor(amount) + " points.");
        } else {
            r.status = "rejected";
            r.reason = reason;
            InboxApi.send(r.member, "receipt_rejected", "Receipt rejected", reason);
        }
        return true;
    }

    static void register() {
        route("GET", "me/digital-receipt/content", c -> map(
                "intro", content("How to earn points", "Upload your receipts within 7 days of purchase."),
                "tutorial", List.of(content("1. Take a photo", "Photograph the whole receipt."),
                        content("2. Choose the shop", "Pick the shop that issued the receipt."),
                        content("3. Submit", "Points are added once the receipt is approved.")),
                "faq", List.of(content("How long does approval take?", "Usually within 3 working days.")),
                "tnc", content("Terms", "One receipt can only be submitted once.")));
        route("GET", "me/digital-receipt/form-info", ReceiptApi::formInfo);
        route("POST", "me/transaction/add-auto", ReceiptApi::add);
        route("POST", "me/transaction/receipt-recognise", ReceiptApi::recognise);
        route("POST", "me/transaction/add", ReceiptApi::addRecognised);
        route("GET", "me/transaction-approval/list", ReceiptApi::history);
        route("GET", "me/transaction-approval/receipt/{transaction_approval_id}/sale", c -> image(c, "sale"));
        route("GET", "me/transaction-approval/receipt/{transaction_approval_id}/e-payment", c -> image(c, "e-payment"));
        route("DELETE", "me/transaction", c -> {
            AuthApi.Member m = c.member();
            synchronized (ReceiptApi.class) {
                RECEIPTS.stream().filter(r -> r.member == m).forEach(r -> r.hidden = true);
            }
            return ok();
        });
    }

    private static Map<String, Object> content(String title, String body) {
        return map("image", tr(HomeApi.media("receipt-tutorial.png")), "title", tr(title), "content", tr(body));
    }

    private static Map<String, Object> shop(StoresApi.Store s) {
        return map("api_store_id", s.id, "store_name", tr(s.name), "exists", true, "receipt_remark", tr("Keep the original receipt."),
                "sample_receipt_url", HomeApi.media("sample-receipt-" + s.id + ".png"), "has_digital_receipt", s.digitalReceipt,
                "auto_approve", false, "cs_only", false);
    }

    private static synchronized double today(AuthApi.Member m) {
        long start = System.currentTimeMillis() / DAY * DAY;
        return RECEIPTS.stream().filter(r -> r.member == m && r.status.equals("approved") && r.reviewedAt >= start).mapToDouble(r -> r.amount).sum();
    }

    private static synchronized Object formInfo(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        List<Object> methods = new ArrayList<>();
        for (String[] p : PAYMENT_METHODS) {
            methods.add(map("id", Integer.parseInt(p[0]), "name", tr(p[1]), "intro", tr(p[1]), "type", p[2],
                    "card_images", List.of(HomeApi.media("pay-" + p[2] + ".png")), "mobile_action", p[3]));
        }
        return map("payment_methods", methods,
                "settings", map("receipt_within_days", 7, "receipt_recognition_percentage", RECOGNITION,
                        "daily_maximum_amount", DAILY_MAX, "daily_minimum_amount", DAILY_MIN),
                "store", StoresApi.STORES.stream().filter(s -> s.digitalReceipt).map(ReceiptApi::shop).collect(Collectors.toList()),
                "today_submitted_amount", today(m));
    }

    private static synchronized Object add(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        if (!"ACTIVATED".equals(m.status)) {
            throw badRequest("member_not_activated", "Complete the registration first.");
        }
        BackendServer.Part sale = c.parts.stream().filter(p -> "sale_receipt_image".equals(p.name) && p.data.length > 0).findFirst().orElse(null);
        if (sale == null) {
            throw badRequest("invalid_input", "The sale receipt image is required.").field("sale_receipt_image", "The sale receipt image is required.");
        }
        String storeJson = c.value("store");
        StoresApi.Store store;
        try {
            JsonObject json = JsonParser.parseString(String.valueOf(storeJson)).getAsJsonObject();
            store = StoresApi.store(json.get("api_store_id").getAsInt());
        } catch (RuntimeException e) {
            throw badRequest("invalid_input", "Choose the shop.").field("store", "Choose the shop.");
        }
        if (!store.digitalReceipt) {
            throw badRequest("invalid_input", "This shop does not take part.").field("store", "This shop does not take part.");
        }
        String method = String.valueOf(c.value("payment_method_id"));
        if (java.util.Arrays.stream(PAYMENT_METHODS).noneMatch(p -> p[0].equals(method))) {
            throw badRequest("invalid_input", "Choose the payment method.").field("payment_method_id", "Choose the payment method.");
        }
        // The day of purchase and the amount, when the member filled them in.
        String date;
        Double amount;
        try {
            date = c.value("transaction_date") == null ? null : java.time.LocalDate.parse(c.value("transaction_date")).toString();
        } catch (RuntimeException e) {
            throw badRequest("invalid_input", "The date is invalid.").field("transaction_date", "The date is invalid.");
        }
        try {
            amount = c.value("transaction_amount") == null ? null : Double.valueOf(c.value("transaction_amount"));
        } catch (NumberFormatException e) {
            throw badRequest("invalid_input", "The amount is invalid.").field("transaction_amount", "The amount is invalid.");
        }
        // The same image twice is the same receipt.
        int hash = java.util.Arrays.hashCode(sale.data);
        for (Map.Entry<String, BackendServer.Part> e : UPLOADS.entrySet()) {
            if (e.getKey().endsWith("-sale") && java.util.Arrays.hashCode(e.getValue().data) == hash
                    && java.util.Arrays.equals(e.getValue().data, sale.data)) {
                throw badRequest("receipt_already_submitted", "This receipt was already submitted.");
            }
        }
        Receipt r = new Receipt();
        r.id = next++;
        r.member = m;
        r.store = store;
        r.paymentMethod = Integer.parseInt(method);
        try {
            r.accuracy = Float.parseFloat(String.valueOf(c.value("accuracy")));
        } catch (NumberFormatException e) {
            r.accuracy = 0;
        }
        r.invoice = String.format("INV%06d", r.id);
        r.submittedAt = System.currentTimeMillis();
        r.date = date;
        r.amount = amount;
        UPLOADS.put("receipt-" + r.id + "-sale", sale);
        c.parts.stream().filter(p -> "e_payment_receipt_image".equals(p.name) && p.data.length > 0).findFirst().ifPresent(p -> {
            UPLOADS.put("receipt-" + r.id + "-e-payment", p);
            r.ePayment = true;
        });
        RECEIPTS.add(r);
        return map("daily_maximum_amount", DAILY_MAX, "daily_minimum_amount", DAILY_MIN, "today_submitted_amount", today(m));
    }

    /**
     * Keeps the uploaded receipt as an OCR log. The stand-in reads no text from images, so shop, date,
     * amount and number come back empty and the member fills them in.
     */
    private static synchronized Object recognise(BackendServer.Call c) {
        c.member();
        BackendServer.Part sale = c.parts.stream().filter(p -> p.fileName != null && p.data.length > 0).findFirst()
                .orElseThrow(() -> badRequest("invalid_input", "The receipt image is required."));
        int log = next++;
        UPLOADS.put("ocr-" + log, sale);
        return map("log_id", log, "transaction_shop", null, "transaction_date", null, "transaction_amount", null, "receipt_number", null);
    }

    private static synchronized Object addRecognised(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        BackendServer.Part image = UPLOADS.get("ocr-" + c.value("ocr_log_id"));
        if (image == null) {
            throw badRequest("invalid_input", "Upload the receipt first.");
        }
        StoresApi.Store store = StoresApi.store(parse(c.value("transaction_store_id")));
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(c.value("transaction_amount")));
        } catch (NumberFormatException e) {
            throw badRequest("invalid_input", "The amount is invalid.").field("transaction_amount", "The amount is invalid.");
        }
        String number = String.valueOf(c.value("receipt_number")).trim();
        if (amount < DAILY_MIN) {
            throw badRequest("invalid_input", "The amount is below the minimum.").field("transaction_amount", "The amount is below the minimum.");
        }
        if (today(m) + amount > DAILY_MAX) {
            throw badRequest("invalid_input", "The daily maximum is reached.").field("transaction_amount", "The daily maximum is reached.");
        }
        if (RECEIPTS.stream().anyMatch(r -> r.store == store && r.invoice.equalsIgnoreCase(number))) {
            throw badRequest("receipt_already_used", "This receipt number was already used.");
        }
        Receipt r = new Receipt();
        r.id = next++;
        r.member = m;
        r.store = store;
        r.paymentMethod = parse(c.value("payment_method_id"));
        r.invoice = number.isEmpty() ? String.format("INV%06d", r.id) : number;
        r.amount = amount;
        r.submittedAt = System.currentTimeMillis();
        UPLOADS.put("receipt-" + r.id + "-sale", image);
        RECEIPTS.add(r);
        return map("daily_maximum_amount", DAILY_MAX, "daily_minimum_amount", DAILY_MIN, "today_submitted_amount", today(m));
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw badRequest("invalid_input", "A number is required.");
        }
    }

    /** Test view (the back office): the day of purchase and the amount a receipt was sent with. */
    static synchronized List<Object> sent(int id) {
        return RECEIPTS.stream().filter(r -> r.id == id).findFirst().map(r -> java.util.Arrays.<Object>asList(r.date, r.amount)).orElse(null);
    }

    /** Filters: year and month (of the day of purchase, else of the submission), q (shop name or invoice number). */
    private static synchronized Object history(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        String year = c.value("year");
        String month = c.value("month");
        String q = c.value("q");
        Map<String, List<Receipt>> byDay = new TreeMap<>((a, b) -> b.compareTo(a));
        for (Receipt r : RECEIPTS) {
            String day = r.date != null ? r.date + "T00:00:00Z" : BackendServer.day(r.submittedAt);
            if (r.member != m || r.hidden
                    || year != null && !year.equals(day.substring(0, 4))
                    || month != null && !month.equals(String.valueOf(Integer.parseInt(day.substring(5, 7))))
                    || q != null && !q.isEmpty() && !r.store.name.toLowerCase().contains(q.toLowerCase()) && !r.invoice.equalsIgnoreCase(q)) {
                continue;
            }
            byDay.computeIfAbsent(day, d -> new ArrayList<>()).add(r);
        }
        List<Object> sessions = new ArrayList<>();
        byDay.forEach((date, list) -> sessions.add(map("date", date,
                "total_amounts", list.stream().filter(r -> r.status.equals("approved")).mapToDouble(r -> r.amount).sum(),
                "data", list.stream().map(r -> map("id", r.id, "store", shop(r.store), "status", r.status, "invoice_number", r.invoice,
                        "approved_on", r.reviewedAt > 0 ? iso(r.reviewedAt) : null, "reason", r.reason == null ? null : tr(r.reason),
                        "approval_remarks", null, "amount", r.amount,
                        "sale_receipt_image", HomeApi.media("receipt-" + r.id + "-sale"),
                        "e_payment_receipt_image", r.ePayment ? HomeApi.media("receipt-" + r.id + "-e-payment") : null))
                        .collect(Collectors.toList()))));
        return page(sessions);
    }

    private static synchronized Object image(BackendServer.Call c, String kind) {
        AuthApi.Member m = c.member();
        String id = c.param("transaction_approval_id");
        Receipt r = RECEIPTS.stream().filter(x -> x.member == m && String.valueOf(x.id).equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "receipt_not_found", "No such receipt."));
        String name = "receipt-" + r.id + "-" + kind;
        if (!UPLOADS.containsKey(name)) {
            throw fail(404, "receipt_not_found", "No " + kind + " receipt was uploaded.");
        }
        return map("url", HomeApi.media(name), "success", true);
    }
}
