/*
 * Reacts to directory-change callbacks for a DirectoryViewModel. invoke receives an event code, a
 * path and a third string. For create, delete and move events it refreshes the view model's
 * currentPath, and when the handler was built with createIfMissing set it also bumps eventCount.
 * DirectoryViewModel.watchDirectory builds one handler per watched folder and passes on the flag
 * it was called with.
 */
package app.livestatus;

import androidx.lifecycle.p0_2;

import adslog.AdsLog;
import core.UnitValue;
import functions.Callback3;
import kotlin.jvm.internal.Lambda;
import logging.AdsLogHolder;
import runtime.Checks;

public final class DirectoryChangeHandler extends Lambda
        implements Callback3 {

    @Override
    public final Object invoke(Object eventArg, Object pathArg, Object thirdArg) {
        int event = ((Number) eventArg).intValue();
        String changedPath = (String) pathArg;
        Checks.checkNotNullParameter((String) thirdArg, "<anonymous parameter 2>");
        // Masking with 4095 keeps only the low twelve bits, so set bits above them don't stop a
        // match; for example 256 + 4096 still reduces to 256.
        int eventType = event & 4095;
        // Only moved-from, moved-to, create and delete events refresh the page.
        if (!(eventType == 64 || eventType == 128 || eventType == 256 || eventType == 512)) {
            return UnitValue.INSTANCE;
        }
        p0_2 currentPathLiveData = viewModel.currentPath;
        Object value = currentPathLiveData.getValue();
        // Feeds currentPath's current value back in through j. mediatedPath is switchMapped from
        // currentPath, so when that write notifies observers the mapping reruns for the same
        // folder.
        currentPathLiveData.j(value);
        AdsLogHolder.adsLog.getClass();
        AdsLog.debug(new Object[0]);
        // Only handlers created with createIfMissing true count events. eventCount starts unset,
        // so the first counted event stores 1, and a stored 3 becomes 4.
        if (createIfMissing) {
            AdsLog.trace();
            p0_2 eventCountLiveData = viewModel.eventCount;
            Integer num = (Integer) eventCountLiveData.getValue();
            Integer incremented = num != null ? Integer.valueOf(num.intValue() + 1) : null;
            eventCountLiveData.j(incremented != null ? incremented.intValue() : 1);
        }
        return UnitValue.INSTANCE;
    }

    public DirectoryChangeHandler(DirectoryViewModel viewModel, boolean createIfMissing) {
        super(3);
        this.viewModel = viewModel;
        this.createIfMissing = createIfMissing;
    }

    public final DirectoryViewModel viewModel;
    public final boolean createIfMissing;
}
