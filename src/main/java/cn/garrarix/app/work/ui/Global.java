/*
 * Shared helpers for the screens. generateJsonData wraps a request's fields in an envelope that
 * carries client, package, token, version and an encryption flag. checkLogin gates a screen behind
 * login by opening the login screen. repalceTime cuts a string at its first space, and
 * convertTextToObject parses JSON with Gson. generateBottomDialog builds a bottom sheet that lists
 * strings through the nested DialogListAdapter, whose listener receives the tapped row's position.
 * The only state the methods share is the UserManager singleton, which they read for the token and
 * the login status.
 */
package cn.garrarix.app.work.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.common.utils.LogUtil;
import cn.garrarix.app.work.ui.user.activities.LoginActivity;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Global {

    /**
     * The envelope and the inner data object are built separately. With needEncrypt, the inner
     * object is serialized and passed through SafeUtils.encrypt, so data holds a string and isaes
     * is 1. Otherwise data holds the nested object and isaes is 0. A JSONException is only logged,
     * so the caller can receive an envelope that lacks the keys after the failing put.
     */
    public static JSONObject generateJsonData(@NonNull Map<String, Object> dataMap, boolean needEncrypt) {
        JSONObject result = new JSONObject();
        try {
            result.put("client", Constants.CLIENT);
            result.put("package", Constants.PACKAGE);
            result.put("token", UserManager.getInstance().getToken());
            result.put("version", Constants.VER);
            result.put("isaes",needEncrypt?1:0);

            JSONObject dataObject = new JSONObject();
            for (String key : dataMap.keySet()) {
                dataObject.put(key, dataMap.get(key));
            }

            if (needEncrypt) {
                result.put("data", SafeUtils.encrypt(dataObject.toString()));
            } else {
                result.put("data", dataObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e(e.toString());
        }
        // Only the field names: values such as the token, passwords and card numbers stay out of the log.
        LogUtil.e(dataMap.keySet().toString());
        return result;
    }

    /**
     * Returns true when the user is logged in. Otherwise it opens LoginActivity and returns false,
     * and the caller must undo whatever needed the login, as MainActivity does by going back to
     * its first tab.
     */
    public static boolean checkLogin(Context context) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }

        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * Returns the text before the first space: for example, "10:30 am" gives "10:30". Null, blank
     * or space-free input gives an empty string.
     */
    public static String repalceTime(String old) {
        if (old == null || old.trim().length() == 0) {
            return "";
        }

        if (!old.contains(" ")) {
            return "";
        }
        return old.substring(0, old.indexOf(" "));
    }

    /**
     * The dialog is returned unshown, so the caller must call show(). Tapping a row calls listener
     * with that row's index in data, and nothing here dismisses the dialog.
     */
    public static BottomSheetDialog generateBottomDialog(Context context, String title, List<String> data, DialogListAdapter.OnItemClickListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dialog_choose_list, null);
        ((TextView)view.findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        DialogListAdapter adapter = new DialogListAdapter(context, data);
        adapter.setClickListener(listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialog.setContentView(view);
        // Clears the bottom sheet container's background so that only the inflated layout's own
        // background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        return dialog;
    }

    public static class DialogListAdapter extends RecyclerView.Adapter<Global.DialogListAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView title;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.tv_title);
            }
        }

        private Context mContext;
        private List<String> mStringList;

        public DialogListAdapter(Context context, List<String> list) {
            mContext = context;
            mStringList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

            // The listener is set again on every bind and reads the position at tap time, so a
            // recycled row reports its current position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null)
                        mClickListener.onItemClick(holder.getAdapterPosition());
                }
            });

            holder.title.setText(mStringList.get(position));
        }

        public interface OnItemClickListener {
            void onItemClick(int pos);
        }

        private OnItemClickListener mClickListener;

        public void setClickListener(OnItemClickListener listener) {
            mClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return mStringList.size();
        }


    }

    /**
     * A new Gson is made on each call, and malformed text makes Gson throw JsonSyntaxException.
     */
    public static <T> T convertTextToObject(String text, Class<T> tClass) {
        return new Gson().fromJson(text, tClass);
    }
}
