// Stand-in for the app's sign-in server (it texts SMS codes and signs phones in), which is not
// rebuilt here and which no package registry serves. It keeps everything in memory.
package com.zalrelio.api.service;

import com.zalrelio.api.dao.ErrorThrowable;
import com.zalrelio.api.model.User;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SignInService {

    public static final int CODE_NO_PHONE = 1001;
    public static final int CODE_WRONG_CODE = 1002;

    private static final SignInService INSTANCE = new SignInService();

    private final SecureRandom random = new SecureRandom();
    /** Each phone's SMS inbox: the last code texted to it. */
    private final Map<String, String> inbox = new HashMap<>();
    /** The code each phone can sign in with now: the last one issued, until it is used. */
    private final Map<String, String> validCodes = new HashMap<>();

    private SignInService() {
    }

    public static SignInService getInstance() {
        return INSTANCE;
    }

    /**
     * Issues a fresh random 6-digit code for phone and texts it there. It replaces the code issued
     * before, which no longer signs in.
     */
    public synchronized void sendCode(String phone) throws ErrorThrowable {
        if (phone == null || phone.trim().isEmpty()) {
            throw new ErrorThrowable(CODE_NO_PHONE, "请输入手机号");
        }
        String previous = validCodes.get(phone);
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        } while (code.equals(previous));
        validCodes.put(phone, code);
        inbox.put(phone, code);
    }

    /**
     * Signs phone in with the last code issued for it; the code is used up. Any other code, or
     * none issued, throws ErrorThrowable("验证码错误").
     */
    public synchronized User signIn(String phone, String code) throws ErrorThrowable {
        String valid = phone == null ? null : validCodes.get(phone);
        if (valid == null || !valid.equals(code)) {
            throw new ErrorThrowable(CODE_WRONG_CODE, "验证码错误");
        }
        validCodes.remove(phone);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format(Locale.ROOT, "%02x", b));
        }
        return new User(phone, token.toString());
    }

    /**
     * The SMS inbox of the phone: the last code texted to it, or null when none was. This is what
     * the phone's owner reads; the app itself does not call it.
     */
    public synchronized String lastCodeSentTo(String phone) {
        return inbox.get(phone);
    }
}
