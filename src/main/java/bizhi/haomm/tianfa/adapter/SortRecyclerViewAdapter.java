/*
 * Binds each SortEntity to one grid cell. The base adapter calls convert for every row it binds:
 * Glide loads the entity's int img, a drawable resource id, into iv_home_img, and its title is set
 * on tv_home_title.
 */
package bizhi.haomm.tianfa.adapter;

import android.widget.ImageView;

import bizhi.haomm.tianfa.R;
import bizhi.haomm.tianfa.entity.SortEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortRecyclerViewAdapter extends BaseQuickAdapter<SortEntity,BaseViewHolder> {
    /**
     * Shared by every row; ic_loading2 shows while Glide loads and stays if the load fails.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.ic_loading2)
            .error(R.drawable.ic_loading2);
    public SortRecyclerViewAdapter(int layoutResId, List<SortEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortEntity item) {
        Glide.with(mContext).load(item.getImg())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_home_img));
        helper.setText(R.id.tv_home_title,item.getTitle());
    }
}
