/*
 * Holds every server address as a static string derived from one base URL, plus a signing key that
 * does not depend on it. The static block fills all addresses from the system property before any
 * field is first read, and setBaseUrl rewrites all of them from a new base. Values are copied when
 * the base is set, not computed per read, so code that kept an address string before a base change
 * keeps the old one.
 */
package com.zalnenex.xiaomuxc.http;

/**
 * Every server address the app uses, built from one base URL. The base comes from the system
 * property "xiaomuxc.api.base" (default: this machine) and can be changed with setBaseUrl.
 */
public class ApiConfig {

    /**
     * Not derived from the base URL, so setBaseUrl leaves it unchanged.
     */
    public static String signKey = "a7g4c8m5i7e32256bdjcnrgt";

    /**
     * Always ends with '/' after setBaseUrl, so the concatenations below need no separator check.
     */
    public static String baseUrl;

    /**
     * The fields from here through shareLogUrl all sit under the base plus api/.
     */
    public static String startAdUrl;
    public static String postRunLogUrl;
    public static String isUpdateUrl;
    public static String sendVerifySmsUrl;
    public static String verifyCodeUrl;
    public static String registerUrl;
    public static String loginUrl;
    public static String resetPwdUrl;
    public static String getSchoolUrl;
    public static String getCarfieldBySchoolUrl;
    public static String getTrainerInfoUrl;
    public static String updateTrainerInfoUrl;
    public static String feedbackUrl;
    public static String trainerCommentUrl;
    public static String studentScoreListUrl;
    public static String studentScoreListByStudentUrl;
    public static String noticeExamUrl;
    public static String studentListUrl;
    public static String studentDelUrl;
    public static String studentSearchUrl;
    public static String studentAddUrl;
    public static String studentAppointmentListUrl;
    public static String courseListUrl;
    public static String setAppointStatusUrl;
    public static String cancelCourseUrl;
    public static String postIdsToReadUrl;
    public static String periodListUrl;
    public static String getTrainerPeriodUrl;
    public static String setTrainerPeriodUrl;
    public static String setFreeUrl;
    public static String shareLogUrl;

    /**
     * These three are pages under the base plus page/, not under api/.
     */
    public static String registerRuleUrl;
    public static String appointRuleUrl;
    public static String chatUrl;

    static {
        // The -D value wins when set; otherwise the default base is used.
        setBaseUrl(System.getProperty("xiaomuxc.api.base", "http://127.0.0.1:8080/"));
    }

    public static void setBaseUrl(String base) {
        // A missing trailing slash is added, so a base given as base and as base/ both give
        // loginUrl as base/api/login; a null base throws NullPointerException here, before any
        // field changes.
        baseUrl = base.endsWith("/") ? base : base + "/";
        String api = baseUrl + "api/";
        startAdUrl = api + "startAd";
        postRunLogUrl = api + "postRunLog";
        isUpdateUrl = api + "isUpdate";
        sendVerifySmsUrl = api + "sendVerifySms";
        verifyCodeUrl = api + "verifyCode";
        registerUrl = api + "register";
        loginUrl = api + "login";
        resetPwdUrl = api + "resetPwd";
        getSchoolUrl = api + "getSchool";
        getCarfieldBySchoolUrl = api + "getCarfieldBySchool";
        getTrainerInfoUrl = api + "getTrainerInfo";
        updateTrainerInfoUrl = api + "updateTrainerInfo";
        feedbackUrl = api + "feedback";
        trainerCommentUrl = api + "trainerComment";
        studentScoreListUrl = api + "studentScoreList";
        studentScoreListByStudentUrl = api + "studentScoreListByStudent";
        noticeExamUrl = api + "noticeExam";
        studentListUrl = api + "studentList";
        studentDelUrl = api + "studentDel";
        studentSearchUrl = api + "studentSearch";
        studentAddUrl = api + "studentAdd";
        studentAppointmentListUrl = api + "studentAppointmentList";
        courseListUrl = api + "courseList";
        setAppointStatusUrl = api + "setAppointStatus";
        cancelCourseUrl = api + "cancelCourse";
        postIdsToReadUrl = api + "postIdsToRead";
        periodListUrl = api + "periodList";
        getTrainerPeriodUrl = api + "getTrainerPeriod";
        setTrainerPeriodUrl = api + "setTrainerPeriod";
        setFreeUrl = api + "setFree";
        shareLogUrl = api + "shareLog";
        registerRuleUrl = baseUrl + "page/registerRule";
        appointRuleUrl = baseUrl + "page/appointRule";
        chatUrl = baseUrl + "page/chat";
    }
}
