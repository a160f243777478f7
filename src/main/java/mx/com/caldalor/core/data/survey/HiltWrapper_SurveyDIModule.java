/*
 * An empty final class that declares no members of its own.
 */
package mx.com.caldalor.core.data.survey;

public final class HiltWrapper_SurveyDIModule {
}
