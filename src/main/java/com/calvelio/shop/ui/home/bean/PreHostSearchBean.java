package com.calvelio.shop.ui.home.bean;

/**
 * Preset (hot) search terms.
 */
public class PreHostSearchBean {

    /**
     * One preset search term.
     */
    public static class PresetSearchTermsVOBean {

        private String presetSearchKeyword;

        public String getPresetSearchKeyword() {
            return presetSearchKeyword;
        }
    }
}
