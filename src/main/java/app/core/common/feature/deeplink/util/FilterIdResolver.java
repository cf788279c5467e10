/*
 * Implements ModuleFilter by passing the non-null filter id to FilterRepository's shared instance
 * and returning its result.
 */
package app.core.common.feature.deeplink.util;

import app.ModuleFilter;
import app.filter.common.data.repository.impl.FilterRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FilterIdResolver implements ModuleFilter {
    @Override
    public String resolve(String filterId) {
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        return FilterRepository.INSTANCE.resolveFilter(filterId);
    }
}
