/*
 * Lists bank agreement entries from a caller-supplied list and tracks at most one selected row.
 * The list is held by reference, not copied, so its contents drive getItemCount and binding
 * directly. Tapping a row records its position and redraws every row, so only that row's status
 * icon is shown as selected. getSeleted returns the chosen entry, or null when nothing valid is
 * chosen.
 */
package cn.garrarix.app.work.ui.loan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garrarix.app.R;
import cn.garrarix.app.work.model.ChangJieModel;

import java.util.List;

public class MyBankListAdapter extends RecyclerView.Adapter<MyBankListAdapter.Holder> {

    private Context mContext;
    private List<ChangJieModel.AgreeListBean> mCreditCards;
    /**
     * -1 means no row is selected yet.
     */
    private int selectedPosition = -1;

    public MyBankListAdapter(Context context, List<ChangJieModel.AgreeListBean> creditCards) {
        mContext = context;
        mCreditCards = creditCards;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_list, parent, false);
        return new Holder(view);
    }

    public ChangJieModel.AgreeListBean getSeleted() {
        // Also returns null when the list has shrunk past the stored position, for example with
        // position 3 and only 2 items.
        if (selectedPosition == -1 || selectedPosition >= mCreditCards.size())
            return null;
        else
            return mCreditCards.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ChangJieModel.AgreeListBean bean = mCreditCards.get(position);
        holder.bank.setText(bean.getBankNo2());
        holder.phone.setText(bean.getCertPhone());
        // Both branches are needed because holders are recycled and may carry the selected state
        // of an earlier row.
        if (selectedPosition == position)
            holder.statueIv.setSelected(true);
        else
            holder.statueIv.setSelected(false);
        // position is captured when the row is bound; notifyDataSetChanged rebinds every row, so
        // every listener is refreshed with its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新赋值
                selectedPosition = position;
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return mCreditCards.size();
    }

    /**
     * Caches the bank number, phone and status icon views so onBindViewHolder does not look them
     * up again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView bank;
        TextView phone;
        ImageView statueIv;


        public Holder(View itemView) {
            super(itemView);
            bank = itemView.findViewById(R.id.bankcode_tv);
            phone = itemView.findViewById(R.id.bankphone_tv);
            statueIv = itemView.findViewById(R.id.statue_iv);
        }
    }
}
