// Stand-in: Play Core's SplitInstallRequest (not served): the languages to install.
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only languages. Play Core's class also carries module names, set through addModule.
 */
public class SplitInstallRequest {
    private final List<Locale> languages;

    SplitInstallRequest(List<Locale> languages) {
        this.languages = languages;
    }

    public List<Locale> getLanguages() {
        return languages;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Locale> languages = new ArrayList<>();

        public Builder addLanguage(Locale locale) {
            languages.add(locale);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(new ArrayList<>(languages));
        }
    }
}
