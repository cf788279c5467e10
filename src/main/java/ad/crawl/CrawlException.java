package ad.crawl;

import androidx.annotation.RestrictTo;

/** Thrown by {@link AdCrawler#crawl} implementations */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public class CrawlException extends Exception {
  public CrawlException(String message) {
    super(message); }}
