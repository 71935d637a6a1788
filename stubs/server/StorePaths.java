// Stand-in for the app's own servers (see BackendServer): the goods store's paths. Products,
// companies and shipping countries come from the "store" key of the data file; each member's
// carts and orders are kept in memory. PayPal, Eximbay and Korean bank payment are billing: no
// payment is ever confirmed here, so an order stays unpaid ("U", or "PW" waiting for a bank deposit)
// unless a test marks it paid ("P", with its pay date); a paid order can be cancelled ("Q", cancel
// requested). Won amounts are the dollar ones at the data file's rate; a bank transfer is due a set
// number of days after the order.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StorePaths {

	private static final int PAGE_SIZE = 20;
	private static final Pattern PATH = Pattern.compile("api/(.+)\\.json");
	private static final Pattern PRODUCT = Pattern.compile("product/(\\d+)");
	private static final Pattern CART_DELETE = Pattern.compile("cart/delete/(\\d+)");
	private static final Pattern COMPANY_DELETE = Pattern.compile("cart/delete/company/(\\d+)");
	private static final Pattern ORDER = Pattern.compile("v2/order/(\\d+|direct)/(ready|create)");
	private static final Pattern PAYMENT = Pattern.compile("(\\d+)/payment/(paypal|eximbay|korean)/(\\d+)(/payment)?");
	private static final Pattern CANCEL = Pattern.compile("order/(\\d+)/cancel");

	private final Backend backend;
	private JsonObject store;
	private final Map<Long, JsonObject> products = new LinkedHashMap<Long, JsonObject>();
	private final List<JsonObject> carts = new ArrayList<JsonObject>();
	private final Map<Long, JsonObject> orders = new LinkedHashMap<Long, JsonObject>();
	private final Map<Long, JsonObject> addresses = new HashMap<Long, JsonObject>();
	private long nextCart = 1;
	private long nextOrder = 1001;

	StorePaths(Backend backend) {
		this.backend = backend;
	}

	private void load() {
		store = backend.data.getAsJsonObject("store");
		for (JsonElement product : store.getAsJsonArray("products")) {
			JsonObject p = product.getAsJsonObject();
			products.put(p.get("product_seq").getAsLong(), p);
		}
	}

	/** Marks an order paid, as the payment service would once the member has paid. */
	void pay(long orderSeq) {
		orders.get(orderSeq).addProperty("status", "P");
		orders.get(orderSeq).addProperty("payed_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	JsonObject answer(BackendServer.Call call) {
		Matcher path = PATH.matcher(call.path);
		if (!path.matches()) {
			return null;
		}
		if (store == null) {
			load();
		}
		Matcher m = PRODUCT.matcher(path.group(1));
		if (m.matches()) {
			JsonObject product = products.get(Long.parseLong(m.group(1)));
			return product == null ? Backend.fail("No such product.") : with(Backend.ok(), "product", shown(product));
		}
		// the other paths start with the app's prefix
		String name = path.group(1).substring(path.group(1).indexOf('/') + 1);
		long member = call.getLong("member_seq");
		if (name.equals("product/list")) {
			return productList(call);
		} else if (name.equals("cart/add")) {
			return addCart(call, member);
		} else if (name.equals("cart/list")) {
			JsonObject answer = Backend.ok();
			answer.add("companies", companies(cartsOf(member, -1)));
			return answer;
		} else if ((m = COMPANY_DELETE.matcher(name)).matches()) {
			List<JsonObject> removed = cartsOf(member, Long.parseLong(m.group(1)));
			carts.removeAll(removed);
			return removed.isEmpty() ? Backend.fail("No such cart.") : Backend.ok();
		} else if ((m = CART_DELETE.matcher(name)).matches()) {
			for (JsonObject cart : cartsOf(member, -1)) {
				if (cart.get("cart_seq").getAsLong() == Long.parseLong(m.group(1))) {
					carts.remove(cart);
					return Backend.ok();
				}
			}
			return Backend.fail("No such cart.");
		} else if ((m = ORDER.matcher(name)).matches()) {
			List<JsonObject> items = m.group(1).equals("direct") ? direct(call) : cartsOf(member, Long.parseLong(m.group(1)));
			if (items == null || items.isEmpty()) {
				return Backend.fail("There is nothing to order.");
			}
			return m.group(2).equals("ready") ? ready(member, items) : create(call, member, items, !m.group(1).equals("direct"));
		} else if ((m = PAYMENT.matcher(name)).matches()) {
			return payment(call, member, Long.parseLong(m.group(3)), m.group(2), m.group(4) != null);
		} else if (name.equals("order/history/list")) {
			return history(member);
		} else if ((m = CANCEL.matcher(name)).matches()) {
			JsonObject order = orders.get(Long.parseLong(m.group(1)));
			if (order == null || order.get("member_seq").getAsLong() != member || !order.get("status").getAsString().equals("P")) {
				return Backend.fail("This order cannot be cancelled.");
			}
			order.addProperty("status", "Q");
			return Backend.ok();
		}
		return null;
	}

	private static JsonObject with(JsonObject answer, String key, JsonElement value) {
		answer.add(key, value);
		return answer;
	}

	/** The product as the app reads it, its pictures served by the image paths. */
	private JsonObject shown(JsonObject product) {
		JsonObject copy = product.deepCopy();
		copy.addProperty("main_img_url", imageUrl(product.get("main_img").getAsString()));
		copy.remove("main_img");
		JsonArray medias = new JsonArray();
		for (JsonElement media : product.getAsJsonArray("detail_imgs")) {
			JsonObject shown = media.getAsJsonObject().deepCopy();
			shown.addProperty("url", imageUrl(shown.remove("file").getAsString()));
			medias.add(shown);
		}
		copy.remove("detail_imgs");
		copy.add("detail_img_urls", medias);
		copy.addProperty("company_name", company(product.get("company_seq").getAsLong()).get("name").getAsString());
		return copy;
	}

	private String imageUrl(String file) {
		return backend.server.baseUrl() + BackendServer.IMAGES + file;
	}

	private JsonObject company(long companySeq) {
		for (JsonElement company : store.getAsJsonArray("companies")) {
			if (company.getAsJsonObject().get("company_seq").getAsLong() == companySeq) {
				return company.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject productList(BackendServer.Call call) {
		int page = Math.max(1, (int) call.getLong("page"));
		JsonArray list = new JsonArray();
		List<JsonObject> all = new ArrayList<JsonObject>(products.values());
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
			list.add(shown(all.get(i)));
		}
		JsonObject answer = with(Backend.ok(), "products", list);
		answer.add("legal_notice", store.get("legal_notice"));
		answer.add("shipping_notice", store.get("shipping_notice"));
		return answer;
	}

	/** A cart line for the product with the options and quantity of the call; null if there is none. */
	private JsonObject cartLine(BackendServer.Call call, long member) {
		JsonObject product = products.get(call.getLong("product_seq"));
		long quantity = call.getLong("quantity");
		if (product == null || product.get("sold_out").getAsBoolean() || quantity < 1) {
			return null;
		}
		JsonObject cart = new JsonObject();
		cart.addProperty("member_seq", member);
		cart.add("company_seq", product.get("company_seq"));
		cart.add("product_seq", product.get("product_seq"));
		cart.addProperty("product_name", product.get("name").getAsString());
		cart.add("product_type", product.get("type"));
		cart.addProperty("company_name", company(product.get("company_seq").getAsLong()).get("name").getAsString());
		cart.addProperty("main_img_url", imageUrl(product.get("main_img").getAsString()));
		cart.add("product_thumb_img_url", cart.get("main_img_url"));
		cart.addProperty("quantity", quantity);
		cart.add("product_price", product.get("price"));
		cart.addProperty("order_price", product.get("price").getAsDouble() * quantity);
		cart.addProperty("sale_order_price", product.get("sale_price").getAsDouble() * quantity);
		for (int n = 1; n <= 2; n++) {
			long optionSeq = call.getLong("option" + n + "_seq");
			cart.addProperty("option" + n + "_seq", Math.max(0, optionSeq));
			for (JsonElement option : product.getAsJsonArray("option" + n)) {
				if (option.getAsJsonObject().get("product_option" + n + "_seq").getAsLong() == optionSeq) {
					cart.add("option" + n + "_name", option.getAsJsonObject().get("name"));
				}
			}
		}
		return cart;
	}

	private JsonObject addCart(BackendServer.Call call, long member) {
		JsonObject cart = cartLine(call, member);
		if (cart == null || !backend.members.containsKey(member)) {
			return Backend.fail("This product cannot be put in the cart.");
		}
		cart.addProperty("cart_seq", nextCart++);
		carts.add(cart);
		return Backend.ok();
	}

	/** The member's carts, of one company or (companySeq -1) of all. */
	private List<JsonObject> cartsOf(long member, long companySeq) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject cart : carts) {
			if (cart.get("member_seq").getAsLong() == member && (companySeq < 0 || cart.get("company_seq").getAsLong() == companySeq)) {
				found.add(cart);
			}
		}
		return found;
	}

	private List<JsonObject> direct(BackendServer.Call call) {
		JsonObject cart = cartLine(call, call.getLong("member_seq"));
		List<JsonObject> items = new ArrayList<JsonObject>();
		if (cart != null) {
			items.add(cart);
		}
		return items;
	}

	private JsonArray companies(List<JsonObject> items) {
		Map<Long, JsonObject> byCompany = new LinkedHashMap<Long, JsonObject>();
		for (JsonObject cart : items) {
			long seq = cart.get("company_seq").getAsLong();
			JsonObject company = byCompany.get(seq);
			if (company == null) {
				company = new JsonObject();
				company.addProperty("company_seq", seq);
				company.addProperty("name", cart.get("company_name").getAsString());
				company.addProperty("total_order_price", 0.0);
				company.add("carts", new JsonArray());
				byCompany.put(seq, company);
			}
			company.getAsJsonArray("carts").add(cart);
			company.addProperty("total_order_price", company.get("total_order_price").getAsDouble() + cart.get("sale_order_price").getAsDouble());
		}
		JsonArray list = new JsonArray();
		for (JsonObject company : byCompany.values()) {
			list.add(company);
		}
		return list;
	}

	/** Prices and lines of an order of the items, with the countries it can be shipped to. */
	private JsonObject priced(List<JsonObject> items) {
		JsonObject order = new JsonObject();
		JsonArray lines = new JsonArray();
		double price = 0;
		long quantity = 0;
		for (JsonObject item : items) {
			lines.add(item.deepCopy());
			price += item.get("sale_order_price").getAsDouble();
			quantity += item.get("quantity").getAsLong();
		}
		double fee = store.get("shipping_fee").getAsDouble();
		order.add("company_seq", items.get(0).get("company_seq"));
		order.add("company_name", items.get(0).get("company_name"));
		order.add("carts", lines);
		order.addProperty("product_price", price);
		order.addProperty("shipping_fee", fee);
		order.addProperty("total_price", price + fee);
		order.addProperty("total_quantity", quantity);
		double rate = store.get("krw_per_usd").getAsDouble();
		order.addProperty("order_price_in_krw", Math.round(price * rate));
		order.addProperty("shipping_fee_in_krw", Math.round(fee * rate));
		order.addProperty("amount_in_krw", Math.round(price * rate) + Math.round(fee * rate));
		order.add("korean_payment_enabled", store.get("korean_payment_enabled"));
		order.add("countries", store.get("countries"));
		order.add("store_company", companies(items).get(0));
		return order;
	}

	private JsonObject ready(long member, List<JsonObject> items) {
		JsonObject answer = priced(items);
		for (Map.Entry<String, JsonElement> entry : Backend.ok().entrySet()) {
			answer.add(entry.getKey(), entry.getValue());
		}
		JsonObject address = addresses.get(member);
		answer.add("country_code", address != null ? address.get("country_code") : store.getAsJsonArray("countries").get(0).getAsJsonObject().get("country_code"));
		if (address != null) {
			answer.add("address", address);
		}
		return answer;
	}

	private JsonObject create(BackendServer.Call call, long member, List<JsonObject> items, boolean fromCart) {
		String[] fields = {"country_code", "name", "email", "phone", "postcode", "region", "extra_addr", "city"};
		JsonObject order = priced(items);
		for (String field : fields) {
			if (call.get(field).trim().isEmpty()) {
				return Backend.fail("The shipping address is not complete.");
			}
			order.addProperty(field, call.get(field));
		}
		long seq = nextOrder++;
		order.addProperty("order_seq", seq);
		order.addProperty("member_seq", member);
		order.addProperty("status", "U");
		Date now = new Date();
		order.addProperty("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
		long due = now.getTime() + store.get("korean_payment_days").getAsLong() * 24 * 3600 * 1000;
		order.addProperty("korea_payment_due_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(due)));
		order.addProperty("simple_address", call.get("extra_addr") + ", " + call.get("city") + ", " + call.get("region"));
		orders.put(seq, order);
		if (fromCart) {
			carts.removeAll(items);
		}
		JsonObject address = new JsonObject();
		address.addProperty("country_code", call.get("country_code"));
		address.addProperty("postcode", call.get("postcode"));
		address.addProperty("city", call.get("city"));
		addresses.put(member, address);
		JsonObject answer = Backend.ok();
		answer.add("order", order);
		for (String key : new String[]{"order_seq", "shipping_fee", "product_price", "total_price", "korean_payment_enabled"}) {
			answer.add(key, order.get(key));
		}
		return answer;
	}

	/** Payment pages and the bank transfer: none of them confirms a payment. */
	private JsonObject payment(BackendServer.Call call, long member, long orderSeq, String type, boolean register) {
		JsonObject order = orders.get(orderSeq);
		if (order == null || order.get("member_seq").getAsLong() != member) {
			return Backend.fail("No such order.");
		}
		JsonObject answer = Backend.ok();
		if (type.equals("korean")) {
			answer.add("account_holder", store.get("account_holder"));
			answer.add("account_number", store.get("account_number"));
			if (register) {
				// the depositor is noted; the order waits for a deposit that never comes here
				order.addProperty("payment_name", call.get("payment_name"));
				order.addProperty("status", "PW");
				order.addProperty("is_korea_payment", true);
			}
		} else {
			answer.addProperty("payment_url", backend.server.baseUrl() + BackendServer.API + "store/" + type + "/" + orderSeq);
		}
		return answer;
	}

	private JsonObject history(long member) {
		JsonArray list = new JsonArray();
		for (JsonObject order : orders.values()) {
			if (order.get("member_seq").getAsLong() == member && !order.get("status").getAsString().equals("U")) {
				JsonObject shown = order.deepCopy();
				shown.add("amount", order.get("total_price"));
				shown.add("order_price", order.get("product_price"));
				shown.add("state", order.get("region"));
				shown.add("street", order.get("extra_addr"));
				list.add(shown);
			}
		}
		JsonObject answer = with(Backend.ok(), "orders", list);
		for (String key : new String[]{"account_holder", "account_number", "legal_notice", "shipping_notice"}) {
			answer.add(key, store.get(key));
		}
		return answer;
	}
}
