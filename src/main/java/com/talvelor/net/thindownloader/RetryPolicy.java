package com.talvelor.net.thindownloader;

public class RetryPolicy {
    private int timeoutMs;
    private int retryCount;
    private final int maxRetries;
    private final float backoffMultiplier;

    /**
     * Initializes the RetryPolicy
     */
    public RetryPolicy() {
        // Defaults are a 5000 ms timeout, 10 retries and a multiplier of 1, which doubles the
        // timeout on each retry.
        this(5000, 10, 1f);
    }

    /**
     * Sets the RetryPolicy
     * @param _initialTimeoutMs Request timeout (ms)
     * @param _maxRetries Number of retry
     * @param _backoffMultiplier Multiplier for the request timeout between each retry
     */
    public RetryPolicy(int _initialTimeoutMs, int _maxRetries, float _backoffMultiplier) {
        this.timeoutMs = _initialTimeoutMs;
        this.maxRetries = _maxRetries;
        this.backoffMultiplier = _backoffMultiplier;
    }

    /**
     * @return The current timeout in MS
     */
    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void retry() throws RetryExceededException {
        retryCount++;
        // The timeout grows by timeout times multiplier: 5000 with 1.0 becomes 10000, then 20000.
        // The float result is truncated back to int.
        timeoutMs += (timeoutMs * backoffMultiplier);
        if (!hasAttemptsLeft()) {
            throw new RetryExceededException();
        }
    }

    protected boolean hasAttemptsLeft() {
        // Attempts remain while retryCount is at most maxRetries, so with 10 the eleventh retry
        // call throws.
        return retryCount <= maxRetries;
    }

}
