package app.pay.alipay;

import java.util.Map;

/**
 * The answer of {@code PayTask.payV2}: resultStatus (9000 paid, 8000 being processed, 6001
 * cancelled, 4000 failed ...), result and memo.
 */
public final class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        String status = null;
        String res = null;
        String m = null;
        if (rawResult != null) {
            status = rawResult.get("resultStatus");
            res = rawResult.get("result");
            m = rawResult.get("memo");
        }
        this.resultStatus = status == null ? "" : status;
        this.result = res;
        this.memo = m;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
