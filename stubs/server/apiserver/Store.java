// Stand-in for the app's backend, which can't be had: the data of the API server stand-in
// (seeded from seed.json, then kept in memory) and the answer of every /api and /stub call.
// ApiServer calls these methods one at a time, holding the store's lock.
package apiserver;

import apiserver.ApiServer.Req;
import com.google.gson.JsonParseException;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Holds the API server's data in memory, seeded once by load from seed.json, and answers each /api
 * and /stub call in one method that reads its parameters from Req. Bad input or an unknown id
 * throws Fail with the error text instead of returning. Booked lessons are Slot objects shared by
 * the trainer calls (E23–E29) and the /stub calls that book, score and comment. Nothing is written
 * back, so every change lasts only while the server runs.
 */
final class Store {

    static class School { int schoolId; String title; List<Field> fields = new ArrayList<>(); }
    static class Field { int fieldId; String title, address; }
    static class Period { int id, type, status; String start_time, end_time; }
    static class Student { int sid, sex; long tid; String username, mobile, photo, birth, license_type, price_id, price_name, enroll_price, field_name, appoint_time; }
    static class Trainer { long id; int sex, status, is_free, schoolId, fieldId; String mobile, passwd, realname, photo, birth, autograph, IDAddress, serverType, trainerYear, idFront, idBack, certificate; }
    static class Score { int sid, kemuType, score; String ctime; }
    static class Comment { int id, sid, score, trainer_period_id; long tid; String content, ctime; List<String> tags = new ArrayList<>(); }
    static class Ad { String id, thumb, url, title, share_title, share_subtitle, share_image, share_url; int is_share, is_require_login; }
    static class Version { String version, description; int force; }
    /** An opened slot of a trainer (its id is the trainerPeriodId); sid != 0 when a student booked it. */
    static class Slot { int id, period_id, sid, status, kemu; long tid; String date; boolean seen; }
    static class Open { String date; int period_id, appoint_status; }

    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    // Seeded from seed.json.
    List<School> schools = new ArrayList<>();
    List<Period> periods = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Trainer> trainers = new ArrayList<>();
    List<Score> scores = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    Ad ad;
    Version version;

    // Kept while running.
    transient ApiServer server;
    transient Ad seedAd;
    transient List<Slot> slots = new ArrayList<>();
    transient Map<String, String> codes = new HashMap<>();
    transient Set<String> verified = new HashSet<>();
    transient List<String> feedback = new ArrayList<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient int nextSlot = 1, nextFile = 1;
    transient SecureRandom random = new SecureRandom();

