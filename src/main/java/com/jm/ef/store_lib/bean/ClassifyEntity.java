/*
 * Holds a two-level goods category tree. Each top-level category carries an id, a name, a boolean
 * flag and its own list of child categories, and each child has an id, a name and a flag of its
 * own. Values are stored and returned as given. The list getters hand back the stored list itself,
 * so edits made through them change this object.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 商品分类
 */
public class ClassifyEntity {
    private List<CategorylistBean> categorylist;

    public List<CategorylistBean> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<CategorylistBean> categorylist) {
        this.categorylist = categorylist;
    }

    public static class CategorylistBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Plain boolean, false until set. It is separate from the children's check flags, so
         * setting one level does not change the other.
         */
        private boolean cheked;

        public boolean isCheked() {
            return cheked;
        }

        public void setCheked(boolean cheked) {
            this.cheked = cheked;
        }

        /**
         * Null when never set, so code that iterates the children needs to handle that case.
         */
        private List<CategorychildlistBean> categorychildlist;

        public List<CategorychildlistBean> getCategorychildlist() {
            return categorychildlist;
        }

        public void setCategorychildlist(List<CategorychildlistBean> categorychildlist) {
            this.categorychildlist = categorychildlist;
        }

        public static class CategorychildlistBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
