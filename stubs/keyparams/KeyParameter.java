// Stand-in for BouncyCastle's AsymmetricKeyParameter: the base of the key kinds.
package keyparams;

public abstract class KeyParameter {
}
