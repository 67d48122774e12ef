package com.sydadex.xiashu.model.bean;

/**
 * An article of Article/article_list: a news row with the id that opens it.
 */
public class NewsBean extends NewsListBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
