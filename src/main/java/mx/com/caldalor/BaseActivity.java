package mx.com.caldalor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Base of the older menu screens (search, messages, chats, job-seeker agents, applications,
 * suggestions, resume visits, resume, settings): a Sherlock activity whose title is given to the
 * constructor and whose content stands beside a sliding menu that leads to the other screens.
 * The home button of the action bar opens and closes the menu ({@link #toggle()}).
 */
public class BaseActivity extends SherlockActivity {

	/** The screens of the menu, by class name, and their titles. */
	private static final String[] MENU_SCREENS = {
			"mx.com.caldalor.search.SearchActivity",
			"mx.com.caldalor.messages.MessagesActivity",
			"mx.com.caldalor.chats.ChatsActivity",
			"mx.com.caldalor.jobSeekerAgents.AgentsActivity",
			"mx.com.caldalor.candidates.ApplicationsActivity",
			"mx.com.caldalor.candidates.OccMatchActivity",
			"mx.com.caldalor.candidates.ResumeVisitsActivity",
			"mx.com.caldalor.resume.summary.ResumeSummaryActivity",
			"mx.com.caldalor.helper.AppConfiguration",
	};
	private static final int[] MENU_TITLES = {
			R.string.title_activity_busqueda,
			R.string.mensajes,
			R.string.chats,
			R.string.title_activity_agentes_busca_empleo,
			R.string.title_activity_postulaciones_candidato,
			R.string.title_activity_sugerencias_occmatch,
			R.string.title_activity_visitas_curriculo,
			R.string.curriculo,
			R.string.menu_settings,
	};

	private final int titleRes;
	private SlidingMenu slidingMenu;

	public BaseActivity() {
		this(0);
	}

	public BaseActivity(int titleRes) {
		this.titleRes = titleRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (titleRes != 0)
			setTitle(titleRes);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		DrawerLayout drawer = new DrawerLayout(this);
		drawer.addView(view, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		drawer.addView(menuList(drawer), new DrawerLayout.LayoutParams(
				(int) (280 * getResources().getDisplayMetrics().density),
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
		super.setContentView(drawer);
		slidingMenu = new SlidingMenu(drawer);
	}

	private ListView menuList(final DrawerLayout drawer) {
		String[] titles = new String[MENU_TITLES.length];
		for (int i = 0; i < titles.length; i++)
			titles[i] = getString(MENU_TITLES[i]);
		ListView list = new ListView(this);
		list.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener((parent, item, position, id) -> {
			drawer.closeDrawer(Gravity.START);
			if (!MENU_SCREENS[position].equals(getClass().getName()))
				startActivity(new Intent().setClassName(this, MENU_SCREENS[position]));
		});
		return list;
	}

	/** The menu beside the content; before the content is set, a menu that stays closed. */
	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null)
			slidingMenu = new SlidingMenu(null);
		return slidingMenu;
	}

	/** Opens the menu, or closes it when it is open. */
	public void toggle() {
		getSlidingMenu().toggle();
	}

	public static class SlidingMenu {
		private final DrawerLayout drawer;

		SlidingMenu(DrawerLayout drawer) {
			this.drawer = drawer;
		}

		public boolean isMenuShowing() {
			return drawer != null && drawer.isDrawerOpen(Gravity.START);
		}

		public void toggle() {
			if (drawer == null)
				return;
			if (isMenuShowing())
				drawer.closeDrawer(Gravity.START);
			else
				drawer.openDrawer(Gravity.START);
		}
	}
}
