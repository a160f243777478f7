/*
 * Names the card modules, each with a string key; the SKP_ entries are the skip actions.
 */
package mx.com.caldalor.cveverywhere.adapters

enum class Modules(val module: String) {
    CONTACT("contact"),
    PROFESSION("profession"),
    EXPERIENCE("experience"),
    STUDY("study"),
    EMAIL("email"),
    UPLOAD("upload"),
    SKP_UPLOAD("skp_upload"),
    PHOTO("photo"),
    SKP_PHOTO("skp_photo")
}
