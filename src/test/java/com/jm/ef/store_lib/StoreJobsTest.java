package com.jm.ef.store_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.ef.store_lib.ui.activity.classify.GoodsClassifyActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.ui.fragment.home.StoreFragment;
import com.smart.sxb.AppTestCase;

import java.util.List;

import org.junit.Test;

/** The store's jobs (JOBS.md 4.7) through its screens; what a web page sends over the smdWebCall bridge is played here. */
public class StoreJobsTest extends AppTestCase {

    /** Job 54, as a guest: the Store tab lists the categories, a category its goods, a goods row opens its detail page. */
    @Test
    public void browseStoreThenGoodsOfACategory() {
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);
        assertTrue("category menu shown", await(() -> root.findViewById(R.id.hrv_type_list) != null
                && ((RecyclerView) root.findViewById(R.id.hrv_type_list)).getChildCount() > 0));
        RecyclerView menu = root.findViewById(R.id.hrv_type_list);
        assertTrue(texts(menu).contains("图书"));
        assertFalse(texts(root).contains("加载失败"));

        click(menu.getChildAt(1));
        GoodsClassifyActivity classify = follow();
        RecyclerView goods = classify.findViewById(R.id.rv_goods_child);
        assertTrue("goods of the category shown", await(() -> goods.getChildCount() > 0));
        // 图书 opens on its first sub-category 教辅: its goods only.
        List<String> shown = texts(goods);
        assertTrue(shown.toString(), shown.contains("初一数学同步练习"));
        assertFalse(shown.toString(), shown.contains("十万个为什么"));

        click(goods.getChildAt(0));
        Intent detail = awaitNextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }
}
