package com.weldadex.model.image_details_action_model;

/**
 * One chip of the tag list, holding its text. equals and hashCode compare the text only, so a list
 * can remove a chip by passing a new RecyclerModel with the same text.
 */
public class RecyclerModel {
    private String text;

    public RecyclerModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecyclerModel that = (RecyclerModel) o;
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        return text != null ? text.hashCode() : 0;
    }
}
