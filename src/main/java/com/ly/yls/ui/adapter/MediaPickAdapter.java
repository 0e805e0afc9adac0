/*
 * Drives a grid of picked images or videos followed by an add tile; the items live in mDataList.
 * getItemCount and getItemViewType put every item first and the add tile last, except when model
 * is 1 or the list holds exactly maxCount items. Tapping the add tile asks the Callback to open a
 * picker, and the host passes results back through addItem or addAll. Transfer state arrives keyed
 * by each bean's hashCode. getUrls and getUrlIds then join the finished entries into
 * comma-separated strings. For videos, notifyBitmapData extracts preview frames on an io thread.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcy.medialib.PhotoPreviewActivity;
import com.ly.yls.R;
import com.ly.yls.bean.home.MediaPickBean;
import com.ly.yls.databinding.ItemMediaAddPicBinding;
import com.ly.yls.databinding.ItemMediaImgPicBinding;
import com.ly.yls.ui.basic.BaseViewHolder;
import com.ly.yls.utils.ImageLoadUtils;
import com.ly.yls.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaPickAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_PICS = 2;

    private List<MediaPickBean> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Public, so the host can replace it; the add tile checks it for null before calling.
     */
    public Callback callback;
    /**
     * Handle of the current frame-extraction run; it is disposed before a new run starts.
     */
    private Disposable observeOnDataChange;

    /**
     * Defaults to -1. A value of 1 hides the delete buttons and leaves out the add tile.
     */
    private int model = -1;
    private int mediaType = 1; //1-图片  2-视频

    /**
     * At exactly this many items the add tile is not shown. Tapping the tile at or above this
     * count shows a toast instead of picking.
     */
    private int maxCount = 10;

    public MediaPickAdapter(Context context, int mediaType,  Callback callback) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.callback = callback;
        this.mediaType = mediaType;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The grid is refreshed either way. Passing notify as false only skips frame extraction until
     * a later notifyBitmapData call.
     */
    public void addItem(MediaPickBean bean, boolean notify) {
        mDataList.add(bean);
        if (notify) notifyBitmapData();
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; passing null leaves it empty.
     */
    public void addAll(List<MediaPickBean> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyBitmapData();
        notifyDataSetChanged();
    }


    /**
     * 把视频变成图片
     */
    public void notifyBitmapData() {
        // Only videos need frames; images load by URI in onBindViewHolder. Any earlier extraction
        // is disposed first so only one runs at a time. The io thread walks a copy, so the grid can
        // add or delete items meanwhile.
        if (mDataList.size() == 0 || mediaType == 1) return;
        UIHelper.dispose(observeOnDataChange);
        // Frames are stored on the beans themselves, and beans that already hold one are filtered
        // out, so repeated calls only extract new frames.
        observeOnDataChange = Observable.fromIterable(new ArrayList<>(mDataList))
                .subscribeOn(Schedulers.io())
                .filter(pick -> pick.getBitmap() == null)
                .map(pick -> {
                    // A local uri is preferred over the uploaded url when both are set.
                    Bitmap bitmap = UIHelper.getVideoUrlBitmap(TextUtils.isEmpty(pick.getUri()) ? pick.getUrl() : pick.getUri());
                    pick.setBitmap(bitmap);
                    return bitmap != null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success -> {
                    if (success) {
                        // The grid is redrawn only when a frame was obtained, and each success
                        // redraws the whole grid.
                        notifyDataSetChanged();
                    }
                }).subscribe(success -> {
                }, e -> {
                    // A failed extraction leaves the placeholder, as a null frame does.
                });
    }


    @Override
    public int getItemCount() {
        if (model == 1) {
            return mDataList.size();
        } else {
            // The add tile is counted unless the list holds exactly maxCount items. With maxCount
            // 10, 3 items give 4 cells and 10 items give 10.
            return mDataList.size() != maxCount ? mDataList.size() + 1 : maxCount;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Any position past the data is the add tile, so when it is present it is always the last
        // cell.
        if (position < mDataList.size()) {
            return VIEW_TYPE_PICS;
        } else {
            return VIEW_TYPE_ADD;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADD: {
                ItemMediaAddPicBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_media_add_pic, parent, false);
                return new BaseViewHolder<ItemMediaAddPicBinding>(binding);
            }
            case VIEW_TYPE_PICS: {
                ItemMediaImgPicBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_media_img_pic, parent, false);
                return new BaseViewHolder<ItemMediaImgPicBinding>(binding);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_PICS) {
            MediaPickBean bean = mDataList.get(position);
            ItemMediaImgPicBinding binding = (ItemMediaImgPicBinding) holder.binding;
            if (bean != null) {
                if (model == 1) {
                    binding.imgDel.setVisibility(View.GONE);
                }
                binding.imgDel.setOnClickListener(v -> {
                    // The captured position is the one from bind time. notifyDataSetChanged
                    // rebinds every row, so later taps see fresh indices.
                    mDataList.remove(position);
                    notifyDataSetChanged();
                });

                binding.image.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", TextUtils.isEmpty(bean.getUri()) ? bean.getUrl() : bean.getUri());
                    bundle.putInt("type", mediaType);
                    UIHelper.forwardStartActivity(mContext, PhotoPreviewActivity.class,bundle,false);
                });

                // A cached video frame is shown first. Images without one load by uri or url.
                // Videos without one show the loading picture until notifyBitmapData fills it in.
                if (bean.getBitmap() != null) {
                    binding.image.setImageBitmap(bean.getBitmap());
                } else {
                    if(mediaType == 1){
                        ImageLoadUtils.imageLoad(mContext, binding.image, TextUtils.isEmpty(bean.getUri()) ? bean.getUrl() : bean.getUri(), R.mipmap.ic_loading_picture);
                    }else{
                        binding.image.setImageResource(R.mipmap.ic_loading_picture);
                    }
                }
            }
        } else {
            ItemMediaAddPicBinding binding = (ItemMediaAddPicBinding) holder.binding;
            // An item count of 1 here means the list is empty, so the tile shows a plain label.
            // Otherwise it shows the count against the maximum; for example, 3 items with a
            // maximum of 10 read "3" and "/10".
            if(getItemCount() == 1){
                binding.tvCount.setVisibility(View.GONE);
                binding.tvCountText.setText("添加图片");
            }else{
                binding.tvCount.setVisibility(View.VISIBLE);
                binding.tvCount.setText(String.valueOf(getItemCount() - 1));
                binding.tvCountText.setText(String.format("/%s", maxCount));
            }
            holder.itemView.setOnClickListener(v -> {
                // The limit is checked at tap time against the current list size, and the toast
                // wording depends on the media type.
                if (mDataList.size() >= maxCount) {
                    String text = mediaType == 1 ? String.format("图片太多啦，一次只能上传%s张图片~", maxCount) : String.format("视频太多啦，一次只能上传%s个视频~", maxCount);
                    UIHelper.showToast(mContext, text);
                } else {
                    // The callback receives 2 for images and 3 for videos.
                    if (mediaType == 1) {
                        if (callback != null) callback.addCallback(2);
                    } else {
                        if (callback != null) callback.addCallback(3);
                    }
                }
            });
        }
    }


    /**
     * Marks the bean with a matching hashCode as failed: both lengths become -1 and its url is
     * cleared, which drops it from getUrls and getUrlIds.
     */
    public void setImageUpdateFail(int hashCode) {
        int number = getPositionForHashCode(hashCode);
        if (number != -1) {
            MediaPickBean bean = mDataList.get(number);
            bean.setTotalLength(-1L);
            bean.setCurrentLength(-1L);
            bean.setUrl("");
            notifyItemChanged(number);
        }
    }


    /**
     * Marks a transfer as finished: both lengths reset to 0 and the url is stored, so getUrls and
     * getUrlIds include the bean.
     */
    public void setImageUrl(String url, int hashCode) {
        int number = getPositionForHashCode(hashCode);
        if (number != -1) {
            MediaPickBean bean = mDataList.get(number);
            bean.setTotalLength(0L);
            bean.setCurrentLength(0L);
            bean.setUrl(url);
            notifyItemChanged(number);
        }
    }

    /**
     * Stores the total and current lengths and redraws only that cell. Unknown hash codes are
     * ignored.
     */
    public void notifyItemChangedForHashCode(long total, long current, int hashCode) {
        int number = getPositionForHashCode(hashCode);
        if (number != -1) {
            MediaPickBean bean = mDataList.get(number);
            bean.setTotalLength(total);
            bean.setCurrentLength(current);
            notifyItemChanged(number);
        }
    }

    /**
     * A linear scan in which the first bean whose hashCode equals the key wins; it returns -1 when
     * no bean matches.
     */
    public int getPositionForHashCode(int hashCode) {
        int number = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            MediaPickBean bean = mDataList.get(i);
            if (bean.hashCode() == hashCode) {
                number = i;
                break;
            }
        }
        return number;
    }

    /**
     * Returns the first bean whose url equals the given one, or null for empty input or no match.
     */
    public MediaPickBean getBeanForUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        for (int i = 0; i < mDataList.size(); i++) {
            MediaPickBean bean = mDataList.get(i);
            if (url.equals(bean.getUrl())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Joins the non-empty urls with commas in list order; urls "a", empty and "b" give "a,b".
     */
    public String getUrls() {
        StringBuilder sb = new StringBuilder();
        for (MediaPickBean bean : mDataList) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                if (sb.length() != 0) sb.append(",");
                sb.append(bean.getUrl());
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same url filter as getUrls, so the file ids line up one-to-one with the getUrls
     * entries.
     */
    public String getUrlIds() {
        StringBuilder sb = new StringBuilder();
        for (MediaPickBean bean : mDataList) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                if (sb.length() != 0) sb.append(",");
                sb.append(bean.getFileId());
            }
        }
        return sb.toString();
    }

    /**
     * Adds every bean's uri, including empty or null ones, so the result has one entry per item.
     */
    public ArrayList<String> getSelect() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            result.add(mDataList.get(i).getUri());
        }
        return result;
    }

    /**
     * Receives the request code chosen by the add tile.
     */
    public interface Callback {
        void addCallback(int pick);
    }
}
