/*
 * Keeps a numeric measurement for an input screen: the text the user sees, a raw value in the
 * native unit, the unit and range labels, and a deviation flag. setRange stores the lower and
 * upper limits that later values are checked against, and each value set through setValueByDouble
 * or setDeviationByStringValue updates the deviation LiveData. The displayed value and the raw
 * value are kept apart, and the limits are compared with the displayed value, not the raw one.
 * Two-decimal strings are produced from either field with a dot as the decimal separator.
 */
package com.norvolin.taskassistant.main.ui;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Serves as ViewModel class for Views displaying Measurement Data.
 */
public class NumericInputViewModel extends InputViewModel {
    private final ObservableField<String> range;
    private final ObservableField<String> measurementUnit;
    private final ObservableField<String> value;
    private final String singleDecimalFormat;
    private final String twoDecimalFormat;
    //raw value should be kept in native unit
    private Double rawValue;
    /**
     * Observed by the view; holds no value until the first check or clear.
     */
    private final MutableLiveData<Boolean> deviation;
    /**
     * Limits of the accepted range; null means no bound on that side.
     */
    private Double low;
    private Double high;

    public NumericInputViewModel(Application context) {
        super(context);
        range = new ObservableField<>();
        measurementUnit = new ObservableField<>();
        value = new ObservableField<>();
        deviation = new MutableLiveData<>();
        singleDecimalFormat = "%.1f";
        twoDecimalFormat = "%.2f";
    }

    private void setDeviationByDoubleValue(double doubleValue) {
        MutableLiveData<Boolean> mutableLiveData = this.deviation;
        Number low = this.low;
        boolean deviation = false;
        // A value equal to a limit counts as inside it: with low 2.0 and high 8.0, 1.5 deviates,
        // 2.0 and 8.0 do not, and 8.1 deviates.
        boolean inLowerLimits = low == null || !(Double.compare(doubleValue, low.doubleValue()) < 0);
        if (inLowerLimits){
            Number high = this.high;
            deviation = high != null && Double.compare(doubleValue, high.doubleValue()) > 0;
        } else {
            deviation = true;
        }
        // LiveData.setValue must be called on the main thread.
        mutableLiveData.setValue(deviation);
    }

    public final void clearValue(String emptyValue) {
        getValue().set(emptyValue);
        // Clearing also resets the deviation flag, so an emptied field never shows as out of
        // range.
        getDeviation().setValue(false);
    }

    public final MutableLiveData<Boolean> getDeviation() {
        return this.deviation;
    }

    public final Double getHigh() {
        return this.high;
    }

    public final Double getLow() {
        return this.low;
    }

    public final ObservableField<String> getMeasurementUnit() {
        return this.measurementUnit;
    }

    public final ObservableField<String> getRange() {
        return this.range;
    }

    public final Double getRawValue() {
        return this.rawValue;
    }

    public final String getRawValueAsTwoDigitString() {
        Double rawValue = this.rawValue;
        // Locale.US fixes the dot as the separator; 3.14159 gives 3.14, and a null raw value gives
        // null.
        return rawValue != null ? StringsKt.replace(
                String.format(Locale.US, this.twoDecimalFormat, new Object[]{rawValue}),
                ",",
                ".",
                false)
                : null;
    }

    public final ObservableField<String> getValue() {
        return this.value;
    }

    public final String getValueAsTwoDigitString() {
        String valueAsTwoDigitString;
        try {
            String currentValue = this.value.get();
            if (currentValue != null){
                // Commas are accepted as the decimal separator, so input 4,5 gives 4.50; text that
                // does not parse yields null.
                String inputDecimalString = StringsKt.replace(currentValue, ",", ".", false);
                if (inputDecimalString != null){
                    double doubleNumber = Double.parseDouble(inputDecimalString);
                    String formattedString = String.format(Locale.US, this.twoDecimalFormat, new Object[]{doubleNumber});
                    valueAsTwoDigitString = StringsKt.replace(formattedString, ",", ".", false);
                } else {
                    valueAsTwoDigitString = null;
                }
            } else {
                valueAsTwoDigitString = null;
            }
        } catch (NumberFormatException unused) {
            valueAsTwoDigitString =  null;
        }
        return valueAsTwoDigitString;
    }

    public final void setDeviationByStringValue(String stringInput) {
        String decimalInput = StringsKt.replace(stringInput, ",", ".", false);
        try {
            // Input that does not parse leaves the previous deviation flag unchanged.
            setDeviationByDoubleValue(Double.parseDouble(decimalInput));
        } catch (Exception ignored) { }
    }

    public final void setHigh(Double d) {
        this.high = d;
    }

    public final void setLow(Double d) {
        this.low = d;
    }

    public final void setRange(Double fromNumberPoint, Double toNumberPoint, String unit, String noLimitText) {
        String from;
        String to;
        // Setting the range also replaces both limits used by the deviation check.
        this.low = fromNumberPoint;
        this.high = toNumberPoint;
        if( fromNumberPoint != null) {
            double doubleFromNumberPoint = fromNumberPoint;
            String unitAddition = unit != null ? unit : "";
            // Concatenating a Double keeps a trailing .0, so limits 2 and 8.5 with unit °C read
            // 2.0°C - 8.5°C; a missing limit shows noLimitText instead.
            from = doubleFromNumberPoint+unitAddition;
            if (from == null) from = noLimitText;
        } else {
            from = noLimitText;
        }
        if (toNumberPoint != null) {
            double doubleToNumberPoint = toNumberPoint;
            String unitAddition = unit != null ? unit : "";
            to = doubleToNumberPoint+unitAddition;
            if (to == null) to = noLimitText;
        } else {
            to = noLimitText;
        }
        String rangeText = from+" - "+to;
        this.range.set(rangeText);
    }

    public final void setRawValue(Double d) {
        this.rawValue = d;
    }

    public final void setUnit(String unit) {
        this.measurementUnit.set(unit != null? unit : "");
    }

    public final void setValueByDouble(double numericValue, double rawValue){
        this.rawValue = rawValue;
        // Shown with one decimal, so 21.46 displays as 21.5, while the deviation check uses the
        // unrounded numericValue.
        String numericString = String.format(Locale.US, this.singleDecimalFormat, new Object[]{numericValue});
        this.value.set(numericString);
        setDeviationByDoubleValue(numericValue);
    }

    /**
     * Returns the same object as getDeviation, typed read-only for observers.
     */
    public final LiveData<Boolean> getDeviationLiveData() {
        return this.deviation;
    }
}
