package com.sdk.core.app.cache.page.model;

/** One page of a paged list as the page source delivers it. */
public final class PageResult {
    private PageResult() {
    }

    /** A page: the server's code, the page's size and number, the list's total and the parsed items. */
    public static class BucketNode {
        public int code;
        public int pageSize;
        public int total;
        public int currentPage;
        public Object data;
        /** True when the page came from a cache entry under an hour old. */
        public boolean fromCache;

        public void setCode(int code) {
            this.code = code;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }
    }
}
