/*
 * Holds the mutable role details, dates and user for a request; every field defaults to empty.
 */
package mx.com.caldalor.core.model.gpt

data class GPTRoleRequest (
        var companyName: String = "",
        var currentDescription: String = "",
        var endDate: String = "",
        var roleName: String = "",
        var startDate: String = "",
        var user: String = "",
)
