package app.analytics.events2;

import com.google.common.base.Optional;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.lorvaria.mediation.am.flatbuffer.parser.ProtocolRequest;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.analytics.sdk.remote.parse.CloudEntriesParser;
import app.library.model.CacheEntry;
import app.ads.core.util.CollectionUtils;
import app.imagecache.util.Utils;
import app.net.parse.BaseRequest;
import app.net.DataOnlyResult;

public class FieldConfigRequest extends BaseRequest<ParseResult> {
  public List<String> fieldNames;

  static {
    StringDecryptor.decrypt("");
  }

  public FieldConfigRequest(String... fieldName) {
    fieldNames = Utils.toList(fieldName);
  }

  @Override public DataOnlyResult<ParseResult> parser(Response response) {
    byte[] bodys = null;
    try {
      bodys = response.body().bytes();
    } catch (IOException e) {}
    return parse(fieldNames, bodys, StringDecryptor.decrypt(""));
  }

  public final DataOnlyResult<ParseResult> parse(List<String> fieldNames2, byte[] buf, String key) {
    // the body is null when reading it failed
    if (buf == null || buf.length == 0) return new DataOnlyResult<>(null);

    ProtocolRequest request;
    org.lorvaria.mediation.am.flatbuffer.Response response;
    try {
      request = new ProtocolRequest(buf, org.lorvaria.mediation.am.flatbuffer.Response.class);
      response = (org.lorvaria.mediation.am.flatbuffer.Response) request.deserialize((byte) 81);
    } catch (IOException e) {
      return new DataOnlyResult<>(null);
    }

    String plain = response.data().resultData();

    JSONObject result;
    try {
      result = new JSONObject(plain);
    } catch (JSONException e) {
      return new DataOnlyResult<>(null);
    }

    int resultValue = result.optInt(StringDecryptor.decrypt(""));
    int code = result.optInt(StringDecryptor.decrypt(""));
    String message = result.optString(StringDecryptor.decrypt(""));
    String extra = result.optString(StringDecryptor.decrypt(""));

    ParseResult parseResult = new ParseResult();
    parseResult.setResult(resultValue);
    parseResult.setCode(code);
    parseResult.setMessage(message);
    parseResult.setExtra(extra);

    if (code != 1) return new DataOnlyResult<>(parseResult);

    String compression = result.optString(StringDecryptor.decrypt(""));
    JSONObject data = result.optJSONObject(StringDecryptor.decrypt(""));

    if (!CollectionUtils.isEmpty(fieldNames2)) {
      Optional<Map<String, CacheEntry>> cacheEntries =
          CloudEntriesParser.parse(data.toString(), compression, key, fieldNames2::contains);
      if (cacheEntries.isPresent()) {
        Map<String, CacheEntry> cacheEntries2 = cacheEntries.get();
        if (!cacheEntries2.isEmpty()) {
          for (Map.Entry<String, CacheEntry> entry : cacheEntries2.entrySet()) {
            parseResult.addEntry(entry.getKey(), entry.getValue());
          }
        }
      }
    }

    return new DataOnlyResult<>(parseResult);
  }

}
