// Stand-in for the nestrefresh pull-to-refresh library (not served): only the members this app calls.
package cn.appsdream.nestrefresh.normalstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;

/** The refresh layout with a plain text header when the layout gives none. */
public class NestRefreshLayout extends AbsRefreshLayout {

    public NestRefreshLayout(Context context) {
        super(context);
    }

    public NestRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createDefaultHeader(Context context) {
        return new TextHeader(context);
    }

    private static class TextHeader extends TextView implements LoaderDecor {
        TextHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void scrollRate(int rate) {
        }

        @Override
        public void setState(int state) {
            switch (state) {
                case 1:
                    setText("松开后刷新");
                    break;
                case 2:
                    setText("正在刷新...");
                    break;
                case 5:
                    setText("刷新成功");
                    break;
                default:
                    setText("下拉可以刷新");
                    break;
            }
        }

        @Override
        public int getContentSize() {
            return 0;
        }
    }
}
