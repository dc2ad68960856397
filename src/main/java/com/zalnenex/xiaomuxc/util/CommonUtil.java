/*
 * Static helpers for request values and form input. They cover date formats, a random code from a
 * 36-character alphabet, MD5 string hashing through Md5Helper, whole-string regular expression
 * checks, URL encoding and duration text.
 */
package com.zalnenex.xiaomuxc.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtil {

    /**
     * The server's date format, for dates sent, received and compared.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private static final String CODE_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom random = new SecureRandom();

    /**
     * The nonce_str of a signed request: 32 random letters and digits.
     */
    public static String generateRandomCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * A password as it is sent: the lower-case hex MD5 of its UTF-8 bytes.
     */
    public static String encodeString(String pwd) {
        try {
            // Every Java platform must support UTF-8, so the default-charset fallback is not
            // expected to run.
            return Md5Helper.md5(pwd.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return Md5Helper.md5(pwd.getBytes());
        }
    }

    public static boolean isPhoneNumber(String mobile) {
        // matches needs the whole string: 11 digits, a 1 then a digit from 3 to 9. A second digit
        // of 2, or 10 digits in all, fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isValidPassword(String pwd) {
        // Six or more ASCII letters or digits with no upper limit. A space or symbol fails.
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,}");
    }

    public static boolean isFourDigitCode(String code) {
        return code != null && code.matches("\\d{4}");
    }

    public static boolean isAlphanumeric(String value) {
        // value must be non-null, since matches is called on it directly. An empty string fails
        // because + needs at least one character.
        return value.matches("[A-Za-z0-9]+");
    }

    public static String urlEncode(String value) {
        try {
            // Form encoding, e.g. "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * The resend countdown on the send-code button, e.g. "59秒".
     */
    public static String formatDuration(long seconds) {
        // No minutes are split off: 90 gives "90秒".
        return seconds + "秒";
    }

    /**
     * The time until an alarm, e.g. "2天3小时", "1小时30分" or "5分".
     */
    public static String formatDurationCompact(long seconds) {
        // Whole minutes only: seconds under a minute are dropped, so 119 counts as 1.
        long minutes = seconds / 60;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        minutes = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes show only when there are no days, and then only if non-zero or if nothing else
        // would show. For example, 9000 s is 150 min, giving "2小时30分"; 7200 s gives "2小时"; 30 s
        // gives "0分"; 183600 s is 2 days 3 hours, giving "2天3小时".
        if (days == 0 && (minutes > 0 || hours == 0)) {
            sb.append(minutes).append("分");
        }
        return sb.toString();
    }
}
