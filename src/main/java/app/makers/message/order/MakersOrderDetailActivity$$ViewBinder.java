/*
 * Wires the order-detail activity's views into its fields and clears them again. bind looks up
 * each of the eleven views by id in source and casts it to the field's declared type, and unbind
 * nulls the same eleven fields. The activity's @Bind fields must match these ids and types, or
 * binding fails.
 */
package app.makers.message.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;

import butterknife.ButterKnife;

public class MakersOrderDetailActivity$$ViewBinder<T extends MakersOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the layout, and the quoted field name
        // goes into that error message; castView reports a type mismatch using the same name.
        target.toolbarIvLeft = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'"), R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // currentGoodsRv must be bound before the activity's initRv runs, because initRv sets a
        // layout manager and adapter on it.
        target.currentGoodsRv = finder.castView(finder.findRequiredView(source, R.id.current_goods_rv, "field 'currentGoodsRv'"), R.id.current_goods_rv, "field 'currentGoodsRv'");
        target.waitGoodsRv = finder.castView(finder.findRequiredView(source, R.id.wait_goods_rv, "field 'waitGoodsRv'"), R.id.wait_goods_rv, "field 'waitGoodsRv'");
        target.sendedGoodsRv = finder.castView(finder.findRequiredView(source, R.id.sended_goods_rv, "field 'sendedGoodsRv'"), R.id.sended_goods_rv, "field 'sendedGoodsRv'");
        target.tvOrderType = finder.castView(finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'");
        target.tvOrderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
        target.tvOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderNo = finder.castView(finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references after the view is torn down lets the views be collected; any
        // field access after unbind sees null.
        target.toolbarIvLeft = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.currentGoodsRv = null;
        target.waitGoodsRv = null;
        target.sendedGoodsRv = null;
        target.tvOrderType = null;
        target.tvOrderName = null;
        target.tvOrderStatus = null;
        target.tvOrderTime = null;
        target.tvOrderNo = null;
    }
}
