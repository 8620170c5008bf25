package cn.zenbedex.android.core.device;

// One SIM as TelephonyInfo.querySimInfo reads it.
public class SimInfo {
    private final int subId;
    private final String iccId;
    private final String carrierName;
    private final String operator;

    SimInfo(int subId, String iccId, String carrierName, String operator) {
        this.subId = subId;
        this.iccId = iccId;
        this.carrierName = carrierName;
        this.operator = operator;
    }

    public int getSubId() {
        return subId;
    }

    public String getIccId() {
        return iccId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getOperator() {
        return operator;
    }
}
