/*
 * Holds no settings; Builder.build always returns a new empty style.
 */
package com.drabenia.freeappsvideo.uvideosatus;

/**
 * Style of a Vdostatus_TemplateView; the default style is the only one.
 */
public class Vdostatus_TemplateStyle {

    public static class Builder {
        public Vdostatus_TemplateStyle build() {
            return new Vdostatus_TemplateStyle();
        }
    }
}
