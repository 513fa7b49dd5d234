package layout.underwrite;

import layout.LRecord;

import manit.MasicSpec;

/**
 * Temp-file row of one person of an application for the medical inform (MdInform): the Y/N
 * answers NPO, PHO, MA and death (joined into a message code by MdUpdate), the person's name and
 * doctor, keyed on personType.
 */
public class Rmedperson extends LRecord
{
  public void defineLayout()
  {
    field("personType", 'T', 1);
    // Each answer is a single character.
    field("NPO", 'T', 1);
    field("PHO", 'T', 1);
    field("MA", 'T', 1);
    field("death", 'T', 1);
    field("personName", 'T', 90);
    field("doctorCode", 'T', 10);
    field("sex", 'T', 1);
    // age is numeric and 2 wide, so at most 99.
    field("age", 'N', 2);
  }

  /**
   * One key on personType alone, so there is one row per person type.
   */
  public static MasicSpec getMasicSpec()
  {
    MasicSpec spec = new MasicSpec(new Rmedperson().layout());
    spec.addKey(false, new String[] { "personType" });
    return spec;
  }
}
