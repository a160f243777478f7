/*
 * Works out what a link is for by following it through LinkConfirmTask and reporting the outcome
 * to a LinkCallback. exec starts the background request. The task calls onChellResult with the
 * redirect target, which is checked in turn for account-confirm, job-offer and half-time or
 * scholar listing paths. Each kind maps to an action code, and anything else becomes an error.
 */
package mx.com.caldalor.link.admin

class LinkAdmin (private val callback: LinkCallback) : LinkView, LinkPresenterBridge{

    fun exec(urlChell:String){
        LinkConfirmTask(urlChell,this,ACCOUNT_CONFIRM).execute()
    }


    override fun onChellResult(result: String?, action: Int) {
        val url = result?:EMPTY_VALUE

        // Matching is on plain substrings, so only the exact lowercase and capitalized spellings
        // in LinkConst are recognized.
        val isAccountConfirm = url.contains(ACCOUNT_CONFIRM_REGEX) || url.contains(ACCOUNT_CONFIRM_REGEX_UPERCASE)
        val isSearchById = url.contains(SEARCH_JOB_ID_REGEX) || url.contains(SEARCH_JOB_ID_REGEX_UPERCASE)
        val isLinkById = url.contains(SEARCH_JOBS_HALF_TIME) || url.contains(SEARCH_JOBS_SCHOLAR)

        if(isAccountConfirm){
            val urlFilter = url
                .replace(ACCOUNT_CONFIRM_REPLACE,"").trim()
                .replace(ACCOUNT_CONFIRM_REPLACE_HTTPS,"").trim()

            if(urlFilter.isNotEmpty()){
                callback.onLinkResult(urlFilter,ACCOUNT_CONFIRM)
            }else{
                callback.onLinkError(EMPTY_VALUE, DEFAULT_NUMBER_VALUE)
            }

        }else if(isSearchById){
            callback.onLinkResult(url,SEARCH_JOB_ID)
        }else if(isLinkById){
            callback.onLinkResult(url,ACTION_LOGIN_WITH_TOKEN)
        }else{
            callback.onLinkError(EMPTY_VALUE,DEFAULT_NUMBER_VALUE)
        }
    }

    override fun onRequestResult(result: String, action: Int) {
        if(result == EMPTY_VALUE){
            // Reports the caller's action code, whereas errors from onChellResult use
            // DEFAULT_NUMBER_VALUE.
            callback.onLinkError("",action)
        }else{
            callback.onLinkResult(result,ACCOUNT_CONFIRM)
        }
    }



}
