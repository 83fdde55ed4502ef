// Stand-in for the app's backend: HTTP lifecycle, route matching, bearer identity and JSON output.
package com.obsaza.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  /** One row of the route table; {name} segments are path variables. */
  record Route(String method, String[] segs, boolean open, Handler handler) {}

  interface Handler { Object handle(Req r) throws Exception; }

  /** A non-JSON reply (stored uploads, placeholder media). */
  record Raw(byte[] data, String type) {}

  /** Ends a request with this status and {"message": ...}. */
  static final class Http extends RuntimeException {
    final int code;
    Http(int code, String message) { super(message); this.code = code; }
  }

  private final HttpServer http;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "backend-stub");
    t.setDaemon(true);
    return t;
  });
  private final Backend backend;
  private final List<Route> routes;
  /** Milliseconds every answer comes late, as over a real network; may be changed while running. */
  public volatile long delay;

  private BackendServer(HttpServer http, Backend backend) {
    this.http = http;
    this.backend = backend;
    // Literal segments win over {templates} at the first position where two routes differ.
    List<Route> sorted = new ArrayList<>(backend.routes());
    sorted.sort(Comparator.comparing((Route rt) -> shape(rt.segs)));
    this.routes = sorted;
  }

  private static String shape(String[] segs) {
    StringBuilder b = new StringBuilder();
    for (String s : segs) b.append(s.startsWith("{") ? '1' : '0');
    return b.toString();
  }

  public static BackendServer start(int port, Path dataFile) {
    try {
      JsonObject seed = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
      HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
      BackendServer s = new BackendServer(http, new Backend(seed));
      http.createContext("/", s::handle);
      http.setExecutor(s.pool);
      http.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) {
    int port = 8080;
    Path data = Path.of("stubs/backend/data.json");
    long delay = 0;
    for (int i = 0; i + 1 < args.length; i += 2) {
      switch (args[i]) {
        case "--port" -> port = Integer.parseInt(args[i + 1]);
        case "--data" -> data = Path.of(args[i + 1]);
        case "--delay" -> delay = Long.parseLong(args[i + 1]);
        default -> throw new IllegalArgumentException("usage: --port N --data FILE --delay MS");
      }
    }
    BackendServer s = start(port, data);
    s.delay = delay;
    System.out.println("Backend stand-in listening on " + s.baseUrl() + " with " + data);
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {
      throw new IOException(e);
    }
    int code = 200;
    Object out;
    String base = baseUrl();
    try (ex) {
      try {
        Req r = new Req(ex);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && !host.isBlank()) base = "http://" + host + "/";
        r.base = base;
        out = dispatch(r);
      } catch (Http e) {
        code = e.code;
        out = Backend.msg(e.getMessage());
      } catch (JsonParseException | IllegalArgumentException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
        code = 400;
        out = Backend.msg("Bad request: " + e.getMessage());
      } catch (Exception e) {
        code = 500;
        out = Backend.msg("Server error: " + e);
      }
      byte[] bytes;
      String type;
      if (out instanceof Raw raw) {
        bytes = raw.data();
        type = raw.type();
      } else {
        JsonElement tree = out instanceof JsonElement je ? je.deepCopy() : GSON.toJsonTree(out);
        bytes = GSON.toJson(absolute(tree, base)).getBytes(StandardCharsets.UTF_8);
        type = "application/json; charset=utf-8";
      }
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
      try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
  }

  private Object dispatch(Req r) throws Exception {
    boolean pathKnown = false;
    for (Route rt : routes) {
      if (!r.match(rt.segs)) continue;
      pathKnown = true;
      if (!rt.method.equals(r.method)) continue;
      if (!rt.open && r.uid == null) throw new Http(401, "Missing bearer token");
      synchronized (backend) {
        return rt.handler.handle(r);
      }
    }
    throw pathKnown ? new Http(405, "Method not allowed") : new Http(404, "No route for " + r.method + " /" + r.path);
  }

  /** Stored paths "/media/.." and "/files/.." become URLs on the host the caller used. */
  private static JsonElement absolute(JsonElement e, String base) {
    if (e.isJsonObject()) {
      for (var en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), base));
    } else if (e.isJsonArray()) {
      JsonArray a = e.getAsJsonArray();
      for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
    } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
      String s = e.getAsString();
      if (s.startsWith("/media/") || s.startsWith("/files/")) return new JsonPrimitive(base + s.substring(1));
    }
    return e;
  }
}
