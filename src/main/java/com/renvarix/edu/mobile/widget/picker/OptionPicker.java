/*
 * Shows a single-choice list in a dialog fixed to the bottom of the screen. A header row has
 * cancel, the label and confirm. Subclasses fill `options` and may set the starting choice; `show`
 * then builds the views and dialog from the current settings. Tapping a row makes it the current
 * choice and repaints the list. Confirm closes the dialog and calls `onSubmit`, which reads
 * `selectedOption`; cancel only closes it.
 */
package com.renvarix.edu.mobile.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择器: 从屏幕底部弹出的选项列表, 上方是 取消 / 标签 / 确定。
 * 点选一项即为当前项(蓝字), 点确定关闭并回调 {@link #onSubmit()}, 由子类读 {@link #selectedOption}。
 */
public abstract class OptionPicker {
    protected Activity activity;
    protected List<String> options = new ArrayList<>();
    /**
     * 当前选中项在 options 中的下标
     */
    protected int selectedOption = 0;
    /**
     * 选中项上下各显示几项, 列表一屏显示 offset * 2 + 1 项
     */
    private int offset = 1;
    /**
     * Used in sp by both the header texts and the list rows; it is read when `show` builds them.
     */
    private int textSize = 16;
    private String label = "";
    private Dialog dialog;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelectedIndex(int index) {
        this.selectedOption = index;
    }

    /**
     * `indexOf` compares with `equals` and takes the first match. A value not in `options` leaves
     * the earlier choice as it was.
     */
    public void setSelectedItem(String selectedOption) {
        int index = options.indexOf(selectedOption);
        if (index != -1) {
            this.selectedOption = index;
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Builds new views and a new dialog on every call, so settings changed later take effect only
     * on the next `show`.
     */
    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView cancel = headerText("取消", 0);
        // The label has weight 1, so it takes the width the two buttons leave and pushes them to
        // the ends of the header.
        TextView title = headerText(label, 1);
        title.setTextColor(Color.BLACK);
        TextView submit = headerText("确定", 0);
        header.addView(cancel);
        header.addView(title);
        header.addView(submit);
        root.addView(header);

        // Each row is a fixed 40 dp high. The list height below is counted in these rows.
        final int itemHeight = dp(40);
        final ListView list = new ListView(activity);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                // 选中项蓝字浅底, 其余黑字
                item.setTextColor(position == selectedOption ? Color.parseColor("#1E88E5") : Color.BLACK);
                item.setBackgroundColor(position == selectedOption ? Color.parseColor("#E3F2FD") : Color.WHITE);
                return item;
            }
        };
        list.setAdapter(adapter);
        // Scrolls so that up to `offset` rows show above the current choice. For example, choice 5
        // with offset 1 starts the list at row 4; choice 0 is clamped to row 0.
        list.setSelection(Math.max(0, selectedOption - offset));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only marks the row; nothing is reported until confirm.
                selectedOption = position;
                adapter.notifyDataSetChanged();
            }
        });
        // Shows at most `offset * 2 + 1` rows: with offset 1, ten options give a height of 3 rows,
        // two options give 2 rows, and no options give 0.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight * Math.min(options.size(), offset * 2 + 1)));

        // The field holds the latest dialog, which the cancel and confirm listeners close.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Docked at the bottom, at full screen width, and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel skips `onSubmit`, but `selectedOption` keeps any row tapped before it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before `onSubmit` runs, so the subclass sees it already
                // dismissed.
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }

    private TextView headerText(String text, int weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setTextColor(Color.parseColor("#1E88E5"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        // Weight 0 keeps the text's own width; any other weight sets the width to 0 and shares out
        // the free space. Either way the height is 44 dp.
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, dp(44), weight));
        return view;
    }

    private int dp(int value) {
        // The result is truncated, not rounded: 40 dp at density 2.75 gives 110, and at density
        // 1.33 gives 53.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * 点确定后回调, 此时 selectedOption 为所选项
     */
    public abstract void onSubmit();
}
