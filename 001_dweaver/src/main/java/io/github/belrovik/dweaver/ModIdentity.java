/*
 * Holds constant identity strings that DWeaver joins into its startup log line. The private
 * constructor stops instances from being made.
 */
package io.github.belrovik.dweaver;

public final class ModIdentity {
    public static final String PROJECT_NAME = "D-Weaver";
    public static final String AUTHOR = "Rowan Ashby";
    public static final String GITHUB_HANDLE = "@weaver-dev";
    public static final String OFFICIAL_REPOSITORY = "https://repo.example/d-weaver";
    public static final String COPYRIGHT = "Copyright © 2026 Rowan Ashby. All Rights Reserved.";

    private ModIdentity() {
    }
}
