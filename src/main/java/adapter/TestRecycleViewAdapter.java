/*
 * Shows a fixed number of image cells whose spacing and size depend on how many there are, with
 * one drawable per position. Taps are reported through an optional listener. The count given at
 * construction drives both getItemCount and a margin table, and for counts above four the cell
 * size is computed from a reference view's width. onBindViewHolder tags each image with its
 * position and registers the adapter as its click handler, and onClick reads the tag back for
 * onItemClick.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.demo.R;

import utils.BitmapUtils;

public class TestRecycleViewAdapter extends RecyclerView.Adapter<TestRecycleViewAdapter.MyViewHolder>implements View.OnClickListener {

    private Context mContext;
    private int size;
    /**
     * Reference view whose width is read at bind time; getWidth() is 0 until it has been laid out,
     * so binding should happen after layout.
     */
    private View view;

    private OnItemClickListener mOnItemClickListener;
    /**
     * With this constructor size stays 0, so getItemCount reports no items and nothing is bound.
     */
    public TestRecycleViewAdapter() {
    }

    public TestRecycleViewAdapter(Context mContext, View view, int size) {
        this.mContext = mContext;
        this.size = size;
        this.view=view;
    }



    //define interface
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener is set. The tag is the Integer position stored in
        // onBindViewHolder.
        if(mOnItemClickListener!=null){
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.test_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        int marginMessage=0;
        // Gap between cells chosen by item count: 6 gives 10, 5 gives 20, 4 gives 80, 3 gives 100
        // and 2 gives 150 px; any other count gets 0.
        if(size==6){
            marginMessage=10;
        }else if(size==5){
            marginMessage=20;
        }else if(size==4){
            marginMessage=80;
        }else if(size==3){
            marginMessage=100;
        }else if(size==2){
            marginMessage=150;
        }
        // The size is fixed only for more than four items: width = (refWidth -
        // (size+4)*margin)/size using integer division, and height = width*16/10. For example,
        // size 6 with a 1920 px reference gives (1920 - 100)/6 = 303 wide and 303*16/10 = 484
        // high. With four or fewer items the cell keeps WRAP_CONTENT.
        if(size>4){
            layoutParams.width=(view.getWidth()-(size+4)*marginMessage)/size;
            layoutParams.height=((view.getWidth()-(size+4)*marginMessage)/(size))*16/10;
        }

        switch (position){
            case 0:
                BitmapUtils.ViewSetBitmap(holder.mRecycleItem,mContext.getResources(),R.mipmap.tj_img1a,300,500);
                // Binding position 0 makes its image focusable and moves focus to it, so the first
                // cell starts out focused.
                holder.mRecycleItem.setFocusable(true);
                holder.mRecycleItem.setFocusableInTouchMode(true);
                holder.mRecycleItem.requestFocus();
                holder.mRecycleItem.requestFocusFromTouch();
                break;
            case 1:
                BitmapUtils.ViewSetBitmap(holder.mRecycleItem,mContext.getResources(),R.mipmap.tj_img2a,300,500);
                // Positions 1 to 5 get the left gap and position 0 gets none, so n cells take n
                // widths plus n-1 gaps.
                layoutParams.leftMargin=marginMessage;
                break;
            case 2:
                BitmapUtils.ViewSetBitmap(holder.mRecycleItem,mContext.getResources(),R.mipmap.tj_img3a,300,500);
                layoutParams.leftMargin=marginMessage;
                break;
            case 3:
                BitmapUtils.ViewSetBitmap(holder.mRecycleItem,mContext.getResources(),R.mipmap.tj_img4a,300,500);
                layoutParams.leftMargin=marginMessage;
                break;
            case 4:
                BitmapUtils.ViewSetBitmap(holder.mRecycleItem,mContext.getResources(),R.mipmap.tj_img5a,300,500);
                layoutParams.leftMargin=marginMessage;
                break;
            case 5:
                BitmapUtils.ViewSetBitmap(holder.mRecycleItem,mContext.getResources(),R.mipmap.tj_img6a,300,500);
                layoutParams.leftMargin=marginMessage;
                break;
            // Positions past 5 get no image and no gap.
            default:
                break;
        }
        holder.mRecycleItem.setLayoutParams(layoutParams);
        // The listener and tag are reset on every bind, so a recycled holder reports its new
        // position when tapped.
        holder.mRecycleItem.setOnClickListener(this);
        holder.mRecycleItem.setTag(position);

    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView mRecycleItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            mRecycleItem= (ImageView) itemView.findViewById(R.id.test_item_iv);
        }
    }
}
