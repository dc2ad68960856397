package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Each setter stores an int under a fixed key and returns this, so calls can be chained.
 */
public class DatePickerFragmentBuilder extends org.androidannotations.api.a.b_2<DatePickerFragmentBuilder, DatePickerFragment> {

   public DatePickerFragmentBuilder setDay(int day) {
      a.putInt("day", day);
      return this;
   }

   public DatePickerFragmentBuilder setYear(int year) {
      a.putInt("year", year);
      return this;
   }

   public DatePickerFragmentBuilder setMonth(int month) {
      a.putInt("month", month);
      return this;
   }

   /**
    * Always returns the DatePickerFragment_ subclass, not a plain DatePickerFragment.
    */
   public DatePickerFragment build() {
      DatePickerFragment_ fragment_ = new DatePickerFragment_();
      fragment_.setArguments(a);
      return fragment_;
   }

}
