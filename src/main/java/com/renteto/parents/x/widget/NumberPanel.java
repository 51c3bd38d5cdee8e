/*
 * A numeric keypad that keeps the pressed digits in a list and mirrors them into an attached
 * SixPasswordPanel after each key. Whenever six digits are held, it reports the joined string to a
 * PasswordOkListener. onClick drives every change. The panel and the listener are both optional
 * and are set through their setters; while either is null, that step is skipped.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class NumberPanel extends LinearLayout {

    /**
     * Entered digits as one-character strings, oldest first, never more than six.
     */
    private List<String> digits = new ArrayList<>();
    private SixPasswordPanel passwordPanel;
    private PasswordOkListener listener;

    public NumberPanel(Context context) {
        this(context,null);
    }

    public NumberPanel(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumberPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_number_panel,this,true);
        ButterKnife.bind(this);
    }
    /**
     * A digit is dropped when six are already held, cancel empties the list, and back on an empty
     * list returns before refreshing or reporting. Example: pressing 1 through 6 calls
     * onPasswordComplete("123456"). Each further digit press reports the same string again, since
     * isFull still holds.
     */
    @OnClick({R.id.number0,R.id.number1,R.id.number2,R.id.number3,R.id.number4,R.id.number5,R.id.number6,R.id.number7,
        R.id.number8,R.id.number9,R.id.back,R.id.cancel})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.number0:  appendDigit("0");  break;
            case R.id.number1:  appendDigit("1");  break;
            case R.id.number2:  appendDigit("2");  break;
            case R.id.number3:  appendDigit("3");  break;
            case R.id.number4:  appendDigit("4");  break;
            case R.id.number5:  appendDigit("5");  break;
            case R.id.number6:  appendDigit("6");  break;
            case R.id.number7:  appendDigit("7");  break;
            case R.id.number8:  appendDigit("8");  break;
            case R.id.number9:  appendDigit("9"); break;
            case R.id.cancel:
                digits.clear();
                break;
            case R.id.back:
                if (isEmpty()) return;
                deleteDigit();
                break;
        }
        refreshBits();
        if (isFull()&&listener!=null){
            listener.onPasswordComplete(getPassword());
        }
    }

    private void refreshBits() {
        if (passwordPanel!=null){
            passwordPanel.setBits(digits);
        }
    }
    private void appendDigit(String digit){
        if (!isFull())digits.add(digit);
    }
    private boolean isFull(){
        return digits.size() == 6;
    }

    /**
     * Joins the digits in entry order; for example ["4","0","7"] gives "407".
     */
    private String getPassword(){
        StringBuilder password = new StringBuilder();
        for (String digit: digits){
            password.append(digit);
        }
        return password.toString();
    }

    /**
     * Removes the newest digit. The list must not be empty, which onClick ensures by checking
     * isEmpty first.
     */
    private void deleteDigit(){
        digits.remove(digits.size()-1);
    }

    private boolean isEmpty(){
        return digits.size() == 0;
    }

    public void setPasswordPanel(SixPasswordPanel passwordPanel) {
        this.passwordPanel = passwordPanel;
    }

    public void setPasswordOkDelegate(PasswordOkListener listener) {
        System.out.println("lalsls");
        this.listener =  listener;
    }

    public interface PasswordOkListener{
        void onPasswordComplete(String password);
    }

    /**
     * Empties the entry and redraws the attached panel without calling the listener, since an
     * empty list is never full.
     */
    public void clear(){
        digits.clear();
        refreshBits();
    }
}
