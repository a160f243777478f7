/*
 * Lists the skills a job application requires and returns the user's ratings before applying.
 * onCreate reads ApplyData and an origin from the intent, parses requiredSkills JSON and binds the
 * items to the adapter. The apply button passes through checkPendingSkills, which either blocks
 * with a dialog or calls applyClick to write the skills back and finish with RESULT_OK. The back
 * button, the close icon and the error dialog all end in onBackPressed.
 */
package mx.com.caldalor.jobapplying.controller

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import mx.com.caldalor.R
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.databinding.ActivitySkillsRequirementsBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.parcelableCompat
import mx.com.caldalor.jobapplying.adapter.SkillsRequirementsAdapter
import mx.com.caldalor.jobapplying.model.ApplySkill
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class SkillsRequirementsActivity : Hilt_SkillsRequirementsActivity() {
    private val viewModel: SkillRequirementsViewModel by viewModels()
    /**
     * The adapter receives this same list instance, which applyClick later reads back.
     */
    private var skills: List<ApplySkill>? = null
    private var applyData: ApplyData? = null
    private var adapter: SkillsRequirementsAdapter? = null
    private var mPRecyclerView: RecyclerView? = null
    private var mOrigin: String? = null
    private var enablePending = false
    private lateinit var binding: ActivitySkillsRequirementsBinding
    private var resultAction: ResultAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkillsRequirementsBinding.inflate(layoutInflater)
        // The key "applydata" is also the one applyClick uses to return the data.
        applyData = intent.parcelableCompat("applydata", ApplyData::class.java) as ApplyData?
        mOrigin = intent.getStringExtra("origin")
        setContentView(binding.root)
        supportActionBar?.apply {
            val title = getString(R.string.jobLyApply_skill_requirements_title)
            Utils.setSupportCustomBar(this@SkillsRequirementsActivity, this, true, false, true, title)
            setDisplayHomeAsUpEnabled(true)
            val color = ContextCompat.getColor(this@SkillsRequirementsActivity, R.color.black)
            setBackgroundDrawable(ColorDrawable(color))
            setCustomView(R.layout.custom_toolbar)
            val customView: TextView = getCustomView().findViewById(R.id.tool_bar_text)
            customView.text = title
            setHomeAsUpIndicator(R.drawable.close)
        }
        Utils.setupStatusBarColor(this, R.color.peachMain, !AppThemeSettings.checkAppTheme())
        mPRecyclerView = findViewById(R.id.jobly_similars_candidate_skills_rv)
        // This dialog is shown only when applyData is missing; it cannot be cancelled, and its
        // button leaves through onBackPressed.
        val builder = AlertOcc(this)
        with(builder){
            setCancelable(false)
            setTitle(getString(R.string.sorry_exclamation))
            setPositiveButton { dialog, id ->
                dialog.dismiss()
                onBackPressed()
            }
        }
        if (applyData == null) {
            findViewById<View>(R.id.layout_skill_requirements_title).visibility = View.GONE
            builder.setMessage(getString(R.string.error_skill_requirements))
            builder.create().show()
            // Returning here skips adapter setup and the apply listener, so only the dialog is
            // usable.
            return
        }
        // A null or blank requiredSkills gives an empty list; otherwise Gson parses it, so a JSON
        // array of three objects yields three items.
        skills = applyData?.requiredSkills?.takeIf { it.isNotBlank() }?.let { jsonToSkill(it) } ?: ArrayList()
        // Gson builds an ArrayList for a List target type, and the fallback is an ArrayList too,
        // so this cast matches both paths.
        adapter = SkillsRequirementsAdapter(this, skills as ArrayList<ApplySkill>)
        mPRecyclerView?.setHasFixedSize(true)
        mPRecyclerView?.layoutManager = LinearLayoutManager(this)
        mPRecyclerView?.adapter = adapter
        binding.btnApply2.setOnClickListener {
            checkPendingSkills()
        }
    }

    private fun applyClick() {
        // With two skills the array holds two objects, each with Rating from skillValue, SkillId
        // from skillId and LastUsed and YearsExp fixed at 5 and 11; the string form is stored in
        // applyData.skills.
        val skillArray = JSONArray()
        for (oneSkill in skills as ArrayList<ApplySkill>) {
            val skillJSON = JSONObject()
            skillJSON.put("LastUsed", 5)
            skillJSON.put("Rating", oneSkill.skillValue)
            skillJSON.put("SkillId", oneSkill.skillId)
            skillJSON.put("YearsExp", 11)
            skillArray.put(skillJSON)
        }
        applyData?.skills = skillArray.toString()
        // The caller gets back the updated ApplyData and the unchanged origin under the intent's
        // original keys.
        val returnIntent = Intent()
        returnIntent.putExtra("applydata", applyData)
        returnIntent.putExtra("origin", mOrigin)
        setResult(Activity.RESULT_OK, returnIntent)
        // The same OK result is also passed to resultAction when one is set.
        resultAction?.onResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun checkPendingSkills() {

        // A non-empty pending list keeps the user here with a dialog whose button only closes it.
        enablePending = adapter?.getPendingSkills()?.size!! > 0
        if (enablePending) {

            val builder: AlertDialog.Builder = AlertOcc(this)
            builder.setTitle(getString(R.string.sorry_exclamation))
                .setIcon(R.drawable.ic_ico_exclamation)
                .setMessage(getString(R.string.question_personality))
                .setPositiveButton(getString(R.string.ok), null)
            builder.show()
        } else {
            applyClick()
        }

    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type for Gson.
     */
    private fun jsonToSkill(skillsJson: String): List<ApplySkill> {
        val gson = Gson()
        val listType = object : TypeToken<List<ApplySkill>>() {}.type
        return gson.fromJson(skillsJson, listType)
    }

    override fun onBackPressed() {
        // These three origins finish with result code 300; any other origin, including null,
        // finishes with RESULT_CANCELED.
        if (mOrigin == "similars" || mOrigin == "direct_similars" || mOrigin == "direct_search") {
            setResult(300)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows the close icon and acts like back; super still runs and its
            // result is returned.
            android.R.id.home -> onBackPressed()

        }
        return super.onOptionsItemSelected(item)

    }

    interface ResultAction : Serializable {
        fun onResult(code: Int, data: Intent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen sends another event.
        viewModel.sendScreen(this)
    }
}
