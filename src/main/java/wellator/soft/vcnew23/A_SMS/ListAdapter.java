/*
 * Shows records kept as three parallel lists in a RecyclerView. It inflates sms_row for each row
 * and fills the row's three text views from index position of each list.
 */
package wellator.soft.vcnew23.A_SMS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import wellator.soft.vcnew23.R;

/** One row a record: name, mobile and policy, index i of each list. */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.Row> {
    private final Context context;
    /**
     * The lists are held by reference, not copied. Index i of each list belongs to the same
     * record.
     */
    private final ArrayList<String> mob, policy, cname;

    public ListAdapter(Context context, ArrayList<String> mob, ArrayList<String> policy, ArrayList<String> cname) {
        this.context = context;
        this.mob = mob;
        this.policy = policy;
        this.cname = cname;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.sms_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.name.setText(cname.get(position));
        row.mobile.setText(mob.get(position));
        row.policy.setText(policy.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from mob alone. policy and cname must be at least as long, or
        // binding a row past their end throws IndexOutOfBoundsException.
        return mob.size();
    }

    /**
     * Looks up the three text views once, when a row is created, so binding only sets text.
     */
    static class Row extends RecyclerView.ViewHolder {
        TextView name, mobile, policy;

        Row(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.txtName);
            mobile = (TextView) v.findViewById(R.id.txtMob);
            // The policy text goes into the view whose id is title.
            policy = (TextView) v.findViewById(R.id.title);
        }
    }
}
