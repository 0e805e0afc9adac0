/*
 * Generic RecyclerView adapter that keeps items in mDataList and inflates one data-binding layout,
 * resId, for every view type into a BaseViewHolder; subclasses must write onBindViewHolder. Each
 * add method changes the list and then calls notifyDataSetChanged, and setMaxCount can cap how
 * many items show.
 */
package com.ly.yls.ui.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述: 所有RecyclerView适配器的基类
 */
public abstract class BaseRecyclerAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<V>> {
    protected List<T> mDataList = new ArrayList<T>();
    protected Context mContext;
    private int resId;
    /**
     * -1 means no cap; any other value limits getItemCount.
     */
    private int maxCount = -1;
    protected LayoutInflater mInflater;
    /**
     * Only stored here, for subclasses to use when binding, such as to mark matching text.
     */
    protected String searchText = "";

    public BaseRecyclerAdapter(Context context, int resId) {
        this.mContext = context;
        this.resId = resId;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 描述: 设置查询关键字
     *
     * @param searchText
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * 描述: 添加一条数据
     */
    public void addData(T data) {
        if (data == null)
            return;
        mDataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * 描述: 添加一条数据-指定位置
     */
    public void addData(int pos, T data) {
        if (data == null)
            return;
        // pos must be between 0 and the list size, or List.add throws IndexOutOfBoundsException.
        mDataList.add(pos, data);
        notifyDataSetChanged();
    }

    /**
     * 追加数据列表
     *
     * @param datalist
     */
    public void addAllData(List<T> datalist) {
        addAllData(datalist, 1);
    }

    /**
     * 追加数据列表
     *
     * @param datalist   数据列表
     * @param pageNumber 当前页数
     */
    public void addAllData(List<T> datalist, int pageNumber) {
        // Page 1 replaces the data and later pages append. Example: page 1 with 10 items gives 10,
        // then page 2 with 10 more gives 20; a null list on page 1 leaves the adapter empty.
        if (pageNumber == 1) {
            mDataList.clear();
        }
        if (datalist != null)
            mDataList.addAll(datalist);
        notifyDataSetChanged();
    }

    /**
     * 获取列表数据
     */
    public List<T> getDataList() {
        // Returns the live list, so changes made through it need a notify call from the caller.
        return mDataList;
    }

    /**
     * 描述: 设置最大可显示个数
     *
     * @param maxCount
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 3 with 5 items shows 3; with 2 items it shows 2.
        return maxCount == -1 ? mDataList.size() : Math.min(maxCount, mDataList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public T getItem(int position) {
        // A position past the end gives null instead of throwing.
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    @NonNull
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the layout resId passed to the constructor.
        return new BaseViewHolder<>(
                DataBindingUtil.inflate(mInflater, resId, viewGroup, false)
        );
    }
}
