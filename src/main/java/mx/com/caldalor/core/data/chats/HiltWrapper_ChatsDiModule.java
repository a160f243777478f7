/*
 * Carries no members or behaviour; it serves only as a named type.
 */
package mx.com.caldalor.core.data.chats;

public final class HiltWrapper_ChatsDiModule {}
