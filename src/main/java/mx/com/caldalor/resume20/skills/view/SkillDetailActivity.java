/*
 * Creates or edits one skill for the current profile. An optional "skill" intent extra decides the
 * mode: if present, its id and name are used; if absent, the id is -1. Each text edit asks the
 * presenter for suggestions, and they return through showSuggestions into the dropdown adapter.
 * The save menu item checks that the trimmed text is not empty, then serializes a Skill to JSON
 * and passes it, with the profile id, to SkillUpdater. Back and any other menu item end the screen
 * as canceled.
 */
package mx.com.caldalor.resume20.skills.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import mx.com.caldalor.account.controller.EmptyChecker;

import mx.com.caldalor.analytics.AnalyticsTracker;

import mx.com.caldalor.account.ProfileInfo;

import kotlin.Unit;

import java.util.List;

import mx.com.caldalor.component.AlertOcc;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.HelperUtils;

import mx.com.caldalor.logging.AppLogger;





import mx.com.caldalor.component.Skill;



import mx.com.caldalor.resume20.PersonalDataService;

import mx.com.caldalor.resume20.SkillUpdater;

import mx.com.caldalor.utils.ViewUtils;

public class SkillDetailActivity extends AppCompatActivity implements SkillDetailView
{
    /**
     * Holds -1 for a new skill, or the id from the intent extra; it is copied into the Skill sent
     * on save.
     */
    private int skillId;
    private int profileId;
    private Activity activity;
    private SkillDetailPresenter presenter;
    private AppCompatAutoCompleteTextView skillInput;
    private ArrayAdapter<String> suggestionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_detail);
        ActionBar toolbar=getSupportActionBar();
        AnalyticsTracker.INSTANCE.logScreen(this, "skill", true);
        if(toolbar != null)
        {
            HelperUtils.setupActionBar(this, toolbar, true, false, true, getString(R.string.text_new_skill));
        }
        activity=this;
        // The presenter must exist before the text listener below is attached, because that
        // listener calls it.
        presenter=new SkillDetailPresenterImpl(this);
        Skill skill=getIntent().getParcelableExtra("skill");
        profileId=ProfileInfo.getProfileId(activity);
        skillInput=findViewById(R.id.etSkill);
        if(skill == null)
        {
            skillId=-1;
        }
        else
        {
            skillId=skill.getId();
            // The text is set before the change listener is registered, so filling the field here
            // does not request suggestions.
            skillInput.setText(skill.getName());
        }
        ViewUtils.doOnTextChanged(skillInput, text -> onSkillTextChanged(text));
        // The adapter starts empty and is filled only by showSuggestions.
        suggestionAdapter=new ArrayAdapter<>(this, R.layout.suggestion_item);
        skillInput.setAdapter(suggestionAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_save_option, menu);
        return true;
    }

    private Unit onSkillTextChanged(CharSequence text)
    {
        presenter.loadSuggestions(text);
        // The text-change callback needs a Unit return value; this handler always returns
        // null.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any other item, including the home/up arrow, goes through onBackPressed and cancels the
        // screen.
        if(item.getItemId() == R.id.MenuOpcionGuardar)
        {
            saveSkill();
        }
        else
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private Skill buildSkill()
    {
        Skill skill=new Skill();
        skill.setId(skillId);
        // The trim matches validateSkill, so a name made only of whitespace is rejected before it
        // gets here.
        skill.setName(skillInput.getText().toString().trim());
        return skill;
    }

    private static void dismissDialog(
            DialogInterface dialog,
            int which
    )
    {
        dialog.dismiss();
    }

    private void saveSkill()
    {
        if(!validateSkill())
        {
            return ;
        }
        // This runs only after validation passes; the JSON is logged before it is handed to the
        // updater.
        String json=new PersonalDataService().serialize(buildSkill());
        AppLogger.INSTANCE.log(getClass().getSimpleName(), "updater: "+json);
        SkillUpdater skillUpdater=new SkillUpdater();
        skillUpdater.update(activity, profileId, json);
    }

    private boolean validateSkill()
    {
        boolean valid=true;
        AlertOcc builder=new AlertOcc(activity, AlertOcc.Buttons.ACCEPT_ONLY);
        builder.setPositiveButton((dialog, which) -> dismissDialog(dialog, which));
        // The field is reset to valid first, so an earlier error mark clears once the text is no
        // longer empty.
        ViewUtils.setValidState(skillInput, true);
        if(EmptyChecker.isEmpty(skillInput.getText().toString().trim()))
        {
            ViewUtils.setValidState(skillInput, false);
            builder.setMessage(getString(R.string.text_skill_required));
            // The dialog's only button just dismisses it, and the user stays on this screen to
            // correct the input.
            builder.create().show();
            valid=false;
        }
        return valid;
    }

    @Override
    public void showSuggestions(List<String> suggestions)
    {
        // Clearing first makes each response replace the list instead of adding to it.
        suggestionAdapter.clear();
        suggestionAdapter.addAll(suggestions);
    }

    @Override
    public void onBackPressed()
    {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
