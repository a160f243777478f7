/*
 * Closing screen of the report flow. It offers a link to the terms and conditions and a close
 * button that asks the host, through FraudulentCallback.onFinish, to end the flow.
 */
package mx.com.caldalor.fraudulent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity
import mx.com.caldalor.databinding.FragmentThanksFraudulentBinding
import mx.com.caldalor.job.view.FraudulentCallback

class FraudulentThanksFragment : Fragment() {
    private var binding: FragmentThanksFraudulentBinding? = null
    private lateinit var callback: FraudulentCallback

    companion object {
        fun newInstance(): FraudulentThanksFragment {
            return FraudulentThanksFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FraudulentCallback, or this cast throws on attach.
        callback = context as FraudulentCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against the container without attaching, since the fragment manager adds the
        // returned root itself.
        binding = FragmentThanksFraudulentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.termsLink?.setOnClickListener {
            startActivity(Intent(context, TermsAndConditionsActivity::class.java))
        }

        binding?.closeButton?.setOnClickListener { callback.onFinish() }
    }
}
