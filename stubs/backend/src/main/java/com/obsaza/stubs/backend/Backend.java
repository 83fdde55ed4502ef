// Stand-in for the app's backend: seed content, in-memory state and the route table with its handlers.
package com.obsaza.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsaza.stubs.backend.BackendServer.Handler;
import com.obsaza.stubs.backend.BackendServer.Http;
import com.obsaza.stubs.backend.BackendServer.Raw;
import com.obsaza.stubs.backend.BackendServer.Route;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

final class Backend {
  static final int GOVT = 119, WALK_IN = 9732;
  static final String ZERO = "00000000-0000-0000-0000-000000000000";
  /** Seed keys whose int value is a Master id, expanded to the Master object. */
  static final Set<String> MASTER_REFS = Set.of("trade", "location", "experience", "education", "salary", "currentSalary",
      "typeOfWork", "jobTiming", "jobShift", "employerType", "courseDuration", "courseType");
  /** {id field, Master field} pairs kept in agreement on stored rows. */
  static final String[][] CANDIDATE_REFS = {{"tradeId", "trade"}, {"educationId", "education"}, {"experienceId", "experience"},
      {"currentSalaryId", "currentSalary"}, {"expectedSalaryId", "expectedSalary"}, {"locationId", "location"},
      {"selected_location_id", "selectedLocation"}};
  static final String[][] EDU_REFS = {{"educationId", "education"}, {"tradeId", "trade"}, {"collegeInstituteId", "collegeInstitute"}};
  static final String[][] EXP_REFS = {{"experienceId", "experience"}, {"tradeId", "trade"}, {"typeOfWorkId", "typeOfWork"}, {"locationId", "location"}};
  /** Property names some app screens send instead of the model's wire names. */
  static final Map<String, String> ALIASES = Map.of("languageId", "preferredLanguageId", "candidateLanguage", "preferredLanguageId",
      "app_language_preference", "preferredLanguageId", "whatsapp_consent", "whatsAppConsent", "whatsappBroadCost", "whatsAppConsent",
      "candidateId", "id", "ratings", "rating", "reviews", "feedback");
  static final Set<String> CANDIDATE_FIXED = Set.of("id", "userId", "profileScore", "candidateEducationModel", "candidateExperienceModel");
  static final Set<String> ROW_FIXED = Set.of("id", "candidateId");
  static final String[] JOB_TEXT = {"jobTitle", "companyName", "trade", "education", "location"};
  static final String[] COURSE_TEXT = {"courseName", "organizationName", "trade", "location", "courseType", "education"};

