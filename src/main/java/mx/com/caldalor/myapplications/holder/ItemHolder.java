/*
 * Displays one job application as a card in a RecyclerView list. The constructor looks up every
 * card view once. bindMyApplications then fills them from a JobAd, sets the company line through
 * checkConfidentialAndVerified, and picks the favorite icon from stored favorites. It also turns
 * the disabled apply button into a status label chosen by the item's status ID and wires three
 * click areas to the callback. Holders are reused across items, so each bind resets state such as
 * salary visibility, button drawables and text colors, and the expired check runs last so its
 * colors override earlier ones.
 */
package mx.com.caldalor.myapplications.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.App;
import mx.com.caldalor.R;
import mx.com.caldalor.core.model.jobad.JobAd;
import mx.com.caldalor.favorites.util.FavoritePersistence;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.helper.animation.AnimationHelper;
import mx.com.caldalor.myapplications.view.MyApplicationsActionsCallBack;
import mx.com.caldalor.utilities.OccExtensionsKt;

public class ItemHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view; used for every string, color and drawable lookup in this holder.
     */
    private final Context context;

    private final View content;
    private final TextView salary;
    private final TextView date;
    private final TextView title;
    private final TextView company;
    private final TextView location;
    private final ImageView companyLogo;
    private final ConstraintLayout contentConfidence;
    private final ImageView confidentialIcon;
    private final Button applyBtn;
    private final ImageView favoriteBtn;
    private final FrameLayout jobAdsCardStrip;
    private final LinearLayout jobAdsCardLinearActionFavorite;
    private final LinearLayout jobAdsCardLinearActionShare;

    public ItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        content = itemView.findViewById(R.id.card_ads_content);
        salary = itemView.findViewById(R.id.ads_result_salary);
        date = itemView.findViewById(R.id.ads_result_date);
        title = itemView.findViewById(R.id.ads_result_title);
        company = itemView.findViewById(R.id.ads_result_company);
        location = itemView.findViewById(R.id.ads_result_location);
        companyLogo = itemView.findViewById(R.id.company_logo);
        contentConfidence = itemView.findViewById(R.id.layout_job);
        confidentialIcon = itemView.findViewById(R.id.card_ads_icon_confidential);
        applyBtn = itemView.findViewById(R.id.card_ads_apply_btn);
        favoriteBtn =  itemView.findViewById(R.id.card_ads_favorite_btn);
        jobAdsCardStrip = itemView.findViewById(R.id.job_ads_card_strip);
        jobAdsCardLinearActionFavorite =  itemView.findViewById(R.id.job_ads_card_linear_action_favorite);
        jobAdsCardLinearActionShare = itemView.findViewById(R.id.job_ads_card_linear_action_share);
    }

    /**
     * Verified is checked before confidential, so an item that is both takes the verified branch.
     * Both flags are Boolean objects unboxed by the if, so a null flag throws
     * NullPointerException.
     */
    private void checkConfidentialAndVerified(Boolean isConfidential, Boolean isVerified, String nameCompany) {
        if (isVerified) {
            confidentialIcon.setVisibility(View.VISIBLE);
            company.setText(nameCompany);
            confidentialIcon.setImageResource(R.drawable.ic_warning_ac);
            confidentialIcon.setEnabled(false);
            AnimationHelper.Companion.jobConfidenceOrVerifiedIcon(contentConfidence, company);
        } else if (isConfidential) {
            confidentialIcon.setVisibility(View.VISIBLE);
            company.setText(context.getString(R.string.tv_oferta_verificada));
            confidentialIcon.setImageResource(R.drawable.ic_jobtype_full_black);
            confidentialIcon.setEnabled(true);
            AnimationHelper.Companion.jobConfidenceOrVerifiedIcon(contentConfidence, company);
        } else {
            confidentialIcon.setVisibility(View.GONE);
            company.setText(nameCompany);
            company.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));
            AnimationHelper.Companion.jobNormalIcon(contentConfidence, company, companyLogo);
        }
        // The snackbar listener is attached in every branch, including the one that hides the
        // icon. A view set to GONE receives no taps, so the listener only fires when the icon is
        // visible.
        confidentialIcon.setOnClickListener(view -> OccExtensionsKt.makeSnackBar(view, context.getString(R.string.tv_leyenda_terminos_condiciones),
                16));
    }

    /**
     * item and position are captured by the click lambdas at bind time, so callbacks report the
     * job and index the card had when it was last bound.
     */
    public void bindMyApplications(JobAd item, int position, MyApplicationsActionsCallBack myApplicationsActionsCallBack) {
        // Always disabled; the button serves only as a read-only status label set below.
        applyBtn.setEnabled(false);
        date.setText(item.getDatePublish());
        title.setText(item.getTitle());
        title.setTypeface(Utils.getOpenSansFont(itemView.getContext(), 4));

        // Setting visibility and alpha when shown, and visibility when hidden, keeps a reused
        // holder from carrying the previous item's salary state.
        if (item.getShowSalary()) {
            salary.setVisibility(View.VISIBLE);
            salary.setText(item.getSalary());
            salary.setAlpha(1);
        } else {
            salary.setVisibility(View.GONE);
        }

        checkConfidentialAndVerified(item.isConfidential(), item.isVerified(), item.getCompanyName());


        location.setText(item.getLocation());

        applyBtn.setTypeface(Utils.getOpenSansFont(itemView.getContext()), Typeface.BOLD);
        jobAdsCardStrip.setVisibility(View.GONE);
        salary.setTextColor(ContextCompat.getColor(context, R.color.content_900_ink));
        // A FavoritePersistence is created on each bind with the application context and asked
        // whether this item's ID is stored. The answer picks the blue or black icon, and both
        // branches set one, so a reused card never keeps the previous item's icon.
        FavoritePersistence favoritePersistence = new FavoritePersistence(App.appContext);
        if (favoritePersistence.isFavorite(item.getId())) {
            favoriteBtn.setImageResource(R.drawable.ic_flash_blue);
        } else {
            favoriteBtn.setImageResource(R.drawable.ic_flash_black);
        }

        // These colors are the base state. The expired block at the end sets date and title again,
        // and for expired items also salary and company.
        title.setTextColor(ContextCompat.getColor(context, R.color.content_900_ink));
        salary.setTextColor(ContextCompat.getColor(context, R.color.content_900_ink));
        location.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));
        date.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));

        String statusText;
        // Only IDs 1, 4, 8, 12 and 0 get text; any other ID leaves the label empty. Every case
        // sets compound drawables, and only 0 shows a trailing chevron, so a reused button drops a
        // chevron left by an earlier item. Example: statusId 8 shows the home_office_perm string
        // in feedback_positive with no drawable.
        switch (item.getStatusId()) {
            case 1:
                statusText = context.getString(R.string.error_actualizar_datos);
                applyBtn.setTextColor(ContextCompat.getColor(context, R.color.text_default_white));
                applyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 4:
                statusText = context.getString(R.string.distance_text);
                applyBtn.setTextColor(ContextCompat.getColor(context, R.color.feedback_negative));
                applyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 8:
                statusText = context.getString(R.string.home_office_perm);
                applyBtn.setTextColor(ContextCompat.getColor(context, R.color.feedback_positive));
                applyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 12:
                statusText = context.getString(R.string.application_status_closed);
                applyBtn.setTextColor(ContextCompat.getColor(context, R.color.ink_inverse));
                applyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 0:
                statusText = context.getString(R.string.applied);
                applyBtn.setTextColor(ContextCompat.getColor(context, R.color.content_900_ink));
                applyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_chevron_down), null);
                break;
            default:
                statusText = "";
                applyBtn.setTextColor(ContextCompat.getColor(context, R.color.btn_red_backgraound));
                applyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
        applyBtn.setText(statusText);

        // Hidden after checkConfidentialAndVerified runs, so the logo stays gone whichever branch
        // that method took.
        companyLogo.setVisibility(View.GONE);

        // Each click area passes a fixed action code to onJobItemSelected: 1 for the card content,
        // 2 for the favorite area and 3 for the share area. getExpired is read when the click
        // happens, not at bind time, and clicks on expired items are ignored.
        jobAdsCardLinearActionFavorite.setOnClickListener(v -> {
            if (!item.getExpired()) {
                myApplicationsActionsCallBack.onJobItemSelected(item, position, 2);
            }
        });

        jobAdsCardLinearActionShare.setOnClickListener(v -> {
            if (!item.getExpired()) {
                myApplicationsActionsCallBack.onJobItemSelected(item, position, 3);
            }
        });


        content.setOnClickListener(v -> {
            if (!item.getExpired()) {
                myApplicationsActionsCallBack.onJobItemSelected(item, position, 1);
            }
        });

        // Runs last, so it decides the final date and title colors. For an expired item it also
        // sets salary and company to content_500_ink and resets the date typeface to normal, so an
        // expired card ends with all four texts in that color.
        if (!item.getExpired()) {
            date.setTextColor(ContextCompat.getColor(context, R.color.content_400_ink));
            title.setTextColor(ContextCompat.getColor(context, R.color.content_900_ink));
        } else {
            date.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));
            date.setTypeface(null, Typeface.NORMAL);
            salary.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));
            title.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));
            company.setTextColor(ContextCompat.getColor(context, R.color.content_500_ink));
        }
    }

}
