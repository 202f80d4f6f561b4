package com.melnetix.module.common.bean.dapp;

import java.util.List;

public class GetHotSearch {
    private List<String> words;

    public List<String> getWords() {
        return words;
    }
}
