/*
 * Shows a modal legal dialog built from a layout with three buttons. The accept-terms button
 * closes it, stores a post-update preference and passes the caller a JSON acceptance string. The
 * legal button opens the document screen and leaves the dialog open. The privacy button only
 * closes the dialog.
 */
package mx.com.caldalor.account.termsconditions

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import com.google.gson.Gson
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.helper.Utils
import java.util.HashMap

class TermsAlert {
    companion object {
        private const val LEGAL_OK = "legal_ok"
        fun show(
            context: Context,
            title: String = "",
            onAcceptClick: (jsonString: String) -> Unit
        ) {
            val inflater = View.inflate(
                ContextThemeWrapper(
                    context,
                    R.style.Theme_Material3_Dark_Dialog_Alert
                ),
                R.layout.layout_legal_alert_dialog,
                null
            )
            val tvTitle: TextViewOcc = inflater.findViewById(R.id.tvTitle)
            val btnTerms: Button = inflater.findViewById(R.id.btnAcceptTerms)
            val btnLegal: Button = inflater.findViewById(R.id.btnAcceptLegal)
            val btnPrivacy: Button = inflater.findViewById(R.id.btnAcceptPrivacy)
            // Because the dialog is not cancelable, back presses and outside taps leave it open,
            // so only the terms and privacy buttons can close it.
            val dialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .create()

            // The zero insets let the inflated layout fill the dialog without extra padding.
            dialog.setView(inflater, 0, 0, 0, 0)
            // An empty title keeps whatever text the layout sets.
            if (title.isNotEmpty()) tvTitle.text = title


            btnTerms.setOnClickListener {
                dialog.cancel()
                // The callback receives {"legal_ok":"true"}. The value is the string "true", not a
                // boolean.
                val json = HashMap<String, String>()
                json[LEGAL_OK] = "true"
                Utils.setPreference("accionPostUpdate", "terminos")
                val jsonString = Gson().toJson(json)
                onAcceptClick(jsonString)
            }

            btnLegal.setOnClickListener {
                // No IS_TERMS extra is passed, so the screen reads false and shows the privacy
                // document.
                context.startActivity(Intent(context, TermsAndConditionsActivity::class.java))
            }

            btnPrivacy.setOnClickListener {
                dialog.cancel()
            }

            dialog.show()

        }
    }
}
