/*
 * Holds one site user as ten string fields. Email, gender, mobile, nickname and username have both
 * getters and setters; about, avatar, id, registration date and URL can only be set here. Every
 * field starts empty, and values are stored exactly as passed.
 */
package com.brareza.aec297.items;

public class SiteUserItem {

    private String about = "";
    private String avatar = "";
    private String email = "";
    private String gender = "";
    /**
     * The id is a string here, unlike the integer ids of records such as orders, so it is compared
     * as text.
     */
    private String id = "";
    private String mobile = "";
    private String nickname = "";
    /**
     * The registration date is kept as a string exactly as set; it is not parsed or validated.
     */
    private String regdate = "";
    private String url = "";
    private String username = "";

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the raw stored text; nothing here limits gender to a fixed set of values.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
