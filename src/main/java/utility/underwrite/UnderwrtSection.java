package utility.underwrite;


/**
 * The underwriting sections: ids and names. The table is the one the first commit keeps in
 * rte.bl.underwrite.contentreport.UnderwrtSection (same ids, same names, same order), read from
 * there so the two never differ. RST walks sectionId (MiscFnc.toUnderwrite picks the divisions);
 * the follow-up reports print getSectionName beside the section asked for.
 */
public class UnderwrtSection
{
  /** The section ids, in the order of the first commit's table. */
  public static String[] sectionId = rte.bl.underwrite.contentreport.UnderwrtSection.sectionId;

  /** The name of a section id; "" for an id not in the table. */
  public static String getSectionName(String p0)
  {
    // The id is trimmed (null as "") before the lookup. Delegating keeps one table for both
    // classes.
    return rte.bl.underwrite.contentreport.UnderwrtSection.getSectionName(p0 == null ? "" : p0.trim());
  }
}
