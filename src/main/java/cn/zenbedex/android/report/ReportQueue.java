package cn.zenbedex.android.report;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportQueue {
    private List items;
    /**
     * 包含至少一个立即上传的对象
     */
    private boolean hasImmediate;

    public ReportQueue() {
        items = new ArrayList();
        hasImmediate = false;
    }

    void add(ReportItem data) {
        if (data == null || data.isEmpty())
            return;
        if (data.hasData()) {
            items.add(0, data);
        } else {
            items.add(data);
        }
        hasImmediate |= data.hasData();
    }

    public JSONObject toJson() {
        if (items.isEmpty())
            return null;

        ReportItem item = null;
        for (Object raw : items) {
            ReportItem dat = (ReportItem) raw;
            if (dat == null)
                continue;
            if ((isImmediate() && dat.primaryId != null) || (!isImmediate() && dat.extraInfo != null)) {
                item = dat;
                break;
            }
        }
        if (item != null)
            return item.toJson();
        else
            return new JSONObject();
    }

    public boolean isImmediate() {
        return hasImmediate;
    }

}
