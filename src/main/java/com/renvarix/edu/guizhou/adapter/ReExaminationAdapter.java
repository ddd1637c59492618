/*
 * Pages through a finished exam for review, building each question page from the exam bean it was
 * given. For each page, the ViewPager calls instantiateItem, which takes that question, fills a
 * new holder from the page view that was inflated beforehand, works out the correct-answer label,
 * and attaches a nested option list. It also wires the previous and next buttons to ask the
 * activity for another page. Pages and questions share the same index, so the question list needs
 * an entry for every page view. Option rows show the stored selections as ticks the user cannot
 * change.
 */
package com.renvarix.edu.guizhou.adapter;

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

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.QuestionList;
import com.renvarix.edu.guizhou.bean.ReExaminationBean;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.ui.activity.ExaminationActivity;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.android.widget.ToastUtils;
import me.xiaopan.java.lang.StringUtils;

/**
 * 考试Adapter
 */
public class ReExaminationAdapter  extends PagerAdapter {

    ExaminationActivity context;
    List<View> viewItems;
    View convertView;
    public List<QuestionList> questionLists = new ArrayList<>();
    boolean isClick = false;
    boolean isNext = false;
    /**
     * Replaced on every instantiateItem call, so it points only at the page built most recently;
     * each click listener keeps the holder it was given.
     */
    ViewHolder holder = null;
    public ReExaminationBean examinationBean;
    /**
     * Reloaded from examinationBean on each page build; the option list adapters read their rows
     * from it by question index.
     */
    List<ReExaminationBean.DataBean.QuestionListBean> listBeen =new ArrayList<>();
    String  examstatus;
    /**
     * Rebuilt for each page as the option types of the correct answer.
     */
    String  convertAnswers="";
    public ReExaminationAdapter(ExaminationActivity context, List<View> viewItems, String examstatus, ReExaminationBean examinationBean) {
        this.context = context;
        this.viewItems = viewItems;
        this.examinationBean = examinationBean;
        this.examstatus = examstatus;
    }
    @Override
    public int getCount() {
        // The page count comes from the view list, not from the question list.
        return viewItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; viewItems keeps it, so instantiateItem can add it again later.
        container.removeView(viewItems.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so identity comparison is
        // enough.
        return view == object;

    }

    /**
     * Holds the page built most recently, which the ViewPager may build ahead of the page on
     * screen.
     */
    int pagerPosition;
    String convertcontent;
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        holder = new ViewHolder();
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
        holder.activity_prepare_test_wrongLayout =  (RelativeLayout)convertView.findViewById(R.id.activity_prepare_test_wrongLayout) ;
        holder.activity_prepare_test_wrongLayout.setVisibility(View.VISIBLE);
        // The correct answer arrives as option ids, comma-separated when there are several; these
        // are mapped below to the options' types.
        String  convertanswers=listBeen.get(position).getConvertanswers();
        convertAnswers="";
        // Single id: takes the type of the matching option; if no option matches, the label stays
        // empty.
        if (convertanswers.indexOf(',')==-1){
            for (ReExaminationBean.DataBean.QuestionListBean .OptionListBean optionListBean:listBeen.get(position).getOptionList()){
                if (convertanswers.equals(optionListBean.getId())){
                    convertAnswers=optionListBean.getOptiontype();
                }
            }
        }else{
            // Several ids: joins the matching option types in id order, then sorts and re-joins
            // them.
            String[] convertanswersArry=StringUtils.split(convertanswers,',');
            for (int i=0;i<convertanswersArry.length;i++){
                for (ReExaminationBean.DataBean.QuestionListBean .OptionListBean optionListBean:listBeen.get(position).getOptionList()){
                    if (convertanswersArry[i].equals(optionListBean.getId())){
                        convertAnswers+=optionListBean.getOptiontype();
                    }
                }
            }
            // Pairwise exchange sort of the characters into ascending order, e.g. ids "7,3"
            // mapping to types "C" and "A" give "CA", which becomes "AC".
            char[] con=convertAnswers.toCharArray();
            for(int i=0;i<con.length;i++)
            {
                for(int j=i+1;j<con.length;j++)
                {
                    if(con[i]>con[j])          //升

                    {
                        char temp=con[i];
                        con[i]=con[j];
                        con[j]=temp;
                    }
                }
            }
            convertAnswers="";
            // Each character gets a trailing comma, and the last comma is cut off: "AC" becomes
            // "A,C," and then "A,C".
            for (int i=0;i<con.length;i++){
                convertAnswers+=con[i]+",";
            }
            convertAnswers=convertAnswers.substring(0,convertAnswers.length()-1);
        }

        // "01" and "02" are the judgment option types, shown as 正确 and 错误 just as in the option
        // rows; any other answer is shown as the joined types.
        if ("01".equals(convertAnswers)){
            holder.correct.setText("正确");
        }else if ("02".equals(convertAnswers)){
            holder.correct.setText("错误");
        }else{
            holder.correct.setText(convertAnswers);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.list.setLayoutManager(linearLayoutManager);
        // A new option adapter for each page, bound to this question index.
        ReExaminationAdapter.ListViewAdapter listViewAdapter = new ReExaminationAdapter.ListViewAdapter(position,listBeen.get(position).getOptionList());
        holder.list.setAdapter(listViewAdapter);

        // For a type not listed here, the label keeps the text it already had.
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

        // Shows progress through the questions, e.g. position 0 of 20 questions gives "1/20".
        holder.totalText.setText((position+1)+ "/" + listBeen.size());
        convertcontent=listBeen.get(position).getConvertcontent();
        // Question text arrives HTML-escaped. "&amp;" is replaced after the other entities so that
        // "&amp;lt;" becomes "&lt;" rather than "<"; moving it earlier would unescape twice.
        if (convertcontent.contains("&")){
            convertcontent= convertcontent.replace("&#039;","'");
            convertcontent= convertcontent.replace("&quot;","\"");
            convertcontent= convertcontent.replace("&lt;","<");
            convertcontent= convertcontent.replace("&gt;",">");
            convertcontent= convertcontent.replace("&nbsp;"," ");
            convertcontent= convertcontent.replace("&amp;","&");
        }
        holder.question.setText(convertcontent);
        // The previous and next listeners get the targets position-1 and position+1, which can lie
        // outside the pages; onClick checks those bounds.
        pagerPosition = position;
        //上一页
        holder.previousBtn.setOnClickListener(new LinearOnClickListener(position - 1, false, position, holder));
        // 下一页
        holder.nextBtn.setOnClickListener(new LinearOnClickListener(position + 1, true, position, holder));

        // The view added here is also the returned key that isViewFromObject matches.
        container.addView(viewItems.get(position));

        return viewItems.get(position);
    }


    /**
     * Plain holder for one page's widgets, filled with findViewById on each page build instead of
     * annotation binding.
     */
    public class ViewHolder{
        TextView questionType;
        TextView question;
        LinearLayout previousBtn;
        LinearLayout nextBtn;
        TextView nextText;
        TextView totalText;
        ImageView nextImage;
        RecyclerView list;
        TextView correct;
        RelativeLayout  activity_prepare_test_wrongLayout;
    }


    /**
     * Captures the target page, the direction and the index of the question being left, so a click
     * needs no other state from the page.
     */
    class LinearOnClickListener implements View.OnClickListener {
        private int mPosition;
        private boolean mIsNext;
        private int mQuestionPosition;
        private ViewHolder viewHolder;

        public LinearOnClickListener(int position, boolean isNext, int questionPosition, ViewHolder holder) {
            this.mPosition = position;
            this.mQuestionPosition = questionPosition;
            this.viewHolder = holder;
            this.mIsNext = isNext;
        }

        @Override
        public void onClick(View v) {
            // A target equal to the page count means next was pressed on the last page, e.g. 20
            // pages at position 19 give 20; -1 means previous on the first page.
            if (mPosition == viewItems.size()) {
                ToastUtils.toastS(context, "已经是最后一页");
            } else if (mPosition == -1) {
                ToastUtils.toastS(context, "已经是第一页");
            } else if (listBeen.get(mQuestionPosition).getQtype().equals(Constant.RADIO)) {

                // For each of the three known types, the adapter records the direction in isNext
                // and asks the activity to show the target page; a question of any other type
                // makes the click do nothing.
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

    /**
     * Lists the options of the question at curPosition as read-only rows.
     */
    public class ListViewAdapter extends RecyclerView.Adapter<ReExaminationAdapter.ListViewAdapter.ViewHolder> {

        private int curPosition;

        public ListViewAdapter(int curPosition, List<ReExaminationBean.DataBean.QuestionListBean.OptionListBean> optionList) {
            this.curPosition = curPosition;

        }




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


        @Override
        public ReExaminationAdapter.ListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Also reassigns the outer adapter's convertView field to the inflated row.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview, parent, false);
            final ReExaminationAdapter.ListViewAdapter.ViewHolder myViewHolder = new ReExaminationAdapter.ListViewAdapter.ViewHolder(convertView);

            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(ReExaminationAdapter.ListViewAdapter.ViewHolder holders, final int position) {
            // Judgment options show 正确 or 错误 for types "01" and "02"; any other type leaves the
            // row's earlier text.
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
                // Other types show "type.content", e.g. "A." followed by the option text.
                holders.voteSubmitSelectTextA.setText(listBeen.get(curPosition).getOptionList().get(position).getOptiontype() + "." + listBeen.get(curPosition).getOptionList().get(position).getOpcontent());
            }
            // Checked for a selected option and cleared otherwise, so a recycled row keeps no tick
            // from an earlier option.
            holders.voteSubmitSelectImageA.setChecked("selected".equals( listBeen.get(curPosition).getOptionList().get(position).getSelected()));
            // Disabled so that in review the stored selection cannot be changed by tapping.
            holders.voteSubmitSelectImageA.setEnabled(false);

        }
        @Override public long getItemId(int position) {
            return position;
        }
        @Override
        public int getItemCount() {
            // The row count is read from listBeen at curPosition.
            return listBeen.get(curPosition).getOptionList().size();
        }

    }
}
