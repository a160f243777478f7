package mx.com.caldalor.core.model.gpt

import g6.c_2

/**
 * Defaults to an empty string, so an instance can be built without arguments.
 */
data class GPTRoleResponse(
        @c_2("text") val text: String = "",
)
