// Stand-in for the simple-fb Facebook library (com.sromku.simple.fb), which is not available here.
package com.sromku.simple.fb;

/**
 * Stores the builder's values, but nothing in this stub reads them, while simple-fb uses them to
 * open the Facebook session.
 */
public class SimpleFacebookConfiguration {
    private String appId;
    private String namespace;
    private Permission[] permissions;

    private SimpleFacebookConfiguration(Builder builder) {
        this.appId = builder.appId;
        this.namespace = builder.namespace;
        this.permissions = builder.permissions;
    }

    public static class Builder {
        private String appId;
        private String namespace;
        private Permission[] permissions;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
