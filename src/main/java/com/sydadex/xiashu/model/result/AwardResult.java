package com.sydadex.xiashu.model.result;

/**
 * One of the user's lottery prizes, as Product/draws_reward lists it: award_type "1" is a real
 * prize (status 1 not issued, 2 issued, 3 applied for, 5 cancelled, 6 shipped), "2" a virtual one.
 */
public class AwardResult {
    private String id;
    private String award_name;
    private String status;
    private String create_time;
    private String award_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }
}
