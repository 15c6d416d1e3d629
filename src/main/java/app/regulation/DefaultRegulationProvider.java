/*
 * Builds the three FormState snapshots that RegulationProvider asks for, each from newly created
 * FormField and RadioFormField objects. The fallback and initial states differ only in the email
 * field's second flag. The response-based state also sets both flags on all three radio fields and
 * puts the response content into the personal data regulations field. Every field except email
 * uses DefaultFieldRule, and email uses EmailFieldRule.
 */
package app.regulation;

import com.zalsavan.wielkietesty.data.pojo.RegulationResponse;

import formmodel.FormField;
import formmodel.RadioFormField;

import forms.FormState;

import rules.DefaultFieldRule;
import rules.EmailFieldRule;

public final class DefaultRegulationProvider implements RegulationProvider {
   @Override
   public FormState getFallbackState() {
      // Rules and fields are created anew on each call, so two returned states never hold the same
      // field objects.
      FormField name = new FormField(new DefaultFieldRule(), true, true);
      FormField city = new FormField(new DefaultFieldRule(), true, true);
      FormField province = new FormField(new DefaultFieldRule(), true, true);
      // This is the one difference from getInitialState: here the email field's second flag is
      // true, there it is false.
      FormField email = new FormField(new EmailFieldRule(), false, true);
      FormField age = new FormField(new DefaultFieldRule(), true, true);
      // poleOfCentury has both flags false in all three states.
      FormField poleOfCentury = new FormField(new DefaultFieldRule(), false, false);
      FormField gender = new FormField(new DefaultFieldRule(), true, true);
      // Radio fields start with both flags false and no content here and in the initial state.
      RadioFormField watchingNow = new RadioFormField(null, false, false, null);
      RadioFormField personalDataRegulations = new RadioFormField(null, false, false, null);
      RadioFormField regulations = new RadioFormField(null, false, false, null);
      // FormState takes its fields positionally, from name to gender. The fields are created out of
      // that order, so mind the argument order.
      return new FormState(name, city, province, age, watchingNow, personalDataRegulations, regulations, poleOfCentury, email, gender);
   }

   @Override
   public FormState getInitialState() {
      FormField name = new FormField(new DefaultFieldRule(), true, true);
      FormField city = new FormField(new DefaultFieldRule(), true, true);
      FormField province = new FormField(new DefaultFieldRule(), true, true);
      FormField email = new FormField(new EmailFieldRule(), false, false);
      FormField age = new FormField(new DefaultFieldRule(), true, true);
      FormField poleOfCentury = new FormField(new DefaultFieldRule(), false, false);
      FormField gender = new FormField(new DefaultFieldRule(), true, true);
      RadioFormField watchingNow = new RadioFormField(null, false, false, null);
      RadioFormField personalDataRegulations = new RadioFormField(null, false, false, null);
      RadioFormField regulations = new RadioFormField(null, false, false, null);
      // This uses the same positional order as the fallback state, so keep the two calls in step
      // if the FormState parameters change.
      return new FormState(name, city, province, age, watchingNow, personalDataRegulations, regulations, poleOfCentury, email, gender);
   }

   @Override
   public FormState getStateFromResponse(RegulationResponse response) {
      FormField name = new FormField(new DefaultFieldRule(), true, true);
      FormField city = new FormField(new DefaultFieldRule(), true, true);
      FormField province = new FormField(new DefaultFieldRule(), true, true);
      // This is the only state where the email field gets both flags true.
      FormField email = new FormField(new EmailFieldRule(), true, true);
      FormField age = new FormField(new DefaultFieldRule(), true, true);
      FormField poleOfCentury = new FormField(new DefaultFieldRule(), false, false);
      FormField gender = new FormField(new DefaultFieldRule(), true, true);
      // All three radio fields get both flags true here, unlike in the other two states.
      RadioFormField watchingNow = new RadioFormField(null, true, true, null);
      String content;
      // A null response is accepted, and the personal data regulations field then gets null content.
      if (response != null) {
         content = response.getContent();
      } else {
         content = null;
      }

      // Only the personal data regulations field carries the response content.
      RadioFormField personalDataRegulations = new RadioFormField(null, true, true, content);
      RadioFormField regulations = new RadioFormField(null, true, true, null);
      return new FormState(name, city, province, age, watchingNow, personalDataRegulations, regulations, poleOfCentury, email, gender);
   }
}
