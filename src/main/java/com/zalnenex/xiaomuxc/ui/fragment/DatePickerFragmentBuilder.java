/*
 * Fluent builder for a date picker: each setter stores one int in the inherited args bundle under
 * its own key and returns this for chaining, and build attaches that bundle to a new
 * DatePickerFragment_.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

public class DatePickerFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<DatePickerFragmentBuilder, DatePickerFragment> {

   public DatePickerFragmentBuilder setDay(int day) {
      args.putInt("day", day);
      return this;
   }

   public DatePickerFragmentBuilder setYear(int year) {
      args.putInt("year", year);
      return this;
   }

   public DatePickerFragmentBuilder setMonth(int month) {
      args.putInt("month", month);
      return this;
   }

   public DatePickerFragment build() {
      DatePickerFragment_ fragment_ = new DatePickerFragment_();
      fragment_.setArguments(args);
      return fragment_;
   }

}
