package com.jm.ef.store_lib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * Every run of digits in the text, in order, e.g. phone numbers in a logistics station line.
     */
    public static List<String> getAllNumber(String text) {
        List<String> numbers = new ArrayList<>();
        if (text == null) return numbers;
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) {
            numbers.add(matcher.group());
        }
        return numbers;
    }
}
