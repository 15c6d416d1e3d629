package app.regulation;

import com.zalsavan.wielkietesty.data.pojo.RegulationResponse;

import formmodel.FormField;
import formmodel.RadioFormField;

import forms.FormState;

import rules.DefaultFieldRule;
import rules.EmailFieldRule;

/**
 * Every call builds fresh field objects, so the returned states never share fields.
 */
public final class DefaultRegulationProvider implements RegulationProvider {
   @Override
   public FormState getFallbackState() {
      FormField firstField = new FormField(new DefaultFieldRule(), true, true);
      FormField secondField = new FormField(new DefaultFieldRule(), true, true);
      FormField thirdField = new FormField(new DefaultFieldRule(), true, true);
      FormField ninthField = new FormField(new EmailFieldRule(), false, true);
      FormField fourthField = new FormField(new DefaultFieldRule(), true, true);
      FormField eighthField = new FormField(new DefaultFieldRule(), false, false);
      FormField tenthField = new FormField(new DefaultFieldRule(), true, true);
      RadioFormField fifthField = new RadioFormField(null, false, false, null);
      RadioFormField sixthField = new RadioFormField(null, false, false, null);
      RadioFormField seventhField = new RadioFormField(null, false, false, null);
      // FormState takes its fields positionally from first to tenth. The fields are created out of
      // that order, so mind the argument order.
      return new FormState(firstField, secondField, thirdField, fourthField, fifthField, sixthField, seventhField, eighthField, ninthField, tenthField);
   }

   @Override
   public FormState getInitialState() {
      FormField firstField = new FormField(new DefaultFieldRule(), true, true);
      FormField secondField = new FormField(new DefaultFieldRule(), true, true);
      FormField thirdField = new FormField(new DefaultFieldRule(), true, true);
      // In the initial state this field's last flag is false, where the fallback state has it
      // true.
      FormField ninthField = new FormField(new EmailFieldRule(), false, false);
      FormField fourthField = new FormField(new DefaultFieldRule(), true, true);
      FormField eighthField = new FormField(new DefaultFieldRule(), false, false);
      FormField tenthField = new FormField(new DefaultFieldRule(), true, true);
      RadioFormField fifthField = new RadioFormField(null, false, false, null);
      RadioFormField sixthField = new RadioFormField(null, false, false, null);
      RadioFormField seventhField = new RadioFormField(null, false, false, null);
      return new FormState(firstField, secondField, thirdField, fourthField, fifthField, sixthField, seventhField, eighthField, ninthField, tenthField);
   }

   @Override
   public FormState getStateFromResponse(RegulationResponse response) {
      FormField firstField = new FormField(new DefaultFieldRule(), true, true);
      FormField secondField = new FormField(new DefaultFieldRule(), true, true);
      FormField thirdField = new FormField(new DefaultFieldRule(), true, true);
      // This is the only state where the ninth field gets both flags true.
      FormField ninthField = new FormField(new EmailFieldRule(), true, true);
      FormField fourthField = new FormField(new DefaultFieldRule(), true, true);
      FormField eighthField = new FormField(new DefaultFieldRule(), false, false);
      FormField tenthField = new FormField(new DefaultFieldRule(), true, true);
      // All three radio fields are built with both flags true only in this state.
      RadioFormField fifthField = new RadioFormField(null, true, true, null);
      String content;
      // A null response is accepted, and the sixth field then gets null content.
      if (response != null) {
         content = response.getContent();
      } else {
         content = null;
      }

      // Only the sixth field carries the response content.
      RadioFormField sixthField = new RadioFormField(null, true, true, content);
      RadioFormField seventhField = new RadioFormField(null, true, true, null);
      return new FormState(firstField, secondField, thirdField, fourthField, fifthField, sixthField, seventhField, eighthField, ninthField, tenthField);
   }
}
