package com.bradelor.warning;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.warning.bean.LShopScreenBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the missed-shop warning: salesman, line, channel and level. Each picker starts with
 * "全部" (id -1, position 0); confirm hands the edited search back through the callback.
 */
public class LShopScreenDialogFragment extends BaseDialogFragment {
    public TextView tvSaleMan, tvLine, tvChannel, tvLevel;

    public FragmentManager mFragmentManager;
    public IChoseCallBack mCallBack;
    public LShopScreenBean mSearch;
    public List<CustomerRouteBean.LineBean> mLineList;
    public List<CustomerRouteBean.ChannelBean> mChannelList;
    public List<CustomerRouteBean.LevelBean> mLevelList;
    public List<UserRelBean> mUserList;

    public SpinerPopWindow<Object> mPopWindow;
    public int mPopType;   //1 业务员 2线路 3渠道 4等级

    public static LShopScreenDialogFragment create(FragmentManager fm) {
        LShopScreenDialogFragment dialog = new LShopScreenDialogFragment();
        dialog.mFragmentManager = fm;
        return dialog;
    }

    public LShopScreenDialogFragment setSearch(LShopScreenBean search) {
        mSearch = search;
        return this;
    }

    public LShopScreenDialogFragment setAllLine(List<CustomerRouteBean.LineBean> list) {
        mLineList = list;
        return this;
    }

    public LShopScreenDialogFragment setChannel(List<CustomerRouteBean.ChannelBean> list) {
        mChannelList = list;
        return this;
    }

    public LShopScreenDialogFragment setLevel(List<CustomerRouteBean.LevelBean> list) {
        mLevelList = list;
        return this;
    }

    public LShopScreenDialogFragment setUser(List<UserRelBean> list) {
        mUserList = list;
        return this;
    }

    public LShopScreenDialogFragment setChoseCallBack(IChoseCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lshop_screen;
    }

    @Override
    public void bindView(View v) {
        tvSaleMan = v.findViewById(R.id.tv_sale_man);
        tvLine = v.findViewById(R.id.tv_line);
        tvChannel = v.findViewById(R.id.tv_channel);
        tvLevel = v.findViewById(R.id.tv_level);
        tvSaleMan.setText(options(mUserList).get(mSearch.pos_sale_man).toString());
        tvLine.setText(options(mLineList).get(mSearch.pos_line).toString());
        tvChannel.setText(options(mChannelList).get(mSearch.pos_channel).toString());
        tvLevel.setText(options(mLevelList).get(mSearch.pos_level).toString());
        View.OnClickListener click = this::onClick;
        for (int id : new int[]{R.id.tv_sale_man, R.id.tv_line, R.id.tv_channel, R.id.tv_level, R.id.tv_cancel, R.id.tv_confirm})
            v.findViewById(id).setOnClickListener(click);
        mPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
            Object item = position == 0 ? null : mPopWindow.getList().get(position);
            switch (mPopType) {
                case 1:
                    mSearch.pos_sale_man = position;
                    mSearch.salesmanId = item == null ? -1 : ((UserRelBean) item).user_id;
                    tvSaleMan.setText(mPopWindow.getList().get(position).toString());
                    break;
                case 2:
                    mSearch.pos_line = position;
                    mSearch.lineId = item == null ? -1 : StringUtils.toInt(((CustomerRouteBean.LineBean) item).line_id);
                    tvLine.setText(mPopWindow.getList().get(position).toString());
                    break;
                case 3:
                    mSearch.pos_channel = position;
                    mSearch.channelId = item == null ? -1 : ((CustomerRouteBean.ChannelBean) item).id;
                    tvChannel.setText(mPopWindow.getList().get(position).toString());
                    break;
                case 4:
                    mSearch.pos_level = position;
                    mSearch.levelId = item == null ? -1 : ((CustomerRouteBean.LevelBean) item).class_id;
                    tvLevel.setText(mPopWindow.getList().get(position).toString());
                    break;
            }
            mPopWindow.dismiss();
        }, true);
    }

    /** The loaded entries (the presenter puts "全部" first), or "全部" alone while a list has not loaded. */
    public static List<Object> options(List<?> list) {
        List<Object> all = new ArrayList<>();
        if (list != null && !list.isEmpty()) all.addAll(list);
        else all.add("全部");
        return all;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            if (mCallBack != null) mCallBack.condition(mSearch);
            dismissDialog();
        } else {
            mPopType = id == R.id.tv_sale_man ? 1 : id == R.id.tv_line ? 2 : id == R.id.tv_channel ? 3 : 4;
            List<?> list = mPopType == 1 ? mUserList : mPopType == 2 ? mLineList : mPopType == 3 ? mChannelList : mLevelList;
            mPopWindow.setList(options(list));
            mPopWindow.setWidth(v.getWidth());
            mPopWindow.showDownInDialog(v);
        }
    }

    public interface IChoseCallBack {
        void condition(LShopScreenBean searchBean);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public boolean isCancel() {
        return true;
    }
}
