/*
 * Stand-in for the app-modified Tencent TUIKit chat (not served): the sensitive words the server
 * sends (JSON {"words": [...]}) and the masking of them in a text.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

import java.util.List;

public class SensitiveFilter {

    private List<String> words;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    /** The text with each sensitive word replaced by as many '*'. */
    public String filter(String text) {
        if (text == null || words == null) {
            return text;
        }
        String result = text;
        for (String word : words) {
            if (word != null && !word.isEmpty()) {
                result = result.replace(word, new String(new char[word.length()]).replace('\0', '*'));
            }
        }
        return result;
    }
}
