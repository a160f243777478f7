/*
 * Checks how SdkLoggerProvider shuts down its log record processors and how
 * LogRecordProcessor.combine groups them, using processors that log each forceFlush to the shared
 * calls list, which the tests expect shutdown to reach.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.resources.Resource;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SdkLoggerProviderTest {

	private final List<String> calls = new ArrayList<>();

	private LogRecordProcessor processor(String name) {
		return new LogRecordProcessor() {
			@Override
			public CompletableResultCode forceFlush() {
				calls.add("flush " + name);
				return CompletableResultCode.ofSuccess();
			}
		};
	}

	@Test
	public void shutdownReachesEveryProcessorOnce() {
		SdkLoggerProvider provider = new SdkLoggerProvider(Resource.getDefault(), LogLimits::getDefault,
			List.of(processor("a"), processor("b")), Clock.getDefault());
		// A second shutdown and close must add no entries: calls ends with one flush per
		// processor, in list order.
		assertTrue(provider.shutdown().join(1, java.util.concurrent.TimeUnit.SECONDS).isSuccess());
		assertTrue(provider.shutdown().isSuccess());
		provider.close();
		assertEquals(List.of("flush a", "flush b"), calls);
	}

	@Test
	public void combineKeepsOneProcessorAndGivesTheNoopForNone() {
		LogRecordProcessor one = processor("a");
		assertSame(one, LogRecordProcessor.combine(List.of(one)));
		assertSame(NoopLogRecordProcessor.getInstance(), LogRecordProcessor.combine(List.of()));
		assertTrue(SdkLoggerProvider.builder().build().toString().contains("NoopLogRecordProcessor"));
		LogRecordProcessor both = LogRecordProcessor.combine(List.of(processor("a"), processor("b")));
		both.forceFlush();
		// The first shutdown flushes both processors again and the second adds nothing, giving
		// four entries in all.
		both.shutdown();
		both.shutdown();
		assertEquals(List.of("flush a", "flush b", "flush a", "flush b"), calls);
	}
}
