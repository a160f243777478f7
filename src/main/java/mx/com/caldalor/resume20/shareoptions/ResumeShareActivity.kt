/*
 * Shows a resume as an HTML preview in a WebView and writes the same content as a PDF in the app's
 * external downloads folder, which the share menu then offers through a FileProvider URI. onCreate
 * reads the Resume from the intent, starts the photo request that ends in setupPDF, and then
 * builds the preview with setupPreview. The preview methods append HTML fragments to one shared
 * StringBuilder by filling placeholder templates. The PDF methods draw through one PDFWriter and
 * move a shared vertical cursor, height, downward, calling checkEndPage to start a new page near
 * the bottom. Both paths emit the same sections in the same order, and the date helpers need
 * monthsList loaded before either path runs.
 */
package mx.com.caldalor.resume20.shareoptions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.TreeMap
import mx.com.caldalor.R
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.helper.pdf.PDFWriter
import mx.com.caldalor.helpers.StringHelper
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.education.model.StudyData
import mx.com.caldalor.resume20.photography.model.PhotoResult
import mx.com.caldalor.ui.component.CircleTransform
import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * Holds one Resume for its whole lifetime and turns it into two outputs, the HTML string shown in
 * wvPDF and the PDF file behind mPdfUri. Most helpers read the resume through resume!!, so they
 * must run only after onCreate has assigned it.
 */
