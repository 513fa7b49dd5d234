package utility.underwrite;


/**
 * The underwriting sections: ids and names. The table is the one kept in
 * rte.bl.underwrite.contentreport.UnderwrtSection (same ids, same names, same order), read from
 * there so the two never differ. RST walks sectionId (MiscFnc.toUnderwrite picks the divisions);
 * the follow-up reports print getSectionName beside the section asked for.
 */
public class UnderwrtSection
{
  /** The section ids, in the order of that table. */
  public static String[] sectionId = rte.bl.underwrite.contentreport.UnderwrtSection.sectionId;

  /** The name of a section id; "" for an id not in the table. */
  public static String getSectionName(String section)
  {
    // A null section is looked up as "", so it gets the result for an id not in the table instead
    // of failing.
    return rte.bl.underwrite.contentreport.UnderwrtSection.getSectionName(section == null ? "" : section.trim());
  }
}
