/*
 * Stand-in for the UMeng share SDK's web link (no registry serves the SDK): a link with a title
 * and a description.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title = "";
    private String description = "";

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The text handed to the share intent: title, description and the link. */
    public String text() {
        return title + "\n" + description + "\n" + url;
    }

    public String getTitle() {
        return title;
    }
}
