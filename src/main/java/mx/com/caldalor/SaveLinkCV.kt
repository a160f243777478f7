/*
 * Suspending wrapper that stores the link-CV flag in the app-wide preference store.
 */
package mx.com.caldalor

suspend fun saveLinkCV(isLinkBeanCV: Boolean) {
    App.dataStorePreferences.setLinkBeanCV(isLinkBeanCV)
}
