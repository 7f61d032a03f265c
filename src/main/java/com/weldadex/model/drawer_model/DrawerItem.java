/*
 * Pairs a name string with an int id. The constructor sets both and the setters can change them;
 * the class has no JSON annotations and is not Serializable.
 */
package com.weldadex.model.drawer_model;

public class DrawerItem {
    /**
     * The field is package-private, so code in this package can change it without calling the
     * setter.
     */
    String ItemName;
    int imgResID;

    public DrawerItem(String itemName, int imgResID) {
        ItemName = itemName;
        this.imgResID = imgResID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    public void setImgResID(int imgResID) {
        this.imgResID = imgResID;
    }
}
