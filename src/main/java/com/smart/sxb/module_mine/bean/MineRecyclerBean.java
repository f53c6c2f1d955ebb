package com.smart.sxb.module_mine.bean;

/**
 * One entry of the Mine tab's study grid or menu list: its title, its icon and, for the
 * switch-child row, the tips mark "1".
 */
public class MineRecyclerBean {

    private String title;
    private int pic;
    private String tips;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
