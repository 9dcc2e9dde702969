/*
 * An edit box whose single input filter checks the text as it would be after each edit against one
 * pattern, and refuses the edit when it does not match. getMoneyText turns what is left into a
 * two-decimal string.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额输入框：只能输入数字和一个小数点，最多两位小数
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the full text after the edit from the part before dstart, the new
                // characters and the part after dend. Returning null accepts the edit, while
                // returning the replaced span keeps the old text. Example: typing 4 after "1.23"
                // gives "1.234" and is refused, while "." alone or empty text passes.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                //整数部分不以多个0开头，小数最多两位
                return result.matches("(0|[1-9]\\d*)?(\\.\\d{0,2})?") ? null : dest.subSequence(dstart, dend);
            }
        }});
    }

    /**
     * 输入的金额，两位小数，如"12."为"12.00"，没有输入为"0.00"
     */
    public String getMoneyText() {
        String text = getText() == null ? "" : getText().toString();
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.isEmpty()) {
            text = "0";
        }
        // A leading "." has already become "0.", so ".5" comes out as "0.50".
        return new BigDecimal(text).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
