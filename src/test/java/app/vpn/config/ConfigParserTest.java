/*
 * Unit tests of ConfigParser on text from a StringReader. The parse helper runs load and returns
 * the parser, so each test can call build or read authUserPass.
 */
package app.vpn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.vpn.model.VpnProfile;

import java.io.StringReader;

import org.junit.Test;

public class ConfigParserTest {

    static ConfigParser parse(String config) throws Exception {
        ConfigParser parser = new ConfigParser();
        parser.load(new StringReader(config));
        return parser;
    }

    @Test
    public void inlineBlocksAndFileFormsAndComments() throws Exception {
        // Both comment styles are skipped, so "; ca nothing.crt" must not reach caFile, and the
        // block's lines keep their newlines behind INLINE_TAG.
        ConfigParser parser = parse("# comment\n; ca nothing.crt\n<ca>\nCA1\nCA2\n</ca>\ncert client.crt\ntls-auth ta.key 1\n");
        VpnProfile profile = parser.build();
        assertEquals(VpnProfile.INLINE_TAG + "CA1\nCA2\n", profile.caFile);
        assertEquals("client.crt", profile.certFile);
        // Only the first whitespace splits, so the trailing 1 stays in the value.
        assertEquals("ta.key 1", profile.tlsAuthFile);
        assertNull(profile.keyFile);
    }

    @Test
    public void authUserPassInlineSetsTheCredentialsAndAFileDoesNot() throws Exception {
        ConfigParser inline = parse("<auth-user-pass>\nuser\npass\n</auth-user-pass>\n");
        VpnProfile profile = inline.build();
        ConfigParser.applyPassword(profile, inline.authUserPass);
        assertEquals("user", profile.username);
        assertEquals("pass", profile.password);

        // The file form keeps the path in authUserPass, and applyPassword leaves the credentials
        // unset.
        ConfigParser file = parse("auth-user-pass login.txt\n");
        profile = file.build();
        ConfigParser.applyPassword(profile, file.authUserPass);
        assertEquals("login.txt", file.authUserPass);
        assertNull(profile.username);
    }

    @Test
    public void aBlockThatNeverClosesOrClosesWithAnotherTagFails() {
        // The first input ends inside the block; the second closes <ca> with </cert>.
        assertThrows(ConfigParser.ConfigParseException.class, () -> parse("<ca>\nCA1\n"));
        assertThrows(ConfigParser.ConfigParseException.class, () -> parse("<ca>\nCA1\n</cert>\n"));
    }
}
