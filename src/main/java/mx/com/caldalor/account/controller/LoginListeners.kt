package mx.com.caldalor.account.controller

/** Told that a user has signed in. */
interface UserLoginListener {
    fun onUserLoggedIn()
}

/** Told the items of a list the user keeps, once loaded. */
interface ItemsListener {
    fun onItemsLoaded(items: List<ListItem>)
}

/** Told the resume the user signed in with (its country and state). */
interface ResumeSelectListener {
    fun onResumeSelected(resume: ResumeInfo)
}
