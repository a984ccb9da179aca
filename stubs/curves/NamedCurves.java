// Stand-in for BouncyCastle's ECNamedCurveTable, handing on to the JDK's SunEC curves.
package curves;

import asn1.ObjectId;
import x9.CurveParameters;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.HashMap;
import java.util.Map;

public final class NamedCurves {
    /** Every name SunEC lists for a curve ("[secp256r1,NIST P-256,X9.62 prime256v1,1.2.840.10045.3.1.7]|..."). */
    public static final Map<String, ObjectId> BY_NAME = new HashMap<>();

    static {
        String curves = Security.getProvider("SunEC").getService("AlgorithmParameters", "EC")
                .getAttribute("SupportedCurves");
        for (String entry : curves.split("\\|")) {
            String[] names = entry.substring(1, entry.length() - 1).split(",");
            ObjectId oid = new ObjectId(names[names.length - 1].trim());
            for (int i = 0; i < names.length - 1; i++) {
                BY_NAME.put(names[i].trim(), oid);
            }
        }
    }

    private NamedCurves() {
    }

    /** The curve's parameters, or null when the JDK knows no curve with that OID. */
    public static CurveParameters parametersFor(ObjectId oid) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(oid.id));
            return new CurveParameters(parameters.getParameterSpec(ECParameterSpec.class));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