  private final JsonObject settings, suggestions;
  private final Map<Integer, JsonObject> masters = new LinkedHashMap<>();
  private final Map<Integer, Integer> parents = new HashMap<>();
  private final Map<String, JsonObject> employers = new HashMap<>(), partners = new HashMap<>();
  private final Map<String, JsonObject> jobs = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), videos = new LinkedHashMap<>();
  private final List<JsonObject> careers, onboarding, help, banners;
  // Everything below is created by app calls.
  private final Map<String, JsonObject> users = new LinkedHashMap<>(), candidates = new HashMap<>();
  private final Map<String, JsonObject> educations = new LinkedHashMap<>(), experiences = new LinkedHashMap<>();
  private final Map<String, JsonObject> jobApps = new LinkedHashMap<>(), courseApps = new LinkedHashMap<>(), interactions = new LinkedHashMap<>();
  private final List<JsonObject> reports = new ArrayList<>(), reviews = new ArrayList<>();
  private final Map<String, Raw> files = new HashMap<>(), placeholders = new HashMap<>();
  private final Map<String, String> accessTokens = new HashMap<>();
  private int interactionSeq;

  Backend(JsonObject seed) {
    settings = seed.getAsJsonObject("settings");
    suggestions = seed.getAsJsonObject("suggestions");
    for (var type : seed.getAsJsonObject("masters").entrySet()) {
      for (JsonElement e : type.getValue().getAsJsonArray()) { // [id, name, parentId?, logo?]
        JsonArray a = e.getAsJsonArray();
        int id = a.get(0).getAsInt();
        String name = a.get(1).getAsString();
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("masterName", name);
        m.addProperty("masterTypeId", Integer.parseInt(type.getKey()));
        m.addProperty("slug", name.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
        if (a.size() > 2 && !a.get(2).isJsonNull()) parents.put(id, a.get(2).getAsInt());
        if (a.size() > 3) {
          m.addProperty("logoVirtualPath", a.get(3).getAsString());
          m.addProperty("masterUrl", a.get(3).getAsString());
        }
        if (masters.put(id, m) != null) throw new IllegalStateException("Duplicate master id " + id);
      }
    }
    seed.getAsJsonObject("employers").entrySet().forEach(e -> employers.put(e.getKey(), expand(e.getValue().getAsJsonObject())));
    seed.getAsJsonObject("trainingPartners").entrySet().forEach(e -> partners.put(e.getKey(), e.getValue().getAsJsonObject()));
    for (JsonObject j : newest(list(seed, "jobs"), "createdAt")) {
      JsonObject o = expand(j), employer = o.getAsJsonObject("employer");
      fill(o, "companyName", employer, "organizationName");
      fill(o, "employerPhoneNo", employer, "phoneNo");
      fill(o, "deepLink", settings, "shareBase");
      put(jobs, o);
    }
    for (JsonObject c : newest(list(seed, "courses"), "createdAt")) {
      JsonObject o = expand(c), partner = o.getAsJsonObject("trainingPartner");
      fill(o, "organizationName", partner, "organizationName");
      fill(o, "trainingPartnerPhoneNo", partner, "phoneNo");
      fill(o, "deepLink", settings, "shareBase");
      put(courses, o);
    }
    list(seed, "shortVideos").forEach(v -> put(videos, v));
    careers = newest(list(seed, "careerVideos"), "createdAt");
    onboarding = list(seed, "onboardingVideos");
    help = list(seed, "helpVideos");
    banners = list(seed, "banners");
  }

  List<Route> routes() {
    return List.of(
        // jobs (JobService, GovernmentJobService, WalkInJobService, AllinJobService)
        get("jobs", this::jobs),
        get("jobs/{jobId}", r -> find(jobs, r.v("jobId"), "Job")),
        get("jobs/applied-job", this::jobApplied),
        get("jobs/search/suggestion", r -> suggest(r.q("searchText"), jobs.values(), "jobs", JOB_TEXT)),
        get("jobs/search/recommendation", this::similarJobs),
        get("jobs/{jobId}/employer-jobs", this::employerJobs),
        get("all-jobs", r -> page(new ArrayList<>(jobs.values()), r)),
        get("all-jobs/search", this::searchJobs),
        get("public/walk-in/jobs", r -> r.q("page") == null ? jobsOf(WALK_IN, null, null) : page(jobsOf(WALK_IN, null, null), r)),
        get("v2/jobs", this::appliedJobs),
        post("job-applications", this::applyJob),
        post("job/report", this::report),
        post("candidate/app-review", this::review),
        get("candidate/{candidateId}/app-review-eligibility", this::reviewEligibility),
        get("public/image-slider", r -> banners),
        get("public/on-boarding/video", r -> onboarding),
        get("public/help-section/video", r -> help),
        get("video", r -> page(careers, r)),
        // masters and geography (ProfileService)
        get("master", this::masterList),
        get("master/trade", this::tradesFor),
        get("public/jobs/trade", r -> distinctMasters(jobs.values().stream(), "trade")),
        get("public/jobs/job-openings/state", r -> distinctMasters(jobs.values().stream()
            .map(j -> parents.get(refId(j, "location"))).filter(Objects::nonNull).map(masters::get), null)),
        get("candidate/state", r -> idNames(children(15, null))),
        get("candidate/district", r -> geo("districts", children(17, r.qi("state", -1)), "No districts are found", "Districts found")),
        get("candidate/college-institutes", r -> geo("colleges", children(16, r.qi("district", -1)),
            "No College Institutes are found", "College Institutes found")),
        post("candidate/fcm-notifications/{candidateId}", this::notificationSetting),
        // courses (CourseService)
        get("courses", r -> courseList(r, null)),
        get("v2/courses/search", r -> courseList(r, Objects.requireNonNullElse(r.q("searchText"), ""))),
        get("courses/{courseId}", r -> find(courses, r.v("courseId"), "Course")),
        get("courses/applied-course", this::courseApplied),
        post("courses-applications", this::applyCourse),
        get("public/courses/search/suggestion", r -> suggest(r.q("searchText"), courses.values(), "courses", COURSE_TEXT)),
        // candidate (CandidateService)
        post("public/create-user-phone", this::createUserPhone),
        post("candidate/signup", this::signup),
        get("candidate", this::getCandidate),
        post("candidate", this::updateCandidate),
        post("candidate/photo", r -> upload(r, "photo", "photoVirtualPath")),
        post("candidate/textResume", r -> upload(r, "textResume", "textResumeVirtualPath")),
        post("candidate/videoResume", r -> upload(r, "videoResume", "videoResumeVirtualPath")),
        post("candidate/{candidateId}/multiple-education", r -> addRow(r, educations, EDU_REFS, "candidateEducationId", "Education")),
        post("candidate/multiple-education/{id}", r -> updateRow(r, educations, EDU_REFS, "candidateEducationId", "Education")),
        get("candidate/{candidateId}/multiple-education", r -> rowsOf(educations, candidate(r, r.v("candidateId")))),
        delete("candidate/multiple-education/{id}", r -> deleteRow(r, educations, "Education")),
        post("candidate/{candidateId}/multiple-experience", r -> addRow(r, experiences, EXP_REFS, "candidateExperienceId", "Experience")),
        post("candidate/multiple-experience/{id}", r -> updateRow(r, experiences, EXP_REFS, "candidateExperienceId", "Experience")),
        get("candidate/{candidateId}/multiple-experience", r -> rowsOf(experiences, candidate(r, r.v("candidateId")))),
        delete("candidate/multiple-experience/{id}", r -> deleteRow(r, experiences, "Experience")),
        post("candidate/{candidateId}/multiple-video", this::uploadVideo),
        get("candidate/multiple-video", this::videoList),
        get("candidate/multiple-video/{videoId}", this::videoCounts),
        post("candidate/multiple-video/interaction", this::interact),
        get("candidate/multiple-video/interaction", this::interaction),
        // OAuth sign-in stand-in (token exchange + userinfo), also under oauth/
        post("v1/token", this::oauthToken),
        get("v1/userinfo", this::oauthUserInfo),
        post("oauth/v1/token", this::oauthToken),
        get("oauth/v1/userinfo", this::oauthUserInfo),
        // stored uploads and generated placeholder media
        get("files/{id}/{name}", r -> find(files, r.v("id"), "File")),
        get("media/{name}", this::media));
  }

  private static Route route(String method, String path, Handler h) {
    return new Route(method, path.split("/"), path.matches("(public|media|files|v1|oauth)/.*"), h);
  }

  private static Route get(String path, Handler h) { return route("GET", path, h); }

  private static Route post(String path, Handler h) { return route("POST", path, h); }

  private static Route delete(String path, Handler h) { return route("DELETE", path, h); }

  // ---------------------------------------------------------------- jobs

  private Object jobs(Req r) {
    Integer trade = r.q("tradeId") == null ? null : r.qi("tradeId", 0);
    int kind = r.qi("jobPostingTypeId", 0);
    boolean known = kind == 0 || kind == GOVT || kind == WALK_IN;
    JsonObject out = page(known ? jobsOf(kind, trade, null) : List.of(), r);
    sections(out, trade, null, r);
    return out;
  }

  /** Search answers the three sections; the top level is their merge (walk-in, private, government). */
  private Object searchJobs(Req r) {
    JsonObject out = new JsonObject();
    sections(out, null, Objects.requireNonNullElse(r.q("searchText"), ""), r);
    JsonArray merged = new JsonArray();
    int total = 0, pages = 0;
    boolean last = true;
    for (String k : List.of("WalkInJobs", "Jobs", "GovernmentJobs")) {
      JsonObject s = out.getAsJsonObject(k);
      merged.addAll(s.getAsJsonArray("content"));
      total += s.get("totalElements").getAsInt();
      pages = Math.max(pages, s.get("totalPages").getAsInt());
      last &= s.get("last").getAsBoolean();
    }
    JsonObject first = out.getAsJsonObject("Jobs");
    out.addProperty("totalPages", pages);
    out.addProperty("totalElements", total);
    out.add("content", merged);
    out.add("page", first.get("page"));
    out.add("size", first.get("size"));
    out.addProperty("last", last);
    return out;
  }

  private void sections(JsonObject out, Integer trade, String text, Req r) {
    out.add("WalkInJobs", page(jobsOf(WALK_IN, trade, text), r));
    out.add("Jobs", page(jobsOf(0, trade, text), r));
    out.add("GovernmentJobs", page(jobsOf(GOVT, trade, text), r));
  }

  /** Jobs of one kind (0 = private, 119 = government, 9732 = walk-in), newest first. */
  private List<JsonObject> jobsOf(int kind, Integer trade, String text) {
    return jobs.values().stream().filter(j -> kind(j) == kind && (trade == null || trade.equals(refId(j, "trade"))))
        .filter(matches(text, JOB_TEXT)).toList();
  }

  private static int kind(JsonObject job) { return has(job, "jobPostingTypeId") ? job.get("jobPostingTypeId").getAsInt() : 0; }

  private Object employerJobs(Req r) {
    JsonObject job = find(jobs, r.v("jobId"), "Job");
    String employer = str(job.getAsJsonObject("employer"), "id");
    return jobs.values().stream().filter(j -> j != job && employer.equals(str(j.getAsJsonObject("employer"), "id"))).toList();
  }

  /** Same kind, same trade or location; trade matches rank first. */
  private Object similarJobs(Req r) {
    JsonObject job = find(jobs, r.q("jobId"), "Job");
    Integer trade = refId(job, "trade"), location = refId(job, "location");
    return jobs.values().stream().filter(j -> j != job && kind(j) == kind(job))
        .filter(j -> Objects.equals(refId(j, "trade"), trade) || Objects.equals(refId(j, "location"), location))
        .sorted(Comparator.comparing(j -> !Objects.equals(refId(j, "trade"), trade))).limit(10).toList();
  }

  private Object applyJob(Req r) {
    JsonObject b = r.json(), c = candidate(r, str(b, "candidateId")), job = find(jobs, str(b, "jobId"), "Job");
    boolean apply = flag(b, "applyJob", "candidateJobApplyFlag", "applied"), call = flag(b, "callJob", "hrConnectedFlag"),
        view = flag(b, "viewJob");
    if (!apply && !call && !view) throw new Http(400, "One of applyJob, viewJob, callJob must be \"Y\"");
    JsonObject row = application(jobApps, c, "jobId", str(job, "id"));
    if (view) row.addProperty("viewJob", "Y");
    if (call) {
      row.addProperty("callJob", "Y");
      row.addProperty("callRequestedAt", now());
    }
    if (apply && !has(row, "applyJob")) {
      row.addProperty("applyJob", "Y");
      row.addProperty("appliedAt", now());
      row.addProperty("applicationStatus", "Applied");
    }
    JsonObject out = msg(apply ? "Job applied successfully" : call ? "HR call requested successfully" : "Job view recorded");
    out.add("jobApplicationId", row.get("id"));
    return out;
  }

  private Object jobApplied(Req r) {
    find(jobs, r.q("jobId"), "Job");
    JsonObject row = jobApps.get(candidateId(r, r.q("candidateId")) + "|" + r.q("jobId").toLowerCase());
    JsonObject out = new JsonObject();
    out.addProperty("appliedJob", row != null && has(row, "applyJob"));
    return out;
  }

  /** "My applied jobs": the candidate's applications flattened to strings, newest first. */
  private Object appliedJobs(Req r) {
    String cid = candidateId(r, r.q("candidate"));
    List<JsonObject> rows = newest(jobApps.values().stream().filter(a -> cid.equals(str(a, "candidateId")) && has(a, "applyJob")).toList(),
        "appliedAt").stream().map(a -> {
          JsonObject j = jobs.get(str(a, "jobId")), o = new JsonObject();
          o.add("id", j.get("id"));
          o.addProperty("logo", has(j, "logoVirtualPath") ? str(j, "logoVirtualPath") : str(j.getAsJsonObject("employer"), "logoVirtualPath"));
          for (String k : List.of("jobTitle", "companyName", "bikeAndDl", "jobDescription", "location", "trade", "typeOfWork", "jobTiming",
              "jobShift", "salary")) o.addProperty(k, name(j, k));
          o.add("jobOpenings", j.get("numberOfOpenings"));
          o.add("applicationStatus", a.get("applicationStatus"));
          o.add("appliedDate", a.get("appliedAt"));
          o.addProperty("jobJerksBenefits", has(j, "perksbenefits") ? stream(j.getAsJsonArray("perksbenefits"))
              .map(p -> str(p, "masterName")).collect(Collectors.joining(", ")) : null);
          o.addProperty("educationRequired", name(j, "education"));
          o.addProperty("experienceRequired", name(j, "experience"));
          return o;
        }).toList();
    return page(rows, r);
  }

  private Object report(Req r) {
    JsonObject b = r.json(), c = candidate(r, str(b, "candidateId")), job = find(jobs, str(b, "jobId"), "Job");
    if (has(b, "reportReasonId") && master(b.get("reportReasonId").getAsInt()).get("masterTypeId").getAsInt() != 21)
      throw new Http(400, "reportReasonId is not a report reason (master type 21)");
    JsonObject row = b.deepCopy();
    row.addProperty("id", uuid());
    row.add("candidateId", c.get("id"));
    row.add("jobId", job.get("id"));
    row.addProperty("createdAt", now());
    reports.add(row);
    JsonObject out = msg("Job reported successfully");
    out.add("jobReportId", row.get("id"));
    return out;
  }

  private Object review(Req r) {
    JsonObject b = aliased(r.json()), c = candidate(r, str(b, "id")), row = new JsonObject();
    row.addProperty("id", uuid());
    row.add("candidateId", c.get("id"));
    row.addProperty("rating", str(b, "rating"));
    row.addProperty("feedback", str(b, "feedback"));
    row.addProperty("notNow", has(b, "notNow") && b.get("notNow").getAsBoolean());
    row.addProperty("createdAt", now());
    reviews.add(row);
    return msg(row.get("notNow").getAsBoolean() ? "We will ask again later" : "Thank you for your feedback");
  }

  /** Eligible once the candidate has applied to a job and has not answered the rating prompt yet. */
  private Object reviewEligibility(Req r) {
    String cid = str(candidate(r, r.v("candidateId")), "id");
    boolean applied = jobApps.values().stream().anyMatch(a -> cid.equals(str(a, "candidateId")) && has(a, "applyJob"));
    boolean answered = reviews.stream().anyMatch(v -> cid.equals(str(v, "candidateId")));
    JsonObject out = new JsonObject();
    out.addProperty("appReviewEligibility", applied && !answered);
    return out;
  }

  // ---------------------------------------------------------------- courses

  private Object courseList(Req r, String text) {
    Integer trade = r.q("tradeId") == null ? null : r.qi("tradeId", 0);
    List<JsonObject> list = courses.values().stream().filter(c -> trade == null || trade.equals(refId(c, "trade")))
        .filter(matches(text, COURSE_TEXT)).toList();
    JsonObject out = page(list, r);
    out.addProperty("message", list.isEmpty() ? "no course found" : "courses found");
    return out;
  }

  private Object applyCourse(Req r) {
    JsonObject b = r.json(), c = candidate(r, str(b, "candidateId")), course = find(courses, str(b, "courseId"), "Course");
    boolean apply = flag(b, "applyCourse", "registered", "enrolled", "completed"), call = flag(b, "callCourse"), view = flag(b, "viewCourse");
    if (!apply && !call && !view) throw new Http(400, "One of applyCourse, callCourse, viewCourse must be \"Y\"");
    JsonObject row = application(courseApps, c, "courseId", str(course, "id"));
    if (view) row.addProperty("viewCourse", "Y");
    if (call) row.addProperty("callCourse", "Y");
    if (apply && !has(row, "applyCourse")) {
      row.addProperty("applyCourse", "Y");
      row.addProperty("appliedAt", now());
    }
    JsonObject out = msg(apply ? "Course applied successfully" : call ? "Call request recorded" : "Course view recorded");
    out.add("courseApplicationId", row.get("id"));
    return out;
  }

  private Object courseApplied(Req r) {
    find(courses, r.q("courseId"), "Course");
    JsonObject row = courseApps.get(candidateId(r, r.q("candidateId")) + "|" + r.q("courseId").toLowerCase());
    JsonObject out = new JsonObject();
    out.addProperty("appliedCourse", row != null && has(row, "applyCourse"));
    return out;
  }

  private JsonObject application(Map<String, JsonObject> rows, JsonObject candidate, String itemKey, String itemId) {
    String cid = str(candidate, "id");
    return rows.computeIfAbsent(cid + "|" + itemId, k -> {
      JsonObject row = new JsonObject();
      row.addProperty("id", uuid());
      row.addProperty("candidateId", cid);
      row.addProperty(itemKey, itemId);
      row.addProperty("createdAt", now());
      return row;
    });
  }

  // ---------------------------------------------------------------- masters

  private Object masterList(Req r) {
    if (r.q("masterTypeId") == null) throw new Http(400, "masterTypeId is required");
    int type = r.qi("masterTypeId", 0);
    Stream<JsonObject> s = masters.values().stream().filter(m -> m.get("masterTypeId").getAsInt() == type);
    return "true".equalsIgnoreCase(r.q("sort")) ? s.sorted(byName()).toList() : s.toList();
  }

  /** Trades that have at least one posting of the asked kind. */
  private Object tradesFor(Req r) {
    String type = Objects.requireNonNullElse(r.q("type"), "");
    Stream<JsonObject> items = switch (type) {
      case "job" -> jobs.values().stream().filter(j -> kind(j) == 0);
      case "government_job" -> jobs.values().stream().filter(j -> kind(j) == GOVT);
      case "walk_in_job" -> jobs.values().stream().filter(j -> kind(j) == WALK_IN);
      case "course" -> courses.values().stream();
      default -> throw new Http(400, "type must be job, government_job, walk_in_job or course");
    };
    return distinctMasters(items, "trade");
  }

  private List<JsonObject> distinctMasters(Stream<JsonObject> items, String field) {
    return items.map(o -> field == null ? o : o.getAsJsonObject(field)).filter(Objects::nonNull)
        .map(m -> m.get("id").getAsInt()).distinct().map(masters::get).sorted(byName()).toList();
  }

  private List<JsonObject> children(int type, Integer parent) {
    return masters.values().stream().filter(m -> m.get("masterTypeId").getAsInt() == type)
        .filter(m -> parent == null || parent.equals(parents.get(m.get("id").getAsInt()))).sorted(byName()).toList();
  }

  private static JsonArray idNames(List<JsonObject> list) {
    JsonArray a = new JsonArray();
    for (JsonObject m : list) {
      JsonObject o = new JsonObject();
      o.add("id", m.get("id"));
      o.add("masterName", m.get("masterName"));
      a.add(o);
    }
    return a;
  }

  private static JsonObject geo(String key, List<JsonObject> list, String none, String some) {
    JsonObject out = msg(list.isEmpty() ? none : some);
    out.add(key, idNames(list));
    return out;
  }

  private JsonObject master(int id) {
    JsonObject m = masters.get(id);
    if (m == null) throw new Http(400, "Unknown master id " + id);
    return m;
  }

  // ---------------------------------------------------------------- users and candidates

  /** The user (and its candidate) for a uid, created on first sight. */
  private JsonObject account(String uid, String phone, String email) {
    JsonObject u = users.get(uid);
    if (u == null) {
      u = new JsonObject();
      u.addProperty("uid", uid);
      u.addProperty("userId", uuid());
      u.addProperty("candidateId", uuid());
      users.put(uid, u);
      JsonObject c = new JsonObject();
      c.add("id", u.get("candidateId"));
      c.add("userId", u.get("userId"));
      c.addProperty("fcmNotifications", "Y");
      candidates.put(str(c, "id"), c);
    }
    JsonObject c = candidates.get(str(u, "candidateId"));
    String p = phone10(phone);
    if (p != null && !has(u, "phoneNo")) u.addProperty("phoneNo", p);
    if (p != null && !has(c, "mobileNo")) c.addProperty("mobileNo", p);
    if (email != null && !has(u, "email")) u.addProperty("email", email);
    if (email != null && !has(c, "email")) c.addProperty("email", email);
    return u;
  }

  private JsonObject me(Req r) {
    if (r.uid == null) throw new Http(401, "Missing bearer token");
    return candidates.get(str(account(r.uid, r.phone, r.email), "candidateId"));
  }

  /** The named candidate; a missing or all-zero id means the caller's own (the app's default before it knows its id). */
  private JsonObject candidate(Req r, String id) {
    if (id == null || id.isBlank() || id.equals(ZERO)) return me(r);
    return find(candidates, id, "Candidate");
  }

  /** Like candidate(), for read-only filters: an unknown id is used as given. */
  private String candidateId(Req r, String id) {
    return id == null || id.isBlank() || id.equals(ZERO) ? str(me(r), "id") : id.toLowerCase();
  }

  static String phone10(String phone) {
    if (phone == null) return null;
    String d = phone.replaceAll("\\D", "");
    return d.isEmpty() ? null : d.length() > 10 ? d.substring(d.length() - 10) : d;
  }

  /** Phone sign-in stand-in: an unsigned JWT the app's stand-in sign-in decodes. */
  private Object createUserPhone(Req r) {
    String p = phone10(r.q("phoneNo"));
    if (p == null || p.length() != 10) throw new Http(400, "phoneNo must have 10 digits");
    String uid = users.values().stream().filter(u -> p.equals(str(u, "phoneNo"))).map(u -> str(u, "uid")).findFirst().orElse("phone-91" + p);
    account(uid, p, null);
    JsonObject header = new JsonObject(), payload = new JsonObject();
    // The header declares alg none and the signature part is empty, unlike a Firebase
    // Authentication custom token, which must be signed with a service account key and is
    // otherwise refused by signInWithCustomToken.
    header.addProperty("alg", "none");
    header.addProperty("typ", "JWT");
    payload.addProperty("uid", uid);
    payload.addProperty("phone_number", "+91" + p);
    JsonObject out = new JsonObject();
    out.addProperty("customToken", b64(header) + "." + b64(payload) + ".");
    return out;
  }

  private Object signup(Req r) {
    JsonObject u = account(r.uid, r.phone, r.email), c = candidates.get(str(u, "candidateId")), out = new JsonObject();
    for (String k : List.of("fcmToken", "firebaseInstallationId")) if (r.q(k) != null && !r.q(k).isBlank()) u.addProperty(k, r.q(k));
    out.addProperty("whatsAppNumber", Objects.requireNonNullElse(str(c, "mobileNo"), ""));
    out.addProperty("name", Objects.requireNonNullElse(str(c, "name"), ""));
    out.add("candidateId", c.get("id"));
    out.add("userId", u.get("userId"));
    out.addProperty("phoneNo", Objects.requireNonNullElse(str(u, "phoneNo"), ""));
    out.addProperty("email", Objects.requireNonNullElse(str(c, "email"), ""));
    out.add("whatsAppChannelUrl", settings.get("channelUrl"));
    return out;
  }

  private Object getCandidate(Req r) {
    String userId = r.q("userId");
    JsonObject c = userId == null || userId.equals(ZERO) ? me(r) : users.values().stream()
        .filter(u -> userId.equalsIgnoreCase(str(u, "userId"))).findFirst()
        .map(u -> candidates.get(str(u, "candidateId"))).orElseThrow(() -> new Http(404, "User not found: " + userId));
    JsonObject out = c.deepCopy();
    out.add("candidateEducationModel", rowsOf(educations, c));
    out.add("candidateExperienceModel", rowsOf(experiences, c));
    out.addProperty("profileScore", profileScore(c));
    return out;
  }

  /** Partial update: non-null fields only; *Id fields and their Master objects are kept in agreement. */
  private Object updateCandidate(Req r) {
    JsonObject b = aliased(r.json()), c = candidate(r, str(b, "id"));
    merge(c, b, CANDIDATE_REFS, CANDIDATE_FIXED);
    JsonObject out = msg("Candidate updated successfully");
    out.add("candidateId", c.get("id"));
    out.addProperty("profileScore", profileScore(c));
    return out;
  }

  /** 10 points for each filled part of the profile. */
  private int profileScore(JsonObject c) {
    boolean edu = !rowsOf(educations, c).isEmpty(), exp = !rowsOf(experiences, c).isEmpty();
    boolean[] parts = {has(c, "name"), has(c, "gender"), has(c, "age"), has(c, "trade"), has(c, "location") || has(c, "selectedLocation"),
        has(c, "education") || edu, has(c, "experience") || exp, has(c, "currentSalary") || has(c, "expectedSalary"),
        has(c, "photoVirtualPath"), has(c, "textResumeVirtualPath") || has(c, "videoResumeVirtualPath")};
    int score = 0;
    for (boolean p : parts) score += p ? 10 : 0;
    return score;
  }

  private Object notificationSetting(Req r) {
    JsonObject c = candidate(r, r.v("candidateId"));
    String v = str(r.json(), "fcmNotifications");
    if (!"Y".equals(v) && !"N".equals(v)) throw new Http(400, "fcmNotifications must be \"Y\" or \"N\"");
    c.addProperty("fcmNotifications", v);
    return msg("Notification setting updated");
  }

  private void merge(JsonObject dst, JsonObject body, String[][] refs, Set<String> fixed) {
    Map<String[], JsonObject> resolved = new LinkedHashMap<>();
    for (String[] p : refs) { // resolve first so an unknown id changes nothing
      JsonElement id = body.get(p[0]), obj = body.get(p[1]);
      if (id != null && !id.isJsonNull()) resolved.put(p, master(id.getAsInt()));
      else if (obj != null && obj.isJsonObject() && has(obj.getAsJsonObject(), "id")) resolved.put(p, master(obj.getAsJsonObject().get("id").getAsInt()));
    }
    for (var e : body.entrySet()) if (!e.getValue().isJsonNull() && !fixed.contains(e.getKey())) dst.add(e.getKey(), e.getValue().deepCopy());
    resolved.forEach((p, m) -> {
      dst.add(p[0], m.get("id"));
      dst.add(p[1], m);
    });
  }

  private static JsonObject aliased(JsonObject body) {
    JsonObject out = new JsonObject();
    for (var e : body.entrySet()) {
      String k = ALIASES.getOrDefault(e.getKey(), e.getKey());
      if (!has(out, k)) out.add(k, e.getValue());
    }
    return out;
  }

  // ---------------------------------------------------------------- education / experience rows

  private Object addRow(Req r, Map<String, JsonObject> rows, String[][] refs, String idKey, String what) {
    JsonObject c = candidate(r, r.v("candidateId")), row = new JsonObject();
    row.addProperty("id", uuid());
    row.add("candidateId", c.get("id"));
    merge(row, r.json(), refs, ROW_FIXED);
    rows.put(str(row, "id"), row);
    JsonObject out = msg(what + " added successfully");
    out.add(idKey, row.get("id"));
    return out;
  }

  private Object updateRow(Req r, Map<String, JsonObject> rows, String[][] refs, String idKey, String what) {
    JsonObject row = find(rows, r.v("id"), what);
    merge(row, r.json(), refs, ROW_FIXED);
    JsonObject out = msg(what + " updated successfully");
    out.add(idKey, row.get("id"));
    return out;
  }

  private Object deleteRow(Req r, Map<String, JsonObject> rows, String what) {
    find(rows, r.v("id"), what);
    rows.remove(r.v("id").toLowerCase());
    return msg(what + " deleted successfully");
  }

  private static JsonArray rowsOf(Map<String, JsonObject> rows, JsonObject candidate) {
    JsonArray a = new JsonArray();
    rows.values().stream().filter(x -> x.get("candidateId").equals(candidate.get("id"))).forEach(a::add);
    return a;
  }

  // ---------------------------------------------------------------- uploads and short videos

  private Object upload(Req r, String part, String field) {
    JsonObject c = me(r);
    String url = store(r.part(part));
    c.addProperty(field, url);
    JsonObject out = msg("successfully uploaded");
    out.add("candidateId", c.get("id"));
    out.addProperty(field, url);
    return out;
  }

  /** Keeps the bytes in memory; returns the path they are served at. */
  private String store(Req.Part p) {
    String id = uuid(), name = p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
    files.put(id, new Raw(p.data(), p.type() == null || p.type().contains("*") ? mime(name, p.type()) : p.type()));
    return "/files/" + id + "/" + (name.isEmpty() ? "file" : name);
  }

  private Object uploadVideo(Req r) {
    JsonObject c = candidate(r, r.v("candidateId")), v = new JsonObject();
    String id = uuid();
    v.addProperty("id", id);
    v.add("candidate_id", c.get("id"));
    v.add("userId", c.get("userId"));
    v.addProperty("virtualPath", store(r.part("video")));
    v.addProperty("videoThumbnailUrl", "/media/thumb-" + id + ".png");
    v.addProperty("approve", false); // shown in the public feed only after moderation
    v.addProperty("created_at", now());
    videos.put(id, v);
    JsonObject out = msg("successfully uploaded");
    out.addProperty("candidateVideoId", id);
    return out;
  }

  /** Public feed (approved only) or, with candidateId, that candidate's own videos; a bare list, [] past the end. */
  private Object videoList(Req r) {
    String cid = r.q("candidateId") == null ? null : candidateId(r, r.q("candidateId"));
    List<JsonObject> all = newest(videos.values().stream().filter(v -> cid == null ? v.get("approve").getAsBoolean()
        : cid.equals(str(v, "candidate_id"))).toList(), "created_at");
    int size = Math.max(1, r.qi("size", 20)), page = Math.max(0, r.qi("page", 0)), pages = (all.size() + size - 1) / size;
    JsonArray out = new JsonArray();
    for (JsonElement e : slice(all, page, size)) {
      JsonObject v = e.getAsJsonObject().deepCopy();
      counts(str(v, "id")).entrySet().forEach(en -> v.add(en.getKey(), en.getValue()));
      v.addProperty("total_page", pages);
      v.addProperty("total_row", all.size());
      v.addProperty("last_page", page + 1 >= pages);
      out.add(v);
    }
    return out;
  }

  private Object videoCounts(Req r) {
    JsonObject v = find(videos, r.v("videoId"), "Video"), out = counts(str(v, "id"));
    for (String k : List.of("id", "candidate_id", "virtualPath")) out.add(k, v.get(k));
    return out;
  }

  private JsonObject counts(String videoId) {
    int viewed = 0, liked = 0, disliked = 0, shared = 0;
    for (JsonObject i : interactions.values()) {
      if (!videoId.equals(str(i, "candidateVideoId"))) continue;
      viewed += bool(i, "viewed") ? 1 : 0;
      liked += bool(i, "liked") ? 1 : 0;
      disliked += bool(i, "disliked") ? 1 : 0;
      shared += has(i, "shared") ? i.get("shared").getAsInt() : 0;
    }
    JsonObject o = new JsonObject();
    o.addProperty("viewed", viewed);
    o.addProperty("liked", liked);
    o.addProperty("disliked", disliked);
    o.addProperty("shared", shared);
    return o;
  }

  /** Upsert per candidate and video: null fields keep their value, shared adds up. */
  private Object interact(Req r) {
    JsonObject b = r.json(), c = candidate(r, str(b, "candidateId")), v = find(videos, str(b, "candidateVideoId"), "Video");
    JsonObject row = interactions.computeIfAbsent(str(c, "id") + "|" + str(v, "id"), k -> {
      JsonObject o = new JsonObject();
      o.addProperty("id", ++interactionSeq);
      o.add("candidateId", c.get("id"));
      o.add("candidateVideoId", v.get("id"));
      return o;
    });
    for (String k : List.of("viewed", "liked", "disliked")) if (has(b, k)) row.addProperty(k, b.get(k).getAsBoolean());
    if (has(b, "shared")) row.addProperty("shared", (has(row, "shared") ? row.get("shared").getAsInt() : 0) + b.get("shared").getAsInt());
    JsonObject out = msg("Interaction saved");
    out.add("candidateVideoInteractionId", row.get("id"));
    return out;
  }

  private Object interaction(Req r) {
    String cid = candidateId(r, r.q("candidateId"));
    JsonObject v = find(videos, r.q("candidateVideoId"), "Video"), row = interactions.get(cid + "|" + str(v, "id"));
    JsonObject out = row == null ? new JsonObject() : row.deepCopy();
    out.remove("id");
    out.addProperty("candidateId", cid);
    out.add("candidateVideoId", v.get("id"));
    return out;
  }

  // ---------------------------------------------------------------- OAuth sign-in stand-in

  /** Authorization-code exchange; code "tc-<10 digits>" signs in that phone, any other non-empty code a phone derived from it. */
  private Object oauthToken(Req r) {
    String grant = r.form("grant_type"), code = r.form("code");
    if (grant != null && !grant.isEmpty() && !grant.equals("authorization_code")) throw new Http(400, "unsupported_grant_type");
    // Any non-blank code is accepted and client_id, redirect_uri and client credentials are never
    // read, unlike an OAuth 2.0 token endpoint, which answers invalid_grant to a code it did not
    // issue.
    if (code == null || code.isBlank()) throw new Http(400, "invalid_grant: code is required");
    String phone = code.matches("tc-\\d{10}") ? code.substring(3) : String.format("9%09d", Math.floorMod(code.hashCode(), 1_000_000_000));
    String token = "at-" + uuid();
    accessTokens.put(token, phone);
    JsonObject out = new JsonObject();
    out.addProperty("access_token", token);
    out.addProperty("expires_in", 3600);
    out.addProperty("scope", "openid profile phone");
    out.addProperty("token_type", "Bearer");
    return out;
  }

  private Object oauthUserInfo(Req r) {
    // Tokens are kept for the server's whole life and never expire here, though the exchange
    // announces expires_in 3600.
    String phone = accessTokens.get(r.bearer());
    if (phone == null) throw new Http(401, "invalid_token");
    JsonObject out = new JsonObject();
    out.addProperty("sub", "tc-" + phone);
    out.addProperty("phone_number", "91" + phone);
    out.addProperty("phone_number_country_code", "IN");
    out.addProperty("phone_number_verified", true);
    return out;
  }

  // ---------------------------------------------------------------- media

  /** Small generated placeholder for a seed media path: a plain-colour PNG/JPEG for images, marker bytes otherwise. */
  private Object media(Req r) {
    return placeholders.computeIfAbsent(r.v("name"), n -> {
      String type = mime(n, "application/octet-stream");
      if (!type.startsWith("image/")) return new Raw(("placeholder " + n).getBytes(StandardCharsets.UTF_8), type);
      boolean jpeg = type.equals("image/jpeg");
      BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
      for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, n.hashCode() & 0xFFFFFF);
      try {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, jpeg ? "jpg" : "png", out);
        return new Raw(out.toByteArray(), jpeg ? type : "image/png");
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    });
  }

  static String mime(String name, String fallback) {
    String t = URLConnection.guessContentTypeFromName(name), ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    if (t == null) t = Map.of("mp4", "video/mp4", "webm", "video/webm", "3gp", "video/3gpp", "pdf", "application/pdf", "doc", "application/msword",
        "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document").get(ext);
    return t != null ? t : fallback != null && !fallback.contains("*") ? fallback : "application/octet-stream";
  }

  // ---------------------------------------------------------------- helpers

  /** The page wrapper every list call reads; last is true on the final page and on any page past it. */
  static JsonObject page(List<? extends JsonElement> all, Req r) {
    int size = Math.max(1, r.qi("size", 20)), page = Math.max(0, r.qi("page", 0)), n = all.size();
    JsonObject o = new JsonObject();
    o.addProperty("totalPages", (n + size - 1) / size);
    o.addProperty("totalElements", n);
    o.add("content", slice(all, page, size));
    o.addProperty("page", page);
    o.addProperty("size", size);
    o.addProperty("last", (long) (page + 1) * size >= n);
    return o;
  }

  static JsonArray slice(List<? extends JsonElement> all, int page, int size) {
    JsonArray a = new JsonArray();
    for (long i = (long) page * size; i < Math.min(all.size(), (long) (page + 1) * size); i++) a.add(all.get((int) i));
    return a;
  }

  private List<String> suggest(String text, Collection<JsonObject> items, String seedKey, String... fields) {
    String t = Objects.requireNonNullElse(text, "").trim().toLowerCase();
    Set<String> terms = new LinkedHashSet<>();
    stream(suggestions.getAsJsonArray(seedKey)).forEach(x -> terms.add(x.getAsString()));
    for (JsonObject o : items) for (String f : fields) if (name(o, f) != null) terms.add(name(o, f));
    return terms.stream().filter(s -> s.toLowerCase().contains(t)).sorted(Comparator.comparing(s -> !s.toLowerCase().startsWith(t)))
        .limit(10).toList();
  }

  /** Every word of the text occurs in one of the fields (Master fields by name; a location also by its state). */
  private Predicate<JsonObject> matches(String text, String... fields) {
    if (text == null || text.isBlank()) return o -> true;
    String[] words = text.toLowerCase().trim().split("\\s+");
    return o -> {
      StringBuilder hay = new StringBuilder();
      for (String f : fields) hay.append(' ').append(name(o, f));
      Integer state = parents.get(refId(o, "location"));
      if (state != null) hay.append(' ').append(str(masters.get(state), "masterName"));
      String h = hay.toString().toLowerCase();
      for (String w : words) if (!h.contains(w)) return false;
      return true;
    };
  }

  /** Seed item with Master ids, employer and training-partner keys replaced by the objects. */
  private JsonObject expand(JsonObject src) {
    JsonObject o = src.deepCopy();
    for (String k : new ArrayList<>(o.keySet())) {
      JsonElement v = o.get(k);
      if (k.equals("employer")) o.add(k, Objects.requireNonNull(employers.get(v.getAsString()), "employer " + v));
      else if (k.equals("trainingPartner")) o.add(k, Objects.requireNonNull(partners.get(v.getAsString()), "trainingPartner " + v));
      else if (k.equals("perksbenefits")) {
        JsonArray a = new JsonArray();
        stream(v.getAsJsonArray()).forEach(x -> a.add(master(x.getAsInt())));
        o.add(k, a);
      } else if (MASTER_REFS.contains(k) && v.isJsonPrimitive()) o.add(k, master(v.getAsInt()));
    }
    return o;
  }

  private static void fill(JsonObject o, String key, JsonObject from, String fromKey) {
    if (!has(o, key) && has(from, fromKey)) o.add(key, from.get(fromKey));
  }

  private static void put(Map<String, JsonObject> map, JsonObject o) {
    String id = UUID.fromString(str(o, "id")).toString();
    o.addProperty("id", id);
    map.put(id, o);
  }

  static <T> T find(Map<String, T> map, String id, String what) {
    T o = id == null ? null : map.get(id.toLowerCase());
    if (o == null) throw new Http(404, what + " not found: " + id);
    return o;
  }

  private static List<JsonObject> list(JsonObject seed, String key) {
    return seed.has(key) ? stream(seed.getAsJsonArray(key)).map(JsonElement::getAsJsonObject).toList() : List.of();
  }

  private static Stream<JsonElement> stream(JsonArray a) {
    List<JsonElement> l = new ArrayList<>();
    a.forEach(l::add);
    return l.stream();
  }

  private static List<JsonObject> newest(List<JsonObject> l, String dateKey) {
    return l.stream().sorted(Comparator.comparing((JsonObject o) -> Objects.requireNonNullElse(str(o, dateKey), "")).reversed()).toList();
  }

  private static Comparator<JsonObject> byName() { return Comparator.comparing(m -> str(m, "masterName")); }

  private static Integer refId(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && e.isJsonObject() ? e.getAsJsonObject().get("id").getAsInt() : null;
  }

  /** A string field, or a Master field's masterName. */
  private static String name(JsonObject o, String key) {
    JsonElement e = o.get(key);
    if (e == null || e.isJsonNull()) return null;
    return e.isJsonObject() ? str(e.getAsJsonObject(), "masterName") : e.isJsonPrimitive() ? e.getAsString() : null;
  }

  static boolean has(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
  }

  static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }

  private static String str(JsonElement o, String k) { return str(o.getAsJsonObject(), k); }

  private static boolean bool(JsonObject o, String k) { return has(o, k) && o.get(k).getAsBoolean(); }

  /** "Y"/"Yes"/"true"/true count as set. */
  private static boolean flag(JsonObject b, String... keys) {
    for (String k : keys) {
      if (!has(b, k)) continue;
      String v = b.get(k).getAsString().trim();
      if (v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("true")) return true;
    }
    return false;
  }

  static JsonObject msg(String m) {
    JsonObject o = new JsonObject();
    o.addProperty("message", m);
    return o;
  }

  private static String b64(JsonObject o) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

  private static String uuid() { return UUID.randomUUID().toString(); }
}
