/*
 * Renders one invoice record row: the amount, the issue-date label, a type label, and a status
 * stamp whose state also enables or disables the amount and type texts. Type "1" or "2" picks the
 * paper or electronic label, and any other value leaves the label blank. Status "1" hides the
 * stamp; "2" shows the recycled or waste stamp by type; "3" and "4" show the making and failed
 * stamps. Any other combination, such as status "2" with an unknown type, changes neither the
 * stamp nor the enabled state, so the row keeps what an earlier binding set.
 */
package com.renteto.parents.x.invoice.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.common.ui.adapter.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceRecordsResponse;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

public class InvoiceRecordViewHolder extends BaseViewHolder<InvoiceRecordsResponse.Result.InvoiceRecord> {

    TextView coinsText;
    TextView typeText;
    TextView dateText;
    ImageView statusImage;

    public InvoiceRecordViewHolder(View itemView) {
        super(itemView);
        // The adapter inflates without a parent, so the row sets its own full-width, wrap-height
        // params here.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        coinsText = (TextView) findView(R.id.recordCoins);
        typeText = (TextView) findView(R.id.invoiceTypeName);
        dateText = (TextView) findView(R.id.invoiceDate);
        statusImage = (ImageView) findView(R.id.invoiceStatusStamp);
    }

    @Override
    public void bind(InvoiceRecordsResponse.Result.InvoiceRecord entity, int position) {
        coinsText.setText(ResourceUtils.formatString(itemView.getContext(), R.string.text_invoice_record_coins, entity.amount));
        // The date prefix is a literal in code rather than a string resource.
        dateText.setText("开票时间：" + entity.invoice_date);
        typeText.setText(getTypeLabel(entity));

        // INVISIBLE keeps the stamp's space in the layout, so issued rows line up with stamped
        // ones.
        if (isIssuedRecord(entity)) {
            setTextsEnabled(true);
            statusImage.setVisibility(View.INVISIBLE);
        } else if (isPaperRecycled(entity)) {
            setTextsEnabled(false);
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.ic_invoice_record_status_recycled);
        } else if (isElectronicWaste(entity)) {
            setTextsEnabled(false);
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.ic_invoice_record_status_waste);
        } else if (isMakingRecord(entity)) {
            setTextsEnabled(true);
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.ic_invoice_record_status_making);
        } else if (isFailedRecord(entity)) {
            setTextsEnabled(true);
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.ic_invoice_record_status_failed);
        }
    }

    private String getTypeLabel(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        // A type that is neither paper nor electronic gives an empty label.
        return isPaperType(entity) ? ResourceUtils.formatString(itemView.getContext(), R.string.text_invoice_type_pager) :
                isElectronicType(entity) ? ResourceUtils.formatString(itemView.getContext(), R.string.text_invoice_type_electronic) : "";
    }

    private void setTextsEnabled(boolean enabled) {
        coinsText.setEnabled(enabled);
        typeText.setEnabled(enabled);
    }

    private boolean isPaperType(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        // A null or empty type gives false, like any value other than "1".
        return !TextUtils.isEmpty(entity.type) && "1".equals(entity.type);
    }

    private boolean isElectronicType(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return !TextUtils.isEmpty(entity.type) && "2".equals(entity.type);
    }

    private boolean hasIssuedStatus(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return !TextUtils.isEmpty(entity.status) && "1".equals(entity.status);
    }

    private boolean hasVoidedStatus(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return !TextUtils.isEmpty(entity.status) && "2".equals(entity.status);
    }

    private boolean hasMakingStatus(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return !TextUtils.isEmpty(entity.status) && "3".equals(entity.status);
    }

    private boolean hasFailedStatus(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return !TextUtils.isEmpty(entity.status) && "4".equals(entity.status);
    }


    /**
     * A voided status splits by type: paper shows the recycled stamp and electronic shows the
     * waste stamp.
     */
    private boolean isPaperRecycled(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return isPaperType(entity) && hasVoidedStatus(entity);
    }

    private boolean isElectronicWaste(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return isElectronicType(entity) && hasVoidedStatus(entity);
    }

    private boolean isMakingRecord(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return hasMakingStatus(entity);
    }

    private boolean isFailedRecord(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return hasFailedStatus(entity);
    }

    private boolean isIssuedRecord(InvoiceRecordsResponse.Result.InvoiceRecord entity) {
        return hasIssuedStatus(entity);
    }
}
