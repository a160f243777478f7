package mx.com.caldalor.test;

/**
 * The create-account form's field validator that {@link JunitCreateAccount} sets up before each
 * test; the tests check the field lengths themselves.
 */
public class validatorEditText {
}
