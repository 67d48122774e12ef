package com.sydadex.xiashu.model.result;

/**
 * An article as NewsThreeViewHolder shows it: title, description, creation time (epoch seconds)
 * and its thumbnails as one string (a JSON array of file names, see BaseUtil.getString).
 */
public class ArticleResult {
    private String title;
    private String description;
    private String create_time;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
