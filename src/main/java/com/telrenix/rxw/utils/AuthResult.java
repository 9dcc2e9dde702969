/*
 * Pulls resultStatus, auth_code and result_code out of the map returned by an authorization call.
 * A field stays null when the map, the result entry or its pair is absent.
 */
package com.telrenix.rxw.utils;

import java.util.Map;

/**
 * @describe 支付宝授权结果（authV2 返回的 Map），result 形如 success="true"&auth_code="xxx"&result_code="200"
 */

public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split is at the first '=', so a value that itself contains '=' stays whole.
            // Pairs with no '=' are skipped, and keys other than auth_code and result_code are
            // ignored.
            int i = pair.indexOf('=');
            if (i < 0) continue;
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            //去掉值两边的引号
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                // With removeBrackets set, auth_code="abc" yields abc. A single quote character
                // alone is kept, since the length must be at least 2.
                value = value.substring(1, value.length() - 1);
            }
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    //200 为授权成功
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
