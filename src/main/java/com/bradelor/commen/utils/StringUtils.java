package com.bradelor.commen.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    //手机号码验证规则
    public static boolean isPhoneNumberValid(String phoneNumber) {

        boolean isValid = false;

        // Either form passes: the first pattern is an 11-digit number beginning with 1, the second
        // an optional 3–4 digit area code, an optional hyphen and 7–8 digits, so "13812345678" and
        // "010-12345678" both match. phoneNumber must be non-null, since Pattern.matcher throws
        // NullPointerException on null.
        String expression = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
        String expression2 = "^([0-9]{3,4})?(-)?[0-9]{7,8}$";

        CharSequence inputStr = phoneNumber;

        Pattern pattern = Pattern.compile(expression);

        Pattern pattern2 = Pattern.compile(expression2);

        Matcher matcher = pattern.matcher(inputStr);

        Matcher matcher2 = pattern2.matcher(inputStr);

        if (matcher.matches() || matcher2.matches()) {

            isValid = true;

        }

        return isValid;

    }

    /**
     * Applies only the 11-digit mobile pattern from isPhoneNumberValid, so "010-12345678" is
     * rejected here.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        String expression = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches())

        {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each drawable is drawn over one placeholder character appended after txt; e.g. txt "ab" with
     * two drawables becomes "ab11" with spans on [2,3) and [3,4). With a null or empty list the
     * plain text is set and no spans are made.
     */
    public static void setTextStyle(String txt, TextView view, List<Drawable> list) {

        if (list != null && list.size() > 0) {
            int size = list.size();
            StringBuilder msgBuilder = new StringBuilder(txt);
            //每张图片占用一个占位字符
            for (int i = 0; i < size; i++) {
                msgBuilder.append("1");
            }

            String msg = msgBuilder.toString();


            SpannableString spannableString = new SpannableString(msg);
            // Placeholders start right after txt, so span i covers index txt.length()+i.
            int index = TextUtils.isEmpty(txt) ? 0 : txt.length();
            for (int i = 0; i < size; i++) {
                CenterImageSpan span = new CenterImageSpan(list.get(i));
                spannableString.setSpan(span, index + i, index + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            view.setText(spannableString);
        } else {
            view.setText(txt);
        }

    }

    /**
     * The string is text, one space, then two spaces per image, and image i covers only the second
     * space of its pair, leaving the first as a gap. For text of length 3 and two ids the string
     * has 8 characters and the spans sit on [5,6) and [7,8). The result is set on the view and
     * also returned; the keyword overload of setTextAndImage adds color spans to it.
     */
    public static SpannableString setTextAndImage1(Context context, TextView textView, String text, ArrayList<Integer> resourceIdList) {
        if (text == null) {
            text = "";
        }

        int backupText_len = text.length();
        StringBuilder msgBuilder = new StringBuilder(text);
        msgBuilder.append(" ");

        for (int i = 0; i < resourceIdList.size(); i++) {
            msgBuilder.append("  ");
        }
        SpannableString spannableString = new SpannableString(msgBuilder.toString());
        for (int i = 0; i < resourceIdList.size(); i++) {

            Drawable dr = context.getResources().getDrawable(resourceIdList.get(i));
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
            CenterImageSpan span = new CenterImageSpan(dr);

            // The start L+2(i+1) and end L+2i+3 differ by one, so each span is a single character.
            spannableString.setSpan(span, backupText_len + 2 * (i + 1), backupText_len + 2 * i + 3, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
        return spannableString;
    }

    /**
     * Same layout as the String overload; the StringBuilder copies only the characters of text, so
     * spans already on text are not carried into the result.
     */
    public static SpannableString setTextAndImage1(Context context, TextView textView, Spanned text, ArrayList<Integer> resourceIdList) {
        if (text == null) {
            text = new SpannableString("");

        }

        int backupText_len = text.length();
        StringBuilder msgBuilder = new StringBuilder(text);
        msgBuilder.append(" ");

        for (int i = 0; i < resourceIdList.size(); i++) {
            msgBuilder.append("  ");
        }
        SpannableString spannableString = new SpannableString(msgBuilder.toString());
        for (int i = 0; i < resourceIdList.size(); i++) {

            Drawable dr = context.getResources().getDrawable(resourceIdList.get(i));
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
            CenterImageSpan span = new CenterImageSpan(dr);

            spannableString.setSpan(span, backupText_len + 2 * (i + 1), backupText_len + 2 * i + 3, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
        return spannableString;
    }

    /**
     * Sets the text, a line break, then for each image a plain space followed by a one-character
     * image span, so all icons sit on a new line after the text, each preceded by a space.
     */
    public static void setTextAndImage111(Context context, TextView textView, String text, ArrayList<Integer> resourceIdList) {

        if (text == null) {
            text = "";
        }

        textView.setText(text);
        textView.append("\n");

        for (int i = 0; i < resourceIdList.size(); i++) {
            textView.append(" ");
            Drawable dr = context.getResources().getDrawable(resourceIdList.get(i));
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
            CenterImageSpan span = new CenterImageSpan(dr);
            SpannableString spannableString = new SpannableString(" ");
            spannableString.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString);
        }


    }

    /**
     * Produces text, two spaces, then one icon character; unlike setTextAndImage1 it builds the
     * result by appending to the view and returns nothing.
     */
    public static void setTextAndImage2(Context context, TextView textView, String text, Integer resourceId) {

        if (text == null) {
            text = "";
        }

        // Clearing first makes the following appends start from an empty buffer instead of adding
        // to whatever the view showed.
        textView.setText("");
        textView.append(text);
        textView.append("  ");

        Drawable dr = context.getResources().getDrawable(resourceId);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
        CenterImageSpan span = new CenterImageSpan(dr);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);

    }

    /**
     * Spanned overload of the single-icon layout; text is appended as a CharSequence, not copied
     * through a StringBuilder.
     */
    public static void setTextAndImage2(Context context, TextView textView, Spanned text, Integer resourceId) {

        if (text == null) {
            text = new SpannableString("");
        }

        textView.setText("");
        textView.append(text);
        textView.append("  ");

        Drawable dr = context.getResources().getDrawable(resourceId);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
        CenterImageSpan span = new CenterImageSpan(dr);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);

    }

    /**
     * The clickable span and the image span share the same placeholder character, so tapping the
     * icon fires clickableSpan.
     */
    public static void setTextAndImage2(Context context, TextView textView, String text, Integer resourceId, ClickableSpan clickableSpan) {

        if (text == null) {
            text = "";
        }

        textView.setText("");
        textView.append(text);
        textView.append("  ");

        Drawable dr = context.getResources().getDrawable(resourceId);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
        CenterImageSpan span = new CenterImageSpan(dr);
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(clickableSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        // Highlight color 0 is fully transparent, so no tint is drawn over the text while the icon
        // is pressed.
        textView.setHighlightColor(0);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Plain text is set first so the view can lay it out; the posted block then reads the
     * resulting Layout to choose between the multi-line path and the single-line helpers.
     */
    public static void setTextAndImage(Context context, TextView textView, String text, ArrayList<Integer> resourceIdList) {

        textView.setText(text);

        textView.post(() -> {
            Layout layout = textView.getLayout();
            int lineCount = 1;
            // Before layout, getLayout() returns null, and the text is then treated as a single
            // line.
            if (layout != null) {
                lineCount = layout.getLineCount();
            }
            if (lineCount > 1) {
                final Layout layout2 = textView.getLayout();
                float singleWidth = layout2.getLineWidth(0) / (layout2.getLineEnd(0) + 1);
                int count = (int) Math.floor(textView.getWidth() / singleWidth);
                try {
                    // If count-1 lies outside the text, insert throws and the catch sets the plain
                    // text without icons.
                    StringBuilder msgBuilder = new StringBuilder(text)
                            .insert(count - 1, " ");
                    for (int i = 0; i < resourceIdList.size(); i++) {
                        msgBuilder.append("  ");
                    }

                    // getSpannableString puts the icons on the trailing pairs of spaces appended
                    // just above.
                    textView.setText(getSpannableString(msgBuilder, context, resourceIdList));
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(text);
                }
            } else {

                if (resourceIdList.size() == 1) {
                    setTextAndImage2(context, textView, text, resourceIdList.get(0));
                } else {
                    setTextAndImage1(context, textView, text, resourceIdList);
                }

            }
        });
    }

    /**
     * Same flow as the String overload. On the icon path the StringBuilder keeps only the
     * characters, while the catch falls back to the original Spanned with its spans.
     */
    public static void setTextAndImage(Context context, TextView textView, Spanned text, ArrayList<Integer> resourceIdList) {

        textView.setText(text);

        textView.post(() -> {
            Layout layout = textView.getLayout();
            int lineCount = 1;
            if (layout != null) {
                lineCount = layout.getLineCount();
            }
            if (lineCount > 1) {
                final Layout layout2 = textView.getLayout();
                float singleWidth = layout2.getLineWidth(0) / (layout2.getLineEnd(0) + 1);
                int count = (int) Math.floor(textView.getWidth() / singleWidth);
                try {
                    StringBuilder msgBuilder = new StringBuilder(text)
                            .insert(count - 1, " ");
                    for (int i = 0; i < resourceIdList.size(); i++) {
                        msgBuilder.append("  ");
                    }
                    textView.setText(getSpannableString(msgBuilder, context, resourceIdList));
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(text);
                }
            } else {

                if (resourceIdList.size() == 1) {
                    setTextAndImage2(context, textView, text, resourceIdList.get(0));
                } else {
                    setTextAndImage1(context, textView, text, resourceIdList);
                }

            }
        });
    }


    /**
     * Same as the String setTextAndImage, except that a single line with several icons goes to
     * setTextAndImage111, which moves the icons onto a new line.
     */
    public static void setTextAndImage11(Context context, TextView textView, String text, ArrayList<Integer> resourceIdList) {


        textView.setText(text);

        textView.post(() -> {
            Layout layout = textView.getLayout();
            int lineCount = 1;
            if (layout != null) {
                lineCount = layout.getLineCount();
            }
            if (lineCount > 1) {
                final Layout layout2 = textView.getLayout();
                float singleWidth = layout2.getLineWidth(0) / (layout2.getLineEnd(0) + 1);
                int count = (int) Math.floor(textView.getWidth() / singleWidth);
                try {
                    StringBuilder msgBuilder = new StringBuilder(text)
                            .insert(count - 1, " ");
                    for (int i = 0; i < resourceIdList.size(); i++) {
                        msgBuilder.append("  ");
                    }
                    textView.setText(getSpannableString(msgBuilder, context, resourceIdList));
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(text);
                }
            } else {
                if (resourceIdList.size() == 1) {
                    setTextAndImage2(context, textView, text, resourceIdList.get(0));
                } else {
                    setTextAndImage111(context, textView, text, resourceIdList);
                }
            }
        });
    }

    /**
     * Makes the same choice as the Spanned setTextAndImage, then appends append after whichever
     * branch ran, including the fallback.
     */
    public static void setTextAndImage(Context context, TextView textView, Spanned text, ArrayList<Integer> resourceIdList, SpannableString append) {

        textView.setText(text);

        textView.post(() -> {

            int lineCount = 1;
            Layout layout = textView.getLayout();
            if (layout != null) {
                lineCount = layout.getLineCount();
            }
            if (lineCount > 1) {
                float singleWidth = textView.getLayout().getLineWidth(0) / (textView.getLayout().getLineEnd(0) + 1);
                int count = (int) Math.floor(textView.getWidth() / singleWidth);
                try {
                    StringBuilder msgBuilder = new StringBuilder(text)
                            .insert(count - 1, " ");
                    for (int i = 0; i < resourceIdList.size(); i++) {
                        msgBuilder.append("  ");
                    }
                    textView.setText(getSpannableString(msgBuilder, context, resourceIdList));
                } catch (Exception e) {
                    e.printStackTrace();
                    textView.setText(text);
                }
            } else {

                if (resourceIdList.size() == 1) {
                    setTextAndImage2(context, textView, text, resourceIdList.get(0));
                } else {
                    setTextAndImage1(context, textView, text, resourceIdList);
                }

            }
            textView.append(append);
        });
    }

    /**
     * Places icons as the other overloads do, then colors every literal occurrence of keyword with
     * color and sets the final SpannableString once more.
     */
    public static void setTextAndImage(Context context, TextView textView, String text, ArrayList<Integer> resourceIdList, int color, String keyword) {
        textView.setText(text);

        textView.post(() -> {
            SpannableString spannableString = null;
            Layout layout = textView.getLayout();
            int lineCount = 1;
            if (layout != null) {
                lineCount = layout.getLineCount();
            }
            if (lineCount > 1) {
                float singleWidth = textView.getLayout().getLineWidth(0) / (textView.getLayout().getLineEnd(0) + 1);
                int count = (int) Math.floor(textView.getWidth() / singleWidth);

                try {
                    StringBuilder msgBuilder = new StringBuilder(text)
                            .insert(count - 1, " ");
                    for (int i = 0; i < resourceIdList.size(); i++) {
                        msgBuilder.append("  ");
                    }


                    spannableString = getSpannableString(msgBuilder, context, resourceIdList);

                } catch (Throwable throwable) {

                    StringBuilder fallbackBuilder = new StringBuilder(text);
                    for (int i = 0; i < resourceIdList.size(); i++) {
                        fallbackBuilder.append("  ");
                    }
                    spannableString = getSpannableString(fallbackBuilder, context, resourceIdList);

                }

                textView.setText(spannableString);
            } else {

                // On a single line setTextAndImage1 is used even for one icon; its returned
                // SpannableString receives the keyword spans below.
                spannableString = setTextAndImage1(context, textView, text, resourceIdList);

            }

            if (!TextUtils.isEmpty(keyword)) {
                // Escaping makes the keyword match literally, e.g. "1.5" becomes "1\.5"; the text
                // is escaped the same way so the contains check compares like with like.
                String _keyword = StringUtils.escapeExprSpecialWord(keyword);
                String _text = StringUtils.escapeExprSpecialWord(text);

                if (!TextUtils.isEmpty(_keyword) && _text.contains(_keyword)) {
                    try {
                        Pattern p = Pattern.compile(_keyword);
                        // Matching runs on spannableString itself, which already holds any
                        // inserted space and the trailing placeholders, so the found offsets are
                        // valid span positions in it.
                        Matcher m = p.matcher(spannableString);
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            spannableString.setSpan(new ForegroundColorSpan(color),
                                    start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } catch (Exception e) {
                    }


                }
            }


            // Set again so the view shows the color spans added after the earlier setText.
            textView.setText(spannableString);
        });
    }


    /**
     * Image i covers [len-(2i+1), len-2i), counting back from the end. For length 10 and two ids,
     * the first id lands on index 9 and the second on index 7, so the first resource is rightmost.
     * msgBuilder must already end with two placeholder characters per id, or icons cover real
     * text.
     */
    public static SpannableString getSpannableString(StringBuilder msgBuilder, Context context, ArrayList<Integer> resourceIdList) {

        SpannableString spannableString = new SpannableString(msgBuilder.toString());
        for (int i = 0; i < resourceIdList.size(); i++) {

            Drawable dr = context.getResources().getDrawable(resourceIdList.get(i));
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());  // 必须设置
            CenterImageSpan span = new CenterImageSpan(dr);
            spannableString.setSpan(span, spannableString.length() - (2 * i + 1), spannableString.length() - (2 * i), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Colors and resizes the last type_text.length()+2 characters of the view's current text; e.g.
     * a 12-character text with a 2-character type_text gets spans on [8,12). The text must be at
     * least that long, or the start index is negative and setSpan throws.
     */
    public static void setTextSpan(Context context, TextView promWhere, String type_text) {
        if (TextUtils.isEmpty(type_text))
            return;
        int len = promWhere.getText().length();
        SpannableString spannableString = new SpannableString(promWhere.getText());
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange_ea9629)), len - type_text.length() - 2, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // false makes the size from the dimension resource count as pixels, not dip.
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.x_18), false), len - type_text.length() - 2, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        promWhere.setText(spannableString);
    }

    /**
     * Parses via String.valueOf, so null becomes "null" and yields value; decimals such as "3.5"
     * and out-of-range numbers also fail parseInt and yield value.
     */
    public static int toInt(Object obj, int value) {
        int result = value;
        try {
            result = Integer.parseInt(String.valueOf(obj));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns 0 when obj is null or not a number; strings such as "NaN" or "Infinity" parse and
     * are returned as such.
     */
    public static double toDouble(Object obj) {
        double result = 0D;
        try {
            result = Double.parseDouble(String.valueOf(obj));
        } catch (Exception e) {
        }
        return result;
    }

    public static float toFloat(Object obj) {
        float result = 0f;
        try {
            result = Float.parseFloat(String.valueOf(obj));
        } catch (Exception e) {
        }
        return result;
    }

    public static int toInt(Object obj) {
        return toInt(obj, 0);
    }

    public static long toLong(Object obj) {
        return toLong(obj, 0);
    }

    public static long toLong(Object obj, long value) {
        long result = value;
        try {
            result = Long.parseLong(String.valueOf(obj));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Joins the non-null entries as key=value with "&", in the TreeMap's ascending key order, then
     * adds the fixed key pair. For {b=2, a=1, c=null} the result starts "a=1&b=2". If every value
     * is null, the result begins with "&key=".
     */
    public static String getRequestString1(TreeMap<String, Object> params) {
        StringBuffer strBuf = new StringBuffer();
        Set<String> keys = params.keySet();

        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = params.get(key);
            if (null != value) {
                if (strBuf.length() > 0) {
                    strBuf.append("&");
                }
                strBuf.append(key).append("=").append(value);
            }
        }
        // This trailing pair is added in every case, even when params is empty.
        strBuf.append("&key=YOUR_SIGN_KEY");
        return strBuf.toString();
    }

    /**
     * Colors each literal occurrence of keyword in title; a null or empty keyword leaves title
     * unstyled. A regex compile error is swallowed and the text is returned without color spans.
     */
    public static SpannableString matcherSearchTitle(int color, String title, String keyword) {
        SpannableString s = new SpannableString(title);
        keyword = StringUtils.escapeExprSpecialWord(keyword);
        String _text = StringUtils.escapeExprSpecialWord(title);
        if (!TextUtils.isEmpty(keyword) && _text.contains(keyword)) {
            try {
                Pattern p = Pattern.compile(keyword);
                Matcher m = p.matcher(s);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        return s;
    }

    /**
     * 转义正则表达式中的特殊字符
     *
     * @param text 文本
     * @return 替换后文本
     */
    public static String escapeExprSpecialWord(String text) {

        if (!TextUtils.isEmpty(text)) {
            // The backslash is listed first so the backslashes added for later characters are not
            // escaped again; e.g. "a.b" becomes "a\.b", not "a\\.b". Null or empty text is
            // returned unchanged.
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};

            for (String key : fbsArr) {
                if (text.contains(key)) {
                    text = text.replace(key, "\\" + key);
                }
            }
        }
        return text;
    }

    /**
     * Maps an empty field to null, so callers need only a null test.
     */
    public static String getString(EditText editText) {
        String s = editText.getText().toString();
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * 去掉文件路径的扩展名
     */
    public static String getFileNameNoEx(String filePath) {
        if ((filePath != null) && (filePath.length() > 0)) {

            int dot = filePath.lastIndexOf('.');

            // Strips only a dot that sits after the last slash: "/x/y.tar.gz" gives "/x/y.tar",
            // "/a.b/c" is returned as is, and "/x/.cfg" becomes "/x/".
            if ((dot > -1) && (dot > filePath.lastIndexOf('/')) && (dot < (filePath.length()))) {
                return filePath.substring(0, dot);
            }
        }
        return filePath;
    }

    /**
     * 获取详细的地址信息
     */
    public static String getAddress(BDLocation location) {
        // Concatenates the parts with no separator, skipping null ones. The city is skipped when
        // it equals the province and the district when it equals the city, so a name repeated at
        // two levels appears once.
        StringBuffer currentPosition = new StringBuffer();
        String province = location.getProvince();    //获取省份
        String city = location.getCity();    //获取城市
        if (province != null) {
            currentPosition.append(province);
        }
        if (province != null && city != null && !province.equals(city)) {
            currentPosition.append(city);
        }
        String district = location.getDistrict();    //获取区县
        if (district != null) {
            if (city != null) {
                if (!city.equals(district)) {
                    currentPosition.append(district);
                }
            } else {
                currentPosition.append(district);
            }
        }
        String town = location.getTown();    //获取镇信息
        if (town != null) {
            currentPosition.append(town);
        }
        String street = location.getStreet();    //获取街道信息
        if (street != null) {
            currentPosition.append(street);
        }

        String streetNumber = location.getStreetNumber();    //获取街道号码
        if (streetNumber != null) {
            currentPosition.append(streetNumber);
        }
        return currentPosition.toString();
    }

    /**
     * 获取详细的地址信息
     */
    public static String getAddress(ReverseGeoCodeResult.AddressComponent addressComponent) {
        // Same assembly as the BDLocation overload, reading the fields of a reverse-geocoding
        // address component.
        StringBuffer currentPosition = new StringBuffer();
        String province = addressComponent.province;    //获取省份
        String city = addressComponent.city;    //获取城市
        if (province != null) {
            currentPosition.append(province);
        }
        if (province != null && city != null && !province.equals(city)) {
            currentPosition.append(city);
        }
        String district = addressComponent.district;    //获取区县
        if (district != null) {
            if (city != null) {
                if (!city.equals(district)) {
                    currentPosition.append(district);
                }
            } else {
                currentPosition.append(district);
            }
        }
        String town = addressComponent.town;    //获取镇信息
        if (town != null) {
            currentPosition.append(town);
        }
        String street = addressComponent.street;    //获取街道信息
        if (street != null) {
            currentPosition.append(street);
        }

        String streetNumber = addressComponent.streetNumber;    //获取街道号码
        if (streetNumber != null) {
            currentPosition.append(streetNumber);
        }
        return currentPosition.toString();
    }

    /**
     * 删除小数点后面所有无用的零
     *
     * @param pString 数字字符串
     * @return 去掉无用零后的字符串
     */
    public static String deleteAllDotZero(String pString) {
        //删除所有无用的零，只可以接受String
        if (TextUtils.isEmpty(pString)) {
            return "";
        }

        String tmpString;
        // Only strings with a dot after index 0 are trimmed: "10.500" gives "10.5", and "1.000"
        // gives "1." and then "1". "100" has no dot and stays as it is, and ".50" is returned
        // unchanged.
        if (pString.indexOf(".") > 0) {
            // Although the quantifier is reluctant, the $ anchor makes it take the whole run of
            // trailing zeros.
            tmpString = pString.replaceAll("0+?$", "");//去掉后面无用的零
            tmpString = tmpString.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        } else {
            tmpString = pString;
        }

        return tmpString;
    }

    /**
     * Values over 60 become minutes and seconds, e.g. 125 gives "2m5s"; 60 and below stay in
     * seconds, so 60 gives "60s" and -5 gives "-5s".
     */
    public static String changeIntToTime(int second) {
        String time = "";
        if (second > 60) {
            int second1 = second % 60;
            int minute = second / 60;
            time = minute + "m" + second1 + "s";
        } else {
            time = second + "s";
        }
        return time;
    }

    /**
     * 根据cid和仓库id取销售库存id，未设置时取cid对应的值
     */
    public static int getSaleStock(SharedPref pref,int cid,int whId) {

        // Looks up the key for the cid and warehouse pair first, e.g. "sale_stock_id3_7", and
        // falls back to the cid-only key "sale_stock_id3". -1 is both the default passed to getInt
        // and the result when neither key yields a value.
        int stock_id = pref.getInt("sale_stock_id" + cid +"_" + whId, -1);
        if (stock_id == -1) {
            stock_id = pref.getInt("sale_stock_id" + cid, -1);
        }
        return stock_id;
    }

}
