/*
 * Shows a dialog with a grid of radio buttons, one per given string, where the entry equal to s is
 * checked and focused. onCreate inflates the layout and binds the inner adapter, which reads the
 * dialog's list, s and context directly. Clicking any button passes its position to the hosting
 * PairActivity's CheckId and dismisses the dialog, so the context has to be a PairActivity or the
 * click fails with a cast error.
 */
package effect;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RadioButton;

import com.example.administrator.demo.R;
import com.example.administrator.xzysoftv.Activity.PairActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpinnerDialog extends AlertDialog{
    private Context mContext;
    private List<String> list;
    private String s;

    public SpinnerDialog(Context context, String[] strings, String s) {
        super(context);
        mContext = context;
        // Copied into an ArrayList, so later changes to the caller's array do not reach the
        // dialog.
        this.list = new ArrayList<String>(Arrays.asList(strings));
        this.s = s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, null);
        GridView gradView = (GridView)view.findViewById(R.id.gridView);
        // Resource 0 and no items are passed; getCount and getView read the dialog's list instead
        // of the adapter's own storage.
        GridViewAdapter adapter = new GridViewAdapter(mContext, 0);
        gradView.setAdapter(adapter);
        setContentView(view);
    }

    /**
     * Focus in touch mode is enabled as well, so the checked button can take focus even when touch
     * input is active.
     */
    private void ViewgetFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.requestFocusFromTouch();

    }


class GridViewAdapter extends ArrayAdapter<String> {

    public GridViewAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and reused later, with the holder caching the RadioButton lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
            holder = new ViewHolder();
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.grid_item);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.radioButton.setText(list.get(position));
        // Only the matching entry is checked and focused; any other is unchecked, so a reused
        // button keeps no stale check.
        if(s.equals(list.get(position))){
            holder.radioButton.setChecked(true);
            ViewgetFocus(holder.radioButton);
        }else {
            holder.radioButton.setChecked(false);
        }

        // A new listener is set on each bind, capturing this row's position and replacing the one
        // left from the view's previous position.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PairActivity)mContext).CheckId(position);
                dismiss();
            }
        });
        return convertView;
    }
}


   class ViewHolder{
       RadioButton radioButton;
   }
}
