/*
 * Declares the education screen's view contract: an alert hook with an empty default and an
 * elementary-school flag.
 */
package mx.com.caldalor.resume20.education

interface EducationContract {
    interface View {
        fun showAlert(message: Int) {}
        val isElementarySchool: Boolean
    }
}
