/*
 * Checks a resident ID number by its length. A 15-digit number is checked for province and birth
 * date, and an 18-character one is also checked against its final check character. Each check is a
 * private test, and they are joined with short-circuit &&.
 */
package com.telrenix.rxw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @describe 居民身份证号校验（GB 11643）：
 * 18 位 = 6 位地址码 + 8 位出生日期 yyyyMMdd + 3 位顺序码 + 1 位校验码（ISO 7064 MOD 11-2，0-9 或 X）；
 * 15 位（旧号）= 6 位地址码 + 6 位出生日期 yyMMdd（19yy 年）+ 3 位顺序码，没有校验码。
 */

public class IdcardValidator {

    //前两位省级代码
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    //前 17 位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //加权和除以 11 的余数 0-10 对应的校验码
    private static final String CHECK_CODES = "10X98765432";

    //15 位或 18 位都校验
    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        if (idcard.length() == 15) {
            // The old form has a two-digit year, so 19 is put in front before the date test.
            return idcard.matches("\\d{15}") && isProvince(idcard) && isBirthday("19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            // The regex runs first, so checkCode only ever sees seventeen digits. A lowercase x is
            // upper-cased before the comparison.
            return idcard.matches("\\d{17}[\\dXx]") && isProvince(idcard) && isBirthday(idcard.substring(6, 14))
                    && Character.toUpperCase(idcard.charAt(17)) == checkCode(idcard);
        }
        return false;
    }

    private boolean isProvince(String idcard) {
        // The commas around the code make only a whole two-digit entry match.
        return PROVINCES.contains("," + idcard.substring(0, 2) + ",");
    }

    //yyyyMMdd 是真实日期，且在 1900 年之后、不晚于今天
    private boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19900230 instead of rolling them over
        // into the next month.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private char checkCode(String idcard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder indexes CHECK_CODES: a remainder of 0 gives 1, 2 gives X and 10 gives 2.
        return CHECK_CODES.charAt(sum % 11);
    }
}
