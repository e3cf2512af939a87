/*
 * Holds the id of one image, given to the only constructor, and setImageId can replace it later.
 */
package com.app.model.request;

/**
 * Deletes one of the user's photos.
 */
public class DeleteImgRequest {
    private String imageId;

    public DeleteImgRequest(String imageId) {
        this.imageId = imageId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
