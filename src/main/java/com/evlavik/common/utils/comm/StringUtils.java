/*
 * Static helpers for strings and lists used by UI code. They wrap an HTML body for a web view,
 * read and write string values in SharedPreferences, and test strings, varargs and lists for
 * emptiness. They also mask ID-like strings with asterisks, join arrays and lists, color part of a
 * TextView's text, and format distances and money. No method keeps state or calls another, so each
 * can be changed on its own. Several return an empty string or false for null input instead of
 * throwing.
 */
package com.evlavik.common.utils.comm;

import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 字符串和集合的共用类
 */

public class StringUtils {
    public static String getHtmlData(String bodyHTML) {
        // The viewport tag fixes the page width to the device and turns off zooming. The img rule
        // caps images at the container width and keeps their aspect ratio, so wide pictures in the
        // body don't force horizontal scrolling.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    // 存储数据
    public static String getStringSp(SharedPreferences sp,String key){
        // Returns an empty string when the key is absent, so a caller can't tell a missing key
        // from a stored empty value.
        return sp.getString(key, "");
    }
    public static void writeSp(SharedPreferences sp,String key,String values){
        SharedPreferences.Editor et = sp.edit();
        et.putString(key,values);
        // commit() writes synchronously and blocks the calling thread until the file is saved; its
        // boolean result is discarded.
        et.commit();
    }


    /**
     * 功能描述：判断字符串是否为空。
     *
     * @param str 字符串
     * @return 是否为空, true空（空字符串、空格、空字符一律返回true）
     */
    public static boolean isEmpty(String str) {
        // True for null, the empty string, whitespace-only text, and the literal word null in any
        // letter case, so a value such as NULL also counts as empty.
        return !(str != null && !str.isEmpty() && !str.equalsIgnoreCase("null") && !str.trim().equals(""));
    }

    /**
     * 身份证脱敏
     *
     * @param idCard
     * @return
     */
    public static String showIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        // Strings shorter than 15 chars come back unchanged. Lengths 15 to 17 keep the first 8
        // chars and everything from index 12; 18 or more keep the first 10 and everything from
        // index 14. Example: abcdefghijklmnopqr becomes abcdefghij****opqr, and the length stays
        // 18.
        if (idCard.length() >= 15) {
            if (idCard.length() < 18) {
                idCard = idCard.substring(0, 8) + "****" + idCard.substring(12);//15位 12开始
            } else {
                idCard = idCard.substring(0, 10) + "****" + idCard.substring(14);//18位 14开始
            }
        }
        return idCard;
    }


    public static boolean isCaptcha(String code) {
        if (code==null) {
            return false;
        }
        // Requires exactly four digits 0-9, so 0123 passes while 12345 and 12a4 fail.
        return code.matches("^\\d{4}$");
    }
    /**
     * 防止字符串为空（NullPointException)
     *
     * @return
     */
    public static String avoidNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 功能描述：判断集合是否不为空，不为null，且包含元素
     *
     * @param list 集合
     * @return 是否不为空
     */
    public static boolean noEmptyList(List list) {
        return list != null && !list.isEmpty() && list.size() != 0;
    }

    /**
     * 如果view为空返回""
     *
     * @param edit
     * @return
     */
    public static String getEditString(EditText edit) {
        //过滤首尾空格
        return edit != null ? edit.getText().toString().trim() : "";
    }

    /**
     * 功能描述：判断有任何为null的参数
     *
     * @param objects objs
     * @return 结果 空（true） 非空（false）
     */
    public static boolean isNull(Object... objects) {
        // Stops at the first null argument and returns true; with no arguments it returns false. A
        // null array passed in place of the varargs throws in the loop.
        boolean flag = false;
        for (Object a : objects) {
            if (a == null) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /***
     * 判断参数是否有空
     * @param objects
     * @return
     */
    public static boolean isNull2(Object... objects) {
        boolean flag = false;
        for (Object a : objects) {
            // Only a String equal to "" counts here, so whitespace-only text and the word null are
            // not treated as empty, unlike in isEmpty.
            if (a == null || a.equals("")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 数组转String串
     *
     * @param array
     * @return
     */
    public static String arrayToString(String[] array) {
        // Joins with no separator: {"a","b"} gives "ab", and a null element appends the text null.
        // A null array gives an empty string.
        String result = "";
        if (array != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String app : array) {
                stringBuffer.append(app);
            }
            result = stringBuffer.toString();
        }
        return result;
    }


    /**
     * 给TextView中字符串的指定部分上色，
     * <p>
     * 参数一：TextView的文本
     * 参数二：开始上色的位置
     * 参数三：结束上色的位置
     * 参数四：要改变颜色的TextView
     * 参数五：颜色
     */
    public static void setWordColor(String str, int start, int end, TextView textView, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // start and end are char offsets into str, with end exclusive; a range outside the text
        // makes setSpan throw. EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text
        // inserted later at either edge.
        ssb.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    public static String getDistance(String distance) {
        //以米为单位
        BigDecimal bigDecimal = new BigDecimal(distance).setScale(2, BigDecimal.ROUND_HALF_UP);
        // distance must be a numeric string in meters, or the BigDecimal constructor throws
        // NumberFormatException. It is rounded half-up to 2 places before the comparison.
        double distanceDouble = bigDecimal.doubleValue();
        String finalDistance = "";
        // Values of 100 m or less get the fixed label. Larger values are divided by 1000 and
        // rounded half-up to 2 places: "1234.5" gives 1.2345 and then 1.23km, and "150" gives
        // 0.15km.
        if (distanceDouble <= 100) {
            finalDistance = "100m以内";
        } else {
            BigDecimal kmD = new BigDecimal(distanceDouble / 1000).setScale(2,BigDecimal.ROUND_HALF_UP);
            finalDistance = kmD.toPlainString() + "km";
        }
        return finalDistance;
    }

    /**
     * 实现身份证，手机号码，银行卡等信息展示数字打码，字符串合法且不为空时才替换
     *
     * @param isCardId 字符串内容
     * @param begin    开始替换的位置
     * @param lens     末尾保留不替换的长度
     * @return
     */
    public static String replaceString2Star(String isCardId, int begin, int lens) {
        if (isCardId != null && !isCardId.trim().isEmpty()) {
            int length = isCardId.length();
            // Replaces indexes begin through length-lens-1. The check requires begin+lens <
            // length, so at least one char is always masked. Example: abcdefghijk with begin 3 and
            // lens 4 gives abc****hijk. Any out-of-range argument returns the input unchanged.
            if (begin < length && begin >= 0 && lens < length && lens >= 0 && (begin + lens) < length) {
                char[] charArray = isCardId.toCharArray();
                for (int i = begin; i < length - lens; i++) {
                    charArray[i] = '*';
                }
                isCardId = new String(charArray);
            }
        }
        return isCardId;
    }

    public static String formatMoney(double money) {
        // The pattern always prints two decimals and at least one integer digit: 3.5 gives 3.50.
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 gives 0.12. It uses the default
        // locale's decimal separator.
        return new DecimalFormat("#0.00").format(money);
    }

    /**
     * 集合转String
     *
     * @param finalList
     * @return
     */
    public static String listToString(List<String> finalList) {
        if (finalList == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The flag puts a comma before every element except the first: [a,b,c] gives a,b,c, an
        // empty list gives an empty string, and a null element appends null.
        boolean hasAppended = false;
        for (String id : finalList) {
            if (hasAppended) {
                sb.append(",");
            } else {
                hasAppended = true;
            }
            sb.append(id);
        }
        return sb.toString();
    }
}
