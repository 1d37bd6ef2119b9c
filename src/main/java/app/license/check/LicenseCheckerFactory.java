/*
 * Dagger factory that returns a new LicenseChecker, starting in CHECKING_LICENSE, on every get
 * call.
 */
package app.license.check;

public final class LicenseCheckerFactory implements dagger.internal.Factory<LicenseChecker> {
  public static final LicenseCheckerFactory INSTANCE = new LicenseCheckerFactory();

  @Override
  public LicenseChecker get() {
    return new LicenseChecker();
  }
}
