/*
 * Serializable holder for four fields; Java serialization also writes image, so Image must be
 * Serializable or writing a UserPush with a non-null image throws NotSerializableException.
 */
package com.app.model.response;

import com.app.model.Image;
import java.io.Serializable;

/**
 * The user a push is about (Push.getPushedUser()).
 */
public class UserPush implements Serializable {
    /**
     * Fixed so copies written earlier still read back while the fields stay compatible.
     */
    private static final long serialVersionUID = 29424655968987L;

    private String id;
    private String nickName;
    private int age;
    private Image image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
