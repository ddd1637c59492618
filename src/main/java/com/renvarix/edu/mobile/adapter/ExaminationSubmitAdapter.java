/*
 * Runs an exam as pages of pre-built views. instantiateItem fills the view at a position with the
 * question at the same index in listBeen and attaches a nested OptionAdapter for its choices. A
 * tap on an option updates the selected flag and colour on the option beans and rewrites that
 * question's answer string. Page buttons call back into ExaminationActivity to change page or
 * upload. viewItems and listBeen are read with the same index, so they need the same length.
 */
package com.renvarix.edu.mobile.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.ExaminationBean;
import com.renvarix.edu.mobile.bean.QuestionList;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.ExaminationActivity;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.android.widget.ToastUtils;

/**
 * 考试答题: 每题一页, 点选项作答; 末页的下一题按钮为"提交"。
 * questionLists 与题目同序一一对应, 记下每题所选选项的 id(多选以逗号分隔, 未答为空)。
 */
public class ExaminationSubmitAdapter extends PagerAdapter {
    ExaminationActivity context;
    List<View> viewItems;
    List<ExaminationBean.DataBean.QuestionListBean> listBeen;
    /**
     * Public so the activity can read it. Each entry holds queid and the answer text; every entry
     * exists from construction, so choose can set by index.
     */
    public List<QuestionList> questionLists = new ArrayList<>();

    public ExaminationSubmitAdapter(ExaminationActivity context, List<View> viewItems, List<ExaminationBean.DataBean.QuestionListBean> listBeen) {
        this.context = context;
        this.viewItems = viewItems;
        this.listBeen = listBeen;
        // Creating an entry for every question up front means a question never touched is still
        // uploaded, with an empty answer.
        for (ExaminationBean.DataBean.QuestionListBean questionListBean : listBeen) {
            QuestionList questionList = new QuestionList();
            questionList.setQueid(questionListBean.getQueid());
            questionList.setConvertanswers("");
            questionLists.add(questionList);
        }
    }

