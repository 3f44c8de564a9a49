// The shop API replacement: a small HTTP server on this machine's loopback that answers the two
// calls the plug-in makes, from the orders of one seller in orders.json beside this file.
package shopapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopApiServer {

    private final JSONObject data;
    private final HttpServer server;

    /** Serves on localhost at the given port, or a free one for 0. */
    public ShopApiServer(int port) throws IOException {
        try (InputStream in = ShopApiServer.class.getResourceAsStream("orders.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/quick/v2order/sellerQueryV3OrderList", exchange -> reply(exchange, orderList(form(exchange))));
        server.createContext("/quick/order/queryOrderDetailsInfo", exchange -> reply(exchange, orderDetail(form(exchange))));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUid() {
        return data.getString("uid");
    }

    public String getToken() {
        return data.getString("token");
    }

    /** Page pageNo of pageSize of the orders whose status is type, or of all orders for type "6". */
    JSONObject orderList(Map<String, String> params) {
        JSONObject response = new JSONObject();
        if (!getToken().equals(params.get("token"))) {
            response.put("code", "918");
            response.put("desc", "token无效");
            return response;
        }
        String type = params.get("type");
        JSONArray matching = new JSONArray();
        for (Object order : data.getJSONArray("orders")) {
            if ("6".equals(type) || type != null && type.equals(((JSONObject) order).getString("status"))) {
                matching.add(order);
            }
        }
        int pageSize = Integer.parseInt(params.get("pageSize"));
        int from = Math.min((Integer.parseInt(params.get("pageNo")) - 1) * pageSize, matching.size());
        response.put("code", "0");
        response.put("count", String.valueOf(matching.size()));
        response.put("quickV3OrderList", matching.subList(from, Math.min(from + pageSize, matching.size())));
        return response;
    }

    /** One order's fields and goods, or code "2" for an unknown id. */
    JSONObject orderDetail(Map<String, String> params) {
        for (Object item : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) item;
            if (order.getString("orderId").equals(params.get("orderId"))) {
                JSONObject response = new JSONObject(new HashMap<>(order));
                response.remove("v3GoodsBeanList");
                response.put("code", "0");
                response.put("orderCode", order.getString("code"));
                response.put("createTime", order.getString("orderTime"));
                JSONArray goods = new JSONArray();
                for (Object g : order.getJSONArray("v3GoodsBeanList")) {
                    JSONObject good = (JSONObject) g;
                    JSONObject info = new JSONObject();
                    info.put("goodId", good.getString("goodId"));
                    info.put("goodName", good.getString("goodName"));
                    info.put("price", good.getString("goodPrice"));
                    info.put("unit", good.getString("goodSpec"));
                    info.put("num", good.getString("num"));
                    goods.add(info);
                }
                response.put("goodInfoList", goods);
                return response;
            }
        }
        JSONObject response = new JSONObject();
        response.put("code", "2");
        response.put("desc", "订单不存在");
        return response;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, JSONObject quickBaseResponse) throws IOException {
        JSONObject body = new JSONObject();
        body.put("QuickBaseResponse", quickBaseResponse);
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
