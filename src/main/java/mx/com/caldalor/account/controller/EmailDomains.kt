package mx.com.caldalor.account.controller

import mx.com.caldalor.helper.SUGGEST_EMAILS

/** The mail domains offered while an e-mail is typed, each with its "@". */
object EmailDomains {
    @JvmStatic
    val domains: List<String> = SUGGEST_EMAILS.map { "@$it" }
}
