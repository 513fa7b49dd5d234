package layout.branch;

import layout.LRecord;

import manit.MasicSpec;

/**
 * Temp-file row of the check messages of a branch case (AllCheck): type (W warning, E error,
 * H head, I information), a 2-digit sequence within the type, the message code and its value.
 */
public class Nmsg extends LRecord
{
  public void defineLayout()
  {
    field("type", 'T', 1);
    field("sequence", 'T', 2);
    field("messageCode", 'T', 10);
    field("value", 'T', 200);
  }

  public MasicSpec getMasicSpec()
  {
    MasicSpec spec = new MasicSpec(layout());
    // Rows sort by type and then by the 2-digit sequence within that type.
    spec.addKey(false, new String[] { "type", "sequence" });
    return spec;
  }
}
