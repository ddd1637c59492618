// Stand-in for recyclerview-v7's OrientationHelper (not served here): its two orientation constants,
// the values the host's LinearLayoutManager takes.
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = com.android.internal.widget.OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = com.android.internal.widget.OrientationHelper.VERTICAL;
}
