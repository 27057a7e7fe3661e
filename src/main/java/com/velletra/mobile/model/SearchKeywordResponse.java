/*
 * Serializable holder with one data field that wraps a list of keyword strings, read and written
 * through plain getters and setters.
 */
package com.velletra.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 本地搜索历史，以 JSON 存在偏好设置里（SearchActivity）。
 */
public class SearchKeywordResponse implements Serializable {
    private SearchHotData data;

    public SearchHotData getData() {
        return data;
    }

    public void setData(SearchHotData data) {
        this.data = data;
    }

    public static class SearchHotData implements Serializable {
        /**
         * Null until setWord_list runs. The getter returns the stored list itself, so changes made
         * through it change this object.
         */
        private ArrayList<String> word_list;

        public ArrayList<String> getWord_list() {
            return word_list;
        }

        public void setWord_list(ArrayList<String> word_list) {
            this.word_list = word_list;
        }
    }
}
