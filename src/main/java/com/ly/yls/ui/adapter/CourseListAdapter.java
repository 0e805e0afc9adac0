/*
 * Binds courses to list rows with title, teacher name and round avatar, class time, enrollment
 * deadline, price, and enrolled count against the limit. It also sets a status badge, and tapping
 * a row opens CourseDetailsActivity with the course id.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.databinding.ItemCourseListBinding;
import com.ly.yls.ui.activity.course.CourseDetailsActivity;
import com.ly.yls.ui.basic.BaseRecyclerAdapter;
import com.ly.yls.ui.basic.BaseViewHolder;
import com.ly.yls.utils.DateUtil;
import com.ly.yls.utils.ImageLoadUtils;
import com.ly.yls.utils.UIHelper;

/**
 * @ClassName CourseListAdapter
 * @Description 课程列表
 **/
public class CourseListAdapter extends BaseRecyclerAdapter<CourseBean, ItemCourseListBinding> {

    public CourseListAdapter(Context context) {
        super(context, R.layout.item_course_list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemCourseListBinding> holder, int position) {

        CourseBean info = getItem(position);
        holder.binding.tvTitle.setText(info.getTitle());
        holder.binding.tvTeacherName.setText(info.getTeacher());
        ImageLoadUtils.imageLoadRound(mContext, holder.binding.ivTeacherImage, info.getTeacherAvatar(),R.mipmap.ic_avatar_default);
        holder.binding.tvTakeTime.setText(String.format("上课时间：%s", info.getStartTime()));
        // The enrollment deadline is reformatted by DateUtil into yyyy-MM-dd HH:mm.
        holder.binding.tvOffTime.setText(String.format("报名截止：%s", DateUtil.simpleDate(info.getEnrollmentExpireTime(), "yyyy-MM-dd HH:mm")));
        holder.binding.tvPrice.setText(info.getShowPrice());
        // The count and the "/limit" suffix are separate views; with 12 enrolled out of 30 they
        // read "12" and "/30人已报名".
        holder.binding.tvApplyCount.setText(info.getEnrollment());
        holder.binding.tvApplyTotal.setText(String.format("/%s人已报名", info.getEnrollmentLimit()));

        // The badge is chosen in priority order. An EnrollmentExpire of "1" shows ic_kc_bmjz.
        // Otherwise, an enrollment count whose string equals the limit string shows ic_kc_rsym.
        // Anything else hides the badge, which matters because rows are recycled.
        if ("1".equals(info.getEnrollmentExpire())) {
            holder.binding.ivApplyStatus.setVisibility(View.VISIBLE);
            holder.binding.ivApplyStatus.setImageResource(R.mipmap.ic_kc_bmjz);
        } else if (info.getEnrollment().equals(info.getEnrollmentLimit())) {
            holder.binding.ivApplyStatus.setVisibility(View.VISIBLE);
            holder.binding.ivApplyStatus.setImageResource(R.mipmap.ic_kc_rsym);
        } else {
            holder.binding.ivApplyStatus.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // CourseDetailsActivity reads the course id under the key "id".
            bundle.putString("id", info.getId());
            UIHelper.forwardStartActivity(mContext, CourseDetailsActivity.class, bundle, false);
        });

    }
}
