/*
 * Feeds a RecyclerView with text cells from a list and styles each cell by its position. Taps are
 * reported through an optional listener. onCreateViewHolder registers the adapter itself as each
 * cell's click handler, and onBindViewHolder stores the cell's position as the view tag. onClick
 * reads that tag back to call onItemClick, so a tap reports the position from the most recent bind
 * of that cell.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.demo.R;

import java.util.ArrayList;
import java.util.List;

public class FateRecycleViewAdapter extends RecyclerView.Adapter<FateRecycleViewAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Each element is cast to CharSequence when bound, so every entry must be a CharSequence or
     * binding throws ClassCastException.
     */
    private List items = new ArrayList();
    private Context mContext;
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the last holder created.
     */
    private MyViewHolder myViewHolder;

    private OnItemClickListener mOnItemClickListener;

    public FateRecycleViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list reference without copying it; later binds and getItemCount read the new
     * list.
     */
    public void setItems(List items) {
        this.items = items;
    }

    //define interface
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener is set. The tag is the Integer stored in
        // onBindViewHolder, unboxed here.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fate_recycle_item,parent,false));
        // The listener is attached once per created holder; the position it reports comes from the
        // tag, which each bind refreshes.
        myViewHolder.mRecycleItem.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mRecycleItem.setText((CharSequence) items.get(position));
        // Every cell is 200 px wide and bottom-aligned in its parent, and every cell but the first
        // gets a 10 px left gap. For example, three cells span 200 + 210 + 210 = 620 px.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width=200;
        if(position!=0){
            layoutParams.leftMargin=10;
        }
        layoutParams.gravity= Gravity.BOTTOM;

        holder.mRecycleItem.setGravity(4);
        holder.mRecycleItem.setLayoutParams(layoutParams);
        holder.mRecycleItem.setGravity(Gravity.CENTER);
        holder.mRecycleItem.setTag(position);

        // Position 0 is shown checked; any other position gets the unchecked background, so a
        // recycled view that once held position 0 does not keep its highlight.
        if(position==0){
            holder.mRecycleItem.setBackgroundResource(R.drawable.fate_sc_right_recycle_bg2);
        }else {
            holder.mRecycleItem.setBackgroundResource(R.drawable.fate_sc_right_recycle_bg1);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView mRecycleItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            mRecycleItem= (TextView) itemView.findViewById(R.id.fate_sc_recycle_item);
        }
    }
}
