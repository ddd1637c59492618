// Stand-in for recyclerview-v7's OrientationHelper (not served here): the orientation constants,
// handed on from the host's internal com.android.internal.widget.OrientationHelper.
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = com.android.internal.widget.OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = com.android.internal.widget.OrientationHelper.VERTICAL;

    private OrientationHelper() {
    }
}
