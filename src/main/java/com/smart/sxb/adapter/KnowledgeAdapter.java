/*
 * Lists knowledge points as expandable rows, each holding a nested RecyclerView of sub-items bound
 * by the inner KnowledgeItemAdapter. Tapping a row marks only its layout position in checkStatus
 * and rebinds, and convert shows the nested list and the open arrow only for marked rows. The
 * isKnow flag, fixed at construction, chooses whether rows and sub-items show tv_isKnow or the
 * edit icon. Those controls and sub-item taps report a cid and name through the listener given to
 * setmButtonClickListener.
 */
package com.smart.sxb.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.KnowledgeData;
import com.smart.sxb.bean.KnowledgeListData;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

/**
 *  知识点适配器
 */
public class KnowledgeAdapter extends BaseAdapter<KnowledgeData> {

    HashMap<Integer,Boolean> checkStatus=new HashMap<>();
    /**
     * When true, row and sub-item layouts show tv_isKnow and hide the edit icon; when false, the
     * reverse.
     */
    public boolean isKnow;
    public KnowledgeAdapter(@Nullable List<KnowledgeData> data,boolean mIsKnow) {
        super(R.layout.listitem_knowedge, data);
        this.isKnow = mIsKnow;
    }

    /**
     * Marks every position as collapsed; only the size of the list matters.
     */
    @SuppressLint("UseSparseArrays")
    public void initMap(List<KnowledgeData> list){
        checkStatus.clear();
        for (int i=0;i<list.size();i++){
            checkStatus.put(i,false);
        }
    }

    /**
     * Needs to be set before any edit, tv_isKnow or sub-item tap, because those click lambdas call
     * the listener directly.
     */
    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    private onButtonClickListener  mButtonClickListener;
    public  interface   onButtonClickListener  {
        /**
         * Receives cid in its decimal string form, made by String.valueOf.
         */
        void   onClick(String cid,String cname);
    }


    @Override
    protected void convert(BaseViewHolder helper, KnowledgeData item) {
        RecyclerView  view= helper.getView(R.id.recyclerview);
        ImageView ivUpStatus=helper.getView(R.id.iv_up_status);
        TextView tvIsKnow=helper.getView(R.id.tv_isKnow);
        ImageView  ivImageEdit=helper.getView(R.id.iv_image_edit);
        helper.setText(R.id.tv_know_name,item.name);
        if (isKnow){
            tvIsKnow.setVisibility(View.VISIBLE);
            ivImageEdit.setVisibility(View.GONE);
        }else {
            tvIsKnow.setVisibility(View.GONE);
            ivImageEdit.setVisibility(View.VISIBLE);
        }
         // A new layout manager and child adapter are set on every bind.
         // addItemDecoration adds to the existing decorations, so the divider is added only on the
         // first bind of a row.
         LinearLayoutManager manager=new LinearLayoutManager(mContext);
         manager.setOrientation(LinearLayoutManager.VERTICAL);
         view.setLayoutManager(manager);
         if (view.getTag(R.id.recyclerview) == null) {
             view.addItemDecoration(new RecyclerViewDivider(mContext,LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext,R.color.dirver)));
             view.setTag(R.id.recyclerview, Boolean.TRUE);
         }
         // A new KnowledgeItemAdapter on every bind means the nested list always shows item.item
         // of the row being bound, also after the row is recycled.
         view.setAdapter(new KnowledgeItemAdapter(item.item));
         // Tapping only selects and never toggles, so tapping the row that is already expanded
         // keeps it expanded.
         helper.itemView.setOnClickListener(v -> {
             for (Integer key : checkStatus.keySet()) {
                 if (checkStatus.get(key)){
                     checkStatus.put(key,false);
                 }
             }
             checkStatus.put(helper.getLayoutPosition(),true);
             notifyDataSetChanged();
         });
        ivImageEdit.setOnClickListener(v -> mButtonClickListener.onClick(String.valueOf(item.cid),item.name));
        tvIsKnow.setOnClickListener(v -> mButtonClickListener.onClick(String.valueOf(item.cid),item.name));
         // A missing key counts as collapsed; after initMap on a list of 4, all four rows stay
         // collapsed until one is tapped.
         if ((checkStatus.get(helper.getLayoutPosition())!=null) && checkStatus.get(helper.getLayoutPosition())){
             ivUpStatus.setImageResource(R.mipmap.ic_know_open);
             view.setVisibility(View.VISIBLE);
         }else {
             ivUpStatus.setImageResource(R.mipmap.ic_know_close);
             view.setVisibility(View.GONE);
         }

    }


   /**
    * An inner, non-static class, so its rows read the outer isKnow and mButtonClickListener; both
    * the whole sub-item row and its tv_isKnow report the sub-item's cid and name.
    */
   class KnowledgeItemAdapter extends BaseAdapter<KnowledgeListData> {

       public KnowledgeItemAdapter(@Nullable List<KnowledgeListData> data) {
           super(R.layout.listitem_knowedge_item, data);
       }

       @Override
       protected void convert(BaseViewHolder helper, KnowledgeListData item) {
             ImageView  ivImageEdit=helper.getView(R.id.iv_image_edit);
             TextView tvIsKnow=helper.getView(R.id.tv_isKnow);
             helper.setText(R.id.tv_know_name,item.name);
           helper.itemView.setOnClickListener(v -> mButtonClickListener.onClick(String.valueOf(item.cid),item.name));
           tvIsKnow.setOnClickListener(v -> mButtonClickListener.onClick(String.valueOf(item.cid),item.name));

               if(isKnow){
                   tvIsKnow.setVisibility(View.VISIBLE);
                   ivImageEdit.setVisibility(View.GONE);
               }else{
                   tvIsKnow.setVisibility(View.GONE);
                   ivImageEdit.setVisibility(View.VISIBLE);
               }

       }
   }
}
