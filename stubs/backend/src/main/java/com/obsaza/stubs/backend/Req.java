// Stand-in for the app's backend: one parsed request (path, query, body, bearer identity, multipart parts).
package com.obsaza.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
  record Part(String filename, String type, byte[] data) {}

  final String method, path;
  final String[] segs;
  final Map<String, String> query, vars = new HashMap<>();
  final String contentType, authorization;
  final byte[] body;
  /** Caller identity from "Authorization: Bearer ..." (uid null when the token is empty). */
  String uid, phone, email;
  /** Base URL as the caller reached us, used for media links. */
  String base;

  Req(HttpExchange ex) throws IOException {
    method = ex.getRequestMethod().toUpperCase();
    String p = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
    path = p;
    String[] raw = p.isEmpty() ? new String[0] : p.split("/+");
    segs = new String[raw.length];
    for (int i = 0; i < raw.length; i++) segs[i] = URLDecoder.decode(raw[i], StandardCharsets.UTF_8);
    query = parseForm(ex.getRequestURI().getRawQuery());
    contentType = ex.getRequestHeaders().getFirst("Content-Type");
    authorization = ex.getRequestHeaders().getFirst("Authorization");
    body = ex.getRequestBody().readAllBytes();
    identify(bearer());
  }

  boolean match(String[] pattern) {
    if (pattern.length != segs.length) return false;
    vars.clear();
    for (int i = 0; i < pattern.length; i++) {
      if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
      else if (!pattern[i].equals(segs[i])) return false;
    }
    return true;
  }

  String bearer() {
    if (authorization == null) return "";
    String a = authorization.trim();
    return a.regionMatches(true, 0, "Bearer", 0, 6) ? a.substring(6).trim() : a;
  }

  /** JWT (3 base64url parts, signature not checked): user_id | sub | uid, phone_number, email. Otherwise the raw token is the uid. */
  private void identify(String token) {
    if (token.isEmpty()) return;
    uid = token;
    String[] parts = token.split("\\.", -1);
    if (parts.length != 3) return;
    try {
      JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
      for (String k : new String[] {"uid", "sub", "user_id"}) if (Backend.has(claims, k)) uid = claims.get(k).getAsString();
      if (Backend.has(claims, "phone_number")) phone = claims.get("phone_number").getAsString();
      if (Backend.has(claims, "email")) email = claims.get("email").getAsString();
    } catch (RuntimeException notJwt) {
      uid = token;
    }
  }

  String q(String name) { return query.get(name); }

  int qi(String name, int def) {
    String v = query.get(name);
    return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
  }

  String v(String name) { return vars.get(name); }

  JsonObject json() {
    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    if (!e.isJsonObject()) throw new BackendServer.Http(400, "JSON object body expected");
    return e.getAsJsonObject();
  }

  /** Form field from an x-www-form-urlencoded body, falling back to the query string. */
  String form(String name) {
    String v = parseForm(new String(body, StandardCharsets.UTF_8)).get(name);
    return v != null ? v : q(name);
  }

  static Map<String, String> parseForm(String s) {
    Map<String, String> m = new LinkedHashMap<>();
    if (s == null || s.isEmpty()) return m;
    for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
      m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return m;
  }

  /** The named part of a multipart/form-data body. */
  Part part(String name) {
    String ct = contentType == null ? "" : contentType;
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
    if (!ct.toLowerCase().startsWith("multipart/") || !bm.find()) throw new BackendServer.Http(400, "multipart/form-data body expected");
    byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    int at = indexOf(body, delim, 0);
    while (at >= 0) {
      int start = at + delim.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      int next = indexOf(body, delim, start);
      if (next < 0) break;
      int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (headEnd < 0 || headEnd > next) break;
      String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
      Matcher n = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
      if (n.find() && n.group(1).equals(name)) {
        Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
        Matcher t = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
        int end = next - 2; // CRLF before the next delimiter
        byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
        return new Part(f.find() ? f.group(1) : name, t.find() ? t.group(1) : null, data);
      }
      at = next;
    }
    throw new BackendServer.Http(400, "Missing multipart part '" + name + "'");
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}
