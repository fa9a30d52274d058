package com.pelravio.home.model;

/**
 * One entry of the navigation drawer: its title and its icon drawable id.
 */
public class DrawerItemBean {

    private String title;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
