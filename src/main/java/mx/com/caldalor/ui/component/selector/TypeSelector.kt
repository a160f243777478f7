/*
 * Names the three list kinds SelectorItem uses to cast items.
 */
package mx.com.caldalor.ui.component.selector

enum class TypeSelector {
    EDUCATION_LEVEL,
    SPECIALTY_WORK,
    SPECIALTY_AREA;

    companion object {
        const val TYPE_SELECTOR = "typeSelector"
    }
}
