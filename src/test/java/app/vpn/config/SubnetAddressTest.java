/*
 * Tests SubnetAddress's conversion of a dotted netmask to a prefix length, and its masking of an
 * address in place.
 */
package app.vpn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SubnetAddressTest {

    @Test
    public void netmaskToPrefixLength() {
        assertEquals(24, SubnetAddress.netmaskToPrefix("255.255.255.0"));
        assertEquals(0, SubnetAddress.netmaskToPrefix("0.0.0.0"));
        // A mask that is not contiguous counts as a host mask.
        assertEquals(32, SubnetAddress.netmaskToPrefix("255.0.255.0"));
    }

    @Test
    public void applyNetmaskClearsTheHostBitsOnce() {
        SubnetAddress subnet = new SubnetAddress("203.0.113.77", "255.255.255.192");
        assertTrue(subnet.applyNetmask());
        assertEquals("203.0.113.64/26", subnet.toString());
        // The second call finds no host bits left and returns false.
        assertFalse(subnet.applyNetmask());
    }
}
