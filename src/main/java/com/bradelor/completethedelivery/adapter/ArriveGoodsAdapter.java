/*
 * Tree-style adapter for arrived goods that registers two row providers and chooses between them
 * by node type. The goods provider is kept in a field because the setters here pass the callback,
 * remark handler, edit flag and list through to it.
 */
package com.bradelor.completethedelivery.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.completethedelivery.IChoseProduct;
import com.bradelor.completethedelivery.ISetRemark;

import java.util.Collection;
import java.util.List;

/*到货商品adapter*/
public class ArriveGoodsAdapter
        extends BaseNodeAdapter {

    /**
     * Created in the constructor with the batch-management flag, so that flag cannot change later
     * for this adapter.
     */
    public ArriveGoodsProvider arriveGoodsProvider;

    public ArriveGoodsAdapter(boolean isBatchManage) {
        super();
        this.arriveGoodsProvider = new ArriveGoodsProvider(isBatchManage);
        addNodeProvider(arriveGoodsProvider);
        addNodeProvider(new ArriveTitleProvider());
    }

    /**
     * Expandable nodes get type 0 and any other node gets type 1; each registered provider must
     * report the matching type for its rows to bind.
     */
    @Override
    public int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof BaseExpandNode) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setCallBack(IChoseProduct callBack) {
        arriveGoodsProvider.setCallBack(callBack);
    }

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        // The provider receives the same collection before the adapter replaces its data and
        // refreshes, so it already holds the new list when rows bind.
        arriveGoodsProvider.setList(list);
        super.setList(list);
    }

    public void setiSetRemark(ISetRemark iSetRemark) {
        arriveGoodsProvider.setiSetRemark(iSetRemark);
    }

    /**
     * Only forwards the flag; rows already on screen keep their state until they are bound again.
     */
    public void setCanEdit(boolean isCanEdit) {
        arriveGoodsProvider.setCanEdit(isCanEdit);
    }
}
