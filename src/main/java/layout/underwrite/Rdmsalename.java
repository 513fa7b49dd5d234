/*
 * Declares the column layout of one sales person row through field calls of name, type code and
 * length. The columns cover names in two forms, licence data, channel and op codes, personal
 * details and status dates, and every column is type 'T'.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmsalename@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmsalename extends LRecord
{
  public void defineLayout()
  {
    field("agent", 'T', 30);
    // preName here has length 6 and the English name parts have length 20, narrower than the 20
    // and 30 used for the same kinds of column in the application layout.
    field("preName", 'T', 6);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("nickName", 'T', 30);
    field("prenameEng", 'T', 20);
    field("firstNameEng", 'T', 20);
    field("lastNameEng", 'T', 20);
    field("licenseNo", 'T', 30);
    field("lcEffectiveDate", 'T', 8);
    field("lcExpiryDate", 'T', 8);
    field("channelCode", 'T', 3);
    field("opCode", 'T', 2);
    field("idNo", 'T', 13);
    field("birthDate", 'T', 8);
    field("religion", 'T', 20);
    field("marriageStatus", 'T', 30);
    field("blood", 'T', 20);
    field("clothesSize", 'T', 20);
    field("clothesType", 'T', 20);
    field("educationType", 'T', 20);
    field("educationData", 'T', 20);
    field("university", 'T', 20);
    field("status", 'T', 1);
    field("statusDate", 'T', 8);
    field("remark", 'T', 80);
    field("trainDate", 'T', 8);
    field("startDate", 'T', 8);
    field("endDate", 'T', 8);
    field("newDate", 'T', 8);
    field("haveLicense", 'T', 20);
  }
}
