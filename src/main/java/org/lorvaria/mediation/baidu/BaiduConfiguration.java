package org.lorvaria.mediation.baidu;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecryptor;

/**
 * Supplies the Baidu app key; the implementation is looked up by class name.
 */

@Keep
public abstract class BaiduConfiguration {

	@Keep
	@NonNull
	public static BaiduConfiguration getInstance() {
		if (sBaiduConfiguration == null) {
			// Double-checked locking so that only one instance is created.
			synchronized (mLock) {
				if (sBaiduConfiguration == null) {
					try {
						final Object object = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
						Preconditions.checkArgument(object instanceof BaiduConfiguration,
								StringDecryptor.decode(""));
						sBaiduConfiguration = (BaiduConfiguration)object;
					} catch (ClassNotFoundException |IllegalAccessException |InstantiationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}

		return sBaiduConfiguration;
	}

	@CheckResult
	@Keep
	@NonNull
	public abstract String getAppKey();

	public static final String IMPL_CLASS_QUALIFIED_NAME =
			StringDecryptor.decode("");

	public static final String PARENT_CLASS_QUALIFIED_NAME =
			StringDecryptor.decode("");

	@Nullable
	public static volatile BaiduConfiguration sBaiduConfiguration;

	@NonNull
	public static final Object mLock = new Object();
}
