/*
 * JUnit tests that check fixed user, email and password strings against typed literal inputs. Each
 * test requires both strings to pass the 50-character limit of TamanoEditText, then asserts they
 * are equal (valid cases) or differ (invalid cases).
 */
package mx.com.caldalor.test;

import mx.com.caldalor.account.AccountCreateActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class JunitCreateAccount  {
    AccountCreateActivity mActivity;

    private validatorEditText Myvalidator;
    private String User;
    private String email;
    private String password;

    /**
     * Runs before every test, so each test starts from the same three field values.
     */
    @Before
    public void setUp() throws Exception {
        Myvalidator = new validatorEditText();
        User = "Carlos";
        email ="Carlos@mailinator.com";
        password = "YOUR_PASSWORD";

    }

    @Test
    public void userValido() {

        String textoingresado = "Carlos";
        // Both the stored value and the typed text must pass the length limit before they are
        // compared.
        assertTrue(TamanoEditText(User));
        assertTrue(TamanoEditText(textoingresado));
        assertEquals(textoingresado, User);
    }
    @Test
    public void emailValido() {

        String textoingresado = "Carlos@mailinator.com";
        assertTrue(TamanoEditText(email));
        assertTrue(TamanoEditText(textoingresado));
        assertEquals(textoingresado, email);
    }
    @Test
    public void passValido() {

        String textoingresado = "YOUR_PASSWORD";
        assertTrue(TamanoEditText(password));
        assertTrue(TamanoEditText(textoingresado));
        assertEquals(textoingresado, password);
    }
    @Test
    public void UserInvalido() {

        // This text differs from the stored user, so assertNotEquals passes while both still fit
        // the length check.
        String textoingresado = "Pedro Ramirez";
        assertTrue(TamanoEditText(User));
        assertTrue(TamanoEditText(textoingresado));
        assertNotEquals(textoingresado, User);
    }
    @Test
    public void emailInvalido() {

        String textoingresado = "Clsarlos@mailinator.com";
        assertTrue(TamanoEditText(email));
        assertTrue(TamanoEditText(textoingresado));
        assertNotEquals(textoingresado, email);
    }
    @Test
    public void passInvalido() {

        String textoingresado = "YOUR_PASWRD";
        assertTrue(TamanoEditText(password));
        assertTrue(TamanoEditText(textoingresado));
        assertNotEquals(textoingresado, password);
    }

    /**
     * Only checks that the fields were assigned; an empty string would still pass, since
     * assertNotNull ignores length.
     */
    @Test
    public void CamposVacios() {

        assertNotNull(User);
        assertNotNull(password);
        assertNotNull(email);
    }

    /**
     * Returns true for lengths 0 to 50 inclusive, so "Carlos" (6 characters) passes and a
     * 51-character text fails; a null argument throws NullPointerException at length().
     */
    public boolean TamanoEditText(String texto){
        return texto.length() <=50;
    }
}
