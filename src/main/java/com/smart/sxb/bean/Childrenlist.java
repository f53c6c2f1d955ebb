/*
 * Serializable holder for a list of child entries, each with id, name, image and token, kept in
 * private fields behind getters and setters.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 家长的孩子列表 (SmdSchool/MyChildren)
 */
public class Childrenlist implements Serializable {
    /**
     * Has no initializer, so it is null until set or filled in; callers must check before
     * iterating.
     */
    private List<MychildrenlistBean> mychildrenlist;

    public List<MychildrenlistBean> getMychildrenlist() {
        return mychildrenlist;
    }

    public void setMychildrenlist(List<MychildrenlistBean> mychildrenlist) {
        this.mychildrenlist = mychildrenlist;
    }

    /**
     * Must stay Serializable itself, or serializing the outer list fails with
     * NotSerializableException.
     */
    public static class MychildrenlistBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private String token;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
