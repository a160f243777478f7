/*
 * Keeps Java callers seeing these top-level functions on a class named ResumeKt.
 */
@file:JvmName("ResumeKt")

package mx.com.caldalor.core.model.resume

/**
 * Returns a fixed sample Resume built from constructors called positionally. For
 * ProfessionalInterests, this sets both salaries to 15000, subInterestAreaId1 to "242",
 * subInterestAreaId3 to "0" and subInterestAreaId2 to "243". Reordering that class's parameters
 * would silently move these values between fields of the same type.
 */
fun Resume.testData(): Resume {
    return Resume(
        education = Education(
            listOf(AcademicExperienceItem(false, false, 0, "LIC", "2014-10-20", "Ingeniero en Sistemas Computacionales", 0, "2014-04-05", "Universidad Autonoma de Queretaro"))
        ),
        personalInformation = PersonalInformation(
            null, null, "Queretaro", null, "QRO", null, "Test user",
            null, "test@test.com", null, "4411111111"
        ),
        professionalInterests = ProfessionalInterests(
            false, 15000, 15000,
            "242", false, 0, 0, "", "", "", false, false, "0", "243", "", ""
        ),
        professionalExperience = ProfessionalExperience(
            "", "", "243", "0", "242", "Developer",
            listOf(Experience(0, "Empresa Ejemplo", "Developer", "2014-04-05", "2014-10-20", false, "Soy encargado de las ventas de piso, contactar a los proveedores y atender a los clientes. Hago inventarios y verifico que todos los productos de mi área lleguen en las cantidades correctas y en buenas condiciones. "))
        )
    )
}
