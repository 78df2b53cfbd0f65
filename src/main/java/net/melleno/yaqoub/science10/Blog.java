/*
 * Holds one post's fields with a public no-argument constructor and a getter and setter per field,
 * so code can fill it property by property and read it back. It does no checking or conversion:
 * every value, including null, is stored exactly as given.
 */
package net.melleno.yaqoub.science10;

/**
 * A post as stored under Blog/<post>, MyBlog/<uid>/<post> and Favor/<uid>/<post>. The date is
 * the post time in epoch milliseconds.
 */
public class Blog {

    private String tittle;
    private String desc;
    private String username;
    /**
     * Typed Object rather than long, so whatever numeric or text form was stored is kept; readers
     * must convert it themselves, for example with toString then Long.parseLong.
     */
    private Object date;
    private String image;
    private String uid;
    private String postid;
    private Object see;

    public Blog() {

    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public Object getSee() {
        return see;
    }

    public void setSee(Object see) {
        this.see = see;
    }
}
