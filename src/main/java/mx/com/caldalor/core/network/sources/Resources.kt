/*
 * Holds absolute help-article URLs for the confidential and verified company labels. The second
 * writes é as a Unicode escape.
 */
package mx.com.caldalor.core.network.sources

import androidx.annotation.Keep

@Keep
object Resources {
  const val URL_CONFIDENTIAL_COMPANY: String = "https://support.jobboardhq.example/candidatos/s/article/Que-significa-Empresa-confidencial"
  const val URL_VERIFIED_COMPANY: String = "https://support.jobboardhq.example/help/s/article/Qu\u00e9-significa-Empresa-verificada"
}
