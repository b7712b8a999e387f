/*
 * Holds an IPv4 address with a prefix length, converts dotted netmasks to prefix lengths and
 * clears host bits from the address.
 */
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

    public SubnetAddress(String addr, String netmask) {
        address = addr;
        prefixLength = netmaskToPrefix(netmask);
    }

    public SubnetAddress(String addr, int masklength) {
        address = addr;
        prefixLength = masklength;
    }

    public static int netmaskToPrefix(String netmask) {
        long mask = ipToLong(netmask) + 0x100000000l;
        int zeros = 0;
        for (; (mask & 1) == 0; mask >>= 1) {
            zeros++;
        }

        if (mask == (0x1ffffffffl >> zeros))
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
        long mask = 0xffffffffl << 32 - prefixLength;
        long result = mask & ip;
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
