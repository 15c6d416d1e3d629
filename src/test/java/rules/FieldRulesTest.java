/*
 * Checks the form field rules: the default rule rejects whitespace-only text, and the email rule
 * needs an @, a dotted domain and no spaces.
 */
package rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldRulesTest {
    @Test
    public void requiredFieldRejectsBlankText() {
        DefaultFieldRule rule = new DefaultFieldRule();
        assertFalse(rule.isValid("   "));
        assertTrue(rule.isValid("Gdańsk"));
    }

    @Test
    public void emailFieldTakesOnlyAddresses() {
        EmailFieldRule rule = new EmailFieldRule();
        assertTrue(rule.isValid("jan.kowalski@poczta.pl"));
        assertFalse(rule.isValid("jan.kowalski"));
        assertFalse(rule.isValid("jan@poczta"));
        assertFalse(rule.isValid("jan kowalski@poczta.pl"));
    }
}
