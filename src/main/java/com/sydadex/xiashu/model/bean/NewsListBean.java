package com.sydadex.xiashu.model.bean;

import java.util.List;

/**
 * A news row: title, introduction, update time (epoch seconds) and the file names of its images
 * under Public/Uploads/article/.
 */
public class NewsListBean {
    private String title;
    private String introduce;
    private String update_time;
    private List<String> index_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<String> getIndex_img() {
        return index_img;
    }

    public void setIndex_img(List<String> index_img) {
        this.index_img = index_img;
    }
}
