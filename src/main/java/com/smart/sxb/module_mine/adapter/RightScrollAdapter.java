/*
 * Binds the right-hand timetable cells, each showing course and teacher, room, time, a
 * leave-status badge and a background colour chosen by course name. Data arrives through setDatas,
 * which swaps the list and redraws every row. Tapping a cell branches on the leave state. If leave
 * is approved, a video popup opens. If leave was requested but not approved, a toast explains that
 * live class needs approved leave. If no leave was requested, a leave popup opens, and its
 * listener writes the new isleave back into the item and refreshes the list, so the badge appears.
 */
package com.smart.sxb.module_mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.bean.CurriculumData;
import com.smart.sxb.module_mine.view.PopupLeave;
import com.smart.sxb.module_mine.view.PopupWatchVideo;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import java.util.List;

/**
 * 课程表数据适配器（右边）
 */
public class RightScrollAdapter extends RecyclerView.Adapter<RightScrollAdapter.ScrollViewHolder> {

    private Context context;
    /**
     * Null until setDatas is called. getItemCount reports 0 in that state.
     */
    private List<CurriculumData.CourselistData> rightDataList;

    public RightScrollAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Stores the caller's list reference as is and redraws every row, not just the changed ones.
     */
    public void setDatas(List<CurriculumData.CourselistData> data) {
        this.rightDataList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_rv_item_right_scroll,
                parent, false);
        return new ScrollViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ScrollViewHolder holder, int position) {
        CurriculumData.CourselistData data = rightDataList.get(position);
        holder.tv_subject.setText(data.coursename + " | " + data.teachername);
        holder.tv_room_num.setText(data.roomname);
        holder.tv_time.setText(data.time);
        // An isleave of 0 hides the badge. Otherwise leavestatus 0 shows "审", 1 shows "假", and any
        // value above 1 shows "拒".
        if (data.isleave == 0) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.VISIBLE);
            if (data.leavestatus == 0) {
                holder.tv_status.setText("审");
            }
            if (data.leavestatus == 1) {
                holder.tv_status.setText("假");
            }
            if (data.leavestatus > 1) {
                holder.tv_status.setText("拒");
            }
        }

        // Eight course names each map to their own background. Any other name, such as an empty
        // one, gets the plain white rounded shape.
        switch (data.coursename) {
            case "语文":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_yuwen_bg));
                break;
            case "数学":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_shuxue_bg));
                break;
            case "英语":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_yingyu_bg));
                break;
            case "政治":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_zhengzhi_bg));
                break;
            case "生物":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_shengwu_bg));
                break;
            case "物理":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_wuli_bg));
                break;
            case "地理":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_dili_bg));
                break;
            case "化学":
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_curriculum_huaxue_bg));
                break;
            default:
                holder.rl_group.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_all_white_radius));
                break;
        }
        // Clicks do nothing unless ObjectHelper.isNotEmpty accepts the course name, so empty
        // timetable slots stay inert.
        holder.rl_group.setOnClickListener(v -> {
            if (ObjectHelper.isNotEmpty(data.coursename)) {
                // The video popup needs both isleave == 1 and leavestatus == 1. Any isleave other
                // than 1, not only 0, opens the leave popup instead.
                if (data.isleave == 1) {
                    if (data.leavestatus == 1) {
                        PopupWatchVideo popupWatchVideo = new PopupWatchVideo(context, data);
                        popupWatchVideo.showPopupWindow();
                    } else {
                        ToastUtils.show(context, "请假通过后可进入看直播");
                    }
                } else {
                    PopupLeave popupLeave = new PopupLeave(context, data, position);
                    // Only isleave is copied back to the bound item. The full refresh then rebinds
                    // the row, so the badge shows on the next bind.
                    popupLeave.setIOnLeaveListener((data1, position1) -> {
                        data.isleave = data1.isleave;
                        this.notifyDataSetChanged();
                    });
                    popupLeave.showPopupWindow();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards the null list before setDatas has been called.
        return rightDataList == null ? 0 : rightDataList.size();
    }

    /**
     * Looks up the views once per holder, so binding only sets their contents.
     */
    class ScrollViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject, tv_room_num, tv_time, tv_status;
        RelativeLayout rl_group;

        public ScrollViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_room_num = itemView.findViewById(R.id.tv_room_num);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            rl_group = itemView.findViewById(R.id.rl_group);
        }
    }
}
