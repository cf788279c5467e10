package app.analytics.core.page;

import java.util.Map;

import app.library.model.CacheEntry;
import app.cache.loader.parse.DecodeException;
import app.analytics.events2.DefaultReportRequest;
import app.analytics.events2.EventTracker;
import app.analytics.page.NavHistory;
import app.analytics.events2.JsonResponseParser;
import app.analytics.events2.ParseResult;
import base.util.NetworkUtil;
import app.net.HttpResult;
import app.net.HttpSender;
import app.ads.camera.module.StringDecryptor;

public class AdStrategyFetcher {

    static {
        StringDecryptor.decrypt("");
    }

    public Map<String, CacheEntry> fetch(final NavHistory navHistory) {
        try {
            final EventTracker report = new EventTracker();
            final long now = System.currentTimeMillis();
            final String url = navHistory.getUrl();
            report.prepare(navHistory);
            DefaultReportRequest request = new DefaultReportRequest(navHistory.getPages(), url);
            JsonResponseParser parser = new JsonResponseParser(url);
            final HttpResult<ParseResult> result = new HttpSender<>(
                    NetworkUtil.AppFacade.getConfig(), request, parser, false
            ).send();
            //report result
            final ParseResult data = result.data;
            final int code = result.code;
            report.report(navHistory, System.currentTimeMillis() - now, code, data != null ? 1 : 0);

            if (code != 0) {
                //请求失败
                checkResultCode(result, code);
                // checkResultCode always throws
                throw null;
            } else {
                //请求成功
                if (data == null) {
                    throw new DecodeException(StringDecryptor.decrypt(""));
                } else if (data.isError()) {
                    //状态错误
                    throw new DecodeException(data.getCode() + "", data.getMessage());
                } else if (data.getPages() == null || data.getPages().size() <= 0) {
                    //pages为空
                    throw new DecodeException(StringDecryptor.decrypt(""));
                } else {
                    return data.getPages();
                }
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void checkResultCode(final HttpResult<ParseResult> result, final int httpCode) throws DecodeException {
        switch (httpCode) {
            case -1:
                throw new DecodeException(StringDecryptor.decrypt(""), String.valueOf(httpCode));
            case -2:
                throw new DecodeException(StringDecryptor.decrypt(""), String.valueOf(httpCode));
            default:
                throw new DecodeException(StringDecryptor.decrypt(""), String.valueOf(httpCode));
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
