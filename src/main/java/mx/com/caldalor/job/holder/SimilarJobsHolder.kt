/*
 * Binds a SimilarJobData into a job card sized to five sixths of the screen width, filling in
 * date, location, a marquee title, salary and company, then restyles the card from persisted
 * applied and favorite state. bindSimilar runs showSalary, showConfidential, isFavorite and
 * isApplied in that order. The last two write isFavorite and isApplied back onto the model, so the
 * click listeners and JobAdapterCallback see the persisted values. Each clickable area forwards
 * the job, the bind-time position and a distinct action code from 1 to 4 to the callback.
 * bindBasicSimilar does the same bind but leaves the tags untouched.
 */
package mx.com.caldalor.job.holder

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.salary
import mx.com.caldalor.jobapplying.adapter.JobAdapterCallback
import mx.com.caldalor.jobapplying.model.SimilarJobData
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utilities.makeSnackBar

class SimilarJobsHolder(private val binding: JobAdsCardBinding) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Opaque alpha written back onto the salary and company text on each bind.
   */
  private val fullAlpha: Float = 1f

  private fun isApplied(
    similarJob: SimilarJobData,
    showTags: Boolean,
  ) {
    // Applied state comes from MyApplicationsPersistence by job id, not from the incoming model,
    // and the model's isApplied is overwritten with 1 or 0 to match.
    val applied = MyApplicationsPersistence(App.appContext).isApplied(similarJob.id)
    if (applied) {
      // Applied cards get the applied label, a white check icon and gray text. Unapplied cards get
      // the brand-colored button with no drawable and white text, so every text color is set on
      // both branches for recycled holders.
      with(binding.jobAdsCardActionApply) {
        text = context.getString(R.string.applicant_btn_applied)
        setTextColor(ContextCompat.getColor(context, R.color.white_occ))
        setCompoundDrawablesWithIntrinsicBounds(
          null,
          null,
          ContextCompat.getDrawable(context, R.drawable.ic_white_checker),
          null,
        )
      }
      with(binding.jobAdsCardSalary) {
        binding.jobAdsCardSalary.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.grays_text_main,
          ),
        )
      }
      with(binding.jobAdsCardTitle) {
        binding.jobAdsCardTitle.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.grays_text_main,
          ),
        )
      }
      similarJob.isApplied = 1
      with(binding.jobAdsCardCompany) {
        binding.jobAdsCardCompany.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.grays_text_main,
          ),
        )
      }
      with(binding.jobAdsCardDate) {
        binding.jobAdsCardDate.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.grays_text_main,
          ),
        )
      }
      with(binding.jobAdsCardLocation) {
        binding.jobAdsCardLocation.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.grays_text_main,
          ),
        )
      }
      // With tags enabled, an applied job hides the tag view even if bindSimilar has just made it
      // visible.
      if (showTags) {
        binding.tags.root.visibility = View.GONE
      }
    } else {
      with(binding.jobAdsCardActionApply) {
        text = context.getString(R.string.jobapplyingemptycreateresumemxaddresumebutton)
        setTextColor(ContextCompat.getColor(context, R.color.core_brand))
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
      }
      similarJob.isApplied = 0
      with(binding.jobAdsCardTitle) {
        binding.jobAdsCardTitle.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.white_occ,
          ),
        )
      }
      with(binding.jobAdsCardSalary) {
        binding.jobAdsCardSalary.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.white_occ,
          ),
        )
      }
      with(binding.jobAdsCardLocation) {
        binding.jobAdsCardLocation.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.white_occ,
          ),
        )
      }
      with(binding.jobAdsCardCompany) {
        binding.jobAdsCardCompany.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.white_occ,
          ),
        )
      }
      with(binding.jobAdsCardDate) {
        binding.jobAdsCardDate.setTextColor(
          ContextCompat.getColor(
            this@SimilarJobsHolder.binding.root.context,
            R.color.white_occ,
          ),
        )
      }
    }
  }

  /**
   * Mirrors the persisted favorite flag into similarJob.isFavorite as 1 or 0 and picks the matching
   * heart icon.
   */
  private fun isFavorite(similarJob: SimilarJobData) {
    val isFavorite = FavoritePersistence(App.appContext).isFavorite(similarJob.id)
    if (isFavorite) {
      similarJob.isFavorite = 1
      binding.jobAdsCardActionFavorite.setImageResource(R.drawable.ic_heart_selected)
    } else {
      similarJob.isFavorite = 0
      binding.jobAdsCardActionFavorite.setImageResource(R.drawable.ic_heart)
    }
  }

  /**
   * Verified takes precedence over confidential. A verified job shows the real company name with a
   * disabled verified icon, a confidential job shows a placeholder name with an enabled info icon,
   * and otherwise the icon is hidden.
   */
  private fun showConfidential(similarJobs: SimilarJobData) {
    if (similarJobs.isVerified) {
      val text = similarJobs.companyName
      with(binding.jobAdsCardCompany) {
        setText(text)
      }
      binding.iconConfidential.visibility = View.VISIBLE
      binding.iconConfidential.setImageResource(R.drawable.ic_verified)
      binding.iconConfidential.isEnabled = false
    } else {
      if (similarJobs.isConfidential) {
        binding.iconConfidential.visibility = View.VISIBLE
        with(binding.jobAdsCardCompany) {
          this.setTypeface(Utils.getOpenSansFont(this.context, 4))

          setText(this.context.getString(R.string.joblistingconfidentialcompany))
        }
        binding.iconConfidential.setImageResource(R.drawable.ic_informativo)
        binding.iconConfidential.isEnabled = true
      } else {
        with(binding.jobAdsCardCompany) {
          binding.iconConfidential.visibility = View.GONE
          this.setTypeface(Utils.getOpenSansFont(this.context, 4))

          setText(similarJobs.companyName)

          alpha = fullAlpha
        }
      }
    }
    // The listener is attached in every case, but a disabled or hidden icon delivers no clicks, so
    // the tooltip snackbar appears only for confidential jobs.
    binding.iconConfidential.setOnClickListener {
      val msg =
        binding.root.context.getString(
          R.string
            .similar_jobs_tooltip,
        )
      makeSnackBar(it, msg, 16)
    }
  }

  /**
   * When isShowSalary is set, the salary text comes from salary(context, min, max), and otherwise
   * it is the not-public string.
   */
  private fun showSalary(similarJobs: SimilarJobData) {
    if (similarJobs.isShowSalary) {
      with(binding.jobAdsCardSalary) {
        text = salary(this.context, similarJobs.minSalary, similarJobs.maxSalary)
        alpha = fullAlpha
      }
    } else {
      with(binding.jobAdsCardSalary) {
        text = this.context.getText(R.string.salary_not_public)
        alpha = fullAlpha
      }
    }
  }

  /**
   * Same as bindSimilar with showTags false, so tag visibility is left as the recycled view had
   * it.
   */
  fun bindBasicSimilar(
    similarJob: SimilarJobData,
    listener: JobAdapterCallback,
    position: Int,
  ) {
    bindSimilar(similarJob, listener, position, showTags = false)
  }

  fun bindSimilar(
    similarJobs: SimilarJobData,
    listener: JobAdapterCallback,
    position: Int,
    showTags: Boolean = true,
  ) {
    // For example, a 1080 px wide screen gives 1080 * 5 / 6 = 900 px, and integer division
    // truncates any remainder.
    val screenWidth =
      with(binding) {
        root.context.resources.displayMetrics.widthPixels
      }
    val cardWidth = screenWidth * 5 / 6
    with(binding) {
      // The width is set only when the root already has layout params.
      jobAdsCardRoot.layoutParams?.width = cardWidth
    }
    with(binding) {
      jobAdsCardDate.text = similarJobs.datePublish
    }
    with(binding) {
      jobAdsCardLocation.text = similarJobs.location
    }
    if (showTags) {
      // binding.tags.root is the tag view. It is shown only when lessThan20 is "1", and when tags is
      // null it is hidden.
      binding.tags.root.visibility = View.GONE
      // Resetting to GONE before the check keeps a recycled holder from showing a stale tag.
      similarJobs.tags?.let { tags ->
        if (!tags.lessThan20.isNullOrEmpty() && tags.lessThan20 == "1") {
          binding.tags.root.visibility = View.VISIBLE
        } else {
          binding.tags.root.visibility = View.GONE
        }
      }
    }

    // Redirected jobs swap the apply button area for the external link area, and exactly one of
    // the two is visible.
    if (similarJobs.isRedirected) {
      binding.applyButtonContainer.visibility = View.GONE
      binding.externalLinkContainer.visibility = View.VISIBLE
    } else {
      binding.externalLinkContainer.visibility = View.GONE
      binding.applyButtonContainer.visibility = View.VISIBLE
    }

    with(binding.jobAdsCardTitle) {
      this.setTypeface(Utils.getOpenSansFont(binding.root.context, 4))

      text = similarJobs.title
      // MARQUEE scrolling runs only while the view is selected and single-line, and a repeat limit
      // of -1 repeats it indefinitely.
      isSelected = true
      maxLines = 1
      setHorizontallyScrolling(true)
      ellipsize = TextUtils.TruncateAt.MARQUEE
      marqueeRepeatLimit = -1
      isSingleLine = true
    }
    showSalary(similarJobs)
    showConfidential(similarJobs)
    binding.jobAdsCardLogoImage.visibility = View.GONE
    binding.jobAdsCardLogoImage.visibility = View.GONE
    binding.jobAdsCardStrip.visibility = View.GONE
    isFavorite(similarJobs)
    // Runs after showConfidential and before the listeners are set, so it fixes the final text
    // colors and the isApplied flag that the apply click checks.
    isApplied(similarJobs, showTags)
    binding.jobAdsCardBulletContainer.visibility = View.GONE
    binding.jobAdsCardPremiumTag.visibility = View.GONE
    // Tapping apply on a job already marked applied does nothing. The other taps send code 2 from
    // the favorite area, 3 from the share area and 1 from the card content.
    binding.jobAdsCardActionApply.setOnClickListener {
      if (similarJobs.isApplied != 1) {
        listener.onJobSelected(similarJobs, position, 4)
      }
    }
    binding.jobAdsCardLinearActionFavorite.setOnClickListener {
      listener.onJobSelected(similarJobs, position, 2)
    }
    binding.jobAdsCardLinearActionShare.setOnClickListener {
      listener.onJobSelected(similarJobs, position, 3)
    }
    binding.jobAdsCardContent.setOnClickListener {
      listener.onJobSelected(similarJobs, position, 1)
    }
  }
}
