/*
 * Contract for supplying fallback, initial and response-based FormState instances.
 */
package app.regulation;

import com.zalsavan.wielkietesty.data.pojo.RegulationResponse;

import forms.FormState;

public interface RegulationProvider {
   FormState getFallbackState();

   FormState getInitialState();

   FormState getStateFromResponse(RegulationResponse response);
}
