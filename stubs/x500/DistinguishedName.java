// Stand-in for BouncyCastle's X500Name: a name's RDNs under the style that read them.
package x500;

public class DistinguishedName {
    public final NameStyle style;
    private final Rdn[] rdns;

    public DistinguishedName(NameStyle style, Rdn[] rdns) {
        this.style = style;
        this.rdns = rdns;
    }

    public Rdn[] getRdns() {
        return rdns.clone();
    }
}
