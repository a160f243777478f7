package mx.com.caldalor.helper

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds two executors, one for disk work and one that runs tasks on the Android main thread. The
 * no-argument constructor uses a single-thread executor, so disk tasks run one at a time in the
 * order submitted.
 */
open class AppExecutors(
    private val diskIO: ExecutorService,
    private val mainThread: Executor
) {
    constructor() : this(Executors.newSingleThreadExecutor(),
        MainThreadExecutor()
    )

    fun diskIO(): ExecutorService {
        return diskIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        /**
         * Posts to a Handler on the main Looper, so the command runs later on the main thread even
         * when called from it.
         */
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
