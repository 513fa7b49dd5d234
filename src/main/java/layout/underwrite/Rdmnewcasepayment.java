/*
 * Declares the column layout of one new case payment row through field calls of name, type code
 * and length. The columns cover references, amounts, insured and guardian details, card holder
 * fields, an agent id and one-position flags.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmnewcasepayment@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmnewcasepayment extends LRecord
{
  public void defineLayout()
  {
    field("channelCode", 'T', 3);
    field("referenceNo1", 'T', 8);
    field("referenceNo2", 'T', 8);
    field("receiveDate", 'T', 8);
    // amountOS and amountTL are declared with type 'T' and length 9, the same width as the 'N'
    // amounts in the counter service layout.
    field("amountOS", 'T', 9);
    field("status", 'T', 1);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("appRefNo", 'T', 8);
    field("statusDetail", 'T', 100);
    field("paymentType", 'T', 1);
    field("amountTL", 'T', 9);
    field("mobilePhone", 'T', 10);
    field("inBound", 'T', 1);
    field("planCode", 'T', 4);
    field("sendDate", 'T', 8);
    field("idNo", 'T', 13);
    field("sex", 'T', 1);
    field("mode", 'T', 1);
    field("birthDate", 'T', 8);
    field("planType", 'T', 1);
    field("sum", 'T', 10);
    field("spouse", 'T', 1);
    // periodOfPayment is the only 'N' column here, with length 12; every other column uses 'T'.
    field("periodOfPayment", 'N', 12);
    field("occupationClass", 'T', 1);
    field("birthDateGuardian", 'T', 8);
    field("idNoGuardian", 'T', 13);
    field("firstNameGuardian", 'T', 30);
    field("lastNameGuardian", 'T', 30);
    field("sexGuardian", 'T', 1);
    field("follow", 'T', 1);
    field("userID", 'T', 7);
    field("creditNo", 'T', 16);
    field("holderFirstName", 'T', 30);
    field("holderLastName", 'T', 30);
    field("expiryDate", 'T', 8);
    field("idNoAgent", 'T', 13);
    field("remark", 'T', 100);
    field("backDate", 'T', 8);
  }
}
