/*
 * Shared wizard constants, implicitly public static final as interface fields.
 */
package mx.com.caldalor.wizard;

public interface Constant {
    String WIZARD_RESUME_ACCOUNT = "resume_account";
    int SALARY_MIN = 500;
    int ITEM_COUNT_UNIT = 1;

    String UNICODE_UTF_8 = "UTF-8";
    String ENCODING_SPACE = "%20";
    String KEY_QUESTION = "?";
}
