package cn.zenbedex.android.core.device;

// The interface names and keys of NetworkUtils.getNetworkInterfaceInfo; an interface name is also the key of its address.
interface DeviceInfo {
    String PRIMARY_INTERFACE = "wlan0";
    String SECONDARY_INTERFACE = "eth0";
    String PRIMARY_MASKS = "wlan0Masks";
    String SECONDARY_MASKS = "eth0Masks";
    String IP_ADDRESSES = "ipAddresses";
    String INTERFACE_NAMES = "interfaceNames";
}
