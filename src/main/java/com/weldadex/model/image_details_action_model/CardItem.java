/*
 * Immutable pair of int values fixed by the constructor, title first and text second, each
 * returned unchanged by its getter.
 */
package com.weldadex.model.image_details_action_model;

public class CardItem {
    private int mTitleResource;
    private int mTextResource;

    public CardItem(int title, int text) {
        mTitleResource = title;
        mTextResource = text;
    }

    public int getText() {
        return mTextResource;
    }

    public int getTitle() {
        return mTitleResource;
    }
}
