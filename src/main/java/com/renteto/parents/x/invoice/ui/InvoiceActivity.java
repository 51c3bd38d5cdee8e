/*
 * Lets the parent invoice courses. The campus, year and season filters come from
 * InvoiceCoursePresenter and land in three spinners, whose changes go back to that presenter; the
 * course list it loads fills a selectable adapter. A second presenter, InvoiceSubmitPresenter, is
 * built and attached by hand in initData; it prefills the title, phone and email from the last
 * invoice and submits the chosen courses, and it is detached in onDestroy. submit checks the form
 * before any request is made, and a successful submit opens the result screen and closes this one.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.ui.adapter.BaseRecyclerAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceCourseFilterResponse;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票: pick the campus, year and season, choose a course, fill the invoice (type, title, phone,
 * email; filled from the last invoice) and submit; the result screen follows.
 */
public class InvoiceActivity extends BaseMvpActivity implements InvoiceCoursesView, LastInvoicedView {
    /** The invoicing conditions and courses are asked for all the parent's children. */
    private static final String ALL_STUDENTS = "";
    /**
     * The paper radio button gives TYPE_PAPER; any other checked state, including none, gives
     * TYPE_ELECTRONIC.
     */
    private static final String TYPE_PAPER = "1";
    private static final String TYPE_ELECTRONIC = "2";

