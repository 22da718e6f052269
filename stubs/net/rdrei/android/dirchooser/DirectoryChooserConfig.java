// Stand-in for the directory chooser library's settings.
package net.rdrei.android.dirchooser;

import java.io.Serializable;

public class DirectoryChooserConfig implements Serializable {
    String newDirectoryName = "";
    boolean allowReadOnlyDirectory;
    boolean allowNewDirectoryNameModification;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final DirectoryChooserConfig config = new DirectoryChooserConfig();

        public Builder newDirectoryName(String name) {
            config.newDirectoryName = name;
            return this;
        }

        public Builder allowReadOnlyDirectory(boolean allow) {
            config.allowReadOnlyDirectory = allow;
            return this;
        }

        public Builder allowNewDirectoryNameModification(boolean allow) {
            config.allowNewDirectoryNameModification = allow;
            return this;
        }

        public DirectoryChooserConfig build() {
            // This stub returns the builder's one shared config, so builder calls made after
            // build() still change it.
            return config;
        }
    }
}
