/*
 * Binds the rows of a manager settings list, one ManagerConfig.FlagBean per row, choosing a layout
 * and binding code by the item's type. Check-mark rows share switch2, the password row uses
 * switch3, and two types host nested lists through ManagerPhotoAdapter and ManagerPrintAdapter.
 * Edits are written into the bean itself before the ICallBack is told, along with the adapter and
 * position of the source; nested rows also pass their RecyclerView, EditText and the outer adapter
 * and row. The send-key and save handlers call callBack without a null test, so setCallBack must
 * run before the user can edit.
 */
package com.bradelor.manager.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.manager.ICallBack;
import com.bradelor.manager.bean.ManagerConfig;
import com.bradelor.manager.view.ReturnGoodsPopWindow;

import java.util.List;

public class ManagerAdapter extends BaseMultiItemQuickAdapter<ManagerConfig.FlagBean, BaseViewHolder> {
    /**
     * Receiver of row events; it is public and can also be set through setCallBack.
     */
    public ICallBack callBack;

    /**
     * Maps each item type number to its layout; types 0 and 5 share the single-tag layout, and 3
     * and 9 share the edit layout, differing only in how convert binds them.
     */
    public ManagerAdapter() {
        addItemType(1, R.layout.item_manager_title);
        addItemType(0, R.layout.item_manager_1_tag);
        addItemType(2, R.layout.item_manager_2_tag);
        addItemType(3, R.layout.item_manager_edit);
        addItemType(4, R.layout.item_manager_store);
        addItemType(5, R.layout.item_manager_1_tag);
        addItemType(6, R.layout.item_manager_contact);
        addItemType(7, R.layout.item_manager_stock);
        addItemType(8, R.layout.item_manager_time);
        addItemType(9, R.layout.item_manager_edit);
        addItemType(10, R.layout.item_manager_mmp);
        addItemType(11, R.layout.item_manager_sign);
        addItemType(12, R.layout.item_manager_pwd);

        // Clicks on these ids go to the item-child-click listener the caller registers on this
        // adapter, not through callBack.
        addChildClickViewIds(R.id.iv_img, R.id.tv_stock, R.id.tv_stock1, R.id.tv_stock2, R.id.tv_edit);
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder helper, ManagerConfig.FlagBean item) {
        // Branches on the view type the holder was created with, which the multi-item base takes
        // from the bound bean.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1://标题
                helper.setText(R.id.tv_head, item.text);
                break;
            case 0:
            case 5:
            case 7:
            case 8://标题，上有对勾，下是具体内容
                // Types 0, 5, 7 and 8 share the check-mark binding; the type is passed on so
                // switch2 can add the extras for 5, 7 and 8.
                switch2(helper, item, itemViewType);
                break;
            case 2://单纯的选择条目
                helper.setText(R.id.tv_title, item.text);
                break;
            case 3://输入框，标题，下有描述
                helper.setText(R.id.tv_title, item.text)
                        .setText(R.id.et_value, item.value);
                // tv_desc1 holds the first line of the description and tv_desc the overflow; the
                // ratio of the two widths is taken as the characters that fit on one line.
                TextView tvDesc = helper.getView(R.id.tv_desc1);
                TextView tv = helper.getView(R.id.tv_item);

                tvDesc.setText(item.desc);
                // Posted so it runs after layout, since both widths are still zero before the
                // views are measured.
                tvDesc.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a 600px description view and a 40px item give 15, so a
                        // 20-character desc puts characters 15 to 19 into tv_desc, while a
                        // 15-character one clears it.
                        int lineNumber = tvDesc.getWidth() / tv.getWidth();//每行显示多少个字符
                        String desc = item.desc;
                        if (lineNumber < desc.length()) {               // 文字超过一行
                            //设置第二行文字
                            String subString = desc.substring(lineNumber);
                            helper.setText(R.id.tv_desc, subString);
                        } else {
                            helper.setText(R.id.tv_desc, "");
                        }
                    }
                });
                EditText etValue = helper.getView(R.id.et_value);
                // Only the send key does anything: the trimmed text replaces item.value and the
                // row is reported with childTag 0; returning false leaves the editor's default
                // handling in place.
                etValue.setOnEditorActionListener((v, actionId, event) -> {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEND:// 软键盘发送键
                            SoftInputUtils.hideSoftInput(getContext(), etValue);// 隐藏键盘
                            item.value = etValue.getText().toString().trim();
                            callBack.callBack(this, helper.getLayoutPosition(), null, null, null, 0);
                            break;
                    }
                    return false;
                });
                break;
            case 4://标题，描述，内含recyclerview 选择条目
                helper.setText(R.id.tv_title, item.text);

                // When is_normal is 2, the rule icon is appended to the title, and tapping it
                // opens a ReturnGoodsPopWindow centred over the current activity, 45dp narrower
                // than the screen.
                if (item.is_normal == 2) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    StringUtils.setTextAndImage2(getContext(), tvTitle, item.text, R.mipmap.ic_guize, new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            int width = DimenUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.dp_45);
                            Activity activity = ActivityManager.getInstance().currentActivity();
                            ReturnGoodsPopWindow pop = new ReturnGoodsPopWindow(activity);//初始化PopupWindow
                            pop.setWidth(width);// 设置弹窗的宽度
                            pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);// 显示popWindow
                        }
                    });
                }

                // Nested two-column grid of photo options; a new ManagerPhotoAdapter is built on
                // every bind, so it carries no state between binds.
                RecyclerView rv = helper.getView(R.id.rv_type);
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

                ManagerPhotoAdapter adapter = new ManagerPhotoAdapter();
                // Image taps in the grid are forwarded with the inner adapter, its position and
                // this RecyclerView; the EditText and parent adapter are null, and childTag is 0
                // rather than the outer row.
                adapter.setOnItemChildClickListener((photoAdapter, view, position) -> {
                    int is_normal = item.is_normal;
                    if (callBack != null) {
                        callBack.callBack(adapter, position, rv, null, null, 0);
                    }
                });
                rv.setAdapter(adapter);

                adapter.setNewInstance(item.photo);

                // The description line is shown only when desc is non-empty, otherwise it is
                // removed from the layout.
                if (!TextUtils.isEmpty(item.desc))
                    helper.setText(R.id.tv_desc, item.desc)
                            .setGone(R.id.tv_desc, false);
                else helper.setGone(R.id.tv_desc, true);
                break;
            case 6://标题，描述，支持选择条目。
                helper.setText(R.id.tv_title, item.text);
                if (TextUtils.isEmpty(item.desc))
                    helper.setGone(R.id.tv_desc, true);
                else helper.setGone(R.id.tv_desc, false)
                        .setText(R.id.tv_desc, item.desc);
                //子勾选选项
                RecyclerView rvOption = helper.getView(R.id.rv_type);
                ManagerPrintAdapter printAdapter = new ManagerPrintAdapter();

                // An is_normal of 1 lays the options out in two columns; any other value gives a
                // single column.
                if (item.is_normal == 1) {
                    rvOption.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else
                    rvOption.setLayoutManager(new LinearLayoutManager(getContext()));

                rvOption.setAdapter(printAdapter);
                // When the child is the EditText sent by ManagerPrintAdapter, its raw text is
                // first copied into the option's bean.value. The callback then gets the option
                // adapter, its position, this RecyclerView, the EditText or null, this outer
                // adapter and the outer row position as childTag.
                printAdapter.setOnItemChildClickListener((optionAdapter, view, position) -> {
                    if (callBack != null) {
                        if (view instanceof EditText) {
                            EditText et = (EditText) view;
                            ManagerConfig.Config option = (ManagerConfig.Config) optionAdapter.getItem(position);
                            option.bean.value = et.getText().toString();
                        }
                        callBack.callBack(optionAdapter, position, rvOption, view instanceof EditText ? (EditText) view : null,
                                this, helper.getLayoutPosition());
                    }
                });

                printAdapter.setNewInstance(item.option);
                break;
            case 10://标题，对勾，输入框前后带文字
                // The check image is ic_no only when value is "0"; a color_value of "-1" makes it
                // invisible while it keeps its space.
                helper.setText(R.id.tv_num, "" + item.sort)
                        .setGone(R.id.tv_num, false)
                        .setText(R.id.tv_title, item.text)
                        .setText(R.id.tv_desc, item.desc)
                        .setGone(R.id.tv_desc, TextUtils.isEmpty(item.desc))
                        .setImageResource(R.id.iv_img, item.value.equals("0") ? R.mipmap.ic_no : R.mipmap.ic_yes);

                if (item.color_value.equals("-1")) helper.setVisible(R.id.iv_img, false);
                else helper.setVisible(R.id.iv_img, true);

                //color_text 以 X 分隔输入框前后的文字
                String colorText = item.color_text;
                if (!TextUtils.isEmpty(colorText)) {
                    // Example: "At most X per day" splits into "At most " and " per day". "X per
                    // day" also gives two pieces, the first empty, but "perX" or text with two X's
                    // does not, and leaves both labels untouched.
                    String[] ss = colorText.split("X");
                    if (ss.length == 2) {
                        helper.setText(R.id.tv_title1, ss[0])
                                .setText(R.id.tv_desc1, ss[1]);
                    }
                }

                // Type 10 edits option_value, not value, and reports childTag -1, so the receiver
                // can tell it from the value edits of types 3, 9 and 11.
                helper.setText(R.id.et_value, item.option_value);
                EditText etOption = helper.getView(R.id.et_value);
                etOption.setOnEditorActionListener((v, actionId, event) -> {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEND:// 软键盘发送键
                            SoftInputUtils.hideSoftInput(getContext(), etOption);// 隐藏键盘
                            item.option_value = etOption.getText().toString().trim();
                            callBack.callBack(this, helper.getLayoutPosition(), null, null, null, -1);
                            break;
                    }
                    return false;
                });
                break;
            case 9://标题，输入框

                // Both description lines are hidden, and desc becomes the field's hint instead.
                helper.setText(R.id.tv_title, item.text)
                        .setText(R.id.et_value, item.value)
                        .setGone(R.id.tv_desc, true)
                        .setGone(R.id.tv_desc1, true);//desc不设置

                EditText et = helper.getView(R.id.et_value);
                et.setInputType(InputType.TYPE_CLASS_TEXT);//普通文本输入
                et.setHint(item.desc);//描述作为提示

                et.setOnEditorActionListener((v, actionId, event) -> {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEND:// 软键盘发送键
                            SoftInputUtils.hideSoftInput(getContext(), et);// 隐藏键盘
                            item.value = et.getText().toString().trim();
                            callBack.callBack(this, helper.getLayoutPosition(), null, null, null, 0);
                            break;
                    }
                    return false;
                });
                break;
            case 11://签到，多少分钟后才能签退
                // The title and suffix are fixed text; the field holds the number typed before the
                // minutes suffix and, like type 3, is saved to value with childTag 0.
                helper.setText(R.id.tv_title, "签到")
                        .setText(R.id.et_value, item.value)
                        .setText(R.id.tv_num, "" + item.sort)
                        .setText(R.id.tv_desc1, "分钟，才能签退")
                        .setText(R.id.tv_desc, item.desc);

                EditText etSign = helper.getView(R.id.et_value);
                etSign.setOnEditorActionListener((v, actionId, event) -> {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEND:// 软键盘发送键
                            SoftInputUtils.hideSoftInput(getContext(), etSign);// 隐藏键盘
                            item.value = etSign.getText().toString().trim();
                            callBack.callBack(this, helper.getLayoutPosition(), null, null, null, 0);
                            break;
                    }
                    return false;
                });
                break;
            case 12://有描述的，带密码输入框
                switch3(helper, item);
                break;
        }


    }

    /*
     * 标题 上方 有对勾，底下是描述；7 显示限定退货仓库，8 显示限定时间
     */
    private void switch2(BaseViewHolder helper, ManagerConfig.FlagBean item, int itemViewType) {
        // tv_num is hidden only for type 5; the image and colour handling match type 10.
        helper.setText(R.id.tv_num, "" + item.sort)
                .setGone(R.id.tv_num, itemViewType == 5)
                .setText(R.id.tv_title, item.text)
                .setText(R.id.tv_desc, item.desc)
                .setGone(R.id.tv_desc, TextUtils.isEmpty(item.desc))
                .setImageResource(R.id.iv_img, item.value.equals("0") ? R.mipmap.ic_no : R.mipmap.ic_yes);

        // tv_stock shows item.show only when the option list is non-empty; for type 7 its text is
        // then replaced below.
        List<ManagerConfig.Config> option = item.option;
        if (option == null || option.size() == 0) helper.setGone(R.id.tv_stock, true);
        else helper.setGone(R.id.tv_stock, false).setText(R.id.tv_stock, item.show);


        if (item.color_value.equals("-1")) helper.setVisible(R.id.iv_img, false);
        else helper.setVisible(R.id.iv_img, true);


        // If the title contains color_text, that part is coloured with color_value, which must
        // then parse as a colour such as "#FF0000".
        if (!TextUtils.isEmpty(item.color_text)) {
            if (item.text.contains(item.color_text)) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(StringUtils.matcherSearchTitle(Color.parseColor(item.color_value), item.text, item.color_text));
            }
        }

        // Type 7 shows show1 and the size of item.list after the warehouse label, or the bare
        // label when the list is null.
        if (itemViewType == 7) {
            helper.setText(R.id.tv_stock1, item.show1)
                    .setText(R.id.tv_stock, "限定退货仓库:" + (item.list != null ? item.list.size() : ""));
        } else if (itemViewType == 8) {
            // Example: option_value1 "09:00" and option_value2 "18:00" give "限定时间09:00-18:00"; the
            // line is removed when option_key1 is null.
            helper.setText(R.id.tv_value, item.option_value)
                    .setText(R.id.tv_stock2, "限定时间" + item.option_value1 + "-" + item.option_value2);

            if (item.option_key1 == null) helper.setGone(R.id.tv_stock2, true);
            else helper.setVisible(R.id.tv_stock2, true);
        }
    }


    /*
     * 标题 上方 有对勾，底下是描述
     *
     * 相比于switch2，多了密码输入框和提交按钮
     */
    private void switch3(BaseViewHolder helper, ManagerConfig.FlagBean item) {
        // Same header as switch2, but tv_num is always shown.
        helper.setText(R.id.tv_num, "" + item.sort)
                .setGone(R.id.tv_num, false)
                .setText(R.id.tv_title, item.text)
                .setText(R.id.tv_desc, item.desc)
                .setGone(R.id.tv_desc, TextUtils.isEmpty(item.desc))
                .setImageResource(R.id.iv_img, item.value.equals("0") ? R.mipmap.ic_no : R.mipmap.ic_yes);

        if (item.color_value.equals("-1")) helper.setVisible(R.id.iv_img, false);
        else helper.setVisible(R.id.iv_img, true);

        if (!TextUtils.isEmpty(item.color_text)) {
            if (item.text.contains(item.color_text)) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(StringUtils.matcherSearchTitle(Color.parseColor(item.color_value), item.text, item.color_text));
            }
        }

        EditText edt = helper.getView(R.id.et_desc);
        // A stored password appears only as six asterisks, so its real text never reaches the
        // field; an empty one leaves the field blank.
        edt.setText(TextUtils.isEmpty(item.option_value) ? "" : "******");

        // Saving stores the trimmed field text in option_value, unless it is still the placeholder,
        // and reports childTag -1, as type 10 does.
        helper.getView(R.id.tv_save).setOnClickListener(view -> {
            SoftInputUtils.hideSoftInput(getContext(), edt);// 隐藏键盘
            String input = edt.getText().toString().trim();
            // Saving without retyping keeps the stored value, because the field still holds the
            // mask; clearing the field stores an empty string.
            if (!"******".equals(input)) item.option_value = input;
            callBack.callBack(this, helper.getLayoutPosition(), null, null, null, -1);
        });
    }


}
