/*
 * Declares the column layout of one counter service row through successive field calls of name,
 * type code and length. The columns cover reference numbers, pay codes, amounts, dates, plan and
 * personal fields, card holder fields and status flags.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmcounterservice@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmcounterservice extends LRecord
{
  public void defineLayout()
  {
    field("channelCode", 'T', 3);
    field("referenceNo1", 'T', 8);
    field("referenceNo2", 'T', 8);
    field("payCodeSend", 'T', 17);
    field("payDate", 'T', 8);
    field("payStatus", 'T', 1);
    // amountReceive, totalPremium, amountTL and periodOfPayment are 'N' columns. amountSend,
    // premium and amountCS are 'T' columns of the same length 9, so each amount must be read by
    // its own declared type.
    field("amountReceive", 'N', 9);
    field("totalPremium", 'N', 9);
    field("payCodePay", 'T', 17);
    field("receiveDate", 'T', 8);
    field("sendDate", 'T', 8);
    field("userID", 'T', 7);
    field("amountSend", 'T', 9);
    field("mobilePhone", 'T', 10);
    field("comment", 'T', 20);
    field("amountTL", 'N', 9);
    field("status", 'T', 1);
    field("statusDetail", 'T', 100);
    field("creditNo", 'T', 20);
    field("expiryDate", 'T', 8);
    field("holderFirstName", 'T', 30);
    field("holderLastName", 'T', 30);
    field("spouse", 'T', 20);
    field("birthDate", 'T', 8);
    field("birthDateGuardian", 'T', 20);
    field("backDate", 'T', 8);
    field("sum", 'T', 10);
    field("planCode", 'T', 4);
    field("planType", 'T', 20);
    field("mode", 'T', 1);
    field("sex", 'T', 1);
    field("occupationClass", 'T', 20);
    field("sexGuardian", 'T', 20);
    field("periodOfPayment", 'N', 12);
    field("remark", 'T', 80);
    field("sysDate", 'T', 8);
    field("payCode", 'T', 17);
    field("policyNo", 'T', 8);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("premium", 'T', 9);
    field("amountCS", 'T', 9);
    field("checkStatus", 'T', 1);
    field("saveFlage", 'T', 1);
  }
}
