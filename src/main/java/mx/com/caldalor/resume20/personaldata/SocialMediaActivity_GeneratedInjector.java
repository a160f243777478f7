/*
 * Declares the single injection call used by Hilt_SocialMediaActivity.
 */
package mx.com.caldalor.resume20.personaldata;

public interface SocialMediaActivity_GeneratedInjector {
  void injectSocialMediaActivity(SocialMediaActivity socialMediaActivity);
}
