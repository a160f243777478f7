/*
 * String extensions format phone numbers and salaries for display, and each returns the input
 * unchanged if anything throws.
 */
package mx.com.caldalor.helper

/**
 * Keeps the first ten characters and closes the parenthesis after index 1, with a space after
 * index 5, e.g. "5512345678" becomes "(55) 1234 5678".
 */
fun String.toPhoneFormat(): String {
    return try {
        var replacedPhone = this
        if(this.length >= 10){
            replacedPhone = this.slice(IntRange(0, 9))
        }
        var formatted = ""
        if(this.isNotEmpty()){
            formatted = "("
        }
        for ((i, char) in replacedPhone.withIndex()) {
            formatted  += when (i) {
                1 -> "$char) "
                5 -> "$char "
                else -> char
            }
        }
        formatted
    } catch (e: Exception) {
        this
    }
}

/**
 * Keeps the first six characters and puts a comma before the last three: "25000" becomes
 * "$25,000", "1234567" becomes "$123,456", and up to three characters only gain "$".
 */
fun String.toSalaryFormat():String{
    return try{
        var replacedSalary = this
        if(this.length >= 6){
            replacedSalary = this.slice(IntRange(0, 5))
        }
        if(replacedSalary.length <= 3)
            replacedSalary = "$$replacedSalary"
        else if(replacedSalary.length<= 6)
            replacedSalary = "$${replacedSalary.substring(0, replacedSalary.length - 3)},${replacedSalary.substring(replacedSalary.length - 3)}"
        else if(replacedSalary.length > 6)
            replacedSalary = "$${replacedSalary.substring(0, replacedSalary.length - 6)}," +
                    "${replacedSalary.substring(replacedSalary.length - 6, replacedSalary.length - 3)},${replacedSalary.substring(replacedSalary.length - 3)}"
        replacedSalary
    }catch (ex: Exception){
        this
    }
}
