package app.core.face.resource.material.cache.page;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.face.resource.material.BaseInfoProvider;

/** Request builder: page. */
public final class ClassifyRequestBuilder {
	public static final ClassifyRequestBuilder INSTANCE = new ClassifyRequestBuilder();

	public final String buildClassifyRequest(Integer rootId, Integer oneClassify, Integer twoClassify) throws JSONException {
		JSONObject requestJson = new JSONObject();
		if (rootId != null) {
			requestJson.put("rootId", rootId.intValue());
		}
		if (oneClassify != null) {
			requestJson.put("oneClassifyId", oneClassify.intValue());
		}
		if (twoClassify != null) {
			requestJson.put("twoClassifyId", twoClassify.intValue());
		}
		// The timestamp is taken on every call, so two payloads built from the same ids still
		// differ.
		requestJson.put("time", System.currentTimeMillis());
		JSONObject baseInfo = new JSONObject();
		BaseInfoProvider.getInstance().fillBaseInfo(baseInfo);
		requestJson.put("base_info", baseInfo);
		// Only this request carries protoVersion 3; the page builders send none.
		requestJson.put("protoVersion", 3);
		String requestPayload = requestJson.toString();
		return requestPayload;
	}

	public final String buildPageRequest(Integer oneClassifyId, Integer twoClassifyId, Integer currentPage, Integer pageSize, Integer sortType) throws JSONException {
		JSONObject requestJson = new JSONObject();
		// Null class ids are sent as -1 here, whereas buildClassifyRequest omits the key entirely.
		requestJson.put("oneClassifyId", oneClassifyId != null ? oneClassifyId : -1);
		requestJson.put("twoClassifyId", twoClassifyId != null ? twoClassifyId : -1);
		requestJson.put("currentPage", currentPage);
		requestJson.put("pageSize", pageSize);
		// The sortType argument goes out under the key "topSize", so renaming either side breaks
		// the request.
		requestJson.put("topSize", sortType);
		// The version range is added only when a first-level id was passed; the -1 default never
		// gets one.
		if (oneClassifyId != null) {
			this.putVersionRange(oneClassifyId.intValue(), requestJson);
		}

		JSONObject baseInfo = new JSONObject();
		BaseInfoProvider.getInstance().fillBaseInfo(baseInfo);
		requestJson.put("base_info", baseInfo);
		String requestPayload = requestJson.toString();
		return requestPayload;
	}
	public final String buildThreeClassifyRequest(Integer oneClassifyId, Integer twoClassifyId, Integer threeClassifyId, Integer currentPage, Integer pageSize) throws JSONException {
		JSONObject requestJson = new JSONObject();
		requestJson.put("oneClassifyId", oneClassifyId);
		requestJson.put("twoClassifyId", twoClassifyId);
		requestJson.put("threeClassifyId", threeClassifyId);
		requestJson.put("currentPage", currentPage);
		requestJson.put("pageSize", pageSize);
		if (oneClassifyId != null) {
			this.putVersionRange(oneClassifyId.intValue(), requestJson);
		}
		JSONObject baseInfo = new JSONObject();
		BaseInfoProvider.getInstance().fillBaseInfo(baseInfo);
		requestJson.put("base_info", baseInfo);
		String requestPayload = requestJson.toString();
		return requestPayload;
	}



	/**
	 * Only the five listed first-level ids get versionStart 0 and versionEnd 1; any other id
	 * leaves the request unchanged.
	 */
	public final void putVersionRange(int oneClassifyId, JSONObject requestJson) {
		try {
			switch(oneClassifyId) {
			case 800000:
				{
					requestJson.put("versionStart", 0);
					requestJson.put("versionEnd", 1);
					break;
				}
				case 900000:
					{
						requestJson.put("versionStart", 0);
						requestJson.put("versionEnd", 1);
						break;
					}

					case 1000000:
						{
							requestJson.put("versionStart", 0);
							requestJson.put("versionEnd", 1);
							break;
						}

						case 1100000:
							{
								requestJson.put("versionStart", 0);
								requestJson.put("versionEnd", 1);
								break;
							}

							case 1200000:
								{
									requestJson.put("versionStart", 0);
									requestJson.put("versionEnd", 1);
									// This returns where the other cases break, which has the same
									// effect because nothing follows the switch.
									return;
								}

								default:
									break;


			}
		} catch (Throwable thrown) {
			// A JSONException from put is rethrown unwrapped, though the signature declares none.
			throw rethrowUnchecked(thrown);
		}
	}

	/** Rethrows any throwable, checked or not, without wrapping it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable escapes as is; the
		// return type only lets callers write "throw".
		throw (T) thrown;
	}
}
