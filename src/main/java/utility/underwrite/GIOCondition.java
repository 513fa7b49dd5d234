package utility.underwrite;

import manit.Record;

/**
 * GIO (guaranteed issue) condition of an insured: keeps the insured's history totals, the
 * premium of the new GIO plan and the insured's age for the GIO limit checks the callers make
 * with them.
 */
public class GIOCondition
{
  Record history;
  String premium;
  String age;

  /**
   * Keeps the given references as they are, with no check, so null values reach the callers' limit
   * checks unchanged.
   */
  public GIOCondition(Record history, String premium, String age)
  {
    this.history = history;
    this.premium = premium;
    this.age = age;
  }
}
