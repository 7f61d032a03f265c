/*
 * Serializable data holder that Gson fills from a JSON object by the exact keys in each
 * @SerializedName, carrying Boolean flags, matching ids, a count and a hash string. Its accessors
 * only read or write one field each, and because every field is a boxed or reference type, any key
 * missing from the JSON leaves null.
 */
package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlagResult implements Serializable{

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to read back with InvalidClassException.
     */
    private final static long serialVersionUID = -4095518708773238231L;
    /**
     * Typed as Object, so Gson picks the type from the JSON: with its default handling a number
     * arrives as Double and a string as String, and callers must cast to match.
     */
    @SerializedName("like_count")
    @Expose
    private Object likeCount;
    /**
     * Key matching is case-sensitive, so the capital F in like_Flag and the other flag keys must
     * match the JSON exactly or the field stays null; testing a null Boolean in an if statement
     * throws NullPointerException.
     */
    @SerializedName("like_Flag")
    @Expose
    private Boolean likeFlag;
    @SerializedName("unlike_Flag")
    @Expose
    private Boolean unlikeFlag;
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;
    @SerializedName("share_Flag")
    @Expose
    private Boolean shareFlag;
    @SerializedName("infographFeedback")
    @Expose
    private Boolean infographFeedback;
    @SerializedName("like_id")
    @Expose
    private Integer likeId;
    @SerializedName("unlike_id")
    @Expose
    private Integer unlikeId;
    @SerializedName("bookmark_id")
    @Expose
    private Integer bookmarkId;
    @SerializedName("hash_id")
    @Expose
    private String hashId;

    public Object getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getLikeId() {
        return likeId;
    }

    public void setLikeId(Integer likeId) {
        this.likeId = likeId;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Boolean getUnlikeFlag() {
        return unlikeFlag;
    }

    public void setUnlikeFlag(Boolean unlikeFlag) {
        this.unlikeFlag = unlikeFlag;
    }

    public Integer getUnlikeId() {
        return unlikeId;
    }

    public void setUnlikeId(Integer unlikeId) {
        this.unlikeId = unlikeId;
    }

    public Boolean getBookmarkFlag() {
        return bookmarkFlag;
    }

    public void setBookmarkFlag(Boolean bookmarkFlag) {
        this.bookmarkFlag = bookmarkFlag;
    }

    public Integer getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(Integer bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public Boolean getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(Boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    public Boolean getInfographFeedback() {
        return infographFeedback;
    }

    public void setInfographFeedback(Boolean infographFeedback) {
        this.infographFeedback = infographFeedback;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }
}