    @Override
    public int getCount() {
        // Page count comes from the views, yet listBeen is indexed with the same position.
        return viewItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view here lets instantiateItem add the same reused view again later, since
        // a view can have only one parent.
        container.removeView(viewItems.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View convertView = viewItems.get(position);
        TextView questionType = (TextView) convertView.findViewById(R.id.activity_prepare_test_no);
        TextView question = (TextView) convertView.findViewById(R.id.activity_prepare_test_question);
        LinearLayout previousBtn = (LinearLayout) convertView.findViewById(R.id.activity_prepare_test_upLayout);
        LinearLayout nextBtn = (LinearLayout) convertView.findViewById(R.id.activity_prepare_test_nextLayout);
        TextView nextText = (TextView) convertView.findViewById(R.id.menu_bottom_nextTV);
        TextView totalText = (TextView) convertView.findViewById(R.id.activity_prepare_test_totalTv);
        ImageView nextImage = (ImageView) convertView.findViewById(R.id.menu_bottom_nextIV);
        RecyclerView list = (RecyclerView) convertView.findViewById(R.id.list);
        RelativeLayout wrongLayout = (RelativeLayout) convertView.findViewById(R.id.activity_prepare_test_wrongLayout);

        // 答题时不显示参考答案
        wrongLayout.setVisibility(View.GONE);
        // qtype is a String matched against constant strings; any other type leaves the label as
        // the layout set it.
        switch (listBeen.get(position).getQtype()) {
            case Constant.RADIO:
                questionType.setText("【单选】");
                break;
            case Constant.MULTISELECT:
                questionType.setText("【多选】");
                break;
            case Constant.JUDGMENTQUESTIONS:
                questionType.setText("【判断题】");
                break;
        }
        // Page counter: position 2 with 10 questions shows "3/10".
        totalText.setText((position + 1) + "/" + listBeen.size());
        String convertcontent = listBeen.get(position).getConvertcontent();
        // Skips the replacements when the text has no "&". "&amp;" is replaced last, so "&amp;lt;"
        // turns into the literal "&lt;" rather than "<".
        if (convertcontent.contains("&")) {
            convertcontent = convertcontent.replace("&#039;", "\'");
            convertcontent = convertcontent.replace("&quot;", "\"");
            convertcontent = convertcontent.replace("&lt;", "<");
            convertcontent = convertcontent.replace("&gt;", ">");
            convertcontent = convertcontent.replace("&nbsp;", " ");
            convertcontent = convertcontent.replace("&amp;", "&");
        }
        question.setText(convertcontent);

        // With 10 views only position 9 is last: it shows the submit label, hides the arrow, and
        // its next button uploads instead of moving on.
        final boolean isLast = position == viewItems.size() - 1;
        if (isLast) {
            nextText.setText("提交");
            nextImage.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        // A fresh option list is built on each instantiation; selection lives on the option beans,
        // so it survives when a page is destroyed and built again.
        list.setAdapter(new OptionAdapter(position));

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first page has nothing before it, so it shows a toast instead.
                if (position == 0) {
                    ToastUtils.toastS(context, "已经是第一页");
                } else {
                    context.setCurrentView(position - 1);
                }
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLast) {
                    // Sends the whole answer list in one call, empty answers included.
                    context.uploadExamination(questionLists);
                } else {
                    context.setCurrentView(position + 1);
                }
            }
        });
        container.addView(convertView);
        return convertView;
    }

    //******************************************** 选项的Adapter **********************************

    class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {
        /**
         * 本页题目的下标
         */
        private int curPosition;

        OptionAdapter(int curPosition) {
            this.curPosition = curPosition;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One listener per holder, shared by the row and its CheckBox, so a tap on either runs
            // the same choose.
            final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.listview, parent, false));
            View.OnClickListener choose = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the row's current binding.
                    choose(holder.getAdapterPosition());
                }
            };
            holder.itemView.setOnClickListener(choose);
            holder.voteSubmitSelectImageA.setOnClickListener(choose);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Judgment options show 正确 when optiontype is "01" and 错误 otherwise; other types show
            // optiontype, a dot, then opcontent.
            ExaminationBean.DataBean.QuestionListBean.OptionListBean option = listBeen.get(curPosition).getOptionList().get(position);
            if (Constant.JUDGMENTQUESTIONS.equals(listBeen.get(curPosition).getQtype())) {
                holder.voteSubmitSelectTextA.setText("01".equals(option.getOptiontype()) ? "正确" : "错误");
            } else {
                holder.voteSubmitSelectTextA.setText(option.getOptiontype() + "." + option.getOpcontent());
            }
            // The CheckBox flips itself when tapped, but choose then rebinds it here from
            // option.isSelected, so the bean decides what shows as checked.
            holder.voteSubmitSelectImageA.setChecked(option.isSelected());
            holder.voteSubmitSelectTextA.setTextColor(option.getTextColor());
        }

        /**
         * 多选题点一下选中、再点取消; 单选和判断题只留所点的一项。随后记下本题的答案。
         */
        private void choose(int position) {
            // Trace: tapping index 1 of three options on a single-choice question sets option 1
            // and clears 0 and 2; on a multiple-choice question only option 1 flips.
            List<ExaminationBean.DataBean.QuestionListBean.OptionListBean> options = listBeen.get(curPosition).getOptionList();
            boolean multiple = Constant.MULTISELECT.equals(listBeen.get(curPosition).getQtype());
            String answers = "";
            // Colour is reset for every option in the same pass that builds the answer, so colour
            // and selection always agree.
            for (int i = 0; i < options.size(); i++) {
                ExaminationBean.DataBean.QuestionListBean.OptionListBean option = options.get(i);
                if (i == position) {
                    option.setSelected(!multiple || !option.isSelected());
                } else if (!multiple) {
                    option.setSelected(false);
                }
                option.setTextColor(option.isSelected() ? Color.parseColor("#1E88E5") : Color.parseColor("#9a9a9a"));
                if (option.isSelected()) {
                    // Ids join in option order, not tap order: options with ids x and z selected
                    // give "x,z"; none selected gives "".
                    answers += answers.isEmpty() ? option.getId() : "," + option.getId();
                }
            }
            questionLists.get(curPosition).setConvertanswers(answers);
            // Redraws all rows, since a single choice can clear a row other than the tapped one.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listBeen.get(curPosition).getOptionList().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox voteSubmitSelectImageA;
            TextView voteSubmitSelectTextA;

            ViewHolder(View itemView) {
                super(itemView);
                voteSubmitSelectImageA = (CheckBox) itemView.findViewById(R.id.vote_submit_select_image_a);
                voteSubmitSelectTextA = (TextView) itemView.findViewById(R.id.vote_submit_select_text_a);
            }
        }
    }
}
