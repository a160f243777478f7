package mx.com.caldalor.kratos.verification

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.App
import mx.com.caldalor.account.AccountData
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.success.SuccessActivity
import mx.com.caldalor.ui.theme.ComposeTheme

@AndroidEntryPoint
class VerificationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which is passed to VerificationNav unchanged.
        val continueMethod: ContinueMethod? =
            if (intent.hasExtra("continueMethod")) intent.getParcelableExtra("continueMethod") else null
        setContent {
            ComposeTheme {
                Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.background) {
                    VerificationNav(
                        this,
                        continueMethod,
                        { finish() },
                        { mainActivity() }
                    )
                }
            }
        }
    }

    fun mainActivity() {
        AccountData(App.appContext).updateLocalAccountData()
        // Resets pending_apply to 0 when the extra is absent, so an earlier value is not reused.
        if (intent.hasExtra("pending_apply")) {
            Utils.setPreference("pending_apply", intent.getIntExtra("pending_apply", 0))
        } else {
            Utils.setPreference("pending_apply", 0)
        }
        Utils.setPreference("login_alert", 0)
        Utils.setPreference("isEmailConfirmed", 1)
        // This local intent shadows the activity's, so getIntent() below still reads the incoming
        // one.
        val intent = Intent(this, SuccessActivity::class.java)
        intent.putExtra("IS_LOGGED", true)
        // Copies every incoming extra; an incoming IS_LOGGED would overwrite the true set above.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}
