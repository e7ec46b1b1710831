package com.obsarel.weather.utils;

public class StringUtils2 {
    /**
     * Trims the name and capitalises the first letter of each word: "new york " gives "New York".
     */
    public static String formatName(String name) {
        if (name == null) {
            // Null gives an empty string.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean wordStart = true;
        for (char c : name.trim().toCharArray()) {
            sb.append(wordStart ? Character.toUpperCase(c) : c);
            // Only the letter after whitespace is raised; the others and the inner spacing are
            // kept as they are.
            wordStart = Character.isWhitespace(c);
        }
        return sb.toString();
    }
}