    /**
     * Not the presenter from createPresenter. It is created in initData and detached in onDestroy,
     * so it is null until initData has run.
     */
    private InvoiceSubmitPresenter submitPresenter;
    private InvoiceCourseAdapter courseAdapter;
    private Spinner campusSpinner;
    private Spinner yearSpinner;
    private Spinner seasonSpinner;
    private TextView coursesMessage;
    private RadioGroup invoiceType;
    private EditText headerInput;
    private EditText phoneInput;
    private EditText emailInput;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InvoiceActivity.class));
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new InvoiceCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        campusSpinner = (Spinner) findViewById(R.id.campusFilter);
        yearSpinner = (Spinner) findViewById(R.id.yearFilter);
        seasonSpinner = (Spinner) findViewById(R.id.seasonFilter);
        coursesMessage = (TextView) findViewById(R.id.coursesMessage);
        invoiceType = (RadioGroup) findViewById(R.id.invoiceType);
        headerInput = (EditText) findViewById(R.id.invoiceHeader);
        phoneInput = (EditText) findViewById(R.id.invoicePhone);
        emailInput = (EditText) findViewById(R.id.invoiceEmail);

        RecyclerView courses = (RecyclerView) findViewById(R.id.invoiceCourses);
        courses.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; each course result replaces its data through setData.
        courseAdapter = new InvoiceCourseAdapter(new ArrayList());
        // A tap flips that course's selection, and submit later reads the selected courses back
        // from the adapter.
        courseAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                courseAdapter.toggleSelection(position);
            }
        });
        courses.setAdapter(courseAdapter);

        // The message line doubles as a retry: tapping it asks the presenter to load the courses
        // again.
        coursesMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coursePresenter().reloadCourses();
            }
        });
        findViewById(R.id.submitInvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        // createPresenter supplies only the course presenter, so this one is attached here, before
        // loadLastInvoiced, giving its result a view to reach.
        submitPresenter = new InvoiceSubmitPresenter();
        submitPresenter.attachView(this);
        // Resets the selection kept statically in SelectedFactorIds before the filters load, so it
        // does not carry over from an earlier visit to this screen.
        InvoiceCoursePresenter.SelectedFactorIds.clearSelection();
        coursePresenter().loadFilters(ALL_STUDENTS);
        submitPresenter.loadLastInvoiced();
    }

    private InvoiceCoursePresenter coursePresenter() {
        return (InvoiceCoursePresenter) presenter;
    }

    /**
     * Checks in order: at least one course, a non-empty title, and for an electronic invoice an
     * email that is present and passes InvoiceUtils.isValidEmail. The first failed check shows its
     * toast and stops. The phone is sent trimmed but is not checked, and a paper invoice sends
     * whatever email was typed, even an empty one.
     */
    private void submit() {
        ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> selected = courseAdapter.getSelectedCourses();
        if (selected.isEmpty()) {
            showToast(R.string.toast_select_invoice_course);
            return;
        }
        String header = headerInput.getText().toString().trim();
        if (TextUtils.isEmpty(header)) {
            showToast(R.string.toast_empty_invoice_header);
            return;
        }
        String type = invoiceType.getCheckedRadioButtonId() == R.id.paperType ? TYPE_PAPER : TYPE_ELECTRONIC;
        String email = emailInput.getText().toString().trim();
        if (TYPE_ELECTRONIC.equals(type)) {
            if (TextUtils.isEmpty(email)) {
                showToast(R.string.toast_empty_invoice_email);
                return;
            }
            if (!InvoiceUtils.isValidEmail(email)) {
                showToast(R.string.toast_error_format_email);
                return;
            }
        }
        // ALL_STUDENTS goes as the student id, the same one the filter load used.
        submitPresenter.submitInvoice(type, ALL_STUDENTS, header, phoneInput.getText().toString().trim(), email, selected);
    }

    /**
     * Splits each factor list into parallel id and name lists, so one spinner position indexes
     * both. For example, campuses A (id 7) and B (id 9) give names [A, B] and ids [7, 9], and
     * picking position 1 sends 9.
     */
    @Override
    public void showFilters(List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactorList, InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                            List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactorList, InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                            List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactorList, InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason) {
        final List<String> campusIds = new ArrayList<>();
        List<String> campusNames = new ArrayList<>();
        for (InvoiceCourseFilterResponse.Result.CampusFactor f : campusFactorList) {
            campusIds.add(f.id);
            campusNames.add(f.name);
        }
        final List<String> yearIds = new ArrayList<>();
        List<String> yearNames = new ArrayList<>();
        for (InvoiceCourseFilterResponse.Result.YearFactor f : yearFactorList) {
            yearIds.add(f.id);
            yearNames.add(f.name);
        }
        final List<String> seasonIds = new ArrayList<>();
        List<String> seasonNames = new ArrayList<>();
        for (InvoiceCourseFilterResponse.Result.SeasonFactor f : seasonFactorList) {
            seasonIds.add(f.id);
            seasonNames.add(f.name);
        }
        // indexOf gives -1 when the default is null or not in the list, and fillFilter turns that
        // into 0, the first entry.
        fillFilter(campusSpinner, campusNames, campusIds.indexOf(defaultCampus != null ? defaultCampus.id : null));
        fillFilter(yearSpinner, yearNames, yearIds.indexOf(defaultYear != null ? defaultYear.id : null));
        fillFilter(seasonSpinner, seasonNames, seasonIds.indexOf(defaultSeason != null ? defaultSeason.id : null));

        // The listeners close over this call's id lists, so a later showFilters replaces them
        // along with the spinner contents and the positions stay in step.
        campusSpinner.setOnItemSelectedListener(new FilterListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                coursePresenter().onCampusChanged(campusIds.get(position));
            }
        });
        yearSpinner.setOnItemSelectedListener(new FilterListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                coursePresenter().onYearChanged(yearIds.get(position));
            }
        });
        seasonSpinner.setOnItemSelectedListener(new FilterListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                coursePresenter().onSeasonChanged(seasonIds.get(position));
            }
        });
    }

    /** Shows the names, with the server's default chosen (the first one when there is none). */
    private void fillFilter(Spinner spinner, List<String> names, int selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(Math.max(selected, 0), false);
    }

    /**
     * Lets the three listeners implement only onItemSelected; when nothing is selected, the event
     * is ignored.
     */
    private abstract static class FilterListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void showCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> items) {
        // Each of the three list outcomes hides the loading indicator first, whichever one
        // arrives.
        hideLoading();
        coursesMessage.setVisibility(View.GONE);
        // The adapter gets its own copy, apart from the list the presenter passed in.
        courseAdapter.setData(new ArrayList<>(items));
    }

    @Override
    public void showEmptyMessage(String message) {
        hideLoading();
        // Empties the course list, so the message line stands alone in its place.
        courseAdapter.setData(new ArrayList());
        coursesMessage.setText(message);
        coursesMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        hideLoading();
        courseAdapter.setData(new ArrayList());
        // Falls back to the screen's own error text when the presenter gives none, for example
        // null or "".
        coursesMessage.setText(TextUtils.isEmpty(message) ? getString(R.string.text_error_invoice_courses) : message);
        coursesMessage.setVisibility(View.VISIBLE);
    }

    /** No filters could be had: there is nothing to invoice. */
    @Override
    public void showEmpty() {
        showEmptyMessage(getString(R.string.text_empty_invoice_courses));
    }

    /** The course list comes in one page. */
    @Override
    public void hideLoadMore() {
    }

    /**
     * Empty for the same reason as hideLoadMore.
     */
    @Override
    public void showNoMoreData() {
    }

    @Override
    public void showLastInvoiced(LastInvoicedInformationResponse response) {
        // With no result, the fields keep their text. A result that arrives after the user has
        // typed overwrites all three fields, including with null values.
        if (response.result == null) return;
        headerInput.setText(response.result.invoice_title);
        phoneInput.setText(response.result.phone);
        emailInput.setText(response.result.email);
    }

    @Override
    public void showInvoiceSubmitted(String invoiceId, String amount) {
        // Finishes after starting the result screen, so going back from there skips this form.
        hideLoading();
        InvoiceSuccessActivity.start(this, amount, invoiceId);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the hand-made presenter before super.onDestroy; the course presenter is left to
        // the base class.
        submitPresenter.detachView();
        super.onDestroy();
    }
}
