// Stand-in for BouncyCastle's X9ECParameters: a named curve's domain parameters, from the JDK's spec.
package x9;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class CurveParameters {
    public final EllipticCurve curve;
    public final BigInteger order;
    /**
     * BouncyCastle's getH gives the cofactor as a BigInteger, not an int.
     */
    public final int cofactor;
    private final ECPoint generator;

    public CurveParameters(ECParameterSpec spec) {
        curve = spec.getCurve();
        order = spec.getOrder();
        cofactor = spec.getCofactor();
        generator = spec.getGenerator();
    }

    public ECPoint getGenerator() {
        return generator;
    }

    public byte[] getSeed() {
        return curve.getSeed();
    }
}
