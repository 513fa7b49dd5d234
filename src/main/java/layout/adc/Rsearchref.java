package layout.adc;

import layout.LRecord;

import manit.M;

/**
 * Search reference of a bank (ADC) application: the temp policy number and the numbers it is
 * known by. The caller only clears it; lengths are those of the same fields elsewhere.
 */
public class Rsearchref extends LRecord
{
  public void defineLayout()
  {
    // Field order fixes the byte positions. The widths total 29 characters.
    field("bankCode", 'T', 3);
    field("tempPolicyNo", 'T', 8);
    field("applicationNo", 'T', 9);
    field("policyNo", 'T', 8);
    field("status", 'T', 1);
  }

  /** Blanks the reference and marks it as having no application yet (application number zeros). */
  public void initNoApp()
  {
    // Blanked first, because initRecord would otherwise overwrite the zeros written next.
    initRecord();
    set("applicationNo", M.clears('0', 9));
  }
}
