// Stand-in for com.baoyz.swipemenulistview's SwipeMenuListView (not served here): a ListView whose
// rows carry the menu that the set SwipeMenuCreator fills. A row swiped left shows its menu;
// pressing a menu item reaches the OnMenuItemClickListener with the row's position and the item's
// index, and the menu closes unless the listener returns true. Touching elsewhere closes an open
// menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Menus here open and close at once through scrollTo, with no animation, and only from the right
 * edge; the library's list animates both moves with a scroller and can be set to open menus from
 * the left.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private int startScroll;
    private Row touchRow, openRow;
    private boolean tracking, swiping, closing;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchRow = child instanceof Row ? (Row) child : null;
                if (openRow != null && !(touchRow == openRow && downX >= openRow.getWidth() - openRow.menuWidth())) {
                    // A touch off the open menu only closes it.
                    openRow.scrollTo(0, 0);
                    openRow = null;
                    closing = true;
                    return true;
                }
                tracking = touchRow != null && touchRow.menuWidth() > 0 && openRow == null;
                startScroll = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (closing) {
                    return true;
                }
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (tracking && !swiping) {
                    if (Math.abs(dy) > touchSlop) {
                        tracking = false;
                    } else if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        swiping = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (swiping) {
                    int x = Math.max(0, Math.min(touchRow.menuWidth(), startScroll - (int) dx));
                    touchRow.scrollTo(x, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (closing) {
                    closing = false;
                    return true;
                }
                if (swiping) {
                    swiping = false;
                    // Only the distance decides here: past half the menu width the menu opens. The
                    // library's list also opens the menu on a fast leftward fling, whatever the
                    // distance.
                    if (touchRow.getScrollX() > touchRow.menuWidth() / 2) {
                        touchRow.scrollTo(touchRow.menuWidth(), 0);
                        openRow = touchRow;
                    } else {
                        touchRow.scrollTo(0, 0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private Row newRow(View content) {
        final SwipeMenu menu = new SwipeMenu();
        if (menuCreator != null) {
            menuCreator.create(menu);
        }
        // The creator is called once per new row with a menu that carries no view type; the
        // library's menu is given the row's view type, so its creator can build a different menu
        // for each type.
        final Row row = new Row(getContext(), content);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            // Each button is one TextView showing only the title; the library's menu item can also
            // carry an icon, shown in the button along with the title.
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(row.position, menu, index);
                    if (!keepOpen) {
                        row.scrollTo(0, 0);
                        if (openRow == row) {
                            openRow = null;
                        }
                    }
                }
            });
            row.menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return row;
    }

    /** A list row: the adapter's view at full width, its menu laid out just past the right edge. */
    private static final class Row extends ViewGroup {
        View content;
        final LinearLayout menuView;
        int position;

        Row(Context context, View content) {
            super(context);
            this.content = content;
            menuView = new LinearLayout(context);
            addView(content);
            addView(menuView);
        }

        int menuWidth() {
            return menuView.getMeasuredWidth();
        }

        void setContent(View newContent) {
            removeView(content);
            content = newContent;
            addView(content, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, b - t);
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
        }
    }

    /** Hands everything on to the caller's adapter and wraps each of its views in a Row. */
    private final class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = (Row) convertView;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = newRow(content);
            } else {
                if (content != row.content) {
                    row.setContent(content);
                }
                if (row == openRow) {
                    openRow = null;
                }
                row.scrollTo(0, 0);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
