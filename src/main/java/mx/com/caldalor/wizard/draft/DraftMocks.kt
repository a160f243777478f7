/*
 * Fixed module-internal values that together build a DraftVM: a form with a set name and mail,
 * every edit flag off, and actions that do nothing.
 */
package mx.com.caldalor.wizard.draft

internal val mockDataForm = DraftDataForm(
    name = "John Doe",
    mail = "john.doe@mail.com",
)

internal val mockDraftEdit = DraftEdit(
    isPersonalEdit = false,
    isEducationEdit = false,
    isExperienceEdit = false,
    isProfessionalInterestEdit = false
)

/**
 * Each callback has an empty body, so invoking any action has no effect.
 */
internal val mockActions = object: DraftActions {
    override fun onEducationEdit() {}
    override fun onExperienceEdit() {}
    override fun onPersonalEdit() {}
    override fun onProfessionalInterestEdit() {}
    override fun onNextStep() {}
}

internal val mockDraftVM = DraftVM(
    dataForm = mockDataForm,
    edit = mockDraftEdit,
    actions = mockActions,
)
