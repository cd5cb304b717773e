/*
 * A centered, cancelable dialog that lists DisplaySBean entries from a paged search, with a search
 * field and load-more. A search click resets mPage to 1 and calls getData(). The adapter's
 * load-more calls getData() with mPage, and each successful response moves mPage one past the page
 * it loaded. An item click forwards the bean and its position to the OnItemClick set with
 * setOnItemClick().
 */
package com.bradelor.display;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.display.adapter.DisplayScreenAdapter;
import com.bradelor.display.bean.DisplaySBean;
import com.bradelor.net.NetWork;

import java.util.List;

public class DisplayListDialog extends BaseDialogFragment implements View.OnClickListener {
    public EditText etSearch;
    public RecyclerView rcv;
    public DisplayScreenAdapter mAdapter;
    public FragmentManager mFragmentManager;
    public OnItemClick<DisplaySBean> onItemClick;
    /**
     * The next page to request; it starts at 1 and is advanced only by a successful response.
     */
    public int mPage;
    public float mDimAmount;
    public int mHeight;

    @Override
    public boolean isCancel() {
        return true;
    }

    /**
     * There is no factory here, so this must be called before show(), which passes the stored
     * manager.
     */
    public DisplayListDialog setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        return this;
    }

    public DisplayListDialog() {
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
        mPage=1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.display_list_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        etSearch=view.findViewById(R.id.etSearch);
        rcv=view.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new DisplayScreenAdapter();
        rcv.setAdapter(mAdapter);
        view.findViewById(R.id.tvSearch).setOnClickListener(this);

        // Load-more asks for mPage with whatever query is in etSearch at that moment, so editing
        // the text without searching changes the later pages.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(mPage));
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if(onItemClick!=null){
                // On the first page, position 0 is the synthetic entry added in getData(); 0 is
                // passed as the second argument in every case.
                onItemClick.onClick(mAdapter.getItem(position),0,position);
            }
        });

    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        // Only tvSearch is registered, so any click here restarts the search from page 1.
        mPage=1;
        getData(mPage);
    }

    public final void getData(int page){
        NetWork.getDisplaySList(page,etSearch.getText().toString(),new ApiSubscriber<NetResult<List<DisplaySBean>>>() {
            @Override
            public void onFail(NetError error) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onNext(NetResult<List<DisplaySBean>> result) {
                if(result.isSuccess()){
                    // Example: page 2 succeeds, so mPage becomes 3 for the next load-more; on
                    // failure mPage is unchanged and the same page is retried.
                    mPage=page+1;
                    List<DisplaySBean> list=result.data;
                    if(page==1){
                        if(list!=null){
                            // Page 1 gets a synthetic first entry with id "0" ahead of the server
                            // rows; a null page-1 list goes to setNewInstance() without it.
                            DisplaySBean bean=new DisplaySBean();
                            bean.id="0";
                            bean.name="全部";
                            list.add(0,bean);
                        }
                        mAdapter.setNewInstance(list);
                    }else {
                        // A later page that is empty or null ends load-more; mPage still advances.
                        if(list!=null&&list.size()>0){
                            mAdapter.addData(list);
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }else{
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        },bindToLifecycle());
    }

    public void setOnItemClick(OnItemClick<DisplaySBean> mOnItemClick){
        this.onItemClick=mOnItemClick;
    }
}
