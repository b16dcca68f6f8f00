/*
 * Shows a three-column grid of wallpaper categories built from mTitles, each tile using the same
 * bg_8 drawable. onCreateView binds the views first, then initData builds the list and the button
 * listener, then setRecyclerView attaches the adapter and the listeners. Tapping a tile opens
 * SortActivity with its position and title. The floating button scrolls back to the top and is
 * shown only while the first visible item is past position 0. onDestroyView releases the bindings.
 */
package bizhi.haomm.tianfa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bizhi.haomm.tianfa.R;
import bizhi.haomm.tianfa.activity.SortActivity;
import bizhi.haomm.tianfa.adapter.SortRecyclerViewAdapter;
import bizhi.haomm.tianfa.entity.SortEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SortFragment extends Fragment {
    @BindView(R.id.sort_recycler)
    RecyclerView sortRecycler;
    @BindView(R.id.sort_fab)
    FloatingActionButton sortFab;
    /**
     * Set by ButterKnife.bind; unbinding nulls sortRecycler and sortFab, so neither may be used
     * after onDestroyView.
     */
    Unbinder unbinder;


    private SortRecyclerViewAdapter mSortRecyclerViewAdapter;
    /**
     * Scratch slot for initData's loop; each pass assigns a new instance, so the list holds
     * distinct objects, and afterwards it still points at the last one.
     */
    private SortEntity mSortEntity;
    private List<SortEntity> mSortEntityList;

    /**
     * One tile per entry: 54 titles give 18 rows of 3. Trailing spaces on many entries are passed
     * unchanged in the "title" extra.
     */
    private String[] mTitles = {
            "好看", "夜景", "高清", "唯美", "景区", "小鲜肉",
            "萌宠", "旅游", "星星", "电影", "游戏", "体育", "植物 ",
            "海洋 ", "银河系 ", "食物 ", "非主流 ", "明星 ", "军事 ",
            "汽车 ", "爱情 ", "搞笑 ", "动物 ", "风景 ", "节日 ", "标志 ",
            "另类 ", "动态 ", "儿童 ", "校园 ", "时尚 ", "个性 ", "艺术 ",
            "军事 ", "欧美儿童 ", "欧式建筑 ", "河流 ", "饮食 ", "草原 ", "情侣 ",
            "内涵 ", "风景 ", "黑白 ", "沙漠 ", "建筑 ", "花草 ", "创意 ",
            "极限 ", "包包 ", "衣服 ", "滑板 ", "蓝天 ", "宇宙", "星空"};
    private int[] mImage = {R.drawable.ic_recy_img1, R.drawable.ic_recy_img2, R.drawable.ic_recy_img3, R.drawable.ic_recy_img4, R.drawable.ic_recy_img5,
            R.drawable.ic_recy_img6, R.drawable.ic_recy_img7, R.drawable.ic_recy_img8, R.drawable.ic_recy_img9, R.drawable.ic_recy_img10
            , R.drawable.ic_recy_img11, R.drawable.ic_recy_img12};
    private int[] mImages = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
            R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        // Must run before initData and setRecyclerView, which both use the bound sortFab and
        // sortRecycler.
        unbinder = ButterKnife.bind(this, view);

        initData();
        setRecyclerView();
        return view;
    }

    /**
     * Runs on every onCreateView, so a recreated view gets a fresh list rather than growing the
     * old one.
     */
    private void initData() {
        mSortEntityList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mSortEntity = new SortEntity();
            mSortEntity.setTitle(mTitles[i]);
            mSortEntity.setImg(R.drawable.bg_8);
            mSortEntityList.add(mSortEntity);
        }

        sortFab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View pView) {
                sortRecycler.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Returns a value in [0, endNum) from a new Random, e.g. getNum(9) gives 0 to 8. For endNum of
     * 0 or less it returns 0, because nextInt would throw IllegalArgumentException.
     */
    public static int getNum(int endNum) {
        if (endNum > 0) {
            return new Random().nextInt(endNum);
        }
        return 0;
    }

    private void setRecyclerView() {
        // Three spans, vertical, not reversed; with 54 items the grid has 18 rows.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        sortRecycler.setLayoutManager(gridLayoutManager);
        mSortRecyclerViewAdapter = new SortRecyclerViewAdapter(R.layout.item_sort, mSortEntityList);
        sortRecycler.setAdapter(mSortRecyclerViewAdapter);
        // position indexes mSortEntityList directly, the same list handed to the adapter above.
        mSortRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SortActivity.class);
                // "name" carries the int position, which follows the order of mTitles, not a
                // string.
                intent.putExtra("name", position);
                intent.putExtra("title", mSortEntityList.get(position).getTitle());
                startActivity(intent);
            }
        });

        sortRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition gives -1 on an empty grid, so neither branch runs
                // then.
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                Log.e("TAG", " PersonalHomepageActivity " + firstVisibleItem);
                // Visibility is checked first so setVisibility runs only on a change. E.g.
                // scrolling until item 3 is first visible shows the button; scrolling back until
                // item 0 is first hides it again.
                if (firstVisibleItem >= 1 && sortFab.getVisibility() == View.GONE) {
                    sortFab.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem == 0 && sortFab.getVisibility() == View.VISIBLE) {
                    sortFab.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind twice throws IllegalStateException, so it runs only here, once per bind.
        unbinder.unbind();
    }
}