@AndroidEntryPoint
class ResumeShareActivity : Hilt_ResumeShareActivity() {

    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Every preview section is appended here in call order, and nothing ever clears it, so running
     * setupPreview a second time would append a second copy of the whole resume.
     */
    private val sResume = StringBuilder("<html style=\"padding: 12px;\"><head><head><body>")
    var resume: Resume? = null
    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11, so the catalog is
     * expected to list the months in calendar order starting at index 0.
     */
    private var monthsList: List<CatalogItem>? = null
    /**
     * Set only from the Picasso success callback. pdfPersonalInfo decodes its base64 response into
     * the PDF photo.
     */
    private var image: PhotoResult? = null
    private var mPdfUri: Uri? = null
    /**
     * Scratch text shared by the preview builders, which overwrite it before each use, so its
     * value between calls carries no meaning.
     */
    private var label = ""
    private var wvPDF: WebView? = null
    /**
     * Keeps a strong reference to the Picasso target. Picasso holds targets weakly, so a target
     * kept only in a local variable could be collected before its callback runs.
     */
    private var photoTarget: Target? = null
    /**
     * The page size is given in PDF points; 612 by 792 is a US Letter page at 72 points per inch.
     */
    private val pdfWriter = PDFWriter(612, 792)
    /**
     * PDF y coordinates grow upward from the bottom of the page, so the cursor starts 58 points
     * below the top (792 - 734). Each drawn line subtracts from it.
     */
    private var height = 734
    private val viewModel: ResumeShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume_share)
        supportActionBar?.let {
            Utils.setSupportCustomBar(this, it, true, false, true, title?.toString() ?: "")
        }
        wvPDF = findViewById(R.id.wvPdf)
        monthsList = LookUpCatalogs.getMonths(this, 0)
        // The same path is rebuilt in setupPDF, and the two must stay identical so the shared URI
        // points at the file that is written.
        val fileAddress = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/curriculo.pdf"
        val pdfFile = File(fileAddress)
        // The authority string must match a FileProvider declared with that authority. The URI can
        // be built before the file exists, because it is only read when the share intent is sent.
        this.mPdfUri = FileProvider.getUriForFile(
            this,
            "mx.com.caldalor.provider",
            pdfFile
        )
        // If the extra is absent, resume stays null and the resume!! calls on the next lines
        // throw.
        this.resume = intent.getParcelableExtra("resume")
        // The PDF is built once the photo request finishes, so pdfPersonalInfo reads the loaded
        // image, or none when the request fails or there is no URL.
        this.getPhotography(resume!!.photo)
        this.setupPreview(this, resume!!)

        // Called directly from onOptionsItemSelected for any item other than share, such as the
        // toolbar up arrow, and simply finishes the activity.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { finish() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_share_resume, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu item, including the home button, is treated as back.
        if (item.itemId == R.id.action_menu_share_resume) {
            sendResumeOCCAWSTracking()
            // Each assignment to type replaces the previous one, so the intent goes out with the
            // MIME type application/pdf.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "message/rfc822"
            shareIntent.type = "text/plain"
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_EMAIL, "")
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.resume_title))
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.msgSharePDF))
            // The content URI gives the receiving app read access to the PDF through the
            // FileProvider, not through a file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, mPdfUri)
            startActivity(
                Intent.createChooser(shareIntent, getString(R.string.send_resume)),
            )
        } else {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    /***
     * Send tag manager from resume share
     */
    private fun sendResumeOCCAWSTracking() {
        // TreeMap keeps the event keys sorted. The resume id is added only for real ids, because
        // -1 is treated as having no id.
        val tagManager = TreeMap<String, String>()
        tagManager["type"] = "candidates_cv"
        tagManager["k_action"] = "descargar"
        tagManager["k_label"] = "cv_pdf_occ"
        if (resume!!.id != -1) tagManager["k_resumeid"] = resume!!.id.toString()

        AWSTracking.sendCTREvent(tagManager)
    }

    /**
     * Builds the preview by filling string templates in which tagLabel and tagValue are replaced
     * literally. For example, divTag with title "Engineer" becomes <div
     * style="font-size:7px;color:#000000;"><b>Engineer</b></div>, because style halves 14 to 7.
     * Section order here matches setupPDF.
     */
    private fun setupPreview (context: Context, resume: Resume) {
        label = getString(R.string.resume_title)
        val divTitle = "</div><div align=\"center\" ${style(18, colorBlack)}><b>$tagLabel</b></div>"
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        val divSubTag = "$DIV${style(12, colorGray)}><b>$tagValue$BR_DIV"
        val divTagText = "$DIV${style(12, colorGray)}>$tagValue$C_DIV"

        //Header: personal data
        sResume.append(divTitle.replace(tagLabel, label)).append(emptyRow(SPACE_LINE_DOUBLE))
        // Adds the placeholder photo and the contact lines directly below the centered title.
        setupPersonalInfo()
        sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
        val title: String = resume.title
        sResume.append(divTag.replace(tagValue, title)).append(emptyRow(SPACE_LINE_DOUBLE))

        //occupation
        label = context.getString(R.string.occupation)
        sResume.append(divSubTag.replace(tagValue, label)).append(emptyRow(SPACE_LINE))
        val occupation: String = resume.objective
        sResume.append(divTagText.replace(tagValue, occupation))
        // Expertise areas come right after the occupation text, with their own divider and header.
        setupExperienceAreas()

        //experience
        setupExperience()

        //Education
        setupEducation()

        //languages
        setupLanguages()

        //skills and other
        setupSkills()

        //web address
        val addressList = resume.webAddresses
        // The web-address section is written only when there are addresses. The languages and
        // skills sections above always write their headers, even for empty lists.
        if (addressList.isNotEmpty()) {
            sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
            label = context.getString(R.string.fastResumeLocationAdresSlot)
            sResume.append(divTag.replace(tagValue, label)).append(emptyRow(SPACE_LINE))

            for(address in addressList) {
                sResume.append(divTagText.replace(tagValue, address.value))
            }
        }
        sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append("</body></html>")

        // Forced dark mode is applied only when the app theme check passes and the installed
        // WebView supports the feature. The chosen strategy lets the page's own styling take
        // priority over automatic darkening.
        if (AppThemeSettings.checkAppTheme() && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDarkStrategy(wvPDF!!.settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
            WebSettingsCompat.setForceDark(wvPDF!!.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
        // A null base URL is enough here, because the only image is embedded as a data URI and the
        // page loads no other resources.
        wvPDF?.loadDataWithBaseURL(null, sResume.toString(), "text/html", "utf-8", null)
    }

    private fun setupPersonalInfo() {
        // This template has two placeholders, so each line is filled with the label first and the
        // value second, for example "City: Monterrey".
        val divTagText = "$DIV${style(12, colorGray)}>$tagLabel: $tagValue$C_DIV"
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        // Clears any photo result held at this point, so the preview always uses the
        // bundled placeholder icon.
        image = null
        //set icon placeholder
        val icon = BitmapFactory.decodeResource(this.resources, R.drawable.ic_default_thumbail)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        // Base64.DEFAULT inserts line breaks in the output.
        val imgBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)

        //header: image
        sResume.append(
            "<img src='{IMAGE_PLACEHOLDER}' style=\"position: absolute; top: 40px; right: 20px; width: 65px;\"/>".replace(
                "{IMAGE_PLACEHOLDER}",
                "data:image/png;base64,$imgBase64"
            )
        )

        //header: personal data
        sResume.append(divTag.replace(tagValue, resume!!.name)).append(emptyRow(SPACE_LINE))
        label = getString(R.string.fastResumePersonalDataCity)
        sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.city))
        label = getString(R.string.fastResumePersonalDataState)
        // The lookup result is unwrapped with !!, so a state code the catalog does not know throws
        // a NullPointerException instead of writing an empty line. The country lookup below works
        // the same way.
        val state: String? = LookUpCatalogs.getStateName(this, resume!!.state)
        sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, state!!))
        label = getString(R.string.fastResumePersonalDataCountry)
        val country: String? = LookUpCatalogs.getCountryName(this, resume!!.country)
        sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, country!!))
        label = getString(R.string.fastResumePersonalDataCodDir)
        sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.postalCode))
        label = getString(R.string.fastResumePersonalDataEmail)
        sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.email))
        label = getString(R.string.fastResumePersonalDataPhone)
        sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.phone))
        // Each social account is listed only when its id is positive, and any other id skips the
        // line entirely.
        if (resume!!.skype.id > 0) {
            label = getString(R.string.fastResumePersonalDataSkype)
            sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.skype.value))
        }
        if (resume!!.facebook.id > 0) {
            label = getString(R.string.fastResumePersonalDataFacebook)
            sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.facebook.value))
        }
        if (resume!!.twitter.id > 0) {
            label = getString(R.string.fastResumePersonalDataTwitter)
            sResume.append(divTagText.replace(tagLabel, label).replace(tagValue, resume!!.twitter.value))
        }
    }
    /**
     * Writes a header followed by school, degree and year range for each entry, and writes nothing
     * at all when the education list is empty.
     */
    private fun setupEducation() {
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        val divSubTag = "$DIV${style(12, colorGray)}><b>$tagValue$BR_DIV"
        val divTagText = "$DIV${style(12, colorGray)}>$tagValue$C_DIV"
        val educationList = resume!!.education
        if (educationList.isNotEmpty()) {
            sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
            label = getString(R.string.fastResumeEducationDataTitle)
            sResume.append(divTag.replace(tagValue, label))
            for (education in educationList) {
            val degree = education.description
            val schoolName = education.schoolName
            // getPeriod yields years only, such as "2015 - 2019", or an empty string when the
            // start date does not parse.
            val period: String = getPeriod(education)
            sResume.append(emptyRow(SPACE_LINE_DOUBLE))
            sResume.append(divSubTag.replace(tagValue, schoolName!!))
            sResume.append(divTagText.replace(tagValue, degree!!))
            sResume.append(divTagText.replace(tagValue, period))
            }
        }
    }
    /**
     * Writes a header and then, for each job, the position in bold followed by company,
     * month-and-year period and functions. Nothing is written when the list is empty.
     */
    private fun setupExperience() {
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        val divSubTag = "$DIV${style(12, colorGray)}><b>$tagValue$BR_DIV"
        val divTagText = "$DIV${style(12, colorGray)}>$tagValue$C_DIV"
        val experienceList = resume!!.experiences
        if (experienceList.isNotEmpty()) {
            sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
            label = getString(R.string.fastResumeExperienceTitle)
            sResume.append(divTag.replace(tagValue, label))
            for (i in experienceList.indices) {
                val experience = experienceList[i]
                val period: String = getExperiencePeriod(experience)
                val position: String = experience.jobPosition
                val company: String = experience.company
                val functions: String = experience.functions

                sResume.append(emptyRow(SPACE_LINE_DOUBLE))
                sResume.append(divSubTag.replace(tagValue, position))
                sResume.append(divTagText.replace(tagValue, company))
                sResume.append(divTagText.replace(tagValue, period))
                sResume.append(divTagText.replace(tagValue, functions))
            }
        }
    }
    /**
     * Each row joins two catalog lookups, so language id 3 with level id 2 shows as "<language
     * description> - <level description>". The ids are passed to the lookups as strings.
     */
    private fun setupLanguages() {
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        val divTagText = "$DIV${style(12, colorGray)}>$tagValue$C_DIV"
        val languageList = resume!!.languages
        sResume.append(emptyRow(SPACE_LINE_DOUBLE))
            .append(divider)
            .append(emptyRow(SPACE_LINE_DOUBLE))
        label = getString(R.string.fastResumeLanguagesTitle)
        sResume.append(divTag.replace(tagValue, label)).append(emptyRow(SPACE_LINE))
        for (i in languageList.indices) {
            val language = languageList[i]
            val languageLine: String = LookUpCatalogs.getLanguageDescription(
                this,
                language.languageId.toString()
            ) + " - " + LookUpCatalogs.getLanguageLevelDescription(
                this,
                language.levelId.toString()
            )
            sResume.append(divTagText.replace(tagValue, languageLine))
        }
    }
    /**
     * Lists skill descriptions and then always adds salary and relocation lines, even when there
     * are no skills.
     */
    private fun setupSkills() {
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        val divTag2 = "$DIV${style(12, colorGray)}><b>$tagValue$BR_DIV"
        val divTagText = "$DIV${style(12, colorGray)}>$tagValue$C_DIV"
        val skillList = resume!!.skills
        sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
        label = getString(R.string.fastResumeSkillsTitle)
        sResume.append(divTag.replace(tagValue, label)).append(emptyRow(SPACE_LINE))
        for (i in skillList.indices) {
            val skill = skillList[i]
            sResume.append(divTagText.replace(tagValue, skill.description))
        }
        sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
        label = getString(R.string.fastResumeSkillSalary)
        // A $ right before the closing quote is a literal dollar sign in Kotlin, so a salary of
        // 15000 gives "<salary label>: $15000".
        label = "$label: $" + resume!!.salary
        sResume.append(divTag2.replace(tagValue, label))
        label = getString(R.string.fastResumeSkillsChoiceRelocation)
        // Only the value 1 counts as willing to relocate, and every other value shows the off
        // text.
        val relocation: String = if (resume!!.relocation == 1) {
            getString(R.string.switch_on)
        } else {
            getString(R.string.switch_off)
        }
        label = "$label: $relocation"
        sResume.append(divTag2.replace(tagValue, label))
    }
    /**
     * Areas with an id of 0 or below are skipped, so the header can appear with no rows beneath
     * it.
     */
    private fun setupExperienceAreas() {
        val divTag = "$DIV${style(14, colorBlack)}><b>$tagValue$BR_DIV"
        val divTagText = "$DIV${style(12, colorGray)}>$tagValue$C_DIV"
        sResume.append(emptyRow(SPACE_LINE_DOUBLE)).append(divider).append(emptyRow(SPACE_LINE_DOUBLE))
        label = getString(R.string.fastResumeExpertiseAreaTitle)
        sResume.append(divTag.replace(tagValue, label)).append(emptyRow(SPACE_LINE))
        val expertiseAreas = resume!!.expertiseAreas
        expertiseAreas.forEach {
            if (it.id > 0) sResume.append(divTagText.replace(tagValue, it.description))
        }
    }
    /**
     * Draws the PDF from the top down through the shared height cursor. Each section first moves
     * the cursor down and then draws, and the finished document is written to the same path that
     * onCreate turned into mPdfUri.
     */
    private fun setupPDF(context: Context, resume: Resume) { // margins: left 40 / right 572 (page width 612)
        val titleText = context.getString(R.string.resume_title)
        // 306 is half the 612-point page width. A measured width of 110 gives centerX = 306 - 55 =
        // 251, which centers the title. The width comes from an Android Paint with default
        // settings, not from the PDF font.
        val centerX = 306 - (getTextWidth(titleText)/2)
        // header
        format(pdfWriter, FONT_BOLD, COLOR_BLACK)
        pdfWriter.addText(centerX, height, TEXT_HEADER_SIZE, titleText)

        // personal data
        pdfPersonalInfo()

        // occupation title
        height -= LINE_HEIGHT
        pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
        height -= LINE_HEIGHT_BIG
        format(pdfWriter, FONT_BOLD, COLOR_BLACK)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, resume.title)
        //occupation description
        val occupationDesc: String = context.getString(R.string.occupation)
        height -= LINE_HEIGHT_BIG
        format(pdfWriter, FONT_BOLD, COLOR_DARK_GRAY)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, occupationDesc)
        val occupationText: String = resume.objective
        format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
        height -= LINE_HEIGHT_MID
        // addMultiLine returns the height of the last row it drew, and the next section subtracts
        // its own spacing from that value.
        height = addMultiLine(pdfWriter, occupationText, height)
        pdfExperticeAreas()   //expertise areas
        pdfExperience()   //experience
        pdfEducation()   //education
        pdfLanguages()   //languages
        pdfSkills()   //skills

        //web address
        val addressList = resume.webAddresses
        if (addressList.isNotEmpty()) {
            height -= LINE_HEIGHT
            pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
            val addressTitle: String = context.getString(R.string.fastResumeLocationAdresSlot)
            height -= LINE_HEIGHT_BIG
            // The page check runs after the decrement, so a header that would fall at or below 60
            // moves to the top of a new page instead.
            height = checkEndPage(pdfWriter, height)
            format(pdfWriter, FONT_BOLD, COLOR_BLACK)
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, addressTitle)
            val size = addressList.size
            for (i in 0 until size) {
                val address = addressList[i]
                // The first row sits 22 points below the section title, and each later row sits 17
                // points below the previous one. Languages, skills and expertise areas use the
                // same spacing.
                val space = if (i == 0) LINE_HEIGHT_MID else LINE_HEIGHT
                height = checkEndPage(pdfWriter, height - space)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, address.value)
            }
        }

        // for saving
        try {
            val fileAddress = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/curriculo.pdf"
            val newFile = File(fileAddress)
            // Removing an old file first matters because createNewFile returns false when the file
            // already exists, and in that case nothing would be written.
            if(newFile.exists()) {
                val deleted = if (newFile.delete()) "resume file existed and it was deleted." else "resume file exists and it couldn't be deleted."
                Print.w(localClassName, deleted)
            }
            if (newFile.createNewFile()) {
                val output = FileOutputStream(newFile)
                val pdfText: String = pdfWriter.asString()
                    // ISO-8859-1 writes one byte per character for code points 0 to 255, and Java
                    // replaces any character outside that range with '?'. The use block closes the
                    // stream even if write throws.
                    output.use { it.write(pdfText.toByteArray(StandardCharsets.ISO_8859_1)) }
            }
        } catch (e: IOException) {
            // An IOException is only logged, and the share action still offers whatever URI
            // onCreate built.
            Log.d(ResumeShareActivity::class.java.simpleName, "setupResume error:" + Log.getStackTraceString(e))
        }
    }

    /**
     * Draws the photo at the top right and then the name and contact lines beneath it. The photo
     * comes from the decoded Picasso result when there is one and from the bundled PDF placeholder
     * otherwise.
     */
    private fun pdfPersonalInfo() {
        val bitmap: Bitmap? = try {
            if (image == null || StringHelper.isNullOrEmpty(image!!.response)) {
                BitmapFactory.decodeResource(resources, R.drawable.ic_default_thumbail_pdf)
            } else {
                val imageBytes: ByteArray = Base64.decode(image!!.response, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            }
        } catch (fo: OutOfMemoryError) {
            Utils.msgBox(getString(R.string.error_devices_not_supported), this)
            null
        } catch (e: Exception) {
            Print.d(e)
            null
        }
        if (bitmap != null) {
            // With height at its starting 734, the image box lies 120 points lower at y 614. The
            // box is 100 by 100 at x 472, so its right edge lands on MARGIN_RIGHT (472 + 100 =
            // 572).
            val y = height - 120
            pdfWriter.addImageKeepRatio(472, y, 100, 100, bitmap)
        }
        // The name goes 36 points below the title (734 - 36 = 698), and each contact line sits 17
        // points lower. With all three social accounts present, the last line lands at 698 - 9 *
        // 17 = 545.
        height -= 36
        // No later call in this method changes the font, so every contact line is drawn in the
        // same bold black as the name.
        format(pdfWriter, FONT_BOLD, COLOR_BLACK)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, resume!!.name)
        var tag = getString(R.string.fastResumePersonalDataCity)
        tag = "$tag: " + resume!!.city
        height -= LINE_HEIGHT
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        tag = getString(R.string.fastResumePersonalDataState)
        val state: String? = LookUpCatalogs.getStateName(this, resume!!.state)
        // Unlike the preview, this lookup is not unwrapped, so a null result is interpolated into
        // the line as the word null.
        tag = "$tag: $state"
        height -= LINE_HEIGHT
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        tag = getString(R.string.fastResumePersonalDataCountry)
        val country = LookUpCatalogs.getCountryName(this, resume!!.country)
        tag = "$tag: $country"
        height -= LINE_HEIGHT
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        tag = getString(R.string.fastResumePersonalDataCodDir)
        tag = "$tag: " + resume!!.postalCode
        height -= LINE_HEIGHT
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        tag = getString(R.string.fastResumePersonalDataEmail)
        tag = "$tag: " + resume!!.email
        height -= LINE_HEIGHT
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        tag = getString(R.string.fastResumePersonalDataPhone)
        tag = "$tag: " + resume!!.phone
        height -= LINE_HEIGHT
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        if (resume!!.skype.id > 0) {
            tag = getString(R.string.fastResumePersonalDataSkype)
            tag = "$tag: " + resume!!.skype.value
            height -= LINE_HEIGHT
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        }
        if (resume!!.facebook.id > 0) {
            tag = getString(R.string.fastResumePersonalDataFacebook)
            tag = "$tag: " + resume!!.facebook.value
            height -= LINE_HEIGHT
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        }
        if (resume!!.twitter.id > 0) {
            tag = getString(R.string.fastResumePersonalDataTwitter)
            tag = "$tag: " + resume!!.twitter.value
            height -= LINE_HEIGHT
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        }
    }
    private fun pdfExperience() {
        val experiences = resume!!.experiences
        if (experiences.isNotEmpty()) {
            height -= LINE_HEIGHT
            pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
            val experiencesTitle = getString(R.string.fastResumeExperienceTitle)
            height -= LINE_HEIGHT_BIG
            // Each line is checked separately, so one job entry can be split across two pages.
            height = checkEndPage(pdfWriter, height)
            format(pdfWriter, FONT_BOLD, COLOR_BLACK)
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, experiencesTitle)

            val size = experiences.size
            for (i in 0 until size) {
                val exp = experiences[i]
                val period = getExperiencePeriod(exp)
                height -= LINE_HEIGHT_BIG
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_BOLD, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, exp.jobPosition)
                height -= LINE_HEIGHT
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, exp.company)
                height -= LINE_HEIGHT
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, period)
                height -= LINE_HEIGHT
                // The functions text is wrapped at LINE_MAX_LENGTH characters by addMultiLine,
                // which also handles page breaks for each row.
                height = addMultiLine(pdfWriter, exp.functions, height)
            }
        }
    }
    private fun pdfEducation() {
        val educationList = resume!!.education
        if (educationList.isNotEmpty()) {
            // Mirrors pdfExperience, but without a functions block and with years only in the
            // period line.
            height -= LINE_HEIGHT
            pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
            val educationTitle = getString(R.string.fastResumeEducationDataTitle)
            height -= LINE_HEIGHT_BIG
            height = checkEndPage(pdfWriter, height)
            format(pdfWriter, FONT_BOLD, COLOR_BLACK)
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, educationTitle)

            val size = educationList.size
            for (i in 0 until size) {
                val education = educationList[i]
                val period = getPeriod(education)
                height -= LINE_HEIGHT_BIG
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_BOLD, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, education.schoolName)
                height -= LINE_HEIGHT
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, education.description)
                height -= LINE_HEIGHT
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, period)
            }
        }
    }
    private fun pdfLanguages() {
        // Always draws the divider and the header, even when the resume has no languages.
        height -= LINE_HEIGHT
        pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
        val languagesTitle = getString(R.string.fastResumeLanguagesTitle)
        height -= LINE_HEIGHT_BIG
        height = checkEndPage(pdfWriter, height)
        format(pdfWriter, FONT_BOLD, COLOR_BLACK)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, languagesTitle)
        val languages = resume!!.languages
        for (i in 0 until languages.size) {
            val language = languages[i]
            val languageLine: String = LookUpCatalogs.getLanguageDescription(
                this,
                "" + language.languageId
            ) + " \\- " + LookUpCatalogs.getLanguageLevelDescription(
                this,
                "" + language.levelId
            )
            val currentHeight = height
            // The first language sits 22 points below the header and each later one 17 points
            // below the previous line. The check on currentHeight - space moves the line to a new
            // page when it would fall at or below 60.
            val space = if (i == 0) LINE_HEIGHT_MID else LINE_HEIGHT
            height = checkEndPage(pdfWriter, currentHeight - space)
            format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, languageLine)
        }
    }
    /**
     * Draws the skills, then a divider, then the salary (27 points lower) and the relocation
     * answer (22 points below the salary), both in bold dark gray.
     */
    private fun pdfSkills() {
        height -= LINE_HEIGHT
        pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
        var tag = getString(R.string.fastResumeSkillsTitle)
        height -= LINE_HEIGHT_BIG
        height = checkEndPage(pdfWriter, height)
        format(pdfWriter, FONT_BOLD, COLOR_BLACK)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, tag)

        val skillsList = resume!!.skills
        for (i in skillsList.indices) {
            val skill = skillsList[i]
            tag = skill.description
            val currentHeight = height
            val space = if (i == 0) LINE_HEIGHT_MID else LINE_HEIGHT
            height = checkEndPage(pdfWriter, currentHeight - space)
            format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        }
        height -= LINE_HEIGHT
        pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
        tag = getString(R.string.fastResumeSkillSalary)
        // The trailing $ is a literal character, so the line reads like "<salary label>: $15000".
        tag = "$tag: $" + resume!!.salary
        height -= LINE_HEIGHT_BIG
        height = checkEndPage(pdfWriter, height)
        format(pdfWriter, FONT_BOLD, COLOR_DARK_GRAY)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
        tag = getString(R.string.fastResumeSkillsChoiceRelocation)
        val relocation: String = if (resume!!.relocation == 1) {
            getString(R.string.switch_on)
        } else {
            getString(R.string.switch_off)
        }
        tag = "$tag: $relocation"
        height -= LINE_HEIGHT_MID
        height = checkEndPage(pdfWriter, height)
        format(pdfWriter, FONT_BOLD, COLOR_DARK_GRAY)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, tag)
    }
    /**
     * Draws the expertise areas that have a positive id, following the same spacing rule as
     * languages and skills.
     */
    private fun pdfExperticeAreas() {
        height -= LINE_HEIGHT
        pdfWriter.addLine(MARGIN_LEFT, height, MARGIN_RIGHT, height)
        val title = getString(R.string.fastResumeExpertiseAreaTitle)
        height -= LINE_HEIGHT_BIG
        height = checkEndPage(pdfWriter, height)
        format(pdfWriter, FONT_BOLD, COLOR_BLACK)
        pdfWriter.addText(MARGIN_LEFT, height, TEXT_TITLE_SIZE, title)
        val expertiseArea = resume!!.expertiseAreas
        var firstPass = true

        expertiseArea.forEach {
            if (it.id > 0) {
                // firstPass changes only after a row is actually drawn, so skipped areas do not
                // use up the larger 22-point gap meant for the first printed row.
                val space = if (firstPass) LINE_HEIGHT_MID else LINE_HEIGHT
                height = checkEndPage(pdfWriter, height - space)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, it.description)
                firstPass = false
            }
        }
    }


    // Writes the text, splitting it into rows when it is longer than LINE_MAX_LENGTH
    private fun addMultiLine(pdfWriter: PDFWriter, text: String, initHeight: Int): Int {
        // Text of up to 100 characters is drawn as one row at initHeight, and the method returns
        // initHeight unchanged. Longer text is cut into rows at the last space within its first 99
        // characters.
        var index = 0
        val maxLength = LINE_MAX_LENGTH
        var remainingText = text
        var height = initHeight
        var row: String

        if (remainingText.length <= maxLength) {
            height = checkEndPage(pdfWriter, height)
            format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
            pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, remainingText)
        } else {
            do {
                // Since index stays 0 and remainingText is replaced after each row, this always
                // takes characters 0 to 98 of what is left.
                val textForRow = remainingText.substring(index, maxLength - 1)
                var spaceIndex = textForRow.lastIndexOf(' ')
                // When there is no space, or only a space at position 0, the row breaks at 99
                // characters, even in the middle of a word.
                if (spaceIndex <= 0) spaceIndex = textForRow.length
                row = remainingText.substring(index, spaceIndex).trim { it <= ' ' }
                height = checkEndPage(pdfWriter, height)
                format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, row)

                // Example: 150 characters with the last space of the first 99 at index 90 give a
                // first row of characters 0 to 89. The trimmed remainder of 59 characters fits, so
                // it is drawn 17 points lower and the loop ends.
                remainingText = remainingText.substring(spaceIndex).trim { it <= ' ' }
                height -= LINE_HEIGHT
                if (remainingText.length <= maxLength) {
                    height = checkEndPage(pdfWriter, height)
                    format(pdfWriter, FONT_NORMAL, COLOR_DARK_GRAY)
                    pdfWriter.addText(MARGIN_LEFT, height, TEXT_SIZE, remainingText)
                }
            } while (remainingText.length > maxLength)
        }
        // The returned value is the y of the last drawn row, not the space below it, and the
        // caller moves down before the next line.
        return height
    }

    /**
     * Builds "<month> <year> - <end>", for example "<description at index 2> 2019 - <current-job
     * text>" for a current job that began in March 2019. A start date that does not parse gives
     * "", and an end date that does not parse leaves only the start part.
     */
    private fun getExperiencePeriod(exp: Experience): String {
        val ini = Utils.stringToCalendar(exp.startDate)
        if (ini != null) {
            var period = monthsList!![ini[Calendar.MONTH]].description + " " + ini[Calendar.YEAR]
            period += if (exp.isCurrentJob) {
                " - " + getString(R.string.work_data_slot_in_this_moment)
            } else {
                val fin = Utils.stringToCalendar(exp.endDate)
                if (fin != null) {
                    " - " + monthsList!![fin[Calendar.MONTH]].description + " " + fin[Calendar.YEAR]
                } else ""
            }
            return period
        }
        return ""
    }
    /**
     * Returns only years. A finished study from 2015 to 2019 gives "2015 - 2019", a current one
     * gives "2015 - <current-study text>", and a start date that does not parse gives "".
     */
    private fun getPeriod(node: StudyData): String {
        val ini = Utils.stringToCalendar(node.startDate)
        if (ini != null) {
            var period = "" + ini[Calendar.YEAR]
            period += if (node.isCurrentStudy) {
                " - " + getString(R.string.educationDataPeriodText)
            } else {
                val fin = Utils.stringToCalendar(node.endDate)
                if (fin != null) {
                    " - " + fin[Calendar.YEAR]
                } else {
                    ""
                }
            }
            return period
        }
        return ""
    }

    /**
     * type and color act only as tags. A font type other than FONT_NORMAL or FONT_BOLD leaves the
     * current font in place, and any other color adds no color operator.
     */
    private fun format(pdfWriter: PDFWriter, type: Int, color: Int) {
        if (type == FONT_BOLD) {
            pdfWriter.setFont(
                "Type1",
                "Helvetica-Bold",
                "WinAnsiEncoding"
            )
        }
        if (type == FONT_NORMAL) {
            pdfWriter.setFont(
                "Type1",
                "Helvetica",
                "WinAnsiEncoding"
            )
        }
        if (color == COLOR_BLACK) {
            // In PDF content, "r g b rg" sets the non-stroking RGB color, which is the fill color
            // used for the text that follows. The color resource itself is never resolved.
            pdfWriter.addRawContent("0 0 0 rg\n")
        }
        if (color == COLOR_DARK_GRAY) {
            pdfWriter.addRawContent("0.33 0.33 0.33 rg\n")
        }
    }
    /**
     * Halves the given size into pixels, so style(12, "555555") returns
     * style="font-size:6px;color:#555555;". A size of 0 leaves out font-size, and an empty color
     * leaves out the color rule.
     */
    private fun style(size: Int, color: String): String {
        var style = "style=\""
        if (size > 0) {
            style = "${style}font-size:${size / 2}px;"
        }
        if (!StringHelper.isNullOrEmpty(color)) {
            style = "${style}color:#$color;"
        }
        style += "\""
        return style
    }
    private fun emptyRow (height: Int): String {
        // A fixed-height empty block used as vertical spacing; emptyRow(10) gives <div
        // style="height:10px;"></div>.
        return "${DIV}style=\"height:${height}px;\"></div>"
    }
    private fun getTextWidth (text: String): Int {
        val paint = Paint()
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        // The width is measureText rounded down plus 10 points of padding.
        return paint.measureText(text).toInt() + 10
    }
    /**
     * Takes a height that has already been moved down for the next line. At or below 60 it starts
     * a new page and returns 730, so 70 - 17 = 53 gives a fresh page with the line drawn at 730.
     */
    private fun checkEndPage (pdfWriter: PDFWriter, height: Int): Int {
        var newHeight = height
        if (newHeight <= 60) {
            pdfWriter.newPage()
            newHeight = 730
        }
        return newHeight
    }
    /**
     * Calls setupPDF exactly once per path: synchronously when there is no URL, or from Picasso's
     * success or failure callback, which Picasso delivers on the main thread.
     */
    private fun getPhotography(photoURL: String?) {
        showProgress()
        if (!photoURL.isNullOrEmpty()) {
            val picassoImage: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // If Picasso delivers a null bitmap, the stream stays empty and the base64
                    // response is "". pdfPersonalInfo then falls back to the placeholder image.
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val imgBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                    val image = PhotoResult().apply {
                        resultCode = "OK"
                        response = imgBase64
                    }
                    this@ResumeShareActivity.image = image
                    setupPDF(this@ResumeShareActivity, resume!!)
                }
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    setupPDF(this@ResumeShareActivity, resume!!)
                }
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) { }
            }
            photoTarget = picassoImage
            // CircleTransform runs before onBitmapLoaded, so the photo saved in the PDF is the
            // transformed bitmap and not the raw download.
            Picasso.get().load(photoURL)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_default_user)
                .into(picassoImage)
        } else {
            setupPDF(this, resume!!)
        }
        dismissProgress()
    }

    companion object {
        private const val C_DIV: String = "</div>"
        private const val DIV: String = "<div "
        private const val BR_DIV: String = "</b></div>"
        /**
         * Font tags for format; they are compared by value and have no other meaning.
         */
        private const val FONT_NORMAL = 0
        private const val FONT_BOLD = 1
        /**
         * The maximum number of characters in one PDF row before addMultiLine wraps the text.
         */
        private const val LINE_MAX_LENGTH = 100
        /**
         * Vertical steps in PDF points: 27 before section headers and entry titles, 22 after a
         * header, and 17 between ordinary lines.
         */
        private const val LINE_HEIGHT_BIG = 27
        private const val LINE_HEIGHT_MID = 22
        private const val LINE_HEIGHT = 17
        /**
         * Heights in CSS pixels for the preview spacer divs built by emptyRow.
         */
        private const val SPACE_LINE_DOUBLE = 10
        private const val SPACE_LINE = 5
        private const val TEXT_HEADER_SIZE = 18
        private const val TEXT_TITLE_SIZE = 14
        private const val TEXT_SIZE = 12
        /**
         * Horizontal text and line bounds in points on the 612-point-wide page, leaving 40 points
         * on each side.
         */
        private const val MARGIN_LEFT = 40
        private const val MARGIN_RIGHT = 572
        private const val divider =
            "<hr style=\"margin: 0px; border-top: 1px solid #[color];\"/>"
        /**
         * Hex colors without the leading #, which style adds itself.
         */
        private const val colorGray = "555555"
        private const val colorBlack = "000000"
        /**
         * Android color resource ids used only as tags by format. The RGB values written into the
         * PDF are hard-coded there.
         */
        private const val COLOR_DARK_GRAY = R.color.fast_dark_gray
        private const val COLOR_BLACK = R.color.black
        /**
         * Literal placeholders replaced with String.replace in the HTML templates, and every
         * occurrence in a template is replaced.
         */
        private const val tagLabel = "[label]"
        private const val tagValue = "[value]"
    }
}
