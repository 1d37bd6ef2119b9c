package app.license.check;

public final class LicenseCheckerFactory implements h.a.b {
  /**
   * Shared instance, but get still returns a new LicenseChecker on every call.
   */
  public static final LicenseCheckerFactory INSTANCE = new LicenseCheckerFactory();

  @Override
  public Object get() {
    return new LicenseChecker();
  }
}
