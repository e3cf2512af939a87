/*
 * Holds one serializable country entry with an int id, a name, an image URL and the highlight
 * flag. The only constructor takes just that flag, so callers fill in the id, name and image
 * through the setters afterwards.
 */
package com.app.model;

import java.io.Serializable;

public class Country implements Serializable {


    private int id ;
    private String name ;
    private int isSelect; //是否是高亮显示, 0不高亮, 1 高亮
    private String imageUrl ;

    /**
     * Leaves id at 0 and name and imageUrl null until their setters run.
     */
    public Country(int state) {
        this.isSelect = state;
    }


    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }
}
