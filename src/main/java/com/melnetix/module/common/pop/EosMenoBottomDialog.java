/*
 * Bottom sheet that asks the user to confirm a chain request. It shows an icon and name, an
 * optional fee, a memo, a warning, a no-fingerprint switch and a list of entries drawn by
 * EosMenoBottomAdapter. The constructor inflates and wires every view at once. A caller then fills
 * the sheet through one of the show* methods, each of which turns its input into EosMemoBean
 * entries for the shared adapter. User actions go out through TransferListener: confirm, failure
 * on cancel, and switch changes. Every dismissal goes to DismissListener. The show* methods only
 * set views; displaying the sheet is left to the caller.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.eos.market.EosTransactionAction;
import com.melnetix.module.common.bean.near.action.NearAction;
import com.melnetix.module.common.utils.JsonFormatUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import module.common.res.R;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

public class EosMenoBottomDialog extends BottomSheetDialog {


    private LinearLayout transferLayout;
    private FrameLayout transferFrame;
    private AppCompatImageView headerImage;
    private AppCompatTextView nameText;
    private AppCompatTextView cancelText;
    private AppCompatButton transferButton;
    /**
     * May be null; every callback checks it at event time, so it can be set after construction.
     */
    private TransferListener listener;
    private DismissListener dismissListener;
    private LinearLayout feeLayout;
    private LinearLayout memoLayout;
    private AppCompatTextView memoText;
    private RecyclerView recyclerView;
    private AppCompatTextView feeText;
    private LinearLayout noFingerLayout;
    private SwitchButton noFingerSwitch;
    private AppCompatTextView warningText;

    private Context context;

    /**
     * A single adapter is shared by every show* method; each call that supplies data replaces the
     * whole list through setNewData.
     */
    private EosMenoBottomAdapter adapter;
    public EosMenoBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, after initView, so the translucent status
        // flag is applied only from API 19 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    public EosMenoBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Views are built here rather than in onCreate, so the show* methods can be called before
        // the dialog is shown.
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eos_bottom_meno, null);
        transferLayout = rootView.findViewById(R.id.bottom_transfer_ll);
        transferFrame = rootView.findViewById(R.id.bottom_transfer_Fl);
        headerImage = rootView.findViewById(R.id.bottom_wallet_header_iv);
        nameText = rootView.findViewById(R.id.bottom_wallet_name_tv);
        cancelText = rootView.findViewById(R.id.bottom_wallet_cancle_tv);
        feeLayout = rootView.findViewById(R.id.bottom_wallet_fee_ll);
        memoLayout = rootView.findViewById(R.id.bottom_wallet_memo_ll);
        memoText = rootView.findViewById(R.id.bottom_wallet_meno_tv);
        recyclerView = rootView.findViewById(R.id.bottom_wallet_rlv);
        warningText = rootView.findViewById(R.id.eos_warning_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EosMenoBottomAdapter(R.layout.pop_eos_memo_adapter,null);
        DividerDecoration dividerDecoration =
                new DividerDecoration(getContext(), null, 1,  0, 0, true);

        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);
        feeText = rootView.findViewById(R.id.bottom_wallet_fee_tv);
        noFingerLayout = rootView.findViewById(R.id.bottom_nofinger_ll);
        noFingerSwitch = rootView.findViewById(R.id.bottom_nofinger_sb);

        // Reports failure, then dismisses; the dismiss also fires the dismiss listener, so the
        // caller gets onFailed followed by onDismiss2.
        cancelText.setOnClickListener(view -> {
            if(listener!=null){
                listener.onFailed("failed");
            }
            dismiss();
        });
        transferButton = rootView.findViewById(R.id.bottom_transfer_btn);
        // Confirming does not dismiss the sheet; closing it is left to the listener.
        transferButton.setOnClickListener(view -> {
            if(listener!=null){
                listener.onConfirm();
            }
        });
        // Fires on every dismissal, whether from the cancel text, a cancel or the caller, so it
        // follows onFailed on both cancel paths.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(dismissListener!=null){
                    dismissListener.onDismiss2("dismiss");
                }
            }
        });
        // Fires when the dialog is cancelled, for example by the back key or an outside touch when
        // cancelable, and is then followed by the dismiss callback.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(listener!=null){
                    listener.onFailed("failed");
                }
            }
        });

       // checkedChanges emits the current state as soon as it is subscribed; that first value
       // arrives while listener is still null here, so only later toggles reach the listener.
       RxCompoundButton.checkedChanges(noFingerSwitch)
                .subscribe(aBoolean -> {
                    if(listener!=null){
                        listener.onSwitchChanged(aBoolean);
                    }});
        // The inflated view becomes the content that BottomSheetDialog places inside its sheet.
        setContentView(rootView);
    }

    /**
     * A null or empty fee hides the fee row. The list goes straight to the adapter. The memo row
     * and warning text are not touched, so they keep whatever an earlier call set.
     */
    public void showMemoList(String icon,String eosName,List<EosMemoBean> list,String fee,boolean showchange){
        if(TextUtils.isEmpty(fee)){
            feeLayout.setVisibility(View.GONE);
        }else {
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }
        adapter.setNewData(list);
        nameText.setText(eosName);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);
        if(showchange){
            noFingerLayout.setVisibility(View.VISIBLE);
        }else {
            noFingerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The memo row appears only for a non-empty memo. When data is non-null it becomes one entry
     * titled titleText, whose params are data serialized by Gson. With null data the adapter keeps
     * its previous entries.
     */
    public void showMemo(String icon,String eosName,String fee,String memo,String titleText,Object data){
        if(TextUtils.isEmpty(fee)){
            feeLayout.setVisibility(View.GONE);
        }else {
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }
        noFingerLayout.setVisibility(View.GONE);
        nameText.setText(eosName);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(memo)){
            memoLayout.setVisibility(View.VISIBLE);
            memoText.setText(memo);
        }else {
            memoLayout.setVisibility(View.GONE);
        }
        if(data!=null){
            List<EosMemoBean> list = new ArrayList<>();
            EosMemoBean bean = new EosMemoBean(titleText);
            bean.setEosParmas(new Gson().toJson(data));
            list.add(bean);
            adapter.setNewData(list);
        }

    }

    /**
     * Builds one entry per action, titled code-action, with the args serialized by Gson and passed
     * through JsonFormatUtils. Quantities are summed only when no fee is given, and that sum
     * drives the warning text.
     */
    public void showTransactions(String icon,String eosName,List<EosTransactionAction> list ,String fee,boolean showchange){
        EosMemoBean eosMemoBean;
        List<EosMemoBean> eosMemoBeanList = new ArrayList<>();
        BigDecimal bigDecimal = new BigDecimal(0);
        if(list!=null && !list.isEmpty()){
            for (int i=0;i<list.size();i++){
                String positionName =  list.get(i).getCode()+"-"+list.get(i).getAction();
                eosMemoBean = new EosMemoBean(positionName);
                eosMemoBean.setEosParmas(JsonFormatUtils.formatJsonString(new Gson().toJson(list.get(i).getArgs())));
                eosMemoBeanList.add(eosMemoBean);
                // Only the text before the first space is parsed, so "1.5000 EOS" adds 1.5000. A
                // non-numeric leading part throws NumberFormatException out of this method.
                if(!TextUtils.isEmpty(list.get(i).getArgs().getQuantity()) && TextUtils.isEmpty(fee)){
                    String quantity = list.get(i).getArgs().getQuantity().split(" ")[0];
                    bigDecimal = bigDecimal.add(new BigDecimal(quantity));
                }

            }
        }
        if(TextUtils.isEmpty(fee)){
            feeLayout.setVisibility(View.GONE);
            // The warning shows only when the sum is strictly above 100. For example, 60 + 50 =
            // 110 shows it, while exactly 100 hides it. With a fee given, the warning's visibility
            // is left unchanged.
            if(bigDecimal.compareTo(new BigDecimal(100))>0){
                warningText.setVisibility(View.VISIBLE);
            }else{
                warningText.setVisibility(View.GONE);
            }
        }else {
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }
        adapter.setNewData(eosMemoBeanList);
        nameText.setText(eosName);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);
        if(showchange){
            noFingerLayout.setVisibility(View.VISIBLE);
        }else {
            noFingerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Same as showMemo except that the memo row is always made visible, even when memo is empty.
     */
    public void showDetail(String icon,String eosName,String fee,String memo,String titleText,Object data){
        if(TextUtils.isEmpty(fee)){
            feeLayout.setVisibility(View.GONE);
        }else {
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }
        noFingerLayout.setVisibility(View.GONE);
        nameText.setText(eosName);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);
        memoLayout.setVisibility(View.VISIBLE);
        memoText.setText(memo);

        if(data!=null){
            List<EosMemoBean> list = new ArrayList<>();
            EosMemoBean bean = new EosMemoBean(titleText);
            bean.setEosParmas(new Gson().toJson(data));
            list.add(bean);
            adapter.setNewData(list);
        }

    }

    public void showJsonObject(String icon,String eosName,JsonObject object,String fee){

        // Only the exact string "0" hides the fee row; unlike the other show methods, a null or
        // empty fee still shows it.
        if("0".equals(fee)){
            feeLayout.setVisibility(View.GONE);
        }else{
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }
        nameText.setText(eosName);
        noFingerLayout.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);
        memoLayout.setVisibility(View.GONE);

        // An entry is added only when both keys are present; otherwise the adapter keeps its
        // previous entries. The method value must be a JSON primitive for getAsString.
        if(object.has("args") && object.has("method")){
            String methodStr = object.get("method").getAsString();
            List<EosMemoBean> list = new ArrayList<>();
            EosMemoBean bean = new EosMemoBean(methodStr);
            try{
                // getAsJsonArray casts the member, so an object-valued args throws
                // ClassCastException and is handled by the catch.
                JsonArray argArray = object.getAsJsonArray("args");
                bean.setEosParmas(new Gson().toJson(argArray));
            }catch (Exception e){
                // If args is neither an array nor an object, this cast throws as well and the
                // exception leaves the method.
                JsonObject argObject = object.getAsJsonObject("args");
                bean.setEosParmas(new Gson().toJson(argObject));
            }
            list.add(bean);
            adapter.setNewData(list);

        }
    }

    /**
     * The fee row is always hidden here. Each action's toKey text becomes the entry title and its
     * toValue text becomes the params the adapter parses. Null data leaves the adapter's previous
     * entries in place.
     */
    public void showNearActions(String icon,String eosName,List<NearAction> data){

        feeLayout.setVisibility(View.GONE);

        nameText.setText(eosName);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);
        noFingerLayout.setVisibility(View.GONE);
        memoLayout.setVisibility(View.GONE);

        if(data!=null){
            List<EosMemoBean> list = new ArrayList<>();
            for (NearAction action:data){
                EosMemoBean bean = new EosMemoBean(action.toKey());
                bean.setEosParmas(action.toValue());
                list.add(bean);
            }
            adapter.setNewData(list);

        }
    }

    /**
     * Each element must be a JSON object with a "type" member. A non-object element makes
     * getAsJsonObject throw, and a missing "type" makes get return null, so getAsString fails.
     */
    public void showJsonArray(String icon,String eosName,JsonArray array){
        feeLayout.setVisibility(View.GONE);

        nameText.setText(eosName);
        Glide.with(getContext())
                .load(icon)
                .dontAnimate()
                .into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);
        noFingerLayout.setVisibility(View.GONE);
        memoLayout.setVisibility(View.GONE);

        if(array!=null){
                List<EosMemoBean> list = new ArrayList<>();
                for (JsonElement element:array){
                    JsonObject jsonObject = element.getAsJsonObject();
                    String type = jsonObject.get("type").getAsString();
                    EosMemoBean bean = new EosMemoBean(type);

                    // Elements without "data" still get an entry, but its params are never set.
                    if(jsonObject.has("data")){
                        JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                        bean.setEosParmas(new Gson().toJson(dataObject));

                    }
                    list.add(bean);
                }
                adapter.setNewData(list);

        }
    }

    /**
     * The handlers read this field when each event happens, so replacing it takes effect for the
     * next event.
     */
    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    /**
     * onFailed receives the literal "failed" from both the cancel text and a dialog cancel;
     * onSwitchChanged receives the switch's new checked state.
     */
    public interface TransferListener {
        void onConfirm();

        void onFailed(String msg);

        void onSwitchChanged (boolean b);

    }


    /**
     * onDismiss2 always receives the literal "dismiss".
     */
    public interface DismissListener{
        void onDismiss2(String msg);
    }
}
