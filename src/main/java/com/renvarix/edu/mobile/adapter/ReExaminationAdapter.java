/*
 * Shows a review of a finished examination as ViewPager pages, one prepared view per question,
 * with the recorded answer, the options and the learner's selections. instantiateItem fills a page
 * from the question list inside examinationBean. It turns the stored answer ids into option
 * letters, builds a read-only option list through the nested RecyclerView adapter, and wires
 * previous and next buttons whose listeners ask the activity to switch pages. Fields such as
 * holder, convertView, listBeen and convertAnswers are shared and overwritten by every page that
 * is built. For that reason each listener and option adapter keeps its own position and holder
 * instead of reading those fields later.
 */
package com.renvarix.edu.mobile.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.QuestionList;
import com.renvarix.edu.mobile.bean.ReExaminationBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.activity.ExaminationActivity;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.android.widget.ToastUtils;

public class ReExaminationAdapter extends PagerAdapter {
    ExaminationActivity context;
    View convertView;
    public List<QuestionList> questionLists = new ArrayList<>();
    String convertcontent;
    /**
     * getCount reads this list's size while the page text reads the question list, so index i in
     * both refers to the same question.
     */
    List<View> viewItems;
    boolean isClick = false;
    /**
     * Set by navigation clicks to whether the last move went forward.
     */
    boolean isNext = false;
    ViewHolder holder = null;
    public ReExaminationBean examinationBean;
    List<ReExaminationBean.DataBean.QuestionListBean> listBeen = new ArrayList<>();
    /**
     * Position of the most recently instantiated page, which a ViewPager may build ahead of the
     * visible one.
     */
    int pagerPosition;
    /**
     * Answer letters of the page being built; reset at the start of each instantiateItem.
     */
    String convertAnswers = "";
    String examstatus;

    public ReExaminationAdapter(ExaminationActivity context, List<View> viewItems, String examstatus, ReExaminationBean examinationBean) {
        this.context = context;
        this.viewItems = viewItems;
        this.examinationBean = examinationBean;
        this.examstatus = examstatus;
    }

