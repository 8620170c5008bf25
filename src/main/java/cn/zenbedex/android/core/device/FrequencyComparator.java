package cn.zenbedex.android.core.device;

import java.util.Comparator;

// Orders ids by descending occurrence count.
final class FrequencyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if ((Integer) DeviceIdManager.idCounts.get(o1) < (Integer) DeviceIdManager.idCounts.get(o2)) {
            return 1;
        } else if (DeviceIdManager.idCounts.get(o1).equals(DeviceIdManager.idCounts.get(o2))) {
            return 0;
        } else {
            return -1;
        }
    }
}
