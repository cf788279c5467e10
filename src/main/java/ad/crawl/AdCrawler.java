package ad.crawl;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.lang.reflect.Field;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.OptionalProvider;
import app.analytics.tracking.event.ProductEventBuilder;
import ads.inland.mediation.ads.content.ResolvedAdData;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public abstract class AdCrawler<T> {

  public static final String TAG = StringDecryptor.decrypt("");
  /**
   * <p>NOTE: cast before use this instance
   */
  public static final AdCrawler<?> EMPTY = new AdCrawler<Object>(Optional::absent) {
    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final Object o) {
      return Optional.absent(); }
  };

  @NonNull public final OptionalProvider<T> thirdPartyAdProvider;

  public AdCrawler(@NonNull final OptionalProvider<T> thirdPartyAdProvider) {
    this.thirdPartyAdProvider = thirdPartyAdProvider;
  }

  @NonNull
  public static <T> Optional<T> getDeclaredFieldInstance(
    @Nullable final Class<?> clazz,
    @Nullable final Object thiz,
    @NonNull final String fieldName,
    @NonNull final Class<T> expectedType
  ) {
    if (clazz == null) { return Optional.absent(); }
    try {
      final Field field = clazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      return Optional.fromNullable(expectedType.cast(field.get(thiz))); } catch (NoSuchFieldException /* Field not found */ | IllegalAccessException | ClassCastException /* Type misconversion */ e) { return Optional.absent(); } }

  private void crawlingFailed(
    @NonNull final ads.inland.mediation.adapter.base.BaseNativeAd<?> parameter, @NonNull final Throwable throwable) {
    final String sourceName = parameter.getClass().getName();
    final String sourceTypeTag = parameter.sourceTypeTag;
    final String placementId = parameter.getPlacementId();
    final String adPositionId = parameter.getAdPositionId().orNull();
    final String thirdPartyName = thirdPartyLibrary().transform(ThirdPartyLibrary::toString).orNull();

    final ProductEventBuilder builder = new ProductEventBuilder();
    builder.setEventName(StringDecryptor.decrypt(""));
    builder.setEventAction(StringDecryptor.decrypt(""));
    builder.setAdPositionId(adPositionId);
    builder.setPlacementId(placementId);
    builder.setSourceTypeTag(sourceTypeTag);
    builder.setSourceName(sourceName);
    builder.setThirdPartyName(thirdPartyName);
    builder.setErrorMessage(throwable.getMessage());
    builder.build().send(); }

  private void crawlingSucceed(
    @NonNull final ads.inland.mediation.adapter.base.BaseNativeAd<?> DO_NOT_UNDERESTIMATE_ME, @NonNull final ResolvedAdData pojo) {
    final String sourceName = DO_NOT_UNDERESTIMATE_ME.getClass().getName();
    final String sourceTypeTag = DO_NOT_UNDERESTIMATE_ME.sourceTypeTag;
    final String placementId = DO_NOT_UNDERESTIMATE_ME.getPlacementId();
    final String adPositionId = DO_NOT_UNDERESTIMATE_ME.getAdPositionId().orNull();
    final String thirdPartyName = thirdPartyLibrary().transform(ThirdPartyLibrary::toString).orNull();

    if (Strings.isNullOrEmpty(pojo.title)) {
      final ProductEventBuilder builder = new ProductEventBuilder();
      builder.setEventName(StringDecryptor.decrypt(""));
      builder.setEventAction(
        StringDecryptor.decrypt(""));
      builder.setAdPositionId(adPositionId);
      builder.setPlacementId(placementId);
      builder.setSourceTypeTag(sourceTypeTag);
      builder.setSourceName(sourceName);
      builder.setThirdPartyName(thirdPartyName);
      builder.build().send(); } }
  @CheckResult @NonNull
  public abstract Optional<ResolvedAdData> crawl(@NonNull T thridPartyNativeAds) throws CrawlException;

  /** @return super-class of [clazz] if possible */
  @NonNull
  public static <T> Optional<Class<? super T>> superclassOf(@Nullable final Class<T> clazz) {
    if (clazz == null) { return Optional.absent(); }
    return Optional.fromNullable(clazz.getSuperclass()); }

  /** Crawls the third-party ad and reports the outcome; returns absent on any failure */
  @CheckResult @NonNull
  public final Optional<ResolvedAdData> safeCrawl(@NonNull final ads.inland.mediation.adapter.base.BaseNativeAd<?> DO_NOT_UNDERESTIMATE_ME) {
    try {
      final Optional<T> optionalThirdPartyNativeAd = thirdPartyAdProvider.get();
      if (!optionalThirdPartyNativeAd.isPresent()) { throw new Exception(StringDecryptor.decrypt("")); }
      final Optional<ResolvedAdData> optionalResolvedAdData = crawl(optionalThirdPartyNativeAd.get());
      if (!optionalResolvedAdData.isPresent()) { throw new Exception(StringDecryptor.decrypt("")); }
      crawlingSucceed(DO_NOT_UNDERESTIMATE_ME, optionalResolvedAdData.get());
      return optionalResolvedAdData; } catch (Throwable throwable) {
      crawlingFailed(DO_NOT_UNDERESTIMATE_ME, throwable);}
    return Optional.absent(); }

  /** Third-party SDK info reported with crawl events; absent by default */
  @NonNull
  public Optional<ThirdPartyLibrary> thirdPartyLibrary() {
    return Optional.absent(); }

  public static class ThirdPartyLibrary {
    @Nullable public String sdkName;
    @Nullable public String sdkVersion;

    @NonNull @Override
    public String toString() {
      final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(StringDecryptor.decrypt(""));
      helper.add(StringDecryptor.decrypt(""), this.sdkName);
      helper.add(StringDecryptor.decrypt(""), this.sdkVersion);
      return helper.toString(); }

    public void setVersion(@Nullable final String version) {
      setSdkVersion(version); }

    public void setName(@Nullable final String name) {
      setSdkName(name); }

    public void setSource(@Nullable final String source) {
      setSdkName(source); }

    public void setVersionInfo(@Nullable final String versionInfo) {
      setSdkVersion(versionInfo); }

    public void setSdkVersion(@Nullable final String sdkVersion) {
      this.sdkVersion = sdkVersion; }

    public void setSdkName(@Nullable final String sdkName) {
      this.sdkName = sdkName; } }}
