package android.support.v7.widget;

import android.graphics.Rect;
import android.view.*;
import android.widget.*;

/** Stand-in: support library RecyclerView (obfuscated names), on GridView. */
public class RecyclerView extends GridView {
    private OnScrollListener scrollListener;

    public RecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** As in RecyclerView, a layout is heard as a scroll. */
    protected void layoutChildren() {
        super.layoutChildren();
        onScrollChanged(0, 0, 0, 0);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void a(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void a(ItemDecoration decoration) {
        Rect offsets = new Rect();
        // Offsets are asked for once, for the whole list, and applied as padding and spacing,
        // while RecyclerView asks for them for each item view.
        decoration.getItemOffsets(offsets, this);
        setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
        setHorizontalSpacing(offsets.left + offsets.right);
        setVerticalSpacing(offsets.top + offsets.bottom);
    }

    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();

        public int getCount() {
            return getItemCount();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A new holder is created and bound on every call and convertView is ignored, so item
         * views are never reused, unlike RecyclerView, which recycles its holders.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder = onCreateViewHolder(parent, 0);
            holder.position = position;
            holder.itemView.setTag(holder);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }

        public void f() {
            notifyDataSetChanged();
        }

        public void f(int position) {
            notifyDataSetChanged();
        }

        public void a(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int e() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, RecyclerView parent);
    }

    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