    static Store load(ApiServer server) throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = ApiServer.GSON.fromJson(in, Store.class);
            s.server = server;
            s.seedAd = s.ad;
            // The ad and avatar images are generated solid-colour PNGs, not pictures supplied with
            // the seed data.
            s.files.put("ad.png", png(180, 320, 0x2e7dd7, 0xffc20e));
            s.files.put("avatar.png", png(64, 64, 0x9e9e9e, 0xe0e0e0));
            return s;
        }
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> fail(String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respCode", 1);
        m.put("respInfo", info);
        return m;
    }

    static Map<String, Object> ok(String info, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respCode", 0);
        m.put("respInfo", info);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> page(Req r, List<T> all, int size) {
        int page = r.num("page");
        if (page < 1) throw new Fail("参数错误: page");
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static LocalDate day(Req r, String key) {
        try {
            return LocalDate.parse(r.str(key));
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误: " + key);
        }
    }

    static int oneOf(Req r, String key, int... allowed) {
        int v = r.num(key);
        for (int a : allowed) if (a == v) return v;
        throw new Fail("参数错误: " + key);
    }

    static String percent(long part, long total) {
        return (total == 0 ? 0 : Math.round(part * 100.0 / total)) + "%";
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    Trainer trainer(Req r, String key) {
        long id;
        try {
            id = Long.parseLong(r.str(key).trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + key);
        }
        return trainers.stream().filter(t -> t.id == id).findFirst().orElseThrow(() -> new Fail("教练不存在"));
    }

    Trainer byMobile(String mobile) {
        return trainers.stream().filter(t -> t.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Student student(int sid) {
        return students.stream().filter(s -> s.sid == sid).findFirst().orElseThrow(() -> new Fail("学员不存在"));
    }

    Period period(int id) {
        return periods.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail("时段不存在: " + id));
    }

    /** A booked slot of the trainer, by trainerPeriodId. */
    Slot booked(Req r, Trainer t) {
        int id = r.num("trainerPeriodId");
        return slots.stream().filter(s -> s.id == id && s.tid == t.id && s.sid != 0).findFirst().orElseThrow(() -> new Fail("预约不存在"));
    }

    String mobile(Req r) {
        String m = r.str("mobile").trim();
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return m;
    }

    String sendCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        // Nothing is sent by SMS here: the code is only written to the server log and kept in
        // codes until checkCode uses it, and /stub/sms reads it back.
        server.log("SMS to " + mobile + ": 验证码 " + code);
        return code;
    }

    void checkCode(Req r, String mobile) {
        if (!r.str("code").equals(codes.get(mobile))) throw new Fail("验证码错误");
        codes.remove(mobile);
    }

    String saveFile(byte[] data) {
        // Uploaded bytes are stored under a .jpg name whatever their real format, and are kept
        // only in memory.
        String name = "photo/" + nextFile++ + ".jpg";
        files.put(name, data);
        return "files/" + name;
    }

    long courseTime(Slot s) {
        return LocalDate.parse(s.date).atTime(LocalTime.parse(period(s.period_id).start_time))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    Map<String, Object> studentJson(Student s, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sid", s.sid);
        m.put("photo", r.abs(s.photo));
        m.put("mobile", s.mobile);
        m.put("username", s.username);
        m.put("field_name", s.field_name);
        m.put("price_id", s.price_id);
        m.put("price_name", s.price_name);
        m.put("birth", s.birth);
        m.put("sex", s.sex);
        m.put("license_type", s.license_type);
        m.put("enroll_price", s.enroll_price);
        m.put("appoint_time", s.appoint_time);
        m.put("isAdd", s.tid != 0);
        return m;
    }

    static final String[] STATUS_TXT = {"待上课", "已完成", "已屏蔽2日预约权限", "已评价"};

    Map<String, Object> appointmentJson(Slot s, Req r) {
        Student st = student(s.sid);
        Period p = period(s.period_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", s.date);
        m.put("course_time", courseTime(s));
        m.put("appoint_time", p.start_time + "-" + p.end_time);
        m.put("username", st.username);
        m.put("status", s.status);
        m.put("status_txt", STATUS_TXT[s.status]);
        m.put("appoint_content", (s.kemu == 3 ? "科目三" : "科目二") + "练车");
        m.put("sid", s.sid);
        m.put("trainerPeriodId", s.id);
        m.put("photo", r.abs(st.photo));
        m.put("sex", st.sex);
        m.put("mobile", st.mobile);
        m.put("btn_txt", "");
        m.put("display_status", 1);
        m.put("kemu", s.kemu);
        m.put("period_id", s.period_id);
        return m;
    }

    Map<String, Object> adJson(Req r) {
        if (ad == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ad.id);
        m.put("thumb", r.abs(ad.thumb));
        m.put("url", r.abs(ad.url));
        m.put("title", ad.title);
        m.put("is_require_login", ad.is_require_login);
        m.put("is_share", ad.is_share);
        m.put("share_title", ad.share_title);
        m.put("share_subtitle", ad.share_subtitle);
        m.put("share_image", r.abs(ad.share_image));
        m.put("share_url", r.abs(ad.share_url));
        return m;
    }

    Comparator<Slot> slotOrder() {
        return Comparator.comparing((Slot s) -> s.date).thenComparing(s -> period(s.period_id).start_time);
    }

    // ---------------------------------------------------------------- /api

    /** E1: the splash ad, or null when there is none. */
    Object startAd(Req r) {
        return ok("成功", "ad", adJson(r));
    }

    /** E2: the app-start log. */
    Object postRunLog(Req r) {
        // The start log is only written to the server log; none of its fields are stored.
        server.log("start log: code=" + r.str("code") + " flag=" + r.str("flag") + " mac=" + r.str("mac"));
        return ok("已记录");
    }

    /** E3: the version check; the APK for the current version is served under /files. */
    Object isUpdate(Req r) {
        int update = r.str("version").equals(version.version) ? 0 : 1;
        String name = "xiaomuxc-" + version.version + ".apk";
        // The download is a generated zip with one text entry, not an installable app. It is built
        // once per version number and then cached in files.
        byte[] apk = files.computeIfAbsent(name, n -> apk(version.version));
        return ok(update == 1 ? "发现新版本 " + version.version : "已是最新版本", "isUpdate", update,
                "isForceUpdate", version.force, "description", version.description, "size", (long) apk.length,
                "downloadUrl", r.abs("files/" + name));
    }

    /** E4: sends a registration code to a mobile not yet registered. */
    Object sendVerifySms(Req r) {
        String m = mobile(r);
        if (byMobile(m) != null) throw new Fail("该手机号已注册");
        sendCode(m);
        return ok("验证码已发送");
    }

    /** E5: with `code`, checks a registration code; with `mobile` only, sends a reset code. */
    Object verifyCode(Req r) {
        String m = mobile(r);
        if (r.p.containsKey("code")) {
            if (byMobile(m) != null) throw new Fail("该手机号已注册");
            checkCode(r, m);
            verified.add(m);
            return ok("验证成功");
        }
        if (byMobile(m) == null) throw new Fail("该手机号未注册");
        sendCode(m);
        return ok("验证码已发送");
    }

    /** E6: creates a trainer (pending review) from a verified mobile. */
    Object register(Req r) {
        String m = mobile(r);
        if (byMobile(m) != null) throw new Fail("该手机号已注册");
        if (!verified.contains(m)) throw new Fail("请先验证手机号");
        Trainer t = new Trainer();
        t.mobile = m;
        t.passwd = r.str("passwd");
        t.realname = r.str("realname").trim();
        t.sex = oneOf(r, "sex", 0, 1, 2);
        try {
            t.birth = LocalDate.parse(r.str("birth"), DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (DateTimeParseException e) {
            throw new Fail("出生日期格式错误");
        }
        t.IDAddress = r.str("IDAddress");
        t.serverType = r.str("serverType");
        t.trainerYear = r.str("trainerYear");
        t.schoolId = r.num("schoolId");
        t.fieldId = r.num("fieldId");
        School school = schools.stream().filter(s -> s.schoolId == t.schoolId).findFirst().orElseThrow(() -> new Fail("驾校不存在"));
        if (school.fields.stream().noneMatch(f -> f.fieldId == t.fieldId)) throw new Fail("场地不存在");
        if (t.passwd.isEmpty() || t.realname.isEmpty()) throw new Fail("请填写完整信息");
        for (String part : List.of("correct", "opposite", "photo")) {
            if (!r.files.containsKey(part)) throw new Fail("请上传证件照片");
        }
        t.idFront = saveFile(r.files.get("correct"));
        t.idBack = saveFile(r.files.get("opposite"));
        t.certificate = saveFile(r.files.get("photo"));
        t.id = trainers.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        t.photo = "";
        t.autograph = "";
        t.is_free = 1;
        trainers.add(t);
        verified.remove(m);
        server.log("registered trainer " + t.id + " " + m);
        return ok("注册成功，请等待审核");
    }

    /** E7: login by mobile and encoded password. */
    Object login(Req r) {
        Trainer t = byMobile(r.str("mobile").trim());
        if (t == null) throw new Fail("该手机号未注册");
        // The password is compared exactly as received, with plain string equality.
        if (!t.passwd.equals(r.str("passwd"))) throw new Fail("密码错误");
        return ok("登录成功", "tid", t.id);
    }

    /** E8: a new password with the code from E5. */
    Object resetPwd(Req r) {
        String m = mobile(r);
        Trainer t = byMobile(m);
        if (t == null) throw new Fail("该手机号未注册");
        String pwd = r.str("pwd");
        if (pwd.isEmpty()) throw new Fail("请输入新密码");
        checkCode(r, m);
        t.passwd = pwd;
        return ok("密码已重置，请重新登录");
    }

    /** E9 */
    Object getSchool(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (School s : schools) list.add(Map.of("schoolId", s.schoolId, "title", s.title));
        return ok("成功", "schoolList", list);
    }

    /** E10 */
    Object getCarfieldBySchool(Req r) {
        int id = r.num("schoolId");
        School s = schools.stream().filter(x -> x.schoolId == id).findFirst().orElseThrow(() -> new Fail("驾校不存在"));
        return ok("成功", "carfieldList", s.fields);
    }

    /** E11: the profile with the comment counts. */
    Object getTrainerInfo(Req r) {
        Trainer t = trainer(r, "tid");
        List<Comment> mine = comments.stream().filter(c -> c.tid == t.id).collect(Collectors.toList());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", t.id);
        d.put("mobile", t.mobile);
        d.put("account", t.mobile);
        d.put("realname", t.realname);
        d.put("photo", r.abs(t.photo));
        d.put("sex", t.sex);
        d.put("birth", t.birth);
        d.put("autograph", t.autograph);
        d.put("status", t.status);
        d.put("is_free", t.is_free);
        d.put("commentNum", mine.size());
        d.put("goodCommentPercent", percent(mine.stream().filter(c -> c.score >= 4).count(), mine.size()));
        d.put("badCommentPercent", percent(mine.stream().filter(c -> c.score <= 2).count(), mine.size()));
        return ok("成功", "data", d);
    }

    /** E12: signature, mobile ("" keeps it) and avatar; answers the current photo URL. */
    Object updateTrainerInfo(Req r) {
        Trainer t = trainer(r, "tid");
        String m = r.str("mobile").trim();
        if (!m.isEmpty() && !m.equals(t.mobile)) {
            if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            if (byMobile(m) != null) throw new Fail("该手机号已被使用");
            t.mobile = m;
        }
        if (r.p.containsKey("autograph")) t.autograph = r.p.get("autograph");
        if (r.files.containsKey("photo")) t.photo = saveFile(r.files.get("photo"));
        return ok("修改成功", "photo", r.abs(t.photo));
    }

    /** E13 */
    Object feedback(Req r) {
        Trainer t = trainer(r, "tid");
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new Fail("请输入反馈内容");
        // Feedback is only kept in this in-memory list and logged.
        feedback.add(content);
        server.log("feedback from trainer " + t.id + ": " + content);
        return ok("感谢您的反馈");
    }

    /** E14: comments, newest first; good = score >= 4, bad = score <= 2. */
    Object trainerComment(Req r) {
        Trainer t = trainer(r, "tid");
        String type = r.str("type");
        if (!List.of("all", "good", "bad").contains(type)) throw new Fail("参数错误: type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.tid != t.id || type.equals("good") && c.score < 4 || type.equals("bad") && c.score > 2) continue;
            Student s = student(c.sid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("tid", c.tid);
            m.put("uid", c.sid);
            m.put("score", c.score);
            m.put("content", c.content);
            m.put("ctime", c.ctime);
            m.put("username", s.username);
            m.put("photo", r.abs(s.photo));
            m.put("trainer_period_id", c.trainer_period_id);
            m.put("flag", c.tags.stream().map(title -> Map.of("title", title)).collect(Collectors.toList()));
            list.add(m);
        }
        return ok("成功", "commentList", page(r, list, 5));
    }

    /** E15: per student of the trainer with scores in the subject (1 or 4): count, average, pass rate (>= 90). */
    Object studentScoreList(Req r) {
        Trainer t = trainer(r, "tid");
        int kemu = oneOf(r, "kemuType", 1, 4);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student s : students) {
            if (s.tid != t.id) continue;
            List<Integer> mine = scores.stream().filter(x -> x.sid == s.sid && x.kemuType == kemu).map(x -> x.score).collect(Collectors.toList());
            if (mine.isEmpty()) continue;
            long pass = mine.stream().filter(x -> x >= 90).count();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sid", s.sid);
            m.put("photo", r.abs(s.photo));
            m.put("username", s.username);
            m.put("sex", s.sex);
            m.put("kemu_type", kemu);
            m.put("total", mine.size());
            m.put("pass_total", pass);
            m.put("pass_percent", percent(pass, mine.size()));
            m.put("avg_score", (int) Math.round(mine.stream().mapToInt(x -> x).average().orElse(0)));
            list.add(m);
        }
        return ok("成功", "studentList", page(r, list, 10));
    }

    /** E16: a student's attempts in one subject, rank = attempt number. */
    Object studentScoreListByStudent(Req r) {
        Student s = student(r.num("sid"));
        int kemu = oneOf(r, "kemuType", 1, 4);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Score x : scores) {
            if (x.sid == s.sid && x.kemuType == kemu) list.add(Map.of("score", x.score, "ctime", x.ctime, "rank", list.size() + 1));
        }
        return ok("成功", "scoreList", page(r, list, 15));
    }

    /** E17: tells one of the trainer's students to take the exam. */
    Object noticeExam(Req r) {
        Trainer t = trainer(r, "tid");
        Student s = student(r.num("sid"));
        int kemu = oneOf(r, "kemuType", 1, 4);
        if (s.tid != t.id) throw new Fail("该学员不是您的学员");
        String subject = kemu == 1 ? "科目一" : "科目四";
        // The notice is only logged; this stub delivers nothing to the student.
        server.log("exam notice: trainer " + t.id + " -> student " + s.sid + " " + subject);
        return ok("已通知" + s.username + "参加" + subject + "考试");
    }

    /** E18 */
    Object studentList(Req r) {
        Trainer t = trainer(r, "tid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student s : students) if (s.tid == t.id) list.add(studentJson(s, r));
        return ok("成功", "studentList", page(r, list, 5));
    }

    /** E19: unbinds a student, which also frees the student's pending lessons with the trainer. */
    Object studentDel(Req r) {
        Trainer t = trainer(r, "tid");
        Student s = student(r.num("sid"));
        if (s.tid != t.id) throw new Fail("该学员不是您的学员");
        s.tid = 0;
        for (Slot slot : slots) if (slot.tid == t.id && slot.sid == s.sid && slot.status == 0) free(slot);
        return ok("已删除学员" + s.username);
    }

    /** E20: all students whose name or mobile contains the text. */
    Object studentSearch(Req r) {
        String q = r.str("search").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student s : students) if (s.username.contains(q) || s.mobile.contains(q)) list.add(studentJson(s, r));
        return ok(list.isEmpty() ? "没有找到学员" : "成功", "studentList", page(r, list, 5));
    }

    /** E21 */
    Object studentAdd(Req r) {
        Trainer t = trainer(r, "tid");
        Student s = student(r.num("sid"));
        if (s.tid == t.id) throw new Fail("该学员已添加");
        if (s.tid != 0) throw new Fail("该学员已有教练");
        s.tid = t.id;
        return ok("已添加学员" + s.username);
    }

    /** E22: a student's lessons, newest first. */
    Object studentAppointmentList(Req r) {
        Student s = student(r.num("sid"));
        List<Slot> mine = slots.stream().filter(x -> x.sid == s.sid).sorted(slotOrder().reversed()).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Slot x : page(r, mine, 20)) list.add(appointmentJson(x, r));
        return ok("成功", "appointmentList", list);
    }

    /** E23: one entry per day from startDate to endDate. */
    Object courseList(Req r) {
        Trainer t = trainer(r, "tid");
        LocalDate from = day(r, "startDate"), to = day(r, "endDate");
        if (to.isBefore(from) || to.isAfter(from.plusDays(62))) throw new Fail("日期范围错误");
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            String date = d.toString();
            List<Slot> booked = slots.stream().filter(s -> s.tid == t.id && s.sid != 0 && s.date.equals(date))
                    .sorted(slotOrder()).collect(Collectors.toList());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Slot s : booked) list.add(appointmentJson(s, r));
            days.add(Map.of("date", date, "isDisplay", booked.stream().anyMatch(s -> !s.seen) ? 1 : 0, "list", list));
        }
        return ok("成功", "courseList", days, "courseNum", days.size());
    }

    /** E24: 1 completed, 2 penalty (no bookings for 2 days). */
    Object setAppointStatus(Req r) {
        Trainer t = trainer(r, "tid");
        int status = oneOf(r, "status", 1, 2);
        Slot s = booked(r, t);
        if (s.status != 0) throw new Fail("该预约已处理");
        s.status = status;
        return ok(status == 1 ? "已完成" : "已屏蔽该学员2日预约权限");
    }

    /** E25: cancels a lesson and opens its slot again. */
    Object cancelCourse(Req r) {
        Trainer t = trainer(r, "tid");
        Slot s = booked(r, t);
        if (s.status != 0) throw new Fail("该预约已处理，不能取消");
        free(s);
        return ok("已取消预约");
    }

    void free(Slot s) {
        s.sid = 0;
        s.status = 0;
        s.seen = false;
    }

    /** E26: marks the trainer's appointments with these trainerPeriodIds as seen. */
    Object postIdsToRead(Req r) {
        Trainer t = trainer(r, "tid");
        int[] ids;
        try {
            ids = ApiServer.GSON.fromJson(r.str("body"), int[].class);
        } catch (JsonParseException e) {
            ids = null;
        }
        if (ids == null) throw new Fail("参数错误: body");
        for (int id : ids) for (Slot s : slots) if (s.id == id && s.tid == t.id) s.seen = true;
        return ok("成功");
    }

    /** E27: the slot templates (never a `date`). */
    Object periodList(Req r) {
        return ok("成功", "periodList", periods);
    }

    /** E28: the trainer's opened slots in a date range. */
    Object getTrainerPeriod(Req r) {
        Trainer t = trainer(r, "tid");
        String from = day(r, "startDate").toString(), to = day(r, "endDate").toString();
        List<Map<String, Object>> list = new ArrayList<>();
        slots.stream().filter(s -> s.tid == t.id && s.date.compareTo(from) >= 0 && s.date.compareTo(to) <= 0).sorted(slotOrder())
                .forEach(s -> list.add(Map.of("date", s.date, "period_id", s.period_id, "appoint_status", s.sid != 0 ? 1 : 0)));
        return ok("成功", "periodList", list);
    }

    /** E29: for the body's dates and tomorrow..+6, the body's slots replace the unbooked ones; booked ones stay. */
    Object setTrainerPeriod(Req r) {
        Trainer t = trainer(r, "tid");
        Open[] body;
        try {
            body = ApiServer.GSON.fromJson(r.str("body"), Open[].class);
        } catch (JsonParseException e) {
            body = null;
        }
        if (body == null) throw new Fail("参数错误: body");
        String lo = LocalDate.now().plusDays(1).toString(), hi = LocalDate.now().plusDays(7).toString();
        for (Open o : body) {
            try {
                o.date = LocalDate.parse(String.valueOf(o.date)).toString();
            } catch (DateTimeParseException e) {
                throw new Fail("日期格式错误: " + o.date);
            }
            if (period(o.period_id).status != 1) throw new Fail("时段不可选: " + o.period_id);
            if (o.date.compareTo(lo) < 0) lo = o.date;
            if (o.date.compareTo(hi) > 0) hi = o.date;
        }
        String from = lo, to = hi;
        List<Slot> old = slots.stream().filter(s -> s.tid == t.id && s.sid == 0 && s.date.compareTo(from) >= 0 && s.date.compareTo(to) <= 0)
                .collect(Collectors.toList());
        slots.removeAll(old);
        for (Open o : body) {
            boolean taken = slots.stream().anyMatch(s -> s.tid == t.id && s.date.equals(o.date) && s.period_id == o.period_id);
            if (taken) continue;
            Slot s = old.stream().filter(x -> x.date.equals(o.date) && x.period_id == o.period_id).findFirst().orElse(null);
            if (s == null) {
                s = new Slot();
                s.id = nextSlot++;
                s.tid = t.id;
                s.date = o.date;
                s.period_id = o.period_id;
            }
            slots.add(s);
        }
        return ok("保存成功");
    }

    /** E30: 1 free (no booking needed), 0 by appointment. */
    Object setFree(Req r) {
        Trainer t = trainer(r, "tid");
        t.is_free = oneOf(r, "free", 0, 1);
        return ok("设置成功");
    }

    /** E31 */
    Object shareLog(Req r) {
        Trainer t = trainer(r, "uid");
        // The share is only logged and is not counted anywhere.
        server.log("share log: ad " + r.str("ad_id") + " by trainer " + t.id);
        return ok("分享成功");
    }

    // ---------------------------------------------------------------- /stub (unsigned, GET or POST)

    /** /stub/book tid, sid, date, period_id [, kemu 2|3]: a student books one of the trainer's opened slots. */
    Object stubBook(Req r) {
        Trainer t = trainer(r, "tid");
        Student st = student(r.num("sid"));
        if (st.tid != t.id) throw new Fail("该学员不是此教练的学员");
        String date = day(r, "date").toString();
        int period = r.num("period_id");
        Slot s = slots.stream().filter(x -> x.tid == t.id && x.date.equals(date) && x.period_id == period && x.sid == 0)
                .findFirst().orElseThrow(() -> new Fail("该时段未开放或已被预约"));
        s.sid = st.sid;
        s.status = 0;
        s.seen = false;
        s.kemu = r.p.containsKey("kemu") ? oneOf(r, "kemu", 2, 3) : 2;
        server.log("booked: student " + st.sid + " with trainer " + t.id + " on " + date + " period " + period);
        return ok("预约成功", "trainerPeriodId", s.id, "course_time", courseTime(s));
    }

    /** /stub/score sid, kemuType 1..4, score 0..100: an exam result. */
    Object stubScore(Req r) {
        Score x = new Score();
        x.sid = student(r.num("sid")).sid;
        x.kemuType = oneOf(r, "kemuType", 1, 2, 3, 4);
        x.score = r.num("score");
        if (x.score < 0 || x.score > 100) throw new Fail("参数错误: score");
        x.ctime = now();
        scores.add(x);
        return ok("成绩已录入");
    }

    /** /stub/comment tid, sid, score 0..5, content [, tags "a,b"] [, trainerPeriodId: that lesson becomes status 3]. */
    Object stubComment(Req r) {
        Trainer t = trainer(r, "tid");
        Comment c = new Comment();
        c.sid = student(r.num("sid")).sid;
        c.tid = t.id;
        c.score = oneOf(r, "score", 0, 1, 2, 3, 4, 5);
        c.content = r.str("content");
        for (String tag : r.opt("tags", "").split(",")) if (!tag.isBlank()) c.tags.add(tag.trim());
        if (r.p.containsKey("trainerPeriodId")) {
            Slot s = booked(r, t);
            if (s.sid != c.sid) throw new Fail("预约不存在");
            s.status = 3;
            c.trainer_period_id = s.id;
        }
        c.id = comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.ctime = now();
        comments.add(c);
        return ok("评价成功");
    }

    /** GET /stub/sms mobile: the last code sent to that mobile and not used yet. */
    Object stubSms(Req r) {
        String m = r.str("mobile");
        String code = codes.get(m);
        if (code == null) throw new Fail("没有发给该手机号的验证码");
        return ok("成功", "mobile", m, "code", code);
    }

    /** /stub/version version [, force 0|1] [, description]: the current app version. */
    Object stubVersion(Req r) {
        Version v = new Version();
        v.version = r.str("version");
        // Leaving out force gives 0, and leaving out description gives an empty text.
        v.force = r.p.containsKey("force") ? oneOf(r, "force", 0, 1) : 0;
        v.description = r.opt("description", "");
        version = v;
        return ok("版本已设置");
    }

    /** /stub/ad show 1|0: puts the seeded splash ad back, or removes it. */
    Object stubAd(Req r) {
        ad = oneOf(r, "show", 0, 1) == 1 ? seedAd : null;
        return ok(ad == null ? "广告已关闭" : "广告已开启");
    }

    // ---------------------------------------------------------------- generated files

    /** A small PNG: a background with a band across the middle. */
    static byte[] png(int w, int h, int bg, int band) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, y > h / 3 && y < h * 2 / 3 ? band : bg);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The download of a version: a zip (the APK container) naming the version. */
    static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("xiaomuxc " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
