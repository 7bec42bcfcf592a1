// Part of the backend stand-in: the shop and dine directory, store categories, happenings (promotions) and their stores.
package stubs.backend;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.route;
import static stubs.backend.BackendServer.tr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class StoresApi {
    /** Happening types: the display_in key and its name in en, zh-hk, zh-cn. */
    static final String[][] HAPPENING_TYPES = {
            {"member-exclusive", "Member exclusive", "會員專享", "会员专享"},
            {"tenant", "Tenant news", "商戶消息", "商户消息"},
            {"event", "Mall events", "商場活動", "商场活动"},
            {"dining", "Dining promotions", "餐飲優惠", "餐饮优惠"},
            {"parking", "Parking promotions", "泊車優惠", "泊车优惠"},
    };
    static final int DINING = 1;
    static final int SHOP = 2;

    static final class Store {
        int id;
        int type;
        int categoryId;
        String name;
        String floor;
        String phone;
        boolean digitalReceipt;
    }

    static final class Happening {
        int id;
        String displayIn;
        String title;
        List<Integer> storeIds;
    }

    static final List<Store> STORES = new ArrayList<>();
    static final List<Happening> HAPPENINGS = new ArrayList<>();
    private static final String[][] CATEGORIES = {
            {"1", "1", "Chinese cuisine"}, {"2", "1", "Cafe and dessert"},
            {"3", "2", "Fashion"}, {"4", "2", "Electronics"}, {"5", "2", "Kids"},
    };

    private StoresApi() {
    }

    static synchronized void seed() {
        STORES.clear();
        store(1, DINING, 1, "Golden Dragon Restaurant", "3/F", "21110001", true);
        store(2, DINING, 2, "Bean There Cafe", "G/F", "21110002", true);
        store(3, SHOP, 3, "Atelier Moda", "1/F", "21110003", true);
        store(4, SHOP, 4, "Circuit Hub", "2/F", "21110004", false);
        store(5, SHOP, 5, "Little Explorers", "2/F", "21110005", true);
        store(6, SHOP, 3, "Zephyr Denim", "1/F", "21110006", true);
        HAPPENINGS.clear();
        happening(1, "event", "Winter wonderland at the atrium", List.of());
        happening(2, "tenant", "Atelier Moda new season", List.of(3));
        happening(3, "dining", "Dim sum weekday offer", List.of(1));
        happening(4, "member-exclusive", "Members' double points day", List.of(3, 5, 6));
        happening(5, "parking", "Two free parking hours on weekends", List.of());
    }

    private static void store(int id, int type, int category, String name, String floor, String phone, boolean receipt) {
        Store s = new Store();
        s.id = id;
        s.type = type;
        s.categoryId = category;
        s.name = name;
        s.floor = floor;
        s.phone = phone;
        s.digitalReceipt = receipt;
        STORES.add(s);
    }

    private static void happening(int id, String displayIn, String title, List<Integer> stores) {
        Happening h = new Happening();
        h.id = id;
        h.displayIn = displayIn;
        h.title = title;
        h.storeIds = stores;
        HAPPENINGS.add(h);
    }

    static void register() {
        route("GET", "stores/list", StoresApi::list);
        route("GET", "stores/type-category-list", c -> {
            String type = String.valueOf(c.value("type"));
            return page(Arrays.stream(CATEGORIES).filter(cat -> cat[1].equals(type))
                    .map(cat -> map("id", Integer.parseInt(cat[0]), "name", tr(cat[2]))).collect(Collectors.toList()));
        });
        route("GET", "stores/details/{id}", c -> detail(store(c.intParam("id"))));
        route("GET", "promotions", c -> {
            String type = c.value("display_in");
            return page(type == null || type.equals("all") ? all() : happenings(type));
        });
        route("GET", "promotions/{id}", c -> {
            Happening h = happening(c.intParam("id"));
            return map("url", tr(BackendServer.baseUrl() + "happenings/" + h.id), "share_link",
                    tr(BackendServer.baseUrl() + "share/happenings/" + h.id), "display_in", h.displayIn, "title", tr(h.title));
        });
        route("GET", "promotions/promotion-tenant-stores/{id}", c -> promotionStores(c.intParam("id"), SHOP));
        route("GET", "promotions/promotion-dining-stores/{id}", c -> promotionStores(c.intParam("id"), DINING));
    }

    private static synchronized Object list(BackendServer.Call c) {
        String type = c.value("type");
        String keyword = c.value("keyword");
        String categories = c.value("category");
        List<String> wanted = categories == null || categories.isEmpty() ? null : Arrays.asList(categories.split(","));
        return page(STORES.stream()
                .filter(s -> type == null || String.valueOf(s.type).equals(type))
                .filter(s -> keyword == null || s.name.toLowerCase().contains(keyword.toLowerCase()))
                .filter(s -> wanted == null || wanted.contains(String.valueOf(s.categoryId)))
                .sorted(Comparator.comparing(s -> s.name.toLowerCase()))
                .map(StoresApi::json).collect(Collectors.toList()));
    }

    static synchronized Store store(int id) {
        return STORES.stream().filter(s -> s.id == id).findFirst()
                .orElseThrow(() -> fail(404, "store_not_found", "No such store."));
    }

    private static Happening happening(int id) {
        return HAPPENINGS.stream().filter(h -> h.id == id).findFirst()
                .orElseThrow(() -> fail(404, "promotion_not_found", "No such happening."));
    }

    static Map<String, Object> json(Store s) {
        String category = Arrays.stream(CATEGORIES).filter(cat -> cat[0].equals(String.valueOf(s.categoryId)))
                .map(cat -> cat[2]).findFirst().orElse("");
        List<Object> hours = new ArrayList<>();
        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < days.length; i++) {
            hours.add(map("id", i + 1, "day_of_week", tr(days[i]), "start_time", "1970-01-01T02:00:00Z",
                    "end_time", "1970-01-01T14:00:00Z", "is_rest", 0));
        }
        return map("id", s.id, "special_label", null, "has_lp_voucher", false, "has_digital_receipt", s.digitalReceipt,
                "cover_url", HomeApi.media("store-" + s.id + ".png"),
                "address", map("floor", s.floor, "map_url", HomeApi.media("map-" + s.id + ".png"), "location", tr("Shop " + s.floor + " " + s.id)),
                "store_name", tr(s.name), "store_category_id", s.categoryId, "store_type_id", s.type,
                "share_link", tr(BackendServer.baseUrl() + "share/stores/" + s.id), "reservation_url", null,
                "mobile", s.phone, "logo_url", HomeApi.media("logo-" + s.id + ".png"), "banner_url", List.of(HomeApi.media("banner-" + s.id + ".png")),
                "store_category", tr(category), "description", tr(s.name + " on " + s.floor + "."), "opening_hour", hours,
                "website", null, "display_type", s.type == DINING ? "dining" : "shopping");
    }

    private static Map<String, Object> detail(Store s) {
        List<Object> suggested = STORES.stream().filter(o -> o != s && o.categoryId == s.categoryId)
                .map(StoresApi::json).collect(Collectors.toList());
        return map("store", json(s), "suggested", suggested);
    }

    private static Object promotionStores(int id, int type) {
        Happening h = happening(id);
        List<Object> stores = h.storeIds.stream().map(StoresApi::store).filter(s -> s.type == type)
                .map(StoresApi::json).collect(Collectors.toList());
        if (stores.isEmpty()) {
            throw fail(404, "store_not_found", "The happening has no such stores.");
        }
        return map("store", stores.get(0), "suggested", stores.subList(1, stores.size()));
    }

    private static List<Object> all() {
        return HAPPENINGS.stream().map(StoresApi::json).collect(Collectors.toList());
    }

    static synchronized List<Object> happenings(String displayIn) {
        return HAPPENINGS.stream().filter(h -> h.displayIn.equals(displayIn)).map(StoresApi::json).collect(Collectors.toList());
    }

    private static Map<String, Object> json(Happening h) {
        return map("id", h.id, "title", tr(h.title), "intro", tr(h.title + ": see the details in the app."),
                "location", tr("Atrium"), "cover_image", HomeApi.media("happening-" + h.id + ".png"),
                "class_name", "promotion", "display_in", h.displayIn, "name", tr(h.title), "sub_title", tr(""),
                "options", List.of(), "image_url", HomeApi.media("happening-" + h.id + ".png"));
    }
}
