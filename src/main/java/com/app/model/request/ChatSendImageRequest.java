/*
 * Builds a multipart upload of one chat image: the constructor stores its arguments and at once
 * fills a RequestParams with womanId, photoType, localeLanguage and the file stream. getParams and
 * getHttpRequestParams both return that one object. The setters change only the fields and never
 * rebuild params, so any change after construction must be made on params directly or by passing a
 * new one to setParams.
 */
package com.app.model.request;

import com.base.util.net.RequestParams;

import java.io.InputStream;

public class ChatSendImageRequest {

    /**
     * Starts null and is always replaced in the constructor, so it is non-null after construction
     * unless setParams(null) is called.
     */
    private RequestParams params = null;
    private InputStream file;
    private String fileName;
    private int womanId;
    private String photoType;
    private String localeLanguage;


    public InputStream getFile() {
        return file;
    }

    public void setFile(InputStream file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getWomanId() {
        return womanId;
    }

    public void setWomanId(int womanId) {
        this.womanId = womanId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getLocaleLanguage() {
        return localeLanguage;
    }

    public void setLocaleLanguage(String localeLanguage) {
        this.localeLanguage = localeLanguage;
    }


    public RequestParams getHttpRequestParams(){
        return params;
    }

    /**
     * This constructor never assigns localeLanguage, so null is put for that key.
     */
    public ChatSendImageRequest(int womanId, String photoType, InputStream file,
                                String fileName) {
        this.file = file;
        this.fileName = fileName;
        this.womanId= womanId;
        this.photoType = photoType;

        // params is still null from its initializer here, so a fresh RequestParams is always
        // created.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("womanId", String.valueOf(womanId));
        params.put("photoType", photoType);
        params.put("localeLanguage", localeLanguage);
        // The part name is the current milliseconds, a dot and then fileName: at 1000 ms with
        // "jpg" it is "1000.jpg", and with "a.jpg" it is "1000.a.jpg".
        params.put("file", file, System.currentTimeMillis() + "." + fileName);
    }
    /**
     * Same as the four-argument form, but localeLanguage is assigned first, so the passed value is
     * the one put into params.
     */
    public ChatSendImageRequest(int womanId, String photoType, InputStream file,
                                String fileName,String localeLanguage) {
        this.file = file;
        this.fileName = fileName;
        this.womanId= womanId;
        this.photoType = photoType;
        this.localeLanguage = localeLanguage;
        if (params == null) {
            params = new RequestParams();
        }
        params.put("womanId", String.valueOf(womanId));
        params.put("photoType", photoType);
        params.put("localeLanguage", localeLanguage);
        params.put("file", file, System.currentTimeMillis() + "." + fileName);
    }

    public RequestParams getParams() {
        return params;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

}