    @Override
    public int getCount() {
        return viewItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added; the view stays in viewItems, so the
        // page can be added again later.
        container.removeView(viewItems.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh holder per page; the field is overwritten by the next page, but the listeners
        // built below keep this instance.
        holder = new ViewHolder();
        // Re-read on every page, so the option adapters, which read listBeen, see the current
        // question list.
        listBeen = examinationBean.getData().getQuestionList();
        convertView = viewItems.get(position);
        holder.questionType = (TextView) convertView.findViewById(R.id.activity_prepare_test_no);
        holder.question = (TextView) convertView.findViewById(R.id.activity_prepare_test_question);
        holder.previousBtn = (LinearLayout) convertView.findViewById(R.id.activity_prepare_test_upLayout);
        holder.nextBtn = (LinearLayout) convertView.findViewById(R.id.activity_prepare_test_nextLayout);
        holder.nextText = (TextView) convertView.findViewById(R.id.menu_bottom_nextTV);
        holder.totalText = (TextView) convertView.findViewById(R.id.activity_prepare_test_totalTv);
        holder.nextImage = (ImageView) convertView.findViewById(R.id.menu_bottom_nextIV);
        holder.list = (RecyclerView) convertView.findViewById(R.id.list);
        holder.correct = (TextView) convertView.findViewById(R.id.correct);
        holder.activity_prepare_test_wrongLayout=(RelativeLayout)convertView.findViewById(R.id.activity_prepare_test_wrongLayout);

        holder.activity_prepare_test_wrongLayout.setVisibility(View.VISIBLE);
            // Holds option ids, comma-separated when several are correct; each id is mapped to an
            // option letter by matching it against the option list.
            String convertanswers = listBeen.get(position).getConvertanswers();
            convertAnswers = "";
            // Single id: the matching option's type becomes the answer, e.g. id "7" on an option
            // of type "C" gives "C"; with no match the answer stays empty.
            if (convertanswers.indexOf(',') == -1) {
                for (ReExaminationBean.DataBean.QuestionListBean.OptionListBean optionListBean : listBeen.get(position).getOptionList()) {
                    if (convertanswers.equals(optionListBean.getId())) {
                        convertAnswers = optionListBean.getOptiontype();
                    }
                }
            } else {
                // Several ids: their letters are appended in id order, then sorted and joined with
                // commas.
                String[] convertanswersArry = me.xiaopan.java.lang.StringUtils.split(convertanswers,',');
                for (int i = 0; i < convertanswersArry.length; i++) {
                    for (ReExaminationBean.DataBean.QuestionListBean.OptionListBean optionListBean : listBeen.get(position).getOptionList()) {
                        if (convertanswersArry[i].equals(optionListBean.getId())) {
                            convertAnswers += optionListBean.getOptiontype();
                        }
                    }
                }
                // Exchange sort on characters, e.g. ids mapping to "C" and "A" give "CA", which
                // sorts to "AC" and is joined as "A,C".
                char[] con = convertAnswers.toCharArray();
                for (int i=0; i<con.length; i++) {
                    for (int j=i+1; j<con.length; j++) {
                        if (con[i] > con[j]) {
                            char t = con[i];
                            con[i] = con[j];
                            con[j] = t;
                        }
                    }
                }
                convertAnswers = "";
               for(int i=0;i<con.length;i++) {
                   convertAnswers += con[i]+",";
               }
                // Drops the trailing comma left by the join loop.
                convertAnswers=convertAnswers.substring(0,convertAnswers.length()-1);
            }
            // Judgment questions store the codes "01" and "02", which are shown as the words for
            // correct and wrong instead of the code.
            if ("01".equals(convertAnswers)) {
                holder.correct.setText("正确");
            } else if ("02".equals(convertAnswers)) {
                holder.correct.setText("错误");
            } else {
                holder.correct.setText(convertAnswers);
            }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.list.setLayoutManager(linearLayoutManager);
        // Each page gets its own option adapter fixed to this position, because the shared fields
        // change as other pages are built.
        ReExaminationAdapter.ListViewAdapter listViewAdapter = new ReExaminationAdapter.ListViewAdapter(position, listBeen.get(position).getOptionList());
        holder.list.setAdapter(listViewAdapter);
        // A question whose type matches none of the three constants keeps whatever label the
        // layout had.
        switch (listBeen.get(position).getQtype()) {
            case Constant.RADIO:
                holder.questionType.setText("【单选】");
                break;
            case Constant.MULTISELECT:
                holder.questionType.setText("【多选】");
                break;
            case Constant.JUDGMENTQUESTIONS:
                holder.questionType.setText("【判断题】");
                break;

        }

        // Shows a 1-based counter, e.g. position 4 of 20 questions gives "5/20".
        holder.totalText.setText((position + 1) + "/" + listBeen.size());
        convertcontent = listBeen.get(position).getConvertcontent();
        // Unescapes HTML entities; "&amp;" is replaced after the others so text like "&amp;lt;"
        // ends up as "&lt;" instead of "<".
        if (convertcontent.contains("&")) {
            convertcontent = convertcontent.replace("&#039;",  "\'");
            convertcontent = convertcontent.replace("&quot;", "\"");
            convertcontent = convertcontent.replace("&lt;", "<");
            convertcontent = convertcontent.replace("&gt;", ">");
            convertcontent = convertcontent.replace("&nbsp;", " ");
            convertcontent = convertcontent.replace("&amp;", "&");

        }
        holder.question.setText(convertcontent);
        pagerPosition = position;
        // Targets one page back or one page forward; on the first page this gives -1 and on the
        // last page viewItems.size(), which onClick turns into a toast instead of a move.
        holder.previousBtn.setOnClickListener(new LinearOnClickListener(position - 1, false, position, holder));
        holder.nextBtn.setOnClickListener(new LinearOnClickListener(position + 1, true, position, holder));
        // Adds the view to the container and returns it as the page key that isViewFromObject
        // later matches.
        container.addView(viewItems.get(position));
        return viewItems.get(position);
    }

    /**
     * Moves the pager to mPosition; mQuestionPosition is the page the click came from and decides which
     * question type is checked.
     */
    class LinearOnClickListener implements View.OnClickListener {
        private int mPosition;
        private int mQuestionPosition;
        private ViewHolder viewHolder;
        private boolean mIsNext;

        public LinearOnClickListener(int position, boolean isNext, int questionPosition, ViewHolder holder) {
            this.mPosition = position;
            this.mQuestionPosition = questionPosition;
            this.viewHolder = holder;
            this.mIsNext = isNext;
        }

        @Override
        public void onClick(View v) {
            // The two toasts say the learner is already on the last page or the first page.
            if (mPosition == viewItems.size()) {
                ToastUtils.toastS(context, "已经是最后一页");
            } else if (mPosition == -1) {
                ToastUtils.toastS(context, "已经是第一页");
            } else {
                // Each of the three recognized question types records the direction and passes
                // mPosition to the activity; a page whose type matches none of them ignores the
                // click.
                if (listBeen.get(mQuestionPosition).getQtype().equals(Constant.RADIO)) {
                    isNext = mIsNext;
                    context.setCurrentView(mPosition);

                } else if (listBeen.get(mQuestionPosition).getQtype().equals(Constant.MULTISELECT)) {
                    isNext = mIsNext;
                    context.setCurrentView(mPosition);

                } else if (listBeen.get(mQuestionPosition).getQtype().equals(Constant.JUDGMENTQUESTIONS)) {
                    isNext = mIsNext;
                    context.setCurrentView(mPosition);

                }
            }
        }
    }

    /**
     * Plain holder filled by findViewById in instantiateItem, one per built page.
     */
    public class ViewHolder {
        TextView questionType, question, nextText, totalText,correct;
        ImageView nextImage;
        LinearLayout previousBtn, nextBtn;
        RecyclerView list;
        RelativeLayout activity_prepare_test_wrongLayout;
    }


    //******************************************** 选项的Adapter **********************************


    public class ListViewAdapter extends RecyclerView.Adapter<ReExaminationAdapter.ListViewAdapter.ViewHolder> {
        /**
         * Index in listBeen of the question whose options this adapter lists; the options are read
         * from listBeen at every bind and count.
         */
        private int curPosition;

        public ListViewAdapter(int curPosition, List<ReExaminationBean.DataBean.QuestionListBean.OptionListBean> optionList) {
            this.curPosition = curPosition;
        }

        @Override
        public ReExaminationAdapter.ListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one option row; this also overwrites the outer convertView field, which
            // instantiateItem assigns again before using it.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview, parent, false);
            ReExaminationAdapter.ListViewAdapter.ViewHolder myViewHolder = new ReExaminationAdapter.ListViewAdapter.ViewHolder(convertView);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(ReExaminationAdapter.ListViewAdapter.ViewHolder holders, int position) {

                // Judgment options show the word for the code "01" or "02"; any other code leaves
                // the row's text unchanged.
                if (Constant.JUDGMENTQUESTIONS.equals(listBeen.get(curPosition).getQtype())) {
                    switch (listBeen.get(curPosition).getOptionList().get(position).getOptiontype()) {
                        case "01":
                            holders.voteSubmitSelectTextA.setText("正确");
                            break;
                        case "02":
                            holders.voteSubmitSelectTextA.setText("错误");
                            break;
                    }
                } else {
                    // Other options read as letter, dot and content, e.g. "B.Paris".
                    holders.voteSubmitSelectTextA.setText(listBeen.get(curPosition).getOptionList().get(position).getOptiontype() + "." + listBeen.get(curPosition).getOptionList().get(position).getOpcontent());
                }

                // Checks the selected options and unchecks the rest, so a recycled row keeps no
                // earlier check.
                holders.voteSubmitSelectImageA.setChecked("selected".equals(listBeen.get(curPosition).getOptionList().get(position).getSelected()));

            // Disabled so the review cannot change selections; the box only mirrors the stored
            // state.
            holders.voteSubmitSelectImageA.setEnabled(false);

        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // The row count is the option count of the question at curPosition.
            return listBeen.get(curPosition).getOptionList().size();
        }

        /**
         * ButterKnife.bind fills these fields through the generated
         * ReExaminationAdapter$ListViewAdapter$ViewHolder_ViewBinding, which throws at
         * construction if either view is missing from the row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.vote_submit_select_image_a)
            CheckBox voteSubmitSelectImageA;
            @BindView(R.id.vote_submit_select_text_a)
            TextView voteSubmitSelectTextA;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
