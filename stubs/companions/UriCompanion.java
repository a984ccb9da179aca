// Stand-in for a Kotlin companion object: the receiver the URI helpers take and never read.
package companions;

public final class UriCompanion {
}
