package com.anythink.core.common.concurrent;

import com.anythink.core.common.concurrent.executor.runner.TaskRunner;

/**
 * The runner TaskExecutors holds until another is set.
 */
final class DefaultTaskRunner implements TaskRunner {
}
