package utility.underwrite;

import insure.Insure;

/**
 * The body-mass check of an application: BMI = weight (kg) / height (m) squared, from the height
 * in centimetres and the weight in kilograms written on the application. An insured of age 15 or
 * more is accepted when the BMI is from MIN_BMI to MAX_BMI; a child is not checked. The last BMI
 * worked out and the last failure stay readable (getWeightBMI, lastError).
 */
public class NewBMI
{
  public static final double MIN_BMI = 15.0, MAX_BMI = 35.0;
  public static final int ADULT_AGE = 15;

  /**
   * These are shared by every caller in the process, so they hold the result of the latest call
   * only.
   */
  static String bmi = "0";
  static String error = "";

  /** sex, birth date and effective date (yyyymmdd), height cm, weight kg, policy type (O/P/M...). */
  public static boolean acceptBMI(String sex, String birthDate, String effectiveDate, String height,
      String weight, String policyType)
  {
    error = "";
    // Centimetres become metres. A blank or non-numeric field reads as 0 and is rejected here. For
    // example, 170 cm and 65 kg give 65 / 1.7² = 22.49.
    double h = toDouble(height) / 100.0, w = toDouble(weight);
    if (h <= 0 || w <= 0) {
      bmi = "0";
      error = "no height or weight";
      return false;
    }
    double b = w / (h * h);
    // The shown value is rounded to two decimals, but the range test uses the unrounded b. A BMI
    // of 35.004 shows as "35.0" and is still rejected.
    bmi = String.valueOf(Math.round(b * 100) / 100.0);
    // An unreadable age parses as 0, so it counts as a child and is accepted.
    int age = (int) toDouble(Insure.getAge(birthDate, effectiveDate));
    // A child is accepted whatever the BMI, but the worked BMI is still kept for getWeightBMI.
    if (age < ADULT_AGE)
      return true;
    if (b < MIN_BMI || b > MAX_BMI) {
      error = "BMI " + bmi + " out of " + MIN_BMI + " - " + MAX_BMI;
      return false;
    }
    return true;
  }

  /** The same check; the branch does not change the rule. */
  public static boolean acceptBMI(String sex, String birthDate, String effectiveDate, String height,
      String weight, String policyType, String branch)
  {
    return acceptBMI(sex, birthDate, effectiveDate, height, weight, policyType);
  }

  public static String getWeightBMI()
  {
    return bmi;
  }

  public static String lastError()
  {
    return error;
  }

  static double toDouble(String s)
  {
    try {
      return s == null || s.trim().length() == 0 ? 0 : Double.parseDouble(s.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
