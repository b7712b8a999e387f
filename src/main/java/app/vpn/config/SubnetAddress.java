package app.vpn.config;

import java.util.Locale;

public class SubnetAddress {
    public String address;
    public int prefixLength;

    public static long ipToLong(String addr) {
        String[] addrArray = addr.split("\\.");

        return (Long.parseLong(addrArray[0]) << 24) + (Integer.parseInt(addrArray[1]) << 16)
                + (Integer.parseInt(addrArray[2]) << 8) + Integer.parseInt(addrArray[3]);
    }

    public SubnetAddress(String addr, String baseaddr) {
        address = addr;
        prefixLength = netmaskToPrefix(baseaddr);
    }

    public SubnetAddress(String addr, int masklength) {
        address = addr;
        prefixLength = masklength;
    }

    public static int netmaskToPrefix(String baseaddr) {
        long netAddress = ipToLong(baseaddr) + 0x100000000l;
        int zeros = 0;
        for (; (netAddress & 1) == 0; netAddress >>= 1) {
            zeros++;
        }

        if (netAddress == (0x1ffffffffl >> zeros))
            return 32 - zeros;
        else
            return 32;
    }

    /**
     * Apply Netmask to the subnetaddress
     *
     * @return true if applying the address changed the address value
     */
    public boolean applyNetmask() {
        long ip = ipToLong(address);
        long netAddress = 0xffffffffl << 32 - prefixLength;
        long result = netAddress & ip;
        if (result != ip) {
            address = String.format(Locale.US, "%d.%d.%d.%d",
                    (result & ~0xffffffl) >> 24, (result & 0xff0000l) >> 16,
                    (result & 0xff00l) >> 8,
                    result & 0xff);
            return true;
        } else
            return false;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s/%d", address, prefixLength);
    }

}
