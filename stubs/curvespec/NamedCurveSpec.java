// Stand-in for BouncyCastle's ECNamedCurveSpec: the JDK's ECParameterSpec under the curve's name.
package curvespec;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class NamedCurveSpec extends ECParameterSpec {
    public final String name;

    public NamedCurveSpec(String name, EllipticCurve curve, ECPoint g, BigInteger n, int h, byte[] seed) {
        super(new EllipticCurve(curve.getField(), curve.getA(), curve.getB(), seed), g, n, h);
        this.name = name;
    }
}
